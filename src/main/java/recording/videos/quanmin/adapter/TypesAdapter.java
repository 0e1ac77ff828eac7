/*
 * Binds DataModel items to item_types rows. Glide loads img, with the launcher icon as the
 * placeholder, and the title is shown wrapped in book-title marks.
 */
package recording.videos.quanmin.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.entity.DataModel;

public class TypesAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public TypesAdapter() {
        super(R.layout.item_types);
    }

    @Override
    protected void convert(BaseViewHolder holder, DataModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_launcher)
                .into((ImageView) holder.findView(R.id.img));

        // A title of "abc" is shown as 《abc》, and a null title becomes 《null》.
        holder.setText(R.id.title,"《"+item.title+"》");
    }
}
