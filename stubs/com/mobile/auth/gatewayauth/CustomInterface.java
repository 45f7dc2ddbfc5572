// Stand-in for the phone-number one-key login SDK (a sign-in service; not served): a click on a registered view.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
