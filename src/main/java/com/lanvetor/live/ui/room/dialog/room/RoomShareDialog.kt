/*
 * Shows a bottom sheet of share targets for a room and carries out the chosen share. A caller
 * stores the title, text and link through setShareInfo. onCreate fills a four-column grid with
 * three RoomIconModel entries: WeChat chat, WeChat Moments and copy link. A tap on an item's
 * itemRoot runs onItemClick, which switches on the tapped model's label and passes the stored
 * fields to WeChatClient or the clipboard, with each result reported by a toast. The fields are
 * read only at tap time, so setShareInfo may be called before or after the sheet is shown, as long
 * as it comes before the tap.
 */
package com.lanvetor.live.ui.room.dialog.room

import android.content.Context
import androidx.core.graphics.drawable.toBitmap
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.kongqw.qqhelper.QQHelper
import com.kongqw.qqhelper.share.listener.OnQQShareListener
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.enums.Scene
import com.kongqw.wechathelper.listener.OnWeChatShareListener
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRoomShareBinding
import com.lanvetor.live.models.event.RoomIconModel
import app.util2.ActivityStack
import app.util2.AppGlobals
import app.util2.setupBlur
import app.util2.ToastUtils
import app.clip.copyToClipboard
import recycler.divider
import recycler.grid
import recycler.setup

class RoomShareDialog(context: Context) : BottomPopupView(context) {
    /**
     * Bound lazily so the binding is made on first use in onCreate, after the popup has inflated
     * the layout from getImplLayoutId into popupImplView.
     */
    private val mBind by lazy { DialogRoomShareBinding.bind(popupImplView) }

    //房间的基本信息
    private var shareTitle = ""
    private var shareContent = ""
    private var shareIcon = ""
    /**
     * Used twice: as the page link in both WeChat shares and as the only text the copy-link item
     * puts on the clipboard.
     */
    private var shareUrl = ""


    override fun onCreate() {
        super.onCreate()

        mBind.rootCopy.setupBlur()
        mBind.list.grid(4)
            .divider {
                // The true flag makes BRV read 26 as dp rather than pixels.
                setDivider(26, true)
                orientation = DividerOrientation.HORIZONTAL
            }
            .setup {
                // Every item uses this one layout, and the click handler below depends on that
                // layout holding a view with id itemRoot.
                addType<RoomIconModel>(R.layout.item_room_more_host)
                onClick(R.id.itemRoot) {
                    // onItemClick reads the model bound to the tapped holder, so each label in the
                    // list below must match a branch of its when.
                    onItemClick()
                }
            }
            .models = arrayListOf(
            RoomIconModel(R.mipmap.icon_room_share_weichat, "微信"),
            RoomIconModel(R.mipmap.icon_room_share_weichat_zone, "朋友圈"),
            RoomIconModel(R.mipmap.icon_room_share_url, "复制链接")
        )
    }


    //*****************************************************************
    //                     设置必要参数
    //*****************************************************************

    fun setShareInfo(title: String, content: String, icon: String, webUrl: String) {
        //更新临时信息
        shareTitle = title
        // Values are only stored here and nothing is sent, so a later call replaces what the next
        // tap shares.
        shareContent = content
        shareIcon = icon
        shareUrl = webUrl
    }


    /**
     * XPopup inflates this layout into popupImplView, and mBind binds that view, so it must stay
     * the layout DialogRoomShareBinding was generated from.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_room_share

    //******************************************************************
    //                      分享操作监听
    //******************************************************************

    private fun BindingAdapter.BindingViewHolder.onItemClick() {
        // Dispatch uses the display label. The when has no else branch, so a label renamed in
        // onCreate without renaming its branch makes that item do nothing when tapped.
        when (getModel<RoomIconModel>().type) {
            "微信" -> {
                // The thumbnail is the app's own mipmap drawable turned into a bitmap. The !!
                // throws if getCurrentDrawable returns null.
                val resIcon = AppGlobals.getCurrentDrawable(R.mipmap.img_login_title_loge)!!.toBitmap()
                // Scene.Session sends to a single chat. The text arguments go in the order link,
                // title, description.
                WeChatClient.shareWebPage(resIcon, Scene.Session, shareUrl, shareTitle, shareContent, object : OnWeChatShareListener {
                    override fun onWeChatShareStart() {
                    }

                    override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showSuccess("分享成功")
                    }

                    override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showWarning("取消分享")
                    }

                    override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {
                        // resp is nullable. When it is null, the safe call puts the text null into
                        // the message, for example 分享错误，null.
                        ToastUtils.showError("分享错误，${resp?.errStr}")
                    }

                    override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showError("分享失败，${resp?.errStr}")
                    }

                    override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showError("微信验证失败，${resp?.errStr}")
                    }

                    override fun onNotInstall() {
                        // Shown when the helper reports that WeChat is not installed.
                        ToastUtils.showWarning("请先安装微信")
                    }
                })
            }

            "朋友圈" -> {
                val resIcon = AppGlobals.getCurrentDrawable(R.mipmap.img_login_title_loge)!!.toBitmap()
                // Identical to the chat branch except for Scene.Timeline, which posts to Moments.
                // Each toast matches its chat counterpart message for message.
                WeChatClient.shareWebPage(resIcon, Scene.Timeline, shareUrl, shareTitle, shareContent, object : OnWeChatShareListener {
                    override fun onWeChatShareStart() {
                    }

                    override fun onWeChatShareSuccess(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showSuccess("分享成功")
                    }

                    override fun onWeChatShareCancel(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showWarning("取消分享")
                    }

                    override fun onWeChatShareError(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showError("分享错误，${resp?.errStr}")
                    }

                    override fun onWeChatShareSentFailed(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showError("分享失败，${resp?.errStr}")
                    }

                    override fun onWeChatShareAuthDenied(resp: SendMessageToWX.Resp?) {
                        ToastUtils.showError("微信验证失败，${resp?.errStr}")
                    }

                    override fun onNotInstall() {
                        ToastUtils.showWarning("请先安装微信")
                    }
                })
            }

            "复制链接" -> {
                // Only the link is copied; the title and text are not included.
                shareUrl.copyToClipboard()
                ToastUtils.showSuccess("复制成功")
            }

            "QQ" -> {
                ActivityStack.currentActivity()?.apply {
                    QQHelper.getInstance()
                        .shareImageAndText(
                            this,
                            shareTitle,
                            shareContent,
                            shareUrl,
                            "",
                            object : OnQQShareListener {
                                override fun onQQShareStart() {

                                }

                                override fun onQQShareComplete(response: Any?) {
                                    ToastUtils.showSuccess("分享成功")
                                }

                                override fun onQQShareError(code: Int?, message: String?, detail: String?) {
                                    ToastUtils.showError("分享失败")
                                }

                                override fun onQQShareCancel() {

                                }

                                override fun onQQShareWarning(code: Int) {

                                }

                                override fun onNotInstall() {
                                    ToastUtils.showWarning("请先安装QQ")
                                }
                            })
                }
            }
        }

    }

}
