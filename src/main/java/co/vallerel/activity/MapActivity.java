/*
 * Lets the user pick a location on a Tencent map and returns it to a Flutter caller. launch()
 * stores the caller's LocationModel and MethodChannel.Result in static fields and starts the
 * activity. onCreate centers on a saved position, and the first location fix fills the model while
 * it has no address. Map taps, POI taps and suggestion picks all go through mapClicked, which
 * moves the camera and reverse-geocodes to a marker that rewrites the shared model. The confirm
 * button sets isOK, so finish() answers the channel with the model as JSON; any other exit answers
 * an empty string.
 */
package co.vallerel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import co.vallerel.R;
import co.vallerel.base.BaseActivity;
import co.vallerel.base.BaseApplication;
import co.vallerel.bean.LocationModel;
import co.vallerel.utils.MethodBean;
import co.vallerel.view.CustomTitleBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.lbssearch.object.result.SuggestionResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.UiSettings;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.util.List;

public class MapActivity extends BaseActivity implements LocationSource, TencentLocationListener, TencentMap.OnMapClickListener,
        TencentMap.OnMapPoiClickListener, View.OnClickListener {
    /**
     * Message code that carries suggestion results from the search callback to handleMessage
     * through the handler.
     */
    final private int MSG_SUGGESTION = 10000;
    /**
     * The handler reaches the activity only through a weak reference, so a pending suggestion
     * message does not keep a finished activity alive.
     */
    private final MyHandler handler = new MyHandler(this);
    private SupportMapFragment supportMapFragment;
    private FragmentManager fm;
    protected TencentMap tencentMap;
    protected UiSettings mapUiSettings;
    private TencentLocationRequest locationRequest;
    private TencentLocationManager locationManager;
    private MyLocationStyle locationStyle;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards fixes only while this
     * is non-null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private TencentSearch tencentSearch;

    private CustomTitleBar titleBar;
    private EditText etAddrDetail;
    private TextView tvAddr, btnOk;
    /**
     * The selection marker; addMarker and addFirstMarker remove it before adding a new one, so
     * those two keep at most one marker on the map.
     */
    Marker currentMarker;
    private ListView lvSuggesion;
    private EditText etSearch;
    private SuggestionAdapter suggestionAdapter;
    /**
     * Set only by the confirm button; finish() reads it to choose between returning the model and
     * an empty string.
     */
    private boolean isOK = false;

    /**
     * These are static and set by launch(), so each launch overwrites the previous values. A start
     * without launch() keeps the last caller's location; the result is cleared once answered.
     */
    static LocationModel locationModel;
    static MethodChannel.Result channel;
    private View rootView;

    /**
     * Kept as a field so the item-click handler can detach it while writing the chosen title;
     * otherwise that setText would start another suggestion query.
     */
    final TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            suggestion(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * An empty result hides the list. Otherwise the adapter is created once and reused, swapping
     * in the new list and notifying the ListView.
     */
    protected void showAutoComplete(SuggestionResultObject resultObject) {
        if(resultObject.data.size() == 0){
            lvSuggesion.setVisibility(View.GONE);
            return;
        }
        if (suggestionAdapter == null) {
            suggestionAdapter = new SuggestionAdapter(resultObject.data);
            lvSuggesion.setAdapter(suggestionAdapter);
        } else {
            suggestionAdapter.setDatas(resultObject.data);
            suggestionAdapter.notifyDataSetChanged();
        }
        lvSuggesion.setVisibility(View.VISIBLE);
    }

    /**
     * Both values are stored before the activity starts, because onCreate and finish read them
     * from the static fields, not from the intent.
     */
    public static void launch(Context context, LocationModel model, MethodChannel.Result result) {
        locationModel = model;
        channel = result;
        Intent intent = new Intent(context, MapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        rootView = findViewById(R.id.rootView);
        // Clears the adjust-resize flag so the window does not resize for the keyboard; the
        // listener below pads the root view instead.
        int windowSoftInputMode = getWindow().getAttributes().softInputMode;
        getWindow().setSoftInputMode(windowSoftInputMode & ~WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // Bottom padding follows the keyboard only while the detail field has focus. For
                // example, an 800 px keyboard gives padding 800 there, and 0 while the search box
                // is focused.
                int padding = height;
                if(!etAddrDetail.isFocused()){
                    padding = 0;
                }
                rootView.setPadding(0, 0, 0, padding);
            }
        } );
        initView();
        // Without a model from launch(), an empty one is used; its null address lets the first
        // location fix fill it.
        if(locationModel == null){
            locationModel = new LocationModel();
        }
        supportMapFragment = (SupportMapFragment) (fm = getSupportFragmentManager()).findFragmentById(R.id.map_frag);
        tencentMap = supportMapFragment.getMap();
        mapUiSettings = tencentMap.getUiSettings();
        mapUiSettings.setMyLocationButtonEnabled(true);// 显示默认的定位按钮
        mapUiSettings.setLogoPosition(0);

        // 初始化 TencentSearch 对象
        tencentSearch = new TencentSearch(this);
        // initLocation uses tencentMap, so it has to run after the fragment lookup above.
        initLocation();
        // Only positive coordinates count as a saved position. For example, 39.98, 116.30 centers
        // and marks the map; 0 or a negative value skips this and leaves the map to the location
        // fix.
        if(locationModel != null && locationModel.getLatitude() > 0 && locationModel.getLongitude() > 0){
            LatLng latLng = new LatLng(locationModel.getLatitude(), locationModel.getLongitude());
            moveCamera(latLng);
            addFirstMarker();
        }
    }


    @Override
    protected void onDestroy() {
        // Removes the keyboard listener registered in onCreate.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        super.onDestroy();
    }

    private void initView() {
        titleBar = findViewById(R.id.titleBar);
        titleBar.autoSize();
        titleBar.setTitle("");
        findViewById(R.id.ll_bottom).setPadding(style.DP_15, style.DP_20, style.DP_15, style.DP_20);
        findViewById(R.id.ll_bottom).setOnClickListener(this);
        tvAddr = findViewById(R.id.tv_addr);
        MethodBean.setTextViewSize_30(tvAddr);
        etAddrDetail = findViewById(R.id.et_addr_detail);
        MethodBean.setTextViewSize_30(etAddrDetail);
        MethodBean.setLayoutMargin(etAddrDetail, 0, style.DP_5, 0, style.DP_5);
        etAddrDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit is copied into the shared model, which finish() serializes.
                // updateAddr's setText also lands here and writes back the same text.
                if(locationModel != null){
                    locationModel.setAddrDetail(s.toString());
                }
            }
        });
        btnOk = findViewById(R.id.btn_ok);
        MethodBean.setLayoutSize(btnOk, 0, style.DP_50);
        btnOk.setOnClickListener(this);
        etSearch = findViewById(R.id.et_search_poi);
        etSearch.setPadding(style.DP_12, 0, style.DP_12, 0);
        MethodBean.setTextViewSize_28(etSearch);
        MethodBean.setLayoutSize(etSearch, 0, style.actionHeight_90 - style.DP_20);
        MethodBean.setLayoutMargin(etSearch, style.DP_60, style.statusBarHeight + style.DP_10, style.DP_15, style.DP_10);
        MethodBean.setLayoutSize(lvSuggesion = findViewById(R.id.lv_suggestions), 0, BaseApplication.WIDTH);
        etSearch.addTextChangedListener(searchTextWatcher);
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the suggestions as soon as the search box loses focus.
                if(!etSearch.hasFocus()){
                    lvSuggesion.setVisibility(View.GONE);
                }
            }
        });
        lvSuggesion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The watcher is detached while the chosen title is written, so setText starts no
                // new query; it is reattached right after.
                etSearch.removeTextChangedListener(searchTextWatcher);
                TextView tvTitle = view.findViewById(R.id.label);
                CharSequence text = tvTitle.getText();
                etSearch.setText(text);
                // Puts the caret at the end of the inserted title.
                if (text.length() > 0){
                    etSearch.setSelection(text.length());
                }
                lvSuggesion.setVisibility(View.GONE);
                etSearch.addTextChangedListener(searchTextWatcher);
                // The row is looked up by position in the adapter's current list, the same list
                // the ListView is showing.
                SuggestionResultObject.SuggestionData data = suggestionAdapter.mSuggestionDatas.get(position);
                // The suggestion's fields overwrite the model. mapClicked then starts a reverse
                // geocode whose result overwrites the address, coordinates and adcode again
                // through addMarker.
                locationModel.setAddress(data.address);
                locationModel.setLatitude(data.latLng.latitude);
                locationModel.setLongitude(data.latLng.longitude);
                locationModel.setProvince(data.province);
                locationModel.setCity(data.city);
                locationModel.setDistrict(data.district);
                locationModel.setAdCode(data.adcode);
                mapClicked(data.latLng);
                updateAddr();
            }
        });
    }

    /**
     * Pushes the model's address and detail into the views; setting etAddrDetail also runs its
     * watcher.
     */
    private void updateAddr() {
        if (locationModel != null){
            tvAddr.setText(locationModel.getAddress());
            etAddrDetail.setText(locationModel.getAddrDetail());
        }
    }

    /**
     * Makes this activity the map's location source, so the map drives activate and deactivate.
     * Updates come from locationManager at a 30 * 1000 ms = 30 s interval.
     */
    private void initLocation() {
        locationManager = TencentLocationManager.getInstance(this);
        // 设置坐标系为 gcj-02, 缺省坐标为 gcj-02, 所以通常不必进行如下调用
        locationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
        locationRequest = TencentLocationRequest.create();
        // 修改定位间隔30s
        locationRequest.setInterval(30 * 1000);
        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
        setLocMarkerStyle();
        tencentMap.setMyLocationStyle(locationStyle);
        tencentMap.setOnMapClickListener(this);
        tencentMap.setOnMapPoiClickListener(this);
    }

    /**
     * Must run before initLocation hands locationStyle to setMyLocationStyle.
     */
    private void setLocMarkerStyle() {
        locationStyle = new MyLocationStyle();
        // 自定义精度圈样式
        locationStyle.strokeWidth(3);
        locationStyle.fillColor(ContextCompat.getColor(this, R.color.main_blue));
        // 定位类型
        locationStyle.myLocationType(2);
    }

    /**
     * Decodes a drawable and scales it to 55 by 55 px without keeping its aspect ratio. For
     * example, a 110x220 image is scaled by 0.5 in width and 0.25 in height.
     */
    private Bitmap getBitMap(int drawable) {
        // 获取原图
        Bitmap BitmapOrg = BitmapFactory.decodeResource(this.getResources(), drawable);
        // 原图的高宽
        int width = BitmapOrg.getWidth();
        int height = BitmapOrg.getHeight();
        float size = 55;
        // 新图的高宽
        float newWidth = size;
        float newHeight = size;
        // 缩放图片动作
        Matrix matrix = new Matrix();
        matrix.postScale(newWidth / width, newHeight / height);
        Bitmap resizedBitmap = Bitmap.createBitmap(BitmapOrg, 0, 0, width, height, matrix, true);
        return resizedBitmap;
    }

    @Override
    public void onLocationChanged(final TencentLocation tencentLocation, int error, String reason) {
        // Each successful fix goes to the map's listener as an android Location. Its accuracy
        // becomes the radius of the circle drawn around the point.
        if (error == TencentLocation.ERROR_OK && locationChangedListener != null) {
            // 定位成功
            Location mLocation = new Location(tencentLocation.getProvider());
            // 设置坐标对象
            mLocation.setLatitude(tencentLocation.getLatitude());
            mLocation.setLongitude(tencentLocation.getLongitude());
            // 设置精度,这个值会被设置为定位点上表示精度的圆形半径
            mLocation.setAccuracy(tencentLocation.getAccuracy());
            if (locationChangedListener != null) {
                locationChangedListener.onLocationChanged(mLocation);
            }
            // Model updates and camera moves are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only a model without an address is filled, so the first fix sets the default
                    // pick and later fixes leave a user's choice alone.
                    if(locationModel.getAddress() == null){
                        locationModel.setLatitude(tencentLocation.getLatitude());
                        locationModel.setLongitude(tencentLocation.getLongitude());
                        locationModel.setProvince(tencentLocation.getProvince());
                        locationModel.setCity(tencentLocation.getCity());
                        locationModel.setDistrict(tencentLocation.getDistrict());
                        locationModel.setAddress(tencentLocation.getAddress());
                        locationModel.setAdCode(tencentLocation.getadCode());
                        LatLng latLng = new LatLng(mLocation);
                        moveCamera(latLng);
                        updateAddr();
                    }
                }
            });
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        Log.v("State changed", name + "===" + desc);
    }

    /**
     * Stores the map's listener and requests updates on the calling thread's looper. Result codes
     * 1 to 3 show a toast; any other code is ignored.
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationRequest != null) {
            int error = locationManager.requestLocationUpdates(locationRequest, this, Looper.myLooper());
            switch (error) {
                case 1:
                    Toast.makeText(MapActivity.this, "设备缺少使用腾讯定位服务需要的基本条件", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(MapActivity.this, "manifest 中配置的 key 不正确", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(MapActivity.this, "自动加载libtencentloc.so失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stops updates and drops the manager, request and listener. After this, onLocationChanged
     * forwards nothing because the listener is null.
     */
    @Override
    public void deactivate() {
        locationManager.removeUpdates(this);
        locationManager = null;
        locationRequest = null;
        locationChangedListener = null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        mapClicked(latLng);
    }

    @Override
    public void onClicked(final MapPoi mapPoi) {
        if (null != mapPoi) {
            mapClicked(mapPoi.getPosition());
        }
    }

    /**
     * Shared path for map taps, POI taps and suggestion picks. It hides the keyboard, recenters,
     * and starts the reverse geocode that places the marker.
     */
    private void mapClicked(LatLng latLng){
        if(KeyboardUtils.isSoftInputVisible(this)){
            KeyboardUtils.hideSoftInput(this);
        }
        moveCamera(latLng);
        reGeocoder(latLng);
    }
    private void moveCamera(LatLng latLng) {
        // Keeps the current zoom and resets tilt and rotation to 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, tencentMap.getCameraPosition().zoom, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }
    /**
     * Replaces the marker with one at the POI and copies its address, coordinates and the given
     * adcode into the model. Province, city and district keep their earlier values.
     */
    private void addMarker(Poi poi, String adCode){
        if(currentMarker != null){
            currentMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions(poi.latLng);
        markerOptions.title(poi.title);
        markerOptions.snippet(poi.address);
        currentMarker = tencentMap.addMarker(markerOptions);
        locationModel.setAddress(poi.address);
        locationModel.setLatitude(poi.latLng.latitude);
        locationModel.setLongitude(poi.latLng.longitude);
        locationModel.setAdCode(adCode);
        updateAddr();
    }
    /**
     * Marks the launch position, with the model's address as snippet, under the same
     * positive-coordinate rule as onCreate.
     */
    private void addFirstMarker(){
        if(locationModel != null && locationModel.getLatitude() > 0 && locationModel.getLongitude() > 0){
            if(currentMarker != null){
                currentMarker.remove();
            }
            LatLng latLng = new LatLng(locationModel.getLatitude(), locationModel.getLongitude());
            MarkerOptions markerOptions = new MarkerOptions(latLng);
            markerOptions.snippet(locationModel.getAddress());
            currentMarker = tencentMap.addMarker(markerOptions);
            updateAddr();
        }
    }
    protected void reGeocoder(final LatLng latLng){
        if (latLng == null) {
            return;
        }
        TencentSearch tencentSearch = new TencentSearch(this);
        // Asks for POIs with radius 10, page 1 and page size 1, so the loop below normally calls
        // addMarker at most once.
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true).setPoiOptions(
                new Geo2AddressParam.PoiOptions().setRadius(10).setPageIndex(1).setPageSize(1).setAddressFormat("").setPolicy(2));
        tencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A null reply changes nothing, although the camera has already moved in
                // mapClicked.
                if (baseObject == null) {
                    return;
                }
                Geo2AddressResultObject object = (Geo2AddressResultObject) baseObject;
                // With no POI in range, the loop runs zero times and the marker and model stay as
                // they were.
                for (Poi poi: object.result.pois) {
                    addMarker(poi, object.result.ad_info.adcode);
                }
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                showToast("地址解析失败");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button marks the result as accepted; clicks on ll_bottom also arrive
        // here and do nothing.
        if (v.getId() == R.id.btn_ok) {
            KeyboardUtils.hideSoftInput(getWindow());
            isOK = true;
            finish();
        }
    }

    @Override
    public void finish() {
        // The channel is answered once per launch: with the model as JSON when confirmed, or with
        // an empty string on any other exit such as back. Nulling it means a second finish sends
        // no second reply.
        if(channel != null){
            if(isOK){
                channel.success(new Gson().toJson(locationModel));
            } else {
                channel.success("");
            }
            channel = null;
        }
        super.finish();
    }

    /**
     * Built while the activity is constructed, so it is bound to the main looper and delivers
     * suggestion results on the UI thread. Once the activity is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<MapActivity> mActivity;
        public MyHandler(MapActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            MapActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Messages with any other code are ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what){
            case MSG_SUGGESTION:
                SuggestionResultObject object = (SuggestionResultObject) msg.obj;
                showAutoComplete(object);
                break;
            default:
                break;
        }
    }

    protected void suggestion(String keyword) {
        // A blank keyword hides the list without sending a request.
        if(keyword.trim().length() == 0){
            lvSuggesion.setVisibility(View.GONE);
            return;
        }
        TencentSearch tencentSearch = new TencentSearch(this);
        String city = null;
        if(locationModel != null && locationModel.getCity() != null){
            city = locationModel.getCity();
            // A trailing 市 is dropped only when the name is longer than one character, so 深圳市
            // becomes 深圳 while a lone 市 is kept. With no city, null is passed.
            if(city.length() > 1 && city.endsWith("市")){
                city = city.substring(0, city.length() - 1);
            }
        }
        SuggestionParam suggestionParam = new SuggestionParam(keyword,city);
        tencentSearch.suggestion(suggestionParam, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                // A reply that arrives after the box was cleared is discarded, so stale
                // suggestions do not reappear over an empty field.
                if (baseObject == null || etSearch.getText().toString().trim().length() == 0) {
                    lvSuggesion.setVisibility(View.GONE);
                    return;
                }
                // Results go through the handler to handleMessage instead of updating the list
                // here.
                Message msg = new Message();
                msg.what = MSG_SUGGESTION;
                msg.obj = baseObject;
                handler.sendMessage(msg);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
            }
        });
    }

    /**
     * Runs a keyword search limited to the fixed region name, with auto-extension off.
     */
    protected void searchPoi(){
        TencentSearch tencentSearch = new TencentSearch(this);
        String keyword = etSearch.getText().toString().trim();
        String boundCondition = "北京";// 城市名
        LatLng center = new LatLng(39.984154, 116.30749); // 周边搜中心点
        LatLng leftBottom = new LatLng(39.913127, 116.392164); // 矩形搜索的左下角
        LatLng rightTop = new LatLng(39.923034, 116.402078); // 右上角
        SearchParam.Region region = new SearchParam.Region(boundCondition).autoExtend(false);
        SearchParam.Nearby nearby = new SearchParam.Nearby(center, 1000);
        SearchParam.Rectangle rectangle = new SearchParam.Rectangle(leftBottom, rightTop);
        SearchParam searchParam = new SearchParam(keyword, region);
        tencentSearch.search(searchParam, new HttpResponseListener<BaseObject>() {

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                Toast.makeText(getApplicationContext(), s, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                if (baseObject == null) {
                    return;
                }
                SearchResultObject object = (SearchResultObject) baseObject;
                if (null == object.data || object.data.isEmpty()) {
                    return;
                }
                // Centers at zoom 15 on the first hit, then adds one marker per hit. These markers
                // are not stored in currentMarker, so addMarker does not remove them.
                tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(object.data.get(0).latLng, 15f, 0, 0)));
                for (SearchResultObject.SearchResultData data : object.data) {
                    Log.v("SearchDemo", "title:" + data.title + ";" + data.address);
                    tencentMap.addMarker(new MarkerOptions().position(data.latLng).title(data.title).snippet(data.address));
                }
            }
        });
    }

    /**
     * Holds the list by reference. setDatas swaps it without notifying, so callers must call
     * notifyDataSetChanged, as showAutoComplete does.
     */
    class SuggestionAdapter extends BaseAdapter {
        List<SuggestionResultObject.SuggestionData> mSuggestionDatas;

        public SuggestionAdapter(List<SuggestionResultObject.SuggestionData> data){
            setDatas(data);
        }

        public void setDatas(List<SuggestionResultObject.SuggestionData> data){
            this.mSuggestionDatas = data;
        }

        @Override
        public int getCount() {
            return mSuggestionDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mSuggestionDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        /**
         * Reuses convertView and its ViewHolder tag to skip inflation and view lookups. Text and
         * text sizes are set again on every bind.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(MapActivity.this, R.layout.suggestion_list_item, null);
                holder = new ViewHolder();
                holder.tvTitle = convertView.findViewById(R.id.label);
                holder.tvAddress = convertView.findViewById(R.id.desc);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvTitle.setText(mSuggestionDatas.get(position).title);
            holder.tvAddress.setText(mSuggestionDatas.get(position).address);
            MethodBean.setTextViewSize_28(holder.tvTitle);
            MethodBean.setTextViewSize_22(holder.tvAddress);
            convertView.setPadding(style.DP_5, style.DP_2, style.DP_5, style.DP_2);
            return convertView;
        }

        private class ViewHolder {
            TextView tvTitle;
            TextView tvAddress;
        }
    }
}
