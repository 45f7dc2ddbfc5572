// Stand-in for the phone-number one-key login SDK (a sign-in service; not served): a result, carried as JSON.
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

public class TokenRet {
    private String code;
    private String msg;
    private String token;
    private String requestId;
    private String vendorName;

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
