/*
 * Builds the bottom-dialog one-tap login page. configAuthPage first drops earlier custom views,
 * then registers a title bar with a close button, an "other account" button and a phone-number
 * label. It then hands the SDK an AuthUIConfig with the layout, the login button and the agreement
 * text and links. Both custom buttons close the page and report a failure JSON to the listener,
 * each with its own code, so the caller can tell them apart. The URLs and the listener must be set
 * before configAuthPage runs.
 */
package co.vallerel.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.vallerel.R;
import co.vallerel.base.StyleNumbers;
import co.vallerel.utils.MethodBean;
import co.vallerel.utils.ScreenUtil;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class DialogBottomConfig extends BaseUIConfig{

    public DialogBottomConfig(Activity activity, PhoneNumberAuthHelper helper){
        super(activity, helper);
    }

    @Override
    public void configAuthPage(){
        // Clearing before registering keeps repeated calls from stacking a second copy of each
        // custom view on the helper.
        clearCustomUI();
        initCustomUI(mActivity);
        // The agreement links take serviceUrl and privacyUrl as they stand at this call. Dialog
        // height is 412 when ScreenUtil reports a navigation bar height above zero, otherwise 372.
        // Privacy state false starts the agreement checkbox unchecked.
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setNavReturnHidden(false)// 当前导航栏返回按钮是否隐藏 true为隐藏，false为不隐藏
                .setNavTextColor(Color.BLACK)
                .setNavColor(Color.WHITE)
                .setNavReturnImgPath("get_back_black")
                .setNavHidden(true)
                .setSloganHidden(true)
                .setNumberSizeDp(16)
                .setNumFieldOffsetY(20)
                .setNumberFieldOffsetX(32)
                .setLogBtnHeight(44)
                .setLogBtnBackgroundPath("login_bg_shape")
                .setLogBtnText("本机号一键登录")
                .setLogBtnOffsetY(84)
                .setLogBtnMarginLeftAndRight(32)
                .setPrivacyState(false)
                .setUncheckedImgPath("res_ic_unchecked_oval_gray")
                .setCheckedImgPath("res_ic_checked_blue_oval")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyTextSize(12)
                .setProtocolGravity(Gravity.CENTER_HORIZONTAL)
                .setAppPrivacyColor(Color.parseColor("#999999"),
                        Color.parseColor("#333333"))
                .setPrivacyBefore("同意")
                .setAppPrivacyOne("《小球迷用户协议》", serviceUrl)
                .setAppPrivacyTwo("《小球迷隐私条款》", privacyUrl)
                .setPrivacyEnd("并授权小球迷APP获取本机号码，未注册的手机号验证成功后将自动注册")
                .setPrivacyMargin(65)
                .setCheckboxHidden(false)
                .setWebViewStatusBarColor(ContextCompat.getColor(mActivity, R.color.main_blue))
                .setWebNavColor(ContextCompat.getColor(mActivity, R.color.main_blue))
                .setWebNavReturnImgPath("get_back_black")
                .setDialogHeight(ScreenUtil.getNavBarHeight(mContext) > 0 ? 412 : 372)// 弹窗高度
                .setAuthPageActIn("in_activity", "out_activity")// 授权页窗口进场动画
                .setAuthPageActOut("in_activity", "out_activity")
                .setDialogBottom(true)
                .create();
        mAuthHelper.setAuthUIConfig(config);
    }



    //  自定义授权页控件
    private void initCustomUI(final Context context) {
        //  配置控件信息
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    // Runs once the SDK has inflated the title-bar layout, so the close button can
                    // be looked up and wired here.
                    @Override
                    public void onViewCreated(View view) {
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The page is closed first, then code 700000 with an empty message
                                // goes to onTokenFailed, so closing by hand arrives on the failure
                                // path rather than as a token.
                                mAuthHelper.quitLoginPage();
                                TokenRet tokenRet = new TokenRet();
                                tokenRet.setCode("700000");
                                tokenRet.setMsg("");
                                listener.onTokenFailed(tokenRet.toJsonString());
                            }
                        });
                    }
                })
                .build());

        RelativeLayout customView = createCustomLayout(context);
        // Registered under the key tvOtherWay with root view id 0, while the phone label below
        // uses root view id 2.
        mAuthHelper.addAuthRegistViewConfig("tvOtherWay", new AuthRegisterViewConfig.Builder()
                .setView(customView)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Same sequence as the close button but with code 700001, which lets the
                        // listener tell this button apart from closing.
                        mAuthHelper.quitLoginPage();
                        TokenRet tokenRet = new TokenRet();
                        tokenRet.setCode("700001");
                        tokenRet.setMsg("");
                        listener.onTokenFailed(tokenRet.toJsonString());
                    }
                })
                .build());

        RelativeLayout leftTagView = createLeftTag(context);
        mAuthHelper.addAuthRegistViewConfig("tvTag", new AuthRegisterViewConfig.Builder()
                .setView(leftTagView)
                .setRootViewId(2)
                .build());
    }

    //配置其他登录方式控件
    private RelativeLayout createCustomLayout(Context context) {

        // The wrapper fills the width and is centred in its parent. The 44dp-high text inside it
        // is inset 32dp on each side, matching the login button's 44dp height and 32dp side
        // margins set in configAuthPage.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.setLayoutParams(layoutParams);

        TextView loginWay = new TextView(context);

        RelativeLayout.LayoutParams loginWayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, MethodBean.dip2px(context, 44));
        // The top margin comes from StyleNumbers while the height and side margins are converted
        // through MethodBean.dip2px.
        loginWayParams.topMargin = StyleNumbers.I().DP_10;
        loginWayParams.leftMargin = MethodBean.dip2px(context, 32);
        loginWayParams.rightMargin = MethodBean.dip2px(context, 32);
        loginWay.setLayoutParams(loginWayParams);
        loginWay.setGravity(Gravity.CENTER);
        loginWay.setTextSize(16);
        loginWay.setTextColor(Color.parseColor("#999999"));
        // The gray background drawable sets this button apart from the login button's
        // login_bg_shape background.
        loginWay.setBackgroundResource(R.drawable.login_bg_shape_gray);
        loginWay.setText("其他账号");
        relativeLayout.addView(loginWay);

        return relativeLayout;
    }

    //left tag: "手机号" label with a divider
    private RelativeLayout createLeftTag(Context context) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.setLayoutParams(layoutParams);


        // A horizontal row holds the label and the divider, centred vertically within the DP_44
        // height.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                StyleNumbers.I().DP_44));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        // setTranslationX takes raw pixels, so the row moves 190px left whatever the screen
        // density is.
        linearLayout.setTranslationX(-190);

        TextView phoneLabel = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A generated id gives the label an id that cannot clash with ids from the app's
        // resources.
        phoneLabel.setId(View.generateViewId());
        phoneLabel.setLayoutParams(params);
        phoneLabel.setGravity(Gravity.CENTER);
        MethodBean.setTextViewSize_28(phoneLabel);
        phoneLabel.setTextColor(Color.parseColor("#333333"));
        phoneLabel.setText("手机号");

        View divider = new View(context);

        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(StyleNumbers.I().DP_1,
                StyleNumbers.I().DP_15);
        // setMargins also takes pixels, so the divider sits 48px to the right of the label,
        // unscaled by density.
        dividerParams.setMargins(48, 0, 0, 0);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor("#999999"));

        linearLayout.addView(phoneLabel);
        linearLayout.addView(divider);
        relativeLayout.addView(linearLayout);

        return relativeLayout;

    }

}
