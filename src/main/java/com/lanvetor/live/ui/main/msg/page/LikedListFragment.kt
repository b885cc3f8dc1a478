/*
 * Shows the same sub-page list under two tabs, all (type 0) and online (type 1), with a search bar
 * above. Each sub-page also receives this fragment's classType argument, which defaults to 1.
 * Typing only shows or hides the clear button. The keyword reaches the view model only through the
 * keyboard's search action or the clear button, and both paths set searchKeyWord before calling
 * resetStates. The two tab labels follow the view model's total and onlineTotal counts.
 */
package com.lanvetor.live.ui.main.msg.page

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentLikedListBinding
import app.util2.createFragmentPagerAdapter
import app.util2.setDebouncedClickListener

class LikedListFragment : BaseVBFragment<FragmentLikedListBinding>(FragmentLikedListBinding::inflate) {

    private val viewModel: LikedListVm by viewModels()

    override fun initView() {
        // 设置搜索栏
        setupSearchBar()

        // 配置Tab ViewPager; the page's classType (2 = fans) decides how the rows' buttons read and act
        val classType = arguments?.getInt("classType", 1) ?: 1
        val tabData = mutableListOf<Pair<String, Fragment>>(
            "全部" to LikedListSubFragment().apply { arguments = bundleOf("type" to 0, "classType" to classType) },
            "在线" to LikedListSubFragment().apply { arguments = bundleOf("type" to 1, "classType" to classType) },
        )
        // With only two pages, the offscreen limit of 2 set next keeps both sub-pages alive, so
        // switching tabs does not recreate them.
        binding.page.adapter = createFragmentPagerAdapter(tabData)
        // 设置预加载
        binding.page.offscreenPageLimit = 2
        binding.tab.setupViewPager(ViewPager1Delegate.install(binding.page, binding.tab))

        // 观察数据变化
        viewModel.total.observe(viewLifecycleOwner) { showAllCount(it) }
        viewModel.onlineTotal.observe(viewLifecycleOwner) { showOnlineCount(it) }
    }

    private fun setupSearchBar() {
        // 监听文本变化
        binding.searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Blank input, including spaces only, hides the clear button, and any other character
            // shows it.
            override fun afterTextChanged(s: Editable?) {
                // 控制清除按钮显示
                if (!s.isNullOrBlank()) {
                    binding.clearSearch.visibility = View.VISIBLE
                } else {
                    binding.clearSearch.visibility = View.GONE
                }
            }
        })

        // 监听编辑器动作
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            onSearchEditorAction(v, actionId, event)
        }

        // 清除按钮点击事件
        binding.clearSearch.setDebouncedClickListener(action = ::clearSearch)
    }

    private fun onSearchEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes only the search action, and every other editor action falls back
        // to the default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (inputMethodManager.isActive) {
                inputMethodManager.hideSoftInputFromWindow(
                    requireActivity().currentFocus!!.windowToken,
                    0
                )
            }

            // 获取搜索内容
            val searchContent = v.text.toString().trim { it <= ' ' }
            // The trim above drops each leading and trailing char at or below a space, so "
            // tom\t" searches for "tom". A blank query becomes an empty keyword, which acts the
            // same as clearing.
            performSearch(searchContent)

            true
        } else {
            false
        }
    }

    /**
     * The keyword must be stored before resetStates, so the reset state uses the new keyword
     * rather than the old one.
     */
    private fun performSearch(searchContent: String) {
        // 更新 ViewModel 中的搜索关键词
        viewModel.searchKeyWord = searchContent
        viewModel.resetStates()
    }

    /**
     * Resets the view model first and then empties the input; the resulting afterTextChanged call
     * hides the clear button.
     */
    private fun clearSearch(v: View) {
        // 清空 ViewModel 中的搜索关键词
        viewModel.searchKeyWord = ""
        viewModel.resetStates()
        // 清空输入框
        binding.searchInput.setText("")
    }

    /**
     * For example, a count of 12 makes the tab read 全部(12).
     */
    private fun showAllCount(count: Int?) {
        binding.tabItemAll.text = "全部(${count})"
    }

    private fun showOnlineCount(count: Int?) {
        binding.tabItemOnline.text = "在线(${count})"
    }

    override fun onTick2() {

    }
}
