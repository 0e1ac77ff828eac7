/*
 * Binds picked media items to item_player_video rows. It chooses a thumbnail source and decides
 * whether the play icon shows, both by the item's type, then sets the name as the title.
 */
package recording.videos.quanmin.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.MediaModel;

import kaiyun.hkaj.comg.R;

public class PlayerVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public PlayerVideoAdapter() {
        super(R.layout.item_player_video);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MediaModel item) {
        // type 1 is audio, type 0 is video
        if (item.getType()!=1) {
            // Every type other than 1 loads a thumbnail from the file path with Glide, with
            // ic_empty shown until it arrives.
            Glide.with(getContext())
                    .load(item.getPath())
                    .placeholder(R.mipmap.ic_empty)
                    .into((ImageView) holder.findView(R.id.iv));

        }else {
            holder.setImageResource(R.id.iv,R.mipmap.audio_icon);
        }

        // The play icon is hidden only for type 0. For type 1, and for any other type, it is
        // shown.
        if (item.getType()==0){
            holder.setGone(R.id.ivPlay,true);
        }else {
            holder.setGone(R.id.ivPlay,false);

        }
        holder.setText(R.id.title,item.getName());
    }
}
