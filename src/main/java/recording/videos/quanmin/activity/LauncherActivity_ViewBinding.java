/*
 * Binds LauncherActivity's splash container by id. findRequiredViewAsType throws if the view is
 * missing or is not a FrameLayout, and unbind clears nothing.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kaiyun.hkaj.comg.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field \'mSplashContainer\'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
