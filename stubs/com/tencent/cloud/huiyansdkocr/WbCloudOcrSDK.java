// Stand-in for the Tencent OCR SDK (a licensed service; not served): login checks the order fields
// and then the licence, which InputData does not carry. The licence check stays in force and
// refuses every key, so login always fails with its error, on the main thread; a scan without a
// login ends in that error too.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

public class WbCloudOcrSDK {
    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loggedIn;

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal,
        WBOCRSDKTypeFrontSide,
        WBOCRSDKTypeBackSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String errorCode, String errorMsg, Parcelable result);
    }

    public static class InputData implements Serializable {
        public final String orderNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;

        public InputData(String orderNo, String openApiAppId, String openApiAppVersion, String openApiNonce, String openApiUserId,
                         String openApiSign) {
            this.orderNo = orderNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
        }

        @Override
        public String toString() {
            return "InputData{orderNo=" + orderNo + ", appId=" + openApiAppId + ", version=" + openApiAppVersion
                    + ", nonce=" + openApiNonce + ", userId=" + openApiUserId + "}";
        }
    }

    /**
     * The context and mode are ignored and no request is made. onLoginSuccess is never called, so
     * loggedIn stays false.
     */
    public void init(Context context, WBOCRTYPEMODE mode, Bundle bundle, final OcrLoginListener listener) {
        loggedIn = false;
        InputData input = bundle == null ? null : (InputData) bundle.getSerializable("inputData");
        final String code;
        final String message;
        if (input == null || TextUtils.isEmpty(input.orderNo) || TextUtils.isEmpty(input.openApiAppId)
                || TextUtils.isEmpty(input.openApiNonce) || TextUtils.isEmpty(input.openApiUserId) || TextUtils.isEmpty(input.openApiSign)) {
            code = "-20000";
            message = "传入参数有误";
        } else {
            code = "-20001";
            message = "licence校验失败";
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(code, message);
            }
        });
    }

    /**
     * Posts "-20002" when not logged in. In any other case it does nothing and starts no scan
     * page, unlike the SDK.
     */
    public void startActivityForOcr(Context context, final IDCardScanResultListener listener) {
        if (!loggedIn) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish("-20002", "未登录", null);
                }
            });
        }
    }
}
