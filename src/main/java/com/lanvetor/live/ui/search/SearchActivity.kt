/*
 * Keeps the search box, the saved keywords and the two-page pager in step. A search from the
 * button, the keyboard's search action or a history chip trims the text and stores it on the
 * shared view model. It then records the keyword in preferences and asks the view model to search.
 * The view model's effect flow turns the pager to the result page, and emptying the box turns it
 * back. History is one newline-joined string in private preferences, read again each time the chip
 * row is drawn.
 */
package com.lanvetor.live.ui.search

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.util2.createActivityPage2StateAdapter
import app.util2.setDebouncedClickListener
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.databinding.ActivitySearchBinding
import com.lanvetor.live.databinding.ItemSearchListBinding
import com.lanvetor.live.ui.search.hot.SearchHotFragment
import com.lanvetor.live.ui.search.result.SearchResultFragment
import kotlinx.coroutines.launch
import recycler.linear
import recycler.models
import recycler.setup

/**
 * Search: the search box with its recent keywords over two pages, the hot rooms and players
 * first and, once a keyword is searched, the results. Clearing the box goes back to the hot page.
 */
class SearchActivity : BaseVBActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {

    private val vm: SearchVm by viewModels()

    private val prefs by lazy { getSharedPreferences("search_history", Context.MODE_PRIVATE) }

    override fun initView() {
        setSystemBarPadding(binding.rootLayout)
        binding.page.adapter = createActivityPage2StateAdapter(
            mutableListOf<Pair<String, Fragment>>("热门" to SearchHotFragment(), "结果" to SearchResultFragment())
        )
        // Both pages exist from the start, so the result lists already listen when the first
        // search is made.
        binding.page.offscreenPageLimit = 1
        // Swiping is off, so the page only changes from code: an empty box sends it to page 0 and
        // a search-result effect sends it to page 1.
        binding.page.isUserInputEnabled = false

        binding.leftBack.setDebouncedClickListener { finish() }
        binding.searchBtn.setDebouncedClickListener { search(binding.searchInput.text.toString().trim()) }
        // Returns true only for the search action, so other editor actions keep their default
        // handling.
        binding.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(v.text.toString().trim())
                true
            } else {
                false
            }
        }
        binding.searchInput.doAfterTextChanged {
            binding.clearSearch.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Emptying the box, by typing or by the clear button, returns to the hot page.
            if (it.isNullOrEmpty()) binding.page.currentItem = 0
        }
        binding.clearSearch.setDebouncedClickListener { binding.searchInput.setText("") }
        // An empty list is joined to an empty string, which history() reads back as no keywords,
        // and the row is redrawn empty.
        binding.clearHistory.setDebouncedClickListener { saveHistory(emptyList()) }

        binding.history.linear(RecyclerView.HORIZONTAL).setup {
            addType<String>(R.layout.item_search_list)
            onBind {
                val keyword = getModel<String>()
                getBinding<ItemSearchListBinding>().textView.apply {
                    text = keyword
                    setDebouncedClickListener {
                        // Setting the text first keeps the box matching the chip, and since the
                        // text is not empty the pager is not sent back to page 0.
                        binding.searchInput.setText(keyword)
                        search(keyword)
                    }
                }
            }
        }
        showHistory()

        // Only the SearchResult effect is acted on; other effects from the same flow are ignored
        // here.
        lifecycleScope.launch {
            vm.effectFlow.collect { if (it is SearchEffect.SearchResult) binding.page.currentItem = 1 }
        }
    }

    private fun search(keyword: String) {
        // A blank keyword adds no history entry and sends no search.
        if (keyword.isBlank()) return
        // The same SearchVm instance is reached by the result pages through activityViewModels, so
        // they see this keyword.
        vm.keyword = keyword
        // The newest keyword first, each once, at most ten.
        saveHistory((listOf(keyword) + history()).distinct().take(10))
        vm.search()
    }

    /**
     * A missing key reads as "", which splits to one empty entry that the filter drops, giving an
     * empty list; "a\nb" gives [a, b].
     */
    private fun history(): List<String> =
        prefs.getString(KEY_HISTORY, "").orEmpty().split('\n').filter { it.isNotBlank() }

    private fun saveHistory(list: List<String>) {
        // apply() writes to disk later but updates the in-memory preferences at once, so the
        // history() call inside showHistory already sees the new list.
        prefs.edit().putString(KEY_HISTORY, list.joinToString("\n")).apply()
        showHistory()
    }

    private fun showHistory() {
        binding.history.models = history()
    }

    private companion object {
        const val KEY_HISTORY = "keywords"
    }
}
