/*
 * Shows a target location from a LocationModel on a Tencent map fragment and lets the user hand it
 * off to an installed navigation app. launch stores the model in a static field before starting
 * the activity, and onCreate reads it back after building the map. The activity registers itself
 * as the map's location source, so the map calls activate and deactivate to start and stop Tencent
 * location updates. onLocationChanged converts each successful fix into an
 * android.location.Location for the map's own-position dot. When the target has positive
 * coordinates, the camera centres on it and a marker plus the address texts are shown; the
 * navigation button builds a deep-link URI for the chosen app.
 */
package co.vallerel.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import co.vallerel.R;
import co.vallerel.base.BaseActivity;
import co.vallerel.bean.LocationModel;
import co.vallerel.utils.MethodBean;
import co.vallerel.view.ChoosePopWindow;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the map's LocationSource, the Tencent location listener and the click handler for the
 * back and navigation buttons, so all three callback flows share the fields below.
 */
public class MapNaviActivity extends BaseActivity implements LocationSource, TencentLocationListener, View.OnClickListener {
    protected TencentMap tencentMap;
    private SupportMapFragment supportMapFragment;
    private FragmentManager fm;
    private TencentLocationManager locationManager;
    private TencentLocationRequest locationRequest;
    private OnLocationChangedListener locationChangedListener;
    private MyLocationStyle locationStyle;
    protected UiSettings mapUiSettings;
    private TextView tvAddr, etAddrDetail;

    /**
     * Static, so the value given to launch is what onCreate sees. It stays set until launch is
     * called again, and every MapNaviActivity instance reads the same object.
     */
    static LocationModel locationModel;

    /**
     * The single target marker; addFirstMarker removes the previous one before replacing it.
     */
    Marker currentMarker;

    /**
     * Must be called instead of a plain startActivity, because the target travels through the
     * static field rather than Intent extras.
     */
    public static void launch(Context context, LocationModel locationModel) {
        MapNaviActivity.locationModel = locationModel;
        context.startActivity(new Intent(context, MapNaviActivity.class));
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_navi);
        setStatusBarColor(this, false);
        int softInputMode = getWindow().getAttributes().softInputMode;
        // Masking with the inverse clears only the ADJUST_RESIZE bit and keeps the other
        // soft-input flags, so the map layout is not resized when the keyboard opens.
        getWindow().setSoftInputMode(softInputMode & (~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE));

        initView();

        // Guarantees a non-null model for updateAddr and the navigation URIs even when the
        // activity starts without launch.
        if (locationModel == null) {
            locationModel = new LocationModel();
        }

        // 获取 SupportMapFragment 及地图实例
        fm = getSupportFragmentManager();
        supportMapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_frag);

        // The layout must contain a SupportMapFragment with id map_frag; everything after this
        // line depends on tencentMap.
        tencentMap = supportMapFragment.getMap();

        mapUiSettings = tencentMap.getUiSettings();
        mapUiSettings.setMyLocationButtonEnabled(true);
        mapUiSettings.setLogoPosition(0);

        initLocation();
        // Only strictly positive latitude and longitude count as a target. A model at 0,0, or one
        // with a negative coordinate, gets no camera move, marker or address text.
        if (locationModel != null && locationModel.getLatitude() > 0 && locationModel.getLongitude() > 0) {
            moveCamera(new LatLng(locationModel.getLatitude(), locationModel.getLongitude()));
            addFirstMarker();
        }
    }

    @Override
    protected void onDestroy() {
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    private void initView() {
        View llBack = findViewById(R.id.ll_back);
        llBack.setOnClickListener(this);
        MethodBean.setLayoutSize(llBack, style.DP_35, style.DP_35);
        MethodBean.setLayoutMargin(llBack, style.DP_12, style.statusBarHeight, 0, 0);
        MethodBean.setLayoutSize(findViewById(R.id.ivBack), style.actionleftImgWidth, style.actionleftImgHight);

        View llNavi = findViewById(R.id.ll_navi);
        llNavi.setOnClickListener(this);
        llNavi.setPadding(style.DP_10, style.DP_10, style.DP_10, style.DP_10);
        MethodBean.setLayoutMargin(llNavi, style.DP_10, 0, 0, 0);

        MethodBean.setLayoutSize(findViewById(R.id.img_navi), style.DP_45, style.DP_45);

        findViewById(R.id.ll_bottom).setPadding(style.DP_15, style.DP_20, style.DP_5, style.DP_20);
        tvAddr = findViewById(R.id.tv_addr);
        MethodBean.setTextViewSize_26(tvAddr);
        etAddrDetail = findViewById(R.id.et_addr_detail);
        MethodBean.setTextViewSize_30(etAddrDetail);
        MethodBean.setLayoutMargin(etAddrDetail, 0, style.DP_5, 0, style.DP_5);
    }

    /**
     * Fills both text views from the static model; it is reached only through addFirstMarker, so
     * the texts stay empty when there is no valid target.
     */
    private void updateAddr() {
        if (locationModel != null) {
            tvAddr.setText(locationModel.getAddress());
            etAddrDetail.setText(locationModel.getAddrDetail());
        }
    }

    /**
     * Must run before the map triggers activate, since activate skips the update request while
     * locationRequest is still null.
     */
    private void initLocation() {
        //获取定位的实例
        locationManager = TencentLocationManager.getInstance(this);
        //设置坐标系为 gcj-02
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        // 定位间隔 30s
        locationRequest = TencentLocationRequest.create();
        // Interval in milliseconds, so 30000 asks for a fix about every 30 seconds.
        locationRequest.setInterval(30000);

        //设置当前位置数据源
        tencentMap.setLocationSource(this);
        //设置是否显示当前位置
        tencentMap.setMyLocationEnabled(true);
        setLocMarkerStyle();//设置定位点样式
        tencentMap.setMyLocationStyle(locationStyle);
    }

    //设置定位蓝点样式
    private void setLocMarkerStyle() {
        locationStyle = new MyLocationStyle();
        locationStyle.strokeWidth(3);//设置精度圆线宽
        locationStyle.fillColor(ContextCompat.getColor(this, R.color.main_blue));//设置填充颜色
        locationStyle.myLocationType(2);
    }

    // 实现腾讯位置回调接口
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // Failed fixes and fixes arriving after deactivate (listener null) are dropped, so the dot
        // keeps its last position.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            // 定位成功
            Location location = new Location(tencentLocation.getProvider());// 设置定位数据提供源
            location.setLatitude(tencentLocation.getLatitude());// 设置纬度
            location.setLongitude(tencentLocation.getLongitude());// 设置经度
            location.setAccuracy(tencentLocation.getAccuracy());// 设置精度信息
            if (locationChangedListener != null) {
                locationChangedListener.onLocationChanged(location);// 显示系统小蓝点
            }
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        Log.v("State changed", name + "===" + desc);
    }

    /**
     * Called by the map once the my-location layer is enabled. It keeps the listener for
     * onLocationChanged and starts updates on the calling thread's Looper.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        //启动定位
        if (locationRequest != null) {
            int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
            // A non-zero result means updates did not start: 1 reports that the device lacks what
            // the location service needs, 2 a wrong manifest key, and 3 a failed native library
            // load. Other values show nothing.
            switch (error) {
                case 1:
                    Toast.makeText(this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void deactivate() {
        // Clears the manager and request as well, so a later activate will not restart updates
        // unless initLocation has run again.
        locationManager.removeUpdates(this);
        locationManager = null;
        locationRequest = null;
        locationChangedListener = null;
    }

    /**
     * 将地图中心点坐标移动至目标人位置
     *
     * @param latlng 坐标
     */
    private void moveCamera(LatLng latlng) {
        // Keeps the current zoom level but resets tilt and bearing to 0, so the view is top-down
        // and north-up on the target.
        tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latlng,  //中心点坐标
                tencentMap.getCameraPosition().zoom,   //目标缩放级别
                0,   //目标倾斜角
                0)));    //中心点朝向
    }


    /**
     * 添加第一个目标人标记
     */
    private void addFirstMarker() {
        // Repeats the positive-coordinate rule from onCreate, so the method is harmless if called
        // without a valid target.
        if (locationModel != null && locationModel.getLatitude() > 0 && locationModel.getLongitude() > 0) {
            //防止添加多个标记
            if (currentMarker != null) {
                currentMarker.remove();
            }
            LatLng latLng = new LatLng(locationModel.getLatitude(), locationModel.getLongitude());
            MarkerOptions options = new MarkerOptions(latLng);
            options.snippet(locationModel.getAddress());
            // The snippet carries the address so the marker's info window shows it.
            currentMarker = tencentMap.addMarker(options);
            updateAddr();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.ll_navi) {
            chooseMap();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The display names double as the keys that choose compares against, so the list entries and
     * these constants must match exactly.
     */
    final String MAP_GAODE = "高德地图";
    final String MAP_BAIDU = "百度地图";
    final String MAP_TENCENT = "腾讯地图";
    final String PKG_GAODE = "com.autonavi.minimap";
    final String PKG_BAIDU = "com.baidu.BaiduMap";
    final String PKG_TENCENT = "com.tencent.map";

    /**
     * Collects only installed apps, always in the order Gaode, Baidu, Tencent. With only Baidu and
     * Tencent installed the list is [Baidu, Tencent], and index 0 selects Baidu.
     */
    void chooseMap() {
        final List<String> list = new ArrayList<>();
        if (AppUtils.isAppInstalled(PKG_GAODE)) {
            list.add(MAP_GAODE);
        }
        if (AppUtils.isAppInstalled(PKG_BAIDU)) {
            list.add(MAP_BAIDU);
        }
        if (AppUtils.isAppInstalled(PKG_TENCENT)) {
            list.add(MAP_TENCENT);
        }
        // With no supported app installed, a toast asks the user to install one and no popup
        // appears.
        if (list.isEmpty()) {
            showToast("请先安装地图导航APP");
            return;
        }
        new ChoosePopWindow(mContext, list, new ChoosePopWindow.onChoose() {
            @Override
            public void choose(int index) {
                // Guards against an index outside the list built above, which would otherwise
                // throw in list.get.
                if (index < 0 || index >= list.size()) {
                    return;
                }

                String app = null;
                String uri = null;
                String map = list.get(index);

                if (MAP_GAODE.equals(map)) {
                    app = PKG_GAODE;
                    // The address is URI-encoded, so spaces or ampersands cannot break the query.
                    // The coordinates are appended as plain double strings, for example
                    // lat=31.2&lon=121.5.
                    uri = "androidamap://navi?sourceApplication=" + AppUtils.getAppName() + "&poiname=" + Uri.encode(locationModel.getAddress()) + "&lat=" + locationModel.getLatitude() + "&lon=" + locationModel.getLongitude() + "&dev=0";
                } else if (MAP_BAIDU.equals(map)) {
                    app = PKG_BAIDU;
                    // Declares gcj02 coordinates, matching the coordinate type requested from the
                    // Tencent location manager in initLocation.
                    uri = "baidumap://map/direction?destination=name:" + Uri.encode(locationModel.getAddress()) + "|latlng:" + locationModel.getLatitude() + "," + locationModel.getLongitude() + "&coord_type=gcj02&mode=driving&src=" + AppUtils.getAppPackageName();
                } else if (MAP_TENCENT.equals(map)) {
                    app = PKG_TENCENT;
                    // The referer value is read from the app's TencentMapSDK meta-data entry.
                    uri = "qqmap://map/routeplan?type=drive&fromcoord=CurrentLocation&to=" + Uri.encode(locationModel.getAddress()) + "&tocoord=" + locationModel.getLatitude() + "," + locationModel.getLongitude() + "&referer=" + MetaDataUtils.getMetaDataInApp("TencentMapSDK");
                }

                // Only reached if the chosen string matched none of the constants; then nothing is
                // launched.
                if (app == null || uri == null) {
                    return;
                }

                Intent intent = new Intent();
                // An action-less intent pinned to one package, so only the chosen app can resolve
                // the deep link.
                intent.setPackage(app);
                intent.setData(Uri.parse(uri));
                // If the app cannot handle the URI, the exception is only printed and the user
                // sees no feedback.
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).show(getWindow().getDecorView());
    }
}
