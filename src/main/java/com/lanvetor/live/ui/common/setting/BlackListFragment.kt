/*
 * Shows a paged, searchable list of blocked users and lets the user remove one after confirming.
 * initView sets up the toolbar, the search box and the PageRefreshLayout, whose refresh handler
 * initRefresh fetches one page filtered by the search box's current text. Submitting a search,
 * clearing it and a successful removal all call autoRefresh, so the list is always reloaded from
 * the server rather than edited locally.
 */
package com.lanvetor.live.ui.common.setting

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scope
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.addSpan
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragmentBlackListBinding
import com.lanvetor.live.databinding.ItemBlackListBinding
import com.lanvetor.live.models.BlackListModel
import app.clip.DialogHelper
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import kotlinx.coroutines.CoroutineScope

class BlackListFragment : BaseVBFragment<FragmentBlackListBinding>(FragmentBlackListBinding::inflate) {
    override fun initView() {
        val root = binding.main
        setSystemBarPadding(root)
        binding.titleBar.toolBar.setupToolbar("黑名单"){ this.requireActivity().finish()}
        setupSearch()
        // initRefresh serves both pull-to-refresh and load-more, and refreshing() starts the first
        // load right away.
        binding.page.onRefresh {initRefresh()}.refreshing()
        binding.list.linear().divider {
            setDivider(12,true)
            orientation = DividerOrientation.VERTICAL
        }.setup{
            addType<BlackListModel>(R.layout.item_black_list)
            onBind {
                val model = getModel<BlackListModel>()
                getBinding<ItemBlackListBinding>().userNoView.setUserNoInfo(userNo = model.userNo, goodImgUrl = "", color = Color.parseColor("#999999"))

            }
            onClick(R.id.remove){
                val model = getModel<BlackListModel>()
                // The removal request is sent only if the user confirms; the nickname is shown in
                // a highlighted color inside the prompt.
                DialogHelper.showConfirm(requireActivity(), "请确认将".addSpan(" ${model.nickname} ", ColorSpan(requireActivity(), R.color.color_E45F17)).addSpan("从黑名单移除吗？")){
                    // scopeNetLife ties the request to the fragment's lifecycle, so it is
                    // cancelled if the fragment is torn down.
                    scopeNetLife {  removeFromBlackList(model)}
                }
            }
        }
    }

    private fun setupSearch() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text that is only whitespace counts as blank, so the clear button stays hidden.
                if (s.isNullOrBlank()) {
                    binding.clearSearch.visibility = View.GONE
                } else {
                    binding.clearSearch.visibility = View.VISIBLE
                }
            }
        })
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                    if (isActive){
                        hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
                    }
                }
                val keyword = v.text.toString().trim()
                // autoRefresh reruns initRefresh, which reads the filter straight from the input
                // box, so the search needs no stored keyword.
                binding.page.autoRefresh()
                true
            } else false
        }

        binding.clearSearch.setDebouncedClickListener {
            // Setting empty text also triggers afterTextChanged, which hides the clear button
            // before the unfiltered list is reloaded.
            binding.searchInput.setText("")
            binding.page.autoRefresh()
        }
    }

    override fun onTick2() {

    }

    private fun PageRefreshLayout.initRefresh() {
        scope {
            val items:List<BlackListModel?> = Get<List<BlackListModel>>("api/v1/entity/follow/blackList"){
                // index is the page number kept by PageRefreshLayout: it resets on refresh and
                // advances on each load-more.
                param("pageNum",this@initRefresh.index)
                param("pageSize",20)
                param("nickname",binding.searchInput.text.toString())

            }.await()

            // a full page of 20 means more entries may follow, so load-more stays on
            this@initRefresh.addData(items) { items.size >= 20 }
        }
    }

    /**
     * Declared on CoroutineScope so it can run inside scopeNetLife; if the Post fails, await
     * throws and both the toast and the refresh are skipped.
     */
    private suspend fun CoroutineScope.removeFromBlackList(model:BlackListModel) {
        Post<String>("api/v1/entity/follow/removeBlack") {
            param("blackUserId",model.userId)
        }.await()
        ToastUtils.showSuccess("移除黑名单成功")
        binding.page.autoRefresh()
    }
}
