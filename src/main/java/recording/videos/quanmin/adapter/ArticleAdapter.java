/*
 * Binds each DataModel to an item_article row. It loads img with Glide (ic_empty as placeholder),
 * sets the title, joins chao and zuo with two spaces, and adds a recommendation-score line.
 */
package recording.videos.quanmin.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.alarm.DateUtils;
import recording.videos.quanmin.entity.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
        holder.setText(R.id.des, item.chao+"  "+item.zuo);
        // The score is drawn again from DateUtils.randomInt(1,5) on every bind, so a row can show
        // a different number after it scrolls away and is bound again.
        holder.setText(R.id.num, "推荐指数："+DateUtils.randomInt(1,5));
    }
}
