package co.vallerel.plugins.floatwindow;

import com.google.gson.Gson;

/**
 * 悬浮窗播放的数据: the video's url, whether it is live, and the position in ms.
 */
public class FloatBean {
    private String url;
    private boolean live;
    private long time;

    public String getUrl() {
        return url;
    }

    public boolean isLive() {
        return live;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getJson() {
        return new Gson().toJson(this);
    }
}
