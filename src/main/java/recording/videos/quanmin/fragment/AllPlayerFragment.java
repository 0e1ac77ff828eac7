/*
 * Lists local videos found through MediaUtils in a three-column grid under a feed ad. It reloads
 * in initViews, on every resume and on each RefreshEvent posted to the EventBus. Loading first
 * checks storage permission; without it, the empty view offers a button that requests the
 * permission and loads once it is granted. videoList keeps the full result, and pendingIndex and
 * selectedItem carry a user action across the ad until playPendingVideo consumes it.
 */
package recording.videos.quanmin.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.permission.util.PermissionChecker;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.quexin.pickmedialib.MediaModel;
import com.quexin.pickmedialib.MediaUtils;
import com.quexin.pickmedialib.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kaiyun.hkaj.comg.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import recording.videos.quanmin.activity.VideoPlayer;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.adapter.PlayerVideoAdapter;
import recording.videos.quanmin.decoration.GridSpaceItemDecoration;
import recording.videos.quanmin.entity.RefreshEvent;

/**
 * Grid showing at most 12 local videos. A click or a refresh only records what to do and calls
 * showAd; playPendingVideo carries it out from onFragmentVisible.
 */
public class AllPlayerFragment extends AdFragment {

    /**
     * Replaced by each list handed to showVideos. playPendingVideo slices it, so it must hold the
     * full load result and not just the shown part.
     */
    private List<MediaModel> videoList = new ArrayList<>();

    private PlayerVideoAdapter videoAdapter;

    /**
     * -1 means no refresh is pending. onRefreshClick sets 0, but only the difference from -1 is
     * ever tested.
     */
    private int pendingIndex = -1;
    /**
     * Video chosen by a click, held until playPendingVideo opens and clears it.
     */
    private MediaModel selectedItem;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.empty_video)
    QMUIEmptyView emptyVideo;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.qib_refresh)
    QMUIAlphaImageButton qibRefresh;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; without it the refresh subscriber below never
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_player_all;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both gaps are given in dp and converted to pixels for the current screen density.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 18), QMUIDisplayHelper.dp2px(mContext, 14)));

        videoAdapter = new PlayerVideoAdapter();
        rv.setAdapter(videoAdapter);
        //点击
        videoAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));

        // Refresh picks a new random window from the list already loaded rather than reading
        // storage again.
        qibRefresh.setOnClickListener(view -> onRefreshClick(view));

        //开始加载数据
        refreshVideos();
    }

    @Override
    protected void onFragmentVisible() {
        // Posted so the pending action runs on a later main-thread turn instead of inside the
        // visibility callback.
        flFeed.post(() -> playPendingVideo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so videos added while away, or a permission granted in settings,
        // show up on return.
        refreshVideos();
    }

    private void onRefreshClick(View view) {
        // With twelve or fewer videos the whole list is already shown, so there is nothing to
        // rotate.
        if (videoList.size() > 12) {
            //刷新
            pendingIndex = 0;
            showAd();
        } else {
            showTip("已找到所有视频，无须刷新");
        }
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        //点击了
        selectedItem = videoAdapter.getItem(i);
        showAd();
    }

    private void refreshVideos() {
        // Only MANAGE_EXTERNAL_STORAGE decides whether the prompt appears, while loadVideos also
        // accepts WRITE_EXTERNAL_STORAGE.
        if (PermissionChecker.isGranted(mActivity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            loadVideos();
        } else {
            emptyVideo.show(false, "",
                    "未授予储存权限，无法获取本地视频",
                    "去授权", view -> requestStoragePermission(view));
        }
    }


    private void loadVideos() {
        if (PermissionChecker.isGranted(requireActivity(), "android.permission.MANAGE_EXTERNAL_STORAGE")
                || PermissionChecker.isGranted(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The callback hands over the full list, and showVideos decides how much to display.
            // If neither permission is held, nothing happens and the current list stays.
            MediaUtils.loadVideos(mActivity, list -> showVideos(list));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        refreshVideos();
    }


    private void showVideos(ArrayList<MediaModel> list) {
        // Hides the permission prompt and any loading indicator before showing results.
        emptyVideo.hide();
        hideLoading();

        videoList = list;

        // Example: 30 videos show indices 0 to 11, 12 videos show all twelve, and an empty result
        // sets the empty layout instead.
        if (list.size() > 12) {
            videoAdapter.setList(videoList.subList(0, 12));
        } else {
            // Size is already at most 12 here, so this only separates a non-empty result from an
            // empty one.
            if (videoList.size() > 0 && videoList.size() <= 12) {
                videoAdapter.setList(videoList);
            } else {
                videoAdapter.setEmptyView(R.layout.empty_view);
            }
        }
    }


    private void onPermissionGranted() {
        loadVideos();
    }

    private void requestStoragePermission(View view) {
        // On grant the callback goes through loadVideos, which checks the permissions again before
        // loading.
        PermissionUtils.requestPermission(mActivity,
                getString(R.string.permission_storage),
                () -> onPermissionGranted(),
                "android.permission.MANAGE_EXTERNAL_STORAGE");
    }


    private void playPendingVideo() {
        if (pendingIndex != -1) {
            Random random = new Random();
            // Relies on more than 12 videos, as checked in onRefreshClick. With 20 videos start
            // falls in 0..8, so the window start..start + 11 can reach the last index, 19.
            int start = random.nextInt(videoList.size() - 11);

            // The end index is exclusive, so exactly twelve items, start through start + 11, are
            // shown. subList is a view backed by videoList.
            videoAdapter.setList(videoList.subList(start, start + 12));

        } else {
            // Reached only when no refresh is pending. If a refresh and a click are both pending,
            // the refresh runs and the click is dropped by the reset below.
            if (selectedItem != null)
                VideoPlayer.start(mActivity, selectedItem.getName(), selectedItem
                        .getPath());
        }

        // Cleared on every call, so a later onFragmentVisible with no new click does nothing.
        pendingIndex = -1;
        selectedItem = null;
    }
}
