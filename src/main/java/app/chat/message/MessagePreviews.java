/*
 * Builds sample chat models for previews: a plain chat message, a box-interaction message and a
 * system message that names two users. Each method fills three badge-info objects, attaches them
 * to a user record, then passes that user into the message constructor. The system message also
 * builds a second user with its own badge objects. Each message gets a random UUID string, so ids
 * differ between calls.
 */
package app.chat.message;

import com.lanvetor.live.models.BlindBoxOpenModel;
import com.lanvetor.live.models.CharmClassInfo;
import com.lanvetor.live.models.RoomUserInfoModel;
import com.lanvetor.live.models.RoomVipClassInfo;
import com.lanvetor.live.models.UserRole;
import com.lanvetor.live.models.WealthClassInfo;
import java.util.Collections;
import java.util.UUID;

/**
 * Fixed sample data for previews. Each call builds new objects from the same hard-coded values.
 * The three methods repeat the same user setup, so a change to a model field must be made in
 * every copy.
 */
public abstract class MessagePreviews {
    /**
     * Returns a chat message sent by an admin user, with a long repeated text, an empty third
     * argument and a random id.
     */
    public static final ChatMessageModel createMessagePreview() {
        // 等级信息
        WealthClassInfo wealthInfo = new WealthClassInfo();
        wealthInfo.setBadgeImg("11");
        CharmClassInfo charmInfo = new CharmClassInfo();
        charmInfo.setBadgeImg("11");
        RoomVipClassInfo vipInfo = new RoomVipClassInfo();
        vipInfo.setBadgeImg("11");
        // 用户信息
        RoomUserInfoModel userInfo = new RoomUserInfoModel();
        userInfo.setUserId("1");
        userInfo.setNickname("预览中");
        userInfo.setUserRole(UserRole.ADMIN);
        userInfo.setWealthClassInfo(wealthInfo);
        userInfo.setCharmClassInfo(charmInfo);
        userInfo.setRoomVipClassInfo(vipInfo);
        // 预览
        ChatMessageModel msg = new ChatMessageModel(userInfo, "消息消息消息消息消息消息消息消息消息", "", UUID.randomUUID().toString());
        return msg;
    }

    /**
     * Returns an interaction box message for the same admin user, with an empty list, a
     * default-constructed open model and the fixed numbers 1 and 0.
     */
    public static final InteractionBoxInfoMessageModel createBlindBoxPreview() {
        // 等级信息
        WealthClassInfo wealthInfo = new WealthClassInfo();
        wealthInfo.setBadgeImg("11");
        CharmClassInfo charmInfo = new CharmClassInfo();
        charmInfo.setBadgeImg("11");
        RoomVipClassInfo vipInfo = new RoomVipClassInfo();
        vipInfo.setBadgeImg("11");
        // 用户信息
        RoomUserInfoModel userInfo = new RoomUserInfoModel();
        userInfo.setUserId("1");
        userInfo.setNickname("预览中");
        userInfo.setUserRole(UserRole.ADMIN);
        userInfo.setWealthClassInfo(wealthInfo);
        userInfo.setCharmClassInfo(charmInfo);
        userInfo.setRoomVipClassInfo(vipInfo);
        // Collections.emptyList() is an immutable shared list, so code that receives this message
        // cannot add to it.
        InteractionBoxInfoMessageModel userModel = new InteractionBoxInfoMessageModel(Collections.emptyList(), userInfo,
                new BlindBoxOpenModel(), 1, "盲盒", 0);
        return userModel;
    }

    /**
     * Returns a system message in which two users sit between three fixed text pieces.
     */
    public static final SystemMessage createRoomPreview() {
        // 等级信息
        WealthClassInfo wealthInfo = new WealthClassInfo();
        wealthInfo.setBadgeImg("11");
        CharmClassInfo charmInfo = new CharmClassInfo();
        charmInfo.setBadgeImg("11");
        RoomVipClassInfo vipInfo = new RoomVipClassInfo();
        vipInfo.setBadgeImg("11");
        // 用户信息
        RoomUserInfoModel userInfo = new RoomUserInfoModel();
        userInfo.setUserId("1");
        userInfo.setNickname("预览中");
        userInfo.setUserRole(UserRole.ADMIN);
        userInfo.setWealthClassInfo(wealthInfo);
        userInfo.setCharmClassInfo(charmInfo);
        userInfo.setRoomVipClassInfo(vipInfo);
        // The second user gets its own badge objects instead of sharing the first user's, so a
        // change to one user's badges does not reach the other. It keeps user id "1" but has a
        // different nickname and the SUPER_ADMIN role.
        WealthClassInfo wealthInfo1 = new WealthClassInfo();
        wealthInfo1.setBadgeImg("11");
        CharmClassInfo charmInfo1 = new CharmClassInfo();
        charmInfo1.setBadgeImg("11");
        RoomVipClassInfo vipInfo1 = new RoomVipClassInfo();
        vipInfo1.setBadgeImg("11");
        RoomUserInfoModel userInfo1 = new RoomUserInfoModel();
        userInfo1.setUserId("1");
        userInfo1.setNickname("预览中2");
        userInfo1.setUserRole(UserRole.SUPER_ADMIN);
        userInfo1.setWealthClassInfo(wealthInfo1);
        userInfo1.setCharmClassInfo(charmInfo1);
        userInfo1.setRoomVipClassInfo(vipInfo1);
        // After the three text pieces and two users, the message also receives 0, false, an empty
        // string and a random UUID.
        SystemMessage msg = new SystemMessage("前缀描述", userInfo, "中缀描述",
                userInfo1, "后缀描述", 0, false, "", UUID.randomUUID().toString());

        return msg;
    }
}
