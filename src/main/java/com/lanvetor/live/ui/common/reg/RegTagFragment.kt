/*
 * Builds the registration screen where the user picks profile tags across three pages, then
 * submits them or skips to the main screen. initView sets up the toolbar, a skip link and the tab
 * pager, then the three tag lists. Each list is fed by its own LiveData from the shared view
 * model, and a tap on an item writes that item into a matching selected value in the view model.
 * The bottom button steps through the pages. On the last page it reads the ids back out of the
 * three lists' current models and sends them in one save request.
 */
package com.lanvetor.live.ui.common.reg

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.OooO00o_2
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.databinding.FragmentRegTagBinding
import com.lanvetor.live.models.SelectTagModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.main.MainActivity
import java.util.StringJoiner
import recycler.grid
import recycler.models
import recycler.setup
import app.util2.ActivityStack
import app.util2.createFragmentPage2StateAdapter
import app.util2.setDebouncedClickListener

class RegTagFragment : BaseVBFragment<FragmentRegTagBinding>(FragmentRegTagBinding::inflate) {

    override fun initData() {

    }

    /**
     * Created with viewModels(), so it is scoped to this fragment. Both the click handlers and the
     * observers of all three lists share this one instance.
     */
    val regTagVm by viewModels<RegTagVm>()

    fun initTagContent1() {
        // 设置 FlexboxLayoutManager 布局管理器
        binding.tagList.layoutManager = FlexboxLayoutManager(context)

        // 配置 RecyclerView 的 Adapter
        binding.tagList.setup {
            // 添加布局类型
            addType<SelectTagModel>(R.layout.item_select_user_tag_reg_select)

            // 点击事件：更新选中的标签
            onClick(R.id.tv_time) {
                // The tapped model goes into selectedInterest. The list itself changes only when
                // interestTags emits again.
                val model = getModel<SelectTagModel>() // 获取当前点击的模型
                model.let {
                    regTagVm.selectedInterest.value = it
                }
            }
        }

        // 观察数据变化，更新 RecyclerView 的数据
        regTagVm.interestTags.observe(this) {
            // The count is the size of the emitted list, so four tags read as 4/6. The 6 is fixed
            // text and is not enforced here.
            binding.tvSelectedTag.text = "已选择标签(${it.size}/6)" // 显示选择的标签数量
            // 将数据绑定到 RecyclerView
            binding.tagList.models = it
        }
    }

    fun initTagContent2() {
        // 设置 FlexboxLayoutManager 布局管理器
        binding.tagList2.layoutManager = FlexboxLayoutManager(context)

        // 设置网格布局，并配置 RecyclerView 的 Adapter
        binding.tagList2.grid(6).setup {
            // 添加布局类型
            addType<SelectTagModel>(R.layout.item_select_user_game_reg)

            // 点击事件：更新选中的标签
            onClick(R.id.itemRoot) {
                val model = getModel<SelectTagModel>() // 获取当前点击的模型
                model.let {
                    regTagVm.selectedAge.value = it
                }
            }
        }

        // 观察数据变化，更新 RecyclerView 的数据
        regTagVm.ageTags.observe(this) {
            binding.tvSelectedTag2.text = "已选择标签(${it.size}/6)" // 显示选择的标签数量
            // 将数据绑定到 RecyclerView
            binding.tagList2.models = it
        }
    }

    fun initTagContent3() {
        // 设置 FlexboxLayoutManager 布局管理器
        binding.tagList3.layoutManager = FlexboxLayoutManager(context)

        // 配置 RecyclerView 的 Adapter
        binding.tagList3.setup {
            // 添加布局类型
            addType<SelectTagModel>(R.layout.item_select_user_tag_reg_select)

            // 点击事件：更新选中的标签
            onClick(R.id.tv_time) {
                val model = getModel<SelectTagModel>() // 获取当前点击的模型
                model.let {
                    // The third list reuses the layout and click id of the first list but writes
                    // to selectedStyle.
                    regTagVm.selectedStyle.value = it
                }
            }
        }

        // 观察数据变化，更新 RecyclerView 的数据
        regTagVm.styleTags.observe(this) {
            binding.tvSelectedTag3.text = "已选择标签(${it.size}/6)" // 显示选择的标签数量
            // 将数据绑定到 RecyclerView
            binding.tagList3.models = it
        }
    }

    fun initTabPager() {
        // 设置 ViewPager2 适配器
        binding.page.adapter = createFragmentPage2StateAdapter(

            mutableListOf(
                "性格特征" to RegTagListFragment().apply {
                    // All three pages are the same fragment class. Only this type argument, which
                    // matches the tab title, tells the instances apart.
                    arguments = bundleOf("type" to "性格特征") // 设置 Fragment 参数
                },
                "兴趣爱好" to RegTagListFragment().apply {
                    arguments = bundleOf("type" to "兴趣爱好") // 设置 Fragment 参数
                },
                "声音属性" to RegTagListFragment().apply {
                    arguments = bundleOf("type" to "声音属性") // 设置 Fragment 参数
                }
            )
        )

        // With three pages, a limit of 3 keeps every page alive instead of recreating it on swipe.
        binding.page.offscreenPageLimit = 3 // 设置页面缓存大小

        // 设置 TabLayout 与 ViewPager2 联动
        binding.tab.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tab))

        // 注册页面变化监听器
        binding.page.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Only one of the three hints is shown at a time, and the last page relabels the
            // button. A position outside 0 to 2 leaves the views as they were.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 根据当前页面显示不同的提示信息和按钮文字
                when (position) {
                    0 -> {
                        binding.tvTagHint.visibility = View.VISIBLE
                        binding.tvTagHint2.visibility = View.GONE
                        binding.tvTagHint3.visibility = View.GONE
                        binding.btnOk.text = "下一步"
                    }

                    1 -> {
                        binding.tvTagHint.visibility = View.GONE
                        binding.tvTagHint2.visibility = View.VISIBLE
                        binding.tvTagHint3.visibility = View.GONE
                        binding.btnOk.text = "下一步"
                    }

                    2 -> {
                        binding.tvTagHint.visibility = View.GONE
                        binding.tvTagHint2.visibility = View.GONE
                        binding.tvTagHint3.visibility = View.VISIBLE
                        binding.btnOk.text = "完成"
                    }
                }
            }
        })
    }

    override fun initView() {
        // 为根布局设置系统栏内边距
        setSystemBarPadding(binding.rootLayout)
        // 设置 Toolbar
        binding.titleBar.toolBar.setupToolbar("个人标签") {
            // Going back from the toolbar closes the whole hosting activity, not just this
            // fragment.
            requireActivity().finish() // 关闭当前 Activity
        }

        // 添加暂时跳过的 TextView
        binding.titleBar.rightLayout.addView(TextView(binding.titleBar.rightLayout.context).apply {
            text = "暂时跳过" // 文本
            textSize = 12f // 文字大小
            setTextColor(Color.parseColor("#999999")) // 颜色
            setDebouncedClickListener {
                // 跳过逻辑：打开主页
                val activity = requireActivity()
                // The activity is captured before all activities are finished, so it can still
                // build the intent and start MainActivity afterwards.
                ActivityStack.finishAllActivities()
                val intent = Intent(activity, MainActivity::class.java)
                OooO00o_2.OooO0O0(intent)
                activity.startActivity(intent)
            }
        })

        // 初始化组件
        initTabPager()
        // initTabPager runs before these, so the pager and its page callback exist before any list
        // is bound.
        initTagContent1()
        initTagContent2()
        initTagContent3()

        // 按钮点击事件：根据当前页面跳转或完成
        binding.btnOk.setDebouncedClickListener {
            // Each tap moves one page forward: page 0 goes to 1, and 1 goes to 2. Any other page
            // submits the data instead of moving.
            if (binding.page.currentItem == 0) {
                binding.page.currentItem = 1 // 切换到下一页
            } else if (binding.page.currentItem == 1) {
                binding.page.currentItem = 2 // 切换到下一页
                binding.btnOk.text = "完成"
            } else {
                // 处理标签数据并提交到服务器
                scopeDialog {
                    // The ids come from what each list currently displays, not from the view
                    // model's selected values. Only SelectTagModel entries are joined, so ids 3
                    // and 7 become "3,7". If a list has null models, it adds nothing.
                    val personalTagIds = StringJoiner(",")
                    // tagList is fed by interestTags, but its ids are sent as personalTagIds.
                    binding.tagList.models?.forEach {
                        if (it is SelectTagModel) {
                            personalTagIds.add(it.id)
                        }
                    }

                    val interestLabelIds = StringJoiner(",")
                    // tagList2 is fed by ageTags, but its ids are sent as interestLabelIds.
                    binding.tagList2.models?.forEach {
                        if (it is SelectTagModel) {
                            interestLabelIds.add(it.id)
                        }
                    }

                    val likeVoiceIds = StringJoiner(",")
                    // tagList3 is fed by styleTags, but its ids are sent as likeVoiceIds.
                    binding.tagList3.models?.forEach {
                        if (it is SelectTagModel) {
                            likeVoiceIds.add(it.id)
                        }
                    }

                    // 调用 API 提交数据
                    GetApi.savePersonalInfo(
                        mapOf(
                            "personalTagIds" to personalTagIds.toString(),
                            "interestLabelIds" to interestLabelIds.toString(),
                            "likeVoiceIds" to likeVoiceIds.toString()
                        )
                    )

                    // 获取用户信息
                    GetApi.getUserInfo()

                    // 跳转到下一个页面
                    ActivityStack.topActivity?.startCommonActivity(PageRoute.RegLikePage)
                }
            }
        }
    }
}
