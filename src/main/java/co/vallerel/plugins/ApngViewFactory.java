/*
 * Builds one ApngView for each platform view Flutter creates; the codec passed to
 * PlatformViewFactory decodes the Dart creation params into the args object handed to each view.
 */
package co.vallerel.plugins;

import android.content.Context;

import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class ApngViewFactory extends PlatformViewFactory {
    public ApngViewFactory(MessageCodec<Object> createArgsCodec) {
        super(createArgsCodec);
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new ApngView(context, viewId, args);
    }
}
