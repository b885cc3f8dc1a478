package pay.alipay;

/**
 * Turns an Alipay resultStatus (other than 9000 paid and 6001 cancelled, which AliPayHelper handles)
 * into the error code and message given to the pay callback.
 */
public final class PayErrorMapper {
    public static final PayErrorMapper instance = new PayErrorMapper();

    private PayErrorMapper() {
    }

    /** The resultStatus as a number; -1 when it is missing or not a number. */
    public int getErrorCode(String resultStatus) {
        try {
            return Integer.parseInt(resultStatus);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public String getErrorMessage(String resultStatus) {
        if (resultStatus == null) return "支付失败";
        switch (resultStatus) {
            case "8000": return "支付结果确认中";
            case "4000": return "订单支付失败";
            case "5000": return "重复请求";
            case "6002": return "网络连接出错";
            case "6004": return "支付结果未知，请查询订单状态";
            default: return "支付失败";
        }
    }
}
