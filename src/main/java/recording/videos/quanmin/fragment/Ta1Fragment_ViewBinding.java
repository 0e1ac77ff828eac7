/*
 * Stores the three required views of the tile screen layout into the fields of Ta1Fragment by
 * resource id. A missing id or a mismatched type throws during construction. The fragment attaches
 * its own click handling through the adapter.
 */
package recording.videos.quanmin.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class Ta1Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Ta1Fragment_ViewBinding(Ta1Fragment target, View source) {
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.funList = Utils.findRequiredViewAsType(source, R.id.funList, "field 'funList'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    /**
     * The fields assigned in the constructor are not cleared here.
     */
    @Override
    public void unbind() {

    }
}
