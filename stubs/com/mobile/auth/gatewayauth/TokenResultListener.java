// Stand-in for the phone-number one-key login SDK (a sign-in service; not served): hears tokens and failures as TokenRet JSON.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
