/*
 * Shows a user's gift wall: it loads the profile for the avatar and nickname, then loads the gift
 * and medal counts, shows the gift count and builds a two-tab pager. The steps run one after
 * another inside the OooOo0 block, so the pager is only built after both requests succeed. If
 * either request throws, the lines after it do not run. userId and page both come from the
 * fragment arguments.
 */
package com.lanvetor.live.ui.common.page

import androidx.core.os.bundleOf
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooOo0
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.databinding.FragmentGiftWallBinding
import com.lanvetor.live.models.GiftAndMedalNumModel
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.bundle
import coil.Coil
import coil.request.ImageRequest
import app.net.media.RequestBuilder
import com.drake.net.request.converter
import com.drake.net.request.setKType
import app.util2.createFragmentPage2StateAdapter
import app.util2.setDebouncedClickListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import java.util.concurrent.CancellationException

class GiftWallFragment: BaseVBFragment<FragmentGiftWallBinding>(FragmentGiftWallBinding::inflate) {

    /**
     * Sent to both requests and passed to both sub-pages as their "userId" argument.
     */
    private val userId: String by bundle(null, "")
    /**
     * Index of the tab to open, applied without animation once the adapter is set; 0 is the gift
     * tab and 1 the medal tab.
     */
    private val page: Int by bundle(null, 0)
    /**
     * Replaced by the awaited response; only giftNum is read from it.
     */
    private var giftAndMedalNumModel: GiftAndMedalNumModel = GiftAndMedalNumModel()

    override fun onTick2() {

    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.btnBack.setDebouncedClickListener {
            requireActivity().finish()
        }
        OooOo0 {
            // The avatar load is queued with Coil rather than awaited, so the nickname and count
            // requests go ahead without waiting for the image.
            val userData = GetApi.getPersonalInfo(userId)
            val img = binding.img
            val avatar = userData.avatar
            Coil.imageLoader(img.context)
                .enqueue(ImageRequest.Builder(img.context).data(avatar).target(img).build())
            binding.nameText.text = userData.nickname
            // Load the gift and medal counts on the IO dispatcher
            giftAndMedalNumModel =
                DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    // Throws at once if the coroutine is already cancelled, before any request is
                    // sent.
                    coroutineContext.ensureActive()
                    val request = RequestBuilder()
                    request.setPath("api/v1/palyer/playerGiftAndMedalNum")
                    request.setMethod(Method.GET)
                    // Hands on the coroutine's exception handler, if its context has one.
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    request.param("targetUserId", userId)
                    // A globally configured interceptor may change the request before it is built;
                    // the KType below tells the converter what to produce.
                    NetConfig.requestInterceptor?.accept(request)
                    request.okHttpRequest.setKType(typeOf<GiftAndMedalNumModel>())
                    val builtRequest = request.buildRequest()
                    // A blocking call, run on the IO thread.
                    val response = request.okHttpClient.newCall(builtRequest).execute()
                    // Cancellation and NetException are rethrown unchanged; any other converter
                    // error is wrapped in a ConvertException that keeps the response.
                    try {
                        response.request.converter()
                            .convert(typeOf<GiftAndMedalNumModel>().javaType, response) as GiftAndMedalNumModel
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                }).await()
            binding.numText.text = "礼物数 ${giftAndMedalNumModel.giftNum}"
            binding.page.adapter = createFragmentPage2StateAdapter(
                mutableListOf(
                    "礼物" to GiftWallSubFragment().apply {
                        arguments = bundleOf("userId" to userId, "type" to 0)
                    },
                    "勋章" to GiftWallSubFragment().apply {
                        arguments = bundleOf("userId" to userId, "type" to 1)
                    }
                )
            )
            // With a limit of 2, both pages stay created when the user switches tabs.
            binding.page.offscreenPageLimit = 2
            // Links the tab layout to the pager, so tapping a tab and swiping stay in step.
            binding.tabLayout.setupViewPager(ViewPager2Delegate.install(binding.page, binding.tabLayout))
            binding.page.setCurrentItem(page, false)
        }

    }

}
