/*
 * Drives the app under Robolectric. start resets utilcode's stored Application, builds
 * MainActivity from the real launcher intent and takes its Flutter engine's DartExecutor. call
 * then plays a Dart-side method call on the app's channel and runs the main looper. toFlutter
 * reads back the calls the app made toward Dart. One AppRun wraps one activity; each start makes a
 * new one.
 */
package co.vallerel;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.dart.DartReply;
import io.flutter.plugin.common.MethodCall;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

/** The app as Android starts it from the launcher intent, with the Dart side played through its engine. */
public final class AppRun {
    /**
     * The channel Dart uses to call the app; FLUTTER_METHOD is the one the app uses to call Dart.
     */
    public static final String ANDROID_METHOD = "co.vallerel/android_method";
    public static final String FLUTTER_METHOD = "co.vallerel/flutter_method";

    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final DartExecutor dart;

    private AppRun(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
        // The controller arrives after setup, so the activity has already created its engine.
        this.dart = activity.getFlutterEngine().getDartExecutor();
    }

    /** Starts MainActivity from the manifest's launcher intent, with data when it is not null. */
    public static AppRun start(Uri data) {
        useThisTestsApplication();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("co.vallerel");
        if (data != null) {
            // This is how deep-link tests hand a Uri to the activity at launch.
            launch.setData(data);
        }
        // setup runs create, start and resume and makes the activity visible before anything is
        // called.
        return new AppRun(Robolectric.buildActivity(MainActivity.class, launch).setup());
    }

    /**
     * utilcode keeps the first Application it is given, and Robolectric makes a new one for each
     * test: hand it this test's, as a process that starts once would have.
     */
    private static void useThisTestsApplication() {
        try {
            Field app = Utils.class.getDeclaredField("sApp");
            app.setAccessible(true);
            // The field is cleared first so that Utils.init stores the new Application instead of
            // keeping the old one.
            app.set(null, null);
            Utils.init(RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dart calls method on the app's channel; the main thread then runs what was posted. */
    public DartReply call(String method, Object arguments) {
        DartReply reply = dart.invokeMethod(ANDROID_METHOD, method, arguments);
        // Work the app posted to the main thread runs now; replies answered later are waited for
        // with Waits.until, as the tests do.
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    /** What the app sent to Dart on co.vallerel/flutter_method. */
    public List<MethodCall> toFlutter() {
        return dart.invocations(FLUTTER_METHOD);
    }
}
