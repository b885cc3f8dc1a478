package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * One entry of the message list. Every field has a default, so kotlinx.serialization treats each
 * key as optional: a missing key decodes to an empty string, 0 or a fresh ExtMsgModel instead of
 * failing, and the app cannot tell absent from empty.
 */
@Serializable
data class MessageQueryAllListModel(
    var id: String = "",
    var messageId: String = "",//消息id
    var userId: String = "",
    var beOrderId: String = "",
    var targetUserAvatar: String = "",//向我预约的老师头像
    var targetUserNickName: String = "",//向我预约的老师昵称
    var targetUserId: String = "",//向我预约的老师id
    var nickname: String = "",//昵称
    var resourceId: String = "",//	资源Id
    var type: Int = 0,
    var detailType: Int = 0,//001收藏 002铃兰加入 	003踩  ,004评论点赞 005回复点赞 006预约动态点赞 007单设被预约  008评论
    // 009预约通知 010评论回复 011预约确认通知 012铃兰动态点赞 013课程预约 014计划点赞
    var title: String = "",//	消息标题
    var content: String = "",
    var imgUrl: String = "",
    var picture: String = "",
    var isRead: Int = 0,//消息是否已读 0:未读 1:已读
    var createTime: String = "",
    var createTimeStr: String = "",
    var segment: String = "",//时间段
    var price: String = "",//当预约类型为单设时返回
    var unit: String = "",
    var labelName: String = "",//项目名称
    var status: Int = 0,//0:预约成功 1:取消预约(老师侧) 2:取消预约(家长侧) 3.点评
    var gradeAsk: String = "",//年级
    var sex: String = "",//性别：0：女；1：男
    var disName: String = "",//孩子名
    var remark: String = "",//留言
    var roomId: String = "",//房间id
    var roomName: String = "",//房间名称
    var surtype: String = "",//券类型	1代金券，2预约券
    var templateCode: String = "",//通知类型
    var extParams: ExtMsgModel = ExtMsgModel()
)
