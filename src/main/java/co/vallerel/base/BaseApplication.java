/*
 * Application class that sets up process-wide state at startup and keeps it in static fields.
 * onCreate stores the instance, resets the channel names, records the screen size, fills the host
 * blacklist and initializes logging, preferences, xUtils and the parallax back layout. Third-party
 * SDKs are set up separately in initSDK, which onCreate does not call. Login state is one static
 * UserBean: setUserBean stores it, getUserData returns it and isLogin reports whether it is
 * non-null.
 */
package co.vallerel.base;

import android.Manifest;
import android.content.Context;
import android.util.DisplayMetrics;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import co.vallerel.BuildConfig;
import co.vallerel.bean.UserBean;
import co.vallerel.net.RequestService;
import co.vallerel.utils.LogUtils;
import co.vallerel.utils.SharePreUtil;

import com.blankj.utilcode.util.FileUtils;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class BaseApplication extends MultiDexApplication {

    private final String TAG = "BaseApplication";

    /**
     * Set in onCreate, so getInstance returns null before then, including while ContentProviders
     * are created, which Android does before Application.onCreate.
     */
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * Reads the mutable CHANNEL_EN. onCreate resets it to BuildConfig.CHANNEL_EN, "xqm", so this
     * is true unless something writes it later.
     */
    public static boolean isOfficialVer() {//官网版本
        return "xqm".equals(CHANNEL_EN);
    }

    /**
     * Held only in memory here, so it is gone when the process ends and must be set again through
     * setUserBean.
     */
    private static UserBean userBean;

    public static String singleCode = "";//1v1支付宝支付返回值
    public static String orderID;//订单号
    public static String orderNo;//订单号
    public static int orderMatchID;//订单关联比赛id
    public static final String EID_LOGIN = "EID_LOGIN";//闪验一键登录
    public SharePreUtil mShareUtil;

    public static int WIDTH;
    public static int HEIGHT;

    /**
     * Initialized from BuildConfig and assigned again in onCreate; being public and non-final,
     * both can be changed later, and isOfficialVer reads CHANNEL_EN.
     */
    public static String CHANNEL = BuildConfig.CHANNEL;
    public static String CHANNEL_EN = BuildConfig.CHANNEL_EN;

    public static String ANDROID_ID = "";

    private IWXAPI iWXapi;// 微信分享
    private TencentLocationManager mLocationManager;

    //屏蔽的域名列表
    public static Map<String, String> blacklistMap = new HashMap<>();

    private FlutterEngine loginEngine;

    public IWXAPI getWXapi() {
        return iWXapi;
    }

    public TencentLocationManager getLocationManager() {
        return mLocationManager;
    }

    public boolean isLeboInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CHANNEL = BuildConfig.CHANNEL;
        CHANNEL_EN = BuildConfig.CHANNEL_EN;
        LogUtils.e(TAG, "onCreate=====================" + BuildConfig.VERSION_NAME);
        // Set after the onCreate log call above, so that call runs under the flag's earlier value.
        LogUtils.isPrintLog = false;
        mShareUtil = new SharePreUtil(this);
        initData();
        initBlacklistMap();
        RequestService.VERSION = String.valueOf(BuildConfig.VERSION_CODE);

        x.Ext.init(this);

        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());

    }

    /**
     * Until a caller runs this, getWXapi and getLocationManager return null. The privacy consent
     * flag is set before the location manager instance is obtained.
     */
    public void initSDK() {
        //官网初始化
        if (BaseApplication.isOfficialVer()) {
            initDir();
        }

        //Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        //友盟
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", BuildConfig.CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//统计页面时长
        //微信
        iWXapi = WXAPIFactory.createWXAPI(this, null);
        iWXapi.registerApp("YOUR_WECHAT_APP_ID");
        //网络定位
        TencentLocationManager.setUserAgreePrivacy(true);
        mLocationManager = TencentLocationManager.getInstance(this);
        //腾讯地图
        TencentMapInitializer.setAgreePrivacy(true);
    }

    private void initDir() {
        // createOrExistsDir makes sure the folder exists, then deleteAllInDir removes its contents
        // but keeps the folder, so each call leaves an empty cache directory.
        FileUtils.createOrExistsDir(AppConstants.CATCH_DIR);
        FileUtils.deleteAllInDir(AppConstants.CATCH_DIR);
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private void initData() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Min and max make the values independent of orientation: a 2340 x 1080 landscape screen
        // gives WIDTH 1080 and HEIGHT 2340.
        WIDTH = Math.min(width, height);
        HEIGHT = Math.max(width, height);
        StyleNumbers.I().initNumbers(this);
    }

    /**
     * 初始化屏蔽列表
     */
    private void initBlacklistMap() {
        // Each host maps to "11"; put replaces an existing key, so repeat calls still leave one
        // entry per host.
        blacklistMap.put("jak.wgzsf.cn", "11");
        blacklistMap.put("cheng.vcynm.cn", "11");
        blacklistMap.put("shuo.91zixue.cn", "11");
        blacklistMap.put("pos.baidu.com", "11");
        blacklistMap.put("boardx.huanqiu.com", "11");
        blacklistMap.put("activity.clotfun.xyz", "11");
    }

    //登陆保存信息
    public static boolean isLogin() {
        // True only when setUserBean last stored a non-null bean; passing null there makes this
        // false.
        if (userBean == null) {
            return false;
        } else {
            return true;
        }
    }

    //登陆保存信息
    public static UserBean getUserData() {
        return userBean;
    }

    public static void setUserBean(UserBean userBean) {
        BaseApplication.userBean = userBean;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
