/*
 * OkHttp interceptor that wraps every response body in a ProgressResponseBody tagged with the
 * request URL. Listeners live in a shared synchronized map under keys from
 * LRImgLoadUtil.getRealLoadUrl4Listener. A listener must be added before the response arrives,
 * because the body looks it up only once, when it is constructed.
 */
package co.vallerel.net;

import co.vallerel.utils.LRImgLoadUtil;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    private static final Map<String, ProgressListener> LISTENER_MAP = Collections.synchronizedMap(new HashMap<>());

    public static void addListener(String url, ProgressListener listener) {
        // Past 2000 entries the whole map is cleared, dropping listeners still waiting on
        // downloads.
        if (LISTENER_MAP.size() > 2000) {
            LISTENER_MAP.clear();
        }
        LISTENER_MAP.put(url, listener);
    }

    public static ProgressListener getByKey(String key){
        return LISTENER_MAP.get(key);
    }


    public static void removeListener(String url, int widthHeight) {
        LISTENER_MAP.remove(LRImgLoadUtil.getRealLoadUrl4Listener(url, widthHeight));
    }
    public static void removeListener(String key) {
        LISTENER_MAP.remove(key);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(originalRequest);
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalRequest.url().toString(),originalResponse.body())).build();
    }
}
