/*
 * Lists the first 20 DataRepository entries of one category, picked by the integer "type" extra,
 * and opens DbDetailActivity when a row's qib_start child view is tapped. initViews reads the type
 * before wiring the views, then posts loadData on the top bar. loadData sets the title and items
 * and passes them to the adapter.
 */
package recording.videos.quanmin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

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
import recording.videos.quanmin.adapter.ArticleAdapter;
import recording.videos.quanmin.entity.DataModel;

public class TypesActivity extends AdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private List<DataModel> items = new ArrayList<>();
    private ArticleAdapter adapter;
    /**
     * Holds the last tapped entry; it is set just before the detail screen opens.
     */
    private DataModel selected;

    private int type;

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selected = this.adapter.getItem(position);
        DbDetailActivity.start(context,selected);
    }

    private void updateAdapter() {
        adapter.setList(items);
    }

    private void loadData() {
        // Cases are listed 3, 2, 1 but match by value, so their order does not matter; type -1 or
        // any other value leaves items empty. Each category needs at least 20 entries for
        // subList(0,20).
        switch (type) {
            case 3:
                topBar.setTitle("鉴赏");
                items = DataRepository.queryByCategory("唐诗").subList(0,20);
                break;
            case 2:
                topBar.setTitle("学习");
                items = DataRepository.queryByCategory("古诗").subList(0,20);
                break;
            case 1:
                topBar.setTitle("课程");
                items = DataRepository.queryByCategory("宋词").subList(0,20);
                break;
        }
        // loadData already runs on the main thread through topBar.post, so runOnUiThread calls
        // updateAdapter at once rather than queuing it.
        activity.runOnUiThread(this::updateAdapter);
    }

    private void postLoad() {
        topBar.post(this::loadData);
    }

    public static void start(Context context,int type) {
        Intent starter = new Intent(context, TypesActivity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_types;
    }

    @Override
    protected void initViews() {
        type = getIntent().getIntExtra("type",-1);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        // Clicks register only on the qib_start child, so onItemClick is attached as a child-click
        // listener; its parameter list fits that listener type too.
        adapter.addChildClickViewIds(R.id.qib_start);
        adapter.setOnItemChildClickListener(this::onItemClick);
        postLoad();
    }

}
