/*
 * Reports whether a service with a given class name appears in the platform's running-service
 * list.
 */
package recording.videos.quanmin.alarm;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceChecker {

	/**
	 * 检查后台服务是否开启
	 * 
	 * @param serviceName
	 *            服务类名，包含包名在内的全名
	 * @return 返回true表示服务已开启，false表示服务关闭
	 */
	public static boolean isServiceRunning(Context mContext, String serviceName) {
		boolean isWork = false;
		ActivityManager myAM = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Scans up to 1000 entries and compares class names exactly; recent Android releases list
		// only the caller's own services here.
		List<ActivityManager.RunningServiceInfo> myList = myAM.getRunningServices(1000);
		for (int i = 0; i < myList.size(); i++) {
			String mName = myList.get(i).service.getClassName().toString();
			if (serviceName.equals(mName)) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}
}
