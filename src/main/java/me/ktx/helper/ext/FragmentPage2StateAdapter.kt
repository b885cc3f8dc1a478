package me.ktx.helper.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *@title FragmentPagerAdapter
 */
class FragmentPage2StateAdapter(
    fragmentManager: Fragment,
    fragments: List<Pair<String, Fragment>>,
) : FragmentStateAdapter(fragmentManager) {
    var fragmentPairs: List<Pair<String, Fragment>> = fragments
    /**
     * These ids match getItemId, so ViewPager2 keeps only the fragments in this list. They are
     * computed from the current fragmentPairs on each access.
     */
    val itemIds: List<Long> get() = fragmentPairs.map { it.second.hashCode().toLong() }

    override fun getItemCount(): Int {
        return fragmentPairs.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentPairs[position].second
    }

    override fun getItemId(position: Int): Long {
        return fragmentPairs[position].second.hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.contains(itemId)
    }
}
