/*
 * Shows a bottom sheet of actions on another user as a three-column grid of RoomIconModel entries.
 * A click on an item is handled by matching its type string. Two entries close the sheet and then
 * open a page for userId. The other two send a blacklist request. isBan decides which blacklist
 * entry initMenu shows, and each request updates it and rebuilds the grid, so the sheet stays open
 * and shows the opposite entry.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.drake.serialize.intent.putExtras
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.mCompositeDisposable
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.DialogShareBinding
import com.lanvetor.live.models.event.RoomIconModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.user.UserInfoActivity
import recycler.divider
import recycler.grid
import recycler.models
import recycler.setup
import app.util2.setDebouncedClickListener
import app.util2.showSuccess
import app.util2.ActivityStack.topActivity

/**
 * isBan is 0 when the user is not blacklisted; any other value makes initMenu show the "移除黑名单"
 * entry.
 */
class ChatMoreDialog(
    context: Context,
    private val userId: String,
    private var isBan: Int
) : BottomPopupView(context) {

    /**
     * Lazily binds popupImplView; its first use is in onCreate, after super.onCreate has run.
     */
    private val mBind by lazy { DialogShareBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mBind.title.text = "更多"
        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }

        mBind.page.grid(3).divider {
            setDivider(26, true)
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<RoomIconModel>(R.layout.item_dialog_chat_more)
            R.id.itemRoot.onClick {
                // Matches on the type label, so each label here must equal the text passed in
                // initMenu; a label with no match does nothing.
                when ((getModel<RoomIconModel>()).type) {
                    "查看资料" -> {
                        // The page opens in dismissWith's callback, after the sheet has closed,
                        // and uses the top activity; if there is none, nothing opens.
                        dismissWith {
                            topActivity?.let { activity: Context ->
                                val intent = Intent(activity, UserInfoActivity::class.java)
                                intent.putExtras("userId" to userId)
                                activity.startActivity(intent)
                            }
                        }

                    }

                    "举报" -> {
                        dismissWith {
                            topActivity?.startCommonActivity(PageRoute.UserAndRoomReportPage, bundleOf(
                                "type" to 1,
                                "targetId" to userId
                            ))
                        }

                    }

                    "拉黑" -> mCompositeDisposable {
                        Post<String>("api/v1/entity/follow/addBlack") {
                            param("blackUserId", userId)
                        }.await()
                        // Runs only after await returns. This entry is shown only when isBan is 0,
                        // so isBan becomes 1 and initMenu swaps in "移除黑名单".
                        isBan = if (isBan == 1) 0 else 1
                        "加入黑名单成功".showSuccess()
                        initMenu()
                    }

                    "移除黑名单" -> mCompositeDisposable {
                        Post<String>("api/v1/entity/follow/removeBlack") {
                            param("blackUserId", userId)
                        }.await()
                        isBan = 0
                        "移除黑名单成功".showSuccess()
                        initMenu()
                    }
                }
            }
        }


        // Runs after setup, so the adapter exists before models are assigned.
        initMenu()
    }

    private fun initMenu() {
        val menu = mutableListOf(
            RoomIconModel(R.mipmap.img_chat_info_share_info, "查看资料"),
            RoomIconModel(R.mipmap.img_chat_info_share_report, "举报"),

            )
        if (isBan == 0) {
            menu.add(
                RoomIconModel(R.mipmap.img_chat_info_share_ban, "拉黑"),
            )
        } else {
            menu.add(
                RoomIconModel(R.mipmap.img_chat_info_share_remove_ban, "移除黑名单"),
            )
        }
        // Replaces the whole model list, which always has three entries.
        mBind.page.models = menu
    }


    override fun getImplLayoutId() = R.layout.dialog_share


}
