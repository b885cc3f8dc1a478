/*
 * A bottom popup that exchanges gold for diamonds. On creation it fetches the conversion rate and
 * the user's gold balance in a non-cancelable dialog scope, then fills the description, hint and
 * low-balance tip. A text watcher keeps inputGold and the diamond preview in step with the field.
 * The OK button checks the balance and the multiple of 100, then a confirm dialog hands the raw
 * text to onClick.
 */
package com.lanvetor.live.app.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.clip.DialogHelper
import app.util2.ActivityStack
import app.util2.ActivityStack.toFragmentActivity
import app.util2.setDebouncedClickListener
import app.util2.ToastUtils
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogRedeemDiamondsBinding
import com.lanvetor.live.models.ConfigGroupModel
import com.lanvetor.live.models.WalletGoldModel

@SuppressLint("ViewConstructor")
class RedeemDiamondsDialog(context: Context, val onClick: (goldValue: String) -> Unit) : BottomPopupView(context) {
	/**
	 * Holds -1 for empty or unparsable input; since -1 % 100 is -1, the OK check rejects it.
	 */
	private var inputGold  = -1
	private var configGroup = ConfigGroupModel()
	private val binding by lazy { DialogRedeemDiamondsBinding.bind(this.popupImplView) }
	private var walletGold  = WalletGoldModel()

	override fun onCreate() {
		super.onCreate()
		// The two requests run one after another. The watcher and buttons below are registered at
		// once, so they can run with default models before loading ends.
		ActivityStack.getTopActivity()?.toFragmentActivity()?.scopeDialog(cancelable = false) {
			this@RedeemDiamondsDialog.configGroup = Get<ConfigGroupModel>("api/v1/config/queryByConfigGroup") {
				param("configGroup", "goldDiamondCharisma")
			}.await()
			this@RedeemDiamondsDialog.walletGold = Post<WalletGoldModel>("api/v2/wallet/queryByMyGold").await()
			// Rate parsed as Double here; a missing or non-numeric rate shows 0.
			val money = Math.round((this@RedeemDiamondsDialog.configGroup.goldToDiamond.toDoubleOrNull() ?: 0.0) * 100)
			binding.tvDesc.text = "100金币=${money}钻石，兑换金币数必须是100的倍数"
			binding.etGold.hint = "当前可兑换金币${walletGold.number}"
			binding.tvTips.visibility = if (walletGold.number < 100) View.VISIBLE else View.GONE
		}?.catch {
			handleError(it)
			this@RedeemDiamondsDialog.dismiss()
		} ?: dismiss()

		binding.etGold.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			@SuppressLint("SetTextI18n")
			override fun afterTextChanged(s: Editable?) {
				if (!TextUtils.isEmpty(s.toString())) {
					this@RedeemDiamondsDialog.inputGold = try {
						s.toString().toInt()
					} catch (e: Exception) {
						// Text that does not parse as an Int, such as a value past the Int range,
						// becomes -1 so the multiple-of-100 check rejects it.
						-1
					}
					// The preview rounds to the nearest hundred diamonds. Example: input 250 at
					// rate 0.5 gives 125 / 100 = 1.25, rounded to 1, times 100 = 100.
					binding.tvDiamond.text = (Math.round(this@RedeemDiamondsDialog.inputGold * (this@RedeemDiamondsDialog.configGroup.goldToDiamond.toDoubleOrNull() ?: 0.0) / 100.0) * 100.0).toInt().toString()
				} else {
					this@RedeemDiamondsDialog.inputGold = -1
					binding.tvDiamond.text = "0"
				}
			}
		})
		// 全部兑换
		binding.btnAllGold.setDebouncedClickListener {
			// Setting the text fires the watcher, which updates inputGold and the preview; a
			// balance of 1234 fills 1200.
			binding.etGold.setText(roundDownToHundred(this@RedeemDiamondsDialog.walletGold.number).toString())
		}
		binding.btnClose.setDebouncedClickListener { dismiss() }
		binding.btnOk.setDebouncedClickListener {
			if (this@RedeemDiamondsDialog.walletGold.number < 100) {
				ToastUtils.showWarning("当前金币小于100，不可以兑换")
				return@setDebouncedClickListener
			}
			if (this@RedeemDiamondsDialog.inputGold % 100 != 0) {
				ToastUtils.showWarning("请输入100的倍数")
				return@setDebouncedClickListener
			}
			DialogHelper.showConfirm(this.context, "是否确认兑换钻石", "一经兑换，不可退回", callback = {
				this@RedeemDiamondsDialog.onClick(binding.etGold.text.toString())
				this@RedeemDiamondsDialog.dismiss()
			})
		}
	}

	override fun getImplLayoutId(): Int = R.layout.dialog_redeem_diamonds

	/**
	 * The remainder keeps the sign of num, so -150 becomes -100, which rounds toward zero.
	 */
	fun roundDownToHundred(num: Long): Long {
		val remainder = num % 100
		return if (remainder == 0L) num else num - remainder
	}
}
