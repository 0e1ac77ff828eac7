/*
 * Lists DataRepository entries in a vertical list, chosen by the integer "type" extra, and opens
 * DbDetailActivity for a tapped entry. initViews reads the extras and wires the adapter, then
 * loadData runs posted on the top bar. The result reaches the adapter 500 ms later through
 * updateAdapter. Case 0 searches by the author named in the "title" extra, which startWithTitle
 * supplies; the other cases use a fixed author or category.
 */
package recording.videos.quanmin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.alarm.DataRepository;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.adapter.Article1Adapter;
import recording.videos.quanmin.entity.DataModel;

public class SearchGameActivity extends AdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private List<DataModel> items = new ArrayList<>();
    private Article1Adapter adapter;

    private int type;
    private String title;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel item = this.adapter.getItem(position);
        DbDetailActivity.start(context,item);
    }

    private void updateAdapter() {
        adapter.setList(items);
    }

    private void loadData() {
        // Cases 2 to 5 each query one fixed author, using the same name as the title; type -1 or
        // any value above 5 leaves items empty.
        switch (type) {
            case 0:
                topBar.setTitle(title+"的搜索结果");
                items = DataRepository.queryByAuthor(title);
                break;
            case 1:
                topBar.setTitle("鉴赏");
                // subList(0,20) keeps the first 20 entries and needs the category to hold at least
                // 20, or it throws IndexOutOfBoundsException.
                items = DataRepository.queryByCategory("唐诗").subList(0,20);
                break;
            case 2:
                topBar.setTitle("李白");
                items = DataRepository.queryByAuthor("李白");
                break;
            case 3:
                topBar.setTitle("杜甫");
                items = DataRepository.queryByAuthor("杜甫");
                break;
            case 4:
                topBar.setTitle("苏轼");
                items = DataRepository.queryByAuthor("苏轼");
                break;
            case 5:
                topBar.setTitle("白居易");
                items = DataRepository.queryByAuthor("白居易");
                break;
        }
        topBar.postDelayed(this::updateAdapter,500);
    }

    private void postLoad() {
        topBar.post(this::loadData);
    }

    /**
     * Without a title extra the activity reads a null title; startWithTitle adds it for type 0
     * searches.
     */
    public static void start(Context context,int type) {
        Intent starter = new Intent(context, SearchGameActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    public static void startWithTitle(Context context,String title,int type) {
        Intent starter = new Intent(context, SearchGameActivity.class);
        starter.putExtra("title",title);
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
        rv.setLayoutManager(new LinearLayoutManager(activity));
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type",-1);
        adapter = new Article1Adapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setEmptyView(R.layout.empty_layout);
        postLoad();
    }

}
