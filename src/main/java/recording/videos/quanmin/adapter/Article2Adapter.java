/*
 * Binds each DataModel to an item_article2 row. Glide loads img, with ic_empty shown until it
 * arrives. The title is set, and the description shows chao and zuo separated by two spaces.
 */
package recording.videos.quanmin.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.entity.DataModel;

public class Article2Adapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public Article2Adapter() {
        super(R.layout.item_article2);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.title, item.title);
        // A null chao or zuo appears as the text "null", because of string concatenation.
        holder.setText(R.id.des, item.chao+"  "+item.zuo);
    }
}
