// Stand-in for the phone-number one-key login SDK (a sign-in service; not served): hears the pre-login.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String msg);
}
