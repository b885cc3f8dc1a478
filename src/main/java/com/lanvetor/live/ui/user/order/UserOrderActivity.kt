/*
 * Builds a confirm-order screen for booking a skill from another user, priced in diamonds. Every
 * change of quantity, skill or coupon posts a fresh getSkills request through getFirstData, which
 * redraws prices, discount label, coupon line and balance from the reply. The fields userId,
 * number, skillId, discountType, isDiscount and selectedCoupon are shared state: each handler
 * updates them, then builds the request from them. Submitting checks discountSum against balance
 * and either posts the buy request or offers recharge. On a failed price request, showErrorMsg
 * undoes the quantity step that caused it.
 */
package com.lanvetor.live.ui.user.order

import android.text.SpannableStringBuilder
import android.view.View
import coil.load
import com.drake.net.Post
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.bundle
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.BasePopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.goToRecharge
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.setJsonBody
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.widget.dialog.CouponBottomPop
import com.lanvetor.live.app.widget.dialog.PaySuccessDialog
import com.lanvetor.live.databinding.ActivityUserOrderBinding
import com.lanvetor.live.models.BuyRequestBody
import com.lanvetor.live.models.CouponUserListModel
import com.lanvetor.live.models.DispatchGetSkillsModel
import com.lanvetor.live.models.GetSkillsRequestBody
import com.lanvetor.live.models.MyDiamondModel
import app.clip.DialogHelper
import listener.OnItemSelectListener
import listener.PopupCallbackAdapter
import popup.Popups
import span.appendSpan
import app.util2.getColorInt
import app.util2.setDebouncedClickListener
import app.util2.toastWarning

class UserOrderActivity : BaseVBActivity<ActivityUserOrderBinding>(
    ActivityUserOrderBinding::inflate
) {
    /**
     * Values bound with bundle come from the launching intent's extras, using the given default
     * when the extra is absent.
     */
    private var userId: String by bundle(defValue = "")
    private var number: Int by bundle(defValue = 1)
    private var skillId: String by bundle(defValue = "")
    /**
     * Chooses the price rule: 0 shows onePrice, 1 shows the buy-give text, 2 means a coupon
     * applies, and -1 is the neutral value reset to when a coupon is dropped.
     */
    private var discountType: Int by bundle(defValue = -1)
    private var isDiscount: Int by bundle(defValue = 0)
    /**
     * Order total from the last successful getSkills reply; compared with balance on submit and
     * shown truncated to an Int.
     */
    private var discountSum: Double = 0.0
    /**
     * Diamond balance, last written from the wallet query in getFirstData.
     */
    private var balance = 0L
    private var couponInfos: List<CouponUserListModel> = emptyList()
    /**
     * An empty model stands for no coupon; the code tests for that with
     * selectedCoupon.id.isBlank().
     */
    private var selectedCoupon = CouponUserListModel()
    /**
     * Pairs of skill id and display name, filled only by non-temp loads, so the skill picker lists
     * nothing before the first load succeeds.
     */
    private var skillItems: List<Pair<String, String>> = emptyList()

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("确认订单") {
            onBackClick(it)
        }
        initClicks()
        binding.tvNum.text = number.toString()
        // The first load sends no coupon. getFirstData may then pick one itself and load the prices again with it.
        val parameters = GetSkillsRequestBody(userId, number, isDiscount, discountType, skillTagId = skillId)
        getFirstData(parameters)
    }

    /**
     * Each handler is attached through setDebouncedClickListener rather than a plain click
     * listener.
     */
    fun initClicks() {
        binding.tvCancelTip.setDebouncedClickListener {
            onAgreementClick(it)
        }
        binding.goRecharge.setDebouncedClickListener {
            onRechargeClick(it)
        }
        binding.ivAdd.setDebouncedClickListener {
            onAddClick(it)
        }
        binding.ivLess.setDebouncedClickListener {
            onMinusClick(it)
        }
        binding.llCoupon.setDebouncedClickListener {
            onCouponClick(it)
        }
        binding.llSkillName.setDebouncedClickListener {
            onSkillNameClick(it)
        }
        binding.tvOrder.setDebouncedClickListener {
            onSubmitClick(it)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        // Example: discountSum 120.0 and balance 100 take the else branch, where the red line
        // reads a shortfall of 20 and the confirm button opens recharge instead of paying.
        if (discountSum <= balance) {
            DialogHelper.showConfirm(this, "你的陪玩订单需要支付${discountSum.toInt()}钻石\n是否确认支付?", callback = {
                submitOrder()
            })
        } else {
            DialogHelper.showConfirm(
                this,
                "你的陪玩订单需要支付${discountSum.toInt()}钻石\n是否确认支付?",
                SpannableStringBuilder().apply {
                    appendSpan(
                        discountSum.minus(balance).toInt().let { "钻石余额不足，还差${it}钻石" },
                        ColorSpan(this@UserOrderActivity, R.color.color_FF4A4A)
                    )
                },
                "去充值",
                callback = { onRechargeConfirm() }
            )
        }
    }

    private fun onAgreementClick(view: View) {
        openWebPage("https://m.orderapp.example/privacyPolicy?code=orderAgreement", title = "下单说明")
    }

    /**
     * The list shows the names from skillItems, and the picked position indexes the same list to
     * get the id.
     */
    private fun onSkillNameClick(view: View) {
        Popups.Builder(this).asList(
            "请选择品类",
            skillItems.map { it.second }.toTypedArray(),
            object : OnItemSelectListener {
                override fun onSelect(position: Int, text: String) {
                    // Any exception in this block, including an out-of-range position, is dropped
                    // silently.
                    runCatching {
                        // Resets the order fields to the launch extras, so quantity, discount type
                        // and coupon start over for the new skill before skillId is overwritten
                        // with the selection.
                        this@UserOrderActivity.userId = intent.extras?.getString("userId", "") ?: ""
                        this@UserOrderActivity.skillId = intent.extras?.getString("skillId", "") ?: ""
                        this@UserOrderActivity.number = intent.extras?.getInt("number", 1) ?: 1
                        this@UserOrderActivity.isDiscount = intent.extras?.getInt("isDiscount", 0) ?: 0
                        this@UserOrderActivity.discountType = intent.extras?.getInt("discountType", -1) ?: -1
                        this@UserOrderActivity.selectedCoupon = CouponUserListModel()
                        this@UserOrderActivity.skillId = skillItems[position].first
                        binding.tvSkillName.text = text
                        binding.tvNum.text = number.toString()
                        val parameters = GetSkillsRequestBody(userId, number, isDiscount, discountType, skillTagId = skillId)
                        // The load is non-temp, so skillItems and coupons are rebuilt and the
                        // first usable coupon may be picked again.
                        getFirstData(parameters)
                    }
                }
            }
        ).show()
    }

    private fun onAddClick(view: View) {
        number++
        binding.tvNum.text = number.toString()
        // The selected coupon is carried into the new request only when one is set, so the price
        // is quoted with it.
        val parameters = if (selectedCoupon.id.isBlank()) {
            GetSkillsRequestBody(userId, number, isDiscount, discountType, skillTagId = skillId)
        } else {
            GetSkillsRequestBody(userId, number, isDiscount, discountType, selectedCoupon.id, skillId)
        }
        // toNum 1 tells showErrorMsg to decrement if this request fails. Example: 2 becomes 3, the
        // call fails, and number returns to 2.
        getFirstData(parameters, true, 1)
    }

    private fun onMinusClick(view: View) {
        // Quantity never goes below 1.
        if (number == 1) {
            toastWarning("数量不可以再减少啦")
            return
        }
        number--
        binding.tvNum.text = number.toString()
        val parameters = if (selectedCoupon.id.isBlank()) {
            GetSkillsRequestBody(userId, number, isDiscount, discountType, skillTagId = skillId)
        } else {
            GetSkillsRequestBody(userId, number, isDiscount, discountType, selectedCoupon.id, skillId)
        }
        // toNum -1 makes a failed request add the unit back.
        getFirstData(parameters, true, -1)
    }

    /**
     * The popup opens only once a load has filled couponInfos; otherwise the tap does nothing.
     */
    private fun onCouponClick(view: View) {
        if (couponInfos.isNotEmpty()) {
            Popups.Builder(this).hasShadowBg(true).asCustom(
                CouponBottomPop(this, couponInfos, discountType, object : CouponBottomPop.OnCouponSelectedListener {
                    override fun onItemClick(model: CouponUserListModel?) {
                        runCatching {
                            if (model != null) {
                                // Coupons whose status is not 1 are ignored: no state change and
                                // no request.
                                if (model.status == 1) {
                                    binding.tvCoupon.setTextColor(getColorInt(R.color.color_ff2a3e))
                                    selectedCoupon = model
                                    binding.tvCoupon.text = "${model.couponInfo?.name}：-${model.discount}钻"
                                    // The coupon overrides only the neutral type -1; an active 0
                                    // or 1 discount type is kept and sent along with the coupon
                                    // id.
                                    if (discountType == -1) {
                                        discountType = 2
                                    }
                                    val parameters = GetSkillsRequestBody(userId, number, isDiscount, discountType, selectedCoupon.id, skillId)
                                    getFirstData(parameters, true)
                                }
                            } else {
                                // A null pick clears the coupon, and type 2 falls back to -1 so
                                // the request asks for the undiscounted price.
                                selectedCoupon = CouponUserListModel()
                                binding.tvCoupon.setTextColor(getColorInt(R.color.color_999999))
                                binding.tvCoupon.text = "不使用优惠劵"
                                if (discountType == 2) {
                                    discountType = -1
                                }
                                val parameters = GetSkillsRequestBody(userId, number, isDiscount, discountType, skillTagId = skillId)
                                getFirstData(parameters, true)
                            }
                        }
                    }
                })
            ).show()
        }
    }

    private fun onRechargeClick(view: View) {
        onRechargeConfirm()
    }

    private fun onRechargeConfirm() {
        goToRecharge()
    }

    private fun submitOrder() {
        // The empty first argument and the current user's id go before the seller's userId; the
        // remark is trimmed before sending.
        val parameters = BuyRequestBody(
            "",
            UserConfig.userModel.id,
            userId,
            number,
            skillId,
            binding.editRemark.text.toString().trim(),
            isDiscount,
            discountType,
            selectedCoupon.id
        )

        dispatchBuy(parameters)
    }

    /**
     * The response body is not read; reaching the popup only needs the post to finish without
     * throwing, and dismissing the success popup closes this screen.
     */
    fun dispatchBuy(parameters: BuyRequestBody) {
        scopeDialog(cancelable = false) {
            Post<String?>("api/v2/dispatch/buy") {
                setJsonBody(parameters)
            }.await()
            Popups.Builder(this@UserOrderActivity).hasShadowBg(true).setPopupCallback(object : PopupCallbackAdapter() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    finish()
                }
            }).asCustom(PaySuccessDialog(this@UserOrderActivity, userId)).show()
        }
    }

    /**
     * isTemp false means a full load that also rebuilds the skill list and may auto-select a
     * coupon. isTemp true only refreshes prices and checks the current coupon state. toNum says
     * which quantity step to undo on failure.
     */
    fun getFirstData(
        parameters: GetSkillsRequestBody,
        isTemp: Boolean = false,
        toNum: Int = 0
    ) {
        // The non-cancelable dialog blocks the screen until both posts complete or one fails.
        scopeDialog(cancelable = false) {
            val model = Post<DispatchGetSkillsModel>("api/v2/dispatch/getSkills") {
                setJsonBody(parameters)
            }.await()
            binding.ivHeader.load(model.avatar)
            binding.tvName.text = model.nickname
            // The skill is matched by skillId; if none matches, the price, unit and name views are
            // set to null text.
            val info = model.infos.find { it.id == skillId }
            binding.tvSkillPrice.text = info?.price?.toString()
            binding.tvSkillName1.text = info?.priceUnit
            binding.tvSkillName.text = info?.name
            // The discount label stays hidden while a coupon is applied, and also when the field
            // for the active type is blank.
            if (discountType != 2) {
                binding.is2To1.visibility = View.VISIBLE
                when (discountType) {
                    0 -> {
                        if (model.onePrice.isNullOrBlank().not()) {
                            binding.is2To1.text = "${model.onePrice ?: ""}钻"
                        } else {
                            binding.is2To1.visibility = View.GONE
                        }
                    }
                    1 -> {
                        if (model.buyGive.isNullOrBlank().not()) {
                            binding.is2To1.text = model.getBuyXyListText()
                        } else {
                            binding.is2To1.visibility = View.GONE
                        }
                    }
                    else -> {
                        binding.is2To1.visibility = View.GONE
                    }
                }

            } else {
                binding.is2To1.visibility = View.GONE
            }
            // Set from getSkills first, so if the wallet call below fails, the getSkills figure is
            // what remains.
            balance = model.balance

            // The wallet query overwrites the balance from getSkills, so the wallet figure is what
            // gets displayed and compared on submit. If this call fails, discountSum and
            // tvAllPrice both keep their previous values.
            val mdm = Post<MyDiamondModel>("api/v2/wallet/queryByMyDiamond").await()
            balance = mdm.diamondCost
            // A missing discountSum counts as 0.0, which always passes the balance check on
            // submit.
            discountSum = model.discountSum ?: 0.0
            binding.tvBalance.text = "${balance}钻"
            binding.tvAllPrice.text = discountSum.toInt().toString()

            if (!isTemp) {
                // Skill items are rebuilt only here, on full loads.
                skillItems = model.infos.map { info -> info.id to info.name }
                if (model.couponInfos.isEmpty()) {
                    binding.llCoupon.visibility = View.GONE
                } else {
                    couponInfos = model.couponInfos
                    binding.llCoupon.visibility = View.VISIBLE
                    runCatching {
                        // Only the first coupon in the list is checked for auto-selection.
                        val coupon = couponInfos.first()
                        if (coupon.status == 1) {
                            binding.tvCoupon.setTextColor(getColorInt(R.color.color_ff2a3e))
                            binding.tvCoupon.text = "${coupon.couponInfo?.name}：-${coupon.discount}钻"
                            // Auto-selecting forces type 2 even if 0 or 1 was active. The
                            // follow-up request is temp, so it cannot recurse again.
                            discountType = 2
                            selectedCoupon = coupon
                            // the prices shown so far are without it: ask again with the coupon
                            getFirstData(GetSkillsRequestBody(userId, number, isDiscount, discountType, coupon.id, skillId), true)
                        } else {
                            selectedCoupon = CouponUserListModel()
                            binding.tvCoupon.setTextColor(getColorInt(R.color.color_999999))
                            binding.tvCoupon.text = "暂无可用的优惠券"
                        }
                    }
                }
            } else {
                // Temp loads replace the coupon list but keep the user's current selection.
                couponInfos = model.couponInfos ?: emptyList()
                if (model.couponInfos.isNullOrEmpty().not()) {
                    binding.llCoupon.visibility = View.VISIBLE
                    runCatching {
                        // Whether coupons are usable is judged from the first entry's status. If
                        // it is 1, the current selection is kept; otherwise the selection is
                        // cleared.
                        if (couponInfos.first().status == 1) {
                            if (selectedCoupon.id.isNotBlank()) {
                                binding.tvCoupon.setTextColor(getColorInt(R.color.color_ff2a3e))
                                binding.tvCoupon.text = "${selectedCoupon.couponInfo!!.name}：-${selectedCoupon.discount}钻"
                                discountType = 2
                            } else {
                                // No coupon is selected here, so a leftover type 2 is reset to -1.
                                if (discountType == 2) {
                                    discountType = -1
                                }
                                binding.tvCoupon.setTextColor(getColorInt(R.color.color_999999))
                                binding.tvCoupon.text = "不使用优惠券"
                            }
                        } else {
                            // Type 2 is reset to -1 to match the cleared selection.
                            selectedCoupon = CouponUserListModel()
                            if (discountType == 2) {
                                discountType = -1
                            }
                            binding.tvCoupon.setTextColor(getColorInt(R.color.color_999999))
                            binding.tvCoupon.text = "暂无可用的优惠券"
                        }
                    }
                } else {
                    binding.llCoupon.visibility = View.GONE
                }
            }
        }.catch {
            // Both posts share this handler, so a failed wallet query after a successful getSkills
            // still rolls the quantity back.
            showErrorMsg(it, toNum)
        }
    }

    // Reports the error and rolls back the quantity change that triggered the request.
    private fun AndroidScope.showErrorMsg(error: Throwable, toNum: Int) {
        handleError(error)
        // toNum 0, used by coupon and skill changes, leaves the quantity as it is.
        when (toNum) {
            -1 -> {
                number++
                binding.tvNum.text = number.toString()
            }
            1 -> {
                number--
                binding.tvNum.text = number.toString()
            }
        }
    }
}
