/*
 * Tests the tools tab (switchTab(4)) of the main screen, whose buttons open a drawing screen, a
 * calculator and an alarm clock. Drawing is checked by replaying touch events and reading the
 * paths the shadow canvas recorded. The calculator is checked by pressing keys by label. Alarms
 * are checked by saving one through the add screen and reading what the shadow AlarmManager
 * scheduled. The ring screen is then tested by building it from the scheduled alarm's saved
 * intent.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.hzw.doodle.DoodleView;

import kaiyun.hkaj.comg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;

import recording.videos.quanmin.activity.CalculatorActivity;
import recording.videos.quanmin.activity.ClockAddActivity;
import recording.videos.quanmin.activity.ClockAlarmActivity;
import recording.videos.quanmin.activity.ClockRingActivity;
import recording.videos.quanmin.activity.DrawGeomActivity;
import recording.videos.quanmin.view.ClockListView;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Builds a fresh main screen on every call, so each test starts from its own activity stack.
     */
    private static <T extends Activity> T openTool(int button, Class<T> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(4);
        main.findViewById(button).performClick();
        return TestSupport.next(main, type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void doodleDrawsTheFingerStrokeInTheGivenPaint() {
        DrawGeomActivity doodle = openTool(R.id.qib1, DrawGeomActivity.class);
        // The drawing view is taken as the content root's first child, so the screen must set it
        // directly as its content.
        DoodleView view = (DoodleView) ((ViewGroup) doodle.findViewById(android.R.id.content)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Down at (10,10), a move to (100,100) and up make exactly one stroke.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 100, 0));
        // LEGACY graphics mode makes the shadow canvas record draw calls, which the path history
        // checks below read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        assertEquals(1, shadowOf(canvas).getPathPaintHistoryCount());
        assertEquals(Color.RED, shadowOf(canvas).getDrawnPathPaint(0).getColor());
        // The expected width is in pixels: 6 times density, so 6 × 1.0 = 6 px at the default mdpi,
        // within 0.01.
        assertEquals(6 * doodle.getResources().getDisplayMetrics().density, shadowOf(canvas).getDrawnPathPaint(0).getStrokeWidth(), 0.01);
    }

    private static String calculate(CalculatorActivity calculator, String keys) {
        // Each character is one key found by its label, so keys must show "×", "÷" and "−"
        // (U+2212), not ASCII signs; "C" clears.
        for (char key : keys.toCharArray()) {
            TestSupport.click(calculator.findViewById(R.id.keys), String.valueOf(key));
        }
        return text(calculator, R.id.tv_result);
    }

    @Test
    public void calculatorGoesByOperatorOrderAndShowsDivisionByZero() {
        CalculatorActivity calculator = openTool(R.id.qib2, CalculatorActivity.class);
        // 1+2×3 gives 7, not 9, so multiplication is applied before addition.
        assertEquals("=7", calculate(calculator, "1+2×3="));
        assertEquals("1+2×3", text(calculator, R.id.tv_expression));
        // 9÷6−0 gives 1.5, a fractional result shown without trailing zeros.
        assertEquals("=1.5", calculate(calculator, "C9÷6−0="));
        // 5, −, + then 2 gives 7: an operator pressed right after another replaces it.
        assertEquals("=7", calculate(calculator, "C5−+2="));
        assertEquals("=错误", calculate(calculator, "C8÷0="));
        calculate(calculator, "C");
        // The result is ignored here; C must also empty the expression line.
        assertEquals("", text(calculator, R.id.tv_expression));
    }

    @Test
    public void alarmIsAddedWithItsDaysScheduledAndCancelledWhenSwitchedOff() {
        ClockAlarmActivity clock = openTool(R.id.qib3, ClockAlarmActivity.class);
        // The header shows the current time as HH:mm, compared with the JVM clock.
        assertEquals(new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date()), text(clock, R.id.tv_time));
        assertEquals("没有开启的闹钟", text(clock, R.id.tv_clock));
        clock.findViewById(R.id.add).performClick();
        ClockAddActivity add = TestSupport.next(clock, ClockAddActivity.class);
        TimePicker picker = add.findViewById(R.id.time_picker);
        picker.setCurrentHour(7);
        picker.setCurrentMinute(5);
        // Days are toggled by clicking their labels inside the day row.
        TestSupport.click(add.findViewById(R.id.ll_days), "星期一");
        TestSupport.click(add.findViewById(R.id.ll_days), "星期日");
        ((CheckBox) add.findViewById(R.id.cb_vibrate)).setChecked(true);
        TestSupport.click(add.getWindow().getDecorView(), "保存");
        assertTrue(add.isFinishing());

        TestSupport.layout(clock);
        ClockListView list = clock.findViewById(R.id.clock_list);
        View row = list.getChildAt(0);
        assertNotNull(TestSupport.find(row, "07:05"));
        // The chosen days appear joined by a single space in the row.
        assertNotNull(TestSupport.find(row, "星期一 星期日"));
        assertNotNull(TestSupport.find(row, "振动"));
        assertTrue(text(clock, R.id.tv_clock).endsWith("分钟后响铃"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) clock.getSystemService(Context.ALARM_SERVICE));
        java.util.Calendar at = java.util.Calendar.getInstance();
        // Only the next alarm is read: it must fall at 07:05 on either chosen day, whichever comes
        // sooner.
        at.setTimeInMillis(alarms.getNextScheduledAlarm().getTriggerAtMs());
        assertEquals(7, at.get(java.util.Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(java.util.Calendar.MINUTE));
        int weekday = at.get(java.util.Calendar.DAY_OF_WEEK);
        assertTrue(weekday == java.util.Calendar.MONDAY || weekday == java.util.Calendar.SUNDAY);

        ((CompoundButton) row.findViewById(R.id.sw_on)).setChecked(false);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals("没有开启的闹钟", text(clock, R.id.tv_clock));
    }

    @Test
    public void firedAlarmRingsUntilClosedAndAOnceAlarmSwitchesOff() {
        ClockAlarmActivity clock = openTool(R.id.qib3, ClockAlarmActivity.class);
        clock.findViewById(R.id.add).performClick();
        ClockAddActivity add = TestSupport.next(clock, ClockAddActivity.class);
        ((CheckBox) add.findViewById(R.id.cb_vibrate)).setChecked(true);
        TestSupport.click(add.getWindow().getDecorView(), "保存");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) clock.getSystemService(Context.ALARM_SERVICE));
        // The PendingIntent's saved intent is what the system would deliver, so building the ring
        // screen from it imitates the alarm firing.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        ClockRingActivity ring = Robolectric.buildActivity(ClockRingActivity.class, fired).setup().get();
        Vibrator vibrator = (Vibrator) ring.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate was checked when saving, so the ring screen must start vibrating.
        assertTrue(shadowOf(vibrator).isVibrating());

        ring.findViewById(R.id.close).performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertTrue(ring.isFinishing());
        TestSupport.layout(clock);
        View row = ((ClockListView) clock.findViewById(R.id.clock_list)).getChildAt(0);
        // No days were chosen, so the alarm rings once and is switched off after it has rung and
        // been closed.
        assertNotNull(TestSupport.find(row, "只响一次"));
        assertFalse(((CompoundButton) row.findViewById(R.id.sw_on)).isChecked());
        assertEquals("没有开启的闹钟", text(clock, R.id.tv_clock));
    }
}
