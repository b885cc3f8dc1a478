/*
 * Holds the profile page state and fills it from network calls. Each loader starts its own
 * lifecycle-bound request and writes its result into one field of MineVmUiState through
 * reduceState, so loaders are independent and may finish in any order. The state starts from the
 * cached user model. The two exchange functions suspend until the server replies, then show a
 * toast and trigger reloads.
 */
package com.lanvetor.live.ui.main.mine

import com.drake.net.utils.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Post
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.models.BannerModel
import com.lanvetor.live.models.GetUserNumberModel
import com.lanvetor.live.models.MyGiftInfoModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import app.util2.ToastUtils
import app.util2.logThrowable
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import app.effects.LoadState2

/**
 * “我的”页面的视图模型
 */
class MineVm(
) : BaseViewModel<MineVmUiState, IUiEffect>() {

    /**
     * Only the banner is fetched at construction; user info, gifts and user counts wait for a
     * caller or onRefresh.
     */
    init {
        loadBanner()
    }

    fun loadBanner() {
        scopeNetLife {
            val banners = Post<List<BannerModel>>("api/v2/banner/getBanner") {
                // 添加分页展示类型参数
                json("displayPageType" to 6)
            }.await()
            // 更新状态并通知UI刷新
            reduceState { state.copy(banner = banners) }
        }
    }

    /**
     * 获取用户信息
     * 该函数通过协程异步从远程数据源中获取用户信息，
     * 并在成功获取后更新应用状态以反映新的用户信息
     */
    fun loadUserInfo() {
        // 在ViewModel的生命周期内启动一个网络协程
        scopeNetLife {
            val userModel = GetApi.getUserInfo()
            reduceState { state.copy(userInfo = userModel) }
        }
    }


    /**
     * 获取我的礼物信息
     */
    fun loadMyGiftInfo() {
        // A failure here is passed to logThrowable through the catch block below.
        scopeNetLife {
            val giftInfo = Post<MyGiftInfoModel>("api/v2/giftGive/giftGive/giftInfo").await()
            reduceState { state.copy(giftInfo = giftInfo) }
        }.catch {
            logThrowable(it)
        }

    }

    fun loadUserCount() {
        scopeNetLife {
            val userCount = Post<GetUserNumberModel>("api/v2/user/getUserNumber").await()
            reduceState { state.copy(userNumber = userCount) }
        }

    }

    /**
     * 金币兑换钻石: sends the gold amount entered in RedeemDiamondsDialog, then reloads the
     * balances shown on the page.
     */
    suspend fun goldExchangeRequest(gold: String) = coroutineScope {
        // If this request throws, the exception leaves coroutineScope, so no toast is shown and
        // nothing is reloaded.
        Post<String>("api/v2/wallet/exchange") {
            json("golds" to gold)
        }.await()
        ToastUtils.showSuccess("兑换成功")
        // These reloads are launched, not awaited, so the function returns before the new balances
        // arrive.
        loadUserInfo()
        loadMyGiftInfo()
    }

    /**
     * 魅力值兑换金币: sends the charm amount from RedeemCoinDialog, then reloads the balances.
     */
    suspend fun charmExchangeRequest(charm: String) = coroutineScope {
        Post<String>("api/v2/giftGive/giftGive/changeGold") {
            json("usableCharm" to charm)
        }.await()
        ToastUtils.showSuccess("兑换成功")
        loadUserInfo()
        loadMyGiftInfo()
    }

    /**
     * Starting from UserConfig.userModel gives the page user data before loadUserInfo completes.
     */
    override fun createInitialUiState(): MineVmUiState {
        return MineVmUiState(
            userInfo = UserConfig.userModel
        )
    }

    fun onRefresh() {
        viewModelScope.launch {
            // 1. 开始刷新
            reduceState { state.copy(layoutState = LoadState2.Refreshing) }
            // None of these loaders is awaited, so the state goes back to Content after the fixed
            // two-second delay whether or not the requests have finished.
            loadUserInfo()
            loadMyGiftInfo()
            loadBanner()
            loadUserCount()
            // 2. 延时 2 秒
            delay(2000)

            // 3. 刷新完成，恢复状态
            reduceState { state.copy(layoutState = LoadState2.Content) }
        }
    }
}
