// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): the fields of a WeChat Pay request.
package com.kongqw.wechathelper.listener;

public interface IPaymentParams {
    String onAppId();

    String onPartnerId();

    String onPrepayId();

    String onPackageValue();

    String onNonceStr();

    String onTimeStamp();

    String onSign();
}
