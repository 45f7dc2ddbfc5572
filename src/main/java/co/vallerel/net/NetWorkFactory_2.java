/*
 * Thin static entry points that each build a request with RequestBuilderUtil_2 and hand it, along
 * with the caller's callback, to the shared RequestService. RequestService adds headers, applies a
 * 15-second connect timeout and, when offline, reports that through the callback instead of
 * sending.
 */
package co.vallerel.net;

import android.content.Context;

import co.vallerel.bean.UpLoadImageBean;

import com.google.gson.JsonObject;

import org.xutils.common.Callback;

public class NetWorkFactory_2 {


    public static void upLoadImage(Context context, RequestService.ObjectCallBack<UpLoadImageBean> callback) {
        // The Context passed here only matters on the first call, since getInstance keeps the
        // instance created then.
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.uploadImage(), callback);
    }

    public static void sendUserFavouriteActionData(Context context,String favoriteId,int favoriteType,boolean isCancel,String publishDate,int sportType, RequestService.ObjectCallBack<String> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.sendUserFavouriteActionData(favoriteId, favoriteType,isCancel,publishDate,sportType), callback);
    }

    public static void sendClickLike(Context context,String contentId,String publishDate,String commentId, RequestService.ObjectCallBack<String> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.sendClickLike(contentId, publishDate,commentId), callback);
    }

    /**
     * Takes a plain string callback rather than an ObjectCallBack, so the caller receives the raw
     * response text unparsed.
     */
    public static void checkVersion(Context context, Callback.CacheCallback<String> callback) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.checkVersion(), callback);
    }


    public static void getUploadSignature(Context context, RequestService.ObjectCallBack<JsonObject> callback) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getUploadSignature(), callback);
    }


}
