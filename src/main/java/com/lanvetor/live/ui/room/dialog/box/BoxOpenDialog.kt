/*
 * Shows a bottom sheet where the user browses blind boxes, picks a quantity and opens them.
 * onCreate wires the quantity field, the quantity picker, the tab strip and the gallery banner,
 * then loads the box list from the server into the banner and builds one tab per box. The
 * total-price label is recomputed in three places, each time as the current banner item's price
 * times the entered quantity. drawBox posts the open request, emits a room gift event, plays the
 * box effect and then shows a result dialog whose retry action calls drawBox again.
 */
package com.lanvetor.live.ui.room.dialog.box

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.OpenBoxImgAdapter
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.launchScope
import com.lanvetor.live.app.ext.playGiftAnimation
import com.lanvetor.live.app.utils.RangeInputFilter
import com.lanvetor.live.app.utils.room.RoomEventDispatcher
import com.lanvetor.live.app.utils.room.manager.VoiceViewManager
import com.lanvetor.live.databinding.DialogOpenBoxBinding
import com.lanvetor.live.models.BlindBoxListModel
import com.lanvetor.live.models.BlindBoxOpenModel
import com.lanvetor.live.ui.room.dialog.room.RoomSelectBoxNumDialog
import app.chat.message.InteractionBoxInfoMessageModel
import popup.PopupBuilder
import app.util2.ToastUtils
import app.util2.dp2px
import app.util2.reportThrowable
import app.util2.requestActivity
import androidx.fragment.app.FragmentActivity
import net.gardanex.handleThrowable
import app.util2.setDebouncedClickListener

class BoxOpenDialog(context: Context) : BottomPopupView(context) {
    /**
     * Bound on first access, which is in onCreate after the popup has inflated its layout.
     */
    private val bindingLazy = lazy { DialogOpenBoxBinding.bind(popupImplView) }
    private val mBind get() = bindingLazy.value
    /**
     * Starts empty and is filled by the list request, so lookups by banner index are wrapped in
     * runCatching and show a warning instead of crashing.
     */
    private val boxAdapter = OpenBoxImgAdapter(emptyList())
    /**
     * The same picker instance is reused each time it is shown; its callback receives the chosen
     * quantity as a string.
     */
    private val selectBoxNumDialog =
        RoomSelectBoxNumDialog(context) {
            runCatching {
                // Setting the text also fires afterTextChanged, which computes the same total.
                mBind.boxEditText.setText(it)
                val price = boxAdapter.getData(mBind.boxShow.currentItem).price
                // A price or count that is not an integer counts as 0; for example, price "30"
                // with count "5" shows 150.
                mBind.tvBalance.text = "${(price.toIntOrNull() ?: 0) * (it.toIntOrNull() ?: 0)}钻"
            }.onFailure {
                ToastUtils.showWarning("活动异常")
            }
        }

    override fun getImplLayoutId() = R.layout.dialog_open_box

    override fun onCreate() {
        super.onCreate()
        // The range filter is built with 1 and 99 as the bounds for the quantity field.
        mBind.boxEditText.filters = arrayOf<InputFilter>(RangeInputFilter(1f, 99f))
        // 监听文本变化
        mBind.boxEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // 输入前的文本变化
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // 输入时的文本变化
            }

            // Empty text and any failed lookup both reset the label to zero, so an old total never
            // stays after the field is cleared.
            override fun afterTextChanged(s: Editable?) {
                // 输入后的文本变化
                s?.let {
                    runCatching {
                        if (it.toString().isNotEmpty()) {
                            val index = mBind.boxShow.currentItem
                            val price = boxAdapter.getData(index).price
                            mBind.tvBalance.text =
                                "${(price.toIntOrNull() ?: 0) * (it.toString().toIntOrNull() ?: 0)}钻"
                        } else {
                            mBind.tvBalance.text = "0钻"
                        }
                    }.onFailure {
                        mBind.tvBalance.text = "0钻"
                    }

                }
            }
        })

        mBind.boxClose.setOnClickListener { dismiss() }

        // 规则
        mBind.boxBtnRule.setOnClickListener {
            runCatching {
                // The rule dialog is given the current box id with "&type=white" appended, and a
                // new instance is created on each tap.
                PopupBuilder.Builder(context)
                    .destroyOnDismiss(true)
                    .asCustom(
                        BoxOpenRuleDialog(
                            context,
                            boxAdapter.getData(mBind.boxShow.currentItem).id + "&type=white"
                        )
                    )
                    .show()
            }.onFailure {
                ToastUtils.showWarning("活动异常")
            }
        }
        // 确定选择盲盒数量
        mBind.boxBtnRight.setDebouncedClickListener {
            // Anchored to the button with no shadow background, so the picker appears next to the
            // quantity control.
            PopupBuilder.Builder(context).hasShadowBg(false).centerHorizontal(true)
                .atView(mBind.boxBtnRight)
                .asCustom(selectBoxNumDialog).show()
        }

        // 绑定盲盒展示
        mBind.boxShow.setAdapter(boxAdapter, false)
        // 设置支持画廊模式、中心页缩放
        mBind.boxShow.setBannerGalleryEffect(80, 5, 0.75f)
        mBind.boxShow.isAutoLoop(false)
        // 绑定TabLayout，自动更新指示器的位置
        mBind.boxIndicator.observeIndexChange { _, toIndex, _, _ ->
            // 同步viewpager2
            runCatching {
                // Moving the banner to the tab's index comes first, so the price below is read
                // from the newly selected box.
                mBind.boxShow.setCurrentItem(toIndex)
                // A non-numeric or empty quantity gives a total of 0.
                val number = mBind.boxEditText.text.toString().toIntOrNull() ?: 0
                val price = boxAdapter.getData(mBind.boxShow.currentItem).price
                mBind.tvBalance.text = "${(price.toIntOrNull() ?: 0) * number}钻"
            }.onFailure {
                ToastUtils.showWarning("活动异常")
            }
        }
        // Links the banner's ViewPager2 to the tab strip so that swipes also move the indicator.
        ViewPager2Delegate.install(mBind.boxShow.viewPager2, mBind.boxIndicator)
        lifecycleScope.launchScope {
            val modelList = Post<List<BlindBoxListModel>>("api/v2/blindBox/list") {
                json("type" to 1)
            }.await()
            // An empty list leaves the banner and tabs untouched, while any request failure shows
            // a toast and closes the dialog.
            if (modelList.isNotEmpty()) {
                mBind.boxShow.setDatas(modelList)
                // Clears the layout's tabs before adding one per model, so tab index and banner
                // index match.
                mBind.boxIndicator.removeAllViews()
                modelList.forEach {
                    mBind.boxIndicator.addView(createTabView(it))
                }
            }
        }.catch {
            ToastUtils.showToast("暂无内容")
            this@BoxOpenDialog.dismiss()
        }

        mBind.boxBtnBuy.setOnClickListener {
            runCatching {
                drawBox()
            }.onFailure {
                ToastUtils.showToast("活动异常")
            }
        }
    }

    /**
     * Reads the quantity and the current box on every call, so the retry from the result dialog
     * uses whatever is selected at that time.
     */
    private fun drawBox() {
        val number = mBind.boxEditText.text.toString().toIntOrNull() ?: 0
        val box = boxAdapter.getData(mBind.boxShow.currentItem)
        // This check runs after the box lookup, so a lookup failure reaches the caller's
        // runCatching instead.
        if (number <= 0) {
            ToastUtils.showToast("请输入数量")
            return
        }
        (context.requestActivity() as? FragmentActivity)?.let { activity ->
            activity.scopeDialog(cancelable = false) {
                val result = Post<BlindBoxOpenModel>("api/v2/blindBox/open") {
                    json(
                        "roomId" to VoiceViewManager.roomId,
                        "blindBoxId" to box.id,
                        "num" to number,
                        "userIds" to listOf(UserConfig.userModel.id),
                        "type" to 1
                    )
                }.await()
                // The banner is swapped for the animation view while the effect plays.
                mBind.boxSvga.isVisible = true
                mBind.boxShow.isVisible = false
                // 分发开箱事件
                val boxMessage =
                    InteractionBoxInfoMessageModel(
                        userInfo = VoiceViewManager.getCurrentUserInfo(),
                        content = result,
                        subType = 1,
                        blindBoxName = box.name,
                        type = 1
                    )
                // Sends the open result to the room as a gift event before the local animation
                // starts.
                RoomEventDispatcher.emitGiftEvent(boxMessage)
                mBind.boxSvga.playGiftAnimation(box.effectUrl) {
                    // Restoring the views is guarded so that a failure here still lets the result
                    // dialog open.
                    try {
                        mBind.boxSvga.isVisible = false
                        mBind.boxShow.isVisible = true
                    } catch (e: Exception) {
                        e.reportThrowable()
                    }
                    // The result dialog receives the label text as it is at this point, which is
                    // the total for the quantity just opened.
                    PopupBuilder.Builder(context).destroyOnDismiss(true).asCustom(
                        BoxOpenSuccessDialog(
                            context,
                            result,
                            mBind.tvBalance.text.toString()
                        ) {
                            // 重新抽取宝箱
                            drawBox()
                        }
                    ).show()
                }
            }
        }?.catch { it.handleThrowable() }
    }

    private fun createTabView(data: BlindBoxListModel): TextView {
        val context = mBind.boxIndicator.context
        val view = TextView(context)
        view.text = data.name
        view.gravity = Gravity.CENTER
        // Each tab has a fixed size of 120 by 52 dp, with a bold, single-line label.
        view.layoutParams = DslTabLayout.LayoutParams(120f.dp2px(), 52f.dp2px())
        view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        view.maxLines = 1
        return view
    }
}
