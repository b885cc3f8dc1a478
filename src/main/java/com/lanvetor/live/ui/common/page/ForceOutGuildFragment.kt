/*
 * Shows a page where a user pays a fee to force-leave their guild and then pays it through WeChat
 * or Alipay. When the fragment is created, queryJoinGuild fetches the user's guild and then the
 * fee breakdown, and writes each into a MutableStateFlow. renderContent collects these flows, so
 * the guild name and the amounts redraw once the requests finish. The pay button passes the
 * selected method index and both fees to forceQuit, which posts them and hands the server's
 * payment data to payByWeChat or payByAliPay. Only a successful payment finishes the host
 * activity; failures and cancellations just show a toast and leave the page open for another
 * attempt.
 */
package com.lanvetor.live.ui.common.page

import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife

import com.kongqw.wechathelper.WeChatClient
import com.kongqw.wechathelper.listener.OnWeChatPaymentListener

import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.models.QueryByUserIdModel
import com.lanvetor.live.models.QuitInfoModel

import app.image.PainterImage
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.ToastUtils
import app.util2.debouncedClickable
import app.auth.callback.LoginCallback
import pay.alipay.AliPayHelper
import pay.alipay.PayOrder

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 强制退出公会页面
 */

class ForceOutGuildFragment : BaseComposeFragment() {

    /** 当前用户加入的公会信息（进入页面时查询一次，用于展示公会名称） */
    private val guildUserFlow = MutableStateFlow(QueryByUserIdModel())
    /**
     * Read-only view of guildUserFlow that renderContent collects; only queryJoinGuild writes to
     * it. Until that request completes, the screen shows the default-constructed model's
     * guildName.
     */
    private val guildUserStateFlow: StateFlow<QueryByUserIdModel> = guildUserFlow

    /** 后端返回的退会费用信息，包括 [QuitInfoModel.quitFee] 和 [QuitInfoModel.handFee] */
    private val quitInfoFlow = MutableStateFlow(QuitInfoModel())


    /**
     * Nothing to set up here because the whole layout is built by renderContent.
     */
    override fun initView() {

    }

    override fun onPreCreateView() {
        super.onPreCreateView()
        // The fetch starts before the view exists, so its results may land before or after the
        // first composition. Both orders work because the UI reads the StateFlows rather than
        // values set once.
        queryJoinGuild()
    }

    /**
     * 查询用户当前在哪个公会以及费用信息。
     *
     * 1. 调用 `queryByUserId` 获取用户所属公会，取第一条数据写入 [guildUserFlow]；
     * 2. 再调用 `forceQuitFee` 获取费用明细并写入 [quitInfoFlow]。
     */
    private fun queryJoinGuild() {
        // scopeNetLife ties these requests to the fragment's lifecycle. The two calls run one
        // after the other, and the fee request is only sent once the guild lookup has returned. If
        // the first call throws, the block ends, so quitInfoFlow keeps its default zero-state
        // model.
        scopeNetLife {
            val guildUsers = Get<List<QueryByUserIdModel>>("api/v1/guild/guildUser/queryByUserId") {
                param("userId", UserConfig.userModel.id)
            }.await()
            // first() needs a non-empty list; an empty response throws here and the fee request
            // below is never made.
            guildUserFlow.value = guildUsers.first()

            // Sent with no parameters; the fee amounts shown and later posted back by forceQuit
            // all come from this response.
            val quitFeeData = Post<QuitInfoModel>("api/v1/guild/guildUserQuit/forceQuitFee").await()
            quitInfoFlow.value = quitFeeData
        }
    }

    /**
     * Compose 渲染入口。
     *
     * 页面包含三大区块：
     * 1. 强制退会说明；
     * 2. 费用明细（退会费、手续费、合计）；
     * 3. 支付方式选择（微信 / 支付宝）；
     * 底部为"支付并退会"按钮，点击后触发 [forceQuit]。
     */
    @Composable
    override fun renderContent() {

        // Reading these delegated values inside the composable subscribes to them, so a new flow
        // value recomposes the screen. collectAsStateWithLifecycle pauses collection while the
        // lifecycle is below STARTED.
        val guildUser by guildUserStateFlow.collectAsStateWithLifecycle()
        val quitInfo by quitInfoFlow.collectAsStateWithLifecycle()

        // Destructures the MutableState into a current value and a setter. Index 0 means WeChat
        // and 1 means Alipay, the same coding forceQuit uses for payType. It uses remember rather
        // than rememberSaveable, so the choice resets to 0 when the fragment's view is recreated.
        val (selectIndex, onOptionSelected) = remember { mutableStateOf(0) } // 默认选中微信支付

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.home_bg))
        ) {
            // Drawn first inside the Box, so the Column below is layered on top of this background
            // image.
            PainterImage(
                modifier = Modifier.fillMaxWidth(),
                painter = painterResource(R.mipmap.img_main_title_bg)
            )
            // Only this Column gets systemBarsPadding; the background image above is not inset.
            Column(
                modifier = Modifier
                    .systemBarsPadding()
                    .fillMaxSize()
            ) {
                // Back closes the whole host activity, not just this fragment.
                TopBar(
                    title = "强制退会",
                    onBack = {
                        requireActivity().finish()
                    }
                )

                Spacer(Modifier.height(20.dp))

                // weight(1f) gives the scrolling area whatever height is left, which keeps the pay
                // button pinned at the bottom however long the content gets.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {

                    // ---------- 公会信息 ----------
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.White)
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                    ) {
                        // Interpolates guildName from the collected model, so it updates once
                        // queryJoinGuild's first request returns.
                        PlainText(
                            text = "我要强制退出${guildUser.guildName}",
                            color = colorResource(R.color.color_333333),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(modifier = Modifier.height(12.dp))

                        // This fee rule is fixed text only; the amounts below come straight from
                        // the server and are not worked out from this rule on the client.
                        PlainText(
                            text = "【强制退会】，需支付近30天收入(陪玩订单及礼物的总收入)的150%，手续费为退会费的10%。若退会费不足500则按照500缴纳。支付成功则退会成功；退会费全额结算给公会，手续费为平台所有。",
                            color = Color(0xFFEB4949),
                            fontSize = 14.sp,
                            lineHeight = 20.sp
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))

                    // ---------- 费用信息 ----------
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.White)
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                    ) {
                        PlainText(
                            text = "费用明细",
                            color = colorResource(R.color.color_333333),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )

                        Spacer(modifier = Modifier.height(12.dp))


                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "退会费",
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // The Double is shown through its default toString, so a fee of 500.0
                            // displays as "￥500.0".
                            PlainText(
                                text = "￥${quitInfo.quitFee}",
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))


                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "手续费",
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // Shown in the same raw Double form as the exit fee above.
                            PlainText(
                                text = "￥${quitInfo.handFee}",
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(12.dp))

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                text = "合计",
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold
                            )

                            // The total is added on the client rather than taken from the server,
                            // for example a quitFee of 600.0 plus a handFee of 60.0 displays as
                            // "￥660.0".
                            PlainText(
                                text = "￥${quitInfo.quitFee + quitInfo.handFee}",
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp
                            )
                        }

                    }
                    Spacer(modifier = Modifier.height(24.dp))

                    // ---------- 支付方式 ----------
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.White)
                            .padding(horizontal = 12.dp, vertical = 12.dp)
                    ) {

                        // The whole row is the tap target, and debouncedClickable keeps rapid taps
                        // from firing repeatedly.
                        Row(
                            modifier = Modifier.fillMaxWidth().debouncedClickable { onOptionSelected(0) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PainterImage(
                                modifier = Modifier.size(38.dp),
                                painter = painterResource(R.mipmap.icon_pay_wechat)
                            )

                            Spacer(modifier = Modifier.width(12.dp))


                            PlainText(
                                text = "微信支付",
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp
                            )

                            // The radio icon is derived from selectIndex, so tapping either row
                            // updates both icons on the next recomposition.
                            PainterImage(
                                modifier = Modifier.size(12.dp),
                                painter = painterResource(
                                    if (selectIndex == 0)
                                        R.mipmap.icon_single_choice_checked
                                    else
                                        R.mipmap.icon_single_choice_check
                                )
                            )
                        }

                        Spacer(modifier = Modifier.height(18.dp))

                        // Tapping anywhere on this row selects index 1, which forceQuit treats as
                        // Alipay.
                        Row(
                            modifier = Modifier.fillMaxWidth().debouncedClickable { onOptionSelected(1) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PainterImage(
                                modifier = Modifier.size(38.dp),
                                painter = painterResource(R.mipmap.icon_pay_alipay)
                            )

                            Spacer(modifier = Modifier.width(12.dp))


                            PlainText(
                                text = "支付宝支付",
                                modifier = Modifier.weight(1f),
                                color = colorResource(R.color.color_333333),
                                fontSize = 16.sp
                            )

                            PainterImage(
                                modifier = Modifier.size(12.dp),
                                painter = painterResource(
                                    if (1 == selectIndex)
                                        R.mipmap.icon_single_choice_checked
                                    else
                                        R.mipmap.icon_single_choice_check
                                )
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.height(20.dp))

                // The payment button sits outside the scrolling Column, so it stays visible at the
                // bottom of the screen.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .height(45.dp)
                        .fillMaxWidth()
                        .background(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFFE9D5F8),
                                    Color(0xFFB2B4F7)
                                )
                            ),
                            shape = RoundedCornerShape(9.dp)
                        )
                        .debouncedClickable {
                            // The lambda is rebuilt on each recomposition, so it sends the current
                            // selection and the same fees that are shown on screen. Debouncing
                            // keeps a double tap from starting two orders.
                            forceQuit(selectIndex, quitInfo.handFee, quitInfo.quitFee)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    PlainText(
                        text = "支付并退会",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
            }
        }
    }

    /**
     * 提交强制退会请求。
     *
     * @param payType 0 - 微信；1 - 支付宝
     *
     * 流程：
     * 1. 调用 `forceQuit` 后端接口获取支付参数；
     * 2. 根据 [payType] 分别调用微信/支付宝 SDK；
     * 支付成功后 finish 当前 Activity。
     */

    private fun forceQuit(payType: Int, handFee: Double, quitFee: Double) {
        // scopeDialog shows a loading dialog while the block runs. cancelable = false stops the
        // user from dismissing it during the order request.
        scopeDialog(cancelable = false) {

            // The server answers with payment data for both methods in one model, and only the
            // branch matching payType is read.
            val data = Post<QuitInfoModel>("api/v1/guild/guildUserQuit/forceQuit") {
                // Sends the client-side fee values back along with the chosen method, 0 for WeChat
                // or 1 for Alipay.
                param("payType", payType)
                param("handFee", handFee)
                param("quitFee", quitFee)
            }.await()

            // Only 0 picks WeChat; any other value falls through to Alipay.
            if (payType == 0)
                payByWeChat(data)
            else
                payByAliPay(data)

        }
    }

    private fun payByAliPay(data: QuitInfoModel) {
        // The order string is passed to the Alipay SDK exactly as the server built it; nothing is
        // signed or assembled on the client.
        val payOrder = PayOrder().apply {
            orderInfo = data.aliPayResult.result
        }

        // The payment outcome arrives through a LoginCallback, whose three methods map to failure,
        // user cancel and success.
        AliPayHelper().pay(
            requireActivity(),
            payOrder,
            object : LoginCallback {
                override fun onError(code: Int, msg: String) {
                    // Shows the SDK's own message after a fixed prefix; the page stays open so the
                    // user can try again.
                    ToastUtils.showError("支付失败，" + msg)
                }

                override fun cancel() {
                    ToastUtils.showWarning("用户取消支付")
                }

                override fun success() {
                    ToastUtils.showSuccess("支付成功")
                    // Closes the host activity only after the SDK reports success, and no server
                    // confirmation is awaited here.
                    requireActivity().finish()
                }
            }
        )
    }

    private fun payByWeChat(data: QuitInfoModel) {
        // Passes the nested result.result payload from the forceQuit response straight to
        // WeChatClient.
        WeChatClient.payment(data.wxPayResult.result.result, object : OnWeChatPaymentListener {
            override fun onWeChatPaymentStart() {
            }

            override fun onNotInstall() {
                // WeChat must be installed on the device; without it no payment is attempted and
                // only this toast appears.
                ToastUtils.showError("请先安装微信")
            }

            override fun onWeChatPaymentAuthDenied() {
                ToastUtils.showError("微信验证失败")
            }

            override fun onWeChatPaymentCancel() {
                ToastUtils.showWarning("用户取消支付")
            }

            override fun onWeChatPaymentError(code: Int?, message: String?) {
                // Shows the raw code and message on two lines; a null parameter is rendered as the
                // text "null".
                ToastUtils.showError("$code\n$message")
            }

            override fun onWeChatPaymentSuccess() {
                ToastUtils.showSuccess("支付成功")
                // As with Alipay, a success reported by the SDK alone is enough to close the host
                // activity.
                requireActivity().finish()
            }
        })
    }
}
