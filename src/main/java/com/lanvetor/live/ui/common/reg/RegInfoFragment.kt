/*
 * Collects a gender and a birthday for registration and submits them. The two gender buttons
 * repaint each other and set selectedGender, and the birthday popup's callback fills birthday and
 * tvBirthday. The confirm button refuses a blank birthday, saves both values, reloads user info,
 * and then opens the name page. initView wires all listeners, so none react before it runs.
 */
package com.lanvetor.live.ui.common.reg

import android.graphics.Color
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener
import app.util2.showWarning
import com.drake.net.utils.OooO
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.widget.dialog.SelectBirthdayDialog
import com.lanvetor.live.databinding.FragmentRegInfoBinding
import com.lanvetor.live.ui.common.PageRoute
import popup.PopupBuilder

class RegInfoFragment: BaseVBFragment<FragmentRegInfoBinding>(FragmentRegInfoBinding::inflate) {

    private var selectedGender: Int = 0 // 0 表示男，1 表示女
    /**
     * An empty string means no date is picked yet, and submit stays blocked until the dialog
     * callback sets it.
     */
    private var birthday:String = ""

    /**
     * The click listeners only repaint on a tap, so the branch below paints the starting state;
     * with the default 0 the boy button starts highlighted.
     */
    private fun updateGenderSelection() {
        binding.btnBoy.setDebouncedClickListener {
            binding.apply {
                btnBoy.setBackgroundColor(Color.parseColor("#7DCCFF"))
                tvBoy.setTextColor(Color.parseColor("#FFFFFF"))
                btnGirl.setBackgroundColor(Color.parseColor("#FFFFFF"))
                tvGirl.setTextColor(Color.parseColor("#FFA1F2"))
            }
            selectedGender = 0
        }

        binding.btnGirl.setDebouncedClickListener {
            binding.apply {
                btnBoy.setBackgroundColor(Color.parseColor("#FFFFFF"))
                tvBoy.setTextColor(Color.parseColor("#7DCCFF"))
                btnGirl.setBackgroundColor(Color.parseColor("#FFA1F2"))
                tvGirl.setTextColor(Color.parseColor("#FFFFFF"))
            }
            selectedGender = 1
        }

        if (selectedGender == 0) {
            // 男被选中
            binding.apply {
                btnBoy.setBackgroundColor(Color.parseColor("#7DCCFF"))
                tvBoy.setTextColor(Color.parseColor("#FFFFFF"))
                btnGirl.setBackgroundColor(Color.parseColor("#FFFFFF"))
                tvGirl.setTextColor(Color.parseColor("#FFA1F2"))
            }
        } else {
            // 女被选中
            binding.apply {
                btnBoy.setBackgroundColor(Color.parseColor("#FFFFFF"))
                tvBoy.setTextColor(Color.parseColor("#7DCCFF"))
                btnGirl.setBackgroundColor(Color.parseColor("#FFA1F2"))
                tvGirl.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        updateGenderSelection()
        binding.birthdayPicker.setDebouncedClickListener {
            requireActivity().let {
                PopupBuilder.Builder(it)
                    .destroyOnDismiss(true)
                    .asCustom(SelectBirthdayDialog(requireActivity()) { date ->
                        birthday = date
                        // The date string from the dialog is shown and later sent without any
                        // reformatting.
                        binding.tvBirthday.text = birthday
                    })
                    .show()
            }
        }
        binding.btnOk.setDebouncedClickListener {
            // isBlank also rejects a string made only of whitespace.
            if (birthday.isBlank()) {
                showWarning("请选择生日")
                return@setDebouncedClickListener
            }
            // The save, the user-info refresh and the navigation are written in this order inside
            // the OooO block.
            OooO {
                // Sex is sent as the text "0" or "1", taken from selectedGender.
                GetApi.savePersonalInfo(
                    mapOf(
                        "sex" to selectedGender.toString(),
                        "birthday" to birthday
                    )
                )
                GetApi.getUserInfo()
                // The next page is opened from the top activity in ActivityStack; if that is null,
                // nothing opens.
                ActivityStack.getTopActivity()?.let {
                    it.startCommonActivity(
                        PageRoute.RegNamePage
                    )
                }
            }
        }
    }

    override fun onTick2() {

    }
}
