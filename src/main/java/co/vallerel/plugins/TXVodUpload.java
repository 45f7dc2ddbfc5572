/*
 * Bridges Dart to the TXUGCPublish video uploader: an upload_video method call starts a publish,
 * progress flows back as events on a separate event channel, and the final outcome answers the
 * stored method call. The upload client is built lazily on the first upload from the application
 * context saved at attach time, with this object as its listener. Listener callbacks hop to the
 * main looper before touching the event sink or the method result.
 */
package co.vallerel.plugins;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import co.vallerel.txvod.TXUGCPublish;
import co.vallerel.txvod.TXUGCPublishTypeDef;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

// 腾讯云vod上传插件
public class TXVodUpload implements FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler
        , TXUGCPublishTypeDef.ITXVideoPublishListener {
    static final String METHOD_CHANNEL_PATH = "tx_vodupload_method";
    static final String EVENT_CHANNEL_PATH = "tx_vodupload_event";
    static final String METHOD_UPLOAD = "upload_video";
    static final String METHOD_PROGRESS = "uploadProgress";
    static final String TAG = "TXVodUpload";
    private MethodChannel methodChannel;
    private EventChannel eventChannel;
    private FlutterPluginBinding binding;
    private EventChannel.EventSink eventSink;

    private TXUGCPublish mVideoPublish = null;
    private final int appId = 0; // Tencent Cloud VOD app id placeholder
    /**
     * Result of the latest upload_video call, answered later by onPublishComplete; each new upload
     * call overwrites it.
     */
    private MethodChannel.Result channelResult;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL_PATH);
        methodChannel.setMethodCallHandler(this);

        eventChannel = new EventChannel(binding.getBinaryMessenger(), EVENT_CHANNEL_PATH);
        eventChannel.setStreamHandler(this);
        // Kept so getUploadClient can reach the application context, so an upload needs the engine
        // attached first.
        this.binding = binding;
    }

    private TXUGCPublish getUploadClient() {
        if (mVideoPublish == null) {
            mVideoPublish = new TXUGCPublish(binding.getApplicationContext());
            mVideoPublish.setAppId(appId);
            // Routes progress and completion back to onPublishProgress and onPublishComplete.
            mVideoPublish.setListener(this);
        }
        return mVideoPublish;
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        methodChannel.setMethodCallHandler(null);
        eventChannel.setStreamHandler(null);
    }

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        eventSink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        eventSink = null;
    }

    void sendEventToStream(Map<String, Object> data) {
        // Flutter channel messages must go out on the main thread, so each event is posted there;
        // the sink is checked inside the runnable because onCancel may clear it in between.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventSink != null) {
                    eventSink.success(data);
                }
            }
        });
    }

    /**
     * Every event carries its kind under "method", e.g. {"method": "uploadProgress", "value":
     * 0.25}.
     */
    Map<String, Object> getMethodMap(String method) {
        Map<String, Object> data = new HashMap<>();
        data.put("method", method);
        return data;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case METHOD_UPLOAD: {
                // Stored before publishing because success or failure is reported asynchronously
                // in onPublishComplete.
                channelResult = result;
                TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
                param.signature = call.argument("signature");
                param.videoPath = call.argument("videoPath");
                // The Dart "title" argument becomes the upload file name.
                param.fileName = call.argument("title");
                param.coverPath = call.argument("coverPath");
                int ret = getUploadClient().publishVideo(param);
                // A nonzero code means the publish did not start, so the call is answered with
                // null right away.
                if (ret != 0) {
                    ToastUtils.showShort("发布失败，错误码：" + ret);
                    channelResult.success(null);
                }
            }
            break;
            default: {

            }
            break;
        }
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
        Map<String, Object> data = getMethodMap(METHOD_PROGRESS);
        // Fraction done as a double: 512 of 2048 bytes gives 0.25; a zero total gives NaN or
        // Infinity rather than throwing.
        data.put("value", (double) uploadBytes / totalBytes);
        sendEventToStream(data);
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        Log.d(TAG, "onPublishComplete videoId=" + result.videoId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Success returns the whole result serialized by Gson as a JSON string; any
                // nonzero retCode toasts descMsg and returns null.
                if (result.retCode == 0) {
                    channelResult.success(new Gson().toJson(result));
                } else {
                    ToastUtils.showShort("发布失败，" + result.descMsg);
                    channelResult.success(null);
                }
            }
        });
    }
}
