// Stand-in for the phone-number one-key login SDK (a sign-in service; not served): the SDK's logging switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        // Nothing reads this flag, so no logging follows, unlike the SDK.
        loggerEnable = enable;
    }
}
