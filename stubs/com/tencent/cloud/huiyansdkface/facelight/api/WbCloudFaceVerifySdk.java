// Stand-in for the Tencent face verification SDK (a licensed service; not served): login checks the order fields
// and then the licence that InputData carries. The licence check stays in force and refuses
// every key, so login always fails with its error, on the main thread; verification without a
// login ends in that error too.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loggedIn;

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }

    /**
     * The context and verifyMode are ignored and nothing is sent over the network. Each call
     * clears loggedIn, and no branch sets it again, so onLoginSuccess is never called, unlike the
     * SDK, which can log in.
     */
    public void initSdk(Context context, Bundle bundle, final WbCloudFaceVerifyLoginListener listener) {
        loggedIn = false;
        InputData input = bundle == null ? null : (InputData) bundle.getSerializable("inputData");
        final WbFaceError error;
        if (input == null) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11000", "传入参数为空", "inputData is null");
        } else if (TextUtils.isEmpty(input.openApiAppId) || TextUtils.isEmpty(input.agreementNo) || TextUtils.isEmpty(input.openApiNonce)
                || TextUtils.isEmpty(input.openApiUserId) || TextUtils.isEmpty(input.openApiSign)) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11001", "传入参数有误", "appId, orderNo, nonce, userId and sign are required");
        } else if (TextUtils.isEmpty(input.keyLicence)) {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11002", "传入keyLicence为空", "keyLicence is empty");
        } else {
            error = new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11003", "传入keyLicence不可用", "the licence was refused");
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFailed(error);
            }
        });
    }

    /**
     * When not logged in, the failure is posted to the main thread. In any other case this stub
     * posts nothing and opens no page, where the SDK starts its verification.
     */
    public void startWbFaceVerifySdk(Context context, final WbCloudFaceVerifyResultListener listener) {
        if (!loggedIn) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish(new WbFaceVerifyResult(false,
                            new WbFaceError(WbFaceError.WBFaceErrorDomainParams, "11004", "未登录", "initSdk did not log in")));
                }
            });
        }
    }

    public void release() {
        loggedIn = false;
    }
}
