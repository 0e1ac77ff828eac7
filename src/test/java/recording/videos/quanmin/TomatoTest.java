/*
 * Tests the focus timer on the main screen's tab 3 and on its own screen. Minutes are set through
 * a dialog that rejects empty or non-numeric input. One button starts the countdown and, while
 * running, offers to abandon it. The simulated clock is advanced to check the remaining time and
 * the success dialog. Dialogs are read as the latest one Robolectric recorded, and their buttons
 * are found by their shown Chinese labels.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import kaiyun.hkaj.comg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recording.videos.quanmin.activity.TomatoActivity;

@RunWith(RobolectricTestRunner.class)
public class TomatoTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the minutes dialog, fills its first EditText and presses the confirm label. It returns
     * the dialog so callers can check whether invalid input kept it open.
     */
    private static Dialog setMinutes(Activity activity, String input) {
        activity.findViewById(R.id.set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) TestSupport.find(dialog.getWindow().getDecorView(), null)).setText(input);
        TestSupport.click(dialog.getWindow().getDecorView(), "确定");
        return dialog;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper's clock by that many seconds, running every timer tick posted in
     * that span.
     */
    private static void pass(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void answer(String action) {
        TestSupport.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
    }

    @Test
    public void focusTabSetsStartsAbandonsAndFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(3);
        // Empty input closes the dialog with the toast, while "abc" below leaves it open, so the
        // two invalid cases behave differently.
        assertFalse(setMinutes(main, "").isShowing());
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        Dialog kept = setMinutes(main, "abc");
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        assertTrue(kept.isShowing());
        kept.dismiss();
        setMinutes(main, "1");
        // A set but unstarted minute shows as 1:00, while the running countdown below uses
        // two-digit minutes.
        assertEquals("1:00", text(main, R.id.tomatoView));

        tap(main, R.id.cancel);
        assertEquals("放弃", text(main, R.id.cancel));
        pass(20);
        // After 20 s of a 1-minute timer, 60 − 20 = 40 s are left, shown as 00:40.
        assertEquals("00:40", text(main, R.id.tomatoView));
        main.findViewById(R.id.set).performClick();
        // While the timer runs, the set button only toasts and opens no dialog.
        assertEquals("请先停止在计时的番茄钟", ShadowToast.getTextOfLatestToast());

        // Pressing abandon asks first: continuing keeps the timer running, while ending resets it
        // to 00:00 and the start label.
        tap(main, R.id.cancel);
        answer("继续计时");
        assertEquals("放弃", text(main, R.id.cancel));
        tap(main, R.id.cancel);
        answer("结束");
        assertEquals("00:00", text(main, R.id.tomatoView));
        assertEquals("开始", text(main, R.id.cancel));

        tap(main, R.id.cancel);
        // Advancing one second past the full minute lets the last tick run before the success
        // dialog is searched for.
        pass(61);
        assertNotNull(TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您，专注成功"));
        answer("确认");
        assertEquals("开始", text(main, R.id.cancel));
    }

    @Test
    public void timerScreenRunsAndStopsWhenLeft() {
        ActivityController<TomatoActivity> controller = Robolectric.buildActivity(TomatoActivity.class).setup();
        TomatoActivity tomato = controller.get();
        setMinutes(tomato, "2");
        assertEquals("2:00", text(tomato, R.id.tomatoView));
        tap(tomato, R.id.cancel);
        pass(5);
        // 5 s into 2 minutes leaves 120 − 5 = 115 s, shown as 01:55.
        assertEquals("01:55", text(tomato, R.id.tomatoView));
        tap(tomato, R.id.cancel);
        answer("结束");
        assertEquals("开始", text(tomato, R.id.cancel));
        tap(tomato, R.id.cancel);
        // 125 s covers the full 120 s with a margin before looking for the success dialog.
        pass(125);
        assertNotNull(TestSupport.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "恭喜您，专注成功"));
        answer("确认");
        tap(tomato, R.id.cancel);
        // The timer was restarted just above; leaving the screen must stop it and reset the
        // display.
        controller.pause().stop();
        assertEquals("00:00", text(tomato, R.id.tomatoView));
        // This only checks that the label is no longer the abandon text, not which text replaced
        // it.
        assertFalse("放弃".equals(text(tomato, R.id.cancel)));
    }
}
