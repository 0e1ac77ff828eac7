/*
 * Works out how long until the next time the clock reads the given hour and minute, ignoring
 * seconds.
 */
package recording.videos.quanmin.alarm;

import java.util.Calendar;

public class TimeUntilAlarm {
	private Calendar calendar;
	private int hour;
	private int min;

	/**
	 * 计算设定的时间相对当前时间所剩的时间
	 */
	public String getTimeUntil(int Hour, int Min) {
		long currentTime = System.currentTimeMillis();// 当前系统时间
		calendar = Calendar.getInstance();
		calendar.setTimeInMillis(currentTime);
		hour = calendar.get(Calendar.HOUR_OF_DAY);// 获取小时
		min = calendar.get(Calendar.MINUTE);// 获取分钟
		int howHour = 0;
		int howMin = 0;
		// Example: now 22:40 and target 07:15 give 24-22+7=9 hours, then 60-40+15=35 minutes with
		// one hour taken off, so 8 hours 35 minutes. A target equal to now yields 23h60m,
		// normalised below to 24h0m.
		if (Hour < hour) {
			howHour = 24 - hour + Hour;
			if (Min <= min) {
				howMin = 60 - min + Min;
				howHour = howHour - 1;
			} else {
				howMin = Min - min;
			}

		} else if (Hour == hour) {
			if (Min <= min) {
				howMin = 60 - min + Min;
				howHour = 23;
			} else {
				howMin = Min - min;
				howHour = 0;
			}
		} else {
			howHour = Hour - hour;
			if (Min <= min) {
				howMin = 60 - min + Min;
				howHour = howHour - 1;
			} else {
				howMin = Min - min;
			}
		}
		if (howMin == 60) {
			howHour += 1;
			howMin = 0;
		}
		return howHour + "小时" + howMin + "分钟后响铃";
	}
}
