/*
 * Runs a four-step certification flow in a pager whose page follows the view model's
 * labelsLiveData index. When a json extra is given, it is decoded into the view model's
 * skillModel, editing is switched on, and the flow opens on page 1. Toolbar back and system back
 * share one rule: with no json, they step the index back by one while it is above 1; otherwise
 * they close the screen.
 */
package com.lanvetor.live.ui.user.god

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.util2.createActivityPage2StateAdapter
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.ActivityBecomeGodBinding
import com.lanvetor.live.models.SelectUserSkillModel
import delegate.bundle
import json.JsonResponseConverter
import kotlinx.serialization.decodeFromString

class BecomeGodActivity : BaseVBActivity<ActivityBecomeGodBinding>(ActivityBecomeGodBinding::inflate) {

    private val type: Int by bundle(defValue = 1)

    val json: String by bundle(defValue = "")

    val viewModel by viewModels<BecomeGodVm>()

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("成为大神") {
            runCatching {
                if (json.isBlank()) {
                    // The elvis operator binds tighter than the comparison, so a null index counts
                    // as 0. For example, index 2 becomes 1, while index 1 finishes the activity.
                    if (viewModel.labelsLiveData.value ?: 0 > 1) {
                        viewModel.labelsLiveData.value = viewModel.labelsLiveData.value?.minus(1)
                    } else
                        finish()
                } else
                    finish()
            }.onFailure {
                finish()
            }
        }
        if (json.isNotBlank()) {
            // Decoded before setupPager, so the model is filled in before the observer first
            // fires.
            viewModel.skillModel = JsonResponseConverter.json.decodeFromString<SelectUserSkillModel>(json)
            viewModel.editing = true
        }
        viewModel.categoryType = type
        setupPager()
        // 处理返回键逻辑
        onBackPressedDispatcher.addCallback(backCallback)
    }

    /**
     * Created enabled, so it handles every system back press while the activity is alive.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            runCatching {
                if (json.isBlank()) {
                    if (viewModel.labelsLiveData.value ?: 0 > 1)
                        viewModel.labelsLiveData.value = viewModel.labelsLiveData.value?.minus(1)
                    else
                        finish()
                } else
                    finish()
            }.onFailure {
                finish()
            }
        }
    }


    // 设置 ViewPager 使用的 Fragment 适配器
    fun setupPager() {
        binding.pager.adapter = createActivityPage2StateAdapter(
            mutableListOf(
                Pair("实名认证", ChooseGameFragment()),
                Pair("技能认证", SkillCertificationFragment()),
                Pair("修改资料", InputMaterialFragment()),
                Pair("平台审核", GodEditUserInfoFragment())
            )
        )
        binding.pager.offscreenPageLimit = 4
        // Swiping is off, so pages change only when labelsLiveData changes.
        binding.pager.isUserInputEnabled = false

        viewModel.labelsLiveData.run {
            // Index 2 selects only the first indicator, and index 3 selects both.
            observe(this@BecomeGodActivity) { index ->
                binding.type1Image.isSelected = index > 1
                binding.view1Image.isSelected = index > 2
                binding.pager.setCurrentItem(index, false)
            }
        }
        if (json.isNotBlank()) {
            // Edit mode starts past the first page.
            viewModel.labelsLiveData.value = 1
        }
    }
}
