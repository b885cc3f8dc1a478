package app.chat.message;

import com.lanvetor.live.models.CharmClassInfo;
import com.lanvetor.live.models.RoomUserInfoModel;
import com.lanvetor.live.models.RoomVipClassInfo;
import com.lanvetor.live.models.UserRole;
import com.lanvetor.live.models.WealthClassInfo;

/**
 * Fixed sample data for previews. Each call builds new objects from the same hard-coded values.
 * The three methods repeat the same user setup, so a change to a model constructor must be made in
 * every copy.
 */
public abstract class MessagePreviews {
    /**
     * Chat message from the sample admin user named 预览中, carrying a long repeated placeholder
     * text.
     */
    public static final ChatMessage createMessagePreview() {
        // 等级信息
        WealthClassInfo wealthInfo = new WealthClassInfo(null, null, "11", null, null, 0, 0, null, null, null, 1019, null);
        CharmClassInfo charmInfo = new CharmClassInfo(null, null, "11", null, 0, 0, 0, null, null, 507, null);
        RoomVipClassInfo vipInfo = new RoomVipClassInfo(null, null, "11", null, 0, 0, null, null, null, null, 1019, null);
        // 用户信息
        RoomUserInfoModel userInfo = new RoomUserInfoModel("1", 0, 0,
                "预览中", null, null, null, 0, 0, 0, UserRole.ADMIN, 0, null, 0, 0,
                0, 0, 0, 0, 0, 0,
                null, null, 0, 0, null, null,
                null, null, wealthInfo, charmInfo, vipInfo, null,
                null, null, 0, 0,
                null, null, 0, 1, 536869878, 255, null);
        // 预览
        ChatMessage msg = new ChatMessage(userInfo, "消息消息消息消息消息消息消息消息消息", "", null, 8, null);
        return msg;
    }

    /**
     * Interaction box message about the same sample admin user, labelled 盲盒.
     */
    public static final InteractionBoxInfoMessageModel createUserPreview() {
        Object companion = InteractionBoxInfoMessageModel.Companion;
        // 等级信息
        WealthClassInfo wealthInfo = new WealthClassInfo(null, null, "11", null, null, 0, 0, null, null, null, 1019, null);
        CharmClassInfo charmInfo = new CharmClassInfo(null, null, "11", null, 0, 0, 0, null, null, 507, null);
        RoomVipClassInfo vipInfo = new RoomVipClassInfo(null, null, "11", null, 0, 0, null, null, null, null, 1019, null);
        Object userInfoCompanion = RoomUserInfoModel.Companion;
        // 用户信息
        RoomUserInfoModel userInfo = new RoomUserInfoModel("1", 0, 0,
                "预览中", null, null, null, 0, 0, 0, UserRole.ADMIN, 0, null, 0, 0,
                0, 0, 0, 0, 0, 0,
                null, null, 0, 0, null, null,
                null, null, wealthInfo, charmInfo, vipInfo, null,
                null, null, 0, 0,
                null, null, 0, 1, 536869878, 255, null);
        InteractionBoxInfoMessageModel userModel = new InteractionBoxInfoMessageModel(null, userInfo, null, 0, "盲盒",
                0, 45, null);
        return userModel;
    }

    /**
     * System message that mentions two different users between its text pieces.
     */
    public static final SystemMessage createRoomPreview() {
        // 等级信息
        WealthClassInfo wealthInfo = new WealthClassInfo(null, null, "11", null, null, 0, 0, null, null, null, 1019, null);
        CharmClassInfo charmInfo = new CharmClassInfo(null, null, "11", null, 0, 0, 0, null, null, 507, null);
        RoomVipClassInfo vipInfo = new RoomVipClassInfo(null, null, "11", null, 0, 0, null, null, null, null, 1019, null);
        // 用户信息
        RoomUserInfoModel userInfo = new RoomUserInfoModel("1", 0, 0,
                "预览中", null, null, null, 0, 0, 0, UserRole.ADMIN, 0, null, 0, 0,
                0, 0, 0, 0, 0, 0,
                null, null, 0, 0, null, null,
                null, null, wealthInfo, charmInfo, vipInfo, null,
                null, null, 0, 0,
                null, null, 0, 1, 536869878, 255, null);
        // The second user gets its own level objects and differs from the first only in the name
        // 预览中2 and the role SUPER_ADMIN.
        WealthClassInfo wealthInfo1 = new WealthClassInfo(null, null, "11", null, null, 0, 0, null, null, null, 1019, null);
        CharmClassInfo charmInfo1 = new CharmClassInfo(null, null, "11", null, 0, 0, 0, null, null, 507, null);
        RoomVipClassInfo vipInfo1 = new RoomVipClassInfo(null, null, "11", null, 0, 0, null, null, null, null, 1019, null);
        RoomUserInfoModel userInfo1 = new RoomUserInfoModel("1", 0, 0,
                "预览中2", null, null, null, 0, 0, 0, UserRole.SUPER_ADMIN, 0, null, 0, 0,
                0, 0, 0, 0, 0, 0,
                null, null, 0, 0, null, null,
                null, null, wealthInfo1, charmInfo1, vipInfo1, null,
                null, null, 0, 0,
                null, null, 0, 1, 536869878, 255, null);
        // Text and users alternate in argument order: prefix, first user, infix, second user,
        // suffix.
        SystemMessage msg = new SystemMessage("前缀描述", userInfo, "中缀描述",
                userInfo1, "后缀描述", 0, false, null, null, 480, null);

        return msg;
    }
}
