/*
 * Shows a chat screen with the user whose id comes from the fragment arguments: a header with that
 * user's avatar, name, risk flag and online state, the chat itself in a child fragment, and a
 * Compose card that shows either the user's skills or the current order between the two users.
 * initView wires the header clicks, mounts the chat and calls loadPersonInfo. That method fills
 * the header, publishes personInfoLiveData, and only then calls getOrderWithTarget to publish
 * orderLiveData. The card collects both flows and picks which card to draw. Order dialogs reload
 * the order when they finish, so the card redraws, and a refund countdown runs on the Interval in
 * countdown until onDestroy cancels it.
 */
package com.lanvetor.live.ui.msg.chat

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.drake.net.Get
import com.drake.net.time.Interval
import com.drake.net.utils.OooO
import com.drake.net.utils.OooOo0
import com.drake.serialize.intent.bundle
import com.drake.serialize.intent.putExtras
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.asBoolean
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.net.constants.GetApi
import com.lanvetor.live.app.third.rongcloud.IMManager
import com.lanvetor.live.app.third.rongcloud.fragment.AppChatFragment
import com.lanvetor.live.app.widget.dialog.CancelOrderDialog
import com.lanvetor.live.app.widget.dialog.ChatMoreDialog
import com.lanvetor.live.app.widget.dialog.EvaluationPlayDialog
import com.lanvetor.live.app.widget.dialog.UserSkillDialog
import com.lanvetor.live.databinding.FragmentChatMainBinding
import com.lanvetor.live.models.MineOrderWithTargetModel
import com.lanvetor.live.models.PersonInfoModel
import com.lanvetor.live.ui.common.PageRoute
import com.lanvetor.live.ui.user.UserInfoActivity
import com.lanvetor.live.ui.user.log.OrderLogActivity
import app.clip.DialogHelper
import app.image.AsyncImage
import app.image.PainterImage
import coil.Coil
import coil.request.ImageRequest
import io.rong.message.TextMessage
import java.util.concurrent.TimeUnit
import me.ktx.helper.widget.LoadingDialogHelper
import popup.Popup
import spans.appendSpan
import spans.appendText
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.formatMinuteSecond
import app.util2.getColor
import app.util2.ActivityStack.getTopActivity
import app.util2.nowMillis
import app.util2.parseTimeMillis
import app.util2.printLog
import app.util2.setDebouncedClickListener
import app.util2.showWarning

/**
 * Reads userId and isDialog from its arguments. A host that passes a non-zero isDialog should also
 * call setBackListener.
 */
class ChatMainFragment : BaseVBFragment<FragmentChatMainBinding>(FragmentChatMainBinding::inflate) {

	override fun initData() {}

	/**
	 * Draws the refund countdown text from refundCountdownLiveData. After the countdown finishes
	 * the value is empty, so only the red label prefix remains.
	 */
	@Composable
	fun renderCountdown() {
		val countdownText = refundCountdownLiveData.collectAsStateWithLifecycle().value
		PlainText("默认退款倒计时：$countdownText", color = Color(0xFFFF3939), fontSize = 11.sp)
	}

	/**
	 * Hands this fragment and the order to changeOrderToStarting inside an OooO block. Unlike the
	 * dialog actions below, no reload is called here.
	 */
	private fun acceptOrder(order: MineOrderWithTargetModel) {
		OooO {
			changeOrderToStarting(this@ChatMainFragment, order)
		}
	}

	/**
	 * Id of the other chat participant. It is sent as targetUserId, followUserId, the profile
	 * userId and the complaint targetId.
	 */
	private val userId: String by bundle(defValue = "")

	// 非 0 时返回键交给 backListener 处理
	val isDialog: Int by bundle(defValue = 0)

	/**
	 * Starts as an empty model rather than null. The card draws nothing while this model's id is
	 * blank, that is, until loadPersonInfo posts real data.
	 */
	private val personInfoLiveData = MutableStateFlow<PersonInfoModel?>(
		PersonInfoModel()
	)
	/**
	 * Public so code holding the fragment can read the current order. getOrderWithTarget never
	 * stores null here because it falls back to an empty model.
	 */
	val orderLiveData = MutableStateFlow<MineOrderWithTargetModel?>(
		MineOrderWithTargetModel()
	)
	/**
	 * Formatted remaining refund time. An empty string means no countdown is running.
	 */
	private val refundCountdownLiveData = MutableStateFlow("")
	/**
	 * Copy of isFollow from the profile. followUser treats any non-zero value as followed and
	 * unfollows, then writes 0 or 1 back.
	 */
	private var followFlag = 0
	/**
	 * Copy of isBlack, passed to ChatMoreDialog when the more button is pressed.
	 */
	private var blackFlag = 0
	private var backListener: (() -> Unit)? = null
	/**
	 * Only one Interval is kept. setupCountdown and onDestroy cancel it, so two timers never write
	 * the countdown text at once.
	 */
	private var countdown: Interval? = null

	/**
	 * Uses replace, so each call swaps in a fresh AppChatFragment instead of stacking a second one
	 * in containerChatMain.
	 */
	fun loadChatFragment() {
		childFragmentManager.beginTransaction()
			.replace(R.id.containerChatMain, AppChatFragment())
			.commit()
	}

	// ---------- 业务操作 ----------
	private fun openOrderLog() {
		val intent = context?.let { Intent(it, OrderLogActivity::class.java) } ?: Intent()
		startActivity(intent)
	}

	/**
	 * Opens CancelOrderDialog with mode 2 and the order's rejectNum, then reloads the order when
	 * the dialog reports completion.
	 */
	private fun showRejectOrderDialog(order: MineOrderWithTargetModel) {
		Popup.Builder(requireActivity()).autoDismiss(true).asCustom(
			CancelOrderDialog(requireActivity(), order.orderId, 2, order.rejectNum) { reloadOrder() }
		).show()
	}

	private fun reloadOrder() = getOrderWithTarget()

	/**
	 * Shows a two-paragraph warning: confirming moves the order straight to completed and it
	 * cannot be refunded. After a blank line comes a reminder in orange at 14dp (the true flag
	 * makes the size dip). completeOrder runs only from the confirm callback.
	 */
	private fun confirmOrderComplete(order: MineOrderWithTargetModel) {
		val activity = requireActivity()
		val spanString = SpannableStringBuilder()
		spanString.appendText("您即将确认此订单，请确定已完成相关服务。一旦确认，订单将立即进入完成状态，并且无法退款。")
		spanString.appendText("\n")
		spanString.appendText("\n")
		spanString.appendSpan(
			"请再次确认您的选择，并仔细阅读以上提示。",
			listOf(ColorSpan(requireContext(), R.color.color_E45F17), AbsoluteSizeSpan(14, true))
		)

		// 显示提示
		DialogHelper.showConfirm(activity, "订单确认提示", spanString) {
			completeOrder(order)
		}
	}

	/**
	 * Runs changeOrderType with this fragment and the order inside an OooO block. Only
	 * confirmOrderComplete calls it, after the user confirms.
	 */
	private fun completeOrder(order: MineOrderWithTargetModel) {
		OooO {
			changeOrderType(this@ChatMainFragment, order)
		}
	}

	/**
	 * Sends a text message to orderTakerId asking them to take the order. The "newOrder" extra is
	 * the same one sendStartMessage sets.
	 */
	private fun sendRemindMessage(order: MineOrderWithTargetModel) {
		IMManager.sendMessage2(
			order.orderTakerId,
			TextMessage.obtain("我发起了一笔陪玩订单，赶快接单吧~").apply { setExtra("newOrder") }
		)
	}

	private fun openComplaint(order: MineOrderWithTargetModel) =
		requireActivity().startCommonActivity(
			PageRoute.UserAndRoomReportPage,
			bundleOf("orderId" to order.orderId, "targetId" to userId) // the page sends targetId as the complaint's userId
		)

	/**
	 * Opens a draggable UserSkillDialog with the user's skill list and id, which is how the "play
	 * with TA" button starts an order.
	 */
	private fun showSkillDialog(personInfo: PersonInfoModel) {
		Popup.Builder(requireActivity())
			.enableDrag(true)
			.autoDismiss(true)
			.asCustom(
				UserSkillDialog(
					requireActivity(), personInfo.userSkillVos,
					personInfo.id, -1
				)
			)
			.show()
	}

	/**
	 * Same dialog as the reject flow but with mode 1, reloading the order when it completes.
	 */
	private fun showCancelOrderDialog(order: MineOrderWithTargetModel) {
		Popup.Builder(requireActivity()).autoDismiss(true).asCustom(
			CancelOrderDialog(requireActivity(), order.orderId, 1, order.rejectNum) {
				reloadOrderFromCard()
			}
		).show()
	}

	private fun reloadOrderFromCard() = getOrderWithTarget()

	/**
	 * Opens the rating dialog for this order and reloads the order afterwards, so the card moves
	 * on from the rate/complain buttons.
	 */
	private fun showEvaluateDialog(order: MineOrderWithTargetModel) {
		Popup.Builder(requireActivity()).autoDismiss(true).asCustom(
			EvaluationPlayDialog(requireActivity(), order.orderId) { reloadOrderFromCard() }
		).show()
	}

	/**
	 * Runs changeOrderToServicing inside an OooO block for orders that are accepted but not yet
	 * started.
	 */
	private fun startOrderService(order: MineOrderWithTargetModel) {
		OooO {
			changeOrderToServicing(this@ChatMainFragment, order)
		}
	}

	/**
	 * Opens the order log with a page extra of 1. openOrderLog opens the same screen without the
	 * extra.
	 */
	private fun openOrderHistory() {
		val intent = context?.let {
			Intent(it, OrderLogActivity::class.java).apply { putExtras("page" to 1) }
		} ?: Intent()
		startActivity(intent)
	}

	private fun sendStartMessage(order: MineOrderWithTargetModel) {
		IMManager.sendMessage2(
			order.orderTakerId,
			TextMessage.obtain("我已准备完毕，随时可以开始~").apply { setExtra("newOrder") }
		)
	}

	private fun openOrderLogPage() {
		val intent = context?.let {
			Intent(it, OrderLogActivity::class.java).apply { putExtras("page" to 1) }
		} ?: Intent()
		startActivity(intent)
	}

	/**
	 * Padding is applied before content, and clicks are bound before any data arrives. Header
	 * views stay empty until loadPersonInfo fills them.
	 */
	override fun initView() {

		setStatusBarsPadding(binding.title)
		setSystemBarPadding(binding.main)

		bindClickListeners()
		OooOo0 {
		}
		// The chat fragment is mounted at once and does not wait for the profile request.
		loadChatFragment()
		loadPersonInfo()
		// Chooses the card from both flows. With a blank person id nothing is drawn. If the user
		// has skills and there is no order id, the skill card is shown. Any non-blank order id
		// shows the order card. A user with no skills and no order gets no card.
		binding.orderCard.setContent {
			val personInfo = personInfoLiveData.collectAsStateWithLifecycle().value
			val order = orderLiveData.collectAsStateWithLifecycle().value
			if (!personInfo?.id.isNullOrBlank()) {
				if (!personInfo?.userSkillVos.isNullOrEmpty() && order?.orderId.isNullOrBlank()) {
					UserDataCard(personInfo!!)
				} else if (!order?.orderId.isNullOrBlank()) {
					OrderUserCard(personInfo!!, order!!)
				}
			}
		}
	}

	/**
	 * Fetches the profile inside an OooOo0 block, then updates the header views in order. If
	 * getPersonalInfo fails, none of the later steps run, including the order fetch.
	 */
	fun loadPersonInfo() {
		OooOo0 {
			val data = GetApi.getPersonalInfo(userId)
			val avatarView = binding.imgAvatar
			val avatar = data.avatar
			// The avatar load is queued and fills imgAvatar later; the rest of the header does not
			// wait for it.
			Coil.imageLoader(avatarView.context).enqueue(
				ImageRequest.Builder(avatarView.context).data(avatar).target(avatarView).build()
			)
			binding.textTitle.text = data.nickname
			// isRisk of 1 shows both the risk icon and the safety bar; any other value hides both.
			binding.imgRisk.isVisible = data.isRisk == 1
			binding.rlSafety.isVisible = data.isRisk == 1
			followFlag = data.isFollow
			blackFlag = data.isBlack
			// Publishing here lets the card's id check pass, so the Compose card can appear from
			// this point.
			personInfoLiveData.value = data
			binding.btnLike.isSelected = data.isFollow == 1
			binding.btnLike.text = if (binding.btnLike.isSelected) "已关注" else "关注"

			// Only the first result for this user id is checked. Platform admins get a purple
			// title and the platform badge; everyone else gets a dark grey title and no badge.
			val userInfo = GetApi.getRongUserInfo(listOf(data.id)).firstOrNull()
			if (userInfo != null && userInfo.isPlatformAdmin.asBoolean()) {
				binding.textTitle.setTextColor(android.graphics.Color.parseColor("#FF7030B8"))
				binding.rcConversationPlatformImg.isVisible = true
			} else {
				binding.textTitle.setTextColor(android.graphics.Color.parseColor("#222222"))
				binding.rcConversationPlatformImg.isVisible = false
			}
			GetApi.getRongUserInfo(listOf(UserConfig.userModel.id))

			// 设置在线状态
			when (data.onlineStatus) {
				0 -> {
					binding.imgOnlineAnim.isVisible = false
					binding.layoutOnline.isVisible = true
					binding.imgOnlineStatus.isVisible = false
					binding.layoutOnline.background = null
					binding.imgOnlineStatus.setImageResource(R.color.color_999999)
					binding.textOnlineStatus.setTextColor(getColor(R.color.color_999999))
					// Uses lastOnlineMsg when it has text, otherwise falls back to the plain
					// "offline" label.
					binding.textOnlineStatus.text = data.lastOnlineMsg.ifBlank { "离线" }
				}
				1 -> {
					binding.imgOnlineAnim.isVisible = false
					binding.layoutOnline.isVisible = true
					binding.imgOnlineStatus.isVisible = true
					binding.textOnlineStatus.text = "在线"
				}
				2 -> {
					binding.imgOnlineAnim.isVisible = true
					binding.layoutOnline.isVisible = true
					binding.imgOnlineStatus.isVisible = false
					binding.textOnlineStatus.text = "语聊中"
				}
				else -> {
					binding.layoutOnline.isVisible = false
				}
			}

			// 获取并设置订单信息
			getOrderWithTarget()
		}
	}

	/**
	 * The back button uses a plain listener; the other header buttons use debounced listeners to
	 * ignore rapid repeat taps.
	 */
	fun bindClickListeners() {
		binding.btnBack.setOnClickListener { onBackClick(it) }
		binding.imgAvatar.setDebouncedClickListener { onAvatarClick(it) }
		binding.layoutTitle.setDebouncedClickListener { onTitleClick(it) }
		binding.imgRisk.setDebouncedClickListener { showRiskTip(it) }
		binding.btnLike.setDebouncedClickListener { onLikeClick(it) }
		binding.btnMore.setDebouncedClickListener { onMoreClick(it) }
	}

	/**
	 * With a non-zero isDialog the activity is not finished, and if no backListener was set the
	 * tap does nothing.
	 */
	private fun onBackClick(btn: View) {
		if (isDialog.asBoolean()) backListener?.invoke()
		else requireActivity().finish()
	}

	private fun onAvatarClick(it: View) {
		val intent = context?.let { ctx ->
			Intent(ctx, UserInfoActivity::class.java).apply { putExtras("userId" to userId) }
		} ?: Intent()
		startActivity(intent)
	}

	private fun onTitleClick(it: View) {
		val intent = context?.let { ctx ->
			Intent(ctx, UserInfoActivity::class.java).apply { putExtras("userId" to userId) }
		} ?: Intent()
		startActivity(intent)
	}

	/**
	 * Passes the current blackFlag, so the dialog sees the block state from the last profile load.
	 */
	private fun onMoreClick(it: View) {
		Popup.Builder(requireActivity()).autoDismiss(true)
			.asCustom(ChatMoreDialog(requireActivity(), userId, blackFlag))
			.show()
	}

	private fun onLikeClick(it: View) = followUser()

	// ----- 本地操作 -----
	fun setupCountdown(refundDate: String) {
		val myTime = refundDate.parseTimeMillis() - nowMillis
		printLog("refundDate = $refundDate , curTime = $nowMillis , mytime = $myTime", "ChatMainActivity")
		// Cancelling first matters because LaunchedEffect can call this again when the card
		// re-enters composition.
		countdown?.cancel()
		// The fourth argument is whole seconds left: integer division drops the remainder, so
		// 90500 ms becomes 90.
		countdown = Interval(1, 1, TimeUnit.SECONDS, myTime / 1000)
		countdown
			?.subscribe { onCountdownTick(this, it) }
			?.finish { onCountdownFinish(this, it) }
			?.start()
	}

	/**
	 * Clears the text, so renderCountdown falls back to the bare label.
	 */
	private fun onCountdownFinish(c: Interval, t: Long) {
		refundCountdownLiveData.value = ""
	}

	/**
	 * Each tick writes the remaining time through formatMinuteSecond into the flow that
	 * renderCountdown collects.
	 */
	private fun onCountdownTick(c: Interval, t: Long) {
		refundCountdownLiveData.value = formatMinuteSecond(t)
	}

	/**
	 * Replaces any earlier listener. Passing null leaves the back button inert while isDialog is
	 * non-zero.
	 */
	fun setBackListener(listener: (() -> Unit)?) {
		backListener = listener
	}

	// ----- 网络请求 -----
	private fun showRiskTip(it: View) {
		showWarning("该用户为风险用户，已被平台风控")
	}

	/**
	 * Called after the profile loads, from onResume and after order dialogs. A null response
	 * becomes an empty model, whose blank orderId switches the card back to the skill card or to
	 * nothing.
	 */
	fun getOrderWithTarget() {
		OooOo0 {
			orderLiveData.value = Get<MineOrderWithTargetModel?>("api/v1/message/mineOrderWithTarget") {
				param("targetUserId", userId)
			}.await() ?: MineOrderWithTargetModel()
		}
	}

	/**
	 * Toggles follow state with a loading dialog shown. The finally block dismisses the loading
	 * dialog even if the request throws.
	 */
	fun followUser() {
		OooOo0 {
			LoadingDialogHelper.showLoadingDialog(getTopActivity())
			try {
			// followFlag decides the direction. The unfollow call sends followUserId and the
			// follow call sends followUserIds.
			if (followFlag != 0) {
				Get<String>("api/v1/entity/follow/stopFollowUser") {
					param("followUserId", userId)
				}.await()
				// Button state and followFlag change only after await returns, so a failed request
				// leaves both as they were.
				binding.btnLike.isSelected = false
				binding.btnLike.text = if (binding.btnLike.isSelected) "已关注" else "关注"
				followFlag = 0
			} else {
				Get<String>("api/v1/entity/follow/followUser") {
					param("followUserIds", userId)
				}.await()
				binding.btnLike.isSelected = true
				binding.btnLike.text = if (binding.btnLike.isSelected) "已关注" else "关注"
				followFlag = 1
			}
			} finally {
				LoadingDialogHelper.dismissLoadingDialog()
			}
		}
	}

	/**
	 * Draws the order card. Which action buttons appear depends on orderReceiveStatus, rankType
	 * and refundShow, checked in separate if blocks.
	 */
	@Composable
	fun OrderUserCard(
		personInfo: PersonInfoModel = PersonInfoModel(),
		order: MineOrderWithTargetModel = MineOrderWithTargetModel()
	) {
		Box(
			Modifier
				.padding(horizontal = 18.dp)
				.fillMaxWidth()
				.height(91.dp)
				.background(Color.White, RoundedCornerShape(12.dp))
		) {
			PainterImage(
				Modifier.align(Alignment.BottomEnd).width(189.dp).height(91.dp),
				painterResource(R.mipmap.icon_order_list_item_bg)
			)
			Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp)) {
				Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
					// The left image is the order's label logo, not the user's avatar as in
					// UserDataCard.
					AsyncImage(Modifier.size(66.dp).clip(RoundedCornerShape(8.dp)), order.labelLogo)
					Spacer(Modifier.width(12.dp))
					Column(
						Modifier.weight(1f).fillMaxHeight().align(Alignment.Top),
						verticalArrangement = Arrangement.SpaceBetween
					) {
						Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
							PlainText(
								personInfo.nickname,
								Modifier.weight(1f, false),
								color = colorResource(R.color.color_333333),
								fontSize = 14.sp,
								maxLines = 1
							)
							Spacer(Modifier.width(5.dp))
							PlainText(order.statusText, color = colorResource(R.color.color_999999), fontSize = 12.sp)
						}
						Box(
							Modifier
								.border(1.dp, colorResource(R.color.color_CA59B3), RoundedCornerShape(6.dp))
								.padding(horizontal = 10.dp, vertical = 3.dp)
						) {
							PlainText(order.labelName, color = colorResource(R.color.color_CA59B3), fontSize = 10.sp)
						}
						// Price in bold purple, then a space, then the unit in a lighter colour,
						// for example "30 " followed by the price unit.
						val priceText = buildAnnotatedString {
							withStyle(SpanStyle(color = Color(0xFF6355E0), fontSize = 11.sp, fontWeight = FontWeight.Bold)) {
								append("${order.price} ")
							}
							withStyle(SpanStyle(color = Color(0xFFA19CC6), fontSize = 11.sp)) {
								append(order.priceUnit)
							}
						}
						AnnotatedText(priceText)
					}
					Column(
						Modifier.fillMaxHeight(),
						verticalArrangement = Arrangement.SpaceBetween,
						horizontalAlignment = Alignment.End
					) {
						// Always shown at the top right; opens the order log with no page extra.
						PlainText(
							"详情 >",
							Modifier.debouncedClickable { openOrderLog() },
							color = colorResource(R.color.color_999999),
							fontSize = 12.sp
						)
						// Status 0: rankType 1 gets accept and reject; any other rankType gets a
						// reminder to the order taker and cancel. refundShow is not checked in
						// this branch.
						if (order.orderReceiveStatus == 0) {
							if (order.rankType == 1) {
								PlainText(
									"立即接单",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { acceptOrder(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
								PlainText(
									"拒绝接单",
									Modifier
										.border(1.dp, Color(0xFFA8989D), RoundedCornerShape(6.dp))
										.debouncedClickable { showRejectOrderDialog(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFFA8989D),
									fontSize = 11.sp
								)
							} else {
								PlainText(
									"提醒接单",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { sendRemindMessage(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
								PlainText(
									"取消订单",
									Modifier
										.border(1.dp, Color(0xFFA8989D), RoundedCornerShape(6.dp))
										.debouncedClickable { showCancelOrderDialog(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFFA8989D),
									fontSize = 11.sp
								)
							}
						}
						// Status 1 without a refund: rankType 1 can start the service, and the
						// other side can send a start reminder.
						if (order.orderReceiveStatus == 1 && !order.refundShow) {
							if (order.rankType == 1) {
								PlainText(
									"开始服务",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { startOrderService(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
							} else {
								PlainText(
									"提醒开始",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { sendStartMessage(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
							}
						}
						// Status 2 without a refund: rankType 1 opens the order log at page 1, and
						// the other side confirms completion through the warning dialog.
						if (order.orderReceiveStatus == 2 && !order.refundShow) {
							if (order.rankType == 1) {
								PlainText(
									"查看订单",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { openOrderHistory() }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
							} else {
								PlainText(
									"确认完成",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { confirmOrderComplete(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
							}
						}
						// Status 3 without a refund: rankType 1 only views the order log, and the
						// other side can rate or file a complaint.
						if (order.orderReceiveStatus == 3 && !order.refundShow) {
							if (order.rankType == 1) {
								PlainText(
									"查看订单",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { openOrderLogPage() }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
							} else {
								PlainText(
									"去评价",
									Modifier
										.background(
											Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
											RoundedCornerShape(6.dp)
										)
										.debouncedClickable { showEvaluateDialog(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFF6626A5),
									fontSize = 11.sp
								)
								PlainText(
									"投诉",
									Modifier
										.border(1.dp, Color(0xFFA8989D), RoundedCornerShape(6.dp))
										.debouncedClickable { openComplaint(order) }
										.padding(horizontal = 11.dp, vertical = 2.dp),
									color = Color(0xFFA8989D),
									fontSize = 11.sp
								)
							}
						}
						// The countdown is shown only when a refund is shown and
						// refundInfo.refundState is 1. It can appear next to the status buttons
						// only for status 0, because statuses 1 to 3 require refundShow to be
						// false.
						if (order.refundShow && order.refundInfo.refundState == 1) {
							// Keyed on Unit, so it starts the timer once per entry into this
							// branch. A new refundDate while the branch stays composed does not
							// restart it.
							LaunchedEffect(Unit) {
								setupCountdown(order.refundDate)
							}
							renderCountdown()
						}
					}
				}
			}
		}
	}

	/**
	 * Skill card, shown when the user has skills but there is no order. It shows avatar, nickname
	 * and skill tags, plus links to the profile and the skill dialog.
	 */
	@Composable
	fun UserDataCard(personInfo: PersonInfoModel = PersonInfoModel()) {
		Box(
			Modifier
				.padding(horizontal = 18.dp)
				.fillMaxWidth()
				.height(91.dp)
				.background(Color.White, RoundedCornerShape(12.dp))
		) {
			PainterImage(
				Modifier.align(Alignment.BottomEnd).width(189.dp).height(91.dp),
				painterResource(R.mipmap.icon_order_list_item_bg)
			)
			Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp)) {
				Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
					AsyncImage(Modifier.size(66.dp).clip(RoundedCornerShape(8.dp)), personInfo.avatar)
					Spacer(Modifier.width(12.dp))
					Column(Modifier.weight(1f).align(Alignment.Top)) {
						Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
							PlainText(
								personInfo.nickname,
								Modifier.weight(1f, false),
								color = colorResource(R.color.color_333333),
								fontSize = 14.sp,
								maxLines = 1
							)
						}
						// The spacer and tag row are left out for an empty skill list, so the
						// nickname sits alone.
						if (personInfo.userSkillVos.isNotEmpty()) {
							Spacer(Modifier.height(5.dp))
							LazyRow(horizontalArrangement = Arrangement.spacedBy(5.dp)) {
								// 最多展示 3 个技能
								val skills = personInfo.userSkillVos.take(3)
								itemsIndexed(skills) { _, skill ->
									Box(
										Modifier
											.border(1.dp, colorResource(R.color.color_CA59B3), RoundedCornerShape(6.dp))
											.padding(horizontal = 10.dp, vertical = 3.dp)
									) {
										PlainText(skill.skillName, color = colorResource(R.color.color_CA59B3), fontSize = 10.sp)
									}
								}
							}
						}
					}
					Column(
						Modifier.fillMaxHeight(),
						verticalArrangement = Arrangement.SpaceBetween,
						horizontalAlignment = Alignment.End
					) {
						PlainText(
							"TA的主页 >",
							Modifier.debouncedClickable { openUserHomepage(personInfo) },
							color = colorResource(R.color.color_999999),
							fontSize = 12.sp
						)
						// Opens UserSkillDialog with this user's skills, so an order can be
						// started from the chat.
						PlainText(
							"找TA开黑",
							Modifier
								.background(
									Brush.horizontalGradient(listOf(Color(0xFFE295CD), Color(0xFF9988F7))),
									RoundedCornerShape(6.dp)
								)
								.debouncedClickable { showSkillDialog(personInfo) }
								.padding(horizontal = 11.dp, vertical = 2.dp),
							color = Color(0xFF6626A5),
							fontSize = 11.sp
						)
					}
				}
			}
		}
	}

	/**
	 * Uses the id from the loaded profile, not the userId argument, for the profile screen.
	 */
	private fun openUserHomepage(user: PersonInfoModel) {
		val intent = context?.let {
			Intent(it, UserInfoActivity::class.java).apply { putExtras("userId" to user.id) }
		} ?: Intent()
		startActivity(intent)
	}

	/**
	 * Stops the countdown so no more ticks write into refundCountdownLiveData once the fragment is
	 * destroyed.
	 */
	override fun onDestroy() {
		super.onDestroy()
		countdown?.cancel()
	}

	/**
	 * Refreshes the order on each return to the screen, but only after the profile has loaded. The
	 * first order fetch comes from loadPersonInfo.
	 */
	override fun onResume() {
		super.onResume()
		if (!personInfoLiveData.value?.id.isNullOrBlank()) {
			getOrderWithTarget()
		}
	}
}
