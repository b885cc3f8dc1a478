/*
 * Renders a skill detail card: a bordered, translucent panel holding a scrolling list of skill
 * information and paged evaluations, with a two-button bar pinned below it. The class stores the
 * paging items, the UI state, the hosting activity and the view model. Content lays out the panel
 * and hands the list's scope to the companion's buildLazyContent, which adds the list items in a
 * fixed order. The chat button passes the user id from state to IMManager. The order button starts
 * UserOrderActivity with values from the activity and the view model.
 */
package com.lanvetor.live.ui.user.skill

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import app.image.PainterImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.paging.lazy.addListLoadingItems
import com.lanvetor.live.models.PlayerEvaluationListModel
import com.drake.serialize.intent.openActivity
import com.lanvetor.live.R
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.ui.user.order.UserOrderActivity

/**
 * SkillInfoActivity 的内容卡片 Composable
 */
class SkillInfoContent(
    private val items: LazyPagingItems<Any>,
    private val uiState: State<SkillInfoUiState>,
    private val activity: SkillInfoActivity,
    private val vm: SkillInfoVm
) {

    /**
     * Reads uiState.value during composition, so the enabled flags of both buttons follow the
     * current state whenever this recomposes.
     */
    @Composable
    fun Content() {
        // Modifier order matters here. The outer horizontal padding shrinks the area before the
        // border is drawn. Border and background share one shape, square at the bottom. The inner
        // padding comes last, so it only insets the children.
        Box(
            modifier = Modifier
                .padding(horizontal = 18.dp)
                .fillMaxSize()
                .border(
                    width = 2.dp,
                    color = Color(0xFFFFFFFF),
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .background(
                    color = Color(0x61FFFFFF),
                    shape = RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                )
                .padding(horizontal = 18.dp, vertical = 12.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list only the height left after the spacer and the button
                // row, so the buttons stay at the bottom while the list scrolls above them.
                LazyColumn(
                    modifier = Modifier.weight(1f)
                ) {
                    // The LazyListScope receiver is passed explicitly because the builder is a
                    // companion function that does not hold this class's fields.
                    buildLazyContent(items, uiState, activity, vm, this)
                }

                Spacer(modifier = Modifier.height(12.dp))
                // The two buttons split the width left after the 21dp spacer in a 1 : 1.5 ratio.
                // For a 300dp row, 279dp remains, so chat gets 111.6dp and order gets 167.4dp.
                // Chat is enabled only when dataUser.id is non-blank, and order only when
                // dataSkill.labelId is non-blank.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 私信按钮
                    Row(
                        modifier = Modifier
                            .weight(1f)
                            .height(38.dp)
                            .border(
                                width = 1.dp,
                                color = Color(0xFFBDA7F7),
                                shape = RoundedCornerShape(25.dp)
                            )
                            .debouncedClickable(
                                enabled = uiState.value.dataUser.id.isNotBlank(),
                                onClick = { openChat(uiState) }
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon is tinted with the same color as the button's border and text.
                        PainterImage(
                            modifier = Modifier.size(18.dp),
                            painter = painterResource(id = R.mipmap.img_uset_info_chat),
                            colorFilter = ColorFilter.tint(Color(0xFFBDA7F7))
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        PlainText(
                            text = "私信",
                            color = Color(0xFFBDA7F7),
                            fontSize = 16.sp
                        )
                    }
                    Spacer(modifier = Modifier.width(21.dp))
                    // 立即下单按钮 (渐变背景)
                    Row(
                        modifier = Modifier
                            .weight(1.5f)
                            .height(38.dp)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFFB49FFC),
                                        Color(0xFFF6DDD9)
                                    )
                                ),
                                shape = RoundedCornerShape(25.dp)
                            )
                            .debouncedClickable(
                                enabled = uiState.value.dataSkill.labelId.isNotBlank(),
                                onClick = {
                                    navigateToOrder(activity, vm)
                                }
                            ),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PlainText(
                            text = "立即下单",
                            color = Color(0xFF986DD8),
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
    }

    /**
     * The helpers take everything they need as parameters, so they touch no instance state.
     */
    companion object {
        /**
         * The user id is read from the state when the click happens, not from a value captured at
         * composition.
         */
        private fun openChat(uiState: State<SkillInfoUiState>) {
            IMManager.instance.toChatActivity(uiState.value.dataUser.id)
        }

        /**
         * The four extras are passed as string-keyed pairs. number, userId and skillId come from
         * the activity, and discountType comes from the view model.
         */
        private fun navigateToOrder(activity: SkillInfoActivity, vm: SkillInfoVm) {
            activity.openActivity<UserOrderActivity>(
                "number" to activity.discountNumber,
                "userId" to activity.userId,
                "skillId" to activity.skillId,
                "discountType" to vm.discountType
            )
        }

        /**
         * Items are added in this order: certification banner, divider, title, price, up to four
         * optional detail rows, evaluation header, score, divider, the paged evaluations, then the
         * paging loading items.
         */
        private fun buildLazyContent(
            paging: LazyPagingItems<Any>,
            uiState: State<SkillInfoUiState>,
            activity: SkillInfoActivity,
            vm: SkillInfoVm,
            scope: LazyListScope
        ) = with(scope) {
            item {
                CertificationBanner(uiState, activity).renderCertification(this)
            }

            item(content = SkillDividerComposables.TopPaddedDivider)

            item {
                SkillTitleRow(uiState).renderTitleRow(this)
            }

            item {
                PriceTag(uiState).renderPrice(this)
            }

            // Each optional row is added only when its field is non-blank. A blank ordersTime
            // leaves out the whole item rather than showing an empty row. The same rule applies to
            // district, good location and remark.
            if (uiState.value.dataSkill.ordersTime.isNotBlank()) {
                item {
                    with(OrdersTimeItem(uiState)) { renderItem() }
                }
            }

            if (uiState.value.dataSkill.ordersDistrict.isNotBlank()) {
                item {
                    with(OrdersDistrictItem(uiState)) { renderItem() }
                }
            }

            if (uiState.value.dataSkill.goodLocation.isNotBlank()) {
                item {
                    with(GoodAtLocationItem(uiState)) { renderItem() }
                }
            }

            if (uiState.value.dataSkill.ordersRemark.isNotBlank()) {
                item {
                    with(OrdersRemarkItem(uiState)) { renderItem() }
                }
            }

            item {
                with(EvaluationHeaderItem(uiState)) { renderItem() }
            }

            item {
                with(EvaluationScoreItem(uiState)) { renderItem() }
            }

            item(content = SkillDividerComposables.BottomPaddedDivider)

            // No key is given, so evaluation rows are identified by position. contentType comes
            // from itemKey, which gives every row the same type, so all evaluation rows share one
            // reuse pool.
            items(
                count = paging.itemCount,
                contentType = { itemKey(it) }
            ) {
                // The paging list is typed Any but rendered as EvaluationVo. Because of type
                // erasure, the cast does not check elements when it is made.
                @Suppress("UNCHECKED_CAST")
                EvaluationListItem(paging as LazyPagingItems<PlayerEvaluationListModel.EvaluationVo>, activity, vm)
                    .renderEvaluationItem(this, it)
            }

            // Appends the paging loading items after the evaluations, passing 15 and SkillHeader's
            // header as the loading content.
            addListLoadingItems(paging, 15, loadingContent = {
                SkillHeader(activity).renderHeader()
            })
        }

        /**
         * Ignores the index and returns one constant for every row.
         */
        private fun itemKey(i: Int) = "recommend_item"
    }
}
