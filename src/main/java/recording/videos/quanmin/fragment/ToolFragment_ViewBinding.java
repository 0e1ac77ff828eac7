/*
 * Binds flFeed and wires the three tool buttons to ToolFragment.onClick, passing the clicked view
 * so its id picks the tool. Each lookup throws an exception naming the field or method when the
 * view is absent from the layout.
 */
package recording.videos.quanmin.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kaiyun.hkaj.comg.R;

public class ToolFragment_ViewBinding implements Unbinder{
    @UiThread
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
        // DebouncingOnClickListener drops a click that arrives before an earlier click from any
        // such listener has been re-enabled by a post to the main thread, so a double tap does not
        // call showAd twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

  @Override
  public void unbind() {
  }
}
