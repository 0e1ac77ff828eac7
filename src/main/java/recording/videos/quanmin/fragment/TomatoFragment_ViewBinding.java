/*
 * Binds the five views TomatoFragment uses by looking each up by id in the inflated layout and
 * assigning it to the matching fragment field. findRequiredViewAsType throws an exception naming
 * the field if a view is missing or has another type.
 */
package recording.videos.quanmin.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class TomatoFragment_ViewBinding implements Unbinder{
    @UiThread
    public TomatoFragment_ViewBinding(TomatoFragment target, View source) {
        target.topBar= Utils.findRequiredViewAsType(source, R.id.topbar,"field 'topBar'",QMUITopBarLayout.class);
        target.tomatoView=Utils.findRequiredViewAsType(source,R.id.tomatoView,"field 'tomatoView'",TextView.class);
        target.btnCancel=Utils.findRequiredViewAsType(source,R.id.cancel,"field 'btnCancel'",Button.class);
        target.set=Utils.findRequiredViewAsType(source,R.id.set,"field 'set'",Button.class);
        target.flFeed=Utils.findRequiredViewAsType(source,R.id.fl_feed,"field 'flFeed'", FrameLayout.class);
    }

  @Override
  public void unbind() {
  }
}
