package co.vallerel.utils;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

import com.blankj.utilcode.util.RomUtils;

import java.lang.reflect.Method;

/**
 * 后台弹出界面权限: MIUI keeps a separate app op for opening screens from the background; other
 * systems allow it.
 */
public class BackgroundUtil {
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;

    public static boolean isBackgroundStartAllowed(Activity activity) {
        if (!RomUtils.isXiaomi()) {
            return true;
        }
        try {
            AppOpsManager ops = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (int) check.invoke(ops, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), activity.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
