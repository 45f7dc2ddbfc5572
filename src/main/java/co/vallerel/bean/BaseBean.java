package co.vallerel.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * 接口返回实体: code, msg and data of one API reply.
 */
public class BaseBean<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * Parses a reply whose data is of the given class.
     */
    public BaseBean<T> fromJson(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(BaseBean.class, clazz).getType());
    }
}
