/*
 * Serves ViewPager pages from title–fragment pairs and uses each pair's string as the page title;
 * only the current fragment is resumed.
 */
package me.ktx.helper.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 *@title FragmentPagerAdapter
 */
class BaseFragmentPagerAdapter(
    fragmentManager: FragmentManager,
    fragments: List<Pair<String, Fragment>>,
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    var fragmentPairs: List<Pair<String, Fragment>> = fragments

    override fun getCount(): Int = fragmentPairs.size

    override fun getItem(position: Int): Fragment {
        return fragmentPairs[position].second
    }

    override fun getPageTitle(position: Int): CharSequence {
        return fragmentPairs[position].first
    }

    /**
     * Reporting POSITION_NONE for every page makes notifyDataSetChanged rebuild all pages, so a
     * replaced fragmentPairs list shows up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE // 强制更新，防止fragment数据不更新
    }
}
