package com.lanvetor.live.ui.user.center

import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.models.AppUserIncomeTypeInfoModel
import com.lanvetor.live.models.GuildUserApplygetApplyInfoModel
import com.lanvetor.live.models.SelectUserSkillModel
import com.lanvetor.live.models.UserModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class SkillCenterVm : BaseViewModel<UiState, IUiEffect>() {

    override fun createInitialUiState(): UiState {
        return UiState()
    }

    /**
     * Seeded from the locally stored user so the state has a value before loadUser returns.
     */
    private val userFlow = MutableStateFlow(UserConfig.userModel)
    val userState: StateFlow<UserModel> = userFlow
    private val guildApplyFlow = MutableStateFlow(GuildUserApplygetApplyInfoModel())
    val guildApplyState: StateFlow<GuildUserApplygetApplyInfoModel> = guildApplyFlow

    // Keeps the first character and masks the rest, wrapped in parentheses
    fun maskName(name: String?): String {
        if (!name.isNullOrEmpty()) {
            val cs = name.toCharArray()
            for (k in cs.indices) {
                if (k != 0) {
                    cs[k] = '*'
                }
            }
            // For example, "Alice" becomes "(A****)" and "A" becomes "(A)". Null or empty input
            // returns "" with no parentheses.
            return "(" + String(cs) + ")"
        }
        return ""
    }

    fun queryJoinGuild() {
        scopeNetLife {
            guildApplyFlow.value = Get<GuildUserApplygetApplyInfoModel>("api/v1/guild/guildUserApply/getApplyInfo") {
                param("userId", UserConfig.userModel.id)
            }.await()
        }
    }

    private val incomeFlow = MutableStateFlow(AppUserIncomeTypeInfoModel())
    val incomeState: StateFlow<AppUserIncomeTypeInfoModel> = incomeFlow

    //技能认证数据加载回调
    private val skillGroupOneFlow = MutableStateFlow<Pair<String,List<SelectUserSkillModel>>>(Pair("",emptyList()))
    val skillGroupOneState: StateFlow<Pair<String,List<SelectUserSkillModel>>> = skillGroupOneFlow
    private val skillGroupTwoFlow = MutableStateFlow<Pair<String,List<SelectUserSkillModel>>>(Pair("",emptyList()))
    val skillGroupTwoState: StateFlow<Pair<String,List<SelectUserSkillModel>>> = skillGroupTwoFlow

    fun loadSkillList() {
        scopeNetLife {
            // Only skills with onOffState 0 and applyStatus 1 are counted or shown. They are
            // grouped by type, and only types 1 and 2 are read.
            val post = Post<List<SelectUserSkillModel>>("api/v1/userAttest/userAttest/selectUserSkill")
                .await()
                .filter { it.onOffState == 0 && it.applyStatus == 1 }
                .groupBy { it.type }

            // The count is the full size of the filtered group, but the list keeps at most three
            // items. For example, 5 matching type-1 skills give ("5", first 3). A type with no
            // matches gives ("0", empty list).
            skillGroupOneFlow.value=post.getOrDefault(1, emptyList()).size.toString() to post.getOrDefault(1, emptyList()).take(3)
            skillGroupTwoFlow.value= post.getOrDefault(2, emptyList()).size.toString() to post.getOrDefault(2, emptyList()).take(3)
        }
    }


    fun loadUser() {
        scopeNetLife {

            val get = GetApi.getUserInfo()
            userFlow.value = get
        }
    }

    fun loadIncomeInfo() {
        scopeNetLife {
            val get = Post<AppUserIncomeTypeInfoModel>("api/v2/god/manager/getIncomeInfo")
            incomeFlow.value = get.await()
        }
    }

    /**
     * Only the user and income are fetched on creation. queryJoinGuild and loadSkillList run only
     * when called.
     */
    init {

        loadUser()
        loadIncomeInfo()

    }
}
