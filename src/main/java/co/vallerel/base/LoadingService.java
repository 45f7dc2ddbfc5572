/*
 * Downloads a file over HTTP GET into a given path with xUtils and reports progress, success and
 * failure by posting ApkDownloadEvent objects on the default EventBus. The three int constants are
 * the status codes those events carry, so subscribers tell progress, success and failure apart by
 * that code alone. updateApk returns the request's Cancelable so the caller can stop the download;
 * a cancelled download posts no event at all.
 */
package co.vallerel.base;

import co.vallerel.event.ApkDownloadEvent;
import co.vallerel.utils.LogUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoadingService  {

    /**
     * Status codes handed to ApkDownloadEvent; subscribers match on these values, so changing a
     * number changes what they react to.
     */
    public static final int UPDATE_FAILED = 1;
    public static final int UPDATE_FINISH = 2;
    public static final int UPDATING_PROGRESS = 3;

    public static Callback.Cancelable updateApk(String url, String saveFilePath) {
        RequestParams params = new RequestParams(url);
        // Auto-rename is off, so the download is stored under saveFilePath as given.
        params.setAutoRename(false);
        params.setMethod(HttpMethod.GET);
        params.setSaveFilePath(saveFilePath);
        return x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Posted on every progress callback with raw byte counts, so subscribers derive
                // the fraction themselves, e.g. current 512000 of total 2048000 is 25%.
                ApkDownloadEvent apkDownloadEvent = new ApkDownloadEvent(UPDATING_PROGRESS);
                apkDownloadEvent.setCurrent(current);
                apkDownloadEvent.setTotal(total);
                EventBus.getDefault().post(apkDownloadEvent);
            }

            @Override
            public void onSuccess(File result) {
                ApkDownloadEvent apkDownloadEvent = new ApkDownloadEvent(UPDATE_FINISH);
                EventBus.getDefault().post(apkDownloadEvent);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logs and posts UPDATE_FAILED; a null message from ex prints as "null" in
                // the concatenation.
                LogUtils.e("newApkFile", "onError" + ex.getMessage());
                ApkDownloadEvent apkDownloadEvent = new ApkDownloadEvent(UPDATE_FAILED);
                EventBus.getDefault().post(apkDownloadEvent);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
