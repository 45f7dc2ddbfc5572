/*
 * Collects static helpers that each stand alone. They open Flutter screens in FlutterViewActivity,
 * read this package's version data and turn a file into Base64 text. Others recolor text views,
 * hand off to Alipay or the app store, send a like request and build share parameters. Each call
 * works from its own arguments, and the only shared data is the public DATAADAPTERS queue.
 */
package co.vallerel.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import co.vallerel.BuildConfig;
import co.vallerel.R;
import co.vallerel.activity.FlutterViewActivity;
import co.vallerel.base.ActionCallBack;
import co.vallerel.bean.BaseBean;
import co.vallerel.net.NetWorkFactory_2;
import co.vallerel.net.RequestService;
import co.vallerel.view.LRTextView;

import io.flutter.embedding.android.FlutterActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.xutils.common.Callback;

/**
 * 管理器模板类
 */
public class OperationManagementTools {

    /**通知登录*/
    public static void noticeLogin(Context context) {
        // Each call builds an intent that starts a new Flutter engine at the "/login" route.
        context.startActivity(new FlutterActivity.NewEngineIntentBuilder(FlutterViewActivity.class).initialRoute("/login").build(context));
    }

    /**启动到用户页面*/
    public static void launchUserHome(Context context, String userId) {
        // The user id is appended raw after "?" with no parameter name or encoding, so id 42 gives
        // the route "/userHomePage?42".
        context.startActivity(new FlutterActivity.NewEngineIntentBuilder(FlutterViewActivity.class).initialRoute("/userHomePage?"+userId).build(context));
    }

    private static String appVersionName;

    /**获取app版本号*/
    public static String getAppVersionName(Context context) {
            // Returns an empty string when the package lookup fails.
            String versionName = "";
            try {
                // ---get the package info---
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = pi.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        return versionName;
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);


            // Reads the int versionCode field; 0 is returned if the lookup fails.
            versionCode = pi.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String encodeBase64File(String path) {
        File file = new File(path);
        byte[] buffer = null;
        try {
            FileInputStream inputFile = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int, and a single read call is made
            // into it.
            buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A file that could not be read gives null.
        if (buffer == null) {
            return null;
        }
        // Base64.DEFAULT wraps its output into lines, so the text for longer files contains line
        // breaks.
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

    /*判断文件是否存在*/
    public static boolean judgeFile(String path) {
        try {
            // A null path makes the File constructor throw, and the catch turns that into false.
            return new File(path).exists();
        } catch (Exception e) {
        }

        return false;
    }

    public static void changeClickColor(Context context, boolean isClick, LRTextView... textView) {
        // A true isClick picks color_666666, otherwise text_111111; every view passed gets the
        // same color, and passing no views does nothing.
        for (int i = 0; i < textView.length; i++) {
            if (isClick) textView[i].setTextColor(ContextCompat.getColor(context,R.color.color_666666));
            else textView[i].setTextColor(ContextCompat.getColor(context,R.color.text_111111));
        }
    }

    public static void launchAlipay(Context context, String appId) {
        Intent intent = new Intent();
        // The appId goes straight into an alipays: URI; when no installed app handles it,
        // startActivity throws and the error is only printed.
        intent.setData(Uri.parse("alipays://platformapi/startapp?appId=" + appId));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**点赞*/
    public static void clickLike(Context context, String contentId, String publishDate, String commentId, ActionCallBack callBack) {
        // Passes the request result on to ActionCallBack. A response code of 200 calls onSuccess
        // with the server message, and any other code calls onFailed with that message. A network
        // failure or a cancellation calls onFailed with the exception's message.
        NetWorkFactory_2.sendClickLike(context, contentId, publishDate, commentId, new RequestService.ObjectCallBack<String>() {
            @Override
            public boolean onObjectCache(BaseBean<String> baseBean) {
                return false;
            }

            @Override
            public void onWin(BaseBean<String> baseBean) {
                if (baseBean.getCode() == 200) {
                    callBack.onSuccess(baseBean.getMsg());
                } else callBack.onFailed(baseBean.getMsg());
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                callBack.onFailed(throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
                callBack.onFailed(e.getMessage());
            }

            @Override
            public void onDone() {

            }
        });
    }

    /**分享*/
    public static Platform.ShareParams getShareParams(String title, String url, String titleUrl,
                                                      String text, String site, String imagePath) {
        // Copies the arguments one to one into ShareSDK parameters; imagePath is passed as the
        // image URL.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setUrl(url);
        sp.setTitleUrl(titleUrl);
        sp.setText(text);
        sp.setSiteUrl(site);
        sp.setImageUrl(imagePath);
        return sp;
    }

    /**
     * Public static queue of adapters that any class can add to or drain; ConcurrentLinkedQueue
     * lets several threads add and poll without external locking.
     */
    public static ConcurrentLinkedQueue<RecyclerView.Adapter> DATAADAPTERS = new ConcurrentLinkedQueue<>();

    public static boolean toMarket(Context mContext) {
        // Points the store at this app's own id from BuildConfig. NEW_TASK lets a non-activity
        // context start the store, and true means only that startActivity did not throw.
        Uri uri = Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
