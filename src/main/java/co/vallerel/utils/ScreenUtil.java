/*
 * Reads the navigation bar's height from the framework's own resources, looked up by name.
 */
package co.vallerel.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕工具
 */
public class ScreenUtil {

    /**
     * The navigation bar's height in pixels, or 0 when the device shows none.
     */
    public static int getNavBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 for a missing resource, and a missing flag is read as shown, so
        // only an explicit false returns 0.
        int showId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId > 0 && !resources.getBoolean(showId)) {
            return 0;
        }
        int heightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return heightId > 0 ? resources.getDimensionPixelSize(heightId) : 0;
    }
}
