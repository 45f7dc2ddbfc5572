package co.vallerel.base;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/**
 * Builds one NativeWebView per platform view request.
 */
public class NativeWebViewFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;

    public NativeWebViewFactory(BinaryMessenger messenger) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = messenger;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new NativeWebView(context, viewId, messenger, args);
    }
}
