// Stand-in for kongqw QQHelper (JitPack only, not on Maven Central): what a QQ login yields.
package com.kongqw.qqhelper.login.bean;

public class QQLoginInfo {
    public String openid;
    public String unionid;
    public String access_token;
}
