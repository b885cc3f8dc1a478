// Stand-in for kongqw WeChatHelper (JitPack only, not on Maven Central): where a share goes.
package com.kongqw.wechathelper.enums;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

public enum Scene {
    Session(SendMessageToWX.Req.WXSceneSession), Timeline(SendMessageToWX.Req.WXSceneTimeline), Favorite(SendMessageToWX.Req.WXSceneFavorite);

    public final int type;

    Scene(int type) { this.type = type; }
}
