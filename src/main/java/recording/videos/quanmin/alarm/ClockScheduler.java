/*
 * nextTrigger finds the next ring time from an alarm's time and repeat days. schedule hands that
 * time to AlarmManager as an alarm clock that opens ClockRingActivity with the row id, and cancel
 * removes it. The row id is the PendingIntent request code, so each alarm has one pending ring.
 */
package recording.videos.quanmin.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import recording.videos.quanmin.activity.ClockRingActivity;

/**
 * Schedules a clocks row with AlarmManager. time is "HH:mm"; repeat holds weekday numbers 1 (Monday)
 * to 7 (Sunday) joined by commas, empty for an alarm that rings once.
 */
public class ClockScheduler {

    /**
     * The first time after now that the alarm rings, in milliseconds.
     */
    public static long nextTrigger(String time, String repeat, long now) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Today at HH:mm:00.000 is the first candidate; time must have its digits at positions 0–1
        // and 3–4.
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, 2)));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time.substring(3, 5)));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int day = 0; ; day++) {
            // Turns Calendar's Sunday=1..Saturday=7 into Monday=1..Sunday=7: Sunday 1 gives 7 and
            // Monday 2 gives 1.
            int weekday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
            // Example: at Wednesday 08:00, 07:30 on 1,5 skips Wednesday (past) and Thursday, then
            // returns Friday 07:30. A non-empty repeat must hold some digit 1–7, or the loop never
            // ends.
            if (calendar.getTimeInMillis() > now && (repeat.isEmpty() || repeat.contains(String.valueOf(weekday)))) {
                return calendar.getTimeInMillis();
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    public static void schedule(Context context, int id, String time, String repeat) {
        long at = nextTrigger(time, repeat, System.currentTimeMillis());
        alarmManager(context).setAlarmClock(new AlarmManager.AlarmClockInfo(at, null), ringIntent(context, id));
    }

    public static void cancel(Context context, int id) {
        alarmManager(context).cancel(ringIntent(context, id));
    }

    private static AlarmManager alarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent ringIntent(Context context, int id) {
        Intent intent = new Intent(context, ClockRingActivity.class).putExtra("id", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The same id and target give the same PendingIntent, so scheduling again replaces the
        // earlier alarm and cancel finds it.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
