/*
 * Shows a tabbed screen of item pages driven by one integer intent extra, type. initView reads
 * type through updateTitle and setupTabs. updateTitle picks the toolbar title. setupTabs builds
 * one list of label and AllPropFragment pairs, each fragment given type and a subType, and feeds
 * that list to both the tab strip and the pager so that tab positions and page positions match.
 * Tapping the explanation text fetches a config string over HTTP on an IO coroutine and opens it
 * as a web page.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.shop

import android.app.Activity
import android.content.Context
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.OooO0O0_2
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooOO0
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.ActivityItemShopDelBinding
import app.util2.createActivityPage2StateAdapter
import app.util2.dp2px
import app.util2.setDebouncedClickListener
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.ArgumentDelegates
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import java.util.concurrent.CancellationException

class ItemShopDelActivity : BaseVBActivity<ActivityItemShopDelBinding>(ActivityItemShopDelBinding::inflate) {

    // Read from the intent extra named after the property, -1 when absent
    private val type: Int by ArgumentDelegates.create(this) { activity: Activity?, property: KProperty<*> ->
        val name = property.name
        // Int::class.javaObjectType is java.lang.Integer, which does not implement Parcelable, so
        // this test is false and the serializable branch is the one taken.
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            activity?.intent?.getParcelableExtra<Parcelable>(name) as? Int
        } else {
            activity?.intent?.getSerializableExtra(name) as? Int
        }
        // The value is also -1 when the extra exists but is not an Int; -1 selects the all-items
        // mode in both updateTitle and setupTabs.
        value ?: -1
    }

    /**
     * The title is set before the tabs are built, and both read the same delegated type.
     */
    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar {
            finish()
        }
        updateTitle()
        setupTabs()
        binding.tvExplain.setDebouncedClickListener {
            OooOO0 {
                // Loads the explanation content and opens it as a page
                val deferred = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    // Stops before any request is built if the surrounding scope was already
                    // cancelled.
                    coroutineContext.ensureActive()
                    val request = RequestBuilder()
                    request.setPath("api/v1/config/getAgreement")
                    request.setMethod(Method.GET)
                    // Hands the coroutine's exception handler, if the context has one, to the
                    // request.
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    request.param("configName", "minePropsExplain")
                    // The request is passed to accept only when OooO0O0_2.OooO00o.OooO() returns
                    // non-null; otherwise this step is skipped.
                    OooO0O0_2.OooO00o.OooO()?.accept(request)
                    // Records String? as the expected result type on the OkHttp request, so the
                    // converter chosen below knows what to produce.
                    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
                    // execute() blocks the thread, which is acceptable here only because this
                    // block runs on Dispatchers.IO.
                    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                    // Cancellation and NetException pass through unchanged. Any other converter
                    // failure is wrapped in a ConvertException that keeps the response.
                    try {
                        ConverterProvider.converterOf(response.request)
                            .convert(typeOf<String?>().javaType, response) as String?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                })
                // Suspends until the IO work finishes, and any exception thrown there is rethrown
                // here.
                val content: String? = deferred.await()
                // A null body opens as an empty string rather than being skipped.
                openWebPage(content ?: "", title = "我的道具说明")
            }
        }

    }

    fun updateTitle() {
        // Only -1 through 4 change the title, and only -1 shows the explanation text. Any other
        // type leaves both as they were.
        when (type) {
            -1 -> {
                binding.titleBar.tvTitle.text = "我的道具"
                binding.tvExplain.visibility = View.VISIBLE
            }

            0 -> binding.titleBar.tvTitle.text = "麦位框"
            1 -> binding.titleBar.tvTitle.text = "进场特效"
            2 -> binding.titleBar.tvTitle.text = "聊天气泡"
            3 -> binding.titleBar.tvTitle.text = "勋章"
            4 -> binding.titleBar.tvTitle.text = "麦位声波"
        }
    }

    /**
     * Labels wrap their content, and the 33dp right padding is the only gap between neighbouring
     * tabs.
     */
    fun createTabView(context: Context, label: String): TextView {
        return TextView(context).apply {
            layoutParams = DslTabLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, 0, dp2px(33f), 0)
            gravity = Gravity.CENTER
            text = label
        }
    }

    fun setupTabs() {
        val titles = mutableListOf<Pair<String, Fragment>>()

        // In all-items mode there are five tabs. Their subTypes run 0, 1, 2, 4, 3, so the fourth
        // tab (sound wave) carries subType 4 and a tab's position is not its subType.
        if (type == -1) {
            titles += Pair("麦位框", AllPropFragment().apply {
                arguments =
                    bundleOf("type" to type, "subType" to 0)
            })
            titles += Pair("进场秀", AllPropFragment().apply {
                arguments =
                    bundleOf("type" to type, "subType" to 1)
            })
            titles += Pair("聊天气泡", AllPropFragment().apply {
                arguments =
                    bundleOf("type" to type, "subType" to 2)
            })
            titles += Pair("麦位声波", AllPropFragment().apply {
                arguments =
                    bundleOf("type" to type, "subType" to 4)
            })
            titles += Pair("勋章", AllPropFragment().apply {
                arguments =
                    bundleOf("type" to type, "subType" to 3)
            })
        } else {
            // Type 3 gets a single tab with subType 4. Every other type, including values outside
            // 0 to 4, gets seven tabs with subTypes 0 through 6 in order.
            if (type == 3) {
                titles += Pair("活动奖励", AllPropFragment().apply {
                    arguments = bundleOf("type" to type, "subType" to 4)
                })
            } else {
                titles += Pair("钻石兑换", AllPropFragment().apply {
                    arguments =
                        bundleOf("type" to type, "subType" to 0)
                })
                titles += Pair("财富等级", AllPropFragment().apply {
                    arguments =
                        bundleOf("type" to type, "subType" to 1)
                })
                titles += Pair("房间VIP", AllPropFragment().apply {
                    arguments =
                        bundleOf("type" to type, "subType" to 2)
                })
                titles += Pair("专属定制", AllPropFragment().apply {
                    arguments =
                        bundleOf("type" to type, "subType" to 3)
                })
                titles += Pair("活动奖励", AllPropFragment().apply {
                    arguments =
                        bundleOf("type" to type, "subType" to 4)
                })
                titles += Pair("签到奖励", AllPropFragment().apply {
                    arguments =
                        bundleOf("type" to type, "subType" to 5)
                })
                titles += Pair("邀新奖励", AllPropFragment().apply {
                    arguments =
                        bundleOf("type" to type, "subType" to 6)
                })
            }
        }
        // Clears old tab views so that a repeated call does not append duplicates.
        binding.tabLayout.removeAllViews()
        titles.forEach {
            binding.tabLayout.addView(createTabView(binding.tabLayout.context, it.first))
        }

        // The adapter is built from the same list that made the tabs, which keeps tab i tied to
        // page i.
        binding.page.adapter = createActivityPage2StateAdapter(titles)
        // Keeps every page alive off-screen, for example 7 pages for type 0 or 1 page for type 3.
        binding.page.offscreenPageLimit = titles.size
        // Links the pager and the tab layout so that swiping and tapping stay in step.
        binding.tabLayout.setupViewPager(
            ViewPager2Delegate.install(
                binding.page,
                binding.tabLayout
            )
        )
    }

}
