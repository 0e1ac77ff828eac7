/*
 * Builds a row of seven text tabs from TITLES and shows the fragment at the same index in
 * fragments, so the two arrays must keep the same length and order. switchTab is the only path
 * that changes what is shown: it hides the old fragment, adds or shows the new one, commits at
 * once and recolours the tabs. current holds the shown index and starts at -1 for none.
 */
package recording.videos.quanmin;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.fragment.AllPlayerFragment;
import recording.videos.quanmin.fragment.ArticleFragment;
import recording.videos.quanmin.fragment.CalenderFragment;
import recording.videos.quanmin.fragment.MineFragment;
import recording.videos.quanmin.fragment.Ta1Fragment;
import recording.videos.quanmin.fragment.TomatoFragment;
import recording.videos.quanmin.fragment.ToolFragment;

/**
 * Hosts the tabs. A tab's fragment is added the first time it is chosen and only hidden after.
 */
public class MainActivity extends AdActivity {
    private static final String[] TITLES = {"古诗课堂", "国学课堂", "学习打卡", "专注模式", "工具", "视频", "我的"};
    /**
     * One instance per tab, created with the activity and kept for its life, so a hidden tab keeps
     * its state.
     */
    private final Fragment[] fragments = {new Ta1Fragment(), new ArticleFragment(), new CalenderFragment(),
            new TomatoFragment(), new ToolFragment(), new AllPlayerFragment(), new MineFragment()};
    private LinearLayout tabs;
    private int current = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs = findViewById(R.id.tabs);
        for (int i = 0; i < TITLES.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            final int index = i;
            tab.setOnClickListener(v -> switchTab(index));
            tabs.addView(tab);
        }
        switchTab(0);
    }

    public void switchTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != -1) {
            transaction.hide(fragments[current]);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_container, fragments[index]);
        }
        // commitNow applies the change before returning, so isAdded() is already true the next
        // time this tab is chosen and the fragment is never added twice.
        transaction.commitNow();
        current = index;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.rgb(158, 60, 40) : Color.DKGRAY);
        }
    }
}
