/*
 * Pager adapter over a fixed list of views: each page object is the view itself, added on
 * instantiateItem and removed on destroyItem.
 */
package com.lanvetor.live.app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pager adapter over ready-made views: the wallet's diamond, coin and gift header cards.
 */
class MineWalletViewAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    /**
     * Identity works because instantiateItem returns the very view it adds.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
