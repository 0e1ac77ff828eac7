/*
 * Fills DbDetailActivity's topBar, webView and bannerView fields from the given root view. Each
 * view is looked up by its layout id and cast to the field's type, and a missing or wrongly typed
 * view makes the lookup throw instead of leaving the field null.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.view.ProgressWebView;

public class DbDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public DbDetailActivity_ViewBinding(DbDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
