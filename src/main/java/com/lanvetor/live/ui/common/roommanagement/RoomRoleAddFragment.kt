/*
 * Lets the user look up another user by the number typed into the search box, pick one of two
 * management roles, and submit that role for the room named in the fragment arguments. Each lookup
 * stores its result in userModel, which both the role description and the submit button read.
 * Submitting only posts once that model has a non-blank userId. Tapping a role label sets
 * isSuperAdmin, redraws both role icons and refreshes the description from the looked-up user's
 * allowRole list.
 */
package com.lanvetor.live.ui.common.roommanagement

import android.graphics.drawable.Drawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import args.bundle
import com.drake.net.Post
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.databinding.FragementRoleAddBinding
import com.lanvetor.live.models.UserByUserNoModel
import com.lanvetor.live.models.UserRole
import coil.Coil
import coil.request.ImageRequest
import app.util2.ToastUtils
import app.util2.dp2px
import app.util2.setDebouncedClickListener

class RoomRoleAddFragment :
    BaseVBFragment<FragementRoleAddBinding>(FragementRoleAddBinding::inflate) {

    /**
     * Room id from the fragment arguments, sent with both the lookup and the role request.
     */
    private val roomId: String by bundle(defValue = "")

    private var isSuperAdmin = false

    /**
     * Replaced by every lookup result, even one with a blank userId, so a failed search also drops
     * the previously found user.
     */
    private var userModel = UserByUserNoModel()

    private fun updateRoleDesc() {
        // Looks for the allowRole entry with userRole 1 when the super admin role is chosen, or 2
        // otherwise; with no match the description view is hidden.
        val desc = userModel.allowRole.find { it.userRole == if (isSuperAdmin) 1 else 2 }
            ?.desc
        binding.tvDesc.isGone = desc == null
        binding.tvDesc.text = "可被设置为$desc"
    }

    private fun selectRole(superAdmin: Boolean) {
        isSuperAdmin = superAdmin
        var drawable: Drawable
        var drawable2: Drawable
        if (isSuperAdmin) {
            drawable = resources.getDrawable(R.mipmap.ic_role_svip_selected)
            // Each icon gets explicit 21 by 14 dp bounds because setCompoundDrawables draws
            // nothing for a drawable without bounds.
            drawable.setBounds(0, 0, 21f.dp2px(), 14f.dp2px())
            drawable2 = resources.getDrawable(R.mipmap.ic_role_vip_unselect)
            drawable2.setBounds(0, 0, 21f.dp2px(), 14f.dp2px())
        } else {
            drawable = resources.getDrawable(R.mipmap.ic_role_unselect)
            drawable.setBounds(0, 0, 21f.dp2px(), 14f.dp2px())
            drawable2 = resources.getDrawable(R.mipmap.ic_role_selected)
            drawable2.setBounds(0, 0, 21f.dp2px(), 14f.dp2px())
        }
        // The super admin label takes the first drawable and the manager label the second, so one
        // label shows a selected icon and the other an unselected one.
        binding.tvSupManager.setCompoundDrawables(drawable, null, null, null)
        binding.tvManager.setCompoundDrawables(drawable2, null, null, null)
        // The description depends on isSuperAdmin, so it is refreshed only after the flag has
        // changed.
        updateRoleDesc()
    }

    private fun getUserByUserNo(key: String) {
        OooOo0 {
            val model = Post<UserByUserNoModel>("api/v2/room/manager/getUserByUserNo") {
                addParams("roomId" to roomId, "userNo" to key)
            }.await()
            userModel = model
            // A blank userId means no user matched: the add prompt is shown and the user row is
            // hidden.
            if (model.userId.isNotBlank()) {
                val imageView = binding.ivRound
                val avatar = model.avatar
                Coil.imageLoader(imageView.context)
                    .enqueue(ImageRequest.Builder(imageView.context).data(avatar).target(imageView).build())
                binding.tvUserName.text = model.nickname
                updateRoleDesc()
                binding.tvAddDesc.isVisible = false
                binding.rlUser.isVisible = true
            } else {
                binding.tvAddDesc.isVisible = true
                binding.rlUser.isVisible = false
            }
        }
    }

    override fun initView() {
        setSystemBarPadding(binding.main)
        binding.titleBar.toolBar.setupToolbar("新增管理") {
            requireActivity().finish()
        }
        binding.rightTitle.setDebouncedClickListener {
            if (userModel.userId.isBlank()) {
                ToastUtils.showWarning("请添加用户")
            } else {
                OooO {
                    Post<String?>("api/v2/room/setUserRole") {
                        addParams(
                            "roomId" to roomId,
                            "targetUserId" to userModel.userId,
                            "userRole" to if (isSuperAdmin) UserRole.SUPER_ADMIN.value else UserRole.ADMIN.value
                        )
                    }.await()
                    // Runs only after the awaited request returns.
                    requireActivity().finish()
                }
            }
        }
        // Starts on the ordinary manager role, so the flag and the icons agree before any tap.
        selectRole(false)
        binding.tvManager.setOnClickListener {
            selectRole(false)
        }
        binding.tvSupManager.setOnClickListener {
            selectRole(true)
        }
        binding.tvSearch.setOnClickListener {
            getUserByUserNo(binding.searchInput.text.toString())
        }
    }

    override fun onTick2() {
    }

}
