/*
 * Shows every label category as a three-column grid in which title rows span the full width, and
 * keeps a tab layout in step with it. Label lists emitted by ClassificationVm replace the grid's
 * models wholesale. Scrolling selects the tab of the first fully visible title row, and a tab
 * click scrolls that category's title row to the top. Both directions go through getCategoryIndex
 * and getCategoryName, so those two mappings must stay inverse of each other.
 */
package com.lanvetor.live.ui.classification

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.serialize.intent.OooO00o_2
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.ActivityClassifcationBinding
import com.lanvetor.live.models.HotLabel
import com.lanvetor.live.models.HotTitleLabel
import com.lanvetor.live.ui.common.PageRoute
import app.util2.logTrace
import kotlinx.coroutines.launch

class ClassificationActivity :
    BaseVBActivity<ActivityClassifcationBinding>(
        ActivityClassifcationBinding::inflate
    ) {
    private val viewModel: ClassificationVm by viewModels()

    /**
     * Views, adapter and listeners are all set up before the view model is asked for data, so the
     * first emission already lands in a configured grid.
     */
    override fun initView() {
        binding.apply {
            // 设置底部安全区域 navigationBarSize
            setSystemBarPadding(root)
            titleBar.apply {
                toolBar.setupToolbar("全部分类") { finish() }
            }
            page.apply {
                val layout = HoverGridLayoutManager(this@ClassificationActivity, 3, RecyclerView.VERTICAL, false).apply {
                    Oooo0OO(true)
                    // 重新定义每个 item 的宽度
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Title rows return 3, the full span count given above, so each
                            // category starts on its own line; every other item takes one of the
                            // three columns.
                            if (position >= 0 && binding.page.bindingAdapter.getItemViewType(position) == R.layout.item_class_titile) return 3 // 独占一行
                            return 1 // 正常占一列
                        }
                    }
                }
                this.layoutManager = layout
                divider {
                    // Spacing of 26 between items, applied in the horizontal orientation set
                    // below.
                    setDivider(26, true)
                    orientation = DividerOrientation.HORIZONTAL
                }.setup {
                    addType<HotTitleLabel>(R.layout.item_class_titile)
                    addType<HotLabel>(R.layout.item_class_hot_lable)
                    R.id.itemRootLabel.onClick {
                        val item = getModel<HotLabel>()
                        // "聊天室" labels open the room list page with the label name and id. Every
                        // other label opens ClassificationDelActivity with its type and id.
                        if (item.classifyItemType != "聊天室") {
                            val params = arrayOf<Pair<String, Any?>>(
                                "type" to item.classifyItemType,
                                "labelId" to item.id
                            )
                            val intent = Intent(this@ClassificationActivity, ClassificationDelActivity::class.java)
                            if (params.isNotEmpty()) {
                                OooO00o_2.OooO0Oo(intent, *params)
                            }
                            startActivity(intent)
                        } else {
                            startCommonActivity(
                                PageRoute.RoomListPage, bundleOf(
                                    "name" to item.name,
                                    "listType" to item.id
                                )
                            )
                        }
                    }
                }

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // Any exception here is ignored, so the tab simply stays unchanged. This
                        // includes the case where no item is completely visible and the position
                        // is -1.
                        try {
                            if (recyclerView.layoutManager is HoverGridLayoutManager) {
                                val layoutManager: HoverGridLayoutManager =
                                    (recyclerView.layoutManager as HoverGridLayoutManager?)!!
                                val firstVisibleItemPosition: Int =
                                    layoutManager.findFirstCompletelyVisibleItemPosition()
                                val item: Any? = binding.page.bindingAdapter.OooOoO0(firstVisibleItemPosition)
                                // 测试用
                                ("firstPosition:" + firstVisibleItemPosition).logTrace("ClassificationActivity")
                                // Only title rows move the tab. When the first fully visible item
                                // is a plain label, the current tab is kept.
                                if (item is HotTitleLabel) {
                                    // 这里就可以传递给Tablayout了
                                    ("firstPosition:$" + item.title).logTrace("ClassificationActivity")
                                    // For example, a title "游戏" maps to index 1. Any title not in
                                    // the mapping selects index 0.
                                    binding.tabLayout.setCurrentItem(getCategoryIndex(item.title))
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                })
            }
            tabLayout.apply {
                // Only index changes flagged with shouldScroll move the list. Other changes leave
                // the list where it is.
                observeIndexChange { _, tabIndex, _, shouldScroll ->
                    if (shouldScroll) {
                        // tab被点击，则进行滚动
                        val indexOfUserLiveTitle =
                            binding.page.models?.indexOf(
                                HotTitleLabel(
                                    getCategoryName(tabIndex)
                                )
                            ) ?: -1
                        // The title row is found by an equals comparison with a freshly built
                        // HotTitleLabel. If no row matches, or no models are loaded yet, the index
                        // is -1 and nothing scrolls.
                        if (indexOfUserLiveTitle != -1) {
                            // This cast relies on the grid layout manager assigned above.
                            val layoutManager: LinearLayoutManager =
                                binding.page.layoutManager as LinearLayoutManager
                            // An offset of 0 pins the title row to the top edge of the list, not
                            // just somewhere in view.
                            layoutManager.scrollToPositionWithOffset(indexOfUserLiveTitle, 0)
                        }
                    }
                }
            }
        }
        // load default data
        viewModel.getLabelListByFirstType()
        // Bind data to viewItem / Load data
        lifecycleScope.launch {
            // Each emission replaces the whole model list. Collection runs in the activity's
            // lifecycle scope.
            viewModel.labels.collect {
                binding.page.models = it

            }
        }
    }
    /**
     * Inverse of getCategoryName for "游戏", "娱乐" and "聊天室". Any other name, "热门" included, gives 0,
     * and 0 maps back to "热门".
     */
    private fun getCategoryIndex(categoryName: String): Int {
        return when (categoryName) {
            "娱乐" -> 2
            "游戏" -> 1
            "聊天室" -> 3
            else -> 0
        }
    }
    /**
     * Any id outside 1 to 3 gives "热门". The result must equal a title in the loaded models for the
     * tab-click scroll to find it.
     */
    private fun getCategoryName(categoryId: Int): String {
        return when (categoryId) {
            1 -> "游戏"
            2 -> "娱乐"
            3 -> "聊天室"
            else -> "热门"
        }
    }
}
