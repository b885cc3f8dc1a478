/*
 * Shows a paged three-column grid of PlayerGiftWallListModel items for one target user. The user
 * id and wall type come from the fragment arguments. Each refresh or page load sends a GET request
 * with those values and the current page index. The request runs on the IO dispatcher, and its
 * response is converted to a BaseList. The rows and a next-page flag then go to o000oOoO. The grid
 * binds every item to the item_gift_wall layout.
 */
package com.lanvetor.live.ui.common.page

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooO0o0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.databinding.FragmentPageListBinding
import com.lanvetor.live.models.PlayerGiftWallListModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.argumentDelegate
import recycler.divider
import recycler.gridLayout
import recycler.setup
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder
import app.net.media.RequestTypeBinder
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException
import kotlin.reflect.KProperty
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

class GiftWallSubFragment : BaseVBFragment<FragmentPageListBinding>(FragmentPageListBinding::inflate) {

    /**
     * The value is read under the key "userId", the property name. String is not Parcelable, so
     * the getSerializable branch runs. A missing or non-String value gives "".
     */
    private val userId: String by argumentDelegate { fragment: Fragment?, property: KProperty<*> ->
        val key = property.name
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            fragment?.arguments?.getSerializable(key) as? String
        }
        value ?: ""
    }

    /**
     * The boxed Integer is not Parcelable either, so getSerializable is used under the key "type".
     * A missing or non-Int value gives 0.
     */
    private val type: Int by argumentDelegate { fragment: Fragment?, property: KProperty<*> ->
        val key = property.name
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            fragment?.arguments?.getParcelable<Parcelable>(key) as? Int
        } else {
            fragment?.arguments?.getSerializable(key) as? Int
        }
        value ?: 0
    }

    /**
     * The override is left empty, so this fragment adds nothing on this callback.
     */
    override fun onTick2() {
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {
        binding.refreshLayout.onRefresh {
            OooO0o0 {
                // type 0 loads the gift wall, 1 the medal wall
                run {
                    // The blocking HTTP call below runs on the IO dispatcher. await suspends until
                    // the parsed list or an exception comes back.
                    val result = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                        // If the coroutine is already cancelled, this throws before any request is
                        // built.
                        coroutineContext.ensureActive()
                        val request = RequestBuilder()
                        request.setPath("api/v1/palyer/playerGiftWallList")
                        request.setMethod(Method.GET)
                        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                        request.setTag(null)
                        request.param("targetUserId", userId)
                        request.param("type", type)
                        // pageNum follows the refresh layout's index. The pageSize of 20 must
                        // match the 20 passed to hasNextPage below, or paging will miscount.
                        request.param("pageNum", index)
                        request.param("pageSize", 20)
                        // The ?. means this hook runs only when OooO() returns non-null.
                        NetConfig.OooO()?.accept(request)
                        RequestTypeBinder.bindType(
                            request.okHttpRequest,
                            typeOf<BaseList<PlayerGiftWallListModel>>()
                        )
                        val okRequest = request.buildRequest()
                        // execute() is synchronous, so it blocks this IO thread until the response
                        // arrives.
                        val response = request.okHttpClient.newCall(okRequest).execute()
                        // Cancellation and NetException pass through unchanged. Any other failure
                        // in conversion is wrapped in a ConvertException that keeps the response.
                        try {
                            ConverterProvider.converterOf(response.request)
                                .convert(typeOf<BaseList<PlayerGiftWallListModel>>().javaType, response)
                                    as BaseList<PlayerGiftWallListModel>
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: NetException) {
                            throw e
                        } catch (e: Throwable) {
                            throw ConvertException(response, "An unexpected error occurred in the converter", e)
                        }
                    }).await()
                    // The same page index and the size 20 used in the request decide whether more
                    // pages can load.
                    o000oOoO(result.rows) { result.hasNextPage(this@onRefresh.index, 20) }
                }
            }
        }.OooooOO()
        // Items are laid out in three columns, with a divider set up for grid orientation.
        binding.list.gridLayout(3).divider {
            OooOO0o(19, true)
            OooOOO(DividerOrientation.GRID)
        }.setup {
            val layoutInt = R.layout.item_gift_wall
            // Both branches map the model type to item_gift_wall. An interface type is registered
            // through OooOo(), and any other type through Oooo000().
            if (Modifier.isInterface(PlayerGiftWallListModel::class.java.modifiers)) {
                OooOo()[typeOf<PlayerGiftWallListModel>()] = { layoutInt }
            } else {
                Oooo000()[typeOf<PlayerGiftWallListModel>()] = { layoutInt }
            }
        }
    }
}
