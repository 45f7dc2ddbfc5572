package co.vallerel.base;

/**
 * 操作回调
 */
public interface ActionCallBack {
    void onSuccess(String msg);

    void onFailed(String msg);
}
