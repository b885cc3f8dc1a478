/*
 * Runs the sign-in screen, which switches one activity between login, registration and
 * password-reset panels according to state. initData reads state, shows the matching panel and
 * sets that panel's click handlers. Each panel checks its fields locally, then makes its network
 * calls inside scopeDialog. Code and password login, registration and the third-party verifier all
 * hand their result to dispatchLoginResult. The three code buttons share one AppGlobals.interval
 * countdown, so a code requested on one panel keeps the other panels' code buttons blocked until
 * it finishes. A looping background video follows the activity's pause, resume and destroy
 * callbacks.
 */
package com.lanvetor.live.ui.login

import android.graphics.Color
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import clickspan.ClickSpan
import com.drake.interval.IntervalStatus
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.kongqw.qqhelper.QQHelper
import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatAuthLoginListener
import com.kongqw.wechathelper.net.response.AccessTokenInfo
import com.kongqw.wechathelper.net.response.WeChatUserInfo
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.tencent.tauth.UiError
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.widget.dialog.LoginCheckDialog
import com.lanvetor.live.app.widget.dialog.UnLoginDialog
import com.lanvetor.live.databinding.ActivityLoginBinding
import com.lanvetor.live.models.LoginUserModel
import com.lanvetor.live.ui.common.PageRoute
import net.gardanex.toErrorInfo
import me.ktx.helper.utils.config.AppConfig
import movement.ClickableMovementMethod
import app.auth.delegate.OneKeyLoginHelper
import org.json.JSONObject
import popup.Popup
import spantext.appendSpan
import spantext.appendText
import app.util2.AppGlobals
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener

/**
 * The view binding is inflated by passing ActivityLoginBinding::inflate to the base activity, and
 * every panel below reads its views through it.
 */
class LoginActivity : BaseVBActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate) {

    // 页面状态
    sealed class LoginPageState {
        /**
         * Login is the panel that back returns to; Reg and Forget are reached only from buttons on
         * the login panel.
         */
        data object Login : LoginPageState()
        data object Reg : LoginPageState()
        data object Forget : LoginPageState()
    }

    /**
     * Starts at Login, and every change is followed by initData, so the visible panel always
     * matches this value.
     */
    private var state: LoginPageState = LoginPageState.Login


    //返回键回调，根据状态处理
    private val backCallback = object : OnBackPressedCallback(true) {
        // The callback is enabled from construction, so every back press comes here. From Reg or
        // Forget it returns to the login panel without leaving the activity, and only from Login
        // does it finish.
        override fun handleOnBackPressed() {
            if (state !is LoginPageState.Login) {
                state = LoginPageState.Login
                initData()
            } else {
                finish()
            }
        }
    }

    override fun initView() {
        setupVideoBackground()

        // Registered once here, while initData runs again on every panel switch.
        onBackPressedDispatcher.addCallback(backCallback)
    }

    override fun initData() {
        // Each branch makes one panel visible, hides the other two, then sets that panel's
        // listeners and countdown display.
        when (state) {
            is LoginPageState.Login -> showLoginPage()
            is LoginPageState.Reg -> showRegPage()
            is LoginPageState.Forget -> showForgetPage()
            else -> showLoginPage()
        }
    }

    //显示忘记密码页面
    private fun showForgetPage() {
        binding.contentReg.visibility = View.GONE
        binding.contentFor.visibility = View.VISIBLE
        binding.contentLogin.visibility = View.GONE

        //按钮计时动画
        startForgetCountdown()

        //验证码发送点击监听，先验证，后网络请求，注意放协程！！！
        binding.btnForGetCode.setDebouncedClickListener { sendForgetCode() }

        //输入框密码明文显示
        binding.ivShowForPassword.setDebouncedClickListener { toggleForgetPasswordVisible() }
        binding.ivShowForPasswordRe.setDebouncedClickListener { toggleForgetRePasswordVisible() }

        binding.btnFor.setDebouncedClickListener { requestForgetPassword() }
    }

    // ================= 辅助方法区 =================

    private fun startForgetCountdown() {
        // Each tick writes the remaining seconds, so 42 becomes "42秒", and blocks clicks; finish
        // puts back the default label and makes the button clickable again.
        AppGlobals.interval.subscribe { l ->
            binding.btnForGetCode.text = "${l}秒"
            binding.btnForGetCode.isClickable = false
        }.finish {
            binding.btnForGetCode.text = "获取验证码"
            binding.btnForGetCode.isClickable = true
        }
        // If the shared countdown is already running, for example started from the login panel,
        // this blocks the button right away instead of waiting for the tick callback.
        if (AppGlobals.interval.state == IntervalStatus.STATE_ACTIVE) {
            binding.btnForGetCode.isClickable = false
        }
    }

    private fun toggleForgetPasswordVisible() {
        // isSelected doubles as the visibility flag: selected shows the password as plain text,
        // unselected masks it again.
        binding.ivShowForPassword.isSelected = !binding.ivShowForPassword.isSelected
        if (binding.ivShowForPassword.isSelected) {
            binding.etForPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etForPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun toggleForgetRePasswordVisible() {
        binding.ivShowForPasswordRe.isSelected = !binding.ivShowForPasswordRe.isSelected
        if (binding.ivShowForPasswordRe.isSelected) {
            binding.etForPasswordRe.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etForPasswordRe.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * 发送忘记密码的验证码
     */
    private fun sendForgetCode() {
        // Blank is checked on the trimmed text and length on the raw text, so at least 11
        // characters are needed; "13800" passes the first check and fails the second.
        if (binding.etForPhone.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        }
        if (binding.etForPhone.text.toString().length < 11) {
            ToastUtils.showWarning("请输入正确的手机号")
            return
        }

        // The sender requests the code and starts the shared countdown.
        scopeDialog { com.lanvetor.live.ui.login.sendForgetCode(this@LoginActivity) }
    }

    /**
     * 点击修改密码，先校验输入
     */
    private fun requestForgetPassword() {
        // Checks stop at the first failure, so one click shows at most one warning and never
        // reaches the request.
        if (binding.etForPhone.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        }
        if (binding.etForPhone.text.toString().length < 11) {
            ToastUtils.showWarning("请输入正确的手机号")
            return
        }
        if (binding.etForCode.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入验证码")
            return
        }
        if (binding.etForPassword.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入密码")
            return
        }
        // Compares the untrimmed values, so "abc" and "abc " count as different.
        if (binding.etForPassword.text.toString() != binding.etForPasswordRe.text.toString()) {
            ToastUtils.showWarning("两次密码不一致")
            return
        }
        submitForgetPassword()
    }

    //修改密码
    private fun submitForgetPassword() {
        // scopeDialog shows a loading dialog while the block runs.
        scopeDialog {
            // await suspends until the server answers. If the request fails it throws, so the
            // success toast and the return to the login panel only run after a successful reset.
            Post<String>("api/v1/user/forgetPwd") {
                param("mobile", binding.etForPhone.text.toString())
                param("captcha", binding.etForCode.text.toString())
                param("password", binding.etForPassword.text.toString())
                param("event", "forget")
            }.await()
            ToastUtils.showSuccess("修改密码成功")
            state = LoginPageState.Login
            initData()
        }
    }

    //-----------------------------------------------------------------------

    //显示登录页面
    private fun showLoginPage() {
        binding.contentReg.visibility = View.GONE
        binding.contentFor.visibility = View.GONE
        // The registration and reset panels are hidden, so only the login panel's views are on
        // screen.
        binding.contentLogin.visibility = View.VISIBLE

        //按钮计时动画
        startLoginCountdown()

        //根据登录方式切换输入框
        updateLoginMode()

        //验证码发送点击监听，先验证，后网络请求，注意放协程！！！
        binding.btnGetCode.setDebouncedClickListener { sendLoginCode() }

        //输入框密码明文显示
        binding.ivShowPassword.setDebouncedClickListener { toggleLoginPasswordVisible() }

        //登录方式切换
        binding.btnSwitchLogin.setDebouncedClickListener {
            // The selected state of btnSwitchLogin is the login-mode flag: selected means password
            // login, unselected means code login. updateLoginMode, the login validation and
            // requestLogin all read it.
            binding.btnSwitchLogin.let { it.isSelected = !it.isSelected }
            updateLoginMode()
        }

        //注册
        binding.btnRegister.setDebouncedClickListener {
            // Only state changes here; initData swaps the panel and sets the registration
            // listeners.
            state = LoginPageState.Reg
            initData()
        }

        //忘记密码
        binding.btnForgetPassword.setDebouncedClickListener {
            state = LoginPageState.Forget
            initData()
        }

        //qq登录
        binding.btnQQ.setDebouncedClickListener {
            // Turns the QQ result into a thirdPartyLogin call with platform type 2, using the
            // openid field of the returned JSON, or an empty id when the result is null.
            QQHelper.getInstance().authLogin(this, object : BaseUiListener() {
                override fun doComplete(values: JSONObject?) {
                    thirdPartyLogin(openId = values?.getString("openid") ?: "", 2)
                }

                override fun onWarning(e: UiError?) {
                    ToastUtils.showWarning("QQ登录失败，${e?.errorDetail}")
                }

                override fun onCancel() {
                    ToastUtils.showWarning("QQ登录取消")
                }

                override fun onError(e: UiError?) {
                    ToastUtils.showWarning("QQ登录失败，${e?.errorDetail}")
                }
            })
        }

        //微信登录
        binding.btnWeChat.setDebouncedClickListener {
            // With the agreement box unticked, the dialog's confirm callback ticks it and then
            // starts the WeChat login, so on this path login starts only with the box ticked.
            if (!binding.checkLogin.isChecked) {
                Popup.Builder(this)
                    .dismissOnBackPressed(true)
                    .asCustom(LoginCheckDialog(this) {
                        binding.checkLogin.isChecked = true
                        loginWithWeChat()
                    })
                    .show()
            } else {
                loginWithWeChat()
            }
        }


        // 手机号一键登录
        binding.btnPhone.setDebouncedClickListener {
            OneKeyLoginHelper.requestLoginToken()
        }

        // 用户协议
        binding.tvCheckLogin.movementMethod = ClickableMovementMethod.getInstance()
        // The two ClickSpan parts open the user agreement and privacy policy pages through
        // openWebPage. The ClickableMovementMethod set just above is what lets the spans receive
        // taps.
        binding.tvCheckLogin.text = "请阅读并同意"
            .appendSpan(
                "《用户协议》",
                ClickSpan(
                    Color.parseColor("#B2B4F7"),
                    click = {
                        openWebPage("https://m.app-portal.example/privacyPolicy?code=registrationAgreement", title = "用户协议")
                    }
                )
            )
            .appendText("和")
            .appendSpan(
                "《隐私政策》",
                ClickSpan(
                    Color.parseColor("#B2B4F7"),
                    click = {
                        openWebPage("https://m.app-portal.example/privacyPolicy", title = "隐私政策")
                    }
                )
            )
        //登录
        binding.btnLogin.setDebouncedClickListener {
            // Same phone checks as the other panels: not blank after trimming, and at least 11 raw
            // characters.
            if (binding.etPhone.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入手机号")
                return@setDebouncedClickListener
            }
            if (binding.etPhone.text.toString().length < 11) {
                ToastUtils.showWarning("请输入正确的手机号")
                return@setDebouncedClickListener
            }

            // Only the field for the current mode is required: the password in password mode, the
            // verification code otherwise.
            if (binding.btnSwitchLogin.isSelected) {
                if (binding.etPassword.text.toString().trim().isBlank()) {
                    ToastUtils.showWarning("请输入密码")
                    return@setDebouncedClickListener
                }
            } else {
                if (binding.etCode.text.toString().trim().isBlank()) {
                    ToastUtils.showWarning("请输入验证码")
                    return@setDebouncedClickListener
                }
            }
            // Same agreement gate as the WeChat button: login proceeds either directly or from the
            // dialog after it ticks checkLogin.
            if (!binding.checkLogin.isChecked) {
                Popup.Builder(this)
                    .dismissOnBackPressed(true)
                    .asCustom(LoginCheckDialog(this) {
                        binding.checkLogin.isChecked = true
                        requestLogin()
                    })
                    .show()
            } else {
                requestLogin()
            }
        }

    }

    private fun toggleLoginPasswordVisible() {
        binding.ivShowPassword.isSelected = !binding.ivShowPassword.isSelected
        if (binding.ivShowPassword.isSelected) {
            binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * 请求登录，检测用户是否需要取消注销
     */
    private fun requestLogin() {
        // cancelable = false keeps the loading dialog from being dismissed while the login call
        // runs.
        scopeDialog(cancelable = false) {
            // The API is chosen from the same selected flag that decided which field was checked,
            // so the value sent is the one that was checked.
            val loginUser = if (!binding.btnSwitchLogin.isSelected) {
                GetApi.loginByCode(
                    binding.etPhone.text.toString(),
                    binding.etCode.text.toString()
                )
            } else {
                GetApi.loginByPassword(
                    binding.etPhone.text.toString(),
                    binding.etPassword.text.toString()
                )
            }

            // A value of 1 shows UnLoginDialog with the user's id, and the result is dispatched
            // only from that dialog's callback. Any other value dispatches at once.
            if (loginUser.isCancelWait == 1) {
                Popup.Builder(this@LoginActivity)
                    .dismissOnBackPressed(true)
                    .asCustom(
                        UnLoginDialog(
                            this@LoginActivity,
                            loginUser.userVo.id
                        ) {
                            dispatchLoginResult(loginUser)
                        })
                    .show()
            } else {
                dispatchLoginResult(loginUser)
            }
        }
    }

    //==========================跳转类操作==========================

    /**
     * 处理登录结果
     */
    internal fun dispatchLoginResult(loginUser: LoginUserModel) {
        // Opens its own non-cancelable dialog scope and passes the model and this activity to
        // handleLoginSuccess. It is internal, so code elsewhere in the module can call it. It
        // serves code login, password login, the UnLoginDialog callback and registration.
        scopeDialog(cancelable = false) { handleLoginSuccess(loginUser, this@LoginActivity) }
    }

    /**
     * 切换密码登录和验证码登录的显示
     */
    private fun updateLoginMode() {
        // The button names the mode it would switch to, so in password mode it reads "验证码登录" while
        // the password row is shown.
        if (binding.btnSwitchLogin.isSelected) {
            binding.btnSwitchLogin.text = "验证码登录"
            binding.llPassword.visibility = View.VISIBLE
            binding.llCode.visibility = View.GONE
        } else {
            binding.btnSwitchLogin.text = "密码登录"
            binding.llPassword.visibility = View.GONE
            binding.llCode.visibility = View.VISIBLE
        }
    }

    /**
     * 发送登录的验证码
     */
    private fun sendLoginCode() {
        // Same phone checks as requestForgetPassword, made before any code request.
        if (binding.etPhone.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        }
        if (binding.etPhone.text.toString().length < 11) {
            ToastUtils.showWarning("请输入正确的手机号")
            return
        }

        // The sender requests the code and starts the shared countdown.
        scopeDialog { com.lanvetor.live.ui.login.sendLoginCode(this@LoginActivity) }
    }

    private fun startLoginCountdown() {
        // Same countdown binding as the reset panel, but on the login panel's code button.
        AppGlobals.interval.subscribe { l ->
            binding.btnGetCode.text = "${l}秒"
            binding.btnGetCode.isClickable = false
        }.finish {
            binding.btnGetCode.text = "获取验证码"
            binding.btnGetCode.isClickable = true
        }
        if (AppGlobals.interval.state == IntervalStatus.STATE_ACTIVE) {
            binding.btnGetCode.isClickable = false
        }
    }

    /**
     * 微信登录
     */
    private fun loginWithWeChat() {
        // Only a successful authorization goes on, passing the union id (empty when the user info
        // is null) as openId with platform type 1. Error, cancel, denial and a missing WeChat app
        // each show a toast and stay on this screen; the start callback does nothing.
        WeChatClient.authLogin(object : OnWeChatAuthLoginListener {

            override fun onWeChatAuthLoginStart() = Unit

            override fun onWeChatAuthLoginError(status: Int?, description: String?) {
                ToastUtils.showWarning("微信登录失败，$description")
            }

            override fun onWeChatAuthLoginCancel() {
                ToastUtils.showWarning("微信登录取消")
            }

            override fun onWeChatAuthLoginAuthDenied() {
                ToastUtils.showWarning("微信验证身份被拒绝")
            }

            override fun onWeChatAuthLoginSuccess(
                accessTokenInfo: AccessTokenInfo?,
                weChatUserInfo: WeChatUserInfo?
            ) {
                thirdPartyLogin(weChatUserInfo?.unionid ?: "", 1)
            }

            override fun onNotInstall() {
                ToastUtils.showWarning("请先安装微信")
            }


        })
    }

    /**
     * 注册行为
     */
    private fun submitRegister() {
        // Sends the form fields together with AppConfig.installParams and an empty invite code.
        scopeDialog {
            val registerUser = Post<LoginUserModel>("api/v1/user/register") {
                param("mobile", binding.etRegPhone.text.toString())
                param("captcha", binding.etRegCode.text.toString())
                param("password", binding.etRegPassword.text.toString())
                param("sourceParams", AppConfig.installParams)
                param("event", "register")
                param("inviteCode", "")
            }.await()
            // The returned model is copied with isCancelWait set to 1 and dispatched directly.
            // dispatchLoginResult does not read that field, so no UnLoginDialog appears on this
            // path.
            dispatchLoginResult(registerUser.copy(isCancelWait = 1))
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the player when the activity is destroyed; onPause and onResume below pause and
        // resume it with the activity.
        binding.videoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    /**
     * Called once from initView. It sets the display type through a static call on GSYVideoType
     * instead of on this player, then plays a video bundled under assets, looping, with an empty
     * title.
     */
    private fun setupVideoBackground() {
        //设置画面显示类型
        GSYVideoType.setShowType(4)
        //设置播放url
        binding.videoPlayer.setUp("assets:///mp4/test_mp4.mp4", false, "")
        //设置循环
        binding.videoPlayer.isLooping = true
        //开始播放
        binding.videoPlayer.startPlayLogic()
    }


    //-----------------------------------------------------------------------

    //显示注册页面
    private fun showRegPage() {
        // Shows the registration panel, which has its own code button, password fields and
        // agreement box, checkReg, separate from the login panel's.
        binding.contentReg.visibility = View.VISIBLE
        binding.contentFor.visibility = View.GONE
        binding.contentLogin.visibility = View.GONE

        //按钮计时动画
        startRegCountdown()

        //验证码发送点击监听
        binding.btnRegGetCode.setDebouncedClickListener { sendRegnCode() }

        //输入框密码明文显示
        binding.ivShowRegPassword.setDebouncedClickListener { toggleRegPasswordVisible() }
        binding.ivShowRegPasswordRe.setDebouncedClickListener { toggleRegRePasswordVisible() }


        // 用户协议
        binding.tvCheckReg.movementMethod = ClickableMovementMethod.getInstance()
        // Same agreement text and links as on the login panel, set on the registration panel's own
        // text view.
        binding.tvCheckReg.text = "请阅读并同意"
            .appendSpan(
                "《用户协议》",
                ClickSpan(
                    Color.parseColor("#B2B4F7"),
                    click = {
                        openWebPage("https://m.app-portal.example/privacyPolicy?code=registrationAgreement", title = "用户协议")
                    }
                )
            )
            .appendText("和")
            .appendSpan(
                "《隐私政策》",
                ClickSpan(
                    Color.parseColor("#B2B4F7"),
                    click = {
                        openWebPage("https://m.app-portal.example/privacyPolicy", title = "隐私政策")
                    }
                )
            )
        //注册
        binding.btnReg.setDebouncedClickListener { requestRegister() }
    }

    //================================注册相关函数===============================

    private fun startRegCountdown() {
        // Same countdown binding as the other panels, here on the registration code button. All
        // three subscribe to the one AppGlobals.interval.
        AppGlobals.interval.subscribe { l ->
            binding.btnRegGetCode.text = "${l}秒"
            binding.btnRegGetCode.isClickable = false
        }.finish {
            binding.btnRegGetCode.text = "获取验证码"
            binding.btnRegGetCode.isClickable = true
        }
        if (AppGlobals.interval.state == IntervalStatus.STATE_ACTIVE) {
            binding.btnRegGetCode.isClickable = false
        }
    }

    private fun toggleRegPasswordVisible() {
        binding.ivShowRegPassword.isSelected = !binding.ivShowRegPassword.isSelected
        if (binding.ivShowRegPassword.isSelected) {
            binding.etRegPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etRegPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    private fun toggleRegRePasswordVisible() {
        binding.ivShowRegPasswordRe.isSelected = !binding.ivShowRegPasswordRe.isSelected
        if (binding.ivShowRegPasswordRe.isSelected) {
            binding.etRegPasswordRe.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            binding.etRegPasswordRe.transformationMethod = PasswordTransformationMethod.getInstance()
        }
    }

    /**
     * 点击验证码
     */
    private fun sendRegnCode() {
        // Same phone checks as the other code buttons, made on the registration phone field.
        if (binding.etRegPhone.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        }
        if (binding.etRegPhone.text.toString().length < 11) {
            ToastUtils.showWarning("请输入正确的手机号")
            return
        }

        // The sender requests the code and starts the shared countdown.
        scopeDialog { com.lanvetor.live.ui.login.sendRegisterCode(this@LoginActivity) }
    }

    /**
     * 点击立即注册
     */
    private fun requestRegister() {
        // Same check order as requestForgetPassword, plus an agreement gate at the end;
        // submitRegister runs either directly or from the dialog after it ticks checkReg.
        if (binding.etRegPhone.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入手机号")
            return
        }
        if (binding.etRegPhone.text.toString().length < 11) {
            ToastUtils.showWarning("请输入正确的手机号")
            return
        }
        if (binding.etRegCode.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入验证码")
            return
        }
        if (binding.etRegPassword.text.toString().trim().isBlank()) {
            ToastUtils.showWarning("请输入密码")
            return
        }
        if (binding.etRegPassword.text.toString() != binding.etRegPasswordRe.text.toString()) {
            ToastUtils.showWarning("两次密码不一致")
            return
        }
        if (!binding.checkReg.isChecked) {
            Popup.Builder(this)
                .dismissOnBackPressed(true)
                .asCustom(
                    LoginCheckDialog(this) {
                        binding.checkReg.isChecked = true
                        submitRegister()
                    }
                )
                .show()
        } else {
            submitRegister()
        }
    }

    /**
     * 第三方登录，传入平台类型
     * @param openId 第三方登录返回的openId
     * @param type 平台类型，微信为1
     */
    private fun thirdPartyLogin(
        openId: String,
        type: Int = 0,
        client: String = "0",
        loginFrom: String = "0"
    ) {

        // The verifier asks about a pending account cancellation before dispatching, as requestLogin does.
        scopeDialog(cancelable = false) {
            // verifyLogin receives openId, client and loginFrom, which both callers leave at "0".
            // type is used only for the bind-phone page below.
            verifyLogin(openId, client, loginFrom, this@LoginActivity)
        }.catch {
            // 10070：第三方账号未绑定手机号，跳转绑定页面
            if (it.toErrorInfo().code == "10070") {
                // unionId carries whichever id the platform returned, QQ's openid or WeChat's
                // unionid, and platform tells them apart. finish() then closes this screen, so the
                // user continues on the bind page.
                this@LoginActivity.startCommonActivity(
                    PageRoute.BindPhonePage,
                    bundleOf(
                        "unionId" to openId,
                        "platform" to type
                    )
                )
                finish()
            } else {
                // Every error other than the unbound-phone code goes to handleError.
                handleError(it)
            }
        }
    }


}
