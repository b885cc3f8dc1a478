/*
 * Shows a two-tab discount screen whose tab labels and page arguments come from a fetched discount
 * config, plus a title-bar button that opens an explanation web page. onTick2 passes a block to
 * OooOo0; that block awaits the config, builds tab views and pages in matching order, and sets the
 * pager adapter and a page listener that changes the header text. Outside that block, onTick2
 * links the tab layout to the pager and installs a select listener that restyles the tabs.
 * initView only wires the explanation button.
 */
package com.lanvetor.live.ui.main.home.discount

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.net.Get
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.inflateView
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.databinding.FragmentDiscountBinding
import com.lanvetor.live.models.BlackMuteDaysModel
import com.lanvetor.live.models.DiscountIndoModel
import com.lanvetor.live.ui.main.home.discount.sub.DiscountSubFragment
import com.angcyo.tablayout.DslTabLayoutConfig
import app.util2.AppGlobals
import app.util2.createFragmentPagerAdapter
import app.util2.setDebouncedClickListener

class DiscountFragment : BaseVBFragment<FragmentDiscountBinding>(FragmentDiscountBinding::inflate) {
    override fun onTick2() {
        OooOo0 {
            // The list is awaited before any tab or page is built, so the UI is filled only after
            // the config arrives.
            val list = Get<List<BlackMuteDaysModel>>("api/v1/discount/config").await()
            // Configs are keyed by configName, and a duplicate name keeps the last entry. A
            // missing key falls back to a default BlackMuteDaysModel below.
            val listMap = list.associateBy({ it.configName }, { it })
            // Index 0 is the buyGive page (type 1, with its discount numbers) and index 1 is the
            // onePrice page (type 0), labelled with its configValue plus the suffix 钻.
            val tabDataList = mutableListOf<Pair<String, Fragment>>(
                (listMap["buyGive"] ?: BlackMuteDaysModel()).configValueListText to
                        DiscountSubFragment().apply {
                            arguments = bundleOf(
                                "type" to 1,
                                "discountNumber" to (listMap["buyGive"] ?: BlackMuteDaysModel()).getConfigValueListAll()
                            )
                        },
                "${(listMap["onePrice"] ?: BlackMuteDaysModel()).configValue}钻" to DiscountSubFragment().apply {
                    arguments = bundleOf("type" to 0)
                },
            )
            // One tab view is added per pair in list order, so tab i lines up with adapter page i.
            for (i in 0 until tabDataList.size) {
                binding.tabLayout.addView(binding.tabLayout.inflateView(R.layout.view_main_room_tab, false).apply {
                    findViewById<TextView>(R.id.tvTabName)?.text = tabDataList[i].first
                })
            }
            // With a limit equal to the page count (2), both pages stay alive instead of being
            // recreated on swipes.
            binding.page.offscreenPageLimit = tabDataList.size
            binding.page.adapter = this@DiscountFragment.createFragmentPagerAdapter(tabDataList)
            binding.page.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Position 1 is the onePrice page. Both branches set the same title, so only
                    // the subtitle changes.
                    if (position == 1) {
                        binding.titleText.text = "为你精选"
                        binding.titleRightText.text = "首单有惊喜，优惠等你来开启"
                    } else {
                        binding.titleText.text = "为你精选"
                        binding.titleRightText.text = "折扣大放送，惊喜不停歇"
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }

        // Links the pager and tab layout through the library's ViewPager1 delegate.
        binding.tabLayout.setupViewPager(ViewPager1Delegate.install(binding.page, binding.tabLayout))

        binding.tabLayout.configTabLayoutConfig {
            configTabLayout(this)
        }

    }

    override fun initView() {
        binding.titleBarLeft.setDebouncedClickListener {
            showDiscountExplain(this)
        }

    }

    companion object {

        private fun showDiscountExplain(fragment: Fragment) {
            // The request runs in scopeNetLife on the given fragment, and the page opens only
            // after DiscountIndoModel is awaited.
            fragment.scopeNetLife {
                val model = Get<DiscountIndoModel>("api/v1/userAttest/userAttest/getDiscountInfo").await()
                fragment.openWebPageInFragment(model.discountExplain, title = "活动说明")
            }
        }

        private fun configTabLayout(config: DslTabLayoutConfig) {
            // Forwards every selection callback to updateTabStyle unchanged.
            config.setOnSelectListener { selectView: View?, selectViewList: List<View>, select: Boolean, reselect: Boolean ->
                updateTabStyle(selectView, selectViewList, select, reselect)
            }
        }

        // Highlights the newly selected tab and dims the previously selected one.
        @Suppress("UNUSED_PARAMETER")
        private fun updateTabStyle(
            selectView: View?,
            selectViewList: List<View>,
            select: Boolean,
            reselect: Boolean
        ) {
            // Restyles only when select is false; otherwise nothing changes. first() throws on an
            // empty selectViewList, so the list must hold at least one view.
            if (!select) {
                // The first listed view gets the gradient background, colour 534B98 and bold text.
                selectViewList.first().apply {
                    findViewById<LinearLayout>(R.id.llTab)
                        .setBackgroundResource(R.drawable.shape_main_home_tab_bg_gradient)
                    findViewById<TextView>(R.id.tvTabName).apply {
                        setTextColor(AppGlobals.getCurrentColor(R.color.color_534B98))
                        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }

                // selectView may be null, and then only the highlight is applied. Its lookups use
                // safe calls, unlike the highlight branch.
                selectView?.apply {
                    findViewById<LinearLayout>(R.id.llTab)
                        ?.setBackgroundResource(R.drawable.shape_main_room_tab_bg_un_select)

                    findViewById<TextView>(R.id.tvTabName)?.apply {
                        // The un-selected style pairs the 8C534B98 colour with normal weight and
                        // the un-select background.
                        setTextColor(AppGlobals.getCurrentColor(R.color.color_8C534B98))
                        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }

                }


            }
        }
    }
}
