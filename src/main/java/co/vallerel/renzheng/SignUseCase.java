package co.vallerel.renzheng;

import android.text.TextUtils;

import co.vallerel.base.BaseApplication;
import co.vallerel.bean.BaseBean;
import co.vallerel.net.Apiconst;
import co.vallerel.net.RequestService;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 获取实名认证签名: asks the app backend for the sign of one verification order and hands it,
 * or the failure, to the AppHandler.
 */
public class SignUseCase {
    private final AppHandler appHandler;

    public SignUseCase(AppHandler appHandler) {
        this.appHandler = appHandler;
    }

    public void execute(final String mode, String appId, String userId, String nonce) {
        RequestService.LyRequest request = new RequestService.LyRequest();
        request.reqMethod = RequestService.LyRequest.REQ_METHOD_POST;
        RequestParams params = new RequestParams(Apiconst.INDEXBASE_URL + "GetVerifySign");
        params.addParameter("mode", mode);
        params.addParameter("appId", appId);
        params.addParameter("userId", userId);
        params.addParameter("nonce", nonce);
        request.params = params;
        RequestService.getInstance(BaseApplication.getInstance()).requestData(request, new RequestService.ObjectCallBack<String>() {
            @Override
            public void onWin(BaseBean<String> data) {
                if (data != null && data.getCode() == 200 && !TextUtils.isEmpty(data.getData())) {
                    appHandler.sendSignSuccess(mode, data.getData());
                } else {
                    appHandler.sendSignError(data == null ? AppHandler.ERROR_DATA : data.getCode(), data == null ? null : data.getMsg());
                }
            }

            @Override
            public void onFailed(Throwable throwable, boolean isOnCallback) {
                appHandler.sendSignError(AppHandler.ERROR_DATA, throwable.getMessage());
            }

            @Override
            public void onCancel(Callback.CancelledException e) {
                appHandler.sendSignError(AppHandler.ERROR_DATA, e.getMessage());
            }

            @Override
            public void onDone() {
            }

            @Override
            public boolean onObjectCache(BaseBean<String> result) {
                return false;
            }
        });
    }
}
