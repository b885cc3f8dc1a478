/*
 * Shows the user's wealth level page. A progress request fills the current and next level logos,
 * the progress bar and the spend hint, then passes the total diamonds on to build the level tabs
 * and banner. The banner page chosen from those diamonds, and every later page change, requests
 * that level's privilege list, which fills a three-column grid and the unlocked count. initView
 * runs initGridPage before starting any request, so the grid's item type is registered before
 * models are assigned.
 */
package com.lanvetor.live.ui.common.page

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import coil.load
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.OooOo0
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.CommonImgAdapter
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.FragmentMyWealthLevelBinding
import com.lanvetor.live.models.WealthLeveLlistByOneModel
import com.lanvetor.live.models.WealthLevelProgressModel
import com.lanvetor.live.models.WealthLevellistByPrivilegeModel
import com.lanvetor.live.ui.common.PageRoute
import com.youth.banner.listener.OnPageChangeListener
import app.util2.dp2px
import app.util2.setDebouncedClickListener

// 我的财富等级
class MyWealthLevelFragment :
    BaseVBFragment<FragmentMyWealthLevelBinding>(FragmentMyWealthLevelBinding::inflate) {

    override fun onTick2() {
    }

    /**
     * Builds one tab label per level; only the right side gets 24dp padding, which spaces each
     * label from the next.
     */
    private fun createTabView(context: Context, text: String): TextView {
        return TextView(context).apply {
            layoutParams = DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(0, 0, dp2px(24f), 0)
            gravity = Gravity.CENTER
            this.text = text
        }
    }

    // 获取财富等级特权列表
    fun loadLevelListByPrivilege(wealthLevelId: String) {
        // Called for the default level and again on each banner page change; each call posts the
        // id, then replaces both the grid models and the count text, e.g. unLockNum 3 with 8
        // privileges shows "财富特权 3/8".
        OooOo0 {
            val data = Post<WealthLevellistByPrivilegeModel>(
                "api/v2/wealth/Level/listByPrivilege"
            ) {
                json("wealthLevelId" to wealthLevelId)
            }.await()
            binding.tvRich.text = "财富特权 ${data.unLockNum}/${data.privilegeVoList.size}"
            binding.list.models = data.privilegeVoList
        }
    }

    // 初始化网格页
    fun initGridPage() {
        // The PrivilegeVo type must be registered here before loadLevelListByPrivilege assigns
        // models, otherwise the grid has no layout for them.
        binding.list
            .grid(3)
            .divider {
                setDivider(16, true)
                orientation = DividerOrientation.GRID
            }
            .setup {
                addType<WealthLevellistByPrivilegeModel.PrivilegeVo>(R.layout.item_level_privilege)
            }
    }

    // 加载财富等级tab与banner，并选中对应等级
    fun initTabBanner(diamonds: Long) {
        // The chosen index is the level just below the first one whose limit exceeds diamonds.
        // With limits 0, 100, 500 and 300 diamonds, the first match is 2, giving index 1. With 50
        // diamonds, match 1 gives 0. A match at 0 stays 0. With no match, the last level is
        // chosen, or 0 when infos is empty.
        OooOo0 {
            // 加载财富等级
            val data = Post<WealthLeveLlistByOneModel>(
                "api/v2/wealth/Level/listByOne"
            ).await()
            // 默认选中对应等级：第一个门槛高于当前钻石数的前一级
            val index = data.infos.indexOfFirst { it.limit > diamonds }.let { if (it < 0) data.infos.lastIndex.coerceAtLeast(0) else if (it < 1) 0 else it - 1 }
            // 加载特权列表
            loadLevelListByPrivilege(data.infos.getOrNull(index)?.wealthLevelId ?: "")

            // 设置tab
            binding.tab.removeAllViews()
            // Tabs are rebuilt from scratch in infos order, so tab i, banner page i and infos[i]
            // describe the same level.
            data.infos.forEach { binding.tab.addView(createTabView(binding.tab.context, it.name)) }
            // 设置banner
            binding.banner
                .isAutoLoop(false)
                .setAdapter(CommonImgAdapter(data.infos.map { it.logo }), false)
                .setBannerGalleryEffect(87, 28, 0.8f)
                .addBannerLifecycleObserver(viewLifecycleOwner)
            // 设置tab联动banner
            binding.tab.setupViewPager(ViewPager2Delegate.install(binding.banner.viewPager2, binding.tab))
            // 监听banner切换
            binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }
                // position indexes infos directly; getOrNull returns null instead of throwing for
                // an out-of-range position.
                override fun onPageSelected(position: Int) {
                    // 加载特权列表
                    loadLevelListByPrivilege(data.infos.getOrNull(position)?.wealthLevelId ?: "")
                }
                override fun onPageScrollStateChanged(state: Int) {
                }
            })

            // Moves the banner to the computed level without animation; this runs only after the
            // tabs are linked and the page listener is attached.
            binding.banner.setCurrentItem(index, false)
        }
    }

    // 获取财富等级进度
    fun loadLevelProgress() {
        // Runs first; the tab and banner load starts only after this response arrives, because it
        // needs totalDiamond.
        OooOo0 {
            // 加载等级进度
            val data = Post<WealthLevelProgressModel>(
                "api/v2/wealth/Level/progress"
            ).await()

            // 当前等级
            binding.tvNow.load(data.currentInfo.logo)
            // 下一等级
            binding.tvNext.load(data.nextClassInfo.logo)
            // 进度条
            binding.progressBar.max = 100
            // Percent of the next level's limit already reached, truncated by toInt: 250 of 1000
            // diamonds gives 25.
            binding.progressBar.progress = (data.totalDiamond.toDouble() / data.nextClassInfo.limit.toDouble() * 100).toInt()
            // 等级进度：10/100
            binding.tvProgress.text = "${data.totalDiamond}/${data.nextClassInfo.limit}"
            // 消费按钮提示
            binding.tvBtnTip.text = SpannableStringBuilder().apply {
                append("再消费")
                // Only the diamond count is coloured; the surrounding text keeps the view's own
                // colour.
                addSpan("${data.diffDiamond}", ColorSpan(requireContext(), R.color.color_FFF3B712))
                append("钻 即可升级")
            }

            // 加载tab、banner财富等级
            initTabBanner(data.totalDiamond)
        }
    }

    // 返回按钮点击事件
    private fun onBckClick(view: View) {
        requireActivity().finish()
    }
    // 问号图标点击
    private fun onQuestionClick(view: View) {
        requireActivity().startCommonActivity(PageRoute.PrivilegeInfoPage)
    }

    private fun initToolbar() {
        binding.titleBar.toolBar.setupToolbar("我的财富等级") {
            onBckClick(it)
        }
        // Title text and back icon share one colour so they match.
        binding.titleBar.tvTitle.setTextColor(Color.parseColor("#FFFDE2C8"))
        binding.titleBar.btnBack.setColorFilter(Color.parseColor("#FFFDE2C8"))
        // A debounced click opens the privilege info page.
        binding.btnQuestion.setDebouncedClickListener {
            onQuestionClick(it)
        }
    }

    override fun initView() {
        // detectDarkMode always returns true, so the dark style is used with a transparent scrim
        // whatever the system theme is; setSystemBarPadding is then applied to binding.main.
        requireActivity().enableEdgeToEdge(SystemBarStyle.auto(
            lightScrim = Color.TRANSPARENT,
            darkScrim = Color.TRANSPARENT,
            detectDarkMode = { resources -> true }
        ))
        setSystemBarPadding(binding.main)

        initToolbar()
        initGridPage()
        loadLevelProgress()
    }
}
