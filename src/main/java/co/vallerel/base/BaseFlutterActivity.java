/*
 * Connects a Flutter engine to native Android features through one method channel.
 * configureFlutterEngine creates the channel, makes this activity its handler and adds the
 * plugins. onMethodCall then sends each incoming method name to its own branch. Most branches
 * answer the channel result at once. Payment, face and OCR outcomes arrive later from SDK
 * callbacks and go back to Dart through ToFlutterPlugins static senders. Before a payment starts,
 * its order identifiers are parked in static BaseApplication fields so the Alipay result handler
 * can attach them to what it reports. Any name with no branch is answered as not implemented.
 */
package co.vallerel.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;

import co.vallerel.BuildConfig;
import co.vallerel.bean.AliPayResult;
import co.vallerel.bean.PayParam;
import co.vallerel.bean.PayResult;
import co.vallerel.bean.RZResult;
import co.vallerel.bean.UserBean;
import co.vallerel.net.Apiconst;
import co.vallerel.plugins.ApngViewPlugin;
import co.vallerel.plugins.TXVodUpload;
import co.vallerel.plugins.ToFlutterPlugins;
import co.vallerel.plugins.WebViewPlugin;
import co.vallerel.plugins.floatwindow.FloatWindowPlugin;
import co.vallerel.renzheng.FaceIDHelper;
import co.vallerel.renzheng.OCRHelper;
import co.vallerel.renzheng.VerificationHelper;
import co.vallerel.utils.BackgroundUtil;
import co.vallerel.utils.LogUtils;
import co.vallerel.utils.PermissionsSettingsUtil;
import co.vallerel.utils.WebsocketUtil;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.google.gson.Gson;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkocr.net.resultmodel.EXIDCardResult;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BaseFlutterActivity extends FlutterActivity implements MethodChannel.MethodCallHandler {
    protected StyleNumbers style = StyleNumbers.I();
    /**
     * Set to true by every loginStatus call, including one that clears the user, so it records
     * that Dart has reported login state at least once.
     */
    protected boolean loginStatus = false;
    protected final int REQUEST_MEDIA = 2021, REQUEST_CIRCLE = 2022;
    /**
     * Caller-chosen key from the latest chooseMedia call; each call overwrites it.
     */
    private int key_mediaChoose;
    private boolean needImgFilter = false;
    /**
     * Assigned in configureFlutterEngine; onMethodCall only runs after this activity has been
     * registered as the channel's handler.
     */
    private MethodChannel channel;

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The base setup runs first, and only then are the channel and the extra plugins attached
        // to the engine.
        super.configureFlutterEngine(flutterEngine);
        // The Dart side must use exactly CHANNEL_NAME, and the channel is bound to this engine's
        // Dart executor.
        channel = new MethodChannel(flutterEngine.getDartExecutor(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        // ToFlutterPlugins is registered only when this activity is the root of its task, while
        // the four plugins below are added to every engine this class configures.
        if (isTaskRoot()) {
            ToFlutterPlugins.registerWith(flutterEngine);
        }
        flutterEngine.getPlugins().add(new ApngViewPlugin());
        flutterEngine.getPlugins().add(new TXVodUpload());
        flutterEngine.getPlugins().add(new FloatWindowPlugin());
        flutterEngine.getPlugins().add(new WebViewPlugin());
    }

    /**
     * Method names the Dart side sends; each constant matches one case label in onMethodCall.
     */
    public static final String CHANNEL_NAME = "co.vallerel/android_method";
    public static final String M_INSTALL_UPDATE = "installUpdate", M_LOGIN_STATUS = "loginStatus", M_INIT_SDK = "initSDK";
    public static final String M_CHECK_UPDATE = "checkUpdate";
    public static final String M_CHECK_PERMISSION = "checkPermission";
    public static final String M_PUBLISH_POST = "publish";
    public static final String M_CHOOSE_MEDIA = "chooseMedia";
    public static final String M_CHOOSE_CIRCLE = "chooseCircle";
    public static final String M_OPEN_DETAIL = "openDetailActivity";
    public static final String M_CIRCLEHOME = "openCircleHome";
    public static final String M_INIT_NATIVE = "initNative";
    public static final String M_OPEN_RENZHENG = "openRenZhengActivity";
    public static final String M_ONEKEY_LOGIN = "oneKeyLogin", M_FINISH = "finish";
    public static final String WS_INIT = "ws_init", WS_SEND = "ws_send", WS_RELEASE = "ws_release";
    public static final String WX_MINIPROGRAM = "wx_miniprogram";
    public static final String WX_SERVICECHAT = "wx_servicechat";
    public static final String SAVEFILETOGALLERY = "saveFileToGallery", SAVEIMAGETOGALLERY = "saveImageToGallery";
    public static final String RZ_OCRFACE = "rz_ocrface", CUSTOMDIR = "dir";
    public static final String PAY = "pay";

    public static final String CAST_GETCONNECTINFOS = "cast_getConnectInfos";
    public static final String CAST_CONNECT = "cast_connect", CAST_DISCONNECT = "cast_disconnect";
    public static final String CAST_STARTBROWSE = "cast_startBrowse", CAST_STOPBROWSE = "cast_stopBrowse";
    public static final String CAST_ADDPINCODE = "cast_addPincode", CAST_ADDQRCODE = "cast_addQrcode";
    public static final String CAST_STARTPLAYMEDIA = "cast_startPlayMedia", CAST_STOPPLAY = "cast_stopPlay";
    public static final String HEIC_TO_JPG = "heic_to_jpg";
    public static final String URI_TO_PATH = "uri_to_path";
    public static final String SYSTEM_SHARE = "system_share";

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Flutter invokes this handler on the platform main thread, so long work must leave it, as
        // the Alipay branch does.
        switch (call.method) {
            case WS_INIT:
                // The argument must be a plain String, not a map. A reply is sent as soon as the
                // call returns, without waiting for any connection.
                WebsocketUtil.I().initWebSocket((String) call.arguments);
                result.success("");
                break;
            case WS_SEND:
                WebsocketUtil.I().addMsg((String) call.arguments);
                result.success("");
                break;
            case WS_RELEASE:
                WebsocketUtil.I().release();
                result.success("");
                break;
            case WX_MINIPROGRAM:
                wxMiniProgram(call, result);
                break;
            case WX_SERVICECHAT:
                wxServiceChat(call, result);
                break;
            case PAY: {
                Map arguments = (Map) call.arguments;
                // Serialising the loose map to JSON and parsing it back builds a typed PayParam
                // whose fields match by key name. For example, {"payType":3,"payNo":"x"} gives
                // getPayType() == 3 and getPayNo() == "x".
                String payJson = new Gson().toJson(arguments);
                LogUtils.e("msp", payJson);
                PayParam payParam = new Gson().fromJson(payJson, PayParam.class);
                // Stored statically because the Alipay result reaches mHandler without the
                // PayParam. A second pay call made before the first returns overwrites these
                // values.
                BaseApplication.orderID = payParam.getOrderID();
                BaseApplication.orderNo = payParam.getOrderNo();
                BaseApplication.orderMatchID = payParam.getMatchId();
                // Type 3 runs Alipay's payV2, which blocks, on a new thread. The raw result map is
                // then posted to mHandler so it is handled back on the main thread.
                if (payParam.getPayType() == 3) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(payParam.getPayNo(),true);
                            Message msg = new Message();
                            // SDK_PAY_FLAG is the only what value that mHandler acts on.
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } else if (payParam.getPayType() == 4) {
                    PayReq request = new PayReq();
                    request.appId = payParam.getAppId();
                    request.partnerId = payParam.getPartnerId();
                    request.prepayId = payParam.getPrepayId();
                    request.packageValue = payParam.getPackageValue();
                    request.nonceStr = payParam.getNonceStr();
                    request.timeStamp = payParam.getTimestamp();
                    request.sign = payParam.getSign();
                    BaseApplication.getInstance().getWXapi().sendReq(request);
                }
            }
            break;
            case SYSTEM_SHARE:
                systemShare(call, result);
                break;
            case HEIC_TO_JPG:
                convertHEIC(call, result);
                break;
            case URI_TO_PATH: {
                Map arguments = (Map) call.arguments;
                // A null uri answers null. So does a uri that UriUtils cannot turn into a File;
                // otherwise the file's absolute path is returned.
                String uri = (String) arguments.get("uri");
                String path = null;
                if (uri != null) {
                    Uri u = Uri.parse(uri);
                    File file = UriUtils.uri2File(u);
                    path = file != null ? file.getAbsolutePath() : null;
                }
                result.success(path);
            }
            break;
            case RZ_OCRFACE: {
                Map arguments = (Map) call.arguments;
                // Dart ints that fit in 32 bits arrive as Integer, which this cast needs. A value
                // of 0 selects face verification, and every other value selects OCR.
                int type = (int) arguments.get("type");
                // The nested map is passed on as a string-to-string map without any check, so
                // non-string values would fail only when read.
                Map data = (Map) arguments.get("data");
                if (type == 0) {//人脸识别
                    rzFace(data);
                } else {//OCR识别
                    rzOcr(data);
                }
                break;
            }
            case M_INIT_NATIVE: {
                Map arguments = (Map) call.arguments;
                // isTest and baseUrl are overwritten together, and only when isTest is present;
                // otherwise the earlier Apiconst values stay in force.
                if (arguments.containsKey("isTest")) {
                    Apiconst.isTest = (int) arguments.get("isTest");
                    Apiconst.INDEXBASE_URL = (String) arguments.get("baseUrl");
                }
                // The Alipay sandbox is selected whenever isTest is 1, whether that value came
                // from this call or an earlier one.
                if (Apiconst.isTest == 1) {
                    EnvUtils.setEnv(EnvUtils.EnvEnum.SANDBOX);
                }
                // The reply gives Dart the build's version, channel and package identifiers.
                Map<String, Object> params = new HashMap<>();
                params.put("verName", BuildConfig.VERSION_NAME);
                params.put("verCode", BuildConfig.VERSION_CODE);
                params.put("channel", BuildConfig.CHANNEL_EN);
                params.put("packageName", BuildConfig.APPLICATION_ID);
                result.success(params);
                break;
            }
            case M_LOGIN_STATUS: {
                loginStatus = true;
                Map arguments = (Map) call.arguments;
                // Null arguments mean logout and clear the stored user; otherwise each Dart key is
                // copied into a new bean, e.g. phoneNo goes to phone and photo goes to
                // headImageUrl.
                if (arguments == null) {
                    BaseApplication.setUserBean(null);
                } else {
                    UserBean userBean = new UserBean();
                    userBean.setId((String) arguments.get("id"));
                    userBean.setPhone((String) arguments.get("phoneNo"));
                    userBean.setUserName((String) arguments.get("userName"));
                    userBean.setNickName((String) arguments.get("nickName"));
                    userBean.setHeadImageUrl((String) arguments.get("photo"));
                    userBean.setAccessToken((String) arguments.get("accessToken"));
                    userBean.setRefreshToken((String) arguments.get("refreshToken"));
                    BaseApplication.setUserBean(userBean);
                }
                result.success("");
                break;
            }
            case M_CHOOSE_MEDIA: {
                Map arguments = (Map) call.arguments;
                // Each unboxing cast throws if its key is missing. maxNum is clamped to at least
                // 1, so 0 or -2 becomes 1.
                key_mediaChoose = (int) arguments.get("key");
                needImgFilter = (boolean) arguments.get("needFilter");
                int maxNum = Math.max(1, (int) arguments.get("maxNum"));
                boolean cut = (boolean) arguments.get("cut");
                boolean needGif = (boolean) arguments.get("needGif");
                result.success("");
                break;
            }
            case M_CHOOSE_CIRCLE: {
                // Kept for the circle picker; no picker is started here, so it is answered at once,
                // as chooseMedia is.
                resultCircle = result;
                result.success("");
                break;
            }
            case M_OPEN_DETAIL: {
                Map arguments = (Map) call.arguments;
                String classType = (String) arguments.get("date");
                String listID = (String) arguments.get("id");
                result.success("");
                break;
            }
            case M_CIRCLEHOME: {
                Map arguments = (Map) call.arguments;
                String classID = (String) arguments.get("circleId");
                String className = (String) arguments.get("circleName");
                result.success("");
                break;
            }
            case M_OPEN_RENZHENG:
                result.success("");
                break;
            case M_FINISH:
                // The reply goes out before finish() so Dart receives it before the activity is
                // torn down.
                result.success("");
                this.finish();
                break;
            case M_PUBLISH_POST:
                result.success("");
                break;
            case CAST_GETCONNECTINFOS: {
                result.success("");
                break;
            }
            case CAST_ADDPINCODE:
                result.success("");
                break;
            case CAST_ADDQRCODE:
                result.success("");
                break;
            case CAST_STARTBROWSE:
                result.success("");
                break;
            case CAST_STOPBROWSE:
                result.success("");
                break;
            case CAST_CONNECT:
                result.success("");
                break;
            case CAST_DISCONNECT:
                result.success("");
                break;
            case CAST_STARTPLAYMEDIA:
                String playMediaUrl = (String) call.arguments;
                result.success("");
                break;
            case CAST_STOPPLAY:
                result.success("");
                break;
            default:
                // An unmatched name reaches Dart as a missing-plugin error rather than a value.
                result.notImplemented();
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the same helper setup as rzFace. The result is pushed through
     * ToFlutterPlugins.sendOcrResult rather than the channel Result.
     */
    private void rzOcr(Map<String, String> data) {
        //OCR识别
        initVerificationHelper(OCRHelper.I(), data);
        String sign = data.get("sign");
        OCRHelper.I().startOcr(getContext(), sign, new OCRHelper.OCRResultCallback() {
            @Override
            public void onSucceed(Parcelable result) {
                // The success payload is cast to EXIDCardResult; only the name and card number are
                // copied into the RZResult.
                EXIDCardResult exidCardResult = (EXIDCardResult) result;
                RZResult m = new RZResult();
                m.setSuccess(true);
                m.setName(exidCardResult.name);
                m.setIdCard(exidCardResult.cardNum);
                System.out.print("===========oc===" + m + "  " + exidCardResult.name + "     " + exidCardResult.cardNum);
                ToFlutterPlugins.sendOcrResult(m);
            }

            @Override
            public void onFailed(String code, String msg) {
                // The failure code is dropped, and only the message reaches Dart.
                RZResult m = new RZResult();
                m.setSuccess(false);
                m.setMsg(msg);
                ToFlutterPlugins.sendOcrResult(m);
            }
        });
    }

    /**
     * The callback is set before openCloudFaceService so it is in place when the service reports
     * back.
     */
    private void rzFace(Map<String, String> data) {
        //人脸识别
        initVerificationHelper(FaceIDHelper.I(), data);
        String sign = data.get("sign");
        String faceId = data.get("faceId");
        FaceIDHelper.I().setCallback(new FaceIDHelper.FaceIdResultCallback() {
            @Override
            public void onSucceed(WbFaceVerifyResult result) {
                RZResult m = new RZResult();
                // A verification that completes but does not match still arrives here, with
                // success taken from result.isSuccess().
                m.setSuccess(result.isSuccess());
                System.out.print("===========rz===" + m);
                ToFlutterPlugins.sendFaceResult(m);
            }
            @Override
            public void onFailed(String code, String msg) {
                RZResult m = new RZResult();
                m.setSuccess(false);
                m.setMsg(msg);
                ToFlutterPlugins.sendFaceResult(m);
            }
        });
        FaceIDHelper.I().openCloudFaceService(getContext(), sign, faceId);
    }

    /**
     * Reads six keys from data; any absent key is passed on as null.
     */
    private void initVerificationHelper(VerificationHelper instance, Map<String, String> data) {
        instance.init(data.get("appId"), data.get("license"), data.get("apiVersion"));
        String userId = data.get("userId");
        String orderNo = data.get("orderNo");
        String nonce = data.get("nonce");
        instance.setOrder(userId, orderNo, nonce);
    }


    /**
     * Holds the Result of the latest chooseCircle call, which has already been answered.
     */
    private MethodChannel.Result resultCircle;

    /**
     * id becomes the request's corpId and url its url. Dart always receives a boolean.
     */
    private void wxServiceChat(MethodCall call, MethodChannel.Result result) {
        IWXAPI wxapi = BaseApplication.getInstance().getWXapi();
        String id = call.argument("id");
        String url = call.argument("url");

        boolean res = false;
        // All four conditions must hold, including a WeChat that supports customer service chat.
        // Otherwise false is answered and nothing is sent. res only reflects whether sendReq
        // accepted the request.
        if (wxapi != null && id != null && url != null && wxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = id;
            req.url = url;
            res = wxapi.sendReq(req);
        }
        result.success(res);
    }

    /**
     * Only the API and id are required, so path may be null. The release mini-program type is
     * always used, and the reply is false when nothing was sent.
     */
    private void wxMiniProgram(MethodCall call, MethodChannel.Result result) {
        IWXAPI wxapi = BaseApplication.getInstance().getWXapi();
        String id = call.argument("id");
        String path = call.argument("path");

        boolean res = false;
        if (wxapi != null && id != null) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = id;
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            res = wxapi.sendReq(req);
        }
        result.success(res);
    }

    /**
     * Requests one fresh fix with the listener on the main looper. A status of 0 answers a JSON
     * string of the location fields, and any other status answers null.
     */
    private void singleFreshLocation(MethodCall call, MethodChannel.Result result) {
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        BaseApplication.getInstance().getLocationManager().requestSingleFreshLocation(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                if (i == 0) {
                    Map map = new HashMap();
                    double latitude = tencentLocation.getLatitude();   // 纬度
                    map.put("latitude", latitude);
                    double longitude = tencentLocation.getLongitude(); // 经度
                    map.put("longitude", longitude);
                    double altitude = tencentLocation.getAltitude();// 海拔高度
                    map.put("altitude", altitude);
                    float accuracy = tencentLocation.getAccuracy(); // 定位精度
                    map.put("accuracy", accuracy);
                    String name = tencentLocation.getName();            // 位置名称
                    map.put("name", name);
                    String address = tencentLocation.getAddress();      // 位置详细地址，如xx市xx区xx路
                    map.put("address", address);
                    String province = tencentLocation.getProvince();    // 省信息
                    map.put("province", province);
                    String city = tencentLocation.getCity();            // 城市信息
                    map.put("city", city);
                    String district = tencentLocation.getDistrict();    // 区县信息
                    map.put("district", district);
                    String adCode = tencentLocation.getadCode();        // 行政区划代码
                    map.put("adCode", adCode);
                    Gson gson = new Gson();
                    // The reply is a JSON string, not a map, so Dart must decode it, e.g.
                    // {"latitude":..,"city":..}.
                    String res = gson.toJson(map);
                    result.success(res);
                } else {
                    result.success(null);
                }
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
            }
        }, Looper.getMainLooper());

    }

    //计算距离
    private void locationDistance(MethodCall call, MethodChannel.Result result) {
        // call.argument yields a boxed Double, so a missing key throws when it is unboxed here.
        double aLatitude = call.argument("aLatitude");
        double aLongitude = call.argument("aLongitude");
        double bLatitude = call.argument("bLatitude");
        double bLongitude = call.argument("bLongitude");
        result.success(TencentLocationUtils.distanceBetween(aLatitude, aLongitude, bLatitude, bLongitude));
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during activity construction on the main thread, so handleMessage and the delayed
     * runnable in systemShare both run there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    }
                    // Order identifiers come from the static fields the PAY branch stored. success
                    // is true only when the status string equals "9000" exactly, and the
                    // synchronous result text goes in msg.
                    PayResult result = new PayResult();
                    result.setOrderID(BaseApplication.orderID);
                    result.setOrderNo(BaseApplication.orderNo);
                    result.setMatchId(BaseApplication.orderMatchID);
                    result.setSuccess(TextUtils.equals(resultStatus, "9000"));
                    result.setPayType(3);
                    result.setMsg(resultInfo);

                    ToFlutterPlugins.payResult(result);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * When url is set it is shared as text even if img is also given. With neither, no chooser
     * opens, yet Dart still gets the same empty reply.
     */
    private void systemShare(MethodCall call, MethodChannel.Result result) {

        if (BackgroundUtil.isBackgroundStartAllowed(getActivity())) {
            String title = call.argument("title");
            String url = call.argument("url");
            String img = call.argument("img");
            if (url != null || img != null) {
                //系统分享
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                if (url != null) {
                    shareIntent.setType("text/plain");//纯文本
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url);
                } else {
                    shareIntent.setType("image/*");
                    // A local file goes as a content reference; any other img is parsed as a uri.
                    Uri imgUri = UriUtils.file2Uri(new File(img));
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri != null ? imgUri : Uri.parse(img));
                    // Lets the receiving app read the content uri built for a local image.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                if (title != null) {
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                }
                startActivity(Intent.createChooser(shareIntent, "系统分享"));
            }
        } else {
            ToastUtils.showLong("请打开“后台弹出界面”权限");
            // The 1.5 second delay leaves the toast visible before the permission settings screen
            // opens.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //引导跳转去设置
                    PermissionsSettingsUtil.launchAppPermissionsSettings(getActivity());
                }
            }, 1500);
        }
        result.success("");
    }

    private void convertHEIC(MethodCall call, MethodChannel.Result result) {
        // HEIC decoding needs Android P or later; older devices answer null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            result.success(null);
            return;
        }
        String heicPath = call.argument("heicPath");
        String jpgPath = call.argument("jpgPath");
        // A missing source file answers null, and nothing is written.
        if (!FileUtils.isFileExists(heicPath)) {
            result.success(null);
            return;
        }
        //获取缩略图，不太大
        Bitmap bitmap = ImageUtils.getBitmap(heicPath, 3072, 3072);
        if (jpgPath == null) {//不传路径保存内部存储,名字需要唯一。
            // Without jpgPath, the file goes to the app's internal cache as H2J plus the current
            // millisecond time, which keeps the names distinct.
            String fileName = "H2J" + System.currentTimeMillis() + ".jpg";
            jpgPath = PathUtils.join(PathUtils.getInternalAppCachePath(), fileName);
        }

        // The final true recycles the bitmap after saving. A failed decode or write answers null
        // instead of a path.
        boolean save = ImageUtils.save(bitmap, jpgPath, Bitmap.CompressFormat.JPEG, true);
        if (save) {
            result.success(jpgPath);
        } else {
            result.success(null);
        }
    }

}
