/*
 * Assigns TypesActivity's rv, topBar and bannerView from the inflated view, looking each one up by
 * id and checking its type.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

/**
 * Each id must exist in activity_types with the given view type; the quoted names match the
 * activity's fields.
 */
public class TypesActivity_ViewBinding implements Unbinder {
  @UiThread
  public TypesActivity_ViewBinding(TypesActivity target, View source) {
    // The lookup throws if the view is missing or of another type, so the activity never gets null
    // here.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  /**
   * The fields stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
