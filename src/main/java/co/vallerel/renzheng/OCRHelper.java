/*
 * Runs ID card recognition through the cloud OCR SDK, using one shared instance reached with I().
 * Its mode is fixed at DATA_MODE_OCR when the instance is built, and getSign requests a sign in
 * that mode. startOcr then builds the SDK input from the fields set by init, setOrder or getSign
 * plus the sign, adds display settings, logs in to the SDK and, on success, opens the scan screen.
 * The callback is passed per call and never stored, so each startOcr reports to its own callback.
 */
package co.vallerel.renzheng;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import co.vallerel.utils.LogUtils;

import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK;
import com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig;

public class OCRHelper extends VerificationHelper {

    public interface OCRResultCallback {
        void onSucceed(Parcelable ocrResultData);
        void onFailed(String errCode, String errMsg);
    }

    private String appType;

    private OCRHelper() {
        this.appType = AppHandler.DATA_MODE_OCR;
    }

    private static class InstanceHolder {

        private static final OCRHelper instance = new OCRHelper();
    }

    public static OCRHelper I() {

        return InstanceHolder.instance;
    }

    /**
     * Sets userId after prepared() and sends the fixed appType with appId, userId and nonce; the
     * AppHandler wrapping callback relays any result on the main thread.
     */
    public void getSign(String userId, SignResultCallback callback) {
        prepared();
        this.userId = userId;

        new SignUseCase(new AppHandler(callback)).execute(appType, appId, userId, nonce);
    }

    public void startOcr(final Context context, String sign, final OCRResultCallback callback) {
        Bundle bundle = new Bundle();

        WbCloudOcrSDK.InputData inputData = new WbCloudOcrSDK.InputData(orderNo, appId, openApiAppVersion,
                nonce, userId, sign);
        System.out.print("--------------------"+inputData.toString());
        bundle.putSerializable("inputData", inputData);

        bundle.putString("title_bar_color", "#ffffff");// 标题颜色设置

        bundle.putString("title_bar_content", "居民身份证识别");// 标题内容

        bundle.putString("water_mask_text", "仅供本次业务使用");// 底部水印文字

        bundle.putLong("scan_time", 20 * 1000);

        bundle.putString("ocr_flag",
                "1");

        // Enables the OCR SDK's logging before init runs.
        WbCloudOcrConfig.getInstance().setEnableLog(true);

        // 初始化OcrSDK
        WbCloudOcrSDK.getInstance().init(context,
                WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeNormal, bundle, new WbCloudOcrSDK.OcrLoginListener() {

                    @Override
                    public void onLoginSuccess() {
                        // 登录成功后回调

                        // 启动识别
                        WbCloudOcrSDK.getInstance().startActivityForOcr(
                                context, new WbCloudOcrSDK.IDCardScanResultListener() {
                                    @Override
                                    public void onFinish(String error,
                                                         String errMsg, Parcelable ocrResultData) {

                                        // Success is decided by whether result data came back, not
                                        // by the error values; when data is present, error and
                                        // errMsg are ignored.
                                        if (ocrResultData != null) {

                                            if (callback != null) {
                                                callback.onSucceed(ocrResultData);
                                            }
                                        } else {
                                            if (callback != null) {
                                                callback.onFailed(error, errMsg);
                                            }
                                        }
                                    }
                                });
                    }

                    // A login failure never opens the scan screen; it is logged and reported with
                    // the SDK's code and message.
                    @Override
                    public void onLoginFailed(String errCode, String errMsg) {
                        LogUtils.e("识别失败： " + errCode + " " + errMsg);
                        if (callback != null) {
                            callback.onFailed(errCode, errMsg);
                        }
                    }
                });

    }
}
