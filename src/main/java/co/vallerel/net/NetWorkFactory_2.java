package co.vallerel.net;

import android.content.Context;

import co.vallerel.bean.UpLoadImageBean;

import com.google.gson.JsonObject;

import org.xutils.common.Callback;

public class NetWorkFactory_2 {


    public static void upLoadImage(Context context, RequestService.ObjectCallBack<UpLoadImageBean> callback) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.uploadImage(), callback);
    }

    public static void sendUserFavouriteActionData(Context context,String urlExt,int flagType,boolean isCancel,String lableString,int flagId, RequestService.ObjectCallBack<String> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.sendUserFavouriteActionData(urlExt, flagType,isCancel,lableString,flagId), callback);
    }

    public static void sendClickLike(Context context,String typeExt,String paramsMap,String url, RequestService.ObjectCallBack<String> callback){
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.sendClickLike(typeExt, paramsMap,url), callback);
    }

    public static void checkVersion(Context context, Callback.CacheCallback<String> callback) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.checkVersion(), callback);
    }


    public static void getUploadSignature(Context context, RequestService.ObjectCallBack<JsonObject> callback) {
        RequestService.getInstance(context).requestData(RequestBuilderUtil_2.getUploadSignature(), callback);
    }


}
