/*
 * Reads screen size and density from the context's display metrics, for sizing ads in dp.
 */
package recording.videos.quanmin.ad;

import android.content.Context;

public class AdSizeUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Pixels per dp, for example 3 on a 480 dpi screen.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * The height in dp that a splash ad may take, from a height in pixels.
     */
    public static float getAcceptedHeight(Context context, int height) {
        // Pixels over density: 1920 px at density 3 gives 640 dp.
        return height / getDensity(context);
    }
}
