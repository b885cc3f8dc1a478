/*
 * Starts an Alipay payment on a background thread and reports its outcome to a callback on the
 * handler's thread. pay stores the activity and order on the instance and the callback in a static
 * field, then starts a thread that calls PayTask.payV2 with the order's orderInfo. That thread
 * posts the result map as message 6406 to the static handler, which reads the result status and
 * calls success, cancel or onError. All instances share one handler and one callback field.
 */
package pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lanvetor.live.app.third.ali.AliPayResult;

import java.util.Map;

import app.auth.callback.LoginCallback;

public class AliPayHelper {
    public Activity activity;
    public PayOrder order;
    public static LoginCallback payCallback;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that first initializes this class; every pay call's result arrives here.
     */
    public static final Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // message id of a finished pay call
                case 6406:
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 gives success and 6001 gives cancel; any other status, null
                    // included, goes to onError with a code and message looked up from
                    // PayErrorMapper.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Each branch skips the call when no callback is set, so such a result is
                        // dropped.
                        if (getPayCallback() != null)
                            getPayCallback().success();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        if (getPayCallback() != null)
                            getPayCallback().cancel();
                    } else {
                        if (getPayCallback() != null)
                            getPayCallback().onError(
                                    PayErrorMapper.instance.getErrorCode(resultStatus),
                                    PayErrorMapper.instance.getErrorMessage(resultStatus)
                            );
                    }
                    break;
            }
        }
    };

    public void pay(Activity activity, PayOrder order, LoginCallback callback) {
        this.activity = activity;
        this.order = order;
        // The callback is static, so a second pay call before the first finishes replaces it and
        // both results reach the newer callback.
        payCallback = callback;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // This runs off the calling thread; the result map goes back through the handler
                // as message 6406, the id handleMessage checks for.
                PayTask alipay = new PayTask(getActivity(AliPayHelper.this));
                Map<String, String> result = alipay.payV2(getOrder(AliPayHelper.this).orderInfo, true);

                Message msg = new Message();
                msg.what = 6406;
                msg.obj = result;
                getResultHandler().sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static Handler getResultHandler() {
        return resultHandler;
    }

    public static LoginCallback getPayCallback() {
        return payCallback;
    }

    public static Activity getActivity(AliPayHelper helper) {
        return helper.activity;
    }

    public static PayOrder getOrder(AliPayHelper helper) {
        return helper.order;
    }
}
