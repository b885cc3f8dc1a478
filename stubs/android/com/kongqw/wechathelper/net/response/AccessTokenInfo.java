// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): the OAuth token of a WeChat login.
package com.kongqw.wechathelper.net.response;

public class AccessTokenInfo {
    public String access_token;
    public String openid;
    public String unionid;
}
