/*
 * Shows a bottom popup that lists a user's skills as Compose SkillCard items inside the view-based
 * dialog_user_skill layout. The binding is created in onCreate, where the close button is wired to
 * dismiss and the list content is set on the page view. Every card receives the same userId and
 * discount settings.
 */
package com.lanvetor.live.app.widget.dialog

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.OooOOO0_2
import com.lanvetor.live.R
import com.lanvetor.live.databinding.DialogUserSkillBinding
import com.lanvetor.live.models.PersonInfoModel
import com.lanvetor.live.ui.user.SkillCard
import app.util2.setDebouncedClickListener

class UserSkillDialog(
    context: Context,
    private val list: List<PersonInfoModel.UserSkillVo>,
    private val userId: String,
    private val discountType: Int,
    private val discountNumber: Int = 1,
) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_user_skill

    /**
     * Caps the popup at 65% of the value from OooOOO0_2.OooOoO0(context), truncated by toInt; for
     * example, 2000 gives 1300.
     */
    override fun getMaxHeight(): Int = (OooOOO0_2.OooOoO0(context) * 0.65f).toInt()

    /**
     * Binding is created on first access, which happens in onCreate, from popupImplView.
     */
    private val mBind by lazy { DialogUserSkillBinding.bind(popupImplView) }

    override fun onCreate() {
        super.onCreate()
        mBind.btnClose.setDebouncedClickListener { dismiss() }

        // An empty list renders no cards, leaving only the close button.
        mBind.page.setContent {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 18.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // The index is ignored, and the positional true flag is passed to each card
                // unchanged.
                itemsIndexed(this@UserSkillDialog.list) { _, vo ->
                    SkillCard(
                        vo,
                        true,
                        userId = this@UserSkillDialog.userId,
                        discountType = this@UserSkillDialog.discountType,
                        discountNumber = this@UserSkillDialog.discountNumber
                    )
                }
            }
        }
    }
}
