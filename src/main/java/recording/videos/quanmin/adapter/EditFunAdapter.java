/*
 * Binds BtnModel items, given at construction, to item_fun_edit rows. Each row gets an image
 * resource id and two text fields.
 */
package recording.videos.quanmin.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.entity.BtnModel;

public class EditFunAdapter extends BaseCheckPositionAdapter<BtnModel, BaseViewHolder> {

    public EditFunAdapter(List<BtnModel> data) {
        super(R.layout.item_fun_edit,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BtnModel item) {
        holder.setImageResource(R.id.img,item.img);
        // The mapping is crossed: the field title2 fills the view title, and the field title fills
        // the view title2.
        holder.setText(R.id.title,item.title2);
        holder.setText(R.id.title2,item.title);
    }
}
