// Stand-in for the Tencent OCR SDK (a licensed service; not served): its settings.
package com.tencent.cloud.huiyansdkocr.tools;

public class WbCloudOcrConfig {
    private static final WbCloudOcrConfig INSTANCE = new WbCloudOcrConfig();
    private boolean enableLog;

    public static WbCloudOcrConfig getInstance() {
        return INSTANCE;
    }

    public void setEnableLog(boolean enableLog) {
        // The flag is stored but never read in this stub, so nothing here logs, whereas the real
        // config switches the SDK's logging.
        this.enableLog = enableLog;
    }
}
