/*
 * Edits a single note and saves it with LitePal. startForDate opens an empty form for a given date
 * and lunar date, while startForEdit passes a whole RecordModel. initData reads whichever extras
 * exist and, for an existing record, fills the form and takes both dates from it. saveRecord reads
 * all five fields, requires non-blank content, then updates or inserts and closes the screen.
 */
package recording.videos.quanmin.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kaiyun.hkaj.comg.R;

import org.litepal.LitePal;

import recording.videos.quanmin.alarm.DateUtils;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.entity.RecordModel;

public class MemoEditActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_time)
    EditText etTime;
    @BindView(R.id.et_man)
    EditText etMan;
    @BindView(R.id.et_content)
    EditText etContent;
    private String dateLunar;
    private String date;
    /**
     * Non-null only when the screen was opened through startForEdit. It makes saveRecord update
     * the row instead of inserting a new one.
     */
    private RecordModel editingRecord;
    private String titleText;
    private String placeText;
    private String timeText;
    private String manText;
    private String contentText;

    private void onBackClicked(View v) {
        finish();
    }

    private void onSaveClicked(View v) {
        saveRecord();
    }

    private void saveRecord() {
        titleText = etTitle.getText().toString();
        placeText = etPlace.getText().toString();
        timeText = etTime.getText().toString();
        manText = etMan.getText().toString();
        contentText = etContent.getText().toString();
        // Only the content is checked, so title, place, time and person may be empty. Content made
        // only of spaces counts as empty, but the untrimmed text is what gets saved.
        if (contentText.trim().isEmpty()) {
            showToast("事项内容为空");
            return;
        }
        // Editing updates the row by its id and refreshes timeToday to the current time. When
        // opened through startForEdit, date and dateLunar are the record's own.
        if (editingRecord != null) {
            ContentValues values = new ContentValues();
            values.put("title", titleText);
            values.put("place", placeText);
            values.put("time", timeText);
            values.put("man", manText);
            values.put("content", contentText);
            values.put("dateLunar", dateLunar);
            values.put("timeToday", DateUtils.formatNow("HH:mm"));
            values.put("date", date);
            // Only the columns put into values change. The row's other columns keep their stored
            // values.
            LitePal.update(RecordModel.class, values, editingRecord.getId());
        } else {
            RecordModel model = new RecordModel();
            model.setTitle(titleText);
            model.setPlace(placeText);
            model.setTime(timeText);
            model.setMan(manText);
            model.setDateLunar(dateLunar);
            model.setTimeToday(DateUtils.formatNow("HH:mm"));
            model.setDate(date);
            model.setContent(contentText);
            // Each pass through this branch inserts a new row.
            model.save();
        }
        // The return values of update and save are not read, so the screen closes after either
        // call.
        finish();
    }

    public static void startForDate(Context context, String date, String dateLunar) {
        Intent intent = new Intent(context, MemoEditActivity.class);
        intent.putExtra("date", date);
        intent.putExtra("dateLunar", dateLunar);
        context.startActivity(intent);
    }

    /**
     * initData reads the record back with getSerializableExtra("model").
     */
    public static void startForEdit(Context context, RecordModel model) {
        Intent intent = new Intent(context, MemoEditActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_memo_edit;
    }

    @Override
    protected void initData() {
        topBar.setTitle("学习笔记");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        topBar.addRightTextButton("保存", R.id.top_bar_left_image).setOnClickListener(v -> onSaveClicked(v));
        dateLunar = getIntent().getStringExtra("dateLunar");
        date = getIntent().getStringExtra("date");
        editingRecord = (RecordModel) getIntent().getSerializableExtra("model");
        if (editingRecord != null) {
            topBar.setTitle("笔记修改");
            // The record's own dates replace any date extras, so an edited note keeps its original
            // day.
            date = editingRecord.getDate();
            dateLunar = editingRecord.getDateLunar();
            etTitle.setText(editingRecord.getTitle());
            etMan.setText(editingRecord.getMan());
            etPlace.setText(editingRecord.getPlace());
            etTime.setText(editingRecord.getTime());
            etContent.setText(editingRecord.getContent());
        }
    }
}
