/*
 * Exercises the calendar tab of MainActivity end to end. Notes are added through MemoEditActivity,
 * listed for the chosen date, marked done, deleted and edited, and the tests also read LitePal
 * directly to check what was stored. Every test opens the calendar through openCalendar, which
 * keeps the ActivityController so addNote can pause and resume MainActivity after each save. The
 * tests expect the list to refresh only after that resume.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.necer.calendar.Miui10Calendar;

import java.util.List;

import kaiyun.hkaj.comg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recording.videos.quanmin.activity.MemoEditActivity;
import recording.videos.quanmin.entity.RecordModel;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Kept so the tests can pause and resume MainActivity, which is when its list is expected to
     * reload.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    private void openCalendar(String date) {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        main.switchTab(2);
        TestSupport.layout(main);
        ((Miui10Calendar) main.findViewById(R.id.miui10Calendar)).jumpDate(date);
    }

    private MemoEditActivity addNote(String content) {
        // The add button opens the edit screen, and the helper then builds whichever activity
        // MainActivity recorded as started.
        main.findViewById(R.id.qib_add).performClick();
        MemoEditActivity edit = TestSupport.next(main, MemoEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText(content);
        TestSupport.click(edit.getWindow().getDecorView(), "保存");
        controller.pause().resume();
        // Returned so callers can check whether the save closed the edit screen.
        return edit;
    }

    private List<?> rows() {
        // The calendar list's adapter data, in the order it is displayed.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private void choose(int row, String item) {
        // Clicking a row opens a choice dialog, and the item is then picked in that dialog by its
        // text.
        TestSupport.row(main, main.findViewById(R.id.rv), row).performClick();
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    @Test
    public void notesAreAddedUnderTheirDateCompletedOnceAndDeleted() {
        openCalendar("2024-02-10");
        assertEquals("2024年02月10日", ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        // Content made only of spaces counts as empty: the screen stays open and a toast explains
        // why.
        assertFalse(addNote("  ").isFinishing());
        assertEquals("事项内容为空", ShadowToast.getTextOfLatestToast());
        assertTrue(addNote("背诵静夜思").isFinishing());
        addNote("默写春晓");
        assertEquals(2, rows().size());
        // The list is newest first, so row 0 holds the second note added.
        RecordModel newest = (RecordModel) rows().get(0);
        assertEquals("默写春晓", newest.getContent());
        // 2024-02-10 is the first day of the first lunar month, so the note stores 正月初一.
        assertEquals("正月初一", newest.getDateLunar());
        View first = TestSupport.row(main, main.findViewById(R.id.rv), 0);
        assertNotNull(TestSupport.find(first, "农历 正月初一"));
        assertNotNull(TestSupport.find(first, "未打卡"));

        // Marking done sets type to 1 and changes the row label from 未打卡 to 已打卡. A second 完成 on
        // the same row only shows a toast.
        choose(0, "完成");
        assertEquals(1, ((RecordModel) rows().get(0)).getType());
        assertNotNull(TestSupport.find(TestSupport.row(main, main.findViewById(R.id.rv), 0), "已打卡"));
        choose(0, "完成");
        assertEquals("该事件已经完成", ShadowToast.getTextOfLatestToast());

        // Row 1 is the older note. Deletion asks for confirmation, and the LitePal count shows the
        // row left the database, not just the list.
        choose(1, "删除");
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        assertEquals(1, rows().size());
        assertEquals(1, LitePal.findAll(RecordModel.class).size());

        ((Miui10Calendar) main.findViewById(R.id.miui10Calendar)).jumpDate("2024-02-11");
        assertEquals(0, rows().size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void editingKeepsTheNoteUnderItsDateAndNotedDatesAreMarked() {
        RecordModel note = new RecordModel();
        note.setDate("2024-02-10");
        note.setDateLunar("正月初一");
        note.setContent("背诵静夜思");
        // The note is saved straight to LitePal, so the edit screen receives a note that already
        // has a database row.
        note.save();
        openCalendar("2024-02-10");
        MemoEditActivity.startForEdit(main, note);
        MemoEditActivity edit = TestSupport.next(main, MemoEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("背诵登鹳雀楼");
        TestSupport.click(edit.getWindow().getDecorView(), "保存");
        controller.pause().resume();
        // A single row after editing shows the save updated the note instead of adding another
        // one.
        assertEquals(1, rows().size());
        RecordModel edited = (RecordModel) rows().get(0);
        assertEquals("背诵登鹳雀楼", edited.getContent());
        assertEquals("正月初一", edited.getDateLunar());

        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 900, Bitmap.Config.ARGB_8888));
        main.findViewById(R.id.miui10Calendar).draw(canvas);
        boolean marked = false;
        // Scans every text drawn on the canvas for the 学习笔记 mark, which the calendar is expected
        // to draw on dates that have notes.
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            marked |= shadowOf(canvas).getDrawnTextEvent(i).text.equals("学习笔记");
        }
        assertTrue(marked);
    }
}
