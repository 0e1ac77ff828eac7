package recording.videos.quanmin.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import kaiyun.hkaj.comg.R;

public class ToolFragment_ViewBinding implements Unbinder{
    @UiThread
    public ToolFragment_ViewBinding(final ToolFragment target, View source) {
        target.flFeed = c_2.c(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        View view;
        // All three tool buttons share onClick, which tells them apart only by view id. Adding a
        // tool needs a listener here and a case in ToolFragment.openSelectedTool.
        view = c_2.b(source, R.id.qib1, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.b(source, R.id.qib2, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
        view = c_2.b(source, R.id.qib3, "method 'onClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });
    }
}
