/*
 * Shows the guild that the current user has signed with and, for members whose identity is 0, lets
 * them accept an exit agreement and go on to the withdrawal page. queryJoinGuild runs from
 * onPreCreateView, fetches the membership list for the logged-in user and puts its first entry
 * into guildFlow. renderContent collects that flow, so the cards update when the request finishes.
 * Until then guildName is blank: the values show a shimmer and the withdrawal button is disabled.
 * The agreement text fetches its link on tap and opens it in a web page.
 */
package com.lanvetor.live.ui.common.page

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.drake.net.Get
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.openWebPageInFragment
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.models.QueryByUserIdModel
import com.lanvetor.live.ui.common.PageRoute
import app.image.PainterImage
import app.ui.widget.TopBar
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import app.util2.showWarning
import kotlinx.coroutines.flow.MutableStateFlow

class GuildManageFragment : BaseComposeFragment() {

	/**
	 * Holds the guild record shown on screen; it starts as a default model, whose blank guildName
	 * the UI treats as "still loading", and only queryJoinGuild replaces it.
	 */
	private val guildFlow = MutableStateFlow(QueryByUserIdModel())
	
	override fun initView() {
	}
	
	@Composable
	override fun renderContent() {
		
		// The lifecycle-aware collector gathers flow values only while the lifecycle is at least
		// STARTED, then recomposes with the latest value.
		val guildState by guildFlow.collectAsStateWithLifecycle()
		// Whether the exit agreement has been accepted
		var checked by remember { mutableStateOf(false) }
		
		Box(
			modifier = Modifier
				.fillMaxSize()
				.background(colorResource(id = R.color.home_bg)),
			contentAlignment = Alignment.TopStart
		) {
			
			// Drawn first in the Box so it sits behind the Column, and outside systemBarsPadding,
			// so it can extend under the status bar.
			PainterImage(
				modifier = Modifier
					.fillMaxWidth(),
				painter = painterResource(R.mipmap.img_main_title_bg),
			)
			
			Column(
				modifier = Modifier
					.systemBarsPadding()
					.fillMaxSize(),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start,
			) {
				
				TopBar(
					title = "公会管理",
					onBack = { requireActivity().finish() }
				)
				
				// The 1.dp spacers between the following cards let the home_bg color show through
				// as thin divider lines.
				Spacer(modifier = Modifier.height(20.dp))
				
				Column(
					modifier = Modifier
						.fillMaxSize()
						.padding(horizontal = 18.dp)
						.verticalScroll(rememberScrollState()),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.clip(RoundedCornerShape(4.dp))
							.background(color = Color.White)
							.padding(horizontal = 12.dp, vertical = 30.dp),
						verticalAlignment = Alignment.CenterVertically,
						horizontalArrangement = Arrangement.Start
					) {
						
						PlainText(
							text = "签约公会",
							color = colorResource(R.color.color_333333),
							fontSize = 16.sp,
							fontWeight = FontWeight.Bold,
						)
						
						// The weighted spacer takes all leftover width, which pushes the value
						// text to the card's right edge.
						Spacer(modifier = Modifier.weight(1f))
						
						// While guildName is blank, the value is the empty default and
						// shimmerModifier(true) shows a placeholder instead.
						PlainText(
							text = guildState.guildName,
							modifier = Modifier.shimmerModifier(guildState.guildName.isBlank()),
							color = Color(0xFF6416BE),
							fontSize = 16.sp
						)
					}
					
					Spacer(modifier = Modifier.height(1.dp))
					
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.clip(RoundedCornerShape(4.dp))
							.background(color = Color.White)
							.padding(horizontal = 12.dp, vertical = 30.dp),
						verticalAlignment = Alignment.CenterVertically,
						horizontalArrangement = Arrangement.Start
					) {
						
						PlainText(
							text = "联系方式",
							color = colorResource(R.color.color_333333),
							fontSize = 16.sp,
							fontWeight = FontWeight.Bold,
						)
						
						Spacer(modifier = Modifier.weight(1f))
						
						PlainText(
							text = guildState.ownerUserId,
							modifier = Modifier.shimmerModifier(guildState.guildName.isBlank()),
							color = Color(0xFF6416BE),
							fontSize = 16.sp
						)
					}
					
					Spacer(modifier = Modifier.height(1.dp))
					
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.clip(RoundedCornerShape(4.dp))
							.background(color = Color.White)
							.padding(horizontal = 12.dp, vertical = 30.dp),
						verticalAlignment = Alignment.CenterVertically,
						horizontalArrangement = Arrangement.Start
					) {
						
						PlainText(
							text = "加入身份",
							color = colorResource(R.color.color_333333),
							fontSize = 16.sp,
							fontWeight = FontWeight.Bold,
						)
						
						Spacer(modifier = Modifier.weight(1f))
						
						PlainText(
							text = if (guildState.userIdentity == 0) "大神" else "会长",
							modifier = Modifier.shimmerModifier(guildState.guildName.isBlank()),
							color = Color(0xFF6416BE),
							fontSize = 14.sp
						)
					}
					
					Spacer(modifier = Modifier.height(1.dp))
					
					Row(
						modifier = Modifier
							.fillMaxWidth()
							.clip(RoundedCornerShape(4.dp))
							.background(color = Color.White)
							.padding(horizontal = 12.dp, vertical = 30.dp),
						verticalAlignment = Alignment.CenterVertically,
						horizontalArrangement = Arrangement.Start
					) {
						
						PlainText(
							text = "签约合约期",
							color = colorResource(R.color.color_333333),
							fontSize = 16.sp,
							fontWeight = FontWeight.Bold,
						)
						
						Spacer(modifier = Modifier.weight(1f))
						
						// With signTimes of 0 or less the contract card shows only its label; for
						// example, a value of 3 shows "3年" above the start and end dates.
						if (guildState.signTimes > 0) {
							Column(
								modifier = Modifier,
								verticalArrangement = Arrangement.Top,
								horizontalAlignment = Alignment.End,
							) {
								
								PlainText(
									text = "${guildState.signTimes}年",
									modifier = Modifier.shimmerModifier(guildState.guildName.isBlank()),
									color = Color(0xFF6416BE),
									fontSize = 14.sp
								)
								
								Spacer(modifier = Modifier.height(2.dp))
								
								PlainText(
									text = "${guildState.signDateStart}至${guildState.signDateEnd}",
									modifier = Modifier.shimmerModifier(guildState.guildName.isBlank()),
									color = Color(0xFF999999),
									fontSize = 10.sp
								)
							}
						}
					}
					
					Spacer(modifier = Modifier.height(13.dp))
					
					// Only identity 0 gets the checkbox, the agreement link and the withdrawal
					// button; for any other identity the page is read-only.
					if (guildState.userIdentity == 0) {
						Row(
							modifier = Modifier.align(alignment = Alignment.CenterHorizontally),
							verticalAlignment = Alignment.CenterVertically,
							horizontalArrangement = Arrangement.Start
						) {
							
							// The Box is only an 18dp icon: its painter swaps between the checked
							// and unchecked images, and each debounced tap flips checked.
							Box(
								modifier = Modifier
									.size(18.dp)
									.paint(
										painter = painterResource(
											id = if (checked) R.mipmap.icon_login_checked
											else R.mipmap.icon_login_check
										)
									)
									.debouncedClickable(
										onClick = { checked = !checked }
									)
							)
							
							Spacer(modifier = Modifier.width(4.dp))
							
							AnnotatedText(
								text = AnnotatedString.Builder().apply {
									append("请阅读并同意")
									withStyle(SpanStyle(color = Color(0xFFB2B4F7))) {
										append("《退出公会说明协议》")
									}
								}.toAnnotatedString(),
								modifier = Modifier
									.debouncedClickable(
										onClick = {
											scopeDialog {
												// The request fetches the agreement URL by its
												// config name on every tap; none is cached between
												// taps.
												val url = Get<String?>("api/v1/config/getAgreement") {
													param("configName", "guildExit")
												}.await()
												openWebPageInFragment(
													url = url ?: "",
													title = "公会签约说明"
												)
											}
										}
									),
								color = Color(0xFF999999),
								fontSize = 12.sp
							)
						}
						
						Spacer(modifier = Modifier.height(24.dp))
						
						Box(
							modifier = Modifier
								.padding(horizontal = 36.dp)
								.height(45.dp)
								.fillMaxWidth()
								.background(
									brush = Brush.linearGradient(
										colors = listOf(
											Color(0xFFE9D5F8),
											Color(0xFFB2B4F7)
										),
									),
									shape = RoundedCornerShape(9.dp)
								)
								.debouncedClickable(
									enabled = guildState.guildName.isNotBlank(),
									onClick = {
										if (checked) {
											// finish() only schedules this activity to close, so
											// the same activity can still launch the withdrawal
											// page on the next line; the user then cannot come
											// back here with Back.
											requireActivity().finish()
											requireActivity().startCommonActivity(PageRoute.ApplyWithdrawalPage)
										} else {
											"请先阅读并同意协议".showWarning()
										}
									}
								),
							contentAlignment = Alignment.Center
						) {
							PlainText(
								text = "申请退会",
								color = Color(0xFF6416BE),
								fontSize = 16.sp,
								fontWeight = FontWeight.Bold
							)
						}
					}
					
					Spacer(modifier = Modifier.height(50.dp))
					
					// Static contract notes, shown to every identity under the cards.
					PlainText(
						text = "一、您已与公会成功签约，您在合约期内履行与公会的约定。\n" +
							"二、合约期内您无法单方面与公会解约，但可以与公会管理者协商沟通进行申请退会或支付一定的费用强制退会。\n" +
							"三、如需与公会续约，可联系公会管理者，有公会发起续约邀请，系统消息通知仅进行续约操作，同意后即可续约成功。",
						color = Color(0xFF999999),
						fontSize = 14.sp,
						lineHeight = 20.sp
					)
				}
			}
		}
	}
	
	override fun onPreCreateView() {
		// The base class's pre-create step runs first, before the load starts.
		super.onPreCreateView()
		// The request starts before the view is built, so the data can be on its way before the
		// first frame; renderContent picks it up through guildFlow whenever it lands.
		queryJoinGuild()
	}
	
	// Loads the guild the current user has joined
	fun queryJoinGuild() {
		// scopeNetLife ties the request to this fragment's lifecycle, so it is cancelled when the
		// fragment is destroyed.
		scopeNetLife {
			Get<List<QueryByUserIdModel>>("api/v1/guild/guildUser/queryByUserId") {
				// The user id is read from UserConfig when the request is built, so it assumes a
				// logged-in user model is already present.
				param("userId", UserConfig.userModel.id)
			}.await()
				.first()
				.let { guildFlow.value = it }
		}
	}
}
