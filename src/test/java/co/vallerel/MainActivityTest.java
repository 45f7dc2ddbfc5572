/*
 * Checks the main channel's jobs end to end. Each test starts the app through AppRun, plays Dart
 * calls and asserts on what the app did: a reply, a call back to Flutter, a started activity, a
 * dialog, a file, or a request seen by the local BackendServer. setUp points the app's version and
 * API URLs at that server before any activity starts. tearDown stops the server and puts back the
 * static environment settings that initNative can change.
 */
package co.vallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import co.vallerel.base.BaseApplication;
import co.vallerel.net.Apiconst;
import co.vallerel.net.NetWorkFactory_2;

import com.alipay.sdk.app.EnvUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.flutter.embedding.engine.dart.DartReply;
import io.flutter.plugin.common.MethodCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import stubservers.BackendServer;

/** The main channel's jobs, run from the start. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = new BackendServer(folder.getRoot()).start();
        // Both URLs are static, so they must be set before AppRun.start for the app to use this
        // server.
        Apiconst.VERSION_URL = backend.versionUrl();
        Apiconst.INDEXBASE_URL = backend.apiUrl();
    }

    @After
    public void tearDown() {
        backend.stop();
        // initNative with isTest 1 changes these static values, so they are reset for the next
        // test.
        EnvUtils.setEnv(EnvUtils.EnvEnum.ONLINE);
        Apiconst.isTest = 0;
    }

    @Test
    public void deepLinkWithActGoesToPushDataAndOtherDataToUriOpen() {
        // With an act parameter the query goes to Dart as pushData JSON with its values decoded:
        // %2B becomes '+' rather than a space, and %25 becomes '%'.
        AppRun push = AppRun.start(Uri.parse("vallerel://open?act=match&id=%E4%B8%AD5&score=50%25%2B1"));
        // Two seconds of main-looper time let the app's delayed post to Dart run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MethodCall pushed = push.toFlutter().get(0);
        assertEquals("pushData", pushed.method);
        JsonObject data = new Gson().fromJson((String) pushed.arguments, JsonObject.class);
        assertEquals("match", data.get("act").getAsString());
        assertEquals("中5", data.get("id").getAsString());
        assertEquals("50%+1", data.get("score").getAsString());

        // A link without act goes to uriOpen as the whole URI string, unchanged.
        AppRun open = AppRun.start(Uri.parse("https://a.example/page?x=1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("uriOpen", open.toFlutter().get(0).method);
        assertEquals("https://a.example/page?x=1", open.toFlutter().get(0).arguments);
    }

    @Test
    public void initNativeAnswersTheVersionAndTestSelectsTheSandbox() {
        AppRun run = AppRun.start(null);
        Map<String, Object> args = new HashMap<>();
        args.put("isTest", 1);
        args.put("baseUrl", backend.apiUrl());
        Map<?, ?> reply = (Map<?, ?>) run.call("initNative", args).getValue();

        // These come from the app's build; the update tests publish 386 and 387 against this
        // version code of 386.
        assertEquals("V3.8.6", reply.get("verName"));
        assertEquals(386, reply.get("verCode"));
        assertEquals("xqm", reply.get("channel"));
        assertEquals("co.vallerel", reply.get("packageName"));
        // isTest 1 selects the payment SDK's sandbox, and baseUrl becomes the API base URL.
        assertEquals(EnvUtils.EnvEnum.SANDBOX, EnvUtils.getEnv());
        assertEquals(backend.apiUrl(), Apiconst.INDEXBASE_URL);
    }

    @Test
    public void loginStatusSetsTheUserTheHeadersCarryAndNullLogsOut() {
        AppRun run = AppRun.start(null);
        Map<String, Object> user = new HashMap<>();
        user.put("id", "7");
        user.put("accessToken", "token-7");
        user.put("refreshToken", "refresh-7");
        // loginStatus answers an empty string on success.
        assertEquals("", run.call("loginStatus", user).getValue());
        assertTrue(BaseApplication.isLogin());

        RequestCollect signature = new RequestCollect();
        // The upload signature request is simply one request the backend records, so its headers
        // can be checked.
        NetWorkFactory_2.getUploadSignature(run.activity, signature);
        Waits.until(() -> signature.done);
        // The first request the backend recorded carries accessToken as usertoken and refreshToken
        // as refreshtoken.
        assertEquals("token-7", backend.received().get(0).headers.get("usertoken"));
        assertEquals("refresh-7", backend.received().get(0).headers.get("refreshtoken"));

        // A null user map logs out.
        run.call("loginStatus", null);
        assertTrue(!BaseApplication.isLogin());
    }

    @Test
    public void initSdkSetsUpTheCacheDirWechatAndLocation() {
        AppRun run = AppRun.start(null);
        DartReply reply = run.call("initSDK", null);

        assertEquals("", reply.getValue());
        assertNotNull(BaseApplication.getInstance().getWXapi());
        assertNotNull(BaseApplication.getInstance().getLocationManager());
        // CATCH_DIR is where update downloads are written, as the update tests check.
        assertTrue(new File(co.vallerel.base.AppConstants.CATCH_DIR).isDirectory());
    }

    @Test
    public void checkUpdateShowsTheDialogAndItsButtonDownloadsAndInstalls() throws Exception {
        // The bytes don't matter; only the length is compared with the downloaded copy.
        byte[] apk = new byte[120_000];
        Files.write(new File(folder.getRoot(), "xqm.apk").toPath(), apk);
        // 387 is newer than the app's 386, and the two lines of notes become the two rows of the
        // dialog's list.
        backend.publishVersion(387, "修复问题\n体验优化", "xqm.apk");
        // With install permission granted, the app goes straight to the installer rather than to
        // settings.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AppRun run = AppRun.start(null);

        run.call("checkUpdate", null);
        Waits.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView rows = update.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The left button starts the download, and the installer is started only once the download
        // finishes, hence the wait.
        update.findViewById(R.id.left).performClick();
        Waits.until(() -> shadowOf(run.activity).peekNextStartedActivity() != null);

        Intent install = shadowOf(run.activity).getNextStartedActivity();
        // The APK is offered through the app's FileProvider as a content Uri, and the activity
        // finishes after starting the installer.
        assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
        assertEquals("co.vallerel.fileProvider", install.getData().getAuthority());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.length, new File(co.vallerel.base.AppConstants.CATCH_DIR, "xqm.apk").length());
        assertTrue(run.activity.isFinishing());
    }

    @Test
    public void noNewerVersionShowsNoDialog() {
        // Equal to the app's own code, so there is no update.
        backend.publishVersion(386, "", "xqm.apk");
        AppRun run = AppRun.start(null);
        run.call("checkUpdate", null);
        // Waiting for the one request, then a second of looper time, gives a dialog every chance
        // to appear before asserting that none did.
        Waits.until(() -> backend.received().size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void installUpdateDownloadsFromTheGivenUrl() throws Exception {
        // The file is served as other.apk but kept as xqm.apk in CATCH_DIR, whatever name the URL
        // has.
        Files.write(new File(folder.getRoot(), "other.apk").toPath(), new byte[5000]);
        // Without install permission, the app asks for it through the unknown-sources settings
        // screen, started for a result.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(false);
        AppRun run = AppRun.start(null);
        assertEquals("", run.call("installUpdate", backend.fileUrl("other.apk")).getValue());
        Waits.until(() -> shadowOf(run.activity).peekNextStartedActivityForResult() != null);

        Intent settings = shadowOf(run.activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals(5000, new File(co.vallerel.base.AppConstants.CATCH_DIR, "xqm.apk").length());
    }

    @Test
    public void finishOthersAndUnknownAnswerAsWritten() {
        AppRun run = AppRun.start(null);
        Map<String, Object> media = new HashMap<>();
        media.put("key", 1);
        media.put("needFilter", false);
        media.put("maxNum", 0);
        media.put("cut", false);
        media.put("needGif", true);
        // Each of these answers an empty string straight away.
        assertEquals("", run.call("chooseMedia", media).getValue());
        assertEquals("", run.call("chooseCircle", null).getValue());
        Map<String, Object> detail = new HashMap<>();
        detail.put("date", "d");
        detail.put("id", "1");
        assertEquals("", run.call("openDetailActivity", detail).getValue());
        Map<String, Object> circle = new HashMap<>();
        circle.put("circleId", "1");
        circle.put("circleName", "n");
        assertEquals("", run.call("openCircleHome", circle).getValue());
        assertEquals("", run.call("openRenZhengActivity", null).getValue());
        assertEquals("", run.call("publish", null).getValue());
        assertEquals("", run.call("cast_connect", null).getValue());
        assertEquals("", run.call("cast_startPlayMedia", "http://v.example/a.mp4").getValue());
        assertEquals("", run.call("cast_stopPlay", null).getValue());
        assertEquals("", run.call("cast_getConnectInfos", null).getValue());
        // A method the channel doesn't know gets the not-implemented answer.
        assertEquals(DartReply.NOT_IMPLEMENTED, run.call("no_such_method", null).getKind());

        // finish runs last because it ends the activity the other calls need.
        assertEquals("", run.call("finish", null).getValue());
        assertTrue(run.activity.isFinishing());
    }

    /** Notes when a request has answered. */
    static class RequestCollect extends co.vallerel.net.RequestService.ObjectCallBack<JsonObject> {
        /**
         * Set from the request callback and read by the Waits.until poll; volatile makes the write
         * visible there.
         */
        volatile boolean done;

        @Override
        public void onFailed(Throwable throwable, boolean isOnCallback) {
            done = true;
        }

        @Override
        public void onCancel(org.xutils.common.Callback.CancelledException e) {
            done = true;
        }

        /**
         * Leaves done alone; only the win, failure and cancel callbacks count as answered.
         */
        @Override
        public void onDone() {
        }

        @Override
        public void onWin(co.vallerel.bean.BaseBean<JsonObject> data) {
            done = true;
        }

        @Override
        public boolean onObjectCache(co.vallerel.bean.BaseBean<JsonObject> result) {
            return false;
        }
    }
}
