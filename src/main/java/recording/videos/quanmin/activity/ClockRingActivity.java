/*
 * Reads the ringing alarm's time, repeat and vibrate flag from the clocks row whose id came in the
 * intent, then loops the default alarm sound and vibration. close stops both, switches off a
 * one-time alarm or reschedules a repeating one, and posts ClockCloseEvent so the alarm list
 * reloads.
 */
package recording.videos.quanmin.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Vibrator;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.alarm.ClockDbHelper;
import recording.videos.quanmin.alarm.ClockScheduler;
import recording.videos.quanmin.base.BaseActivity;
import recording.videos.quanmin.entity.ClockCloseEvent;

/**
 * Rings (and vibrates when the alarm asks) until 关闭 is pressed. An alarm that rings once is then
 * switched off; a repeating one is scheduled for its next day.
 */
public class ClockRingActivity extends BaseActivity {
    private Ringtone ringtone;
    private Vibrator vibrator;
    private int id;
    private String time;
    private String repeat;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_ring;
    }

    @Override
    protected void initViews() {
        // With no id or no matching row, time stays null and close neither updates nor reschedules
        // anything.
        id = getIntent().getIntExtra("id", -1);
        SQLiteDatabase db = new ClockDbHelper(this, "clock.db", null, 1).getWritableDatabase();
        boolean vibrate = false;
        try (Cursor cursor = db.rawQuery("select time, repeat, ifVibrate from clocks where id=?", new String[]{String.valueOf(id)})) {
            if (cursor.moveToFirst()) {
                time = cursor.getString(0);
                repeat = cursor.getString(1);
                vibrate = "1".equals(cursor.getString(2));
            }
        }
        ((TextView) findViewById(R.id.tv_time)).setText(time);
        ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        if (ringtone != null) {
            // setLooping exists only from API 28; below that looping is not set.
            if (Build.VERSION.SDK_INT >= 28) {
                ringtone.setLooping(true);
            }
            ringtone.play();
        }
        if (vibrate) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Repeat index 0 loops the whole pattern, no delay then 800 ms on and 800 ms off,
            // until cancel.
            vibrator.vibrate(new long[]{0, 800, 800}, 0);
        }
        // The same database handle is kept for close.
        findViewById(R.id.close).setOnClickListener(v -> close(db));
    }

    private void close(SQLiteDatabase db) {
        if (ringtone != null) {
            ringtone.stop();
        }
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (time != null) {
            if (repeat.isEmpty()) {
                ContentValues values = new ContentValues();
                values.put("isSwitchOn", 0);
                db.update("clocks", values, "id=?", new String[]{String.valueOf(id)});
            } else {
                // nextTrigger looks strictly after now, so today's ring, already passed, is
                // skipped and the next matching day is chosen.
                ClockScheduler.schedule(this, id, time, repeat);
            }
        }
        EventBus.getDefault().post(new ClockCloseEvent());
        finish();
    }
}
