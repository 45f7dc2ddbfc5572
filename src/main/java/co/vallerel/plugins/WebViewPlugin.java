package co.vallerel.plugins;

import co.vallerel.base.NativeWebViewFactory;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class WebViewPlugin implements FlutterPlugin {
     @Override
     public void onAttachedToEngine(FlutterPluginBinding binding) {
          // Dart views with type "co.vallerel/webview" are built by NativeWebViewFactory, which
          // receives the binary messenger.
          binding.getPlatformViewRegistry().registerViewFactory("co.vallerel/webview", new NativeWebViewFactory(binding.getBinaryMessenger()));
     }

     @Override
     public void onDetachedFromEngine(FlutterPluginBinding binding) {

     }
}
