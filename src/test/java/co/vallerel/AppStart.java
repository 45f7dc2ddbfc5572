/*
 * Runs the app through a short start-up, login and update sequence and prints each reply. A local
 * BackendServer publishes version 387, and both URLs the app reads are pointed at it. The
 * Dart-side calls initNative, loginStatus and checkUpdate then go in that order before the test
 * waits for the update dialog. The server is stopped in finally whatever fails.
 */
package co.vallerel;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import co.vallerel.net.Apiconst;

import io.flutter.embedding.engine.dart.DartReply;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stubservers.BackendServer;

/**
 * The start: Android creates BaseApplication and starts MainActivity; the app backend stand-in
 * runs on this machine; the Dart side calls a few methods and the replies are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer(folder.getRoot()).start();
        // 387 is above the app's own version code, 386, so checkUpdate finds an update and shows
        // its dialog.
        backend.publishVersion(387, "新版本\n修复问题", "xqm.apk");
        // Set before the activity starts so that the update check reads this server.
        Apiconst.VERSION_URL = backend.versionUrl();
        try {
            AppRun app = AppRun.start(null);
            System.out.println("Started " + app.activity.getClass().getName() + " in " + app.activity.getApplication().getClass().getName());

            Map<String, Object> init = new HashMap<>();
            init.put("isTest", 0);
            init.put("baseUrl", backend.apiUrl());
            print("initNative", init, app.call("initNative", init));

            Map<String, Object> user = new HashMap<>();
            user.put("id", "10001");
            user.put("nickName", "球迷");
            user.put("accessToken", "token-10001");
            print("loginStatus", user, app.call("loginStatus", user));

            print("checkUpdate", null, app.call("checkUpdate", null));
            // The dialog appears after the version request answers, not within the call, hence the
            // wait.
            Waits.until(() -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("Update dialog showing: " + dialog.isShowing());
            assertEquals(true, dialog.isShowing());
        } finally {
            backend.stop();
        }
    }

    private static void print(String method, Object arguments, DartReply reply) {
        System.out.println("Dart -> " + method + " " + arguments + " : " + reply);
    }
}
