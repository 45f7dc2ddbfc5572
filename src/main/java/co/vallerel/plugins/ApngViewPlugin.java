/*
 * On engine attach, registers ApngViewFactory under the view type "co.vallerel/apngview", decoding
 * creation params with StandardMessageCodec so they arrive as Java maps.
 */
package co.vallerel.plugins;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.StandardMessageCodec;

public class ApngViewPlugin implements FlutterPlugin {
    @Override
    public void onAttachedToEngine(FlutterPluginBinding binding) {
        binding.getPlatformViewRegistry().registerViewFactory("co.vallerel/apngview", new ApngViewFactory(StandardMessageCodec.INSTANCE));
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {

    }
}
