/*
 * Runs face verification through the cloud face SDK, using one shared instance reached with I(). A
 * caller first supplies app settings and order data through the inherited init and setOrder, may
 * request a sign with getSign, and then starts the SDK with startFaceAlive or
 * openCloudFaceService. Those methods build the SDK input from the shared fields plus the sign,
 * log in to the SDK and then run verification. The result goes once to the stored
 * FaceIdResultCallback, which is then cleared. Only startFaceAlive and setCallback store that
 * callback; the openCloudFaceService overloads report to whatever is already set.
 */
package co.vallerel.renzheng;

import android.content.Context;
import android.os.Bundle;

import co.vallerel.utils.LogUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

public class FaceIDHelper extends VerificationHelper {

    public interface FaceIdResultCallback {

        void onSucceed(WbFaceVerifyResult wbFaceVerifyResult);

        void onFailed(String errCode, String errMsg);
    }

    private FaceIDHelper() {}

    /**
     * The holder's static field is created once, the first time I() reads it.
     */
    private static class InstanceHolder {

        private static final FaceIDHelper instance = new FaceIDHelper();
    }

    public static FaceIDHelper I() {

        return FaceIDHelper.InstanceHolder.instance;
    }

    /**
     * Shared by every verification on the singleton, so starting a new one before the last
     * finishes replaces the receiver of the earlier result.
     */
    private FaceIdResultCallback callback;

    public void getSign(String userId, SignResultCallback callback) {
        prepared();
        this.userId = userId;

        // Always requests the sign in DATA_MODE_ACT_DESENSE; the AppHandler wrapping callback is
        // the channel through which a result can reach it on the main thread.
        new SignUseCase(new AppHandler(callback)).execute(AppHandler.DATA_MODE_ACT_DESENSE, appId, userId, nonce);
    }

    public void startFaceAlive(Context context,
                               FaceVerifyStatus.Mode mode,
                               String sign,
                               FaceIdResultCallback callback) {

        LogUtils.d("仅活体检测不需要faceId，直接拉起sdk");

        this.callback = callback;
        // Liveness-only checks pass an empty faceId.
        openCloudFaceService(context, mode, sign, "");
    }

    public void openCloudFaceService(Context context, String sign, String faceId) {

        // Defaults to GRADE mode and leaves callback unchanged, so setCallback must come first for
        // a result to be delivered.
        openCloudFaceService(context, FaceVerifyStatus.Mode.GRADE, sign, faceId);
    }

    public void openCloudFaceService(final Context context, FaceVerifyStatus.Mode mode, String sign, String faceId) {

        Bundle bundle = new Bundle();

        // Reads orderNo, appId, openApiAppVersion, nonce, userId and keyLicence from the shared
        // fields, so init, setOrder or getSign must have set them beforehand.
        WbCloudFaceVerifySdk.InputData inputData = new WbCloudFaceVerifySdk.InputData(faceId, orderNo, appId,
                openApiAppVersion, nonce, userId, sign, mode, keyLicence);

        bundle.putSerializable("inputData", inputData);
        bundle.putString("colorMode", "white");
        bundle.putBoolean("videoUpload", false);
        bundle.putBoolean("playVoice", false);

        bundle.putString("compareType", "idCard");

        // 初始化刷脸SDK
        WbCloudFaceVerifySdk.getInstance().initSdk(context, bundle, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {

                // 开始人脸识别
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, new WbCloudFaceVerifyResultListener() {

                    @Override
                    public void onFinish(WbFaceVerifyResult result) {

                        if (result != null) {
                            if (result.isSuccess()) {

                                LogUtils.d("刷脸成功! Sign=" + result.getSign() + "; liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity()
                                        + "userImageString=" + result.getUserImageString());

                                callbackSucceed(result);
                            } else {

                                // A failed result is reported with the SDK error's code and
                                // description, or with empty strings when no error object comes
                                // back.
                                WbFaceError error = result.getError();

                                if (error != null) {

                                    callbackFailed(error.getCode(), error.getDesc());
                                } else {
                                    LogUtils.d("sdk返回error为空！");

                                    callbackFailed("", "");
                                }
                            }
                        } else {
                            LogUtils.e("sdk返回结果为空！");

                            callbackFailed("",  "刷脸失败，请重试");
                        }

                        // After every finish, success or not, userId becomes a fixed prefix plus
                        // the current time in milliseconds, and keeps that value until getSign or
                        // setOrder sets it again.
                        userId = "WbFaceVerifyREF" + System.currentTimeMillis();
                        // 释放SDK内存
                        WbCloudFaceVerifySdk.getInstance().release();
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {

                LogUtils.i("onLoginFailed!");

                if (error != null) {

                    LogUtils.d("登录失败！" + "domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc="
                            + error.getDesc() + ";reason=" + error.getReason());

                    callbackFailed(error.getCode(), error.getDesc());
                } else {

                    LogUtils.d("sdk返回error为空！");

                    callbackFailed("", "");
                }
            }
        });

    }

    /**
     * Reports at most once per stored callback: it is cleared after the call, so later results are
     * dropped until a new one is set.
     */
    private void callbackFailed(String errCode, String errMsg) {

        if (callback != null) {

            callback.onFailed(errCode, errMsg);
            callback = null;
        }
    }

    private void callbackSucceed(WbFaceVerifyResult result) {

        if (callback != null) {

            callback.onSucceed(result);
            callback = null;
        }

    }

    public void setCallback(FaceIdResultCallback callback) {
        this.callback = callback;
    }
}
