/*
 * Shows a feed ad and a two-column grid of function tiles built from BtnModel.getData(). Tapping a
 * tile stores its 1-based number in btnType and shows an ad. When onFragmentVisible fires,
 * doTaskWithBtn opens SearchActivity with that number and resets btnType to -1.
 */
package recording.videos.quanmin.fragment;

import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.activity.SearchActivity;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.adapter.EditFunAdapter;
import recording.videos.quanmin.decoration.GridSpaceItemDecoration;
import recording.videos.quanmin.entity.BtnModel;

public class Ta1Fragment extends AdFragment {
    @BindView(R.id.funList)
    RecyclerView funList;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private EditFunAdapter funAdapter;
    /**
     * -1 means no tile is pending. Otherwise the value is the tapped position plus one.
     */
    private int btnType = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ta1;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        topBar.setTitle("古诗课堂").setTextColor(Color.BLACK);
        funList.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Both spacing values are converted from dp to pixels for the screen density, so the gaps
        // look the same on every device.
        funList.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 19), QMUIDisplayHelper.dp2px(mContext, 30)));
        funAdapter = new EditFunAdapter(BtnModel.getData());
        funList.setAdapter(funAdapter);

        funAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Positions start at 0, so the third tile (position 2) sets btnType to 3 and later
            // calls SearchActivity.start(mContext, 3). A position of 8 or more gives a value that
            // no case handles.
            btnType = position + 1;
            showAd();
        });
    }

    @Override
    protected void onFragmentVisible() {
        // Posting defers the navigation until the current work on the main thread has finished.
        flFeed.post(this::doTaskWithBtn);
    }


    /**
     * 跳转到搜索页面
     */
    private void doTaskWithBtn() {
        if (btnType != -1) {
            switch (btnType) {
                case 1:
                    SearchActivity.start(mContext, 1);
                    break;
                case 2:
                    SearchActivity.start(mContext, 2);

                    break;
                case 3:
                    SearchActivity.start(mContext, 3);

                    break;
                case 4:
                    SearchActivity.start(mContext, 4);

                    break;
                case 5:
                    SearchActivity.start(mContext, 5);

                    break;
                case 6:
                    SearchActivity.start(mContext, 6);

                    break;
                case 7:
                    SearchActivity.start(mContext, 7);

                    break;
                case 8:
                    SearchActivity.start(mContext, 8);

                    break;
            }
        }
        // Reset after any call, so a tap opens the search page at most once.
        btnType = -1;
    }
}
