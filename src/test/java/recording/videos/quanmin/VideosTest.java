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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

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
    private static List<MediaModel> shown(Activity main, int size) throws Exception {
        RecyclerView rv = main.findViewById(R.id.rv);
        TestSupport.waitFor(() -> ((BaseQuickAdapter<MediaModel, ?>) rv.getAdapter()).getData().size() == size);
        return ((BaseQuickAdapter<MediaModel, ?>) rv.getAdapter()).getData();
    }

    @Test
    public void withoutPermissionTheEmptyViewAsksAndGrantingLoads() throws Exception {
        videos(3);
        MainActivity main = videoTab();
        TestSupport.click(main.findViewById(R.id.empty_video), "去授权");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.layout(main);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED}));
        assertEquals(3, shown(main, 3).size());
    }

    @Test
    public void twelveShowRefreshMovesTheWindowAndARefreshEventReloads() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        videos(12);
        MainActivity main = videoTab();
        shown(main, 12);
        TestSupport.tap(main.findViewById(R.id.qib_refresh));
        assertEquals("已找到所有视频，无须刷新", ShadowToast.getTextOfLatestToast());

        videos(13);
        EventBus.getDefault().post(new RefreshEvent());
        Set<String> first = new HashSet<>();
        for (MediaModel video : shown(main, 12)) {
            first.add(video.getPath());
        }
        boolean thirteenthShown = false;
        for (int i = 0; i < 40 && !thirteenthShown; i++) {
            TestSupport.tap(main.findViewById(R.id.qib_refresh));
            for (MediaModel video : shown(main, 12)) {
                thirteenthShown |= !first.contains(video.getPath());
            }
        }
        assertTrue(thirteenthShown);
    }

    @Test
    public void tappedVideoPlaysWithItsName() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        videos(1);
        MainActivity main = videoTab();
        MediaModel video = shown(main, 1).get(0);
        TestSupport.row(main, main.findViewById(R.id.rv), 0).performClick();
        VideoPlayer player = TestSupport.next(main, VideoPlayer.class);
        assertNotNull(TestSupport.find(player.getWindow().getDecorView(), video.getName()));
        VideoView view = player.findViewById(R.id.video_view);
        assertEquals(video.getPath(), shadowOf(view).getVideoPath());
        assertTrue(view.isPlaying());
    }
}
