package co.vallerel.bean;

/**
 * 支付结果
 */
public class PayResult {
    private String orderID;
    private String orderNo;
    private int matchId;
    private boolean success;
    private int payType;
    private String msg;

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
