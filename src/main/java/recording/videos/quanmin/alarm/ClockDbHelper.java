/*
 * Creates the clocks table of an alarm database on first open; the name, factory and version come
 * from the caller.
 */
package recording.videos.quanmin.alarm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ClockDbHelper extends SQLiteOpenHelper {

	public ClockDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLite gives columns declared string NUMERIC affinity, so numeric-looking text may be
		// stored as a number.
		String sql = "create table clocks (id integer primary key autoincrement, " +
				"time string," +
				"repeat string, " +
				"isSwitchOn int,  " +
				"ifVibrate String," +
				"create_time string)";

		db.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
