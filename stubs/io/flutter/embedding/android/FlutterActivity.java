// Stand-in for the Flutter embedding (an engine; not served): an Activity that owns a
// FlutterEngine, has it configured when it is created and destroys it with itself. It shows no
// Flutter UI; a run plays the Dart side through getFlutterEngine().getDartExecutor().
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
    static final String EXTRA_INITIAL_ROUTE = "route";
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
        flutterEngine.attachToActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        flutterEngine.destroy();
    }

    /**
     * Empty in this stub. Flutter's default body registers the app's generated plugins, so here
     * only plugins that an override adds get attached.
     */
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /** The route Dart starts on: the intent's, or "/". */
    public String getInitialRoute() {
        String route = getIntent() == null ? null : getIntent().getStringExtra(EXTRA_INITIAL_ROUTE);
        return route == null ? "/" : route;
    }

    public static class NewEngineIntentBuilder {
        private final Class<? extends FlutterActivity> activityClass;
        private String initialRoute = "/";

        public NewEngineIntentBuilder(Class<? extends FlutterActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public NewEngineIntentBuilder initialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass).putExtra(EXTRA_INITIAL_ROUTE, initialRoute);
        }
    }
}
