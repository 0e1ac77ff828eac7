// Stand-in for the Doodle drawing library (not served): a plain finger-drawing screen.
package cn.hzw.doodle;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class DoodleActivity extends Activity {
    public static final String KEY_PARAMS = "key_doodle_params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object o = getIntent().getSerializableExtra(KEY_PARAMS);
        DoodleParams p = o instanceof DoodleParams ? (DoodleParams) o : new DoodleParams();
        if (p.mIsFullScreen) getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(new DoodleView(this, p));
    }
}
