/*
 * Binds the views of a ClockAddActivity: the constructor finds the top bar and the banner
 * container by id inside the given root view and stores them in the activity's fields, failing at
 * once if either is missing.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class ClockAddActivity_ViewBinding implements Unbinder {
  @UiThread
  public ClockAddActivity_ViewBinding(ClockAddActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
