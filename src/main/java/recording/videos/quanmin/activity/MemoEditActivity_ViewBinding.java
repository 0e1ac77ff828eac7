/*
 * Looks up MemoEditActivity's top bar and five text fields by id and assigns them to its fields.
 * Each lookup throws if the view is missing or has the wrong type. unbind leaves all six fields
 * set.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class MemoEditActivity_ViewBinding implements Unbinder {
  @UiThread
  public MemoEditActivity_ViewBinding(MemoEditActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field \'topBar\'", QMUITopBarLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field \'etTitle\'", EditText.class);
    target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field \'etPlace\'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field \'etTime\'", EditText.class);
    target.etMan = Utils.findRequiredViewAsType(source, R.id.et_man, "field \'etMan\'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field \'etContent\'", EditText.class);
  }

  @Override
  public void unbind() {
  }
}
