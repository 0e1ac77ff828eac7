package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import kaiyun.hkaj.comg.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    // Fills mSplashContainer from R.id.splash_container in the source view. Renaming the id or the
    // field needs this line to change.
    target.mSplashContainer = c_2.c(source, R.id.splash_container, "field \'mSplashContainer\'", FrameLayout.class);
  }

}
