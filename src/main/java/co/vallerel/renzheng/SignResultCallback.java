/*
 * Receives a sign and its mode on success, or an error code and message.
 */
package co.vallerel.renzheng;

public interface SignResultCallback {

    void onSucceed(String sign, String appType);
    void onFailed(int errCode, String errMsg);
}
