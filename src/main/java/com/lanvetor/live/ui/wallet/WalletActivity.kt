/*
 * Builds the wallet screen, where a header ViewPager of three inflated cards (diamonds, coins,
 * gifts) drives a ViewPager2 of three tab fragments that share the same index order. The tab strip
 * is attached to the header pager. Picking a header page moves the content pager to the same
 * position without animation, and that pager ignores swipes. Each card fills its text from its own
 * POST request, first in setupPages and again after a successful exchange. The coin card's
 * withdraw button fetches the bank list and opens the withdrawal page or the bank card list.
 */
package com.lanvetor.live.ui.wallet

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import spans.appendSpan
import app.util2.ToastUtils
import app.util2.createActivityPage2StateAdapter
import app.util2.setDebouncedClickListener
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.OooOO0
import com.drake.net.utils.OooOo0O
import com.drake.spannable.span.ColorSpan
import com.lanvetor.live.R
import com.lanvetor.live.app.adapter.MineWalletViewAdapter
import com.lanvetor.live.app.base.activity.BaseVBActivity
import com.lanvetor.live.app.config.UserConfig
import com.lanvetor.live.app.ext.goToRecharge
import com.lanvetor.live.app.ext.openWebPage
import com.lanvetor.live.app.ext.setupToolbar
import com.lanvetor.live.app.ext.startCommonActivity
import com.lanvetor.live.app.widget.ZoomOutPageTransformer
import com.lanvetor.live.app.widget.dialog.RedeemCoinDialog
import com.lanvetor.live.app.widget.dialog.RedeemDiamondsDialog
import com.lanvetor.live.databinding.ActivityWalletBinding
import com.lanvetor.live.databinding.ViewpagerCoinBinding
import com.lanvetor.live.databinding.ViewpagerDiamondsBinding
import com.lanvetor.live.databinding.ViewpagerGiftBinding
import com.lanvetor.live.models.BankListModel
import com.lanvetor.live.models.MyDiamondModel
import com.lanvetor.live.models.MyGiftInfoModel
import com.lanvetor.live.models.WalletGoldModel
import com.lanvetor.live.ui.common.PageRoute
import popup.Popup

class WalletActivity : BaseVBActivity<ActivityWalletBinding>(ActivityWalletBinding::inflate) {

    /**
     * The card bindings are kept as fields so the query callbacks can write into the cards after
     * their requests finish. They stay null until setupPages binds them, so every later access
     * uses safe calls.
     */
    private var diamondsBinding: ViewpagerDiamondsBinding? = null
    private var coinBinding: ViewpagerCoinBinding? = null
    private var giftBinding: ViewpagerGiftBinding? = null

    override fun initView() {
        setStatusBarsPadding(binding.llTitle)
        binding.titleBar.toolBar.setupToolbar { finish() }
        // The toolbar's right-hand text action requests the agreement config named walletRule and
        // opens the returned string with openWebPage. A null response is passed on as an empty
        // string.
        binding.titleBar.rightLayout.addView(
            TextView(binding.titleBar.rightLayout.context).apply {
                text = "说明"
                textSize = 14f
                setTextColor(Color.parseColor("#383838"))
                setDebouncedClickListener {
                    this@WalletActivity.OooOO0 {
                        val json = Get<String?>("api/v1/config/getAgreement") {
                            param("configName", "walletRule")
                        }.await()
                        this@WalletActivity.openWebPage(json ?: "", title = "钱包说明")
                    }
                }
            }
        )

        // The tab strip follows the header pager titlePage rather than contentPager, so tab taps
        // and header swipes stay in step.
        binding.tab.setupViewPager(
            ViewPager1Delegate.install(binding.titlePage, binding.tab)
        )
        setupPages()
        setupTabs()
    }

    private fun setupTabs() {
        // The list order must match the header views list in setupPages. onPageSelected passes the
        // header position straight to this adapter, so index 0 is diamond, 1 is coin and 2 is gift
        // in both pagers.
        binding.contentPager.adapter = createActivityPage2StateAdapter(mutableListOf<Pair<String, Fragment>>().apply {
            add(
                "钻石" to WalletTabFragment().apply {
                    arguments = bundleOf(
                        "type" to "diamond"
                    )
                }
            )
            add(
                "金币" to WalletTabFragment().apply {
                    arguments = bundleOf(
                        "type" to "coin"
                    )
                }
            )
            add(
                "礼物" to WalletGiftTabFragment().apply {
                    arguments = bundleOf(
                        "type" to "gift"
                    )
                }
            )
        })
        // With exactly three pages and a limit of 3, every tab fragment stays within the offscreen
        // range once it has been created.
        binding.contentPager.offscreenPageLimit = 3
        // Swiping is turned off here, so the only way to change the visible fragment is through
        // the header pager or the tab strip.
        binding.contentPager.isUserInputEnabled = false
    }

    fun setupPages() {
        val view1 = View.inflate(this, R.layout.viewpager_diamonds, null)
        val view2 = View.inflate(this, R.layout.viewpager_coin, null)
        val view3 = View.inflate(this, R.layout.viewpager_gift, null)
        diamondsBinding = ViewpagerDiamondsBinding.bind(view1)
        coinBinding = ViewpagerCoinBinding.bind(view2)
        giftBinding = ViewpagerGiftBinding.bind(view3)
        diamondsBinding?.tvRecharge?.setDebouncedClickListener {
            goToRecharge()
        }
        coinBinding?.tvWithdraw?.apply {
            // The withdraw button is hidden only when isPlayer equals 0. Any other value shows it.
            visibility = if (UserConfig.userModel.isPlayer == 0) View.GONE else View.VISIBLE
            setDebouncedClickListener {
                checkBankList()
            }
        }
        // The dialog callback supplies the gold amount, which is sent as the golds JSON field. The
        // toast and both balance refreshes run only after await returns, so an exception from the
        // request skips them.
        coinBinding?.tvExchange?.setDebouncedClickListener {
            Popup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(
                    RedeemDiamondsDialog(this) { gold ->
                        OooOO0 {
                            Post<String>("api/v2/wallet/exchange") {
                                json("golds" to gold)
                            }.await()
                            ToastUtils.showSuccess("兑换成功")
                            queryDiamond()
                            queryCoin()
                        }
                    }
                )
                .show()
        }
        // Same flow as the coin exchange, but the callback value is sent as usableCharm to the
        // gift exchange endpoint, and the diamond and coin cards are then refreshed.
        giftBinding?.tvExchange?.setDebouncedClickListener {
            Popup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(
                    RedeemCoinDialog(this) { charm ->
                        OooOO0 {
                            Post<String>("api/v2/giftGive/giftGive/changeGold") {
                                json("usableCharm" to charm)
                            }.await()
                            ToastUtils.showSuccess("兑换成功")
                            queryDiamond()
                            queryCoin()
                        }
                    }
                )
                .show()
        }
        // This list gives the header page order, which must stay aligned with the tab fragment
        // list built in setupTabs.
        val views = listOf(view1, view2, view3)
        binding.titlePage.apply {
            setPageTransformer(true, ZoomOutPageTransformer().apply {
                setEffects(false, false)
            })
            // ViewPager takes the page margin in pixels, so the gap between cards does not scale
            // with screen density.
            pageMargin = 25
            adapter = MineWalletViewAdapter(views)
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // The position is passed through unchanged. For example, settling on the coin card
                // (position 1) shows the coin fragment at index 1 with no scroll animation.
                override fun onPageSelected(position: Int) {
                    binding.contentPager.setCurrentItem(position, false)
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }
        // All three cards are loaded once here, after their bindings exist, so the results have
        // views to write into.
        queryDiamond()
        queryCoin()
        queryGift()
    }

    /**
     * The request runs inside the block passed to OooOo0O. diamondCost fills the main figure,
     * while totalCost and frozenCost are each appended after a label in colour color_AD9FF9. For
     * example, a totalCost of 120 shows the label followed by a coloured "120".
     */
    fun queryDiamond() {
        OooOo0O {
            val result = Post<MyDiamondModel>("api/v2/wallet/queryByMyDiamond").await()
            diamondsBinding?.tvUseDiamond?.text = result.diamondCost.toString()
            diamondsBinding?.tvTotalDiamond?.text = "总钻石：".appendSpan(
                result.totalCost.toString(),
                ColorSpan(this@WalletActivity, R.color.color_AD9FF9)
            )
            diamondsBinding?.tvFrozenDiamond?.text = "冻结钻石：".appendSpan(
                result.frozenCost.toString(),
                ColorSpan(this@WalletActivity, R.color.color_AD9FF9)
            )
        }
    }

    fun queryGift() {
        OooOo0O {
            val result = Post<MyGiftInfoModel>("api/v2/giftGive/giftGive/giftInfo").await()
            // The received gift count is shown as a number followed by the "个" suffix, so 5
            // appears as "5个".
            giftBinding?.tvUseDiamond?.text = result.receiveNum.toString() + "个"
        }
    }

    /**
     * The coin layout reuses the diamond-named view ids. number fills the main figure, and
     * totalGold and freezeNum follow their labels in colour color_F8BAA4.
     */
    fun queryCoin() {
        OooOo0O {
            val result = Post<WalletGoldModel>("api/v2/wallet/queryByMyGold").await()
            coinBinding?.tvUseDiamond?.text = result.number.toString()
            coinBinding?.tvTotalDiamond?.text = "总金币：".appendSpan(
                result.totalGold.toString(),
                ColorSpan(this@WalletActivity, R.color.color_F8BAA4)
            )
            coinBinding?.tvFrozenDiamond?.text = "冻结金币：".appendSpan(
                result.freezeNum.toString(),
                ColorSpan(this@WalletActivity, R.color.color_F8BAA4)
            )
        }
    }

    fun checkBankList() {
        OooOO0 {
            val result = Post<BankListModel>("api/v2/userinfo/bankList").await()
            // With a bound bank card go straight to withdrawal, otherwise to the bank card list
            if (result.banks.isNotEmpty()) {
                this@WalletActivity.startCommonActivity(PageRoute.WithdrawPage)
            } else {
                this@WalletActivity.startCommonActivity(PageRoute.BankCardListPage)
            }
        }
    }
}
