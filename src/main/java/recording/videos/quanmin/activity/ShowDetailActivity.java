/*
 * Displays one DataModel passed as the serializable "model" extra. initViews reads it and titles
 * the top bar. bindData then fills the labelled text views and loads the image with Glide, which
 * shows the launcher icon until the image arrives.
 */
package recording.videos.quanmin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.entity.DataModel;

public class ShowDetailActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_locationName)
    TextView tv_dynasty;

    @BindView(R.id.tv_rating)
    TextView tv_author;

    @BindView(R.id.tv_directors)
    TextView tv_translation;

    @BindView(R.id.tv_actors)
    TextView tv_notes;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.img)
    ImageView img;

    private void bindData(DataModel data) {
        tv_title.setText(data.title);
        tv_dynasty.setText("朝代："+data.chaodai);
        tv_author.setText("作者："+data.zuo);
        tv_translation.setText("译文："+data.yiwen);
        tv_notes.setText("注释："+data.zhushi);
        String content = data.content;
        // Removes each literal two-character "/n" sequence, not newline characters; for example
        // "a/nb" becomes "ab".
        if (content.contains("/n")) {
            content = content.replace("/n", "");
        }
        tv_content.setText(content);
        Glide.with(activity).load(data.img).placeholder(R.mipmap.ic_launcher).into(img);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The extra is read back with getSerializableExtra and cast, so DataModel travels as a
     * Serializable.
     */
    public static void start(Context context, DataModel item) {
        Intent starter = new Intent(context, ShowDetailActivity.class);
        starter.putExtra("model",item);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_show;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Requires the model extra; a null item fails at the first field access on the next line.
        DataModel item = (DataModel) getIntent().getSerializableExtra("model");
        getIntent().getIntExtra("type", -1);
        topBar.setTitle(item.title);
        bindData(item);
    }
}
