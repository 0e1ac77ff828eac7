/*
 * Shows a feed ad in flFeed and maps three buttons to a doodle screen, CalculatorActivity and
 * ClockAlarmActivity. selectedId is the only state the click handler and openSelectedTool share;
 * -1 means no tool was chosen, so a visibility change before any click opens nothing.
 */
package recording.videos.quanmin.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.hzw.doodle.DoodleParams;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.activity.CalculatorActivity;
import recording.videos.quanmin.activity.ClockAlarmActivity;
import recording.videos.quanmin.activity.DrawGeomActivity;
import recording.videos.quanmin.ad.AdFragment;

/**
 * Tool launcher. A click records the view id and calls showAd(), and the runnable posted in
 * onFragmentVisible then opens the matching tool.
 */
public class ToolFragment extends AdFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    private int selectedId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
    }

    @Override
    protected void onFragmentVisible() {
        // Posting runs openSelectedTool later from the view's message queue, after the current
        // visibility callback has returned.
        flFeed.post(() -> {
            openSelectedTool();
        });

    }

    private void openSelectedTool() {
        if (selectedId != -1) {
            Intent intent = null;
            switch (selectedId) {
                case R.id.qib1:
                    // Doodle settings: windowed rather than full screen, red paint at unit size 6,
                    // and scaling of items enabled.
                    DoodleParams options = new DoodleParams();
                    options.mIsFullScreen = false;
                    options.mPaintUnitSize = 6;
                    options.mPaintColor = Color.RED;
                    options.mSupportScaleItem = true;
                    // The drawing tool starts through DrawGeomActivity.startActivityForResult with
                    // request code 100, leaving intent null.
                    DrawGeomActivity.startActivityForResult(requireActivity(),options, 100);
                    break;
                case R.id.qib2:
                    intent = new Intent(mActivity, CalculatorActivity.class);
                    break;
                case R.id.qib3:
                    intent = new Intent(mActivity, ClockAlarmActivity.class);
                    break;
            }
            // Only the calculator and alarm cases build an intent; the doodle case and any id
            // outside the three cases leave it null.
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3})
    public void onClick(View v) {
        selectedId = v.getId();
        showAd();
    }


}
