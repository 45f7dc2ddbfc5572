package co.vallerel.bean;

/**
 * h5 动态请求: the API path and the request body.
 */
public class LyH5Data {
    private String url;
    private Object data;

    public String getUrl() {
        return url;
    }

    public Object getData() {
        return data;
    }
}
