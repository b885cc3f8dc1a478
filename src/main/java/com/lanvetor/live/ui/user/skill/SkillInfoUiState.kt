package com.lanvetor.live.ui.user.skill

import app.effects.LoadState2
import com.lanvetor.live.models.PersonInfoModel
import com.lanvetor.live.models.PlayerEvaluationListModel
import com.lanvetor.live.models.PlayerSkillInfoModel
import me.ktx.helper.base.vm.IUiState

/**
 * UI State for the Skill information screen.
 */
data class SkillInfoUiState(
    val dataUser: PersonInfoModel = PersonInfoModel(),
    val dataList: PlayerEvaluationListModel = PlayerEvaluationListModel(),
    val dataSkill: PlayerSkillInfoModel = PlayerSkillInfoModel(),
    val layoutState: LoadState2 = LoadState2.Content,
) : IUiState
