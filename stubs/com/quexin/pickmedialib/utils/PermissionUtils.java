// Stand-in for the quexin pickmedialib media picker (not served): asks for runtime permissions.
package com.quexin.pickmedialib.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

public class PermissionUtils {
    public interface PermissionListener {
        void onGranted();
    }

    public static void requestPermission(Activity activity, String rationale,
                                         PermissionListener listener, String... permissions) {
        if (granted(activity, permissions)) {
            listener.onGranted();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (d, w) -> {
                    if (Build.VERSION.SDK_INT < 23) return;
                    Request f = new Request();
                    f.permissions = permissions;
                    f.listener = listener;
                    activity.getFragmentManager().beginTransaction().add(f, Request.TAG).commitAllowingStateLoss();
                })
                .show();
    }

    private static boolean granted(Context c, String... permissions) {
        for (String p : permissions) {
            if (c.checkPermission(p, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Headless fragment that makes the platform request and receives its result. */
    public static class Request extends Fragment {
        static final String TAG = "pickmedialib_permission";
        String[] permissions;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] p, int[] results) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean ok = results.length > 0;
            for (int r : results) ok &= r == PackageManager.PERMISSION_GRANTED;
            if (ok && listener != null) listener.onGranted();
        }
    }
}
