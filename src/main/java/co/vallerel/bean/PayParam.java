package co.vallerel.bean;

/**
 * 支付参数: the pay call's arguments. payType 3 pays through Alipay with payNo; 4 through WeChat
 * with the PayReq fields.
 */
public class PayParam {
    private String orderID;
    private String orderNo;
    private int matchId;
    private int payType;
    private String payNo;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timestamp;
    private String sign;

    public String getOrderID() {
        return orderID;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getPayType() {
        return payType;
    }

    public String getPayNo() {
        return payNo;
    }

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
