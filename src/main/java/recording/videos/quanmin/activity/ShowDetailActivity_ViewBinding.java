/*
 * Assigns ShowDetailActivity's eight view fields from the inflated layout by id. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or its view has another type. unbind clears
 * nothing.
 */
package recording.videos.quanmin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class ShowDetailActivity_ViewBinding implements Unbinder {
  @UiThread
  public ShowDetailActivity_ViewBinding(ShowDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Field names and ids differ here and in the next three lines: tv_dynasty uses
    // tv_locationName, tv_author uses tv_rating, tv_translation uses tv_directors and tv_notes
    // uses tv_actors. Renaming either side means changing both the layout and this binding.
    target.tv_dynasty = Utils.findRequiredViewAsType(source, R.id.tv_locationName, "field 'tv_dynasty'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_author'", TextView.class);
    target.tv_translation = Utils.findRequiredViewAsType(source, R.id.tv_directors, "field 'tv_translation'", TextView.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_actors, "field 'tv_notes'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
