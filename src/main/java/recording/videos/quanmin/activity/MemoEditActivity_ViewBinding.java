package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

/**
 * Each field is filled from the view with the matching id in the inflated source. The ids must
 * exist in activity_memo_edit.
 */
public class MemoEditActivity_ViewBinding implements Unbinder {
  @UiThread
  public MemoEditActivity_ViewBinding(MemoEditActivity target, View source) {
    target.topBar = c_2.c(source, R.id.topBar, "field \'topBar\'", QMUITopBarLayout.class);
    target.etTitle = c_2.c(source, R.id.et_title, "field \'etTitle\'", EditText.class);
    target.etPlace = c_2.c(source, R.id.et_place, "field \'etPlace\'", EditText.class);
    target.etTime = c_2.c(source, R.id.et_time, "field \'etTime\'", EditText.class);
    target.etMan = c_2.c(source, R.id.et_man, "field \'etMan\'", EditText.class);
    target.etContent = c_2.c(source, R.id.et_content, "field \'etContent\'", EditText.class);
  }

}
