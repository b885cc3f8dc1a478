/*
 * Collects a room name, a password and an open or closed choice from a form, checks the two text
 * fields, and posts them to the room-saving endpoint. All wiring happens in initView. The toolbar
 * and cancel button close the activity, and an eye toggle switches password masking. The radio
 * group writes the shared enable field, which the confirm handler reads when it builds the
 * request. Once the request has been awaited, the activity finishes with RESULT_OK.
 */
package com.lanvetor.live.ui.common.roommanagement

import android.app.Activity
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.RadioGroup
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragementCreatRoomBinding
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener

class CreateRoomFragment :
    BaseVBFragment<FragementCreatRoomBinding>(FragementCreatRoomBinding::inflate) {
    // 1 when the room is open, 0 when it is closed
    private var enable = 1
    override fun onTick2() {

    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("创建房间") {
            requireActivity().finish()
        }

        binding.tvCancel.setDebouncedClickListener {
            requireActivity().finish()
        }
        binding.ivShowPassword.setDebouncedClickListener {
            // The toggle's selected state decides the display: selected shows the password as
            // plain text and unselected masks it, so each tap flips between the two.
            binding.ivShowPassword.isSelected = !binding.ivShowPassword.isSelected
            if (binding.ivShowPassword.isSelected) {
                binding.etPassword.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        binding.radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.radio_opne) {
                    enable = 1
                } else if (checkedId == R.id.radio_close) {
                    enable = 0
                }
            }
        })
        // This runs after the listener is attached, so the group's change callback sees this
        // initial choice.
        binding.radioOpen.isChecked = true
        binding.btnOk.setDebouncedClickListener {
            // Checks stop at the first failure, in this order: blank name, then blank password
            // (spaces alone count as blank), then fewer than 4 characters.
            if (binding.etRoomName.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入房间名称")
                return@setDebouncedClickListener
            }
            if (binding.etPassword.text.toString().trim().isBlank()) {
                ToastUtils.showWarning("请输入房间密码")
                return@setDebouncedClickListener
            }
            // Length is measured on the untrimmed text, so " 12 " counts as 4 characters and
            // passes, while "123" fails.
            if (binding.etPassword.text.toString().length < 4) {
                ToastUtils.showWarning("房间密码必须四位数字")
                return@setDebouncedClickListener
            }

            OooO {
                // The untrimmed text is sent, with isEnable taken from the radio group as 1 or 0.
                Post<String>("api/v2/room/manager/saveGangUpRoom") {
                    addParams(
                        "name" to binding.etRoomName.text.toString(),
                        "password" to binding.etPassword.text.toString(),
                        "isEnable" to enable
                    )
                }.await()
                // This is reached only after await returns.
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            }
        }

    }
}
