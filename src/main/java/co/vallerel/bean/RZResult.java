package co.vallerel.bean;

/**
 * 实名认证结果
 */
public class RZResult {
    private boolean success;
    private String name;
    private String idCard;
    private String msg;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "RZResult{success=" + success + ", name=" + name + ", idCard=" + idCard + ", msg=" + msg + "}";
    }
}
