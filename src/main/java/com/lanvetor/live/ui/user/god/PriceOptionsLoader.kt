/*
 * Loads the price choices for the fragment's current skill and shows them in a cancellable bottom
 * sheet. The request runs on an IO coroutine, and addUserParams adds labelId and userId to it.
 * Each priceInfoVoList entry becomes a row with an unlock flag. A pick goes to applySelectedLevel,
 * which here writes priceId, not levelId, and shows the title in tvPrice.
 */
package com.lanvetor.live.ui.user.god

import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.isUnlockedValue
import com.lanvetor.live.app.widget.dialog.BottomSelectDialog
import com.lanvetor.live.models.BottomSelectModel
import app.net.media.RequestBuilder
import popup.PopupBuilder
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadPriceOptions(fragment: InputMaterialFragment) {
    // Because of the SupervisorJob, this request is not a child of the caller's Job, so cancelling
    // the calling scope does not directly stop it.
    val res = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        fetchPriceOptions(
            url = "api/v1/userAttest/userAttest/getOptions",
            tag = null,
            intercept = { addUserParams(fragment, it) }
        )
    }).await()

    val popup = PopupBuilder.Builder(fragment.requireActivity()).setCancelable(true)
    popup.asCustom(
        BottomSelectDialog(
            fragment.requireActivity(),
            res.priceInfoVoList.map {
                // isUnlock gets the negation of isUnlockedValue. For example, an entry with a null
                // flag is passed as 1, and the row receives !isUnlockedValue(1).
                BottomSelectModel(
                    title = it.priceText,
                    id = it.priceId,
                    // a missing unlock flag counts as 1
                    isUnlock = !isUnlockedValue(it.isUnlock ?: 1)
                )
            }
        ) { applySelectedLevel(fragment, it) }
    ).show()
}

private fun addUserParams(fragment: InputMaterialFragment, builder: RequestBuilder) {
    builder.param("labelId", fragment.viewModel.skillModel.labelId)
    builder.param("userId", UserConfig.userModel.id)
}

private fun applySelectedLevel(fragment: InputMaterialFragment, selected: BottomSelectModel) {
    // copy leaves levelId and every other skillModel field as they were, and only priceId changes.
    fragment.viewModel.skillModel = fragment.viewModel.skillModel.copy(priceId = selected.id)
    fragment.binding.tvPrice.text = selected.title
    // Runs after the new priceId and the label are both in place.
    fragment.updateNextEnabled()
}
