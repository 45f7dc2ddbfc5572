/*
 * Covers the other main-channel jobs and the plugins the Flutter engine hosts; each test starts
 * the app through AppRun and plays Dart calls. args builds argument maps, and installWechat swaps
 * a proxy IWXAPI onto BaseApplication that records every request into sentToWechat. lastToFlutter
 * finds the newest call of a method the app sent to Dart and parses its JSON, while find and text
 * search a dialog's view tree. tearDown resets the static carrier and payment switches that some
 * tests turn on.
 */
package co.vallerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import co.vallerel.base.BaseApplication;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.flutter.embedding.engine.dart.DartReply;
import io.flutter.plugin.common.MethodCall;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubservers.WebSocketStubServer;

/** The rest of the main channel's jobs and the engine's plugins, run from the start. */
@RunWith(RobolectricTestRunner.class)
public class MainChannelJobsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Filled by the proxy from installWechat in call order; it is a new list for each test because
     * JUnit makes a new instance per test.
     */
    private final List<BaseReq> sentToWechat = new ArrayList<>();

    @After
    public void tearDown() {
        PhoneNumberAuthHelper.simulateCarrier(null, null);
        PayTask.simulatePaid(false);
    }

    private static void idle() {
        // Runs everything already posted to the main looper without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, Object> args(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Keys and values alternate: args("a", 1, "b", 2) gives {a=1, b=2}, and an odd count
        // throws on the missing value.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Plays WeChat: a WXAPI that takes every request. */
    private void installWechat() throws Exception {
        // sendReq records the request and reports it as sent, getWXAppSupportAPI returns a fixed
        // number, every other boolean method answers true and the rest answer null.
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, a) -> {
            switch (method.getName()) {
                case "sendReq":
                    sentToWechat.add((BaseReq) a[0]);
                    return true;
                case "getWXAppSupportAPI":
                    return 671090490;
                default:
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            }
        });
        // Replacing this BaseApplication field after start routes the app's WeChat calls to the
        // proxy.
        Field field = BaseApplication.class.getDeclaredField("iWXapi");
        field.setAccessible(true);
        field.set(BaseApplication.getInstance(), api);
    }

    private JsonObject lastToFlutter(AppRun run, String method) {
        // Searches from the newest call backwards, so repeated messages give the latest one;
        // answers null when the method never arrived.
        for (int i = run.toFlutter().size() - 1; i >= 0; i--) {
            MethodCall call = run.toFlutter().get(i);
            if (call.method.equals(method)) {
                return new Gson().fromJson((String) call.arguments, JsonObject.class);
            }
        }
        return null;
    }

    @Test
    public void checkPermissionAsksOnlyOnce() {
        AppRun run = AppRun.start(null);
        // The first check starts a request screen; the second starts nothing.
        assertEquals("", run.call("checkPermission", null).getValue());
        // getNextStartedActivity removes what it returns, so the later null means nothing new was
        // started.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        run.call("checkPermission", null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void galleryKeepsImagesAndFiles() throws Exception {
        AppRun run = AppRun.start(null);
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        // imageBytes holds encoded PNG data, which the app saves as a JPEG at quality 80 under the
        // name "shot".
        Map<?, ?> image = (Map<?, ?>) run.call("saveImageToGallery", args("imageBytes", png.toByteArray(), "quality", 80, "name", "shot")).getValue();
        assertEquals(true, image.get("isSuccess"));
        assertTrue(((String) image.get("filePath")).startsWith("content://media/"));

        File clip = folder.newFile("clip.mp4");
        // An empty .mp4 still counts as a file, and its extension makes it a video.
        Map<?, ?> file = (Map<?, ?>) run.call("saveFileToGallery", args("file", clip.getPath(), "name", "clip.mp4")).getValue();
        assertEquals(true, file.get("isSuccess"));
        // A path that is not a file answers isSuccess false rather than throwing.
        Map<?, ?> missing = (Map<?, ?>) run.call("saveFileToGallery", args("file", "/no/such.mp4", "name", "x")).getValue();
        assertEquals(false, missing.get("isSuccess"));
    }

    @Test
    public void dirPickerAnswersThePathOrNullOnCancel() {
        // Gives the device an external storage root for the chosen tree to resolve against.
        ShadowEnvironment.addExternalDir("sdcard");
        AppRun run = AppRun.start(null);
        Intent tree = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new android.content.pm.ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "Picker";
        // Registers a picker so the app can resolve the document-tree intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(tree, picker);

        android.app.AppOpsManager ops = run.activity.getSystemService(android.app.AppOpsManager.class);
        // MODE_ERRORED leaves all-files access ungranted, so the app first sends the user to that
        // settings screen.
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, run.activity.getApplicationInfo().uid,
                run.activity.getPackageName(), android.app.AppOpsManager.MODE_ERRORED);
        DartReply reply = run.call("dir", null);
        Intent settings = shadowOf(run.activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Nothing else, and in particular no picker, has been started while that access is
        // missing.
        assertNull(shadowOf(run.activity).getNextStartedActivityForResult());
        shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, run.activity.getApplicationInfo().uid,
                run.activity.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        // Access is granted before the settings screen returns, so the app moves on to the picker.
        shadowOf(run.activity).receiveResult(settings, Activity.RESULT_OK, null);
        Intent started = startedForResult(run.activity, Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The tree id primary:Download/球赛 is answered as that path below the external storage
        // directory.
        Uri chosen = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Download/球赛");
        shadowOf(run.activity).receiveResult(started, Activity.RESULT_OK, new Intent().setData(chosen));
        Waits.until(reply::isAnswered);
        assertEquals(Environment.getExternalStorageDirectory().getPath() + "/Download/球赛", reply.getValue());

        // A second call goes straight to the picker because access is now granted; cancelling it
        // answers null.
        DartReply cancelled = run.call("dir", null);
        started = startedForResult(run.activity, Intent.ACTION_OPEN_DOCUMENT_TREE);
        shadowOf(run.activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        Waits.until(cancelled::isAnswered);
        assertNull(cancelled.getValue());
    }

    private static Intent startedForResult(Activity activity, String action) {
        // Pops started-for-result intents, dropping others, until one has the action; if none is
        // left, the next pop is null and reading .intent throws.
        while (true) {
            Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
    }

    private static View find(View view, java.util.function.Predicate<View> test) {
        // Depth-first, with each parent tested before its children; the first match wins, and null
        // means none matched.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View text(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same text still
        // matches.
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    @Test
    public void oneKeyLoginAnswersLoginResults() {
        AppRun run = AppRun.start(null);
        Map<String, Object> login = args("secret", "sdk-secret", "service", "https://a.example/s", "privacy", "https://a.example/p");
        // With no carrier set up, the reply is retCode -1 with retCodeStr 600008.
        JsonObject noCarrier = new Gson().fromJson((String) run.call("oneKeyLogin", login).getValue(), JsonObject.class);
        assertEquals(-1, noCarrier.get("retCode").getAsInt());
        assertEquals("600008", noCarrier.get("retCodeStr").getAsString());

        Map<String, Object> accelerate = new HashMap<>(login);
        accelerate.put("accelerate", true);
        // With accelerate the call only runs a check, which answers 1 without a carrier and 0 once
        // one is simulated.
        JsonObject check = new Gson().fromJson((String) run.call("oneKeyLogin", accelerate).getValue(), JsonObject.class);
        assertEquals(1, check.get("retCode").getAsInt());

        PhoneNumberAuthHelper.simulateCarrier("CMCC", "13800001234");
        JsonObject accelerated = new Gson().fromJson((String) run.call("oneKeyLogin", accelerate).getValue(), JsonObject.class);
        assertEquals(0, accelerated.get("retCode").getAsInt());
        // Without accelerate the call opens the login page as a dialog and is answered only when
        // the user acts on it.
        DartReply token = run.call("oneKeyLogin", login);
        View page = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) find(page, v -> v instanceof CheckBox)).setChecked(true);
        // The agreement box is ticked first; then the one-tap login button is pressed.
        text(page, "本机号一键登录").performClick();
        idle();
        JsonObject ok = new Gson().fromJson((String) token.getValue(), JsonObject.class);
        // A successful login answers retCode 0 with a 32-character token and a requestId, and
        // closes the page.
        assertEquals(0, ok.get("retCode").getAsInt());
        assertEquals(32, ok.get("token").getAsString().length());
        assertTrue(ok.has("requestId"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        DartReply close = run.call("oneKeyLogin", login);
        // Closing the page answers retCode 3.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_close).performClick();
        idle();
        assertEquals(3, new Gson().fromJson((String) close.getValue(), JsonObject.class).get("retCode").getAsInt());

        // The label's parent takes the click; choosing another account answers retCode 2.
        DartReply other = run.call("oneKeyLogin", login);
        ((View) text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他账号").getParent()).performClick();
        idle();
        assertEquals(2, new Gson().fromJson((String) other.getValue(), JsonObject.class).get("retCode").getAsInt());
    }

    @Test
    public void websocketMessagesReachFlutter() throws Exception {
        // Port 0 lets the server take any free port, and url reports the one it took.
        WebSocketStubServer server = new WebSocketStubServer(0).startListening();
        try {
            AppRun run = AppRun.start(null);
            assertEquals("", run.call("ws_init", server.url()).getValue());
            assertEquals("", run.call("ws_send", "比分").getValue());
            Waits.until(() -> lastToFlutter(run, "websocket") != null);
            // The server echoes each message with an "echo:" prefix, and the app forwards it to
            // Dart as a websocket message.
            assertEquals("echo:比分", lastToFlutter(run, "websocket").get("message").getAsString());
            assertEquals("", run.call("ws_release", null).getValue());
            // After ws_release, the latest websocket message to Dart has type 2.
            Waits.until(() -> lastToFlutter(run, "websocket").get("type").getAsInt() == 2);
        } finally {
            server.stop(1000);
        }
    }

    @Test
    public void wechatCallsAnswerWhatSendReqReturns() throws Exception {
        AppRun run = AppRun.start(null);
        // Without a WeChat API in place, the app answers false.
        assertEquals(false, run.call("wx_miniprogram", args("id", "gh_1", "path", "pages/a")).getValue());
        installWechat();
        // A missing id answers false without sending anything, since the first recorded request is
        // the later gh_1 one; otherwise the answer is what sendReq returned.
        assertEquals(false, run.call("wx_miniprogram", args("path", "pages/a")).getValue());
        assertEquals(true, run.call("wx_miniprogram", args("id", "gh_1", "path", "pages/a")).getValue());
        assertEquals("gh_1", ((WXLaunchMiniProgram.Req) sentToWechat.get(0)).userName);
        // A service chat needs both id and url; without url it answers false.
        assertEquals(true, run.call("wx_servicechat", args("id", "corp", "url", "https://work.example/kf")).getValue());
        assertEquals(false, run.call("wx_servicechat", args("id", "corp")).getValue());
    }

    @Test
    public void payThroughAlipayAnswersPayResultAndWechatGetsThePayReq() throws Exception {
        AppRun run = AppRun.start(null);
        installWechat();
        // payType 3 pays through PayTask with payNo as the order string, and the outcome reaches
        // Dart as payResult rather than as the reply.
        run.call("pay", args("payType", 3, "orderID", "o-1", "orderNo", "n-1", "matchId", 9, "payNo", "alipay-order"));
        Waits.until(() -> lastToFlutter(run, "payResult") != null);
        JsonObject unpaid = lastToFlutter(run, "payResult");
        // The result repeats orderID, matchId and payType so that Dart can match it to its order.
        assertFalse(unpaid.get("success").getAsBoolean());
        assertEquals("o-1", unpaid.get("orderID").getAsString());
        assertEquals(9, unpaid.get("matchId").getAsInt());
        assertEquals(3, unpaid.get("payType").getAsInt());

        PayTask.simulatePaid(true);
        run.call("pay", args("payType", 3, "orderID", "o-2", "orderNo", "n-2", "matchId", 1, "payNo", "alipay-order"));
        // Waiting on o-2 skips the earlier o-1 result, which stays the latest until the new one
        // arrives.
        Waits.until(() -> lastToFlutter(run, "payResult").get("orderID").getAsString().equals("o-2"));
        assertTrue(lastToFlutter(run, "payResult").get("success").getAsBoolean());

        // payType 4 builds a PayReq from these fields and sends it through the WeChat API; it is
        // the first request the proxy saw.
        run.call("pay", args("payType", 4, "orderID", "o-3", "appId", "wx1", "partnerId", "p", "prepayId", "pp",
                "packageValue", "Sign=WXPay", "nonceStr", "n", "timestamp", "1700000000", "sign", "s"));
        PayReq req = (PayReq) sentToWechat.get(0);
        assertEquals("pp", req.prepayId);
        assertEquals("Sign=WXPay", req.packageValue);

        // payType 5 only stores orderID on BaseApplication; nothing more goes to WeChat.
        run.call("pay", args("payType", 5, "orderID", "o-4", "orderNo", "n-4", "matchId", 2));
        assertEquals("o-4", BaseApplication.orderID);
        assertEquals(1, sentToWechat.size());
    }

    @Test
    public void systemShareOpensTheChooser() throws Exception {
        AppRun run = AppRun.start(null);
        // The share is wrapped in a chooser, with url as EXTRA_TEXT and title as EXTRA_SUBJECT.
        assertEquals("", run.call("system_share", args("title", "比赛", "url", "https://a.example/m/1")).getValue());
        Intent chooser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://a.example/m/1", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("比赛", send.getStringExtra(Intent.EXTRA_SUBJECT));

        File poster = folder.newFile("poster.jpg");
        // An image path is shared as a content Uri in EXTRA_STREAM, not as a file path.
        run.call("system_share", args("img", poster.getPath()));
        send = shadowOf(run.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void heicToJpgAndUriToPath() throws Exception {
        AppRun run = AppRun.start(null);
        // A missing source answers null.
        assertNull(run.call("heic_to_jpg", args("heicPath", "/no/such.heic")).getValue());
        File photo = folder.newFile("photo.heic");
        Bitmap blue = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        // The file only needs to decode as an image; despite its name, its contents here are PNG.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String jpg = new File(folder.getRoot(), "photo.jpg").getPath();
        // With jpgPath given, the JPEG is written there and that path is answered.
        assertEquals(jpg, run.call("heic_to_jpg", args("heicPath", photo.getPath(), "jpgPath", jpg)).getValue());
        assertTrue(new File(jpg).length() > 0);
        // Without jpgPath the app picks its own file, whose name starts with H2J, and answers its
        // path.
        String cached = (String) run.call("heic_to_jpg", args("heicPath", photo.getPath())).getValue();
        assertTrue(cached, new File(cached).getName().startsWith("H2J"));

        // A file Uri answers its path; a null uri answers null.
        assertEquals(photo.getPath(), run.call("uri_to_path", args("uri", Uri.fromFile(photo).toString())).getValue());
        assertNull(run.call("uri_to_path", args("uri", null)).getValue());
    }

    @Test
    public void realNameChecksReachFlutterWithTheSdksMessage() {
        AppRun run = AppRun.start(null);
        Map<String, Object> data = args("appId", "app", "license", "key", "apiVersion", "1.0.0", "userId", "u",
                "orderNo", "o", "nonce", "n", "sign", "s", "faceId", "f");
        // type 0 runs the face check and reports to Dart as rzface; with this license the SDK
        // fails, and its message is passed through as msg.
        run.call("rz_ocrface", args("type", 0, "data", data));
        JsonObject face = lastToFlutter(run, "rzface");
        assertFalse(face.get("success").getAsBoolean());
        assertEquals("传入keyLicence不可用", face.get("msg").getAsString());

        // type 1 runs the OCR check, reported as rzocr.
        run.call("rz_ocrface", args("type", 1, "data", data));
        assertEquals("licence校验失败", lastToFlutter(run, "rzocr").get("msg").getAsString());
    }

    @Test
    public void engineHostsThePluginsAndPlatformViews() {
        AppRun run = AppRun.start(null);
        io.flutter.plugin.platform.PlatformViewRegistryImpl views = run.activity.getFlutterEngine().getPlatformViewRegistry();
        // The apng view takes the id it was created with as its view id.
        assertEquals(5, views.createView(run.activity, "co.vallerel/apngview", 5, new HashMap<>()).getView().getId());

        WebView web = (WebView) views.createView(run.activity, "co.vallerel/webview", 6, args("url", "https://a.example/h5")).getView();
        assertEquals("https://a.example/h5", shadowOf(web).getLastLoadedUrl());
        // A weixin: link is handed to the system as an outside activity instead of being loaded in
        // the WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepay");
        Intent outside = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("weixin://wap/pay?prepay", outside.getDataString());
        try {
            // Creating a webview without a url throws IllegalArgumentException.
            views.createView(run.activity, "co.vallerel/webview", 7, new HashMap<>());
            throw new AssertionError("no url was taken");
        } catch (IllegalArgumentException expected) {
        }

        // Plugins answer on their own channels: the float window reports that it is not showing.
        assertEquals(false, run.dart.invokeMethod("co.vallerel/flutter_float_window", "m_isShowing", null).getValue());
        // The upload plugin answers at once, with null, for a file that doesn't exist.
        DartReply upload = run.dart.invokeMethod("tx_vodupload_method", "upload_video", args("videoPath", "/no/such.mp4"));
        assertTrue(upload.isAnswered());
        assertNull(upload.getValue());
    }
}
