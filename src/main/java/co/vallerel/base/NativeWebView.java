/*
 * Flutter platform view that shows a native Android WebView for a URL passed in the creation
 * arguments. The constructor requires args to be a Map with a non-empty "url" entry, otherwise it
 * throws IllegalArgumentException before any WebView is built. It then enables JavaScript, DOM
 * storage, database storage, zoom and mixed content, attaches MyWebViewClient and starts loading
 * at once; Flutter obtains the view through getView and releases it through dispose.
 */
package co.vallerel.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.platform.PlatformView;

import java.util.Map;

public class NativeWebView implements PlatformView {

    private WebView         webView;
    private String          loadUrl;
    private BinaryMessenger binaryMessenger;
    private final int viewId;

    public NativeWebView(Context context, int id, BinaryMessenger messenger, Object args) {
        viewId = id;
        this.binaryMessenger = messenger;
        if (args == null) {
            throw new IllegalArgumentException("loadUrl can not be null");
        }

        // A non-Map args fails here with ClassCastException, and a non-String url value fails the
        // same way at the cast below.
        Map map = (Map) args;
        if (map.containsKey("url")) {
            loadUrl = (String) map.get("url");
        }

        // Covers both a missing "url" key and an empty value, since loadUrl stays null when the
        // key is absent.
        if (TextUtils.isEmpty(loadUrl)) {
            throw new IllegalArgumentException("loadUrl can not be null");
        }

        webView = new WebView(context);
        webView.setId(id);
        WebSettings settings = webView.getSettings();
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        // Compatibility mode lets an HTTPS page load some HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(loadUrl);
    }

    @Override
    public View getView() {
        return webView;
    }

    @Override
    public void dispose() {
        // destroy releases the WebView's native resources, so the view must not be used after
        // dispose.
        webView.removeAllViews();
        webView.destroy();
    }
}
