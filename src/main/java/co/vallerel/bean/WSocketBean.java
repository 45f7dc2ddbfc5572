package co.vallerel.bean;

import com.google.gson.Gson;

/**
 * websocket 消息: type 1 message, 2 close (code, reason, remote), 3 error.
 */
public class WSocketBean {
    private int type;
    private String message;
    private int code;
    private String reason;
    private boolean remote;
    private String error;

    public WSocketBean(int type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
