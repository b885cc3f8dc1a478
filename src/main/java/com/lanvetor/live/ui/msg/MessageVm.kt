/*
 * Backs a message list screen. A paged query fetches messages of one type, twenty per page, and
 * reports first-page loading through UI state. Click handlers turn a tapped message into either a
 * renewal decision posted to the server or a navigation. The type is read once from saved state
 * and reused for every page request. Renewal actions show a confirm dialog first and post only
 * from its callbacks, with 1 to agree and 0 to refuse.
 */
package com.lanvetor.live.ui.msg

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.drake.net.utils.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.drake.net.utils.OooOO0
import com.drake.serialize.intent.openActivity
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.ext.toWebUrl
import com.lanvetor.live.models.MessageQueryAllListModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.user.UserInfoActivity
import app.clip.DialogHelper
import net.gardanex.handleThrowable
import json.JsonResponseConverter
import kotlinx.serialization.encodeToString
import app.effects.LoadState2
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.base.vm.UiState
import app.paging.pager.getPagingData
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import app.util2.ToastUtils
import web.mode.WebMode

class MessageVm(savedStateHandle: SavedStateHandle? = null) :
    BaseViewModel<UiState, IUiEffect>() {
    /**
     * A null handle or a missing "type" key falls back to an empty string, which is still sent as
     * the type parameter on every page request.
     */
    private val type = savedStateHandle?.get<String>("type") ?: ""
    /**
     * The page size 20 here matches the pageSize sent in loadData and the size passed to
     * hasNextPage there, so all three must change together.
     */
    val pages = getPagingData(GlobalPagingConfig(20)) { page ->
        loadData(page)
    }

    /**
     * Only page 1 touches layoutState, so loading later pages never switches the whole screen back
     * to Loading.
     */
    private suspend fun loadData(page: Int): PagingListWrapper {
        return OooO0o {
            try {
                if (page == 1) {
                    reduceState { it.copy(layoutState = LoadState2.Loading) }
                }
                val parameMap = hashMapOf(
                    "pageNum" to page.toString(),
                    "pageSize" to 20.toString(),
                    "type" to type
                )
                val data = Get<BaseList<MessageQueryAllListModel>>("api/v1/message/queryAllList") {
                    addParams(parameMap)
                }.await()
                // For example, page 1 sets Loading before the request and Content after it, while
                // page 2 leaves layoutState as it is.
                if (page == 1) {
                    reduceState { it.copy(layoutState = LoadState2.Content) }
                }
                // hasMore comes from hasNextPage using the current page number and the same size
                // of 20.
                PagingListWrapper(data.rows, hasMore = data.hasNextPage(page, 20))
            } catch (e: Throwable) {
                // On failure, page 1 still leaves the Loading state. The error is then handled and
                // rethrown, so the caller of loadData sees it.
                if (page == 1) {
                    reduceState { it.copy(layoutState = LoadState2.Content) }
                }
                e.handleThrowable()
                throw (e)
            }
        }
    }

    override fun createInitialUiState(): UiState = UiState()

    /**
     * The parameter shadows the class's type field, so the caller picks which type is marked read.
     * The awaited response is not used.
     */
    fun clearUnread(type: String) {
        scopeNetLife {
            Post<String>("api/v1/message/readByType") {
                OooOoo("type", type)
            }.await()
        }
    }

    /**
     * The post runs only inside the dialog's confirm callback; no cancel callback is given here.
     */
    fun agreeRenewal(data: MessageQueryAllListModel, activity: MessageActivity) {
        DialogHelper.showConfirm(
            context = activity,
            title = "是否同意与该公会续约",
            sureBtn = "同意",
            cancelBtn = "取消",
            callback = {
                activity.OooOO0 {
                    Post<String>("api/v1/guild/guildUser/greatGodRenewal") {
                        OooOoo("messageId", data.id)
                        OooOoo0("type", 1)
                    }.await()
                }
            })
    }

    /**
     * Same endpoint and messageId as agreeRenewal, differing only in sending type 0.
     */
    fun refuseRenewal(data: MessageQueryAllListModel, activity: MessageActivity) {
        DialogHelper.showConfirm(
            context = activity,
            title = "是否拒绝与该公会续约",
            sureBtn = "拒绝",
            cancelBtn = "取消",
            callback = {
                activity.OooOO0 {
                    Post<String>("api/v1/guild/guildUser/greatGodRenewal") {
                        OooOoo("messageId", data.id)
                        OooOoo0("type", 0)
                    }.await()
                }
            })
    }

    /**
     * detailType 13 is handled as a renewal notice; every other value leads to a navigation.
     */
    fun sysClick(data: MessageQueryAllListModel, activity: MessageActivity) {
        when (data.detailType) {
            // Renewal notice: confirming agrees (type 1), cancelling refuses (type 0)
            13 -> {
                // Only applyStatus 0 opens the dialog; any other status shows a warning against
                // repeating the action and posts nothing.
                if (data.extParams.applyStatus == 0) {
                    DialogHelper.showConfirm(
                        context = activity,
                        title = "续约通知",
                        content = data.content,
                        sureBtn = "同意",
                        cancelBtn = "拒绝",
                        cancelCallback = {
                            activity.OooOO0 {
                                Post<String>("api/v1/guild/guildUser/greatGodRenewal") {
                                    OooOoo("messageId", data.id)
                                    OooOoo0("type", 0)
                                }.await()
                            }
                        },
                        callback = {
                            activity.OooOO0 {
                                Post<String>("api/v1/guild/guildUser/greatGodRenewal") {
                                    OooOoo("messageId", data.id)
                                    OooOoo0("type", 1)
                                }.await()
                            }
                        })
                } else {
                    ToastUtils.showWarning("您已进行过操作，请勿重复操作")
                }
            }

            else -> {
                // A blank customAction, or any value other than "0", "1" or "2", ends on the same
                // detail page.
                if (data.extParams.customAction.isNotBlank()) {
                    // customValue is used as a URL via toWebUrl for "0", a room argument for "1"
                    // and the userId extra for "2".
                    when (data.extParams.customAction) {
                        "0" -> {
                            activity.openWebPage(
                                url = data.extParams.customValue.toWebUrl(),
                                type = WebMode.TitleWeb
                            )
                        }

                        "1" -> {
                            activity.enterVoiceRoom(data.extParams.customValue)
                        }

                        "2" -> {
                            activity.openActivity<UserInfoActivity>(
                                "userId" to data.extParams.customValue,
                            )
                        }

                        else -> {
                            // The whole message is encoded with the shared JSON converter and
                            // passed in a bundle under the key "json".
                            activity.startCommonActivity(
                                PageRoute.MessageDelPage,
                                bundleOf("json" to JsonResponseConverter.json.encodeToString(data))
                            )
                        }
                    }
                } else {
                    activity.startCommonActivity(
                        PageRoute.MessageDelPage,
                        bundleOf("json" to JsonResponseConverter.json.encodeToString(data))
                    )
                }
            }
        }
    }
}
