package co.vallerel.event;

/**
 * apk 下载事件: status is one of LoadingService's UPDATE_FAILED, UPDATE_FINISH and
 * UPDATING_PROGRESS; current and total are the bytes of a progress event.
 */
public class ApkDownloadEvent {
    private final int status;
    private long current;
    private long total;

    public ApkDownloadEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public long getCurrent() {
        return current;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
