// Stand-in for the Flutter embedding (an engine; not served). createView does what Dart's
// AndroidView does: it asks the factory registered for a view type for a new view.
package io.flutter.plugin.platform;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistryImpl implements PlatformViewRegistry {
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        if (factories.containsKey(viewTypeId)) {
            return false;
        }
        factories.put(viewTypeId, factory);
        return true;
    }

    public PlatformView createView(Context context, String viewTypeId, int viewId, Object args) {
        PlatformViewFactory factory = factories.get(viewTypeId);
        if (factory == null) {
            throw new IllegalStateException("no factory registered for " + viewTypeId);
        }
        // args reach the factory as given in this stub. Flutter first decodes them with the
        // factory's create-args codec.
        return factory.create(context, viewId, args);
    }
}
