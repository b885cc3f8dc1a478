/*
 * Shows four ranking lists as swipeable pages under a tab strip, and changes the root background
 * to match the selected page. initView builds the pager from title and fragment pairs, keeps every
 * page alive, links the tabs to the pager through a delegate, and makes the back button finish the
 * activity. Only page selection has an effect; the scroll callbacks are empty.
 */
package com.lanvetor.live.ui.rank

import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import app.util2.createActivityPagerAdapter
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.databinding.ActivityRankBinding
import com.lanvetor.live.ui.rank.char_.RankCharListFragment
import com.lanvetor.live.ui.rank.gift.RankGiftListFragment
import com.lanvetor.live.ui.rank.love.RankLoveListFragment
import com.lanvetor.live.ui.rank.wealth.RankWealthListFragment

class RankActivity : BaseVBActivity<ActivityRankBinding>(ActivityRankBinding::inflate) {

    val viewModel: RankVm by viewModels()
    
    override fun initView() {
        val rootLayoutCopy = binding.main
        setSystemBarPadding(rootLayoutCopy)
        // The order of these pairs sets the page indices 0 to 3, and onPageSelected maps those
        // indices to backgrounds, so reordering the list means updating that when block too.
        binding.page.adapter =
            createActivityPagerAdapter(
                mutableListOf(
                    "财富榜" to RankWealthListFragment(),
                    "魅力榜" to RankCharListFragment(),
                    "礼物榜" to RankGiftListFragment(),
                    "真爱榜" to RankLoveListFragment()
                )
            )

        // A limit of 4 with four pages keeps every created fragment attached, so swiping back and
        // forth never recreates a list.
        binding.page.offscreenPageLimit = 4
        binding.tab.setupViewPager(ViewPager1Delegate.install(binding.page, binding.tab))

        binding.leftBack.setDebouncedClickListener { onBackClicked(it) }
        binding.page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // ViewPager calls this only when the selection changes, not when the adapter is first
            // set, so page 0's starting background is not applied here.
            override fun onPageSelected(position: Int) {
                when (position){
                    0 ->{
                        binding.main.setBackgroundResource(R.mipmap.img_rank_wealth_list_bg)
                    }
                    1->{
                        binding.main.setBackgroundResource(R.mipmap.img_rank_char_list_bg)
                    }
                    2->{
                        binding.main.setBackgroundResource(R.mipmap.img_rank_gift_list_bg)
                    }
                    3->{
                        binding.main.setBackgroundResource(R.mipmap.img_rank_true_love_list_bg)
                    }else ->{
                        binding.main.setBackgroundResource(R.mipmap.img_rank_wealth_list_bg)
                    }

                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    /**
     * The clicked view is ignored; closing the activity is the whole action.
     */
    private fun onBackClicked(view: View) {
        finish()
    }
}
