/*
 * Loads the level choices for the fragment's current skill and lets the user pick one from a
 * cancellable bottom sheet. The request runs on an IO coroutine, and addUserParams adds labelId
 * and userId to it. Each levelVoList entry becomes one row, and a pick goes to applySelectedLevel,
 * which stores the levelId on the view model.
 */
package com.lanvetor.live.ui.user.god

import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.widget.dialog.BottomSelectDialog
import com.lanvetor.live.models.BottomSelectModel
import app.net.media.RequestBuilder
import popup.PopupBuilder
import com.lanvetor.live.app.net.deferred.DeferredWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadLevelOptions(fragment: InputMaterialFragment) {
    // The SupervisorJob in this context replaces the caller's Job as the parent, so cancelling the
    // calling scope does not directly cancel this request.
    val res = DeferredWrapper(async(Dispatchers.IO + SupervisorJob()) {
        fetchLevelOptions(
            url = "api/v1/userAttest/userAttest/getOptions",
            tag = null,
            intercept = { addUserParams(fragment, it) }
        )
    }).await()

    val popup = PopupBuilder.Builder(fragment.requireActivity()).setCancelable(true)
    popup.asCustom(
        BottomSelectDialog(
            fragment.requireActivity(),
            res.levelVoList.map {
                BottomSelectModel(title = it.levelText, id = it.levelId)
            }
        ) { applySelectedLevel(fragment, it) }
    ).show()
}

private fun addUserParams(fragment: InputMaterialFragment, builder: RequestBuilder) {
    builder.param("labelId", fragment.viewModel.skillModel.labelId)
    builder.param("userId", UserConfig.userModel.id)
}

private fun applySelectedLevel(fragment: InputMaterialFragment, selected: BottomSelectModel) {
    // copy keeps every other skillModel field and assigns a new instance instead of changing the
    // old one.
    fragment.viewModel.skillModel = fragment.viewModel.skillModel.copy(levelId = selected.id)
    fragment.binding.tvRankLevel.text = selected.title
    // Runs only after the model and the label have both changed.
    fragment.updateNextEnabled()
}
