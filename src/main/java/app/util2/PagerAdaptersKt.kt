/*
 * Builds pager adapters from title-less or titled fragment pairs. The adapter type is chosen by
 * host and pager generation.
 */
package app.util2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import me.ktx.helper.ext.ActivityPage2StateAdapter
import me.ktx.helper.ext.BaseFragmentPagerAdapter
import me.ktx.helper.ext.BaseNotSavePagerAdapter
import me.ktx.helper.ext.FragmentPage2StateAdapter

/**
 * Uses childFragmentManager, so the page fragments are managed inside this fragment rather than by
 * its activity.
 */
fun Fragment.createFragmentPagerAdapter(fragments: MutableList<Pair<String, Fragment>>) = BaseFragmentPagerAdapter(childFragmentManager, fragments)

// This only applies to FragmentActivity subclasses
fun FragmentActivity.createActivityPagerAdapter(fragments: MutableList<Pair<String, Fragment>>) = BaseFragmentPagerAdapter(supportFragmentManager, fragments)

/**
 * Same host manager as createActivityPagerAdapter, but built on BaseNotSavePagerAdapter.
 */
fun FragmentActivity.createNotSavePagerAdapter(fragments: MutableList<Pair<String, Fragment>>) = BaseNotSavePagerAdapter(supportFragmentManager, fragments)

/**
 * The Page2 variants take the host itself rather than a FragmentManager.
 */
fun FragmentActivity.createActivityPage2StateAdapter(fragments: MutableList<Pair<String, Fragment>>) = ActivityPage2StateAdapter(this, fragments)

fun Fragment.createFragmentPage2StateAdapter(fragments: MutableList<Pair<String, Fragment>>) = FragmentPage2StateAdapter(this, fragments)

/**
 * Plain-function form of createActivityPage2StateAdapter.
 */
fun createPageAdapter(activity: FragmentActivity, fragments: MutableList<Pair<String, Fragment>>) = activity.createActivityPage2StateAdapter(fragments)
