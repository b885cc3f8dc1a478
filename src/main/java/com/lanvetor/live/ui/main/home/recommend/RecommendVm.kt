/*
 * Backs the home recommend screen: the init block starts four independent network loads (hot
 * labels, recommend index banners, new rooms, hot players), and each one awaits its response and
 * folds it into RecommendUiState through reduceState. A separate paging flow serves label players
 * 15 per page. The click handlers map a numeric type to a destination opened on the current top
 * activity: 1 opens a full web page, 2 a voice room and 3 the user profile. onRefresh marks the
 * layout as refreshing, reissues the same four loads and restores the content state on a timer.
 */
package com.lanvetor.live.ui.main.home.recommend

import app.util2.ActivityStack.topActivity
import android.content.Intent
import com.drake.net.utils.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.drake.serialize.intent.putExtras
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.buildWebUrl
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.models.HotLabelModel
import com.lanvetor.live.models.HotPlayerModel
import com.lanvetor.live.models.NewRoomModel
import com.lanvetor.live.models.RandomRoomModel
import com.lanvetor.live.models.RecommendGetIndexModel
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.models.event.BannerCommonModel
import com.lanvetor.live.ui.user.UserInfoActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.effects.LoadState2
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import net.gardanex.handleThrowable
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import app.paging.pager.createPagingFlow
import web.mode.WebMode

class RecommendVm : BaseViewModel<RecommendUiState, IUiEffect>() {

    /**
     * Each call launches its own request without waiting, so results can arrive in any order; each
     * writes a different state field, so the order does not matter.
     */
    init {
        getHotLabelList()
        getHotRecommendList()
        getNewRecommendList()
        getHotPlayerList()
    }

    /**
     * The page size here must match pageSize in loadData, which hasNextPage relies on.
     */
    private val pagingFlow = createPagingFlow(this, GlobalPagingConfig(15)) {
        loadData(it)
    }

    private suspend fun loadData(pageNum: Int): PagingListWrapper = OooO0o {
        // Errors go through handleThrowable and are then rethrown, so the paging flow sees a
        // failed load instead of an empty page.
        try {
            val pageSize = 15
            val map: HashMap<String, String> = hashMapOf()
            map["pageNum"] = pageNum.toString()
            map["pageSize"] = pageSize.toString()
            val unwait = Get<BaseList<LabelPlayerListModel>>("api/v1/palyer/labelPlayerList") {
                addParams(map)
            }
            val list = unwait.await()
            PagingListWrapper(list.rows, list.hasNextPage(pageNum, pageSize))
        } catch (e: Throwable) {
            e.handleThrowable()
            throw e
        }
    }

    fun getHotLabelList() {
        scopeNetLife {
            val unwait = Get<List<HotLabelModel>>("api/v2/skill/hotLabelList")
            val list = unwait.await()
            val list2 = list.toMutableList()
            // subList is a view of list2, so add puts the fixed extra entry right after the kept
            // items. For example, 7 labels give the first 4 plus the extra entry, and 2 labels
            // give 3 entries.
            reduceState {
                currentState.copy(
                    hotLabelList = list2.subList(0, minOf(list2.size, 4)).apply {
                        add(HotLabelModel("更多", "更多", "更多"))
                    }
                )
            }
        }
    }

    fun getHotPlayerList() {
        scopeNetLife {
            val unwait = Post<HotPlayerModel>("api/v2/recommend/hotPlayer")
            val list = unwait.await()
            // Caps the list at five: 8 players show the first 5, and 3 players show all 3.
            reduceState {
                currentState.copy(hotPlayList = if (list.list.size > 5) list.list.subList(0, 5) else list.list)
            }
        }
    }

    fun getNewRecommendList() {
        scopeNetLife {
            val unwait = Post<NewRoomModel>("api/v2/recommend/newRoom")
            val list = unwait.await()
            reduceState {
                // Each new room becomes a banner with no local image resource (0) and type 2, so
                // onBannerClick enters the room using its id.
                currentState.copy(newRecommendList = list.list.map {
                    BannerCommonModel(it.logo, 0, it.typeMarkUrl, 2, it.id)
                })
            }
        }
    }

    fun getHotRecommendList() {
        scopeNetLife {
            val unwait = Post<RecommendGetIndexModel>("api/v2/recommend/getIndex")
            val list = unwait.await()
            // An empty server list falls back to one local placeholder banner with type -1, which
            // onBannerClick's when matches to nothing, so tapping it does nothing.
            val dataList: List<BannerCommonModel> = if (list.first.isNotEmpty()) {
                list.first.map {
                    BannerCommonModel(it.imgUrl, 0, it.markUrl, it.type, it.targetValue)
                }
            } else {
                listOf(
                    BannerCommonModel("", R.mipmap.img_home_banner_placeholder, "", -1, "")
                )
            }
            reduceState {
                // Only firstBanner is replaced with the mapped banners; the other fields keep the
                // server values.
                currentState.copy(recommendIndex = list.copy(firstBanner = dataList))
            }
        }
    }

    fun getPagingFlow() = pagingFlow

    override fun createInitialUiState(): RecommendUiState {
        return RecommendUiState()
    }

    fun onHotRecommendClick(data: RecommendGetIndexModel.GetIndexModel) {
        // Types other than 1 to 3 do nothing, and every branch is skipped when topActivity is
        // null.
        when (data.type) {
            1 -> {
                topActivity?.openWebPage(
                    data.targetValue.buildWebUrl(),
                    WebMode.FullWeb,
                    ""
                )
            }

            2 -> {
                topActivity?.enterVoiceRoom(data.targetValue)
            }

            3 -> {
                topActivity?.run {
                    startActivity(Intent(this, UserInfoActivity::class.java).putExtras("userId" to data.targetValue))
                }
            }
        }
    }

    fun randomEnterRoom(type: Int) {
        scopeNetLife {
            val unwait = Post<RandomRoomModel>("api/v2/room/randomRoom") {
                json("type" to type)
            }
            val result = unwait.await()
            // A blank roomId means no room was found, so no navigation happens.
            if (result.roomId.isNotBlank()) {
                topActivity?.enterVoiceRoom(result.roomId)
            }
        }
    }

    fun onBannerClick(data: BannerCommonModel) {
        // Same type mapping as onHotRecommendClick, but it reads actionValue instead of
        // targetValue.
        when (data.type) {
            1 -> {
                topActivity?.openWebPage(
                    data.actionValue.buildWebUrl(),
                    WebMode.FullWeb,
                    ""
                )
            }

            2 -> {
                topActivity?.enterVoiceRoom(data.actionValue)
            }

            3 -> {
                topActivity?.run {
                    startActivity(Intent(this, UserInfoActivity::class.java).putExtras("userId" to data.actionValue))
                }
            }
        }
    }

    fun onRefresh() {
        viewModelScope.launch {
            reduceState {
                currentState.copy(layoutState = LoadState2.Refreshing)
            }
            // These calls return once their requests are launched, so the delay does not wait for
            // them; Content is restored after 2000 ms whether or not the requests have finished.
            getHotLabelList()
            getHotRecommendList()
            getNewRecommendList()
            getHotPlayerList()
            delay(2000)
            reduceState {
                currentState.copy(layoutState = LoadState2.Content)
            }
        }
    }

}
