package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class TomatoActivity_ViewBinding implements Unbinder {
  @UiThread
  public TomatoActivity_ViewBinding(TomatoActivity target, View source) {
    // The top bar uses the lowercase id topbar, and btnCancel binds to id cancel. Both must match
    // activity_small_tomato.
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tomatoView = c_2.c(source, R.id.tomatoView, "field 'tomatoView'", TextView.class);
    target.btnCancel = c_2.c(source, R.id.cancel, "field 'btnCancel'", Button.class);
    target.set = c_2.c(source, R.id.set, "field 'set'", Button.class);
  }
}
