/*
 * Countdown that writes the remaining time as mm:ss into a TextView on each tick. setTextView must
 * run before start, since onTick uses the view without a null check.
 */
package recording.videos.quanmin.alarm;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TextCountDownTimer extends CountDownTimer {

	private TextView tv;

	public TextCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	/**
	 * 格式化时间
	 */
	public static String formatTime(long lastTime) {
		// Drops milliseconds by integer division: 125900 becomes 125 s, giving 02:05. Values of
		// 100 minutes or more print all digits, e.g. 100:00.
		lastTime = lastTime / 1000;
		int minute = (int) (lastTime / 60);
		int second = (int) (lastTime % 60);
		if (minute < 10) {
			if (second < 10) {
				return "0" + minute + ":0" + second;
			} else {
				return "0" + minute + ":" + second;
			}
		} else {
			if (second < 10) {
				return minute + ":0" + second;
			} else {
				return minute + ":" + second;
			}
		}
	}

	public void setTextView(TextView tv) {
		this.tv = tv;
	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onTick(long millisUntilFinished) {
		tv.setText(formatTime(millisUntilFinished));
	}

}
