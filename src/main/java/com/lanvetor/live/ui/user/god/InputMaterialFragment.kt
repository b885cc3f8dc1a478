/*
 * Shows the order-details step of the skill application, where the user fills in order time,
 * remark and address, and picks price, rank and district. The data lives in `skillModel` on the
 * activity-shared `BecomeGodVm`. `initData` fills the views from `skillModel`. Edits in the three
 * text fields restart a one-second debounce that copies the text back and recomputes the next-step
 * highlight. Picker taps run suspend loaders inside `scopeDialog`, and the next-step tap validates
 * each field in turn before it submits or advances the tab.
 */
package com.lanvetor.live.ui.user.god

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.net.scope.AndroidScope
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeLife
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lanvetor.live.databinding.FragmentInputMaterialBinding
import kotlinx.coroutines.delay

/**
 *@描述 成为大神之  填写资料页面
 */
class InputMaterialFragment : BaseVBFragment<FragmentInputMaterialBinding>(FragmentInputMaterialBinding::inflate) {

    /** 协程防抖任务，用于延迟执行输入检查 */
    var scope: AndroidScope? = null

    /** 与 Activity 共享同一个 ViewModel（BecomeGodVm） */
    val viewModel: BecomeGodVm by activityViewModels()

    /**
     * 初始化界面显示数据和控件可见性
     */
    override fun initData() {
        // 初始化界面数据
        binding.tvPrice.text = viewModel.skillModel.price + viewModel.skillModel.unitName // 接单价格
        binding.editTime.setText(viewModel.skillModel.ordersTime)                          // 接单时间
        binding.editInfo.setText(viewModel.skillModel.ordersRemark)                        // 接单说明

        // Only type 2 hides the rank, district and address rows. Every other type shows them,
        // although `updateNextEnabled` and the next-step checks require them only when type is 1.
        if (viewModel.skillModel.type == 2) {
            // type=2：隐藏段位、大区、地址输入
            binding.llLevel.visibility = View.GONE
            binding.llArea.visibility = View.GONE
            binding.llAddress.visibility = View.GONE
        } else {
            // type!=2：显示段位、大区、地址
            binding.tvRankLevel.text = viewModel.skillModel.levelName // 段位
            binding.tvArea.text = viewModel.skillModel.ordersDistrict // 大区
            binding.editAddress.setText(viewModel.skillModel.goodLocation) // 地址
        }

        // 延迟初始化按钮状态
        lifecycleScope.launch {
            // The first highlight check runs one second after `initData`, and it reads the current
            // text of the edit fields through `saveInputs`.
            delay(1000)
            updateNextEnabled()
        }
    }

    /**
     * 保存输入框中的值到 ViewModel 的 skillModel
     */
    fun saveInputs() {
        // Only the three typed fields are replaced. `priceId`, `levelId`, `ordersDistrict` and all
        // other properties carry over unchanged from the current `skillModel`.
        viewModel.skillModel = viewModel.skillModel.copy(
            ordersTime = binding.editTime.text.toString(),
            goodLocation = binding.editAddress.text.toString(),
            ordersRemark = binding.editInfo.text.toString()
        )
    }

    /**
     * 更新下一步按钮的可用状态
     * 根据输入内容动态高亮或禁用
     */
    fun updateNextEnabled() {
        // Saving first means the checks below see the text as it is now, not the last debounced
        // copy.
        saveInputs()

        // 基础信息必须填写
        var enabled = !TextUtils.isEmpty(viewModel.skillModel.ordersTime) &&
                !TextUtils.isEmpty(viewModel.skillModel.ordersRemark) &&
                !TextUtils.isEmpty(viewModel.skillModel.priceId)

        // Type 1 adds three required values to the base three. For example, type 1 with time,
        // remark and price set but `levelId` empty leaves the button unselected.
        if (viewModel.skillModel.type == 1) {
            // type=1 时必须选择段位、大区和填写地址
            enabled = enabled &&
                    !TextUtils.isEmpty(viewModel.skillModel.ordersDistrict) &&
                    !TextUtils.isEmpty(viewModel.skillModel.goodLocation) &&
                    !TextUtils.isEmpty(viewModel.skillModel.levelId)
        }

        // 更新 tvNextStep 状态
        binding.tvNextStep.isSelected = enabled
    }

    /**
     * 初始化视图和监听器
     */
    override fun initView() {
        // 输入框文本改变监听器，延迟防抖处理 updateNextEnabled
        val textWatcher = object : TextWatcher {
            // `isSelected` only changes the look of the next-step view, so it stays clickable and
            // its click handler repeats the checks.
            override fun afterTextChanged(s: Editable) {
                // Cancelling the pending job means a burst of typing triggers only one update, one
                // second after the last change in any of the three fields.
                scope?.cancel()
                scope = scopeLife {
                    delay(1000)
                    updateNextEnabled()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        }

        // 绑定输入框监听
        binding.editTime.addTextChangedListener(textWatcher)
        binding.editAddress.addTextChangedListener(textWatcher)
        binding.editInfo.addTextChangedListener(textWatcher)

        // 点击事件绑定
        binding.tvRegistrationProtocol.setDebouncedClickListener {
            // 注册协议
            scopeDialog { openProtocol() }
        }

        binding.tvPriceInfo.setDebouncedClickListener {
            // 报价说明
            scopeDialog { priceInfo() }
        }

        binding.llArea.setDebouncedClickListener {
            // 选择大区
            scopeDialog { area() }
        }

        binding.tvPrice.setDebouncedClickListener {
            // 选择接单单价
            scopeDialog { price() }
        }

        binding.llLevel.setDebouncedClickListener {
            // 选择段位
            scopeDialog { edgHierarchy() }
        }

        // This uses `isBlank`, while the highlight uses `isEmpty`. So a time of only spaces
        // highlights the button, but tapping it still shows the time warning.
        binding.tvNextStep.setDebouncedClickListener {
            // 下一步按钮，校验输入
            saveInputs()

            // 校验逻辑，逐项提示
            when {
                viewModel.skillModel.priceId.isBlank() -> ToastUtils.showWarning("请选择您的接单单价")
                viewModel.skillModel.ordersTime.isBlank() -> ToastUtils.showWarning("请填写的您的接单时间")
                viewModel.skillModel.ordersRemark.isBlank() -> ToastUtils.showWarning("请填写的您的接单说明")
                // The type 1 branch checks rank, district and address first, then repeats the
                // agreement and editing checks, because a matched branch ends the outer `when`.
                // The outer lines after it run only when type is not 1.
                viewModel.skillModel.type == 1 -> when {
                    viewModel.skillModel.levelId.isBlank() -> ToastUtils.showWarning("请选择您的接单段位")
                    viewModel.skillModel.ordersDistrict.isBlank() -> ToastUtils.showWarning("请填写的您的接单大区")
                    viewModel.skillModel.goodLocation.isBlank() -> ToastUtils.showWarning("请填写的您的接单大区")
                    !binding.cbXieyi.isChecked -> ToastUtils.showWarning("请先阅读并同意协议")
                    // When editing, the upload runs inside a dialog scope instead of moving to the
                    // next tab.
                    viewModel.editing -> {
                        // 编辑模式下直接提交
                        scopeDialog {
                            submitOrders()
                        }
                    }
                    else -> {
                        // 正常模式下进入下一个标签
                        viewModel.labelsLiveData.value = 3
                    }
                }
                // This agreement check is reached only for types other than 1, after price, time
                // and remark have passed.
                !binding.cbXieyi.isChecked -> ToastUtils.showWarning("请先阅读并同意协议")
                viewModel.editing -> {
                    // 编辑模式下直接提交
                    scopeDialog {
                        submitOrders()
                    }
                }
                else -> {
                    // 正常流程，跳到标签页 3
                    viewModel.labelsLiveData.value = 3
                }
            }
        }
    }

    // The pickers and requests behind the buttons above; each runs inside the tap's scopeDialog.
    private suspend fun CoroutineScope.openProtocol() = AgreementRequester().load(this)

    /**
     * Each loader gets this fragment and runs as an extension on the `scopeDialog` coroutine scope
     * that the tap handler passes in.
     */
    private suspend fun CoroutineScope.priceInfo() = PriceRulesLoader(this@InputMaterialFragment).load(this)

    private suspend fun CoroutineScope.area() = BottomSelectLoader(this@InputMaterialFragment).load(this)

    private suspend fun CoroutineScope.price() = loadPriceOptions(this@InputMaterialFragment)

    private suspend fun CoroutineScope.edgHierarchy() = loadLevelOptions(this@InputMaterialFragment)

    /**
     * The upload action is built with the fragment and run through `execute` inside the same
     * dialog scope.
     */
    private suspend fun CoroutineScope.submitOrders() = with(SkillUploadAction(this@InputMaterialFragment)) { execute() }

    /**
     * Cancelling here stops a debounced update that is still waiting from running after the view
     * is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 取消协程防抖任务
        scope?.cancel()
    }
}
