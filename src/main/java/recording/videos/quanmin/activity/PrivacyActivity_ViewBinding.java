/*
 * Finds PrivacyActivity's WebView and top bar by id and assigns them. Each lookup throws if the
 * view is missing or has the wrong type, and unbind clears nothing.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  @UiThread
  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field \'webView\'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
