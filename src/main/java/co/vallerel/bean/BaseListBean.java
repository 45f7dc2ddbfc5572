package co.vallerel.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 接口返回列表实体: the data list of one API reply.
 */
public class BaseListBean<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    /**
     * Parses a reply whose data is a list of the given class.
     */
    public BaseListBean<T> json2List(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(BaseListBean.class, clazz).getType());
    }
}
