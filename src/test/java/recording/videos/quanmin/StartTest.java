/*
 * Drives the app's first launch in Robolectric. The start screen shows a consent dialog and starts
 * nothing until it is accepted. Accepting leads through the launcher to the main screen. A second
 * start skips the dialog and goes straight to the launcher. The config server is set as the HTTP
 * proxy first, so HTTP requests made during startup are answered by the local server.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import recording.videos.quanmin.activity.LauncherActivity;
import recording.videos.quanmin.activity.StartActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksConsentThenLaunchReachesMainAndSecondStartAsksNothing() throws Exception {
        TestSupport.useConfigServer();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(start).getNextStartedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LauncherActivity launcher = TestSupport.next(start, LauncherActivity.class);
        // The launcher moves on asynchronously, so the looper is run until it has started an
        // activity rather than checked right away.
        TestSupport.waitFor(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        MainActivity main = TestSupport.next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());
        TestSupport.layout(main);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());

        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The same dialog object is still the latest, which shows the second start opened no new
        // dialog, so the consent given above is remembered across activity instances.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
    }
}
