/*
 * Shows a skill detail screen: a header with back button, avatar, nickname, user number and a menu
 * that opens a share dialog, above a pull-to-refresh area that renders SkillInfoContent with paged
 * evaluations from SkillInfoVm. Each evaluation card shows its score through ScoreBar and offers a
 * menu to hide the comment, report the commenter or blacklist them. Hiding and blacklisting run
 * inside scopeNetLife through the two nested action classes, which post to the server and then set
 * vm.loading to true. renderContent keys a LaunchedEffect on that flag and refreshes the paged
 * items whenever it sees true.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.lanvetor.live.R
import com.lanvetor.live.app.base.activity.BaseComposeActivity
import com.drake.net.utils.scopeNetLife
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import app.util2.ToastUtils
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.widget.dialog.ShareDialog
import com.lanvetor.live.models.PersonInfoModel
import com.lanvetor.live.models.PlayerEvaluationListModel
import com.lanvetor.live.ui.common.PageRoute

import me.ktx.helper.components.pullrefresh.PullRefreshStateLayout
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState

import delegate.bundle

import popup.PopupBuilder

import app.ui.widget.UserNoRow

import app.image.AsyncImage
import app.image.PainterImage

import app.util2.debouncedClickable
import app.util2.ActivityStack
import app.util2.toShimmer

import app.effects.isRefreshingState

import app.ui.text.PlainText

/**
 * Compose activity whose renderContent builds the whole screen; UserHeader, ScoreBar and
 * EvaluationItem are member composables so they can reach the activity directly.
 */
class SkillInfoActivity : BaseComposeActivity() {

    /**
     * All four properties are delegated to bundle(...), each with its own default ("", "", -1 and
     * 1); none of them is read in the code shown here.
     */
    val userId: String by bundle(null, "")
    val skillId: String by bundle(null, "")
    private val discountType: Int by bundle(null, -1)
    val discountNumber: Int by bundle(null, 1)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun renderContent() {

        // Called from the activity's composition, so it resolves the view model from the
        // activity's store; EvaluationItem's default viewModel() reaches the same instance unless
        // a nearer owner sits in between.
        val vm = viewModel<SkillInfoVm>()

        // stateFlow is cast to StateFlow<SkillInfoUiState>. The State holder is kept as well as
        // the delegated value because SkillInfoContent takes the holder itself as uiState.
        @Suppress("UNCHECKED_CAST")
        val uiStateHolder = (vm.stateFlow as StateFlow<SkillInfoUiState>).collectAsStateWithLifecycle()
        val uiState by uiStateHolder
        // Paged evaluations collected as LazyPagingItems; the same object is refreshed by both
        // pull-to-refresh callbacks and by refreshIfFlagged.
        val playerEvaluation = vm.pagingFlow.collectAsLazyPagingItems()
        val loadingState = vm.loading.collectAsStateWithLifecycle()
        // Keyed on the flag, so the effect runs again each time it flips; a blocked user or an
        // unliked comment sets it and the evaluation list reloads.
        LaunchedEffect(loadingState.value) {
            refreshIfFlagged(playerEvaluation, loadingState)
        }
        // Captured here so SkillInfoContent gets the activity, not whatever `this` means inside
        // the nested composable lambdas.
        val activity = this@SkillInfoActivity
        // The background is painted on the outer box, which has no system-bar padding, so the
        // image also fills the area behind the status and navigation bars.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(painterResource(R.mipmap.img_skill_info_bg), contentScale = ContentScale.Crop),
        ) {

            Column(
                modifier = Modifier.systemBarsPadding().fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                UserHeader(uiState.dataUser)

                // The indicator's refreshing flag comes from uiState.layoutState; pulling down
                // reloads the evaluation pages and calls vm.refresh() for the rest of the screen
                // data.
                val refreshState = rememberPullRefreshState(
                    uiState.layoutState.isRefreshingState,
                    {
                        playerEvaluation.refresh()
                        vm.refresh()
                    },
                )
                Spacer(modifier = Modifier.height(15.dp))
                // The layout receives layoutState along with its own callback, which pairs the
                // page refresh with vm.loadUiData() rather than vm.refresh().
                PullRefreshStateLayout(
                    Modifier.fillMaxSize(),
                    refreshState,
                    uiState.layoutState,
                    {
                        playerEvaluation.refresh()
                        vm.loadUiData()
                    },
                ) {
                    // A new SkillInfoContent is built on each recomposition of this block and its
                    // Content() draws the list from the paged items and the state holder.
                    SkillInfoContent(
                        items = playerEvaluation,
                        uiState = uiStateHolder,
                        activity = activity,
                        vm = vm,
                    ).Content()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The default PersonInfoModel lets the header draw before real data arrives; the text column
     * shimmers while model.id is blank.
     */
    @Composable
    fun UserHeader(model: PersonInfoModel = PersonInfoModel()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val activity = this@SkillInfoActivity
            // Modifier order matters: size(37.dp), then the click, then padding(10.dp) makes the
            // whole 37dp square tappable while the icon itself draws in the inner 17dp.
            PainterImage(
                painter = painterResource(R.mipmap.icon_left_back),
                modifier = Modifier.size(37.dp).debouncedClickable { activity.finish() }.padding(10.dp),

                colorFilter = ColorFilter.tint(Color.White),
            )
            AsyncImage(
                Modifier
                    .size(44.dp)
                    .clip(CircleShape),
                model.avatar,
            )
            Spacer(modifier = Modifier.width(6.dp))

            // weight(1f) takes all width left after the avatar and spacer, which pushes the more
            // icon to the far end of the row.
            Column(
                modifier = Modifier.weight(1f).toShimmer(model.id.isBlank()),
                verticalArrangement = Arrangement.Top,
            ) {
                PlainText(
                    text = model.nickname,
                    color = Color.White,
                    fontSize = 15.sp,
                )
                Spacer(modifier = Modifier.height(6.dp))
                UserNoRow(
                    userNo = model.userNo.toString(),
                    avatarUrl = model.goodImgUrl,
                    textColor = Color.White
                )
            }
            PainterImage(
                painter = painterResource(R.mipmap.img_skill_info_more),
                modifier = Modifier.width(36.dp).height(18.dp).debouncedClickable(model.id.isNotBlank()) {
                    val builder = PopupBuilder.Builder(activity)
                        .destroyOnDismiss(true)
                    // The dialog receives the user's id and isBlack flag; destroyOnDismiss(true)
                    // on the builder applies to this dialog once it is closed.
                    val dialog = ShareDialog(activity, model.id, model.isBlack)
                    dialog.setShareData("快来Example找我玩吧", "欢迎你", "", "https://m.app.example/download.html")
                    builder.custom(dialog)
                        .show()
                },
                colorFilter = ColorFilter.tint(Color.White),
            )
        }
    }


    /**
     * Read-only by default: with isUpdate false every star's selectable is disabled, so
     * ignoreScore is not called on taps.
     */
    @Composable
    fun ScoreBar(
        maxStar: Int = 5,
        score: Float,
        isUpdate: Boolean = false,
        ignoreScore: (Float) -> Unit = { score: Float ->
        },
    ) {
        Row(
            modifier = Modifier.selectableGroup(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (index in 1..maxStar) {
                // A star is lit when its position is at most the score, e.g. with maxStar 5 and
                // score 3.5, stars 1 to 3 are lit and 4 and 5 are not.
                val isSelect = index <= score

                PainterImage(
                    modifier = Modifier
                        .selectable(
                            selected = isSelect,
                            enabled = isUpdate,
                            onClick = { ignoreScore(index.toFloat()) },
                        )
                        .size(20.dp),
                    painter = painterResource(
                        id = if (isSelect) {
                            R.mipmap.icon_score_select_star
                        } else {
                            R.mipmap.icon_score_star
                        },
                    ),
                )

                // Gaps go only between stars, so five stars get four 2dp spacers and no trailing
                // space.
                if (index < maxStar) {
                    Spacer(
                        modifier = Modifier.width(2.dp),
                    )
                }
            }
        }
    }

    /**
     * Draws one evaluation card; vm defaults to viewModel() so the menu actions can set the
     * refresh flag on the shared view model.
     */
    @Composable
    fun EvaluationItem(
        vo: PlayerEvaluationListModel.EvaluationVo = PlayerEvaluationListModel.EvaluationVo(),
        vm: SkillInfoVm = viewModel(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Color(0xB3FFFFFF),
                        shape = RoundedCornerShape(8.dp),
                    )
                    .padding(12.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    AsyncImage(
                        Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(8.dp)),
                        vo.avatar,
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // This row, the time and the text row all shimmer on vo.nickname being
                        // blank, so a default EvaluationVo renders as a placeholder card.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .toShimmer(vo.nickname.isBlank()),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            PlainText(
                                modifier = Modifier.weight(1f),
                                text = vo.nickname,
                                color = Color(0xFF333333),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // The integer score is converted for ScoreBar and isUpdate is left
                            // false, so the stars here only display.
                            ScoreBar(
                                score = vo.score.toFloat(),
                            )
                        }
                        Spacer(modifier = Modifier.height(6.dp))
                        PlainText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .toShimmer(vo.nickname.isBlank()),
                            text = vo.createTime,
                            color = Color(0xFF999999),
                            fontSize = 11.sp,
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .toShimmer(vo.nickname.isBlank()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    PlainText(
                        modifier = Modifier.weight(1f),
                        text = vo.evaluation,
                        color = Color(0xFF999999),
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                    // Read during composition because a composition local can't be read inside the
                    // click lambda below.
                    val context = LocalContext.current
                    Row(
                        modifier = Modifier.debouncedClickable {
                            // The list callback gets the index of the chosen entry, which the when
                            // below maps to hide, report or blacklist.
                            PopupBuilder.Builder(context)
                                .centerList(
                                    "请选择",
                                    arrayOf(
                                        "屏蔽此评论",
                                        "举报此用户",
                                        "拉黑此用户",
                                    ),
                                ) { option, _ ->
                                    when (option) {
                                        0 -> { // 屏蔽此评论
                                            scopeNetLife {
                                                // The scope's receiver is handed to invokeAction as
                                                // the CoroutineScope in which the request is posted.
                                                UnLikeCommentAction(vm, vo).invokeAction(this)
                                            }
                                        }

                                        1 -> { // 举报此用户
                                            // The report page is started from the stack's top
                                            // activity; if there is none, the choice does nothing.
                                            val activity = ActivityStack.getTopActivity()
                                            if (activity != null) {
                                                // The report page gets type 1 and the commenter's id
                                                // as targetId.
                                                activity.startCommonActivity(
                                                    PageRoute.UserAndRoomReportPage,
                                                    bundleOf(
                                                        "type" to 1,
                                                        "targetId" to vo.commentUserId,
                                                    ),
                                                )
                                            }
                                        }

                                        /* 拉黑此用户 */
                                        else -> {
                                            // Any index other than 0 or 1 lands here, which with
                                            // three entries means the third one.
                                            scopeNetLife {
                                                AddBlackUserAction(vm, vo).invokeAction(this)
                                            }
                                        }
                                    }
                                }
                                .show()
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Spacer(modifier = Modifier.width(12.dp))
                        PlainText(
                            text = "更多",
                            color = Color(0xFF333333),
                            fontSize = 12.sp,
                            lineHeight = 16.sp,
                        )
                        PainterImage(
                            modifier = Modifier.size(12.dp),
                            painter = painterResource(R.mipmap.icon_right_back),
                            colorFilter = ColorFilter.tint(Color(0xFF333333)),
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    /**
     * Only acts when the flag is true; on first composition, or after the flag has gone back to
     * false, the effect runs and does nothing.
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
    /**
     * Wraps one blacklist request for the given evaluation's commenter; vm is kept only to set the
     * refresh flag afterwards.
     */
    class AddBlackUserAction(
        private val vm: SkillInfoVm,
        private val vo: PlayerEvaluationListModel.EvaluationVo,
    ) {
        companion object {

            /**
             * Private to the companion, so only this class adds the request parameter: blackUserId
             * set to the comment author's id, sent as a form parameter.
             */
            private fun BodyRequest.addBlackUserParam(
                VO: PlayerEvaluationListModel.EvaluationVo
            ) {
                param("blackUserId", VO.commentUserId)
            }
        }

        suspend fun invokeAction(lifecycleScope: CoroutineScope) {
            // Post starts the request in the given scope and await suspends until it finishes; the
            // String result is discarded, and the lines after it run only if await returns without
            // throwing.
            lifecycleScope.Post<String>("api/v1/entity/follow/addBlack") { addBlackUserParam(vo) }.await()
            // Shown only after a completed request, before the flag is raised.
            ToastUtils.showSuccess("加入黑名单成功")
            // Flag that makes the evaluation list refresh
            vm.loading.value = true
        }
    }
    /**
     * Hides one comment; unlike the blacklist action, it shows no toast and sends the comment's
     * own id rather than its author's.
     */
    class UnLikeCommentAction(
        private val vm: SkillInfoVm,
        private val vo: PlayerEvaluationListModel.EvaluationVo,
    ) {
        companion object {

            private fun BodyRequest.addCommentIdParam(
                VO: PlayerEvaluationListModel.EvaluationVo
            ) {
                // Unlike the blacklist request, the id goes in a JSON body rather than as a form
                // parameter.
                json("id" to VO.id)
            }
        }

        suspend fun invokeAction(lifecycleScope: CoroutineScope) {
            // As with the blacklist action, the flag below is set only after await returns
            // normally.
            lifecycleScope.Post<String>("api/v2/userinfo/unLikeComment") { addCommentIdParam(vo) }.await()
            // Flag that makes the evaluation list refresh
            vm.loading.value = true
        }
    }
}
