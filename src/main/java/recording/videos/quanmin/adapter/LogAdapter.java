/*
 * Binds RecordModel entries to item_log rows. It copies the title, place, lunar date, today text,
 * person, time and content into their views, then styles the check-in badge and background image
 * according to the record's type.
 */
package recording.videos.quanmin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.entity.RecordModel;

public class LogAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel recordModel) {
        helper.setText(R.id.title, recordModel.getTitle());
        helper.setText(R.id.place, recordModel.getPlace());
        // Puts the lunar-calendar label in front of the stored lunar date.
        helper.setText(R.id.dateLunar, "农历 " + recordModel.getDateLunar());
        helper.setText(R.id.today, recordModel.getTimeToday());
        helper.setText(R.id.man, recordModel.getMan());
        helper.setText(R.id.time, recordModel.getTime());
        helper.setText(R.id.content, recordModel.getContent());
        // Only type 0 counts as not checked in. Any other value, including negative ones, takes
        // the checked-in branch with the dz2_2 background.
        if (recordModel.getType() == 0) {//未打卡
            helper.setText(R.id.state, "未打卡");
            // The selected state of the state view drives its styling. It is set in both branches
            // so recycled rows do not keep an old look.
            helper.getView(R.id.state).setSelected(false);
            helper.setImageResource(R.id.bg1, R.mipmap.dz2_3);
        } else {
            helper.setText(R.id.state, "已打卡");
            helper.getView(R.id.state).setSelected(true);
            helper.setImageResource(R.id.bg1, R.mipmap.dz2_2);
        }

    }
}
