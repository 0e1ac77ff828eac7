/*
 * Builds one checkbox per weekday 1 to 7. On 保存, the picker and the boxes become a row of the
 * clocks table, that row is scheduled by its new id, and ClockAddEvent is posted so a listening
 * screen reloads before this one closes.
 */
package recording.videos.quanmin.activity;

import android.content.ContentValues;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import org.greenrobot.eventbus.EventBus;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.alarm.ClockDbHelper;
import recording.videos.quanmin.alarm.ClockScheduler;
import recording.videos.quanmin.alarm.DateFormatHelper;
import recording.videos.quanmin.alarm.DateUtils;
import recording.videos.quanmin.entity.ClockAddEvent;

/**
 * Adds a switched-on alarm: its time, the weekdays it repeats on (none: once) and whether it
 * vibrates.
 */
public class ClockAddActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private TimePicker timePicker;
    private LinearLayout days;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_add;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("添加闹钟");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> save());
        showFeedAd(bannerView);
        timePicker = findViewById(R.id.time_picker);
        timePicker.setIs24HourView(true);
        days = findViewById(R.id.ll_days);
        // Box day sits at child index day - 1, which save relies on, so the boxes must be ll_days'
        // only children and stay in this order.
        for (int day = 1; day <= 7; day++) {
            CheckBox box = new CheckBox(this);
            box.setText(DateFormatHelper.getInstance().getWeekdayName(day));
            days.addView(box);
        }
    }

    private void save() {
        DateFormatHelper format = DateFormatHelper.getInstance();
        // Stored as HH:mm with two-digit parts; ClockScheduler and ClockAlarmActivity read the
        // hour and minute from fixed positions.
        String time = format.padTwoDigits(timePicker.getCurrentHour()) + ":" + format.padTwoDigits(timePicker.getCurrentMinute());
        StringBuilder repeat = new StringBuilder();
        for (int day = 1; day <= 7; day++) {
            if (((CheckBox) days.getChildAt(day - 1)).isChecked()) {
                // Gives, for example, 1,3,5 for Monday, Wednesday and Friday, or an empty string
                // for an alarm that rings once.
                repeat.append(repeat.length() == 0 ? "" : ",").append(day);
            }
        }
        ContentValues values = new ContentValues();
        values.put("time", time);
        values.put("repeat", repeat.toString());
        values.put("isSwitchOn", 1);
        // Kept as the string 1 or 0; ClockRingActivity vibrates only when it reads 1.
        values.put("ifVibrate", ((CheckBox) findViewById(R.id.cb_vibrate)).isChecked() ? "1" : "0");
        values.put("create_time", DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"));
        long id = new ClockDbHelper(this, "clock.db", null, 1).getWritableDatabase().insert("clocks", null, values);
        // The row id doubles as the alarm's request code, so the insert has to come before
        // scheduling.
        ClockScheduler.schedule(this, (int) id, time, repeat.toString());
        EventBus.getDefault().post(new ClockAddEvent());
        finish();
    }
}
