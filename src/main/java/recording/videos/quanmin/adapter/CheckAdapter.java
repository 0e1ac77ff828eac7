/*
 * Binds a list of strings to button views and highlights one row. The row whose adapter position
 * equals selectedPosition gets a selected button and a visible underline, and every other row is
 * deselected with its line hidden.
 */
package recording.videos.quanmin.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kaiyun.hkaj.comg.R;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Private and never reassigned in this class, so row 0 is the highlighted one.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.btn,s);
        ImageView iv = holder.getView(R.id.line);
        View view = holder.getView(R.id.btn);
        // Both branches set the selected state and the visibility, so recycled views do not carry
        // over the highlight from an earlier row.
        if (holder.getAdapterPosition()==selectedPosition){
            view.setSelected(true);
            iv.setVisibility(View.VISIBLE);
        }else {
            view.setSelected(false);
            iv.setVisibility(View.GONE);
        }
    }

    protected CheckAdapter() {
        super(0);
    }
}
