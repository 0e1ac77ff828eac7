/*
 * Tests the video tab (switchTab(5)) of the main screen, which lists video files found in the
 * external Movies folder. Without storage permission, an empty view asks for it. A RefreshEvent
 * posted on EventBus or the refresh button reloads the list. Tapping a row opens the player. Empty
 * files are created before the screen is built, and the adapter's data is polled through the
 * looper because loading finishes asynchronously.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quexin.pickmedialib.MediaModel;

import java.io.File;
import java.util.List;

import kaiyun.hkaj.comg.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import recording.videos.quanmin.activity.VideoPlayer;
import recording.videos.quanmin.entity.RefreshEvent;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * The all-files access permission, granted either up front or through a simulated permission
     * result.
     */
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /**
     * Creates empty files clip0.mp4 up to clip(count−1).mp4. createNewFile leaves existing files
     * alone, so videos(12) after videos(11) adds only clip11.
     */
    private static void videos(int count) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            new File(dir, "clip" + i + ".mp4").createNewFile();
        }
    }

    private ActivityController<MainActivity> controller;

    private MainActivity videoTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().switchTab(5);
        return controller.get();
    }

    /** Destroys the screen, so its fragment leaves EventBus before the next test posts. */
    @After
    public void closeScreen() {
        controller.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static List<MediaModel> data(Activity main) {
        // Reads the list's adapter as a BaseQuickAdapter of MediaModel and returns its item data.
        return ((BaseQuickAdapter<MediaModel, ?>) ((RecyclerView) main.findViewById(R.id.rv)).getAdapter()).getData();
    }

    /**
     * Waits until exactly size items are present; a list that never reaches exactly that count
     * makes the wait fail.
     */
    private static List<MediaModel> shown(Activity main, int size) throws Exception {
        TestSupport.waitFor(() -> data(main).size() == size);
        return data(main);
    }

    @Test
    public void withoutPermissionTheEmptyViewAsksAndGrantingLoads() throws Exception {
        videos(3);
        MainActivity main = videoTab();
        TestSupport.click(main.findViewById(R.id.empty_video), "去授权");
        // Confirms the explanation dialog, which then starts the permission request for a result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.layout(main);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The grant is made before the result arrives, so a permission check in the result handler
        // sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // The result carries the extras of a system permission response that grants STORAGE.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(3, shown(main, 3).size());
    }

    @Test
    public void aRefreshEventReloadsAndTwelveNeedNoRefresh() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        videos(11);
        MainActivity main = videoTab();
        shown(main, 11);
        // A twelfth file is added, and the RefreshEvent must reload the list to 12; once all 12
        // show, the refresh button only toasts.
        videos(12);
        EventBus.getDefault().post(new RefreshEvent());
        shown(main, 12);
        TestSupport.tap(main.findViewById(R.id.qib_refresh));
        assertEquals("已找到所有视频，无须刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirteenRefreshToAnotherWindowOfTwelve() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        videos(13);
        MainActivity main = videoTab();
        // With 13 files only 12 are listed; the paths are saved to compare later windows against.
        List<String> window = paths(shown(main, 12));
        // Each round presses refresh once and compares the paths, so the 12 chosen must change
        // within the wait's rounds.
        TestSupport.waitFor(() -> {
            TestSupport.tap(main.findViewById(R.id.qib_refresh));
            return !paths(data(main)).equals(window);
        });
    }

    private static List<String> paths(List<MediaModel> videos) {
        List<String> paths = new java.util.ArrayList<>();
        for (MediaModel video : videos) {
            paths.add(video.getPath());
        }
        return paths;
    }

    @Test
    public void tappedVideoPlaysWithItsName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        videos(1);
        MainActivity main = videoTab();
        MediaModel video = shown(main, 1).get(0);
        // Row 0 exists only after layout, which row performs before the click.
        TestSupport.row(main, main.findViewById(R.id.rv), 0).performClick();
        VideoPlayer player = TestSupport.next(main, VideoPlayer.class);
        assertNotNull(TestSupport.find(player.getWindow().getDecorView(), video.getName()));
        VideoView view = player.findViewById(R.id.video_view);
        // The player must receive the tapped file's path, show its name and be playing.
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
    }
}
