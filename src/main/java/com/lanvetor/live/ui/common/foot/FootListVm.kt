/*
 * A view model that serves paged room lists (footprints with status 3, visitors with status 4, and
 * collected rooms with status 2) and runs the follow, uncollect and clear actions on them. Each
 * pager gets its rows from a loader that sends the page index to api/v2/room/log and wraps the
 * rows with a next-page flag. The actions need the top activity as a FragmentActivity and send
 * their request inside an OooOO0 block. After the request they set a shared MutableStateFlow to
 * Refreshing so the UI can react. Row selection is kept in each RoomDelModel's checked field.
 */
package com.lanvetor.live.ui.common.foot

import androidx.paging.ItemSnapshotList
import app.clip.DialogHelper
import app.effects.LoadState2
import app.paging.GlobalPagingConfig
import app.paging.pager.createPager
import app.paging.PagingListWrapper
import kotlinx.coroutines.coroutineScope
import app.util2.ActivityStack
import app.util2.ToastUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.drake.net.utils.OooOO0
import com.lanvetor.live.models.RoomDelModel
import com.lanvetor.live.models.RoomListModel
import kotlinx.coroutines.flow.MutableStateFlow
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState

class FootListVm : BaseViewModel<UiState, IUiEffect>() {

    /**
     * 足迹 访客 的网络请求状态
     */
    val footState = MutableStateFlow<LoadState2>(LoadState2.Content)

    /**
     * Paging uses a page size of 15, and the loader gets the page index the pager asks for.
     */
    val footFlow = createPager(
        GlobalPagingConfig(pageSize = 15),
    ) { page ->
        footLoadData(page)
    }

    /**
     * The request asks for 20 rows with status 3, and the next-page check also counts 20 per page.
     */
    private suspend fun footLoadData(page: Int): PagingListWrapper {
        return OooO0o {
            Post<RoomListModel>("api/v2/room/log") {
                json(
                    "status" to 3, //足迹
                    "upRoundId" to 0,
                    "size" to 20,
                    "upPage" to page, //页面下标
                    "perPage" to 20,
                )
            }.await().let { PagingListWrapper(it.rows, it.hasNextPage(page, 20)) }
        }
    }

    /**
     * 关注
     *
     * @param uid
     * @param status 	0:取消关注,1:关注
     */
    val followState = MutableStateFlow<LoadState2>(LoadState2.Content)
    /**
     * A true status is sent as 1 and false as 0, with the uid wrapped in a one-element list. The
     * call returns without a request if there is no top activity or it is not a FragmentActivity.
     */
    fun follow(uid: String, status: Boolean) {
        val ac = ActivityStack.topActivity ?: return
        val act = ActivityStack.asFragmentActivity(ac)
        act?.OooOO0 {
            Post<RoomListModel>("api/v2/user/follow") {
                json(
                    "status" to if (status) 1 else 0, //0:移除关注,1:关注
                    "targetUserIds" to listOf(uid), //	对方ID
                )
            }.await()
            // This is reached only after await returns, so a failed request leaves the state
            // unchanged. Because a StateFlow skips equal values, a second success emits again only
            // if the value was set to something else in between.
            followState.value = LoadState2.Refreshing
        }
    }

    val footUserFlow = createPager(
        GlobalPagingConfig(pageSize = 15),
    ) { page ->
        footUserLoadData(page)
    }

    /**
     * This mirrors footLoadData but sends status 4.
     */
    private suspend fun footUserLoadData(page: Int): PagingListWrapper {
        return OooO0o {
            Post<RoomListModel>("api/v2/room/log") {
                json(
                    "status" to 4, //访客
                    "upRoundId" to 0,
                    "size" to 20,
                    "upPage" to page, //页面下标
                    "perPage" to 20,
                )
            }.await().let { PagingListWrapper(it.rows, it.hasNextPage(page, 20)) }
        }
    }

    /**
     * 删除
     *
     */
    val delState = MutableStateFlow<LoadState2>(LoadState2.Content)

    /**
     * Null placeholders and unchecked items are skipped. For example, the snapshot [A checked,
     * null, B unchecked] sends only A's id. An empty selection shows a warning toast and sends
     * nothing.
     */
    fun delRoom(list: ItemSnapshotList<RoomDelModel>) {
        val mutableListOf = mutableListOf<RoomDelModel>()
        list.forEach {
            it?.let {
                if (it.checked) {
                    mutableListOf.add(it)
                }
            }
        }
        if (mutableListOf.isEmpty()) {
            ToastUtils.showWarning("请选择房间")
            return
        }
        val ac = ActivityStack.topActivity ?: return
        val act = ActivityStack.asFragmentActivity(ac)
        act?.OooOO0 {
            Post<String>("api/v2/room/collectBatch") {
                json(
                    "status" to 2, //2：取消收藏
                    "roomIds" to mutableListOf.map { it.id }, //	房间ID
                )
            }.await()
            // The state is set only after the batch uncollect request finishes.
            delState.value = LoadState2.Refreshing
        }

    }

    override fun createInitialUiState() = UiState()

    /**
     * The footprint page (FootListFragment): the room tab (position 0) pages
     * api/v1/userFootPrint/roomFoot and the user tab (position 1) api/v1/userFootPrint/userFoot,
     * both grouped by date. loadState goes back to Content once a first page arrives; the two
     * *FootState flows turn Refreshing after a clear, which reloads that tab.
     */
    val loadState = MutableStateFlow<LoadState2>(LoadState2.Content)
    val roomFootState = MutableStateFlow<LoadState2>(LoadState2.Content)
    val userFootState = MutableStateFlow<LoadState2>(LoadState2.Content)
    val editState = MutableStateFlow(false)

    val roomFootFlow = createPager(GlobalPagingConfig(pageSize = 20)) { page -> roomFootLoadData(page) }

    val userFootFlow = createPager(GlobalPagingConfig(pageSize = 20)) { page ->
        coroutineScope { FootListVmFootUserLoadData2(page, this@FootListVm)(this) }
    }

    /** 清空当前页的足迹 after the user confirms: position 0 rooms, 1 users. */
    fun clear(position: Int) {
        // Nothing is sent until the user confirms, and the position is passed on to
        // delFootCoroutine.
        val ac = ActivityStack.topActivity ?: return
        DialogHelper.showConfirm(ac, "清除您的足迹，清除后不可恢复，确定清除吗？") {
            ActivityStack.asFragmentActivity(ac)?.OooOO0 { delFootCoroutine(this, position) }
        }
    }

    val checkAllToggle = MutableStateFlow(false)
    val allChecked = MutableStateFlow(false)
    /**
     * Only non-null items that are already loaded get the new checked value.
     */
    fun checkAll(select: Boolean, list: ItemSnapshotList<RoomDelModel>) {
        list.forEach {
            it?.let {
                it.checked = select
            }
        }

        // Flipping the toggle always changes its value, so observers are notified even when the
        // same select value is applied twice. allChecked is not changed here.
        checkAllToggle.value = !checkAllToggle.value
    }

    /**
     * 清空单组
     *
     * @param type 要清除的记录类型
     */
    fun delFoot(type: Int) {
        // After confirmation, the request sends the record type with an empty rooms list. Success
        // sets the same delState that delRoom uses.
        val ac = ActivityStack.topActivity
        if (ac != null) {

            DialogHelper.showConfirm(
                ac,
                "清除您的足迹，清除后不可恢复，确定清除吗？",
            ) {
                val act = ActivityStack.asFragmentActivity(ac)
                act?.OooOO0 {
                    Post<String>("api/v2/room/upload") {
                        json(
                            "status" to type, //记录类型
                            "rooms" to listOf<String>(),
                        )
                    }.await()
                    delState.value = LoadState2.Refreshing
                }
            }
        }
    }

    /**
     * The loader uses GET query parameters and sends no per-page size, but the next-page check
     * still counts 20 per page.
     */
    val collectFlow = createPager(
        GlobalPagingConfig(pageSize = 15),
    ) { page ->
        collectLoadData(page)
    }

    private suspend fun collectLoadData(page: Int): PagingListWrapper {
        return OooO0o {
            Get<RoomListModel>("api/v2/room/log") {
                param("status", 2) //收藏
                param("upPage", page) //页面下标
            }.await().let { PagingListWrapper(it.rows, it.hasNextPage(page, 20)) }
        }
    }
}
