// Stand-in for the Alipay SDK: a billing stand-in, no payment is made. payV2 answers unpaid, resultStatus "6001"
// (the user cancelled), unless a test has set `paid`, when it answers "9000" (success).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test switch: while true a payment answers success. */
    public static volatile boolean paid = false;

    private final Activity activity;

    public PayTask(Activity activity) { this.activity = activity; }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paid) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
