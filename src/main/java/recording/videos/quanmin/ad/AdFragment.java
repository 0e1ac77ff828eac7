/*
 * Gives tab fragments the same ad calls as AdActivity, using the host activity and its shared
 * static state. onAttach keeps the host, onCreateView inflates getLayoutId() and binds the
 * ButterKnife fields, and onViewCreated then calls initViews, so initViews can use the bound views
 * and mActivity.
 */
package recording.videos.quanmin.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import recording.videos.quanmin.base.BaseActivity;

/**
 * A tab that shows ads. showAd() asks for a full-screen ad and runs onFragmentVisible() once the ad
 * is closed or none comes.
 */
public abstract class AdFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast requires the host context to be an Activity; otherwise attaching throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    protected void showAd() {
        AdActivity.requestAd(mActivity, this::onFragmentVisible);
    }

    protected void showFeedAd(FrameLayout container) {
        AdActivity.requestFeedAd(mActivity, container);
    }

    /**
     * The tab's pending action, run after each showAd().
     */
    protected void onFragmentVisible() {
    }

    protected void showTip(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    protected void hideLoading() {
        // Does nothing when the host is not a BaseActivity, which owns the loading dialog.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoading();
        }
    }
}
