// Stand-in for the Tencent search SDK (a client of a web service that can't be had here): a request's answer.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {
    void onSuccess(int statusCode, T object);

    void onFailure(int statusCode, String responseString, Throwable throwable);
}
