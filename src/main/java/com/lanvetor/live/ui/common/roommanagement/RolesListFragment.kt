/*
 * Shows the admins of one chat room as a paged list that can be filtered by user number, and lets
 * each admin be set back to the audience role. Each page comes from a POST to the selectAdmin
 * endpoint, built and run on the IO dispatcher and converted into a BaseList of
 * ManagerSelectAdminModel. Its rows go to o000oOoO on the page view. A remove click posts
 * setUserRole and then calls Ooooo0o on the page view, as do a search keyboard action and the
 * clear button. The room id comes from the fragment arguments and is sent with every request.
 */
package com.lanvetor.live.ui.common.roommanagement

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import com.drake.brv.annotaion.DividerOrientation
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooO
import com.drake.net.utils.OooO0o0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.databinding.FragementRolesListBinding
import com.lanvetor.live.databinding.ItemRolesListBinding
import com.lanvetor.live.models.ManagerSelectAdminModel
import com.lanvetor.live.models.UserRole
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.ui.common.PageRoute
import app.util2.setDebouncedClickListener
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.lazyProperty
import app.net.media.ConverterProvider
import app.net.media.RequestBuilder2
import app.net.media.RequestTypeBinder
import recycler.divider
import recycler.linear
import recycler.setup
import java.lang.reflect.Modifier
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive

@OptIn(ExperimentalStdlibApi::class)
class RolesListFragment : BaseVBFragment<FragementRolesListBinding>(
    FragementRolesListBinding::inflate
) {
    companion object {
        /**
         * This key is the same string as the name of the roomId property, so the lazyProperty
         * lookup below reads the value that callers store under it.
         */
        private const val ROOM_ID = "roomId"
    }

    // Read from the fragment arguments under the property's own name, defaulting to ""
    private val roomId: String by lazyProperty { fragment, property ->
        val name = property.name
        // String does not implement Parcelable, so this check is false and the getSerializable
        // branch is the one that runs.
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            fragment?.arguments?.getParcelable<Parcelable>(name) as? String
        } else {
            fragment?.arguments?.getSerializable(name) as? String
        }
        // A missing argument, or one that is not a String, gives an empty roomId, and that value
        // is then sent in every request.
        value ?: ""
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar {
            requireActivity().finish()
        }

        // Passes the room id on under the same key, so the add page can read it the same way this
        // fragment does.
        binding.addRoles.setDebouncedClickListener {
            requireActivity().startCommonActivity(
                PageRoute.RoomRoleAddPage,
                bundleOf(
                    ROOM_ID to roomId
                )
            )
        }

        binding.page.onRefresh {
            OooO0o0 {
                // The call below uses blocking execute(), so it runs on Dispatchers.IO. The new
                // SupervisorJob in the context becomes the parent of this async job in place of
                // the enclosing job.
                val models = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    // Stops before any request is built if the job was already cancelled.
                    coroutineContext.ensureActive()
                    val request = RequestBuilder2()
                    request.setPath("api/v2/room/manager/selectAdmin")
                    request.setMethod(Method.POST)
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    // The filter is the search box text as it stands, untrimmed. The page size of
                    // 20 must match the size passed to hasNextPage below, or that paging check
                    // will be wrong.
                    request.addParams(
                        "roomId" to roomId,
                        "userNo" to binding.searchInput.text.toString(),
                        "pageNum" to index,
                        "pageSize" to 20
                    )
                    // When NetConfig.OooO() returns a value, it gets the request before the type
                    // is bound and before the request is built. When it returns null, this step is
                    // skipped.
                    NetConfig.OooO()?.accept(request)
                    // The type bound here must be the same type used in convert below,
                    // BaseList<ManagerSelectAdminModel>.
                    RequestTypeBinder.bindType(
                        request.okHttpRequest,
                        typeOf<BaseList<ManagerSelectAdminModel>>()
                    )
                    val okRequest = request.buildRequest()
                    val response = request.okHttpClient.newCall(okRequest).execute()
                    // The catch order matters. Cancellation and NetException pass through
                    // unchanged. Any other converter failure is wrapped in a ConvertException that
                    // carries the response.
                    try {
                        ConverterProvider.converterOf(response.request)
                            .convert(typeOf<BaseList<ManagerSelectAdminModel>>().javaType, response)
                                as BaseList<ManagerSelectAdminModel>
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                }).await()

                // Hands the page rows to o000oOoO along with a hasNextPage check for the current
                // index and the page size of 20.
                o000oOoO(models.rows) {
                    models.hasNextPage(index, 20)
                }
            }
        }.OooooOO()

        binding.list.linear().divider {
            OooOO0o(12, true)
            OooOOO(DividerOrientation.VERTICAL)
        }.setup {
            val layoutId = R.layout.item_roles_list
            // The same layout is registered under ManagerSelectAdminModel either way. Only the
            // registry it goes into, OooOo() or Oooo000(), depends on whether the model class is
            // an interface.
            if (Modifier.isInterface(ManagerSelectAdminModel::class.java.modifiers)) {
                OooOo().put(typeOf<ManagerSelectAdminModel>()) { layoutId }
            } else {
                Oooo000().put(typeOf<ManagerSelectAdminModel>()) { layoutId }
            }

            onBind {
                val item = OooO0oO<ManagerSelectAdminModel>()
                val v: ItemRolesListBinding
                // When OooO() is null, the item binding is created by calling
                // ItemRolesListBinding.bind on itemView through reflection and is passed to
                // OooOO0O. Otherwise the value from OooO() is cast and used.
                if (OooO() == null) {
                    val bound = ItemRolesListBinding::class.java
                        .getMethod("bind", View::class.java)
                        .invoke(null, itemView) as ItemRolesListBinding
                    OooOO0O(bound)
                    v = bound
                } else {
                    v = OooO() as ItemRolesListBinding
                }

                v.userNoView.setUserNoInfo(
                    item.userNo.toString(),
                    "",
                    color = Color.parseColor("#999999")
                )
            }
            // Demotes the clicked admin by setting their role to UserRole.AUDIENCE.value in this
            // room.
            onClick(R.id.tvRemove) {
                val item = OooO0oO<ManagerSelectAdminModel>()
                this@RolesListFragment.OooO {
                    DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                        coroutineContext.ensureActive()
                        val request = RequestBuilder2()
                        request.setPath("api/v2/room/setUserRole")
                        request.setMethod(Method.POST)
                        request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                        request.setTag(null)
                        request.addParams(
                            "roomId" to roomId,
                            "targetUserId" to item.userId,
                            "userRole" to UserRole.AUDIENCE.value
                        )
                        NetConfig.OooO()?.accept(request)
                        // The reply is converted as a nullable String and then thrown away. Only
                        // success or failure matters here.
                        RequestTypeBinder.bindType(request.okHttpRequest, typeOf<String?>())
                        val okRequest = request.buildRequest()
                        val response = request.okHttpClient.newCall(okRequest).execute()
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
                    }).await()
                    // Reached only if the role change completed without throwing, because await
                    // rethrows any failure from the request.
                    binding.page.Ooooo0o()
                }
            }
        }

        // Search wiring is set up last, after the page refresh and the list adapter are
        // configured.
        setupSearch()
    }

    /**
     * Left empty on purpose, so nothing in this fragment reacts to this tick.
     */
    override fun onTick2() {
    }

    private fun setupSearch() {
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear button is shown only when the box holds non-blank text. Whitespace alone
            // still hides it.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    binding.clearSearch.visibility = View.GONE
                } else {
                    binding.clearSearch.visibility = View.VISIBLE
                }
            }
        })

        // Only the keyboard's search action is handled and consumed here. Every other action
        // returns false, so the default handling runs.
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 点击软键盘搜索
                // 隐藏软键盘
                val imm =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // hideSoftInputFromWindow is called only while the input method is active.
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(requireActivity().currentFocus!!.windowToken, 0)
                }
                val searchKeyword = v.text.toString().trim { it <= ' ' }
                // The next page request reads the box text itself, not the trimmed searchKeyword.
                binding.page.Ooooo0o()
                true
            } else {
                // 默认操作
                false
            }
        }

        binding.clearSearch.setDebouncedClickListener {
            // Setting empty text fires afterTextChanged, which hides the clear button, before
            // Ooooo0o runs.
            binding.searchInput.setText("")
            binding.page.Ooooo0o()
        }
    }
}
