/*
 * Drives the map picker and map navigation screens through their launch helpers, with location
 * permissions granted and GPS enabled. Each test launches from a plain caller activity, and
 * startedFromLaunch builds the screen from the intent that launch recorded. The test then works
 * with the TencentMap in the R.id.map_frag fragment and with views, idling the main looper after
 * anything that posts work. The picker answers through a DartReply: JSON of a LocationModel on
 * confirm, or an empty string when it closes without confirming.
 */
package co.vallerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import co.vallerel.R;
import co.vallerel.Toasts;
import co.vallerel.bean.LocationModel;

import com.google.gson.Gson;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import io.flutter.embedding.engine.dart.DartReply;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    private Application app;
    private android.app.Activity caller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted on the application before any screen is built, so permission checks made by the
        // launched screens pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is enabled, matching the provider of the fix simulated in the picker test.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
    }

    /**
     * Expects the layout to host a SupportMapFragment under R.id.map_frag. If that fragment is
     * missing, the cast result is null and getMap throws NullPointerException.
     */
    private static TencentMap mapOf(androidx.fragment.app.FragmentActivity activity) {
        return ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map_frag)).getMap();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Consumes the caller's next started intent, so call it once per launch. The component check
     * makes a wrong target fail before setup.
     */
    private <T extends android.app.Activity> ActivityController<T> startedFromLaunch(Class<T> type) {
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup();
    }

    @Test
    public void pickerFollowsFixSearchTapAndConfirm() {
        // Collects the picker's answer, which is read only after the activity finishes.
        DartReply reply = new DartReply();
        MapActivity.launch(caller, new LocationModel(), reply);
        MapActivity activity = startedFromLaunch(MapActivity.class).get();
        TencentMap map = mapOf(activity);
        assertTrue(map.isMyLocationEnabled());
        assertEquals(activity.getColor(R.color.main_blue), map.getMyLocationStyle().getFillColor());

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        // The fix goes through the shadow LocationManager and is delivered when the looper idles.
        // The camera is then expected to centre on latitude 39.9.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
        assertEquals(39.9, map.getCameraPosition().target.latitude, 1e-9);
        assertNotNull(map.getMyLocation());

        EditText search = activity.findViewById(R.id.et_search_poi);
        search.requestFocus();
        // Typing into the focused search field starts a suggestion lookup. After the looper idles,
        // exactly one suggestion row is expected.
        search.setText("故宫");
        idle();
        ListView list = activity.findViewById(R.id.lv_suggestions);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("故宫博物院", ((TextView) row.findViewById(R.id.label)).getText().toString());
        // Choosing the suggestion hides the list, leaves one marker and fills the address line.
        list.performItemClick(row, 0, 0);
        idle();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(1, map.getMarkers().size());
        assertEquals("北京市东城区景山前街4号", ((TextView) activity.findViewById(R.id.tv_addr)).getText().toString());

        // A tap near a known place replaces the marker rather than adding one, so the count stays
        // at 1 and the title changes.
        map.click(new LatLng(39.992950, 116.396570));
        idle();
        assertEquals(1, map.getMarkers().size());
        assertEquals("国家体育场", map.getMarkers().get(0).getTitle());
        ((EditText) activity.findViewById(R.id.et_addr_detail)).setText("南门");

        // Confirm is clicked twice. Afterwards the screen must be finishing and the reply must
        // still describe the last place chosen, with the typed detail text.
        activity.findViewById(R.id.btn_ok).performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
        // Gson turns the reply's JSON back into a LocationModel so that each field can be
        // compared.
        LocationModel picked = new Gson().fromJson((String) reply.getValue(), LocationModel.class);
        assertEquals("北京市朝阳区国家体育场南路1号", picked.getAddress());
        assertEquals("110105", picked.getAdCode());
        assertEquals("南门", picked.getAddrDetail());
        assertEquals("东城区", picked.getDistrict());
        assertEquals(39.992950, picked.getLatitude(), 1e-9);
    }

    @Test
    public void backAnswersEmptyAndATapFarFromAnyPoiKeepsTheAddress() {
        DartReply reply = new DartReply();
        // A preset position and address give a marker that carries the address as its snippet
        // before any tap.
        LocationModel preset = new LocationModel();
        preset.setLatitude(22.5345);
        preset.setLongitude(113.9739);
        preset.setAddress("预设地址");
        MapActivity.launch(caller, preset, reply);
        MapActivity activity = startedFromLaunch(MapActivity.class).get();
        TencentMap map = mapOf(activity);
        assertEquals("预设地址", map.getMarkers().get(0).getSnippet());

        // A tap at 30.0, 100.0 is far from every known place, so the address line keeps the preset
        // text.
        map.click(new LatLng(30.0, 100.0));
        idle();
        assertEquals("预设地址", ((TextView) activity.findViewById(R.id.tv_addr)).getText().toString());

        // Back above another screen ends in finish(); Robolectric's onBackPressed skips the override.
        activity.finish();
        // Closing without confirming answers an empty string, not null.
        assertEquals("", reply.getValue());
    }

    /**
     * Registers a minimal enabled package in the shadow PackageManager so that installed-app
     * lookups find it.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void naviListsInstalledMapAppsAndOpensTheChosenOne() {
        LocationModel target = new LocationModel();
        target.setLatitude(31.2397);
        target.setLongitude(121.4998);
        target.setAddress("东方明珠#1&2");
        MapNaviActivity.launch(caller, target);
        MapNaviActivity activity = startedFromLaunch(MapNaviActivity.class).get();
        // The address containing # and & is expected unchanged both as the marker snippet and in
        // the address line.
        assertEquals("东方明珠#1&2", mapOf(activity).getMarkers().get(0).getSnippet());
        assertEquals("东方明珠#1&2", ((TextView) activity.findViewById(R.id.tv_addr)).getText().toString());

        activity.findViewById(R.id.ll_navi).performClick();
        idle();
        // With no map app installed, the navigation click shows a toast instead of a list.
        assertEquals("请先安装地图导航APP", Toasts.latest());

        // With two packages installed the popup lists two rows, and the second row is expected to
        // open com.tencent.map.
        install("com.autonavi.minimap");
        install("com.tencent.map");
        activity.findViewById(R.id.ll_navi).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        LinearLayout rows = popup.getContentView().findViewById(R.id.listview);
        assertEquals(2, rows.getChildCount());
        assertEquals("腾讯地图", ((TextView) rows.getChildAt(1).findViewById(R.id.textview)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.textview).performClick();

        // The started intent targets the chosen package. Its data URI carries the address as one
        // to parameter, with # and & intact after decoding, the coordinates as latitude,longitude
        // in tocoord, and a referer value.
        Intent navi = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.map", navi.getPackage());
        assertEquals("东方明珠#1&2", navi.getData().getQueryParameter("to"));
        assertEquals("31.2397,121.4998", navi.getData().getQueryParameter("tocoord"));
        assertEquals("YOUR_TENCENT_MAP_KEY", navi.getData().getQueryParameter("referer"));

        // The back row alone finishes the screen.
        activity.findViewById(R.id.ll_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
