/*
 * Collects a real-name identity submission: a name, an ID number, and front and back ID-card
 * photos picked from the gallery. It uploads both photos, then sends what the uploads return,
 * together with the name and number, in one GET request. All behaviour is wired in initView. The
 * two path fields are filled by the picker callbacks and read by the submit handler. A name or ID
 * number already stored in UserConfig is shown and locked against editing.
 */
package com.lanvetor.live.ui.common.page

import android.graphics.Color
import android.text.InputType
import android.view.View
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.net.constants.UploadApi
import com.lanvetor.live.databinding.FragmentAuthUserBinding
import app.clip.DialogHelper
import coil.Coil
import coil.request.ImageRequest
import linkspan.LinkSpan
import movement.LinkTouchMovementMethod
import app.picker.PicturePicker
import spantext.buildLinkText
import app.util2.setDebouncedClickListener
import app.util2.showWarning

/**
 * 实名认证
 */
class AuthUserFragment : BaseVBFragment<FragmentAuthUserBinding>(FragmentAuthUserBinding::inflate) {
    /**
     * Stays empty until a picture is chosen. It is also empty if the first picked item has no
     * availablePath, and the submit check treats that as "not uploaded".
     */
    private var frontImagePath = ""   // 正面
    private var reverseImagePath = ""  // 反面

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.apply {
            setupToolbar("实名认证") { requireActivity().finish() }
        }
        // The field is locked only when a non-blank value is stored; otherwise the user types the
        // value.
        if (UserConfig.userModel.userName.isNotBlank()){
            binding.edName.setText(UserConfig.userModel.userName)
            binding.edName.isFocusable = false
            binding.edName.isClickable = false
            // TYPE_NULL together with disabling focus keeps the keyboard away, so the stored value
            // reaches submission unchanged.
            binding.edName.inputType = InputType.TYPE_NULL
        }
        if (UserConfig.userModel.idCard.isNotBlank()){
            binding.edId.setText(UserConfig.userModel.idCard)
            binding.edId.isFocusable = false
            binding.edId.isClickable = false
            binding.edId.inputType = InputType.TYPE_NULL
        }

        // Without this movement method the LinkSpan in the built text would not receive taps, and
        // the agreement would never open.
        binding.tvLoginAgree.movementMethod = LinkTouchMovementMethod.getInstance()
        binding.tvLoginAgree.text = "勾选并提交资料即代表你已阅读并同意".buildLinkText(
            "《趣友实名认证服务协议》",
            LinkSpan(Color.parseColor("#B2B4F7")) {
                showAgreement()
            }
        )

        binding.cardFront.setDebouncedClickListener {
            // 选择正面图片
            PicturePicker.requestGalleryPermission(requireActivity()) { media ->
                frontImagePath = media.first()?.availablePath ?: ""
                // Hides the placeholder and loads the chosen file into the card view through Coil.
                // Picking again replaces both the path and the shown image.
                binding.ivCardFrontDefault.visibility = View.GONE
                val imageView = binding.ivCardFront
                Coil.imageLoader(imageView.context)
                    .enqueue(ImageRequest.Builder(imageView.context).data(frontImagePath).target(imageView).build())
            }
        }
        binding.cardReverse.setDebouncedClickListener {
            // 选择背面图片
            PicturePicker.requestGalleryPermission(requireActivity()) { media ->
                reverseImagePath = media.first()?.availablePath ?: ""
                binding.ivCardReverseDefault.visibility = View.GONE
                val imageView = binding.ivCardReverse
                Coil.imageLoader(imageView.context)
                    .enqueue(ImageRequest.Builder(imageView.context).data(reverseImagePath).target(imageView).build())
            }
        }
        // Checks run in a fixed order: front photo, back photo, name, ID number, agreement
        // checkbox. The first failure shows its warning and returns before any network work.
        binding.goAuth.setDebouncedClickListener {
            // 提交
            // 校验
            if (frontImagePath.isBlank()) {
                showWarning("请上传身份证正面"); return@setDebouncedClickListener
            } else if (reverseImagePath.isBlank()) {
                showWarning("请上传身份证反面"); return@setDebouncedClickListener
            }

            // Trimming every char up to a space also strips control characters, so input made only
            // of whitespace becomes blank and is rejected.
            val name = binding.edName.text.toString().trim { it <= ' ' }
            val id = binding.edId.text.toString().trim { it <= ' ' }
            if (name.isBlank()) {
                showWarning("请输入姓名"); return@setDebouncedClickListener
            } else if (id.isBlank()) {
                showWarning("请输入身份证号"); return@setDebouncedClickListener
            } else if (!binding.cbAgreement.isChecked) {
                showWarning("请先阅读并同意协议"); return@setDebouncedClickListener
            }
            // Each step runs one after another inside the dialog scope: both uploads, the request,
            // the refresh, then the dialog. An exception at any step skips every step after it.
            scopeDialog {
                val front = UploadApi.uploadFile(frontImagePath)
                val reverse = UploadApi.uploadFile(reverseImagePath)
                val params = hashMapOf<String, String?>().apply {
                    put("idCard", id)
                    put("idCardBack", reverse)
                    put("idCardFront", front)
                    put("userName", name)
                }
                Get<String?>("api/v1/userAttest/userAttest/userRealNameAuthentication") {
                    addParams(params)
                }.await()
                // Runs only after the authentication request has completed.
                GetApi.getUserInfo()
                DialogHelper.showConfirm(requireActivity(),
                    "已提交", "实名认证已提交，等待平台审核",
                    "关闭", "", false) {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * Left empty on purpose; all setup happens in initView.
     */
    override fun initData() {
    }

    // 显示协议
    private fun showAgreement() {
        // Fetches the agreement page address by its config name. A null result becomes an empty
        // string before it is handed to openWebPageInFragment.
        scopeDialog {
            val agreement = Get<String?>("api/v1/config/getAgreement") {
                param("configName", "realService")
            }.await()
            this@AuthUserFragment.openWebPageInFragment(agreement ?: "", title = "趣友实名认证服务协议")
        }
    }

}
