/*
 * Serializable summary of evaluations: total count, average score and positive rate kept as
 * strings, plus the individual entries; every field has a default, so missing keys decode to empty
 * values.
 */
package com.lanvetor.live.models

import kotlinx.serialization.Serializable

/**
 * 陪玩评价列表
 */
@Serializable
data class PlayerEvaluationListModel(
    var evaluationNum: String = "",//总评价数
    var evaluationScore: String = "", //用户平均总评分
    var goodEvaluationPercent: String = "",//好评率
    var evaluationVoList: List<EvaluationVo> = emptyList(),

    ) {
    /**
     * Needs its own annotation so the outer list can be serialized; score is the only numeric
     * field and defaults to 0.
     */
    @Serializable
    data class EvaluationVo(
        var nickname: String = "",//评论用户昵称
        var avatar: String = "",//评论用户头像
        var id: String = "",//评论用户的ID
        var commentUserId: String = "",//评论用户Id
        var evaluation: String = "",//评论内容
        var createTime: String = "",//评论时间
        var score: Int = 0,//评论评分
        var wealthLevelLogo: String = ""  //用户财富等级
    )

}
