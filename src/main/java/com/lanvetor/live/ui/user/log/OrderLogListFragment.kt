/*
 * Shows one order-log tab as a pull-to-refresh paging list from this fragment's view model,
 * picking the paging flow and row drawing by the type argument. Placed and taken orders share one
 * card, whose action buttons depend on flags and status on each order. Prop orders use a simpler
 * row with no actions. A model with a blank id draws shimmering placeholders and no buttons.
 * Buttons open another page, a chat or the refund dialog, or start a request in scopeNetLife. The
 * placed and taken tabs feed the view model's effect flow to a refresh helper for their list.
 */
package com.lanvetor.live.ui.user.log

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.image.AsyncImage
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.app.widget.dialog.OrderAgreeRefundDialog
import com.lanvetor.live.models.OrderModel
import com.lanvetor.live.models.OrderStatusEnum
import com.lanvetor.live.models.PropOrderModel
import com.lanvetor.live.ui.common.PageRoute
import delegate.ArgumentDelegates
import me.ktx.helper.components.pullrefresh.PullRefreshPagingContent
import popup.PopupBuilder

/**
 * One tab of the order log: "下单记录" (orders placed), "接单记录" (orders taken) or "道具订单"
 * (prop orders), chosen by the "type" argument. Order actions post to the backend, and the
 * view model's effect reloads the list they changed.
 */
class OrderLogListFragment : BaseComposeFragment() {

    /**
     * With no argument the type is "下单记录"; any string other than the two matched below also draws
     * the placed-orders list.
     */
    private val type: String by ArgumentDelegates.create(this, BundleStringArgument(null, "下单记录"))

    private val vm: OrderLogListVm by viewModels(ownerProducer = OwnerFragmentProducer(this))

    @Composable
    override fun renderContent() {
        // One nested-scroll connection is handed to whichever list is drawn, so its scrolling can
        // reach a surrounding view-based scrolling parent.
        val connection = rememberNestedScrollInteropConnection()
        when (type) {
            "接单记录" -> {
                @Suppress("UNCHECKED_CAST")
                val items = vm.acceptOrderFlow.collectAsLazyPagingItems() as LazyPagingItems<OrderModel>
                val refresh = RefreshOnSuccessState(items)
                // Keyed on Unit, the collector starts once when this branch enters the composition
                // and is not restarted when the paging items change.
                LaunchedEffect(Unit) { vm.effectFlow.collect { refresh(it) } }
                PullRefreshPagingContent(pagingData = items as LazyPagingItems<Any>) { OrderLogListPageContent(connection, items, this, vm).renderList() }
            }

            "道具订单" -> {
                @Suppress("UNCHECKED_CAST")
                val items = vm.propOrderFlow.collectAsLazyPagingItems() as LazyPagingItems<PropOrderModel>
                // Prop rows carry no actions, so this tab collects no effects.
                PullRefreshPagingContent(pagingData = items as LazyPagingItems<Any>) { OrderLogContent(connection, items, this, vm).renderContent() }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = vm.orderLogFlow.collectAsLazyPagingItems() as LazyPagingItems<OrderModel>
                val refresh = RefreshOnErrorState(items)
                LaunchedEffect(Unit) { vm.effectFlow.collect { refresh(it) } }
                PullRefreshPagingContent(pagingData = items as LazyPagingItems<Any>) { OrderLogListContent(connection, items, this, vm).renderList() }
            }
        }
    }

    /** A row of orders this user placed; a null model draws the loading placeholder. */
    @Composable
    fun renderOrderLogItem(model: OrderModel?, vm: OrderLogListVm) {
        // A null model, such as a page not loaded yet, becomes an empty OrderModel; if its id is
        // blank, OrderCard draws the placeholder.
        val order = model ?: OrderModel()
        OrderCard(order, order.orderStatusText) {
            // Each flag shows its button only when it equals 1, and several buttons can show at
            // once.
            if (order.isAllowContactService == 1) {
                ActionButton("联系大神") { IMManager.instance.toChatActivity(order.orderTakerId) }
            }
            if (order.isAllowRefund == 1) {
                ActionButton("申请退款") {
                    requireActivity().startCommonActivity(PageRoute.OrderRefundPage, bundleOf("orderId" to order.id))
                }
            }
            if (order.isAllowCancelRefund == 1) {
                // The request runs in scopeNetLife, which belongs to the fragment, not to the
                // composition, so recomposing this row does not cancel it.
                ActionButton("取消退款") { scopeNetLife { refundOrderCoroutine(vm, order) } }
            }
            if (order.isAllowContactPlatform == 1) {
                ActionButton("联系平台") {
                    requireActivity().startCommonActivity(PageRoute.OrderRefundUploadPage, bundleOf("orderId" to order.id))
                }
            }
            if (order.isCompleteBtn == 1) {
                ActionButton("完成服务") { scopeNetLife { changeOrderTypeCoroutine(vm, order) } }
            }
        }
    }

    /** A row of orders this user took: accept, then start the service. */
    @Composable
    fun renderOrderLogItemAlt(model: OrderModel?, vm: OrderLogListVm) {
        val order = model ?: OrderModel()
        OrderCard(order, order.acceptOrderStatusText) {
            // While a refund is pending, neither accept nor start shows; a WAITING order that is
            // refunding shows only the two refund buttons.
            if (order.receiveStatus == OrderStatusEnum.WAITING.value && !order.isRefunding) {
                ActionButton("接单") {
                    scopeNetLife { with(AcceptOrderStarting(vm, order)) { changeToStarting() } }
                }
            }
            if (order.receiveStatus == OrderStatusEnum.STARTING.value && !order.isRefunding) {
                ActionButton("开始服务") {
                    scopeNetLife { with(AcceptOrderServicing(vm, order)) { changeToServicing() } }
                }
            }
            if (order.isRefunding) {
                ActionButton("同意退款") {
                    // The dialog gets the order id and the user's refund reason and description.
                    // Its callback switches the view model to the accepted-orders tab.
                    PopupBuilder.Builder(requireActivity()).asCustom(OrderAgreeRefundDialog(requireActivity(), order.id,
                        order.refundInfo.userApplyReason, order.refundInfo.userApplyDesc) { vm.showAcceptOrderTab() }).show()
                }
                ActionButton("处理退款") {
                    // The reject page gets the order id together with the user's reason and
                    // description under their own keys.
                    requireActivity().startCommonActivity(PageRoute.OrderRejectRefundPage, bundleOf("orderId" to order.id,
                        "userApplyReason" to order.refundInfo.userApplyReason, "userApplyDesc" to order.refundInfo.userApplyDesc))
                }
            }
        }
    }

    /** A row of prop orders; with no model it draws the loading placeholder. */
    @Composable
    fun OrderLogItem(model: PropOrderModel? = null, vm: OrderLogListVm) {
        val order = model ?: PropOrderModel()
        // A blank id marks the placeholder; it only switches the shimmer, since prop rows have no
        // buttons.
        val loading = order.id.isBlank()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The shimmer comes after the clip, so the placeholder keeps the rounded corners.
            AsyncImage(Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).shimmerModifier(loading), order.logo)
            Spacer(Modifier.width(10.dp))
            Column(Modifier.weight(1f).shimmerModifier(loading)) {
                PlainText(order.name, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(4.dp))
                PlainText("数量：${order.number}  ${order.timeText}", color = Color(0xFF999999), fontSize = 12.sp)
                Spacer(Modifier.height(4.dp))
                PlainText("下单时间：${order.orderTime}", color = Color(0xFF999999), fontSize = 12.sp)
            }
            PlainText("${order.paymentAmount}钻", color = Color(0xFF8557FF), fontSize = 14.sp)
        }
    }

    @Composable
    private fun OrderCard(order: OrderModel, statusText: String, actions: @Composable () -> Unit) {
        // A blank id means a placeholder: the header and body shimmer and the action row stays
        // empty.
        val loading = order.id.isBlank()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(12.dp),
        ) {
            Row(Modifier.fillMaxWidth().shimmerModifier(loading), verticalAlignment = Alignment.CenterVertically) {
                PlainText("订单号：${order.orderNo}", Modifier.weight(1f), color = Color(0xFF999999), fontSize = 12.sp)
                PlainText(statusText, color = Color(0xFF8557FF), fontSize = 12.sp)
            }
            Spacer(Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).shimmerModifier(loading), order.avatar)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f).shimmerModifier(loading)) {
                    PlainText(order.nickname, color = Color(0xFF333333), fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                    Spacer(Modifier.height(4.dp))
                    PlainText("${order.labelName}  ${order.price}${order.priceUnit} x${order.number}", color = Color(0xFF666666), fontSize = 12.sp)
                    Spacer(Modifier.height(4.dp))
                    // When the order time is blank, the creation time is shown instead.
                    PlainText("下单时间：${order.orderTime.ifBlank { order.createTime }}", color = Color(0xFF999999), fontSize = 12.sp)
                }
                PlainText("${order.paymentAmount}钻", color = Color(0xFF8557FF), fontSize = 14.sp)
            }
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                // Placeholders get no buttons, so no action can run on an empty order.
                if (!loading) actions()
            }
        }
    }

    @Composable
    private fun ActionButton(text: String, onClick: () -> Unit) {
        // The click modifier sits outside the padding, so the whole padded area inside the border
        // takes taps.
        PlainText(
            text,
            Modifier
                .border(1.dp, Color(0xFFBDA7F7), RoundedCornerShape(14.dp))
                .debouncedClickable(onClick = onClick)
                .padding(horizontal = 12.dp, vertical = 4.dp),
            color = Color(0xFF986DD8),
            fontSize = 12.sp,
        )
    }
}
