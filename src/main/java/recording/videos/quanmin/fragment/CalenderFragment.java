/*
 * Shows a calendar and the list of RecordModel entries stored for the selected day. Picking a day
 * sets the shared date field to a yyyy-MM-dd string, and queryMemoWithDate then loads the rows for
 * that date from LitePal, newest first. Tapping a row offers to mark the entry done (type 0
 * becomes 1) or to delete it after a confirmation. The add button and the edit flow go through
 * showAd: a click only sets btnType, and doTaskWithBtn acts on it after onFragmentVisible and then
 * resets it. paintCalendar labels every day that has records with a red hint.
 */
package recording.videos.quanmin.fragment;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.necer.entity.Lunar;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;
import com.necer.utils.CalendarUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kaiyun.hkaj.comg.R;

import org.litepal.LitePal;

import recording.videos.quanmin.activity.MemoEditActivity;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.adapter.LogAdapter;
import recording.videos.quanmin.entity.RecordModel;

public class CalenderFragment extends AdFragment {
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * -1 means no pending navigation and 1 means add a new memo for the selected day.
     * doTaskWithBtn reads the value and then resets it to -1.
     */
    private int btnType = -1;
    private LogAdapter logAdapter;
    /**
     * date is the key used to query records. Until the first calendar change it holds the lunar
     * month and day from initViews rather than a yyyy-MM-dd string. dateLunar stays null until
     * then.
     */
    private String date, dateLunar;// String类型的日期
    /**
     * The row last tapped in the list. The dialog callbacks read it, and doTaskWithBtn clears it.
     */
    private RecordModel recordModel;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_calender;
    }

    @Override
    protected void initViews() {
        showFeedAd(flFeed);
        topBar.setTitle("学习打卡").setTextColor(Color.BLACK);
        // These fixed dates are handed to the painter as marked points, whatever records are
        // stored.
        List<String> pointList = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        miui10Calendar.setCheckMode(com.necer.enumeration.CheckModel.SINGLE_DEFAULT_CHECKED);// 单选模式，默认选中
        ((InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(pointList);
        Lunar lunar = CalendarUtil.getCalendarDate(new LocalDate()).lunar;
        // This lunar text is what the first queryMemoWithDate in initViews matches against, unless
        // the listener has already replaced date.
        date = lunar.lunarMonthStr + lunar.lunarDayStr;
        miui10Calendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // A null date means no day is selected. Only the label is cleared here, while date
                // and the list keep their previous values.
                if (localDate != null) {
                    Lunar lunar = CalendarUtil.getCalendarDate(localDate).lunar;
                    dateLunar = lunar.lunarMonthStr + lunar.lunarDayStr;
                    tvDate.setText(localDate.toString("yyyy年MM月dd日"));
                    // For the same day the label reads 2019年01月01日, while date becomes 2019-01-01,
                    // the form that the where clause matches.
                    date = localDate.toString("yyyy-MM-dd");
                    queryMemoWithDate();// 查询该日期的记录
                } else {
                    tvDate.setText("");
                }
            }
        });


        // The add button goes through onClick, which only records the intent and shows an ad. The
        // editor opens later from doTaskWithBtn.
        qibAdd.setOnClickListener(this::onClick);


        rv.setLayoutManager(new LinearLayoutManager(mContext));
        logAdapter = new LogAdapter();
        rv.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 这里的recordModel就是当前选中的model
            recordModel = logAdapter.getItem(position);
            QMUIDialog.MenuDialogBuilder deleteBuilder = new QMUIDialog.MenuDialogBuilder(mContext);
            // Index 0 of the item array is 完成 and index 1 is 删除, which is what which is tested
            // against below.
            deleteBuilder.addItems(new String[]{"完成", "删除"}, new DialogInterface.OnClickListener() {

                // The row is removed from the database by its id and from the adapter by the
                // position captured at tap time, so the list updates without a new query.
                private void delete(int position, QMUIDialog dialog, int which) {// 删除该事件
                    LitePal.delete(RecordModel.class, recordModel.getId());
                    logAdapter.removeAt(position);
                    Toast.makeText(mActivity, "删除成功", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }

                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (which == 0) {// 标记事件完成
                        // Type 0 marks an open entry. Only open entries are updated to 1, and the
                        // list is reloaded in both branches.
                        if (recordModel.getType() == 0) {
                            ContentValues values = new ContentValues();
                            values.put("type", 1);
                            LitePal.update(RecordModel.class, values, recordModel.getId());
                        } else {
                            Toast.makeText(mActivity, "该事件已经完成", Toast.LENGTH_SHORT).show();
                        }
                        queryMemoWithDate();// 查询该日期的记录
                    } else if (which == 1) {// 删除事件
                        // Deletion waits for a second dialog, and only its 是 action calls delete.
                        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
                        builder.setMessage("是否删除该事件？");
                        builder.addAction("否", (dialog, i) -> dialog.dismiss());
                        builder.addAction(0, "是", 2, (dialog, i) -> delete(position, dialog, i));
                        builder.show();
                    }
                    // The menu closes right away, so the confirmation dialog stays on screen
                    // alone.
                    dialogInterface.dismiss();
                }
            });
            deleteBuilder.show();
        });
        // The empty layout shows when the query for the selected day returns no rows.
        logAdapter.setEmptyView(R.layout.empty_view);
        queryMemoWithDate();// 查询该日期的记录
        paintCalendar();
    }

    /**
     * 标记有笔记的日期
     */
    private void paintCalendar() {
        // All records are loaded, not just those for the selected date. Both maps are keyed by
        // record date, so two records on 2019-01-01 produce one entry. Each pass sets the growing
        // maps on the painter again, so after the loop it holds every date. With no records the
        // painter maps are not touched.
        List<RecordModel> records = LitePal.findAll(RecordModel.class);
        if (records.size() > 0) {
            Map<String, String> hintMap = new HashMap<>();
            Map<String, Integer> hintColorMap = new HashMap<>();
            for (RecordModel record : records) {
                InnerPainter painter = (InnerPainter) miui10Calendar.getCalendarPainter();
                hintMap.put(record.getDate(), "学习笔记");
                painter.setReplaceLunarStrMap(hintMap);// 设置数据源
                hintColorMap.put(record.getDate(), Color.RED);
                painter.setReplaceLunarColorMap(hintColorMap);// 设置数据源
            }
        }
    }

    /**
     * The actual navigation happens later in doTaskWithBtn, after the ad.
     */
    private void onClick(View view) {
        btnType = 1;
        showAd();
    }

    private void queryMemoWithDate() {
        // The current value of date is bound to the placeholder. Sorting by id descending puts the
        // most recently inserted entries first.
        List<RecordModel> dataList = LitePal.order("id desc").where("date=?", date).find(RecordModel.class);// 按 id 降序
        logAdapter.setList(dataList);
    }

    /**
     * 跳转到编辑页面
     */
    private void doTaskWithBtn() {
        // With btnType 1, the editor opens for the selected date and its lunar label. Any other
        // value except -1 opens the editor for recordModel, but only if a row was tapped.
        if (btnType == 1) {
            MemoEditActivity.startForDate(mContext, date, dateLunar);
        } else if (btnType != -1) {
            if (recordModel != null) {
                MemoEditActivity.startForEdit(mContext, recordModel);
            }
        }
        // Both fields are reset so that one tap leads to at most one navigation.
        recordModel = null;// 清空记录
        btnType = -1;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        // Posting runs doTaskWithBtn after the current work on the main thread has finished.
        flFeed.post(this::doTaskWithBtn);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs again on resume, so changes made in MemoEditActivity appear when the user
        // returns.
        queryMemoWithDate();
    }
}
