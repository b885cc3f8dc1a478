/*
 * Shows a bottom sheet of share and user actions as a five-column icon grid. onCreate wires the
 * close button and one click handler that dispatches on each item's label, then refreshItems
 * builds the list from userId and isBan. Share data from setShareData is read only when an item is
 * tapped. Block and unblock post to the server, then change isBan and rebuild the list, so one
 * grid slot switches between the two actions.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import app.clip.copyToClipboard
import app.ui.recycler.divider
import app.ui.recycler.grid
import app.ui.recycler.models
import app.ui.recycler.setup
import app.util2.ActivityStack
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.Post
import com.kongqw.qqhelper.QQHelper
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.enums.Scene
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launchCoroutine
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.DialogShareBinding
import com.lanvetor.live.models.event.RoomIconModel
import com.lanvetor.live.ui.common.PageRoute

/**
 * A blank userId hides the report and block items; isBan 0 means not blocked, and any other value
 * means blocked.
 */
class ShareDialog(
    context: Context,
    private val userId: String,
    private var isBan:Int = 0
) : BottomPopupView(context) {

    /**
     * Lazy so binding happens on first use in onCreate, once the popup has inflated the layout
     * returned by getImplLayoutId.
     */
    private val mBind by lazy { DialogShareBinding.bind(popupImplView) }
    /**
     * The four share fields start empty and are filled only by setShareData, so tapping before
     * that shares empty strings.
     */
    private var shareTitle: String = ""
    private var shareContent: String = ""
    private var shareIcon: String = ""
    private var shareUrl: String = ""
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    override fun onCreate() {
        super.onCreate()
        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }

        mBind.page.grid(5).divider {
            setDivider(26, true)
            // 设置分割线绘制方向
            orientation = DividerOrientation.HORIZONTAL
        }.setup {
            addType<RoomIconModel>(R.layout.item_dialog_more)
            R.id.itemRoot.onClick {
                // Dispatches on the label text, so each case string must match the label given in
                // refreshItems exactly.
                when (getModel<RoomIconModel>().type) {
                    "QQ好友" -> {
                        ActivityStack.getTopActivity()?.let {
                            QQHelper.getInstance().shareImageAndText(
                                it, shareTitle, shareContent, shareUrl, "", QQFriendShareListener()
                            )
                        }
                    }


                    "QQ空间" -> {

                        ActivityStack.getTopActivity()?.let {
                            QQHelper.getInstance().shareToQZone(
                                it, shareTitle, shareContent, shareUrl, "", QZoneShareListener()
                            )
                        }
                    }

                    "微信好友" -> {

                        // The thumbnail is the bundled app logo turned into a bitmap; Session
                        // sends to a single chat, while the next case uses Timeline for the
                        // moments feed.
                        WeChatClient.shareWebPage(
                            AppGlobals.getCurrentDrawable(R.mipmap.img_login_title_loge)!!.toBitmap(),
                            Scene.Session,
                            shareUrl,
                            shareTitle,
                            shareContent,
                            WeChatSessionShareListener()
                        )
                    }

                    "朋友圈" -> {
                        WeChatClient.shareWebPage(
                            AppGlobals.getCurrentDrawable(R.mipmap.img_login_title_loge)!!.toBitmap(),
                            Scene.Timeline,
                            shareUrl,
                            shareTitle,
                            shareContent,
                            WeChatTimelineShareListener()
                        )
                    }

                    "复制链接" -> {
                        // Copies shareUrl as it stands, even when empty, and confirms with a
                        // toast.
                        shareUrl.copyToClipboard()
                        ToastUtils.showSuccess("复制成功")
                    }

                    "举报" -> {
                        // Opens the report page only if an activity is on the stack, passing type
                        // 1 and the user as targetId.
                        ActivityStack.getTopActivity()?.let {
                            it.startCommonActivity(
                                PageRoute.UserAndRoomReportPage, bundleOf("type" to 1,"targetId" to userId))
                        }
                    }

                    "拉黑" -> {
                        // Lines after await run only when the request finishes without throwing,
                        // so isBan and the list change only on success.
                        launchCoroutine {
                            Post<String>("api/v1/entity/follow/addBlack") {
                                param("blackUserId", userId)
                            }.await()
                            // This item is shown only while isBan is 0, so the flip sets it to 1
                            // and the rebuilt list offers 移除黑名单 instead.
                            isBan = if (isBan == 1) 0 else 1
                            ToastUtils.showSuccess("加入黑名单成功")
                            refreshItems()
                        }
                    }

                    "移除黑名单" -> {
                        launchCoroutine {
                            Post<String>("api/v1/entity/follow/removeBlack") {
                                param("blackUserId", userId)
                            }.await()
                            // Any nonzero value becomes 0, so the sheet returns to "拉黑".
                            isBan = 0
                            ToastUtils.showSuccess("移除黑名单成功")
                            refreshItems()
                        }
                    }

                    "生成海报" -> {

                    }
                }
            }
        }
        // Fills the grid once at creation; the later calls come only after a block state change.
        refreshItems()
    }

    private fun refreshItems()
    {
        // Replaces the whole model list. Example: a blank userId gives three items; a set userId
        // with isBan 0 gives five, ending in 举报 and 拉黑.
        mBind.page.models =
            mutableListOf(
                RoomIconModel(R.mipmap.img_uset_info_share_link, "复制链接"),
                RoomIconModel(R.mipmap.img_uset_info_share_wechat, "微信好友"),
                RoomIconModel(R.mipmap.img_uset_info_share_wechat_py, "朋友圈")
            ).apply {

                if (userId.isNotBlank())
                {
                    this.add(RoomIconModel(R.mipmap.img_uset_info_share_report, "举报"))
                    if(isBan==0)
                    {
                        this.add(RoomIconModel(R.mipmap.img_uset_info_share_ban, "拉黑"))
                    }
                    else
                    {
                        this.add(RoomIconModel(R.mipmap.img_uset_info_share_remove_ban, "移除黑名单"))
                    }
                }
            }
    }

    /**
     * Stores the values the click handler reads later; nothing is redrawn, since the grid items do
     * not show them.
     */
    fun setShareData(title: String,content: String,icon: String,webUrl: String)
    {
        shareTitle = title
        shareContent = content
        shareIcon = icon
        shareUrl = webUrl
    }
}
