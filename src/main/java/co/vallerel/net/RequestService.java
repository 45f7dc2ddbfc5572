/*
 * Sends xUtils HTTP requests described by LyRequest through one shared instance. Every path first
 * stamps identity, token and signature headers via setHeader, then dispatches by reqMethod to GET,
 * POST, PATCH or PUT. The asynchronous variants check connectivity first and, when offline, call
 * the callback's onError and onFinished directly instead of sending; requestDataAsy blocks and
 * returns a bean. ListCallBack and ObjectCallBack turn the string response into typed beans using
 * the type argument the subclass fixes.
 */
package co.vallerel.net;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import co.vallerel.R;
import co.vallerel.base.BaseApplication;
import co.vallerel.bean.BaseBean;
import co.vallerel.bean.BaseListBean;
import co.vallerel.bean.UserBean;
import co.vallerel.utils.TimeUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.zip.GZIPInputStream;

import org.xutils.common.Callback;
import org.xutils.common.util.MD5;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RequestService {

    /**
     * Context of whichever caller created the instance; used only for connectivity checks.
     */
    private Context mContext;

    /**
     * Appended to the product header on every request.
     */
    public static String VERSION = "";
    private static boolean hasDevice = false;
    private static String deviceInfo = "";

    private static RequestService instance;

    /**
     * Lazy singleton: the Context given on the first call is kept and later Contexts are ignored.
     */
    public static RequestService getInstance(Context context) {
        if (instance == null)
            instance = new RequestService(context);
        return instance;
    }


    public RequestService(Context context) {
        mContext = context;

    }

    /**
     * Unlike requestData, this sets no connect timeout and never short-circuits offline. Both
     * branches of each check send the request, leaving offline handling to xUtils and its cache
     * callback. An unrecognised reqMethod sends nothing.
     */
    public void requestDataWithCache(LyRequest lyRequest, Callback.CacheCallback<String> callback) {
        setHeader(lyRequest.params);
        if (lyRequest.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, lyRequest.params, callback);
            } else {
                x.http().request(HttpMethod.GET, lyRequest.params, callback);
            }
        } else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(lyRequest.params, callback);
            } else {
                x.http().post(lyRequest.params, callback);
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH,lyRequest.params, callback);
            } else {
                x.http().request(HttpMethod.PATCH,lyRequest.params, callback);
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT,lyRequest.params, callback);
            } else {
                x.http().request(HttpMethod.PUT,lyRequest.params, callback);
            }
        }
    }


    /**
     * Sets a 15000 ms connect timeout, then sends only when a network is available. Offline, a GET
     * fails with NetworkException and the other methods with NetworkErrorException. The error
     * arrives synchronously on the calling thread with isOnCallback true, followed by onFinished,
     * so callback must be non-null. A reqMethod outside the four constants triggers neither a
     * request nor any callback.
     */
    public void requestData(LyRequest lyRequest, Callback.CacheCallback<String> callback) {
        setHeader(lyRequest.params);
        lyRequest.params.setConnectTimeout(15000);
        if (lyRequest.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, lyRequest.params, callback);
            } else {
                callback.onError(new NetworkException("没有网络"), true);
                callback.onFinished();
            }
        } else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(lyRequest.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH,lyRequest.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT,lyRequest.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        }
    }


    /**
     * Blocks the calling thread until xUtils parses the response into callbackCls, and transport
     * failures propagate as thrown Throwables. Offline it shows a short toast and falls through,
     * so an empty BaseBean is returned both offline and for an unknown reqMethod.
     */
    public BaseBean requestDataAsy(LyRequest lyRequest, Class<BaseBean> callbackCls) throws Throwable {

        setHeader(lyRequest.params);
        lyRequest.params.setConnectTimeout(15000);
        if (lyRequest.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                return x.http().requestSync(HttpMethod.GET, lyRequest.params, callbackCls);
            } else {
                // Only a toast; execution continues to the empty-bean return at the end.
                ToastUtils.showShort(R.string.no_net);
            }
        } else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                return x.http().postSync(lyRequest.params, callbackCls);
            } else {
                ToastUtils.showShort(R.string.no_net);
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                return x.http().requestSync(HttpMethod.PATCH,lyRequest.params, callbackCls);
            } else {
                ToastUtils.showShort(R.string.no_net);
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                return x.http().requestSync(HttpMethod.PUT,lyRequest.params, callbackCls);
            } else {
                ToastUtils.showShort(R.string.no_net);
            }
        }
        return new BaseBean();
    }


    /**
     * Same flow and offline callbacks as requestData, but the connect timeout comes from the
     * caller in milliseconds, as RequestParams.setConnectTimeout expects.
     */
    public void requestDataTimeOut(LyRequest lyRequest, Callback.CacheCallback<String> callback, int timeout) {
        setHeader(lyRequest.params);
        lyRequest.params.setConnectTimeout(timeout);
        if (lyRequest.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, lyRequest.params, callback);
            } else {
                callback.onError(new NetworkException("没有网络"), true);
                callback.onFinished();
            }
        } else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(lyRequest.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        } else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH,lyRequest.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT,lyRequest.params, callback);
            } else {
                callback.onError(new NetworkErrorException("没有网络"), true);
                callback.onFinished();
            }
        }
    }


    /**
     * Gunzips data in 256-byte chunks into memory. Null or empty input, or any failure such as
     * data that isn't valid gzip, returns null rather than throwing.
     */
    public static byte[] uncompress(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        GZIPInputStream gunzip = null;
        try {
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n = 0;
            // read returns -1 at end of stream, ending the loop.
            while ((n = gunzip.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing the gzip stream also closes the wrapped input; the byte-array output needs
            // no closing.
            CloseUtils.closeIOQuietly(gunzip);
        }
        return out.toByteArray();
    }


    /**
     * Takes a raw CacheCallback so callers choose the result type. Unlike requestData, a null
     * callback is tolerated offline, while the online path passes it straight to xUtils.
     */
    public void requestDataReturnObject(LyRequest lyRequest, Callback.CacheCallback callback) {
        setHeader(lyRequest.params);
        lyRequest.params.setConnectTimeout(15000);
        if (lyRequest.reqMethod == LyRequest.REQ_METHOD_GET) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.GET, lyRequest.params, callback);
            } else {
                Throwable throwable = new NetworkException("没有网络");
                if (callback != null) {
                    callback.onError(throwable, true);
                    callback.onFinished();
                }
            }
        } else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_POST) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().post(lyRequest.params, callback);
            } else {
                Throwable throwable = new NetworkErrorException("没有网络");
                if (callback != null) {
                    callback.onError(throwable, true);
                    callback.onFinished();
                }
            }
        } else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PATCH) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PATCH,lyRequest.params, callback);
            } else {
                Throwable throwable = new NetworkErrorException("没有网络");
                if (callback != null) {
                    callback.onError(throwable, true);
                    callback.onFinished();
                }
            }
        }else if (lyRequest.reqMethod == LyRequest.REQ_METHOD_PUT) {
            if (NetworkUtil.isNetworkAvailable(mContext)) {
                x.http().request(HttpMethod.PUT,lyRequest.params, callback);
            } else {
                Throwable throwable = new NetworkErrorException("没有网络");
                if (callback != null) {
                    callback.onError(throwable, true);
                    callback.onFinished();
                }
            }
        }
    }

    /**
     * Adds the common headers to params in place before sending. Tokens are added only when
     * non-empty, and the device id falls back to BaseApplication.singleCode when ANDROID_ID is
     * empty. The chosen id feeds both the headers and the sign.
     */
    private void setHeader(RequestParams requestParams) {

        requestParams.addHeader("product", "sampleclient" + VERSION);
        requestParams.addHeader("source", "1");
        // Read once so the lytime header and the sign use the same value.
        String newDate = TimeUtils.getDate();
        String deviceid = "";
        requestParams.addHeader("lytime", newDate);
        UserBean userdata = BaseApplication.getUserData();
        if (userdata != null) {
            if(!TextUtils.isEmpty(userdata.getAccessToken()))
                requestParams.addHeader("usertoken", userdata.getAccessToken());
            if(!TextUtils.isEmpty(userdata.getRefreshToken()))
                requestParams.addHeader("refreshToken", userdata.getRefreshToken());
        }
        requestParams.addHeader("versions", "46");
        if(TextUtils.isEmpty(BaseApplication.ANDROID_ID)){
            deviceid = BaseApplication.singleCode;
            requestParams.addHeader("deviceid", BaseApplication.singleCode);
            requestParams.addHeader("deviceaid", BaseApplication.singleCode);
        }else {
            deviceid  = BaseApplication.ANDROID_ID;
            requestParams.addHeader("deviceid", BaseApplication.ANDROID_ID);
            requestParams.addHeader("deviceaid", BaseApplication.ANDROID_ID);
        }
        // Sign = md5(date + 6 chars picked from the timestamp digits + device id + "1")
        int requestRam = (int) (System.currentTimeMillis() / 1000);
        // The same seconds value is also sent as the requestRam header, so every sign input except
        // the trailing constant travels in headers.
        char[] digits = String.valueOf(requestRam).toCharArray();
        int len = digits.length;
        String picked = "";
        // Each of six indices is (i*i + requestRam) % len. For requestRam 1234567890 (len 10,
        // remainder 0) the indices are 1, 4, 9, 6, 5, 6, picking "250767".
        for (int i = 1; i <= 6; i++) {
            picked += digits[(i * i + requestRam) % len];
        }
        String md5 = MD5.md5(newDate + picked + deviceid + "1");
        requestParams.addHeader("requestRam", requestRam + "");
        requestParams.addHeader("sign", md5 + "");

    }

    /**
     * Request description: params carries the URL and body, and reqMethod must hold one of the
     * four constants below for any dispatch method to act.
     */
    public static class LyRequest {
        public static final int REQ_METHOD_GET = 1;
        public static final int REQ_METHOD_POST = 2;
        public static final int REQ_METHOD_PATCH = 3;
        public static final int REQ_METHOD_PUT = 4;
        public RequestParams params;
        public int reqMethod;
    }

    /**
     * Adapts the string callback to typed list results. A subclass must fix T directly, as in an
     * anonymous new ListCallBack<SomeBean>(){...}. Parsing reflects on the generic superclass, so
     * a raw subclass, an indirect subclass or a T left as a type variable fails with
     * ClassCastException.
     */
    public abstract static class ListCallBack<T> implements Callback.CacheCallback<String> {


        @Override
        public void onSuccess(String s) {

            ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
            Type type = pt.getActualTypeArguments()[0];
            onWin((new BaseListBean<T>()).json2List(s,(Class) type));
        }

        @Override
        public void onError(Throwable throwable, boolean isOnCallback) {
            onFailed(throwable, isOnCallback);
        }

        @Override
        public void onCancelled(Callback.CancelledException e) {
            onCancel(e);
        }

        @Override
        public void onFinished() {
            onDone();
        }

        @Override
        public boolean onCache(String s) {
            // Cached text goes through the same type lookup and parsing as onSuccess; the boolean
            // from onObjectCache is returned to xUtils unchanged.
            ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
            Type type = pt.getActualTypeArguments()[0];
            return onObjectCache((new BaseListBean<T>()).json2List(s,(Class) type));
        }

        abstract public void onFailed(Throwable throwable, boolean isOnCallback);
        abstract public void onCancel(Callback.CancelledException e);
        abstract public void onDone();

        abstract public void onWin(BaseListBean<T> data);

        /**
         * 获取缓存的回调
         *
         * @return true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
         */
        abstract public boolean onObjectCache(BaseListBean<T> result);
    }

    /**
     * Same contract as ListCallBack, but the response is parsed with BaseBean.fromJson into a
     * single object of the fixed type argument.
     */
    public abstract static class ObjectCallBack<T> implements Callback.CacheCallback<String> {


        @Override
        public void onSuccess(String s) {

            // Reads T from the subclass's declared superclass on each call. T must be a plain
            // class, since a parameterized type such as List<X> fails the cast to Class.
            ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
            Type type = pt.getActualTypeArguments()[0];
            onWin((new BaseBean<T>()).fromJson(s,(Class) type));
        }

        @Override
        public void onError(Throwable throwable, boolean isOnCallback) {
            onFailed(throwable, isOnCallback);
        }

        @Override
        public void onCancelled(Callback.CancelledException e) {
            onCancel(e);
        }

        @Override
        public void onFinished() {
            onDone();
        }

        @Override
        public boolean onCache(String s) {
            ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
            Type type = pt.getActualTypeArguments()[0];
            return onObjectCache((new BaseBean<T>()).fromJson(s,(Class) type));
        }

        abstract public void onFailed(Throwable throwable, boolean isOnCallback);
        abstract public void onCancel(Callback.CancelledException e);
        abstract public void onDone();

        abstract public void onWin(BaseBean<T> data);

        /**
         * 获取缓存的回调
         *
         * @return true: 信任缓存数据, 不在发起网络请求; false不信任缓存数据.
         */
        abstract public boolean onObjectCache(BaseBean<T> result);
    }
}
