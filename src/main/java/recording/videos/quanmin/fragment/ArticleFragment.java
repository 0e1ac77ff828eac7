/*
 * Shows a four-column grid of database entries under a feed ad, plus seven shortcut buttons and a
 * search button, each opening another screen only after an ad. A tap records its target in
 * selectedArticle or pendingAction, and searchKeyword for a search, then calls showAd.
 * openPending, posted from onFragmentVisible, starts the matching activity and clears both fields.
 * The entries are read on a background thread and passed back to the UI thread for the adapter.
 */
package recording.videos.quanmin.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.activity.DbDetailActivity;
import recording.videos.quanmin.activity.SearchGameActivity;
import recording.videos.quanmin.activity.TypesActivity;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.adapter.Article2Adapter;
import recording.videos.quanmin.alarm.DataRepository;
import recording.videos.quanmin.entity.DataModel;

public class ArticleFragment extends AdFragment {

    /**
     * Written on a background thread in fetchArticles and read on the UI thread in showArticles;
     * runOnUiThread makes the read come after the write.
     */
    private List<DataModel> articles;

    private DataModel selectedArticle;

    /**
     * -1 means nothing is pending. 1 to 8 pick a destination in openPending, and 3 is set only by
     * a confirmed search.
     */
    private int pendingAction = -1;

    /**
     * Overwritten by each confirmed dialog, even an empty one, but read only for action 3.
     */
    private String searchKeyword;

    private Article2Adapter articleAdapter;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.qib1)
    TextView qib1;

    @BindView(R.id.qib2)
    TextView qib2;

    @BindView(R.id.qib3)
    TextView qib3;

    @BindView(R.id.qib4)
    TextView qib4;

    @BindView(R.id.qib5)
    ImageView qib5;

    @BindView(R.id.qib6)
    ImageView qib6;

    @BindView(R.id.qib7)
    ImageView qib7;

    @BindView(R.id.qib8)
    ImageView qib8;

    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);

        // qib3 is wired here instead of in the @OnClick list, and it opens the search dialog
        // directly with no ad before it.
        qib3.setOnClickListener(view -> onSearchClick(view));

        topBar.setTitle("国学课堂").setTextColor(Color.BLACK);

        // Four columns match the four entries that fetchArticles takes.
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        articleAdapter = new Article2Adapter();
        rv.setAdapter(articleAdapter);
        //点击
        articleAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));

        //开始加载数据

        loadArticlesDelayed();
    }

    @Override
    protected void onFragmentVisible() {
        // Posted so the pending screen starts on a later main-thread turn, not inside the
        // visibility callback.
        flFeed.post(() -> openPending());
    }

    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        //点击了
        selectedArticle = articleAdapter.getItem(i);
        showAd();
    }

    private void onSearchClick(View view) {
        showSearchDialog();
    }

    private void showSearchDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
        builder.setPlaceholder("请输入诗人名字...");
        builder.addAction("取消", (dialog, which) -> dialog.dismiss());
        // The builder is passed along so the confirm handler can read its edit text.
        builder.addAction("搜索", (dialog, which) -> onSearchConfirm(builder, dialog, which));
        builder.create().show();
    }

    private void onSearchConfirm(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int which) {
        String keyword = builder.getEditText().getText().toString();
        searchKeyword = keyword;

        // An empty keyword shows a tip and queues nothing. Input made only of spaces still passes,
        // because isEmpty does not trim.
        if (keyword.isEmpty()) {
            showTip("输入内容为空");
        } else {
            pendingAction = 3;
            showAd();
        }
        // Runs in both branches, so the dialog closes even on empty input.
        dialog.dismiss();
    }

    private void openPending() {
        // A selected article takes priority, and any pendingAction set alongside it is discarded
        // by the reset below.
        if (selectedArticle != null) {
            DbDetailActivity.start(mContext, selectedArticle);
        } else if (pendingAction != -1) {
            switch (pendingAction) {
                case 1:
                    // Buttons qib1 and qib2 open TypesActivity in modes 1 and 2.
                    TypesActivity.start(mContext, 1);
                    break;
                case 2:
                    TypesActivity.start(mContext, 2);
                    break;
                case 3:
                    // Search opens with the typed keyword and mode 0; the shortcut cases below
                    // pass modes 1 to 5 without a title.
                    SearchGameActivity.startWithTitle(mContext, searchKeyword, 0);
                    break;
                case 4:
                    SearchGameActivity.start(mContext, 1);
                    break;
                case 5:
                    SearchGameActivity.start(mContext, 2);
                    break;
                case 6:
                    SearchGameActivity.start(mContext, 3);
                    break;
                case 7:
                    SearchGameActivity.start(mContext, 4);
                    break;
                case 8:
                    SearchGameActivity.start(mContext, 5);
                    break;
            }
        }

        // Cleared on every visibility, so returning to the fragment later does not reopen the same
        // screen.
        selectedArticle = null;
        pendingAction = -1;
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7, R.id.qib8})
    public void onClick(View view) {
        // Each button id maps to the action with the same number.
        switch (view.getId()) {
            case R.id.qib1: {
                pendingAction = 1;
                break;
            }
            case R.id.qib2: {
                pendingAction = 2;
                break;
            }
            case R.id.qib4: {
                pendingAction = 4;
                break;
            }
            case R.id.qib5: {
                pendingAction = 5;
                break;
            }
            case R.id.qib6: {
                pendingAction = 6;
                break;
            }
            case R.id.qib7: {
                pendingAction = 7;
                break;
            }
            case R.id.qib8: {
                pendingAction = 8;
                break;
            }
        }

        // The ad is requested for every button, and the recorded action runs only once the
        // fragment becomes visible again.
        showAd();
    }

    private void loadArticlesDelayed() {
        // Deferred with post so loading starts only after initViews has returned.
        flFeed.post(() -> loadArticlesAsync());
    }

    private void loadArticlesAsync() {
        // A plain thread keeps the database read off the main thread.
        new Thread(() -> fetchArticles()).start();
    }

    private void fetchArticles() {
        // Takes the entries at indices 10 through 13, so getAllData must return at least 14 items
        // or subList throws IndexOutOfBoundsException.
        articles = DataRepository.getAllData().subList(10, 14);
        // Adapter updates must run on the UI thread, hence the hop back.
        mActivity.runOnUiThread(() -> showArticles());
    }

    private void showArticles() {
        articleAdapter.setList(articles);
    }

}
