// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): the profile of a WeChat login.
package com.kongqw.wechathelper.net.response;

public class WeChatUserInfo {
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
}
