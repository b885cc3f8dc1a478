/*
 * Fetches ranking data over HTTP and publishes each result through a read-only StateFlow that the
 * UI can collect. The wealth, charm and gift requests each post one integer to their endpoint,
 * then use that same integer to pick which of two flows gets the response. The love list request
 * also moves the shared UiState layout through refreshing, empty, error and content states. Every
 * flow starts with an empty model or list, so collectors see a default until a request finishes.
 */
package com.lanvetor.live.ui.rank

import com.drake.net.utils.scopeNetLife
import com.drake.net.Post
import com.lanvetor.live.models.RankInfoModel
import com.lanvetor.live.models.RankTureLoveModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.effects.LoadState2
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class RankVm : BaseViewModel<UiState, IUiEffect>() {

    /**
     * Each private MutableStateFlow is exposed only as a StateFlow, so only this class can write
     * to it.
     */
    private val wealthSecondaryState = MutableStateFlow(RankInfoModel())
    val wealthSecondaryFlow: StateFlow<RankInfoModel> = wealthSecondaryState

    private val wealthPrimaryState = MutableStateFlow(RankInfoModel())
    val wealthPrimaryFlow: StateFlow<RankInfoModel> = wealthPrimaryState

    private val charmSecondaryState = MutableStateFlow(RankInfoModel())
    val charmSecondaryFlow: StateFlow<RankInfoModel> = charmSecondaryState

    private val charmPrimaryState = MutableStateFlow(RankInfoModel())
    val charmPrimaryFlow: StateFlow<RankInfoModel> = charmPrimaryState

    private val giftSecondaryState = MutableStateFlow(RankInfoModel())
    val giftSecondaryFlow: StateFlow<RankInfoModel> = giftSecondaryState

    private val giftPrimaryState = MutableStateFlow(RankInfoModel())
    val giftPrimaryFlow: StateFlow<RankInfoModel> = giftPrimaryState

    private val loveListState = MutableStateFlow<List<RankTureLoveModel>>(emptyList())
    val loveListFlow: StateFlow<List<RankTureLoveModel>> = loveListState

    // dateType 1 fills the primary flow, 2 the secondary one; other values are ignored
    fun getWealthList(dateType: Int) {
        scopeNetLife {
            val model = Post<RankInfoModel>("api/v2/rank/wealth") { json("dateType" to dateType) }.await()
            when (dateType) {
                1 -> {
                    wealthPrimaryState.value = model
                }

                2 -> {
                    wealthSecondaryState.value = model
                }
            }
        }
    }

    /**
     * Uses the same routing as getWealthList against the charm endpoint; a dateType other than 1
     * or 2 still sends the request, but its response is dropped.
     */
    fun getCharList(dateType: Int) {
        scopeNetLife {
            val model = Post<RankInfoModel>("api/v2/rank/charm") { json("dateType" to dateType) }.await()
            when (dateType) {
                1 -> {
                    charmPrimaryState.value = model
                }

                2 -> {
                    charmSecondaryState.value = model
                }
            }
        }
    }

    /**
     * Sends rankType rather than dateType; 1 fills giftPrimaryFlow and 2 fills giftSecondaryFlow.
     */
    fun getGiftList(rankType: Int) {
        scopeNetLife {
            val model = Post<RankInfoModel>("api/v2/rank/gift") { json("rankType" to rankType) }.await()
            when (rankType) {
                1 -> {
                    giftPrimaryState.value = model
                }

                2 -> {
                    giftSecondaryState.value = model
                }
            }
        }
    }

    /**
     * 真爱榜
     */
    fun getLoveList() {
        scopeNetLife {
            // Refreshing is set before awaiting the request, so the layout shows loading while the
            // call is in flight.
            setState { copy(layoutState = LoadState2.Refreshing) }
            val list = Post<List<RankTureLoveModel>>("api/v2/rank/love").await()
            // An empty list sets Empty here, and finally keeps it, because the Content branch
            // needs a non-empty list.
            if (list.isEmpty()) {
                setState { copy(layoutState = LoadState2.Empty) }
            }
            // The list is stored even when empty, which clears any entries from an earlier load.
            loveListState.value = list
        }.finally { e ->
            if (e != null) {
                setState { copy(layoutState = LoadState2.Error) }
            } else if (loveListState.value.isNotEmpty()) {
                setState { copy(layoutState = LoadState2.Content) }
            }
        }
    }

    /**
     * Starts from a default UiState; getLoveList is the only method here that changes it.
     */
    override fun createInitialUiState() = UiState()

}
