/*
 * Binds a phone number to a third-party account identified by the `unionId` and `platform`
 * fragment arguments, then logs the user in. A shared `interval` countdown gates the send-code
 * button: `startCountdown` attaches display callbacks in `initView`, and a successful code request
 * starts the countdown. The confirm button posts phone, code and arguments to
 * `api/v1/user/bindOpenId` and converts the response to a `LoginUserModel`. `handleLogin` then
 * saves the token and user, connects `RongManager`, and routes to registration info or
 * `MainActivity` after finishing the activity stack.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.lanvetor.live.ui.common.reg

import app.net.media.RequestTypeBinder

import android.content.Intent
import android.os.Parcelable
import cn.jpush.android.api.JPushInterface
import com.drake.interval.IntervalStatus
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.scopeDialog
import com.drake.serialize.intent.OooO0O0
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.third.rongcloud.RongManager
import com.lanvetor.live.app.utils.Result2
import com.lanvetor.live.app.utils.report.ReportUser
import com.lanvetor.live.databinding.FragmentBindPhoneBinding
import com.lanvetor.live.models.LoginUserModel
import com.lanvetor.live.models.UserModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.main.MainActivity
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import delegate.lazyField
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import me.ktx.helper.utils.config.AppConfig
import app.net.media.RequestBuilder2
import app.net.media.ConverterProvider
import com.drake.net.request.setKType
import app.util2.ToastUtils
import app.util2.ActivityStack.finishAll
import app.util2.AppGlobals.interval
import app.util2.setDebouncedClickListener
import java.util.concurrent.CancellationException
import java.lang.ref.WeakReference
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class BindPhoneFragment :
    BaseVBFragment<FragmentBindPhoneBinding>(FragmentBindPhoneBinding::inflate) {

    // Read from the fragment arguments under the property name, "" when absent
    private val unionId: String by lazyField { property ->
        val key = property.name
        // String does not implement Parcelable, so this check is false and the value is read with
        // `getSerializable`; a missing or non-String argument yields "".
        val value = if (Parcelable::class.java.isAssignableFrom(String::class.java)) {
            this?.arguments?.getParcelable<Parcelable>(key) as? String
        } else {
            this?.arguments?.getSerializable(key) as? String
        }
        value ?: ""
    }

    // Read from the fragment arguments under the property name, 0 when absent
    private val platform: Int by lazyField { property ->
        val key = property.name
        // `Int`'s boxed class is not Parcelable either, so `getSerializable` is used; a missing or
        // non-Int argument gives 0.
        val value = if (Parcelable::class.java.isAssignableFrom(Int::class.javaObjectType)) {
            this?.arguments?.getParcelable<Parcelable>(key) as? Int
        } else {
            this?.arguments?.getSerializable(key) as? Int
        }
        value ?: 0
    }

    override fun onTick2() {

    }

    /**
     * 启动倒计时
     */
    private fun startCountdown() {
        // The callbacks are registered on an app-wide `interval`, so they hold the fragment only
        // weakly, and each one checks `view != null` before touching `binding` once the view is
        // gone.
        val ref = WeakReference(this)
        interval.subscribe { s -> ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text = "${s}秒"
            binding.llCode.isEnabled = false
        } }.finish { ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSendCode.text = "发送验证码"
            binding.llCode.isEnabled = true
        } }
        // If the countdown is already running, for example when the view is rebuilt mid-count, the
        // button is disabled at once instead of waiting for the next tick.
        if (interval.state == IntervalStatus.STATE_ACTIVE) {
            binding.llCode.isEnabled = false
        }
    }

    private fun handleLogin(model: LoginUserModel) {
        // Not cancelable, so the user cannot dismiss the dialog halfway through saving the session
        // and connecting.
        scopeDialog(cancelable = false) {
            // 保存用户信息
            UserConfig.userToken = model.token
            val userInfo = UserModel(id = model.userVo.id, mobile = model.userVo.mobile)
            UserConfig.userModel = userInfo
            // The token and user model are stored first, so they are already set when
            // `getUserInfo` and the Rong connection run.
            GetApi.getUserInfo()
            val ret = RongManager.ensureConnected()
            // Navigation happens only after a successful connection; any other result shows a
            // warning and leaves the user on this page.
            if (ret is Result2.Success) {
                JPushInterface.setAlias(requireContext(), 1, model.userVo.id)
                // When `isRegister` is 1, the new page is started before `finishAll`, so the stack
                // is never left empty.
                if (model.isRegister == 1) {
                    ReportUser.userReport(2)
                    requireActivity().startCommonActivity(PageRoute.RegInfoPage)
                    finishAll()
                } else {
                    // The activity is captured before `finishAll` so that the same reference can
                    // still start `MainActivity` afterwards.
                    val activity = requireActivity()
                    finishAll()
                    val intent = Intent(activity, MainActivity::class.java)
                    OooO0O0(intent)
                    activity.startActivity(intent)
                }
            } else {
                ToastUtils.showWarning("获取信息失败")
            }
        }
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("绑定手机号") {
            requireActivity().finish()
        }

        binding.llCode.setDebouncedClickListener {
            val phone = binding.etPhone.text.toString().trim()
            if (phone.isBlank()) {
                ToastUtils.showWarning("请输入手机号")
                return@setDebouncedClickListener
            }
            // The countdown starts only after `codeRequest` returns without throwing; a failed
            // request leaves the button enabled.
            scopeDialog {
                GetApi.codeRequest(phone, "login")
                ToastUtils.showSuccess("发送成功")
                interval.start()
            }
        }
        binding.btnOk.setDebouncedClickListener {
            val phone = binding.etPhone.text.toString().trim()
            val code = binding.edCode.text.toString().trim()
            if (phone.isBlank()) {
                ToastUtils.showWarning("请输入手机号")
                return@setDebouncedClickListener
            }
            if (code.isBlank()) {
                ToastUtils.showWarning("请输入验证码")
                return@setDebouncedClickListener
            }
            scopeDialog {
                // Passing a fresh `SupervisorJob` makes it the parent of this `async` in place of
                // the dialog scope's job, so a failure is seen here only through `await`.
                val deferred = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    val request = RequestBuilder2()
                    request.setPath("api/v1/user/bindOpenId")
                    request.setMethod(Method.POST)
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    request.param("sourceParams", AppConfig.installParams)
                    request.param("mobile", phone)
                    request.param("captcha", code)
                    request.param("unionId", unionId)
                    request.param("platform", platform)
                    request.param("loginFrom", "0")
                    // The global interceptor runs before the expected type is bound and the
                    // request is built, so its changes are part of the sent call.
                    NetConfig.requestInterceptor?.accept(request)
                    RequestTypeBinder.bindType(request.okHttpRequest, typeOf<LoginUserModel>())
                    val okHttpRequest = request.buildRequest()
                    // `execute` blocks the thread, which is why the block runs on
                    // `Dispatchers.IO`.
                    val response = request.okHttpClient.newCall(okHttpRequest).execute()
                    // Cancellation and network errors are rethrown unchanged; any other converter
                    // failure is wrapped in a `ConvertException` that carries the response.
                    try {
                        ConverterProvider.converterOf(response.request)
                            .convert(typeOf<LoginUserModel>().javaType, response) as LoginUserModel
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                })
                val model = deferred.await()
                handleLogin(model)
            }
        }
        // Runs on every `initView`, so the callbacks are attached to the shared `interval` again
        // each time the view is created.
        startCountdown()
    }
}
