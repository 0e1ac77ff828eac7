/*
 * Opens the doodle screen under this class and passes the params under DoodleActivity's
 * KEY_PARAMS.
 */
package recording.videos.quanmin.activity;

import android.app.Activity;
import android.content.Intent;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

/**
 * The app's doodle screen, drawn with the given DoodleParams.
 */
public class DrawGeomActivity extends DoodleActivity {

    /**
     * The result comes back to the caller's onActivityResult with requestCode.
     */
    public static void startActivityForResult(Activity activity, DoodleParams params, int requestCode) {
        Intent intent = new Intent(activity, DrawGeomActivity.class);
        intent.putExtra(KEY_PARAMS, params);
        activity.startActivityForResult(intent, requestCode);
    }
}
