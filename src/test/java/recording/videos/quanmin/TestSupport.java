/*
 * Helpers the Robolectric tests share for driving screens. They cover a lazily started local
 * config server set as the JVM HTTP proxy, and a loop that advances the main looper until a
 * condition holds. They also force layout at a fixed window size, search the view tree for shown
 * text, and turn one activity's last started intent into a newly built activity. Clicks, layout
 * and lookups idle the main looper, so posted work has run before a test asserts.
 */
package recording.videos.quanmin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubserver.ConfigServer;

/** Shared by the tests: the config server replacement as the app's proxy, waiting, and layout. */
public final class TestSupport {
    /**
     * Shared by every test in the JVM, started on first use and never stopped, so later calls
     * reuse the same port.
     */
    private static ConfigServer server;

    /** Starts the server replacement once and points the JVM's HTTP proxy setting at it. */
    public static void useConfigServer() throws Exception {
        if (server == null) {
            // Port 0 lets the system pick a free port, which port() then reports for the proxy
            // setting.
            server = ConfigServer.start(0, Paths.get("stubs/stubserver/config.json"));
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; asks it once a round. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The wait is at most 1000 rounds of 10 ms real sleep plus 100 ms of looper time, roughly
        // 10 s real and 100 s simulated, before the AssertionError. The real sleep gives
        // background threads time to post their results, and idleFor advances the simulated clock
        // so delayed posts run.
        for (int i = 0; i < 1000; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        throw new AssertionError("condition not reached");
    }

    /** Measures and lays out the window at 1080x1920, so RecyclerView rows bind. */
    public static void layout(Activity activity) {
        // Pending work runs first so the views exist, and runs again after layout so what layout
        // posted, such as RecyclerView binding, has run.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the activity out and returns the row view at that position. */
    public static View row(Activity activity, RecyclerView rv, int position) {
        layout(activity);
        // Gives null when the row at that position was not laid out inside the 1920-pixel-tall
        // window.
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The first view under root that shows exactly this text, QMUI's zero-width space aside (or, for
     *  text null, the first EditText). */
    public static View find(View root, String text) {
        // Only TextView and QMUIQQFaceView texts count; any other view has no shown text here.
        CharSequence shown = root instanceof TextView ? ((TextView) root).getText()
                : root instanceof QMUIQQFaceView ? ((QMUIQQFaceView) root).getText() : null;
        // With text null, the first EditText in depth-first order matches. Otherwise the shown
        // text, with U+200B removed, must equal text exactly, so "保存" matches a label "保存" but not
        // "保存中".
        if (text == null ? root instanceof EditText : shown != null && text.equals(shown.toString().replace("\u200B", ""))) {
            return root;
        }
        // Children are searched in order before moving on, so the first match in layout order
        // wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view and runs what the click posted (ButterKnife's click listeners take the next
     *  click only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable view around the one that shows this text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        // Climbs to parents until one is clickable; if find returned null, view is null and this
        // call throws.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Starts the activity that the given one started last, and returns it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Idles first so an activity start posted by a click has been recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails both when nothing was started and when another class was started.
        // getNextStartedActivity removes the intent it returns, so a second call sees the next
        // start.
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + intent);
        }
        // Builds the target with the very intent that was started, so its extras arrive, and takes
        // it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
