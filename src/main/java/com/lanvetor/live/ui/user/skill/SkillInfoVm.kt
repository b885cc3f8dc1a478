/*
 * Backs a skill detail screen: it reads the skill id, user id and discount type from saved state,
 * then loads the user's basic info and the skill's details on construction and on each refresh.
 * Evaluations are paged 15 at a time through pagingFlow. All results are merged into the UI state
 * with reduceState. When the skill load ends, layoutState becomes Error or Content depending on
 * whether it threw.
 */
package com.lanvetor.live.ui.user.skill

import androidx.lifecycle.SavedStateHandle
import com.drake.net.utils.scopeNetLife
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.OooO0o
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.models.PlayerEvaluationListModel
import com.lanvetor.live.models.PlayerSkillInfoModel
import net.gardanex.handleThrowable
import kotlinx.coroutines.flow.MutableStateFlow
import app.effects.LoadState2
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import app.paging.pager.createPagingFlow
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper

class SkillInfoVm(
    savedStateHandle: SavedStateHandle? = null
) : BaseViewModel<SkillInfoUiState, IUiEffect>() {
    override fun createInitialUiState() = SkillInfoUiState()
    /**
     * A missing key falls back to an empty string, which is then sent as the request parameter.
     */
    val skillId: String = savedStateHandle?.get("skillId") ?: ""
    val userId: String = savedStateHandle?.get("userId") ?: ""
    /**
     * This is -1 when absent. It is overwritten by the discount type the skill request returns, so
     * later refreshes send the server's value.
     */
    var discountType = savedStateHandle?.get<Int>("discountType") ?: -1
    var discount = 0

    init {
        loadUiData()
    }

    val pagingFlow =
        createPagingFlow(this, GlobalPagingConfig(15)) {
            loadData(it)
        }

    private suspend fun loadData(pageNum: Int) = OooO0o {
        runCatching {
            val params = HashMap<String, String>()
            params["targetUserId"] = userId
            params["skillId"] = skillId
            params["pageNum"] = "$pageNum"
            params["pageSize"] = "15"
            val evaluationList = Get<PlayerEvaluationListModel>("api/v1/palyer/playerEvaluationList") {
                addParams(params)
            }
            val skill = evaluationList.await()

            // Only page 1 replaces dataList and clears loading. For the more-pages flag with
            // evaluationNum "32", page 2 gives 30 < 32, so paging continues, and page 3 gives 45,
            // which ends it. A non-numeric count reads as 0 and stops paging after any page.
            if (pageNum == 1) {
                reduceState { it.copy(dataList = skill) }
                loading.value = false
            }
            // More pages remain while fewer items than the reported total have been requested
            PagingListWrapper(skill.evaluationVoList, pageNum * 15 < (skill.evaluationNum.toIntOrNull() ?: 0))
        }.getOrElse {
            // The error is reported and then rethrown, so the paging flow sees a failure rather
            // than an empty page.
            it.handleThrowable()
            throw it
        }
    }


    fun loadUiData() {
        scopeNetLife {
            val basicInfo = GetApi.getPersonalInfo(userId, discountType)

            val skill = Get<PlayerSkillInfoModel>("api/v1/palyer/playerSkillInfo") {
                param("targetUserId", userId)
                param("skillId", skillId)
                param("discountType", discountType)
            }.await()

            discountType = skill.discountType
            discount = skill.isDiscount
            reduceState { it.copy(dataUser = basicInfo, dataSkill = skill) }
        }.finally {
            handleFinally(this, it)
        }
    }


    private fun handleFinally(
        scope: AndroidScope,
        e: Throwable?
    ) {
        // An error from either request shows the error layout.
        if (e != null) {
            reduceState { it.copy(layoutState = LoadState2.Error) }
        } else {
            reduceState { it.copy(layoutState = LoadState2.Content) }
        }
    }

    val loading = MutableStateFlow(false)

    /**
     * The layout is marked as refreshing before both requests rerun; the evaluation paging is not
     * restarted here.
     */
    fun refresh() {
        reduceState {
            it.copy(
                layoutState = LoadState2.Refreshing
            )
        }
        loadUiData()
    }

}
