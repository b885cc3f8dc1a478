/*
 * Works like a state pager adapter over title–fragment pairs, but removes the saved fragment
 * states when the adapter saves its own state. Every position is reported as POSITION_NONE, so a
 * data change rebuilds all pages.
 */
package me.ktx.helper.ext

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 *@title FragmentPagerAdapter
 */
class BaseNotSavePagerAdapter(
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

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE // 强制更新，防止fragment数据不更新
    }

    override fun saveState(): Parcelable? {
        try {
            // Sets the array under "states" in the base adapter's bundle to null; if the cast or
            // the write throws, the unmodified base state is returned instead.
            val state = super.saveState() as Bundle?
            state?.putParcelableArray("states", null)
            return state
        } catch (e: Exception) {
            return super.saveState()
        }
    }
}
