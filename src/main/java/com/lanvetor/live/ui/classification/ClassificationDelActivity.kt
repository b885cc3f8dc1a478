/*
 * Shows one group of skill labels as swipeable pages with a matching custom tab strip. The labels
 * are fetched from the server, and the type extra picks which group is used. Each label yields a
 * GodListFragment page and an inflated tab view in the same order, so tab index and page index
 * line up. ViewPager2Delegate links the strip to the pager, and a select listener restyles the new
 * and previous tab. Finally the page matching the labelId extra is opened.
 */
package com.lanvetor.live.ui.classification

import android.graphics.Color
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import coil.load
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.intent.bundle
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.inflateView
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.ActivityClassificationDelBinding
import com.lanvetor.live.models.ClassifyModel
import me.ktx.helper.R as HelperR
import me.ktx.helper.widget.alpha.UIImageView
import me.ktx.helper.widget.alpha.UITextView
import app.util2.createActivityPage2StateAdapter
import app.util2.getCompatDrawable

class ClassificationDelActivity : BaseVBActivity<ActivityClassificationDelBinding>(ActivityClassificationDelBinding::inflate) {
    /**
     * Picks the label group: "热门", "游戏" or "娱乐". Any other value falls back to hotLabels, both
     * here and in selectTab.
     */
    private val type: String by bundle(defValue = "热门")
    /**
     * Id of the label whose page is shown first; selectTab compares it with each label's id.
     */
    val labelId: String by bundle(defValue = "")

    override fun initView() {
        binding.titleBar.toolBar.setupToolbar("分类") { finish() }
        getTabData()
    }

    fun getTabData() {
        scopeNetLife {
            val result = Get<ClassifyModel>("api/v2/skill/skillLabels").await()

            // Clears earlier tabs so that a repeated call does not append a second set.
            binding.tab.removeAllViews()

            val pairs = mutableListOf<Pair<String, Fragment>>()

            val labels = when (type) {
                "热门" -> result.hotLabels
                "游戏" -> result.gameLabels
                "娱乐" -> result.amusementLabels
                else -> result.hotLabels
            }

            labels.forEach { item ->
                pairs.add(item.name to GodListFragment().apply {
                    // Each page receives its own label id as a fragment argument.
                    arguments = bundleOf("labelId" to item.id)
                })
                val view = binding.tab.inflateView(R.layout.view_class_tab, false)
                view.findViewById<UITextView>(R.id.tvTabName)?.text = item.name
                view.findViewById<UIImageView>(R.id.icon)?.load(item.logo)
                binding.tab.addView(view)
            }

            binding.page.apply {
                // Keeps every page alive. The floor of 1 is needed because ViewPager2 rejects 0,
                // which an empty label list would give.
                offscreenPageLimit = pairs.size.coerceAtLeast(1)
                adapter = createActivityPage2StateAdapter(pairs)
            }
            binding.tab.setupViewPager(
                ViewPager2Delegate.install(binding.page, binding.tab)
            )

            binding.tab.configTabLayoutConfig {
                onSelectViewChange = { fromView, selectViewList, reselect, _ ->
                    if (!reselect) {
                        updateTabStyle(
                            fromView,
                            selectViewList
                        )
                    }
                }
            }

            // Runs after the adapter is set, so the target index has a page to move to.
            selectTab(result)
        }
    }

    fun selectTab(data: ClassifyModel) {
        // 设置初始Tab
        val index = when (type) {
            "热门" -> data.hotLabels
            "游戏" -> data.gameLabels
            "娱乐" -> data.amusementLabels
            else -> data.hotLabels
        }.indexOfFirst {
            it.id == labelId
        }
        // indexOfFirst returns -1 when no label has that id; false skips the scroll animation.
        binding.page.setCurrentItem(index, false)
    }

    private fun updateTabStyle(
        fromView: View?,
        selectViewList: List<View>
    ) {
        //选中的背景
        val selectView = selectViewList.first()
        selectView.findViewById<UIImageView>(R.id.icon).setBackgroundColor(Color.parseColor("#E6E6F2"))
        val tvTabName = selectView.findViewById<UITextView>(R.id.tvTabName)
        tvTabName.setBackgroundDrawable(getCompatDrawable(HelperR.drawable.shape_common_dialg_qd_bg_gradient))
        tvTabName.setTextColor(Color.parseColor("#986DD8"))
        // The title bar follows the selected tab, replacing the "分类" set in initView.
        binding.titleBar.tvTitle.text = tvTabName.text

        // The previous tab, null on the first selection, goes back to the unselected look.
        fromView?.findViewById<UIImageView>(R.id.icon)?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        fromView?.findViewById<UITextView>(R.id.tvTabName)?.apply {
            setBackgroundDrawable(null)
            setTextColor(Color.parseColor("#333333"))
        }
    }
}
