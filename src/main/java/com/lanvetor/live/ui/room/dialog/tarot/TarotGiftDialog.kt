/*
 * Shows a bottom popup for sending tarot gifts from the current user to the selected room user.
 * onCreate loads the diamond balance and the gift list, sets up a snapping carousel, and wires the
 * card selector and the count buttons. selectedGiftIndex and countType are shared state: together
 * they pick which gift and which of countOne, countTwo or countThree the count text and the
 * failure rollbacks refer to. Sending is allowed only when the selector's verify model reports
 * isSend == 1.
 */
package com.lanvetor.live.ui.room.dialog.tarot

import android.content.Context
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanvetor.live.R
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.formatWebUrl
import com.lanvetor.live.app.ext.launchDialogScope
import com.lanvetor.live.app.ext.launchScope
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.widget.CenterZoomLayoutManager
import com.lanvetor.live.app.widget.GalleryItemDecoration
import com.lanvetor.live.app.widget.TarotSelectView
import com.lanvetor.live.databinding.DialogTarotGiftBinding
import com.lanvetor.live.models.RoomUserInfoModel
import com.lanvetor.live.models.TarotGiftModel
import com.lanvetor.live.models.WalletDiamond
import app.util2.ActivityStack
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import web.mode.WebMode

class TarotGiftDialog(
    context: Context,
    internal val selectedUser: RoomUserInfoModel
) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it is first touched in onCreate, once the popup's layout
     * exists.
     */
    private val mBind by lazy { DialogTarotGiftBinding.bind(popupImplView) }
    /**
     * Position in giftList's models; starting at 0 means the first gift is read until this value
     * changes.
     */
    internal var selectedGiftIndex: Int = 0

    /**
     * 1, 2 or 3 selects countOne, countTwo or countThree; any other value matches no branch below,
     * so nothing is read or written.
     */
    internal var countType = 1

    override fun onCreate() {
        super.onCreate()

        refreshBalance()

        mBind.ivClose.setDebouncedClickListener { dismiss() }

        mBind.ivTaLuoTip.setDebouncedClickListener {
            ActivityStack.getTopActivity()?.openWebPage(
                formatWebUrl("https://m.site.example/tarotDescription"),
                WebMode.TitleWeb
            )
        }

        mBind.imgAvatar.load(UserConfig.userModel.avatar)
        mBind.imgAvatar2.load(selectedUser.avatar)

        mBind.btnRank.setDebouncedClickListener {
            XPopup.Builder(context)
                .OooOo0(true)
                .asCustom(TarotRankListDialog(context))
                .show()
        }

        // If loading the gifts fails, the error is handled and the whole dialog closes instead of
        // showing an empty carousel.
        lifecycleScope.launchScope {
            loadGifts(mBind)
        }.catch {
            handleError(it)
            dismiss()
        }

        val gly = CenterZoomLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBind.giftList.layoutManager = gly
        mBind.giftList.addItemDecoration(GalleryItemDecoration())
        mBind.giftList.setup {
            addType<TarotGiftModel>(R.layout.item_tarot_gift_list)
        }

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(mBind.giftList)

        // The listener is given the same snap helper and layout manager that the list uses, plus
        // this dialog and the binding.
        mBind.giftList.addOnScrollListener(GiftScrollListener(snapHelper, gly, this, mBind))

        mBind.tarotSelectView.setupViews()
        mBind.tarotSelectView.mClickListener = object :
            TarotSelectView.TarotSelectListener {
            // Collects copies of the gifts that have a nonzero count for the picked card, tagging
            // each with posCard; for example, with type 2 and countTwo values 0 and 3, only the
            // second gift is passed on. runCatching swallows any exception, so a failure shows
            // nothing.
            override fun onPick(type: Int) {
                runCatching {
                    val list = mutableListOf<TarotGiftModel>()
                    mBind.giftList.models?.forEach {
                        if (it is TarotGiftModel) {
                            when(type) {
                                1 -> if (it.countOne > 0) list.add(it.copy(posCard = type))
                                2 -> if (it.countTwo > 0) list.add(it.copy(posCard = type))
                                3 -> if (it.countThree > 0) list.add(it.copy(posCard = type))
                            }
                        }
                    }
                    if (list.isNotEmpty()) {
                        XPopup.Builder(context)
                            .OooOo0(true)
                            .asCustom(TarotGiftCardInfoDialog(context, list))
                            .show()
                    } else {
                        ToastUtils.showToast("请先添加礼物")
                    }
                }
            }

            override fun onCardToggled(pos: Int, cancel: Boolean) {
                runCatching {
                    // countType is set before reading, so later count button presses change the
                    // same card's field that numText now shows.
                    countType = pos
                    val model = mBind.giftList.bindingAdapter.getModel<TarotGiftModel>(selectedGiftIndex)
                    when(countType) {
                        1 -> {
                            mBind.numText.text = model.countOne.toString()
                        }
                        2 -> {
                            mBind.numText.text = model.countTwo.toString()
                        }
                        3 -> {
                            mBind.numText.text = model.countThree.toString()
                        }
                    }
                }
            }

        }

        mBind.ivSend.setDebouncedClickListener {
            val model = mBind.tarotSelectView.mTarotAddGiftsVerifyModel
            // A null verify model or any isSend other than 1 makes the tap do nothing; the send
            // dialog cannot be cancelled while it runs.
            if (model?.isSend == 1) {
                launchDialogScope(cancelable = false) {
                    submitTarotGifts(mBind, this@TarotGiftDialog)
                }
            }
        }

        // 绑定数量按钮
        numClick()
    }

    // 设置数量按钮逻辑
    fun numClick() {
        mBind.numSubtract.setDebouncedClickListener {
            // Text that is not a number counts as 0, which blocks the request below, so the count
            // is never sent below zero; with "3" the request stores 2.
            val curr = mBind.numText.text.toString().toIntOrNull() ?: 0
            if (curr > 0) {
                // If no FragmentActivity is found for this context, the safe calls skip both the
                // request and the rollback.
                ActivityStack.findFragmentActivity(context)?.scopeDialog {
                    tarotNumClick(mBind, curr) // stores curr - 1
                }?.catch {
                    handleError(it)
                    // 请求失败时把当前数量写回选中的礼物
                    val model = mBind.giftList.bindingAdapter.getModel<TarotGiftModel>(selectedGiftIndex)
                    when(countType) {
                        1 -> {
                            model.countOne = curr
                        }
                        2 -> {
                            model.countTwo = curr
                        }
                        3 -> {
                            model.countThree = curr
                        }
                    }
                }
            }
        }
        mBind.numAdd.setDebouncedClickListener {
            // Unlike subtract there is no upper or lower check here; verifyGifts receives the
            // current value.
            val curr = mBind.numText.text.toString().toIntOrNull() ?: 0
            ActivityStack.findFragmentActivity(context)?.scopeDialog {
                verifyGifts(mBind, this@TarotGiftDialog, curr) // stores curr + 1
            }?.catch {
                handleError(it)
                // 请求失败时把当前数量写回选中的礼物
                val model = mBind.giftList.bindingAdapter.getModel<TarotGiftModel>(selectedGiftIndex)
                when(countType) {
                    1 -> {
                        model.countOne = curr
                    }
                    2 -> {
                        model.countTwo = curr
                    }
                    3 -> {
                        model.countThree = curr
                    }
                }

            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_tarot_gift

    override fun getMaxHeight(): Int {
        // Caps the popup at 0.95 times the value from XPopupUtils.OooOOo0, truncated by toInt; for
        // example, 2000 gives 1900.
        return (XPopupUtils.OooOOo0(context) * 0.95f).toInt()
    }

    private fun refreshBalance() {
        // Runs once from onCreate and writes diamondCost from the wallet response into txtGift.
        lifecycleScope.launchScope {
            val diamond = Post<WalletDiamond>("api/v2/wallet/queryByMyDiamond").await()
            mBind.txtGift.text = diamond.diamondCost.toString()
        }
    }

}
