/*
 * Builds the home screen: a three-page category pager tied to a tab layout, search and rank
 * buttons that open their own activities, and a floating popup filled from a gift-star request.
 * initView drives it all: it pads the title bar by the status-bar insets, wires the pager and
 * tabs, then calls loadGiftStar. loadGiftStar runs the request inside the OooOOO0 block. Only when
 * the returned userId is not blank does it show the popup, load its two images with Coil and send
 * a click to the user info screen with that userId. The popup is created on first access and
 * attached to this fragment.
 */
package com.lanvetor.live.ui.main.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooOOO0
import com.drake.serialize.intent.OooO00o_2
import com.petterp.floatingx.assist.FxGravity
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentHomeBinding
import com.lanvetor.live.models.RankGiftStarModel
import com.lanvetor.live.ui.main.home.activity.ActivityFragment
import com.lanvetor.live.ui.main.home.discount.DiscountFragment
import com.lanvetor.live.ui.main.home.recommend.RecommendFragment
import com.lanvetor.live.ui.rank.RankActivity
import com.lanvetor.live.ui.search.SearchActivity
import com.lanvetor.live.ui.user.UserInfoActivity
import me.ktx.helper.widget.alpha.UIImageView
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import popup.PopupHelper
import app.util2.setDebouncedClickListener
import app.util2.createFragmentPagerAdapter
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import java.util.concurrent.CancellationException

class HomeFragment() : BaseVBFragment<FragmentHomeBinding>(
    FragmentHomeBinding::inflate
) {

    private val viewModel by viewModels<HomeVm>()
    /**
     * Built without synchronisation because of LazyThreadSafetyMode.NONE, so it must only be
     * touched from one thread; its first access is the show call in loadGiftStar.
     */
    private val floatingFx by lazy(LazyThreadSafetyMode.NONE) {
        PopupHelper.PopupBuilder().apply {
            setLayout(R.layout.item_banner_star_user_big)
            setGravity(FxGravity.RIGHT_OR_BOTTOM)
            setOffset(0f, -400f)
            setEdgeOffset(200f)
        }.build().attachTo(this)
    }

    /**
     * Copies all four status-bar inset sides into the view's padding, replacing any padding it
     * had, and returns the insets unconsumed so child views still receive them.
     */
    private fun applyStatusBarInsets(base: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        base.setPadding(
            statusInsets.left,
            statusInsets.top,
            statusInsets.right,
            statusInsets.bottom
        )
        return insets
    }

    override fun initData() {}

    override fun initView() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.title) { view, insets ->
            applyStatusBarInsets(view, insets)
        }

        val categories = mutableListOf<Pair<String, Fragment>>(
            "推荐" to RecommendFragment(),
            "活动" to ActivityFragment(),
            "折扣" to DiscountFragment()
        )

        // The limit equals the page count, three here, so every category page is kept alive rather
        // than rebuilt when the user switches tabs.
        binding.page.offscreenPageLimit = categories.size
        binding.page.adapter = createFragmentPagerAdapter(categories)

        binding.tabLayout.setupViewPager(
            ViewPager1Delegate.install(binding.page, binding.tabLayout)
        )

        // If the fragment is detached, context is null and a bare Intent with no target is started
        // instead.
        binding.btnSearch.setDebouncedClickListener {
            val context = this@HomeFragment.context
            val intent = if (context != null) Intent(context, SearchActivity::class.java) else Intent()
            startActivity(intent)
        }
        binding.brnRank.setDebouncedClickListener {
            val context = this@HomeFragment.context
            val intent = if (context != null) Intent(context, RankActivity::class.java) else Intent()
            startActivity(intent)
        }

        loadGiftStar()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun loadGiftStar() = OooOOO0 {
        // POST the gift-star endpoint on the IO dispatcher and convert the body to the model
        val model: RankGiftStarModel = DeferredWrapper(
            async(Dispatchers.IO + SupervisorJob()) {
                // Throws if the scope was already cancelled, so no request is sent.
                coroutineContext.ensureActive()
                val request = RequestBuilder2()
                request.setPath("api/v2/rank/giftStar")
                request.setMethod(Method.POST)
                request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                request.setTag(null)
                // A globally configured interceptor, if set, may change the request before it is
                // built.
                NetConfig.requestInterceptor?.accept(request)
                RequestTypeBinder.bindType(request.okHttpRequest, typeOf<RankGiftStarModel>())
                // execute() blocks until the response arrives, which is why this runs on the IO
                // dispatcher.
                val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                // Cancellation and network exceptions pass through unchanged; any other converter
                // failure is wrapped in a ConvertException that carries the response.
                try {
                    ConverterProvider.converterOf(response.request)
                        .convert(typeOf<RankGiftStarModel>().javaType, response) as RankGiftStarModel
                } catch (e: CancellationException) {
                    throw e
                } catch (e: NetException) {
                    throw e
                } catch (e: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", e)
                }
            }
        ).await()

        // An empty or whitespace-only userId means there is nothing to show, so the popup is never
        // built or shown.
        if (model.userId.isBlank()) {
            return@OooOOO0
        }

        floatingFx.show()

        // Safe calls skip the image load when the popup has no view or lacks the image view.
        floatingFx.getView()?.findViewById<UIImageView>(R.id.user)?.let {
            val avatar = model.avatar
            Coil.imageLoader(it.context)
                .enqueue(ImageRequest.Builder(it.context).data(avatar).target(it).build())
        }

        floatingFx.getView()?.findViewById<UIImageView>(R.id.img)?.let {
            Coil.imageLoader(it.context)
                .enqueue(
                    ImageRequest.Builder(it.context)
                        .data("https://cdn.example/mobile/img_user_gift_star_prop.png")
                        .target(it)
                        .build()
                )
        }

        // The listener captures model.userId; the pair "userId" to that value goes to OooO0Oo with
        // the intent before it is started.
        floatingFx.setClickListener {
            val context = this@HomeFragment.context
            val intent = if (context != null) {
                Intent(context, UserInfoActivity::class.java).also { target ->
                    OooO00o_2.OooO0Oo(target, "userId" to model.userId)
                }
            } else {
                Intent()
            }
            startActivity(intent)
        }
    }
}
