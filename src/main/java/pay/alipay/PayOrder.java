/*
 * Holds the order string that AliPayHelper passes to the pay call.
 */
package pay.alipay;

public final class PayOrder {
  public String orderInfo;
}
