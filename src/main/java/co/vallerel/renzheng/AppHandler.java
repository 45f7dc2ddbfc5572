/*
 * Carries the outcome of a sign request from whatever thread reports it to a SignResultCallback on
 * the main thread. sendSignSuccess and sendSignError each pack their values into a Message tagged
 * WHAT_SIGN, with arg1 marking success or failure and a Bundle holding the data. The handler
 * unpacks that message on the main looper and calls onSucceed or onFailed. The callback field is
 * read only when the message is handled, so a setCallback before delivery redirects the result,
 * and a null callback drops it.
 */
package co.vallerel.renzheng;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import co.vallerel.utils.LogUtils;

public class AppHandler {

    public static final int ERROR_DATA = -100;

    private static final int WHAT_SIGN = 1;

    private static final int ARG1_SUCCESS = 1;
    private static final int ARG1_FAILED = 2;

    /**
     * Mode strings passed as the sign request's mode; FaceIDHelper uses DATA_MODE_ACT_DESENSE and
     * OCRHelper uses DATA_MODE_OCR.
     */
    public static final String DATA_MODE_REFLECT_DESENSE = "data_mode_reflect_desense";
    public static final String DATA_MODE_ACT_DESENSE = "data_mode_act_desense";
    public static final String DATA_MODE_OCR = "data_mode_ocr";
    public static final String DATA_MODE_SIMPLE_OCR = "data_mode_simple_ocr";

    private static final String DATA_SIGN = "data_sign";
    private static final String DATA_MODE = "data_mode";
    private static final String DATA_CODE = "data_code";
    private static final String DATA_MSG = "data_msg";

    private SignResultCallback callback;

    public AppHandler(SignResultCallback callback) {
        this.callback = callback;
    }

    public SignResultCallback getCallback() {
        return callback;
    }

    public void setCallback(SignResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Bound to the main looper, so handleMessage runs on the main thread no matter which thread
     * sent the message.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what == WHAT_SIGN) {

                // Any arg1 other than ARG1_SUCCESS falls to the failure branch.
                if (msg.arg1 == ARG1_SUCCESS) {
                    String sign = msg.getData().getString(DATA_SIGN);
                    String mode = msg.getData().getString(DATA_MODE);

                    if (callback != null) {
                        callback.onSucceed(sign, mode);
                    }
                } else {

                    // A missing code reads as 0 from the Bundle, and the failure is logged even
                    // when no callback is set.
                    int errCode = msg.getData().getInt(DATA_CODE);
                    String errMsg = msg.getData().getString(DATA_MSG);

                    LogUtils.e(AppHandler.class.getSimpleName(), "请求失败:[" + errCode + "]," + errMsg);

                    if (callback != null) {
                        callback.onFailed(errCode, errMsg);
                    }
                }
            }
        }
    };

    public void sendSignError(int errCode, String errMsg) {
        Message msg = new Message();
        msg.what = WHAT_SIGN;
        msg.arg1 = ARG1_FAILED;

        Bundle bundle = new Bundle();
        bundle.putInt(DATA_CODE, errCode);
        bundle.putString(DATA_MSG, errMsg);

        msg.setData(bundle);

        handler.sendMessage(msg);
    }

    /**
     * The argument order differs from the callback's: appType comes first here, but onSucceed
     * receives the sign first and the mode second.
     */
    public void sendSignSuccess(String appType, String sign) {
        Message msg = new Message();
        msg.what = WHAT_SIGN;
        msg.arg1 = ARG1_SUCCESS;

        Bundle bundle = new Bundle();
        bundle.putString(DATA_SIGN, sign);
        bundle.putString(DATA_MODE, appType);

        msg.setData(bundle);

        handler.sendMessage(msg);
    }
}
