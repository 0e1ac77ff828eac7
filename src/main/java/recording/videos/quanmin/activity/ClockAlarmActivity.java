/*
 * ClockListView loads the alarms and names the next switched-on one; showTimes shows the time now
 * and, from that alarm's HH:mm, the time left. The display is refreshed every second while
 * resumed, when the list reports a change, and when ClockAddEvent or ClockCloseEvent arrives from
 * the add and ring screens.
 */
package recording.videos.quanmin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.alarm.DateUtils;
import recording.videos.quanmin.alarm.TimeUntilAlarm;
import recording.videos.quanmin.entity.ClockAddEvent;
import recording.videos.quanmin.entity.ClockCloseEvent;
import recording.videos.quanmin.view.ClockListView;

/**
 * Alarm clock: the time now, the time until the next switched-on alarm, and the alarms.
 */
public class ClockAlarmActivity extends AdActivity {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.clock_list)
    ClockListView clockList;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Posts itself again a second later, so it keeps running until onPause removes it from
     * tvTime's queue.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            showTimes();
            tvTime.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_alarm;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("闹钟");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        showFeedAd(fl_feed);
        clockList.setOnChangeListener(this::showTimes);
        clockList.reload();
        // Registered here and unregistered in onDestroy, so events reach this screen for as long
        // as it exists, even while paused.
        EventBus.getDefault().register(this);
    }

    private void showTimes() {
        tvTime.setText(DateUtils.formatNow("HH:mm"));
        String next = clockList.nextAlarmTime();
        tvClock.setText(next == null ? "没有开启的闹钟"
                : new TimeUntilAlarm().getTimeUntil(Integer.parseInt(next.substring(0, 2)), Integer.parseInt(next.substring(3))));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClockAdded(ClockAddEvent event) {
        clockList.reload();
        showTimes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClockClosed(ClockCloseEvent event) {
        clockList.reload();
        showTimes();
    }

    public void onClick(View view) {
        // A saved alarm comes back to this screen through onClockAdded.
        startActivity(new Intent(this, ClockAddActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once right away to refresh the display, then again every second.
        ticker.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        tvTime.removeCallbacks(ticker);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
