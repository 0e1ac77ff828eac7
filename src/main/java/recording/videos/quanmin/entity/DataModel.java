/*
 * LitePal-backed record of many text fields that also serves as a multi-type list item.
 */
package recording.videos.quanmin.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable, MultiItemEntity {

    public int pos;

    public String title, des, shangxi, content, zuo, shang, chao, yiwen, yi, chaodai, zhu, zhushi, img, type;

    public long id;

    @Override
    public int getItemType() {
        // The view type is pos, so an adapter picks each row's layout from pos.
        return pos;
    }
}
