/*
 * A bottom popup that, depending on type (0, 1 or 2), loads a list of tags from the server,
 * pre-checks the ones whose ids are in the matching comma-separated field of the user model, and
 * lets the user pick up to six. onCreate wires the buttons and the list's click and check
 * callbacks before it starts the asynchronous load. The check callback copies each change into the
 * model and refreshes the counter. On confirm, the checked ids are joined with commas and handed
 * to the listener.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.recycler.bindingAdapter
import app.recycler.models
import app.recycler.setModels
import app.recycler.setup
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import com.drake.net.Get
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.ext.launch
import com.lanvetor.live.databinding.DialogSelectTagBinding
import com.lanvetor.live.models.SelectTagModel
import com.lanvetor.live.models.UserModel
import java.util.StringJoiner

//选择标签
class SelectTagDialog(
    context: Context,
    private val type: Int,
    private val userData: UserModel,
    private val mOnListingListener: ((tagIds: String) -> Unit)?,
) : BottomPopupView(context) {

    /**
     * Bound lazily to popupImplView, so it must only be used once the popup has inflated its
     * layout, from onCreate onward.
     */
    private val mBind by lazy {
        DialogSelectTagBinding.bind(popupImplView)
    }


    override fun onCreate() {
        super.onCreate()

        mBind.btnClose.setDebouncedClickListener {
            dismiss()
        }

        mBind.btnOk.setDebouncedClickListener {
            // At least one tag must be checked; otherwise a toast is shown and the popup stays
            // open.
            if (mBind.page.bindingAdapter.checkedCount > 0) {
                // For example, checked tags with ids 3 and 7 give "3,7", in the order
                // getCheckedModels returns them.
                val selectTagIds = StringJoiner(",")
                val checkList = mBind.page.bindingAdapter.getCheckedModels<SelectTagModel>()
                checkList.forEach {
                    selectTagIds.add(it.id)
                }
                mOnListingListener?.invoke(selectTagIds.toString())

                dismiss()
            } else {
                ToastUtils.showToast("请选择标签")
            }
        }

        mBind.page.layoutManager = FlexboxLayoutManager(context)

        mBind.page.setup {
            addType<SelectTagModel>(R.layout.item_select_user_tag)
            onClick(R.id.tv_time) {
                val model = getModel<SelectTagModel>()
                // Below six checked, a tap toggles the tag; at six, a tap can only uncheck, so a
                // seventh tag cannot be added by tapping.
                if (mBind.page.bindingAdapter.checkedCount < 6) {
                    setChecked(bindingAdapterPosition, !model.checked)
                } else {
                    if (model.checked) {
                        setChecked(bindingAdapterPosition, false)
                    }
                }
            }

            onChecked { position, checked, allChecked ->
                val model = getModel<SelectTagModel>(position)
                // Copies the adapter's check state into the model and notifies it, so the item
                // view shows the change.
                model.checked = checked
                model.notifyChange()

                updateSelectedCount()
            }
        }

        // Any other type loads nothing and leaves the title unset.
        when (type) {
            0 -> {
                getPersonalTagList()
                mBind.tvTitle.text = "标签"
            }

            1 -> {
                getLikeContentList()
                mBind.tvTitle.text = "喜欢的内容"
            }

            2 -> {
                getLikeSoundList()
                mBind.tvTitle.text = "喜欢的声音"
            }

        }
    }

    /**
     * The denominator 6 matches the tap limit in the click handler.
     */
    fun updateSelectedCount() {
        mBind.tvTip.text =
            "已选标签（${mBind.page.bindingAdapter.checkedCount}/6)"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_tag
    }

    private fun getLikeContentList() {
        lifecycleScope.launch {
            val list = Get<List<SelectTagModel>>("api/v1/user/getInterestTags").await()

            mBind.page.setModels(list)

            // For example, "2,5," splits into ["2","5",""]; the last non-empty index is 1, so
            // idList2 is ["2","5"]. An empty field splits into [""], pos is -1, and nothing is
            // pre-checked.
            val idList = userData.interestLabelIds.split(",")
            val pos = idList.indexOfLast { it.isNotEmpty() }

            //去掉末尾的空id
            val idList2 = idList.subList(0, pos + 1)

            mBind.page.models?.forEachIndexed { index, any ->
                if (any is SelectTagModel) {
                    if (idList2.contains(any.id)) {
                        // Pre-checking calls setChecked directly, so the six-tag limit in the
                        // click handler does not apply here.
                        mBind.page.bindingAdapter.setChecked(index, true)
                    }
                }
            }

            updateSelectedCount()
        }
    }

    private fun getLikeSoundList() {
        lifecycleScope.launch {
            val list = Get<List<SelectTagModel>>("api/v1/user/getUserVoiceTag").await()

            mBind.page.setModels(list)

            // Unlike the other two loaders, trailing empty entries are kept; they only match a tag
            // whose id is empty.
            val voiceIdList = userData.likeVoiceIds.split(",")
            mBind.page.models?.forEachIndexed { index, any ->
                if (any is SelectTagModel) {
                    if (voiceIdList.contains(any.id)) {
                        mBind.page.bindingAdapter.setChecked(index, true)
                    }
                }
            }

            updateSelectedCount()
        }
    }

    private fun getPersonalTagList() {
        lifecycleScope.launch {
            val list = Get<List<SelectTagModel>>("api/v1/user/getUserPersonalTag").await()

            mBind.page.setModels(list)
            // Same trailing-empty trimming as the liked-content list, but applied to tagIds.
            val idList = userData.tagIds.split(",")
            val pos = idList.indexOfLast { it.isNotEmpty() }

            //去掉末尾的空id
            val idList2 = idList.subList(0, pos + 1)
            mBind.page.models?.forEachIndexed { index, any ->
                if (any is SelectTagModel) {
                    if (idList2.contains(any.id)) {
                        mBind.page.bindingAdapter.setChecked(index, true)
                    }
                }
            }

            updateSelectedCount()
        }
    }
}
