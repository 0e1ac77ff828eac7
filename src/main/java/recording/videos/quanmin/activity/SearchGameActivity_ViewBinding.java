/*
 * Assigns SearchGameActivity's rv and topBar from the inflated layout by id; ButterKnife's
 * findRequiredViewAsType throws if a view is missing or has another type. unbind clears nothing,
 * so the activity keeps both references.
 */
package recording.videos.quanmin.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class SearchGameActivity_ViewBinding implements Unbinder {
  @UiThread
  public SearchGameActivity_ViewBinding(SearchGameActivity target, View source) {
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
