// Stand-in for the Flutter embedding (an engine; not served). It runs no Dart: its DartExecutor
// lets a run play the Dart side, and getPlatformViewRegistry().createView builds a registered
// platform view as Dart's AndroidView would.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.platform.PlatformViewRegistryImpl;

import java.util.ArrayList;
import java.util.List;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final PlatformViewRegistryImpl platformViewRegistry = new PlatformViewRegistryImpl();
    private final List<FlutterPlugin> plugins = new ArrayList<>();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private ActivityPluginBinding activityBinding;

    public FlutterEngine(Context context) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this);
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PlatformViewRegistryImpl getPlatformViewRegistry() {
        return platformViewRegistry;
    }

    public PluginRegistry getPlugins() {
        return new PluginRegistry() {
            @Override
            public void add(FlutterPlugin plugin) {
                // In this stub, a plugin class added twice is attached twice. Flutter's engine
                // skips a plugin whose class it already holds.
                plugins.add(plugin);
                plugin.onAttachedToEngine(pluginBinding);
                if (activityBinding != null && plugin instanceof ActivityAware) {
                    ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
                }
            }
        };
    }

    /** Tells the ActivityAware plugins of activity, as the embedding does once it is created. */
    public void attachToActivity(final Activity activity) {
        activityBinding = new ActivityPluginBinding() {
            @Override
            public Activity getActivity() {
                return activity;
            }
        };
        for (FlutterPlugin plugin : plugins) {
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    /** Detaches the plugins from the activity, then from the engine. */
    public void destroy() {
        for (FlutterPlugin plugin : plugins) {
            if (activityBinding != null && plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onDetachedFromActivity();
            }
            plugin.onDetachedFromEngine(pluginBinding);
        }
        activityBinding = null;
        plugins.clear();
    }
}
