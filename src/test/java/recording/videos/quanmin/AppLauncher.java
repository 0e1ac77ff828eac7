/*
 * Drives a single Robolectric run through the real start-up screens and reports what ends up
 * visible, both as text on standard output and as a rendered image.
 */
package recording.videos.quanmin;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import recording.videos.quanmin.activity.LauncherActivity;
import recording.videos.quanmin.activity.StartActivity;

/** Not a test: starts the app from StartActivity with the config server replacement as its proxy,
 *  agrees to the consent dialog, follows the launch to MainActivity, prints the texts on screen and
 *  writes a PNG of it. Run with -Dtest=AppLauncher (its name is outside surefire's includes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Walks the view tree depth-first. It prints a TextView only if the view is shown and its text
     * is not empty, but it still descends into every ViewGroup child.
     */
    static void dump(View v) {
        if (v.isShown() && v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i));
        }
    }

    @Test
    public void launch() throws Exception {
        TestSupport.useConfigServer();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = TestSupport.next(start, LauncherActivity.class);
        // The launcher starts the next screen only after its asynchronous config work, so the run
        // polls until an activity start has been queued.
        TestSupport.waitFor(() -> org.robolectric.Shadows.shadowOf(launcher).peekNextStartedActivity() != null);
        MainActivity main = TestSupport.next(launcher, MainActivity.class);
        // The window is laid out before drawing so the views have their sizes.
        TestSupport.layout(main);
        View root = main.getWindow().getDecorView();
        System.out.println("screen: " + main.getClass().getSimpleName());
        dump(root);
        // The bitmap is a fixed 1080 by 1920 ARGB canvas, whatever the emulated screen size is.
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The png.out system property overrides the output path, which is resolved against the
        // working directory.
        File out = new File(System.getProperty("png.out", "target/launch.png"));
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("wrote " + out.getAbsolutePath());
    }
}
