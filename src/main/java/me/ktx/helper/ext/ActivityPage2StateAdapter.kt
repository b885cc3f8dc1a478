/*
 * Feeds a ViewPager2 from a mutable list of title–fragment pairs, and uses each fragment's
 * hashCode as its item id. addFragment and removeFragment change the list, rebuild the cached
 * itemIds and then notify the adapter, so containsItem answers from the same ids that getItemId
 * returns.
 */
package me.ktx.helper.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 *@title FragmentPagerAdapter
 */
class ActivityPage2StateAdapter(
    fragmentManager: FragmentActivity,
    fragments: MutableList<Pair<String, Fragment>>,
) : FragmentStateAdapter(fragmentManager) {
    var fragmentPairs: MutableList<Pair<String, Fragment>> = fragments
    /**
     * Cached ids that must be rebuilt after every list change, or containsItem goes stale.
     */
    var itemIds: List<Long> = fragments.map { it.second.hashCode().toLong() }

    fun addFragment(fragmentsPair: Pair<String, Fragment>) {
        fragmentPairs.add(fragmentsPair)
        itemIds = fragmentPairs.map { it.second.hashCode().toLong() }
        notifyItemInserted(fragmentPairs.size - 1)
    }

    fun removeFragment(title: String): Boolean {
        // Only the first pair with this title is removed; if no pair matches, nothing changes and
        // the method returns false.
        val index = fragmentPairs.indexOfFirst { it.first == title }
        if (index != -1) {
            fragmentPairs.removeAt(index)
            itemIds = fragmentPairs.map { it.second.hashCode().toLong() }
            notifyItemRemoved(index)
            return true
        }
        return false
    }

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
