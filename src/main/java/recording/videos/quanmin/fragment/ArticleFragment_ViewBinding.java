/*
 * Looks up the views of the article screen in an inflated layout and stores them in the fields of
 * ArticleFragment, then routes taps on eight of them to that fragment's onClick. The constructor
 * does all the work: each lookup is by resource id inside source, and the result is cast to the
 * type the field expects. For qib1 through qib8 it also attaches a debouncing click listener that
 * forwards the tapped view to target.onClick. The layout must already be inflated when the
 * constructor runs, because every view is required. unbind does nothing, so fields and listeners
 * stay in place after it is called.
 */
package recording.videos.quanmin.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

public class ArticleFragment_ViewBinding implements Unbinder {

    @UiThread
    public ArticleFragment_ViewBinding(final ArticleFragment target, View source) {
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, and the quoted text names the field in that error.
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        // One local variable is reused for each clickable view, because the raw View is needed
        // twice: once for the cast into the field and once to attach the listener.
        View view;
        // The description names both the field and the click method, so a failed lookup reports
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(view, R.id.qib1, "field 'qib1'", TextView.class);
        // The debouncing listener ignores extra taps that arrive in quick succession, so a fast
        // double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight views share one handler, so onClick must tell them apart by the view
                // it receives, for example by its id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib2, "field 'qib2' and method 'onClick'");
        target.qib2 = Utils.castView(view, R.id.qib2, "field 'qib2'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib3, "field 'qib3' and method 'onClick'");
        target.qib3 = Utils.castView(view, R.id.qib3, "field 'qib3'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib4, "field 'qib4' and method 'onClick'");
        target.qib4 = Utils.castView(view, R.id.qib4, "field 'qib4'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib5, "field 'qib5' and method 'onClick'");
        // qib5 to qib8 are cast to ImageView while qib1 to qib4 are TextView, and castView throws
        // if the layout uses another widget type for any of these ids.
        target.qib5 = Utils.castView(view, R.id.qib5, "field 'qib5'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib6, "field 'qib6' and method 'onClick'");
        target.qib6 = Utils.castView(view, R.id.qib6, "field 'qib6'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib7, "field 'qib7' and method 'onClick'");
        target.qib7 = Utils.castView(view, R.id.qib7, "field 'qib7'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qib8, "field 'qib8' and method 'onClick'");
        target.qib8 = Utils.castView(view, R.id.qib8, "field 'qib8'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Fields and listeners set in the constructor are not cleared here.
     */
    @Override
    public void unbind() {

    }
}
