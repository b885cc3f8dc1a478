package com.lanvetor.live.ui.user.skill

import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import com.lanvetor.live.models.PlayerEvaluationListModel
import kotlinx.coroutines.CoroutineScope
import app.util2.ToastUtils

class SkillInfoActivity {
    /**
     * Refreshes only while the flag is true; the flag is not cleared here.
     */
    private fun refreshIfFlagged(
        pagingAdapter: LazyPagingItems<*>,
        loadingState: State<Boolean>,
    ) {
        val loading = loadingState.value
        if (loading) {
            pagingAdapter.refresh()
        }
    }
    class AddBlackUserAction(
        private val vm: SkillInfoVm,
        private val vo: PlayerEvaluationListModel.EvaluationVo,
    ) {
        companion object {

            private fun BodyRequest.addBlackUserParam(
                VO: PlayerEvaluationListModel.EvaluationVo
            ) {
                // Sent as a form parameter, whereas unliking sends a JSON body.
                param("blackUserId", VO.commentUserId)
            }
        }

        suspend fun invokeAction(lifecycleScope: CoroutineScope) {
            // await throws if the request fails, so the toast and refresh flag are reached only
            // after a successful call.
            lifecycleScope.Post<String>("api/v1/entity/follow/addBlack") { addBlackUserParam(vo) }.await()
            ToastUtils.showSuccess("加入黑名单成功")
            // Flag that makes the evaluation list refresh
            vm.loading.value = true
        }
    }
    class UnLikeCommentAction(
        private val vm: SkillInfoVm,
        private val vo: PlayerEvaluationListModel.EvaluationVo,
    ) {
        companion object {

            private fun BodyRequest.addCommentIdParam(
                VO: PlayerEvaluationListModel.EvaluationVo
            ) {
                json("id" to VO.id)
            }
        }

        suspend fun invokeAction(lifecycleScope: CoroutineScope) {
            // A failed request throws from await, leaving the flag unchanged.
            lifecycleScope.Post<String>("api/v2/userinfo/unLikeComment") { addCommentIdParam(vo) }.await()
            // Flag that makes the evaluation list refresh
            vm.loading.value = true
        }
    }
}
