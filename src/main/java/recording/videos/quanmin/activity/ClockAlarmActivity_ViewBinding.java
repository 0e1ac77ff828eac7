/*
 * Binds a ClockAlarmActivity to its layout. The constructor fills five view fields by id from the
 * root view and wires the add button, which is not stored, to the activity's onClick. Lookups
 * throw when a required view is absent or has the wrong type, so a layout change shows up when the
 * binding is built rather than as a later null.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.view.ClockListView;

public class ClockAlarmActivity_ViewBinding implements Unbinder {
  @UiThread
  public ClockAlarmActivity_ViewBinding(ClockAlarmActivity target, View source) {
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvClock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tvClock'", TextView.class);
    target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    target.clockList = Utils.findRequiredViewAsType(source, R.id.clock_list, "field 'clockList'", ClockListView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // The debouncing listener passes a click on to target.onClick and drops further taps that come
    // in quick succession, so one burst of taps on add is handled once.
    Utils.findRequiredView(source, R.id.add, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
