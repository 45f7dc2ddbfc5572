package co.vallerel.txvod;

/**
 * 点播上传的参数、结果与回调
 */
public class TXUGCPublishTypeDef {

    public static final int PUBLISH_RESULT_OK = 0;
    public static final int ERR_INVALID_SIGNATURE = 1001;
    public static final int ERR_INVALID_VIDEO = 1002;
    public static final int ERR_UPLOAD_RUNNING = 1003;
    public static final int ERR_NO_NETWORK = 1004;
    public static final int ERR_UPLOAD_FAILED = 1005;

    public static class TXPublishParam {
        //上传签名
        public String signature;
        //视频文件路径
        public String videoPath;
        //视频名称
        public String fileName;
        //封面文件路径, 可为空
        public String coverPath;
    }

    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
        public String coverURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }
}
