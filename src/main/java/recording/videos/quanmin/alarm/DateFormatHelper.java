package recording.videos.quanmin.alarm;

/**
 * Lazily created singleton with small date formatting helpers.
 */
public class DateFormatHelper {
	private static DateFormatHelper instance;

	public static DateFormatHelper getInstance() {
		// The unlocked check skips the lock after creation; createInstance rechecks under the lock
		// so that only one instance is stored.
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	private static synchronized void createInstance() {
		if (instance == null) {
			instance = new DateFormatHelper();
		}
	}

	private DateFormatHelper() {

	}

	/** 把单位数日期或月份补0 */
	public String padTwoDigits(int number) {
		return number < 10 ? "0" + number : String.valueOf(number);
	}

	/** 返回星期几 */
	public String getWeekdayName(int weekIndex) {
		// 1 gives 星期一 through 7 for 星期日; any other value, 0 included, returns an empty string.
		switch (weekIndex) {
		case 1:
			return "星期一";
		case 2:
			return "星期二";
		case 3:
			return "星期三";
		case 4:
			return "星期四";
		case 5:
			return "星期五";
		case 6:
			return "星期六";
		case 7:
			return "星期日";
		default:
			return "";
		}
	}
}
