/*
 * Opens a settings screen where the user can grant this app's permissions. MIUI's own permission
 * editor is preferred when the device can resolve that intent; otherwise the standard app details
 * page opens.
 */
package co.vallerel.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 跳转权限设置页: MIUI's permission editor for this app, or else the app's details settings.
 */
public class PermissionsSettingsUtil {

    public static void launchAppPermissionsSettings(Activity activity) {
        Intent miui = new Intent("miui.intent.action.APP_PERM_EDITOR");
        miui.putExtra("extra_pkgname", activity.getPackageName());
        // Checking resolution first avoids the ActivityNotFoundException that starting an
        // unresolvable intent throws.
        if (miui.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(miui);
            return;
        }
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(details);
    }
}
