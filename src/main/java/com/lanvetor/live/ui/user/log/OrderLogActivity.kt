/*
 * Shows order records as three swipeable tabs, each an OrderLogListFragment told which list to
 * show by a "type" argument equal to its tab title. The toolbar gets a grey "下单说明" link that opens
 * a web page, and an intent extra can choose the starting tab.
 */
package com.lanvetor.live.ui.user.log

import android.app.Activity
import android.graphics.Color
import android.os.Parcelable
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.ActivityOrderLogBinding
import delegate.activityArgument
import kotlin.reflect.KProperty
import app.util2.createActivityPage2StateAdapter
import app.util2.getDrawableCompat
import app.util2.setDebouncedClickListener

class OrderLogActivity : BaseVBActivity<ActivityOrderLogBinding>(ActivityOrderLogBinding::inflate) {
    // Initial tab index, read from the intent extra named after this property; defaults to 0
    private val page: Int by activityArgument(this) { activity: Activity?, property: KProperty<*> ->
        val name = property.name
        // Int maps to java.lang.Integer, which is not Parcelable, so this test is false and the
        // value is read through getSerializableExtra.
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name) as? Int
        } else {
            activity?.intent?.getSerializableExtra(name) as? Int
        }
        // A missing extra, or one that is not an Int, falls back to the first tab.
        value ?: 0
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("订单记录") { finish() }
        binding.titleBar.rightLayout.apply {
            addView(TextView(context).apply {
                val left = getDrawableCompat(this@OrderLogActivity, R.mipmap.img_xiadang_tip)?.apply {
                    // setCompoundDrawables draws nothing without bounds, so the size is taken from
                    // the drawable's minimum width and height.
                    setBounds(0, 0, minimumWidth, minimumHeight)
                }
                setCompoundDrawables(left, null, null, null)
                // The tint recolours the icon to match the grey label text.
                compoundDrawableTintList = getColorStateList(R.color.color_999999)
                text = "下单说明"
                textSize = 12f
                setTextColor(Color.parseColor("#999999"))
                setDebouncedClickListener {
                    openWebPage(
                        url = "https://m.app.example/privacyPolicy?code=orderAgreement",
                        title = "下单说明"
                    )
                }
            })
        }
        binding.page.setAdapter(createActivityPage2StateAdapter(
            mutableListOf<Pair<String, Fragment>>(
                "下单记录" to OrderLogListFragment().apply { arguments = bundleOf("type" to "下单记录") },
                "接单记录" to OrderLogListFragment().apply { arguments = bundleOf("type" to "接单记录") },
                "道具订单" to OrderLogListFragment().apply { arguments = bundleOf("type" to "道具订单") })
        ))
        // A limit of 3 keeps every one of the three fragments alive while any page is shown.
        binding.page.offscreenPageLimit = 3
        // The delegate keeps the tab selection and the pager position in step both ways.
        binding.tab.setupViewPager(ViewPager2Delegate.install(
            binding.page,
            binding.tab
        ))
        // The pager already starts at 0, so only another index needs a jump, made without
        // animation; runCatching discards any exception setCurrentItem throws.
        if (page != 0) {
            runCatching {
                binding.page.setCurrentItem(
                    page,
                    false
                )
            }
        }
    }
}
