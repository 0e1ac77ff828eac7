/*
 * Holds the running Application for getContext() and, at process start, initializes networking and
 * LitePal before any screen is created.
 */
package recording.videos.quanmin;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

import recording.videos.quanmin.alarm.NetworkInitializer;

public class App extends Application {
    private static App app;

    public static Context getContext() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        NetworkInitializer.init(this);
        LitePal.initialize(this);
    }
}
