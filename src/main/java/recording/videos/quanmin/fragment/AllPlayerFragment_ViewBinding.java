/*
 * Fills AllPlayerFragment's four view fields by finding each id in the given root view and casting
 * it to the field's type.
 */
package recording.videos.quanmin.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import kaiyun.hkaj.comg.R;

public class AllPlayerFragment_ViewBinding implements Unbinder {

    /**
     * Empty, so the fields keep referencing their views after unbind is called.
     */
    @Override
    public void unbind() {

    }

    @UiThread
    public AllPlayerFragment_ViewBinding(AllPlayerFragment target, View source) {
        // findRequiredViewAsType fails if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);

        target.emptyVideo = Utils.findRequiredViewAsType(source, R.id.empty_video, "field 'emptyVideo'", QMUIEmptyView.class);

        target.qibRefresh = Utils.findRequiredViewAsType(source, R.id.qib_refresh, "field 'qibRefresh'", QMUIAlphaImageButton.class);
    }

}
