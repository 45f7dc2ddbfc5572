package co.vallerel.bean;

/**
 * 版本更新信息
 */
public class VersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        //版本号
        private int code;
        //apk下载地址
        private String loadUrl;
        //更新内容
        private String content;

        public int getCode() {
            return code;
        }

        public String getLoadUrl() {
            return loadUrl;
        }

        public String getContent() {
            return content;
        }
    }
}
