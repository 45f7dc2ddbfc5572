/*
 * Lets Dart drive a floating video window hosted by FloatWindowService. Attaching to an activity
 * builds the ServiceConnection; m_init parses the FloatBean from JSON and binds the service, and
 * the connection callback then sets up the window and starts playback. Play, pause and the state
 * queries go through the LocalBinder, which is null until the service connects, so before then
 * they do nothing or report false. Taps on the window go back to Dart as onFullScreenClick and
 * onCloseClick. m_init binds only after onAttachedToActivity, since binding needs the connection
 * it creates.
 */
package co.vallerel.plugins.floatwindow;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;

import co.vallerel.utils.LogUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

//悬浮窗插件
public class FloatWindowPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    private MethodChannel channel;
    static final String METHOD_CHANNEL_NAME = "co.vallerel/flutter_float_window";
    static final String METHOD_PLAY = "m_play";
    static final String METHOD_PAUSE = "m_pause";
    static final String METHOD_INIT = "m_init";
    static final String METHOD_ISSHOWING = "m_isShowing";
    static final String METHOD_ISPLAYING = "m_isPlaying";
    static final String METHOD_CAN_OVERLAYS = "m_canDrawOverlays";
    static final String METHOD_REQ_OVERLAYS = "m_reqDrawOverlays";
    static final String METHOD_OPEN_PERMISSION = "m_open_permission";
    static final String METHOD_ISSCREENON = "m_isScreenOn";
    static final String METHOD_DESTROY = "m_destroy";

    /**
     * Set when the service connects and cleared on disconnect; the play, pause, query and hide
     * helpers check it for null.
     */
    private FloatWindowService.LocalBinder mBinder;
    /**
     * Non-null once bound; bindFloatWindowService uses it to choose between binding and just
     * restarting playback.
     */
    private FloatWindowService boundService = null;
    ServiceConnection serviceConnection = null;
    private Context context;
    private Activity activity;
    static final String TAG = "FloatWindowPlugin";
    private FloatBean floatBean; //悬浮窗播放的数据信息
    /**
     * Stops a second tap from registering another foreground listener while a launch from the
     * background is pending.
     */
    private boolean isBackgroundLaunching = false; //是否在后台启动

    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        context = binding.getApplicationContext();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        if (boundService != null) {
            // The window is torn down through the binder before unbinding, while the service is
            // still reachable.
            hideFloatWindow();
            context.unbindService(serviceConnection);
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        activity = binding.getActivity();
        // Only creates the connection object; the service is not bound until m_init.
        initService(activity);
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {

    }

    @Override
    public void onDetachedFromActivity() {

    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Most branches reply at once; m_reqDrawOverlays replies later from the permission
        // callback.
        switch (call.method) {
            case METHOD_INIT: {
                // Arguments must be a JSON string; the bean is stored before binding so the
                // connection callback can play it.
                floatBean = new Gson().fromJson((String) call.arguments(), FloatBean.class);
                bindFloatWindowService();
                // Answers before the service connects, so playback may not have started yet.
                result.success(null);
            }
            break;
            case METHOD_DESTROY: {
                // Removes the window but leaves the service bound.
                hideFloatWindow();
                result.success(null);
            }
            break;
            case METHOD_PLAY: {
                play();
                result.success(null);
            }
            break;
            case METHOD_PAUSE: {
                pause();
                result.success(null);
            }
            break;
            case METHOD_ISSHOWING: {
                result.success(isShowing());
            }
            break;
            case METHOD_ISPLAYING: {
                result.success(isPlaying());
            }
            break;
            case METHOD_CAN_OVERLAYS: {
                result.success(PermissionUtils.isGrantedDrawOverlays());
            }
            break;
            case METHOD_REQ_OVERLAYS: {
                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        result.success(true);
                    }

                    @Override
                    public void onDenied() {
                        result.success(false);
                    }
                });
            }
            break;
            case METHOD_OPEN_PERMISSION: {
                startOverlayPermissionActivity();
                // Replies at once; Dart learns nothing here about whether permission was granted.
                result.success(null);
            }
            break;
            case METHOD_ISSCREENON: {
                PowerManager pw = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                result.success(pw.isInteractive());
            }
            break;
            default: {
                result.notImplemented();
            }
        }
    }

    /**
     * Opens the overlay-permission screen for this package, falling back to the app details screen
     * when no activity handles that intent; needs an attached activity.
     */
    private void startOverlayPermissionActivity() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));
        if (!IntentUtils.isIntentAvailable(intent)) {
            launchAppDetailsSettings();
            return;
        }
        activity.startActivity(intent);
    }

    private void launchAppDetailsSettings() {
        // The true flag asks for a new-task intent, needed because it is started from the
        // application context; if nothing handles it, nothing happens.
        final Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(Utils.getApp().getPackageName(), true);
        if (!IntentUtils.isIntentAvailable(intent)) {
            return;
        }
        Utils.getApp().startActivity(intent);
    }

    private void initService(Activity a) {
        // The callbacks capture the activity for initFloatWindow and run on the main thread.
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                if (service != null) {
                    FloatWindowService.LocalBinder binder = (FloatWindowService.LocalBinder) service;
                    boundService = binder.getService();
                    FloatWindowPlugin.this.mBinder = binder;
                    initFloatWindow(a);
                    // startPlay still returns early if the stored bean has no URL.
                    startPlay();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                LogUtils.e(TAG, "onServiceDisconnected");
                // The binder is cleared after hiding so later calls become no-ops and the next
                // m_init binds again.
                hideFloatWindow();
                boundService = null;
                mBinder = null;
            }
        };
    }

    private void initFloatWindow(Activity activity) {
        mBinder.initFloatWindow(activity);
        mBinder.getService().setOnClickListener(new FloatWindowService.OnClickListener() {
            @Override
            public void onFullScreenClick() {
                // In the foreground a tap just hides the window; in the background the app is
                // launched and the window hides only once it reaches the foreground, through a
                // one-shot listener that unregisters itself.
                if (AppUtils.isAppForeground()) {
                    hideFloatWindow();
                } else {
                    if (isBackgroundLaunching) return;
                    AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
                        @Override
                        public void onForeground(Activity activity) {
                            isBackgroundLaunching = false;
                            AppUtils.unregisterAppStatusChangedListener(this);
                            hideFloatWindow();
                        }

                        @Override
                        public void onBackground(Activity activity) {

                        }
                    });
                    AppUtils.launchApp(context.getPackageName());
                    isBackgroundLaunching = true;
                }
                // Either way, the current video position is saved into the bean and the whole bean
                // goes to Dart as JSON.
                floatBean.setTime(mBinder.getVideoPosition());
                channel.invokeMethod("onFullScreenClick", floatBean.getJson());
            }

            @Override
            public void onCloseClick() {
                channel.invokeMethod("onCloseClick", null);
            }
        });
    }

    private void startPlay() {
        // Needs a bound binder, a bean and a URL. Live streams always start at 0; others resume
        // from a positive saved time, e.g. time 30000 and not live starts at 30000, while time
        // 30000 and live starts at 0.
        if (mBinder == null || floatBean == null || floatBean.getUrl() == null) {
            return;
        }
        long time = 0;
        if (floatBean.getTime() > 0 && !floatBean.isLive()) {
            time = floatBean.getTime();
        }
        mBinder.startPlay(floatBean.getUrl(), floatBean.isLive(), time);
    }

    private boolean isShowing() {
        return mBinder != null && mBinder.isShowing();
    }

    private boolean isPlaying() {
        return mBinder != null && mBinder.isPlaying();
    }

    private void play() {
        if (mBinder == null) return;
        mBinder.resumePlay();
    }

    private void pause() {
        if (mBinder == null) return;
        mBinder.pausePlay();
    }

    private void hideFloatWindow() {
        // Calls destroy before removeFloatWindow; a null binder makes this a no-op.
        if (mBinder != null) {
            mBinder.destroy();
            mBinder.removeFloatWindow();
        }
    }

    private void bindFloatWindowService() {
        // No-op before an activity is attached. The first call binds with BIND_AUTO_CREATE,
        // creating the service if needed; once bound, later m_init calls just replay with the new
        // bean.
        if (serviceConnection != null) {
            if (boundService == null) {
                Intent bindIntent = new Intent(context, FloatWindowService.class);
                context.bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            } else {
                startPlay();
            }
        }
    }
}
