/*
 * Holds the shared state for setting up the one-tap phone-number login page: the host activity,
 * its application context, the auth helper, the token listener and the two agreement URLs. init
 * always builds a DialogBottomConfig. Callers set the URLs and the listener before configAuthPage,
 * because the subclass reads them while building the page and its click handlers.
 */
package co.vallerel.login;

import android.app.Activity;
import android.content.Context;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

public abstract class BaseUIConfig {
    public Activity mActivity;
    public Context mContext;
    public TokenResultListener listener;

    /**
     * Stored and exposed through the accessor pair only; nothing in these classes reads it to
     * change behaviour.
     */
    private boolean authPage = false;

    public String serviceUrl;
    public String privacyUrl;
    public PhoneNumberAuthHelper mAuthHelper;



    public boolean isAuthPage() {
        return authPage;
    }

    public void setAuthPage(boolean authPage) {
        this.authPage = authPage;
    }

    public static BaseUIConfig init(Activity activity, PhoneNumberAuthHelper helper) {
        return new DialogBottomConfig(activity, helper);
    }

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper helper){
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = helper;
    }

    public void setUrl(String service, String privacy) {
        serviceUrl = service;
        privacyUrl = privacy;
    }

    abstract public void configAuthPage();

    public void setListener(TokenResultListener li) {
        listener = li;
    }

    /**
     * 清理自定义控件资源
     */
    public void clearCustomUI( ) {
        // With a null helper this does nothing; otherwise both the added view registrations and
        // the XML layout registration are dropped from the helper.
        if (mAuthHelper != null) {
            mAuthHelper.removeAuthRegisterViewConfig();
            mAuthHelper.removeAuthRegisterXmlConfig();
        }
    }

    public void onResume(){};
}
