/*
 * Shows a screen that binds a bank card to the user's account for withdrawals. It fills in the
 * user's phone number and masked name, sends an SMS code, and opens two agreement pages whose URLs
 * come from the server. It submits the card, phone and code, then closes the activity with
 * RESULT_OK. The shared AppGlobals.interval timer links the send-code button and startCountdown:
 * the button starts the timer, and startCountdown draws each tick on the button. initView calls
 * startCountdown before it sets the click listeners, so a countdown that is already running is
 * shown as soon as the screen opens.
 */
package com.lanvetor.live.ui.common.bank

import android.app.Activity
import com.drake.interval.IntervalStatus
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.utils.OooO
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.moveCursorToEnd
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.app.net.constants.GetApi
import app.net.media.RequestBuilder
import app.net.media.RequestBuilder2
import com.drake.net.request.converter
import com.drake.net.request.setKType
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.lanvetor.live.databinding.FragementWithdrawNewBinding
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WithdrawNewFragment : BaseVBFragment<FragementWithdrawNewBinding>(FragementWithdrawNewBinding::inflate) {

    /**
     * Subscribes this fragment to the global countdown timer. Ticks and the finish event relabel
     * tvSend and turn its clickability off or back on.
     */
    private fun startCountdown() {
        // The timer is global, so its callbacks only hold the fragment through a WeakReference.
        // The view != null check skips UI updates once the fragment's view is gone, because
        // binding would no longer be usable then.
        val ref = WeakReference(this)
        AppGlobals.interval.subscribe { i -> ref.get()?.takeIf { f -> f.view != null }?.run {
            // 更新 UI
            binding.tvSend.text = i.toString() + "秒"
            binding.tvSend.isClickable = false
        } }.finish { ref.get()?.takeIf { f -> f.view != null }?.run {
            binding.tvSend.text = "发送验证码"
            binding.tvSend.isClickable = true
        } }
        // If a countdown from an earlier send is still running, the button is locked at once
        // instead of waiting for the next tick.
        if (AppGlobals.interval.state == IntervalStatus.STATE_ACTIVE)    binding.tvSend.isClickable = false
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun initView() {

        setSystemBarPadding(binding.main)
        startCountdown()
        binding.imgBack.setDebouncedClickListener { requireActivity().finish() }
        binding.tvRegistrationProtocol.setDebouncedClickListener {
            OooO {
                // Fetches the agreement URL on the IO dispatcher. ensureActive stops early if the
                // scope was cancelled. The config param and the global interceptor are applied
                // before the call runs synchronously. The KType tells the converter to produce a
                // String?. Cancellation and NetException pass through unchanged. Any other
                // converter error is wrapped in a ConvertException that carries the response.
                val deferred: Deferred<String?> = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    val request = RequestBuilder()
                    request.setPath("api/v1/config/getAgreement")
                    request.setMethod(Method.GET)
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    setAgreementParams().invoke(request)
                    NetConfig.requestInterceptor?.accept(request)
                    request.okHttpRequest.setKType(typeOf<String?>())
                    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                    try {
                        response.request.converter().convert(typeOf<String?>().javaType, response) as String?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                })
                // A null result becomes an empty URL passed to openWebPageInFragment.
                var data = deferred.await()
                openWebPageInFragment(url = data ?: "", title = "灵活就业合作伙伴协议")
            }
        }

        binding.ivAbout.setDebouncedClickListener {
            OooO {
                // Same request pipeline as the registration protocol link; only the configName
                // from setDepositParams differs.
                val deferred: Deferred<String?> = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    val request = RequestBuilder()
                    request.setPath("api/v1/config/getAgreement")
                    request.setMethod(Method.GET)
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    setDepositParams().invoke(request)
                    NetConfig.requestInterceptor?.accept(request)
                    request.okHttpRequest.setKType(typeOf<String?>())
                    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                    try {
                        response.request.converter().convert(typeOf<String?>().javaType, response) as String?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                })
                var data = deferred.await()
                openWebPageInFragment(url = data ?: "", title = "充值提现")
            }
        }



        binding.ivClear.setDebouncedClickListener { binding.tvTelPhone.setText("") }
        // Prefills the stored mobile number. moveCursorToEnd then puts the cursor after the last
        // digit, ready for editing.
        binding.tvTelPhone.setText(UserConfig.userModel.mobile)
        binding.tvTelPhone.moveCursorToEnd()

        binding.tvSend.setDebouncedClickListener {
            // The blank check runs before the length check, so whitespace-only input gets the
            // "enter a number" warning. A 10-digit number such as "1381234567" passes this check
            // and fails the next one.
            if (binding.tvTelPhone.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入手机号")
                return@setDebouncedClickListener
            }
            if (binding.tvTelPhone.text.toString().length<11){
                ToastUtils.showWarning("请输入正确的手机号")
                return@setDebouncedClickListener
            }
            OooO {
                // Requests a code for the "changeBinding" scene. The success toast and the
                // countdown only run if this call returns without throwing.
                GetApi.codeRequest(binding.tvTelPhone.text.toString(), "changeBinding")
                ToastUtils.showSuccess("发送成功")
                AppGlobals.interval.start()
            }
        }

        binding.tvApply.setDebouncedClickListener {
            // Fields are validated in a fixed order: card, phone, verification code, then the
            // agreement checkbox. The first failure shows its warning and stops the click.
            val bankCard = binding.edCard.text.toString()
            if (bankCard.isEmpty()) {
                ToastUtils.showWarning("请输入卡号")
                return@setDebouncedClickListener
            }
            if (binding.tvTelPhone.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入手机号")
                return@setDebouncedClickListener
            }
            if (binding.tvTelPhone.text.toString().length<11){
                ToastUtils.showWarning("请输入正确的手机号")
                return@setDebouncedClickListener
            }

            val code = binding.edVerCode.text.toString()
            if (code.isEmpty()) {
                ToastUtils.showWarning("请输入验证码")
                return@setDebouncedClickListener
            }
            if (!binding.cbAgreement.isChecked) {
                ToastUtils.showWarning("请阅读并同意《灵活就业合作伙伴协议》")
                return@setDebouncedClickListener
            }
            OooO {
                // POSTs the bind request through RequestBuilder2, with the JSON body built by
                // setBindParams. Error handling is the same as for the agreement requests.
                val deferred: Deferred<String?> = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
                    coroutineContext.ensureActive()
                    val request = RequestBuilder2()
                    request.setPath("api/v2/userinfo/bind")
                    request.setMethod(Method.POST)
                    request.setExceptionHandler(coroutineContext[CoroutineExceptionHandler])
                    request.setTag(null)
                    setBindParams(bankCard, code).invoke(request)
                    NetConfig.requestInterceptor?.accept(request)
                    request.okHttpRequest.setKType(typeOf<String?>())
                    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
                    try {
                        response.request.converter().convert(typeOf<String?>().javaType, response) as String?
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: NetException) {
                        throw e
                    } catch (e: Throwable) {
                        throw ConvertException(response, "An unexpected error occurred in the converter", e)
                    }
                })
                // The response string is ignored. Only success matters here, since a thrown error
                // skips the toast, the result and finish.
                deferred.await()
                ToastUtils.showSuccess("绑定成功")
                // RESULT_OK lets the calling activity know that the card was bound.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()

            }

        }

        // The stored user name is shown masked by maskName.
        binding.tvName.text = maskName(UserConfig.userModel.userName)




    }

    override fun onTick2() {
    }

    /**
     * Masks a name by keeping its first character and replacing every later one with '*'. For
     * example, "张三丰" becomes "张**" and a single-character name is returned unchanged. Null or
     * empty input gives "".
     */
    fun maskName(name: String?): String {
        // 1. 判空处理：如果名字为空，直接返回空字符串
        if (name.isNullOrEmpty()) return ""

        // 2. 将字符串转为字符数组（CharArray）进行修改
        val chars = name.toCharArray()

        for (i in chars.indices) {
            // 如果是第一个字符（i == 0），跳过；否则，替换为 *
            if (i != 0) {
                chars[i] = '*'
            }
        }

        // 3. 转回字符串
        return String(chars)
    }
    /**
     * Builds the JSON body for the bind call with type fixed at 3. The phone is read from
     * tvTelPhone when the lambda runs, not when the click passed validation.
     */
    private fun setBindParams(bankCardNo: String, captcha: String): RequestBuilder2.() -> Unit = {
        json(
            "bankCardNo" to bankCardNo,
            "captcha" to captcha,
            "type" to 3,
            "mobile" to binding.tvTelPhone.text.toString()
        )
    }
    /**
     * Selects the agreement through the configName query value "monkeyAgreement".
     */
    private fun setAgreementParams():RequestBuilder.() -> Unit = {
       param("configName","monkeyAgreement")
    }
    /**
     * Selects the deposit and withdrawal description through the configName value
     * "depositWithdraw".
     */
    private fun setDepositParams():RequestBuilder.() -> Unit = {
        param("configName","depositWithdraw")
    }

}
