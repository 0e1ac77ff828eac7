// Stand-in for the quexin pickmedialib media picker (not served): finds the device's videos.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class MediaUtils {
    public interface MediaCallback {
        void onResult(ArrayList<MediaModel> list);
    }

    /** Queries MediaStore and walks external storage on a new thread; answers on the main thread. */
    public static void loadVideos(Activity activity, MediaCallback callback) {
        Context ctx = activity.getApplicationContext();
        new Thread(() -> {
            Map<String, MediaModel> found = new LinkedHashMap<>();
            String[] cols = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA};
            try (Cursor c = ctx.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cols, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    String path = c.getString(1);
                    if (path == null) continue;
                    String name = c.getString(0);
                    found.putIfAbsent(path, new MediaModel(name != null ? name : new File(path).getName(), path, 0));
                }
            } catch (Exception ignored) {
                // no MediaStore access: the file walk still runs
            }
            walk(Environment.getExternalStorageDirectory(), found);
            ArrayList<MediaModel> list = new ArrayList<>(found.values());
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(list));
        }).start();
    }

    private static void walk(File dir, Map<String, MediaModel> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) walk(f, found);
            else if (f.getName().toLowerCase(Locale.ROOT).matches(".*\\.(mp4|3gp|mkv|webm|avi|mov)"))
                found.putIfAbsent(f.getPath(), new MediaModel(f.getName(), f.getPath(), 0));
        }
    }
}
