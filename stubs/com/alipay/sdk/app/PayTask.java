// Stand-in for the Alipay SDK (billing; not served): it answers unpaid: an order
// string comes back cancelled (6001), an empty one failed (4000). Only a test's own simulatePaid
// call makes it answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    /** For a test only: later payments answer paid. */
    public static void simulatePaid(boolean value) {
        paid = value;
    }

    /**
     * Unlike the Alipay SDK, which runs the real payment and blocks until it ends, this answers at
     * once and ignores showPayLoading.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            result.put("result", "");
        } else if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\",\"env\":\""
                    + EnvUtils.getEnv() + "\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
