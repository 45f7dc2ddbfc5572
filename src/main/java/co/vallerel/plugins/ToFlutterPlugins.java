/*
 * Native-to-Dart notifier: registerWith opens one static method channel, and each static sender
 * fires a named method on it without waiting for a reply. Every sender does nothing while the
 * channel is null, so events before registration are dropped. Payloads are mostly Gson JSON
 * strings; refreshUserInfo sends null, syncFollowCount a plain int and uriOpen the URI text.
 */
package co.vallerel.plugins;

import android.net.Uri;

import co.vallerel.bean.CastEvent;
import co.vallerel.bean.ChooseBean;
import co.vallerel.bean.PayResult;
import co.vallerel.bean.RZResult;
import co.vallerel.bean.WSocketBean;

import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

//向flutter发送消息插件
public class ToFlutterPlugins {
    /**
     * Shared by all senders; calling registerWith again points it at the newer engine.
     */
    private static MethodChannel channel;
    static final String CHANNEL_NAME = "co.vallerel/flutter_method";
    static final String M_CAST = "cast";
    static final String M_RZFACE = "rzface";
    static final String M_RZOCR = "rzocr";
    static final String M_WEBSOCKET = "websocket";
    static final String M_REFRESHUSERINFO = "refreshUserInfo";
    static final String M_MEDIA_CHOOSED = "mediaChoosed";
    static final String M_SYNC_FOLLOWCOUNT = "syncFollowCount";
    static final String M_PAY_RESULT = "payResult";
    static final String M_PUSH_DATA = "pushData";
    static final String M_DISPLAYDATA_SYNC = "displayDataSync"; //展示数据同步
    static final String M_URI_OPEN = "uriOpen";

    public static void registerWith(FlutterEngine flutterEngine) {
        // Uses the engine's DartExecutor as messenger; as with any Flutter channel, invokeMethod
        // should be called from the main thread.
        channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_NAME);
    }

    public static void refreshUserInfo() {
        if (channel != null) {
            channel.invokeMethod(M_REFRESHUSERINFO, null);
        }
    }

    public static void sendCastEvent(CastEvent evt) {
        if (channel != null) {
            channel.invokeMethod(M_CAST, new Gson().toJson(evt));
        }
    }

    public static void wsMessage(String message) {
        if (channel == null) return;
        // All socket events share the "websocket" method; the bean's kind is 1 for messages, 2 for
        // closes and 3 for errors, as these three senders set it.
        WSocketBean bean = new WSocketBean(1);
        bean.setMessage(message);
        channel.invokeMethod(M_WEBSOCKET, bean.toJson());
    }

    public static void wsClose(int code, String reason, boolean remote) {
        if (channel == null) return;
        WSocketBean bean = new WSocketBean(2);
        bean.setCode(code);
        bean.setReason(reason);
        bean.setRemote(remote);
        channel.invokeMethod(M_WEBSOCKET, bean.toJson());
    }

    public static void wsError(Exception e) {
        if (channel == null) return;
        WSocketBean bean = new WSocketBean(3);
        // Only the exception's toString text is sent, not its stack trace.
        bean.setError(e.toString());
        channel.invokeMethod(M_WEBSOCKET, bean.toJson());
    }

    public static void sendOcrResult(RZResult result) {
        if (channel != null) {
            channel.invokeMethod(M_RZOCR, new Gson().toJson(result));
        }
    }

    public static void sendFaceResult(RZResult result) {
        if (channel != null) {
            channel.invokeMethod(M_RZFACE, new Gson().toJson(result));
        }
    }

    public static void mediaChoosed(ChooseBean bean) {
        if (channel != null) {
            channel.invokeMethod(M_MEDIA_CHOOSED, new Gson().toJson(bean));
        }
    }

    public static void syncFollowCount(int count) {
        if (channel != null) {
            // Sent as a raw int, so Dart receives a number, not JSON.
            channel.invokeMethod(M_SYNC_FOLLOWCOUNT, count);
        }
    }

    public static void payResult(PayResult r) {
        if (channel != null) {
            channel.invokeMethod(M_PAY_RESULT, new Gson().toJson(r));
        }
    }

    public static void push(Map<String,String> params) {
        if (channel != null) {
            // The map is sent as a JSON object string.
            channel.invokeMethod(M_PUSH_DATA, new Gson().toJson(params));
        }
    }

    public static void uriOpen(Uri uri) {
        // A null uri is dropped as well.
        if (channel != null && uri != null) {
            channel.invokeMethod(M_URI_OPEN, uri.toString());
        }
    }
}
