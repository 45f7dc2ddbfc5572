// Stand-in for the phone-number one-key login SDK (a sign-in service; not served): it behaves as a phone with
// no carrier network, so checks and token requests fail with the SDK's codes through
// onTokenFailed. Only a test's own simulateCarrier call gives it a carrier; then getLoginToken
// shows the auth page as a dialog built from the registered layouts and views, reports it shown
// (600001), and its login button, once the privacy box is ticked, gives a token (600000).
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_NO_MOBILE_NETWORK = "600008";
    public static final String CODE_ERROR_ANALYZE_SDK_INFO = "600017";
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    public static final String CODE_ERROR_ENV_CHECK_FAIL = "600025";

    private static PhoneNumberAuthHelper instance;
    private static String carrier;
    private static String phoneNumber;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;
    private Dialog page;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    /** For a test only: the phone now has this carrier's network and number (null: none). */
    public static void simulateCarrier(String carrierName, String number) {
        carrier = carrierName;
        phoneNumber = number;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        viewConfigs.put(id, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void checkEnvAvailable(int type) {
        if (carrier == null) {
            failed(CODE_ERROR_ENV_CHECK_FAIL, "终端环境检查失败，蜂窝网络未开启");
        } else {
            succeeded(CODE_ERROR_ENV_CHECK_SUCCESS, "终端支持认证", null);
        }
    }

    /**
     * The timeout is never read here, and the result is posted to the main thread without waiting,
     * unlike the SDK, which fails the pre-login once that timeout runs out.
     */
    public void accelerateLoginPage(int timeout, final PreLoginResultListener preLoginListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (carrier == null) {
                    preLoginListener.onTokenFailed(null, "蜂窝网络未开启");
                } else {
                    preLoginListener.onTokenSuccess(carrier);
                }
            }
        });
    }

    public void getLoginToken(final Context context, int timeout) {
        if (TextUtils.isEmpty(sdkInfo)) {
            failed(CODE_ERROR_ANALYZE_SDK_INFO, "秘钥解析失败");
        } else if (carrier == null) {
            failed(CODE_NO_MOBILE_NETWORK, "蜂窝网络未开启");
        } else {
            main.post(new Runnable() {
                @Override
                public void run() {
                    showPage(context);
                }
            });
            succeeded(CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功", null);
        }
    }

    public void quitLoginPage() {
        if (page != null) {
            page.dismiss();
            page = null;
        }
    }

    private Object ui(String name, Object fallback) {
        Object value = uiConfig == null ? null : uiConfig.get(name);
        return value == null ? fallback : value;
    }

    private void showPage(final Context context) {
        quitLoginPage();
        // Only privacyState, the privacy texts, logBtnText, checkboxHidden and dialogBottom shape
        // this page; the nav, size, offset, colour, image and animation settings are stored but
        // ignored, unlike the SDK's own page, which draws with them.
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (AuthRegisterXmlConfig config : xmlConfigs) {
            View view = inflater.inflate(config.layoutId, content, false);
            config.delegate.setRootView(view);
            config.delegate.onViewCreated(view);
            content.addView(view);
        }
        TextView number = new TextView(context);
        number.setGravity(Gravity.CENTER);
        number.setText(phoneNumber == null || phoneNumber.length() < 11 ? phoneNumber
                : phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));
        content.addView(number);
        final CheckBox privacy = new CheckBox(context);
        privacy.setChecked((Boolean) ui("privacyState", false));
        privacy.setText("" + ui("privacyBefore", "") + ui("appPrivacyOne", "") + ui("appPrivacyTwo", "") + ui("privacyEnd", ""));
        Button login = new Button(context);
        login.setText((String) ui("logBtnText", "本机号码一键登录"));
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!privacy.isChecked()) {
                    Toast.makeText(context, "请同意服务条款", Toast.LENGTH_SHORT).show();
                    return;
                }
                succeeded(CODE_SUCCESS, "获取token成功", UUID.randomUUID().toString().replace("-", ""));
            }
        });
        content.addView(login);
        for (AuthRegisterViewConfig config : viewConfigs.values()) {
            if (config.view.getParent() != null) {
                ((ViewGroup) config.view.getParent()).removeView(config.view);
            }
            if (config.customInterface != null) {
                config.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        config.customInterface.onClick(context);
                    }
                });
            }
            content.addView(config.view);
        }
        if (!((Boolean) ui("checkboxHidden", false))) {
            content.addView(privacy);
        }
        // The auth page here is a Dialog on the caller's context, unlike the SDK, which opens its
        // own activity for it; quitLoginPage only dismisses this dialog.
        page = new Dialog(context);
        page.requestWindowFeature(Window.FEATURE_NO_TITLE);
        page.setContentView(content);
        if ((Boolean) ui("dialogBottom", false)) {
            page.getWindow().setGravity(Gravity.BOTTOM);
        }
        page.show();
    }

    private void failed(final String code, final String msg) {
        final TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(ret.toJsonString());
                }
            }
        });
    }

    private void succeeded(final String code, final String msg, String token) {
        final TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        ret.setVendorName(carrier);
        ret.setRequestId(UUID.randomUUID().toString());
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenSuccess(ret.toJsonString());
                }
            }
        });
    }
}
