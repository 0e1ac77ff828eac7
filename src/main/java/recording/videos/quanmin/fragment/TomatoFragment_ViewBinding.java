package recording.videos.quanmin.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class TomatoFragment_ViewBinding implements Unbinder{
    @UiThread
    public TomatoFragment_ViewBinding(TomatoFragment target, View source) {
        // The view ids are assigned here rather than in @BindView. btnCancel comes from
        // R.id.cancel, and the quoted strings name the TomatoFragment fields.
        target.topBar= c_2.c(source, R.id.topbar,"field 'topBar'",QMUITopBarLayout.class);
        target.tomatoView=c_2.c(source,R.id.tomatoView,"field 'tomatoView'",TextView.class);
        target.btnCancel=c_2.c(source,R.id.cancel,"field 'btnCancel'",Button.class);
        target.set=c_2.c(source,R.id.set,"field 'set'",Button.class);
        target.flFeed=c_2.c(source,R.id.fl_feed,"field 'flFeed'", FrameLayout.class);
    }
}
