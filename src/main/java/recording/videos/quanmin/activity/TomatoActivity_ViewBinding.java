/*
 * Assigns TomatoActivity's four view fields by id: topBar comes from R.id.topbar in lower case and
 * btnCancel from R.id.cancel. findRequiredViewAsType throws if a view is missing or has another
 * type, and unbind clears nothing.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class TomatoActivity_ViewBinding implements Unbinder {
  @UiThread
  public TomatoActivity_ViewBinding(TomatoActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.tomatoView = Utils.findRequiredViewAsType(source, R.id.tomatoView, "field 'tomatoView'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'btnCancel'", Button.class);
    target.set = Utils.findRequiredViewAsType(source, R.id.set, "field 'set'", Button.class);
  }

  @Override
  public void unbind() {
  }
}
