package recording.videos.quanmin.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

/**
 * Each id must exist in activity_search with the given view type; the quoted names match the
 * activity's fields.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    target.rv = c_2.c(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.topBar = c_2.c(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }
}
