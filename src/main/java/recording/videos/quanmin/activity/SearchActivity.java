/*
 * Shows a three-column grid of DataRepository entries filtered by dynasty, chosen by the integer
 * "type" extra, and opens ShowDetailActivity for a tapped entry. initViews reads the extras and
 * wires the adapter, then posts loadData to the top bar's queue. loadData sets the title and
 * replaces items, and 500 ms later updateAdapter hands the list to the adapter. Until then, and
 * whenever no case matches, the adapter holds an empty list and shows the empty layout.
 */
package recording.videos.quanmin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.alarm.DataRepository;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.adapter.TypesAdapter;
import recording.videos.quanmin.decoration.GridSpaceItemDecoration;
import recording.videos.quanmin.entity.DataModel;

public class SearchActivity extends AdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * Starts empty and is replaced, not filled, by loadData; if type matches no case it stays
     * empty and updateAdapter sets an empty list.
     */
    private List<DataModel> items = new ArrayList<>();
    private TypesAdapter adapter;

    /**
     * Read from the extra in initViews; it is -1 when the extra is absent, which matches no case
     * in loadData.
     */
    private int type;
    private String title;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The entry is taken from the field adapter by its position in the current list.
        DataModel item = this.adapter.getItem(position);
        ShowDetailActivity.start(context, item);
    }

    private void updateAdapter() {
        adapter.setList(items);
    }

    private void loadData() {
        // Case 0 queries with the title extra and shows it with a search-results suffix; cases 1
        // to 8 each use one fixed dynasty name for both the title and the query. For example, type
        // 3 titles the bar 明代 and loads queryByDynasty("明代").
        switch (type) {
            case 0:
                topBar.setTitle(title+"的搜索结果");
                items = DataRepository.queryByDynasty(title);
                break;
            case 1:
                topBar.setTitle("唐代");
                items = DataRepository.queryByDynasty("唐代");
                break;
            case 2:
                topBar.setTitle("宋代");
                items = DataRepository.queryByDynasty("宋代");
                break;
            case 3:
                topBar.setTitle("明代");
                items = DataRepository.queryByDynasty("明代");
                break;
            case 4:
                topBar.setTitle("两汉");
                items = DataRepository.queryByDynasty("两汉");
                break;
            case 5:
                topBar.setTitle("先秦");
                items = DataRepository.queryByDynasty("先秦");
                break;
            case 6:
                topBar.setTitle("近代");
                items = DataRepository.queryByDynasty("近代");
                break;
            case 7:
                topBar.setTitle("隋代");
                items = DataRepository.queryByDynasty("隋代");
                break;
            case 8:
                topBar.setTitle("五代");
                items = DataRepository.queryByDynasty("五代");
                break;
        }
        // The adapter is updated 500 ms after the query rather than at once; updateAdapter reads
        // items when it runs, so it sets whatever list loadData assigned.
        topBar.postDelayed(this::updateAdapter,500);
    }

    private void postLoad() {
        // Posting defers the query until the top bar's message queue runs it, after initViews has
        // returned.
        topBar.post(this::loadData);
    }

    /**
     * Puts only the type extra, so an activity started this way reads a null title.
     */
    public static void start(Context context,int type) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new GridLayoutManager(context,3));
        // The span count 3 is repeated as the decoration's first argument; the two spacings are
        // given in dp and converted to pixels for this screen.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context,13),QMUIDisplayHelper.dp2px(context,16)));
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",-1);
        adapter = new TypesAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(R.layout.empty_layout);
        postLoad();
    }
}
