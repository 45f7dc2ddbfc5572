/*
 * Checks the Flutter host screen that the launch helpers open: its initial route, whether
 * finishing asks Dart to refresh the user, and swipe-back toggling. Each test builds a plain
 * caller activity and calls an OperationManagementTools helper. open() then takes the intent that
 * helper started and drives a real FlutterViewActivity with it.
 */
package co.vallerel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.vallerel.utils.OperationManagementTools;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlutterViewActivityTest {

    /**
     * Consumes the caller's next started intent, so it must follow exactly one launch. Asserting
     * the component first makes a wrong launch fail here rather than inside setup.
     */
    private static FlutterViewActivity open(Activity caller) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(FlutterViewActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(FlutterViewActivity.class, intent).setup().get();
    }

    /**
     * Scans the calls recorded on the flutter_method channel. Returns true if any of them is
     * refreshUserInfo, whatever its arguments or position.
     */
    private static boolean refreshed(FlutterViewActivity page) {
        for (MethodCall call : page.getFlutterEngine().getDartExecutor().invocations("co.vallerel/flutter_method")) {
            if (call.method.equals("refreshUserInfo")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void loginPageRefreshesTheUserWhenItFinishesAfterALogin() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OperationManagementTools.noticeLogin(caller);
        FlutterViewActivity page = open(caller);
        assertEquals("/login", page.getInitialRoute());

        DartExecutor dart = page.getFlutterEngine().getDartExecutor();
        Map<String, Object> user = new HashMap<>();
        user.put("id", "1");
        // A loginStatus call with a user map on the android_method channel stands for a completed
        // login from the Dart side before the page closes.
        dart.invokeMethod("co.vallerel/android_method", "loginStatus", user);
        page.finish();
        // The refresh must already be recorded when finish() returns; the looper is not idled
        // first.
        assertTrue(refreshed(page));
    }

    @Test
    public void userHomeFinishesWithoutRefreshAndSwipeBackToggles() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OperationManagementTools.launchUserHome(caller, "42");
        FlutterViewActivity page = open(caller);
        assertEquals("/userHomePage?42", page.getInitialRoute());

        // The swipe-back gesture starts enabled, and each disable or enable call takes effect
        // immediately.
        assertTrue(ParallaxHelper.getParallaxBackLayout(page).isEnableGesture());
        page.disableSwipeBack();
        assertFalse(ParallaxHelper.getParallaxBackLayout(page).isEnableGesture());
        page.enableSwipeBack();
        assertTrue(ParallaxHelper.getParallaxBackLayout(page).isEnableGesture());

        page.finish();
        // Without a loginStatus call, finishing must not send refreshUserInfo.
        assertFalse(refreshed(page));
    }
}
