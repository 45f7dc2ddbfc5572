/*
 * Robolectric tests for FloatWindowPlugin, driven through the Flutter method channel. The plugin's
 * FloatWindowService is bound through a shadow binding, and the engine is attached to a real
 * activity. The tests send m_init with a JSON bean, then query state with ask. They read the
 * floating window back from the shadow WindowManager and check the calls the plugin makes back to
 * Dart, such as onFullScreenClick and onCloseClick.
 */
package co.vallerel.plugins.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import co.vallerel.R;

import com.google.gson.Gson;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;
import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowPluginTest {
    private static final String CHANNEL = "co.vallerel/flutter_float_window";
    private Application app;
    private DartExecutor dart;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatWindowService service = Robolectric.buildService(FloatWindowService.class).create().get();
        // Robolectric does not start services on its own, so bindService for this component is
        // answered with the binder of a service created by hand.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatWindowService.class), service.onBind(null));
        FlutterEngine engine = new FlutterEngine(activity);
        engine.getPlugins().add(new FloatWindowPlugin());
        engine.attachToActivity(activity);
        dart = engine.getDartExecutor();
    }

    /**
     * Fails unless the call succeeded and returns its reply value.
     */
    private Object ask(String method) {
        DartReply reply = dart.invokeMethod(CHANNEL, method, null);
        assertEquals(DartReply.SUCCESS, reply.getKind());
        return reply.getValue();
    }

    /**
     * The most recently added window view, which after m_init is the floating window.
     */
    private View window() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        return views.get(views.size() - 1);
    }

    /**
     * Counts windows that hold a cl_parent view, meaning floating windows rather than the
     * activity's own.
     */
    private int floatWindows() {
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return (int) windows.getViews().stream().filter(v -> v.findViewById(R.id.cl_parent) != null).count();
    }

    /**
     * Sends a down event and then an up event 50 ms later at point (5, 5) to produce a tap.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void vodPlaysFromTheBeansTimeAndReportsTapsAndClose() {
        dart.invokeMethod(CHANNEL, "m_init", "{\"url\":\"http://v.example/a.mp4\",\"live\":false,\"time\":90500}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ask("m_isShowing"));
        assertEquals(true, ask("m_isPlaying"));

        // Playback starts at 90500 and three seconds of looper time then pass, so the reported
        // time is about 93500. The assertion allows anything from 92000 to 94000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(window().findViewById(R.id.cl_parent));
        MethodCall full = dart.invocations(CHANNEL).get(0);
        assertEquals("onFullScreenClick", full.method);
        FloatBean bean = new Gson().fromJson((String) full.arguments, FloatBean.class);
        assertEquals("http://v.example/a.mp4", bean.getUrl());
        assertTrue(String.valueOf(bean.getTime()), bean.getTime() >= 92000 && bean.getTime() <= 94000);

        // A second m_init with a new URL is sent while the window is open, and playback must
        // continue. Pause and play then toggle m_isPlaying.
        dart.invokeMethod(CHANNEL, "m_init", "{\"url\":\"http://v.example/b.mp4\",\"live\":false,\"time\":0}");
        assertEquals(true, ask("m_isPlaying"));
        dart.invokeMethod(CHANNEL, "m_pause", null);
        assertEquals(false, ask("m_isPlaying"));
        dart.invokeMethod(CHANNEL, "m_play", null);
        assertEquals(true, ask("m_isPlaying"));

        window().findViewById(R.id.iv_close).performClick();
        // The close click is the second call back to Dart, after the full-screen tap, and it
        // leaves the window neither showing nor playing.
        assertEquals("onCloseClick", dart.invocations(CHANNEL).get(1).method);
        assertEquals(false, ask("m_isShowing"));
        assertEquals(false, ask("m_isPlaying"));
    }

    @Test
    public void liveStartsAtZeroPausesAndDestroyHidesIt() {
        dart.invokeMethod(CHANNEL, "m_init", "{\"url\":\"rtmp://live.example/s\",\"live\":true,\"time\":5000}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ask("m_isPlaying"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        tap(window().findViewById(R.id.cl_parent));
        FloatBean bean = new Gson().fromJson((String) dart.invocations(CHANNEL).get(0).arguments, FloatBean.class);
        // Live streams report time 0 even though the bean asked for 5000.
        assertEquals(0, bean.getTime());
        dart.invokeMethod(CHANNEL, "m_init", "{\"url\":\"rtmp://live.example/s\",\"live\":true,\"time\":5000}");
        dart.invokeMethod(CHANNEL, "m_init", "{\"url\":\"rtmp://live.example/s2\",\"live\":true,\"time\":0}");
        dart.invokeMethod(CHANNEL, "m_pause", null);
        assertEquals(false, ask("m_isPlaying"));
        // Repeated m_init calls leave exactly one floating window, so init reuses the window
        // rather than adding one. m_destroy then removes it.
        assertEquals(1, floatWindows());
        dart.invokeMethod(CHANNEL, "m_destroy", null);
        assertEquals(false, ask("m_isShowing"));
        assertEquals(0, floatWindows());
    }

    @Test
    public void permissionAndScreenQueriesAnswer() {
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(true, ask("m_canDrawOverlays"));
        // m_reqDrawOverlays answers true once the overlay setting is granted, and unknown methods
        // get NOT_IMPLEMENTED.
        assertEquals(true, ask("m_reqDrawOverlays"));
        assertEquals(true, ask("m_isScreenOn"));
        ShadowSettings.setCanDrawOverlays(false);
        assertEquals(false, ask("m_canDrawOverlays"));
        assertEquals(DartReply.NOT_IMPLEMENTED, dart.invokeMethod(CHANNEL, "m_unknown", null).getKind());
    }
}
