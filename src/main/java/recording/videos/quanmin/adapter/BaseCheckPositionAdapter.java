/*
 * Abstract base that adds nothing to BaseQuickAdapter beyond a constructor taking a layout id and
 * an initial data list. EditFunAdapter extends it.
 */
package recording.videos.quanmin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    public BaseCheckPositionAdapter( int layoutResId, List<T> data) {
        super(layoutResId,data);
    }
}
