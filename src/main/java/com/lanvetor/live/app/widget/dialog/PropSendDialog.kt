/*
 * Shows a bottom popup listing users fetched page by page from api/v2/user/selectUser, and hands
 * the user whose row button is tapped to the onClick callback before closing. Each page request
 * reads the current search text and selectType. Those two inputs change through the keyboard
 * search action and the follow/fans selector, and both paths then call mBind.page.Ooooo0o().
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import com.drake.net.Post
import com.drake.net.utils.OooO0o0
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogPropSnedBinding
import com.lanvetor.live.models.SelectLikeUserModel
import com.lanvetor.live.models.base.BaseList
import me.ktx.helper.utils.keyboard.hideKeyboard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import popup.PopupBuilder
import recycler.linear
import recycler.setup
import app.util2.setDebouncedClickListener

class PropSendDialog(context: Context, private val onClick: (SelectLikeUserModel) -> Unit) : BottomPopupView(context) {
    private val mBind by lazy { DialogPropSnedBinding.bind(popupImplView) }

    /**
     * Starts at 1 and is replaced only by the type picked in SelectFollowOrFansDialog; it goes
     * into every request, with or without a keyword.
     */
    private var selectType: Int = 1


    override fun getImplLayoutId() = R.layout.dialog_prop_sned

    override fun onCreate() {
        super.onCreate()
        mBind.ivClose.setDebouncedClickListener {
            dismiss()
        }
        mBind.tvStatus.setDebouncedClickListener {
            lifecycleScope.launch {
                hideKeyboard(mBind.editSearch)
                // The popup is shown only after the keyboard has had 300 ms to close, since it is
                // anchored to tvStatus.
                delay(300)
                PopupBuilder.Builder(context)
                    .cornerRadius(8f)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .atView(mBind.tvStatus)
                    .asCustom(SelectFollowOrFansDialog(context) { type, statusText ->
                        mBind.tvStatus.text = statusText
                        selectType = type
                        mBind.page.Ooooo0o()
                    })
                    .show()
            }
        }
        mBind.editSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            return@setOnEditorActionListener when (actionId) {
                // Only the search action is consumed by returning true; any other action returns
                // false, so default handling still runs.
                EditorInfo.IME_ACTION_SEARCH -> {
                    mBind.page.Ooooo0o()
                    true
                }
                else -> false
            }
        }

        mBind.page.onRefresh {
            OooO0o0 {
                val params = hashMapOf<String, Any>()
                // pageSize is sent as the string "20", and addData is passed the int 20 for its
                // page check, so both must change together.
                params["pageNum"] = index
                params["pageSize"] = "20"
                // Blank or whitespace-only text leaves out searchKeyWord entirely, while
                // selectType is sent in both branches.
                if (!mBind.editSearch.text.toString().isBlank()){
                    params["searchKeyWord"] = mBind.editSearch.text.toString()
                    params["selectType"] = selectType
                }else{
                    params["selectType"] = selectType
                }

                val data = Post<BaseList<SelectLikeUserModel>>("api/v2/user/selectUser") {
                    json(params)
                }.await()

                // 设置数据并处理分页状态
                addData(data.rows) { data.hasNextPage(this@onRefresh.index, 20) }
            }
        }.OooooOO()

        mBind.recyList.linear().setup {
            // 单类型布局
            addType<SelectLikeUserModel>(R.layout.item_prop_send_user)
            R.id.btnOk.onClick {
                val userModel = getModel<SelectLikeUserModel>()
                // The qualifier is needed because inside setup a bare onClick resolves to the
                // adapter's click registration, not this dialog's callback.
                this@PropSendDialog.onClick(userModel)
                dismiss()
            }
        }
    }

}
