/*
 * Shows every saved alarm clock as a list row and lets the user switch each one on or off.
 * reload() copies the clocks table into an in-memory list of string arrays, and the inner adapter
 * renders that list. A switch change goes through setSwitchOn: it writes the new state to the
 * table, patches the cached array, schedules or cancels the alarm, and then notifies the listener.
 * nextAlarmTime() reads only the cached arrays, so it reflects the last reload plus any switch
 * changes made since.
 */
package recording.videos.quanmin.view;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kaiyun.hkaj.comg.R;

import recording.videos.quanmin.alarm.ClockDbHelper;
import recording.videos.quanmin.alarm.ClockScheduler;
import recording.videos.quanmin.alarm.DateFormatHelper;

/**
 * Lists the rows of the clocks table. Each row's switch turns its alarm on (scheduled) or off
 * (cancelled).
 */
public class ClockListView extends ListView {
    /**
     * Each array holds the columns id, time, repeat, isSwitchOn and ifVibrate, in that order, as
     * strings. The adapter and setSwitchOn index into it by those positions.
     */
    private final List<String[]> clocks = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return clocks.size();
        }

        @Override
        public Object getItem(int position) {
            return clocks.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id column doubles as the stable item id, so it must parse as a long.
            return Long.parseLong(clocks.get(position)[0]);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                // A recycled row is reused as it is; only its texts and its switch are rebound
                // below.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_clock, parent, false);
            }
            String[] clock = clocks.get(position);
            ((TextView) view.findViewById(R.id.tv_time)).setText(clock[1]);
            ((TextView) view.findViewById(R.id.tv_repeat)).setText(repeatNames(clock[2]));
            ((TextView) view.findViewById(R.id.tv_vibrate)).setText("1".equals(clock[4]) ? "振动" : "不振动");
            CompoundButton switchOn = view.findViewById(R.id.sw_on);
            // The listener is detached first because a recycled row still carries the previous
            // row's listener. setChecked would fire it, writing this row's state into another
            // clock and rescheduling that clock.
            switchOn.setOnCheckedChangeListener(null);
            switchOn.setChecked("1".equals(clock[3]));
            // The lambda captures this row's array, so a toggle updates exactly that entry in
            // place.
            switchOn.setOnCheckedChangeListener((button, checked) -> setSwitchOn(clock, checked));
            return view;
        }
    };
    private final ClockDbHelper dbHelper;
    private Runnable onChange;

    public ClockListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Opens the database file clock.db at schema version 1, with the default cursor factory.
        dbHelper = new ClockDbHelper(context, "clock.db", null, 1);
        setAdapter(adapter);
    }

    private SQLiteDatabase db() {
        return dbHelper.getWritableDatabase();
    }

    /**
     * Reads the clocks table again, newest first.
     */
    public void reload() {
        clocks.clear();
        // Newest ids come first. Try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = db().rawQuery("select id, time, repeat, isSwitchOn, ifVibrate from clocks order by id desc", null)) {
            while (cursor.moveToNext()) {
                clocks.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)});
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnChangeListener(Runnable onChange) {
        this.onChange = onChange;
    }

    /**
     * The time ("HH:mm") of the switched-on alarm that rings first, or null when none is on.
     */
    public String nextAlarmTime() {
        String next = null;
        // Rows that are off get Long.MAX_VALUE, which never passes the strict comparison below, so
        // with no switched-on row the result stays null. Example: an on row due in 5 minutes and
        // another due in 2 hours returns the first row's time. On a tie the earlier array wins,
        // which is the newer id.
        long soonest = Long.MAX_VALUE;
        long now = System.currentTimeMillis();
        for (String[] clock : clocks) {
            long at = "1".equals(clock[3]) ? ClockScheduler.nextTrigger(clock[1], clock[2], now) : Long.MAX_VALUE;
            if (at < soonest) {
                soonest = at;
                next = clock[1];
            }
        }
        return next;
    }

    private static String repeatNames(String repeat) {
        // An empty repeat string means a one-off alarm. Otherwise it is a comma-separated list of
        // day numbers: "1,3" becomes two weekday names joined by a space, with the trailing space
        // trimmed.
        if (repeat.isEmpty()) {
            return "只响一次";
        }
        StringBuilder names = new StringBuilder();
        for (String day : repeat.split(",")) {
            names.append(DateFormatHelper.getInstance().getWeekdayName(Integer.parseInt(day))).append(' ');
        }
        return names.toString().trim();
    }

    private void setSwitchOn(String[] clock, boolean on) {
        // The row is written first, then the cached array is patched, so nextAlarmTime already
        // sees the new state when onChange runs at the end. The alarm is keyed by the id parsed as
        // an int.
        ContentValues values = new ContentValues();
        values.put("isSwitchOn", on ? 1 : 0);
        db().update("clocks", values, "id=?", new String[]{clock[0]});
        clock[3] = on ? "1" : "0";
        if (on) {
            ClockScheduler.schedule(getContext(), Integer.parseInt(clock[0]), clock[1], clock[2]);
        } else {
            ClockScheduler.cancel(getContext(), Integer.parseInt(clock[0]));
        }
        if (onChange != null) {
            onChange.run();
        }
    }
}
