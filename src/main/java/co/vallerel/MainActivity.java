/*
 * Hosts the Flutter UI and answers its platform-channel calls for file picking, saving to the
 * gallery, update checks, APK download and install, and one-tap phone-number login. Deep-link
 * intents from onCreate and onNewIntent pass through parsePush to ToFlutterPlugins, with a delay
 * on first launch. For updates, checkVersion or upgradeFromFlutter starts LoadingService.updateApk
 * into apkPath; progress comes back as ApkDownloadEvent over EventBus and drives the download
 * dialog, and a finished download leads to judgeVersion_8 and then installApk. For login,
 * loginSdkInit builds a token listener around the caller's MethodChannel.Result, and onMethodCall
 * then either checks the environment or opens the auth page, leaving the listener to answer that
 * Result later.
 */
package co.vallerel;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.vallerel.adapter.BaseRecycleViewAdapter;
import co.vallerel.adapter.BaseViewHolder;
import co.vallerel.base.AppConstants;
import co.vallerel.base.BaseApplication;
import co.vallerel.base.BaseFlutterActivity;
import co.vallerel.base.LoadingService;
import co.vallerel.bean.VersionBean;
import co.vallerel.event.ApkDownloadEvent;
import co.vallerel.login.BaseUIConfig;
import co.vallerel.login.LoginResult;
import co.vallerel.net.NetWorkFactory_2;
import co.vallerel.plugins.ToFlutterPlugins;
import co.vallerel.txvod.impl.TVCNetWorkStateReceiver;
import co.vallerel.utils.ImageGallerySaverUtils;
import co.vallerel.utils.LogUtils;
import co.vallerel.utils.MethodBean;
import co.vallerel.utils.OperationManagementTools;
import co.vallerel.utils.SharePreUtil;
import co.vallerel.utils.file_picker.CustomFilePickerDelegate;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;

/**
 * Handles MethodChannel calls itself; any method name not matched in its switch falls through to
 * BaseFlutterActivity.onMethodCall.
 */
public class MainActivity extends BaseFlutterActivity implements MethodChannel.MethodCallHandler {
    /**
     * Created in onCreate after the task-root check, so it is null in an instance that finished
     * early; picker activity results and permission results are forwarded to it.
     */
    CustomFilePickerDelegate delegate;
    /**
     * Both codes are routed to delegate in onActivityResult, and 506 is taken by
     * INSTALL_PACKAGES_REQUEST_CODE, so a new request code must avoid all three.
     */
    public final static int REQUEST_CODE = 507;
    public final static int REQUESTPERMISSION_CODE = 508;

    //一键登录
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * Replaced on every loginSdkInit call so that it captures that call's Result and accelerate
     * flag; it is also handed to mUIConfig.
     */
    private TokenResultListener mTokenResultListener;
    /**
     * Set only on the non-accelerated oneKeyLogin path and reused until the next such call; null
     * before that.
     */
    private BaseUIConfig mUIConfig;

    @Override
    protected void onNewIntent(Intent intent) {
        // A running instance receives links here, including the ones onCreate re-sends with
        // CLEAR_TOP|SINGLE_TOP, so they are forwarded without the first-launch delay.
        super.onNewIntent(intent);
        parsePush(intent, false);
    }

    private void parsePush(Intent intent, boolean isfirst) {
        Uri data = intent.getData();
        if (data != null) {
            if (!TextUtils.isEmpty(data.getQueryParameter("act"))) {
                final Map<String, String> paramMap = new HashMap<>();
                // A key repeated in the query appears once in this set, and getQueryParameter
                // returns only its first value, so later values of that key are dropped.
                Set<String> query = data.getQueryParameterNames();
                for (String key : query) {
                    String value = data.getQueryParameter(key);
                    if (!TextUtils.isEmpty(value)) {
                        // getQueryParameter has already decoded the value.
                        paramMap.put(key, value);
                    }
                }
                if (isfirst) {
                    // new Handler() binds to the calling thread's Looper, which is the main thread
                    // here because parsePush is reached from onCreate.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToFlutterPlugins.push(paramMap);
                        }
                    }, 2000);
                } else {
                    ToFlutterPlugins.push(paramMap);
                }
            } else {
                if (isfirst) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToFlutterPlugins.uriOpen(data);
                        }
                    }, 2000);
                } else {
                    ToFlutterPlugins.uriOpen(data);
                }

            }
        }
    }

    /**
     * Non-null once registerNetReceiver has run; the null check there stops a second registration
     * of the same receiver.
     */
    private TVCNetWorkStateReceiver mNetWorkStateReceiver;

    private void registerNetReceiver() {
        if (null == mNetWorkStateReceiver) {
            mNetWorkStateReceiver = new TVCNetWorkStateReceiver();
            // Listens for connectivity broadcasts for as long as the activity lives; onDestroy
            // removes it.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetWorkStateReceiver, filter);
        }
    }

    private void unRegisterNetReceiver() {
        // The null check covers an instance that returned from onCreate before registering.
        if (mNetWorkStateReceiver != null)
            unregisterReceiver(mNetWorkStateReceiver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the task-root check, so it also runs for an instance that finishes at once
        // below.
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", BuildConfig.CHANNEL);
        // When other activities lie below this one in the task, this instance finishes itself. A
        // plain launcher tap (ACTION_MAIN with LAUNCHER category) only brings the existing task
        // forward. Any other intent is re-sent to MainActivity with CLEAR_TOP|SINGLE_TOP and the
        // same data, so an existing instance gets it through onNewIntent.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                finish();
                if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER) || !Intent.ACTION_MAIN.equals(action)) {
                    Intent mainIntent;
                    mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.setData(intent.getData());
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(mainIntent);
                }
                // Returning here skips the delegate, EventBus and receiver setup below; if
                // getIntent returned null, setup still runs in this non-root instance.
                return;
            }
        }
        delegate = new CustomFilePickerDelegate(this);
        // Passing true delays the forwarding by 2 seconds on this first delivery.
        parsePush(getIntent(), true);
        EventBus.getDefault().register(this);
        // Both download paths write the APK to this path and installApk reads it from there, so
        // these three must agree.
        apkPath = AppConstants.CATCH_DIR + "xqm.apk";

        registerNetReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unRegisterNetReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the resume to the login UI config once a non-accelerated login has created it.
        if (null != mUIConfig) {
            mUIConfig.onResume();
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "dir":
                MethodResultWrapper resultWrapper = new MethodResultWrapper(result);
                // resolveType("dir") returns "dir", and the wrapper posts the picker's reply onto
                // the main looper whatever thread produces it.
                delegate.startFileExplorer(resolveType(call.method), false, false, null, resultWrapper);
                break;
            case "checkPermission":
                // Answers Flutter with an empty string at once, without waiting for the user's
                // permission choice.
                checkPermission();
                result.success("");
                break;
            case "saveImageToGallery":
                // All three arguments are required: a missing quality fails when the Integer is
                // unboxed, and a missing imageBytes fails at .length.
                final byte[] imageBytes = call.argument("imageBytes");
                int quality = call.argument("quality");
                String name = call.argument("name");
                result.success(ImageGallerySaverUtils.saveImageToGallery(getContext(), BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length), quality, name));
                break;
            case "saveFileToGallery":
                final String file = call.argument("file");
                String filePathName = call.argument("name");
                result.success(ImageGallerySaverUtils.saveFileToGallery(getContext(), file, filePathName));
                break;
            case "checkUpdate":
                checkVersion();
                result.success("");
                break;
            case "initSDK":
                // Returns as soon as initSDK returns.
                BaseApplication.getInstance().initSDK();
                result.success("");
                break;
            case "installUpdate":
                // call.arguments() is expected to be the download URL string; an empty or null URL
                // starts nothing, but Flutter still gets "".
                upgradeFromFlutter(call.arguments());
                result.success("");
                break;
            case "oneKeyLogin": {
                final String secret = call.argument("secret");
                final String service = call.argument("service");
                final String privacy = call.argument("privacy");
                final boolean accelerate;
                // accelerate is optional and defaults to false when the argument is absent.
                if(call.hasArgument("accelerate")){
                    accelerate = call.argument("accelerate");
                }else{
                    accelerate = false;
                }

                // Must come before the branches below, because it creates mPhoneNumberAuthHelper
                // and installs the listener that later answers result; result is not answered in
                // this method.
                loginSdkInit(secret, result, accelerate);

                // The accelerated path only calls checkEnvAvailable(2); the listener's 600024
                // branch then calls accelerateLoginPage, which answers Flutter.
                if(accelerate){
                    //开启加速
                    mPhoneNumberAuthHelper.checkEnvAvailable(2);
                }else {
                    // A new config is built on every call. The false flag set below is switched to
                    // true by the listener's 600001 branch and copied into CODE_ERROR replies.
                    mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper);
                    mUIConfig.setUrl(service, privacy);
                    mUIConfig.setListener(mTokenResultListener);
                    mUIConfig.configAuthPage();
                    //启动授权页
                    mUIConfig.setAuthPage(false);
                    // Opens the login page with a 5000 ms timeout; the outcome arrives in
                    // mTokenResultListener.
                    mPhoneNumberAuthHelper.getLoginToken(this, 5000);
                }
                break;
            }
            default:
                super.onMethodCall(call, result);
                break;
        }
    }

    private static String resolveType(String type) {
        switch (type) {
            case "image":
                return "image/*";
            case "video":
                return "video/*";
            case "media":
                return "image/*,video/*";
            case "dir":
                return "dir";
            case "audio":
                return "audio/*";
            case "any":
            case "custom":
                return "*/*";
            default:
                return null;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // INSTALL_PACKAGES_REQUEST_CODE returns from the unknown-sources settings screen, and
        // judgeVersion_8 checks the permission again; if it is still not granted, that screen
        // opens again.
        switch (requestCode) {
            case REQUEST_CODE:
            case REQUESTPERMISSION_CODE:
                delegate.onActivityResult(requestCode, resultCode, data);
                break;
            case INSTALL_PACKAGES_REQUEST_CODE:
                judgeVersion_8();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to delegate whatever its request code.
        delegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Wraps a MethodChannel.Result so that success, error and notImplemented are always posted to
     * the main looper, letting the picker reply from any thread.
     */
    private static class MethodResultWrapper implements MethodChannel.Result {
        private final MethodChannel.Result methodResult;
        private final Handler handler;

        MethodResultWrapper(MethodChannel.Result methodResult) {
            this.methodResult = methodResult;
            this.handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void success(final Object result) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            methodResult.success(result);
                        }
                    });
        }

        @Override
        public void error(
                final String errorCode, final String errorMessage, final Object errorDetails) {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            methodResult.error(errorCode, errorMessage, errorDetails);
                        }
                    });
        }

        @Override
        public void notImplemented() {
            handler.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            methodResult.notImplemented();
                        }
                    });
        }
    }


    /**
     * 检测未处理拥有的possion
     */
    private void checkPermission() {
        // A stored flag limits the storage-permission request to one attempt per install. The flag
        // is written before the request, so the prompt is not shown again even if the user leaves
        // it unanswered.
        boolean requestedPermission = new SharePreUtil(this).getValue("requested_permission", false);
        if (requestedPermission) {
            return;
        }
        new SharePreUtil(this).setValue("requested_permission", true);
        PermissionUtils.permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // Denied permissions are only logged.
                        for (String denied : permissionsDenied) {
                            LogUtils.e("    onDenied  " + denied);
                        }
                        if (permissionsDenied.size() > 0) {
                        }
                    }
                }).request();
    }

    private void showPermissionExit() {
        // A dialog that cannot be cancelled; its only button finishes the activity.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("缺少必需的权限，APP无法正常运行")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .create()
                .show();

    }

    private void checkVersion() {
        // Runs only in official builds; in other builds the check does nothing.
        if (BaseApplication.isOfficialVer()) {
            NetWorkFactory_2.checkVersion(getContext(), new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    try {
                        // The String(byte[], String) constructor is what requires the
                        // UnsupportedEncodingException catch below.
                        result = new String(result.getBytes(), "utf-8");

                        if (!TextUtils.isEmpty(result)) {
                            VersionBean data = new Gson().fromJson(result, VersionBean.class);
                            if (data != null && data.getData() != null) {
                                int newCode = data.getData().getCode();
                                // The dialog appears only when the server code is strictly higher:
                                // with VERSION_CODE 12, a server code of 13 shows it, while 12 or
                                // lower does nothing.
                                if (BuildConfig.VERSION_CODE < newCode) {
                                    showVersionDialog(data.getData());
                                }
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failed check is only logged and is not retried.
                    LogUtils.e("index", ex.getMessage());
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                }
            });
        }
    }

    private void showVersionDialog(final VersionBean.DataBean versionBean) {
        // An update with no download URL shows a toast and no dialog, so neither button is ever
        // reachable without a URL.
        if (TextUtils.isEmpty(versionBean.getLoadUrl())) {
            ToastUtils.showShort("apk下载路径出错");
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.myDialog);
        View popView = getLayoutInflater().inflate(R.layout.version_update, null);
        RecyclerView rvContent = popView.findViewById(R.id.recycler_view);
        TextView mLeftTxt = popView.findViewById(R.id.left);
        TextView mRightTxt = popView.findViewById(R.id.right);

        MethodBean.setLayoutSize(popView.findViewById(R.id.bg_top), 0, style.DP_117);
        MethodBean.setLayoutMargin(popView.findViewById(R.id.ll_txt), style.DP_50, style.DP_120, style.DP_50, 0);
        MethodBean.setLayoutSize(popView.findViewById(R.id.ll_btn), 0, style.DP_25 + style.DP_19);
        popView.findViewById(R.id.ll_btn).setPadding(style.DP_15, 0, style.DP_15, style.DP_17);

        MethodBean.setTextViewSize_26(mLeftTxt);
        MethodBean.setTextViewSize_26(mRightTxt);

        String[] updatecontent;
        String result = versionBean.getContent();
        if (TextUtils.isEmpty(result)) {
            result = "修复已知bug，提升稳定性\n优化界面，给你更好的体验";
        }

        // Splits the notes on \n\r, \r\n, \r, \n or <br>, <br/>, <br />, and the loop below drops
        // empty pieces; for example "A\r\n\r\nB<br/>C" becomes [A, B, C].
        updatecontent = result.split("(\\n\\r)|(\\r\\n)|\\r|\\n|<br\\s*/?>");
        List<String> contents = new ArrayList<>();
        for (String s : updatecontent) {
            if (!TextUtils.isEmpty(s)) {
                contents.add(s);
            }
        }

        MethodBean.setRvNoExceptionVertical(rvContent, getContext());
        // Each note line becomes one row with a DP_10 square image and its text.
        rvContent.setAdapter(new BaseRecycleViewAdapter<String>(getContext(), R.layout.item_appupdate, contents) {
            @Override
            public void convert(BaseViewHolder helper, final String item) {
                MethodBean.setLayoutSize(helper.getView(R.id.image), MainActivity.this.style.DP_10, MainActivity.this.style.DP_10);
                TextView tvContent = helper.getView(R.id.tvContent);
                MethodBean.setLayoutMargin(tvContent, MainActivity.this.style.DP_9, 0, 0, 0);
                MethodBean.setTextViewSize_24(tvContent);
                tvContent.setText(item);
            }
        });


        // requestWindowFeature must be called before setContentView below, otherwise Android
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);// 无标题
        mRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Official builds download the APK in the app, showing the progress dialog, which is
        // created once and then reused. Other builds go to the app market.
        mLeftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (BaseApplication.isOfficialVer()) {
                    if (downloadDialog == null) {
                        initDownloadingDialog();
                    }
                    downloadDialog.show();

                    ToastUtils.showShort("开始下载...");
                    FileUtils.createOrExistsDir(AppConstants.CATCH_DIR);

                    // The handle is kept so that the progress dialog's cancel button can stop this
                    // download.
                    mDownloadService = LoadingService.updateApk(versionBean.getLoadUrl(), apkPath);
                } else {
                    OperationManagementTools.toMarket(getContext());
                }
            }
        });
        dialog.setCancelable(true);
        // Back dismisses the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setContentView(popView);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog size comes from style's DP_267 by DP_278, and it is set after setContentView.
        params.width = style.DP_267;
        params.height = style.DP_278;
        dialogWindow.setAttributes(params);
        dialog.show();
    }

    /**
     * 从fluter 启动更新
     */

    private void upgradeFromFlutter(String url) {
        // A null or empty URL is ignored with no feedback; unlike the dialog path, no "开始下载" toast
        // is shown.
        if (!TextUtils.isEmpty(url)) {
            if (downloadDialog == null) {
                initDownloadingDialog();
            }
            downloadDialog.show();
            FileUtils.createOrExistsDir(AppConstants.CATCH_DIR);
            mDownloadService = LoadingService.updateApk(url, apkPath);
        }
    }

    /**
     * Sent with the unknown-sources settings intent and matched in onActivityResult.
     */
    private final int INSTALL_PACKAGES_REQUEST_CODE = 506;
    private TextView mProgressPercent;
    private RelativeLayout rlMainProgress, rlprogress;
    private Callback.Cancelable mDownloadService;
    private Dialog downloadDialog;
    /**
     * Assigned in onCreate and read by the downloader and by installApk.
     */
    private String apkPath;

    /**
     * Builds the progress dialog once; rlMainProgress is the full track, rlprogress is the fill,
     * and mProgressPercent is the label that onApkDownloadEvent resizes and updates.
     */
    private void initDownloadingDialog() {
        downloadDialog = new Dialog(getContext());
        //布局
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View progress = inflater.inflate(R.layout.version_progress, null, false);
        rlprogress = progress.findViewById(R.id.progress);
        rlMainProgress = progress.findViewById(R.id.rlMainProgress);
        mProgressPercent = progress.findViewById(R.id.progress_percent);
        MethodBean.setTextViewSize_16(mProgressPercent);
        downloadDialog.setContentView(progress);
        // The dialog cannot be cancelled, so the cancel image is the only way to close it during a
        // download.
        downloadDialog.setCancelable(false);

        ImageView cancel = progress.findViewById(R.id.cancel_download);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                // The download is cancelled only if it is not already cancelled, and a
                // CancelledException from cancel() is swallowed.
                try {
                    if (mDownloadService != null) {
                        if (!mDownloadService.isCancelled()) {
                            mDownloadService.cancel();
                        }
                    }
                } catch (Callback.CancelledException e) {
                }
            }
        });

        Window window = downloadDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        // The integer division runs first: a WIDTH of 1080 gives 108 × 9 = 972, and 1085 also
        // gives 972.
        params.width = BaseApplication.WIDTH / 10 * 9;
        window.setAttributes(params);
    }


    /**
     * Runs on the main thread. It relies on downloadDialog having been built, which both download
     * paths do before calling updateApk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApkDownloadEvent(ApkDownloadEvent event) {
        if (event == null) return;
        switch (event.getStatus()) {
            case LoadingService.UPDATE_FAILED:
                // A failure closes the dialog and shows a toast; the partial file is left at
                // apkPath.
                downloadDialog.dismiss();
                ToastUtils.showShort("下载出错!");
                break;
            case LoadingService.UPDATE_FINISH:
                downloadDialog.dismiss();
                // A finished download moves on to the install-permission check and then the
                // install.
                judgeVersion_8();
                break;
            case LoadingService.UPDATING_PROGRESS:
                long total = event.getTotal();
                // Progress events with an unknown or zero total are ignored, which also avoids
                // division by zero.
                if (total <= 0) return;
                // For example, 3,000,000 of 12,000,000 bytes gives 25, and with an 800 px track
                // the fill becomes 800 × 25 / 100 = 200 px.
                int percent = (int) (event.getCurrent() / (double) total * 100);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlprogress.getLayoutParams();
                layoutParams.width = rlMainProgress.getWidth() * percent / 100;
                rlprogress.setLayoutParams(layoutParams);

                int percentWidth = MethodBean.getTextWidth(getContext(), mProgressPercent.getText().toString(), style.DP_10);
                // The label text changes only once the fill is wider than the width of the label's
                // current text measured at DP_10.
                if (layoutParams.width > percentWidth) {
                    mProgressPercent.setText(percent + "%");
                }
                break;
        }
    }


    /**
     * On API 26 and up, installing needs the unknown-sources permission. Without it, that settings
     * page opens for this package, and the result comes back to onActivityResult, which calls this
     * method again.
     */
    private void judgeVersion_8() {//判断手机系统版本号
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                installApk();
            } else {
                Uri packageURI = Uri.parse("package:" + getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                startActivityForResult(intent, INSTALL_PACKAGES_REQUEST_CODE);
            }
        } else {
            installApk();
        }
    }

    /**
     * Builds the installer intent for the file at apkPath. API 24 and up use a FileProvider
     * content URI under the "co.vallerel.fileProvider" authority, which must match the provider
     * declared for the app; older versions use a file URI. If FileProvider throws, the error is
     * swallowed and the intent has no data.
     */
    protected void installApk() {
        File apkfile = new File(apkPath);
        Uri uri = null;
        //兼容8.0
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            // API 26 and up use the INSTALL_PACKAGE action in place of ACTION_VIEW.
            intent = new Intent("android.intent.action.INSTALL_PACKAGE");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(getContext(), "co.vallerel.fileProvider", apkfile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } catch (Exception e) {

            }
        } else {
            uri = Uri.fromFile(apkfile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        try {
            startActivity(intent);
            // The activity finishes only when the installer launched; if startActivity throws, the
            // trace is printed and the app stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Creates a new listener on each call, bound to this call's Result and accelerate flag. The
     * helper is created only once, with the first listener, so setAuthListener below swaps in the
     * current one and setAuthSDKInfo applies the new secret each time.
     */
    private void loginSdkInit(final String authInfo, MethodChannel.Result loginChannel, final boolean accelerate) {
        //初始化鉴权监听器
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // On 600000 the listener is detached and the login page closed, and then the
                    // token and request id are returned as CODE_OK.
                    if ("600000".equals(tokenRet.getCode())) {
                        mPhoneNumberAuthHelper.setAuthListener(null);
                        mPhoneNumberAuthHelper.quitLoginPage();
                        loginChannel.success(new Gson().toJson(new LoginResult(LoginResult.CODE_OK, tokenRet.getToken(), tokenRet.getRequestId())));
                    } else if("600024".equals(tokenRet.getCode())){
                        // On 600024 only the accelerated path acts, handing the reply to
                        // accelerateLoginPage; otherwise this result is ignored.
                        if(accelerate){
                            accelerateLoginPage(5000, loginChannel);
                        }
                    } else if ("600001".equals(tokenRet.getCode())) {
                        // On 600001 the auth-page flag is recorded, and a later CODE_ERROR reply
                        // reports it.
                        mUIConfig.setAuthPage(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String ret) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(ret);
                    // Maps 700000 to CODE_CANCEL, 700001 to CODE_SWITCH and 600025 to
                    // CODE_CHECKFAILED, each with the message; any other code becomes CODE_ERROR
                    // with the raw code string and, when mUIConfig exists, its auth-page flag.
                    if ("700000".equals(tokenRet.getCode())) {
                        loginChannel.success(new Gson().toJson(new LoginResult(LoginResult.CODE_CANCEL, tokenRet.getMsg())));
                    } else if ("700001".equals(tokenRet.getCode())) {
                        loginChannel.success(new Gson().toJson(new LoginResult(LoginResult.CODE_SWITCH, tokenRet.getMsg())));
                    } else if ("600025".equals(tokenRet.getCode())) {
                        loginChannel.success(new Gson().toJson(new LoginResult(LoginResult.CODE_CHECKFAILED, tokenRet.getMsg())));
                    } else {
                        LoginResult loginResult = new LoginResult(LoginResult.CODE_ERROR, tokenRet.getMsg());
                        if (mUIConfig != null) loginResult.setAuthPage(mUIConfig.isAuthPage());
                        loginResult.setRetCodeStr(tokenRet.getCode());
                        loginChannel.success(new Gson().toJson(loginResult));
                    }
                    // After any failure, including the mapped ones, the listener is detached and
                    // the page is closed.
                    mPhoneNumberAuthHelper.setAuthListener(null);
                    mPhoneNumberAuthHelper.quitLoginPage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        //初始化鉴权控件
        if (mPhoneNumberAuthHelper == null) {
            // Only the first call passes its listener to getInstance; SDK reporter logging is
            // switched off.
            mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
            mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);
        }
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.setAuthSDKInfo(authInfo);
    }

    /**
     * Answers Flutter with CODE_OK and the string passed to onTokenSuccess, or with CODE_ERROR and
     * the second string passed to onTokenFailed; timeout is in the same unit as the 5000 passed
     * from the 600024 branch.
     */
    public void accelerateLoginPage(int timeout, final MethodChannel.Result loginChannel) {
        mPhoneNumberAuthHelper.accelerateLoginPage(timeout, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                loginChannel.success(new Gson().toJson(new LoginResult(LoginResult.CODE_OK, s)));
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                loginChannel.success(new Gson().toJson(new LoginResult(LoginResult.CODE_ERROR, s1)));
            }

        });
    }

}
