package co.vallerel.base;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;

class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.d("shouldOverrideUrlLoading(WebView view, String url), url is: " + url);
        url = url.replaceAll("%2F", "/").replaceAll("%2f", "/");

        // Returning true for an empty URL cancels that navigation.
        if (TextUtils.isEmpty(url))
            return true;

        if (url.startsWith("weixin://")) {
            //调用微信
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            try {
                view.getContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
