/*
 * Shows the user's withdrawal accounts, fetched in one request, with a button to add a bank card
 * and, when the server allows it, a second add button. cardListFlow is the shared refresh signal.
 * A RESULT_OK from an add screen or a click callback from the cancel dialog sets it to Refreshing,
 * and renderContent reacts by refreshing the pager. loadData sets it back to Content when a type 1
 * load ends, whether it succeeds or fails. The same request also sets alipayFlag, which decides
 * whether the second button is drawn.
 */
package com.lanvetor.live.ui.common.bank

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.net.Post
import com.drake.net.utils.OooO0o
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseComposeFragment
import com.lanvetor.live.app.ext.isTrue
import com.lanvetor.live.app.widget.dialog.CancelBankCardDialog
import com.lanvetor.live.models.BankItemModel
import com.lanvetor.live.models.BankListModel
import com.lanvetor.live.ui.common.CommonActivity
import com.lanvetor.live.ui.common.PageRoute
import app.effects.LoadState2
import app.effects.isRefreshingState
import net.gardanex.handleThrowable
import app.image.PainterImage
import app.paging.lazy.addListLoadingItems
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.paging.pager.createPager
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import popup.Popup
import app.ui.text.PlainText
import app.ui.widget.TopBar
import app.util2.debouncedClickable
import app.util2.logError
import app.util2.shimmerModifier
import kotlinx.coroutines.flow.MutableStateFlow

class BankCardListFragment : BaseComposeFragment() {

    /**
     * lazy defers registration with the activity's result registry until the first add click reads
     * launcher.
     */
    private val launcherLazy = lazy { createLauncher() }

    /**
     * Null when registration failed in createLauncher; both click handlers call launch through a
     * safe call, so an add click then does nothing.
     */
    private val launcher: ActivityResultLauncher<Intent>?
        get() = launcherLazy.value

    /**
     * Read by renderContent: Content is idle, and Refreshing asks the pager to reload. A StateFlow
     * emits only when the new value differs from the current one, which is why loadData compares
     * before resetting.
     */
    private val cardListFlow = MutableStateFlow<LoadState2>(LoadState2.Content)
    /**
     * Set from isAlipayWithdraw on each successful load. It stays false until the first success,
     * and a failed load leaves the last value in place.
     */
    private val alipayFlag = MutableStateFlow(false)

    @Composable
    override fun renderContent() {
        // Finishes the whole host activity rather than popping a back stack.
        val navigationBack: () -> Unit = { requireActivity().finish() }

        // Opens CommonActivity on the new bank card route. The route code travels in the
        // COMMON_TYPE_KEY extra, and a RESULT_OK from that screen refreshes the list through the
        // launcher callback.
        val onAddCardClick: () -> Unit = {
            launcher?.launch(
                Intent(
                    requireActivity(), CommonActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf(
                            "COMMON_TYPE_KEY" to PageRoute.WithdrawNewPage.code
                        )
                    )
                })
        }
        // Same launch as onAddCardClick with a different route code, so both add screens share one
        // result callback.
        val onAddAlipayClick: () -> Unit = {
            launcher?.launch(
                Intent(
                    requireActivity(), CommonActivity::class.java
                ).apply {
                    putExtras(
                        bundleOf(
                            "COMMON_TYPE_KEY" to PageRoute.WithdrawNewAlipayPage.code
                        )
                    )
                })
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = Color.White)
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(title = "提现账号管理", onBack = navigationBack)

            // refresh() on this handle asks the pager built by createPager to load again.
            val godPager =
                pagingFlow.collectAsLazyPagingItems()
            // Lifecycle-aware collection: updates pause while the fragment is below STARTED, and a
            // value set in the meantime is picked up when it resumes.
            val cardListState by cardListFlow.collectAsStateWithLifecycle()
            val showAlipay by alipayFlag.collectAsStateWithLifecycle()

            // The pull indicator and the LaunchedEffect below both go by isRefreshingState, so a pull
            // and a state change share one refresh path.
            val pullState = rememberPullRefreshState(
                cardListState.isRefreshingState, {
                    // A pull only refreshes the pager; it doesn't change cardListFlow.
                    godPager.refresh()
                }
            )

            // Keyed on the state, so the effect restarts on every change. A switch to Refreshing
            // triggers one refresh, and the switch back to Content restarts the effect without
            // doing anything.
            LaunchedEffect(cardListState) {
                if (cardListState.isRefreshingState) {
                    godPager.refresh()
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F)
            ) {
                PullRefreshPagingBox(
                    modifier = Modifier.fillMaxSize(),
                    pagingData = godPager,
                    state = pullState,
                    enablePullRefresh = cardListState.isRefreshingState
                ) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 18.dp)
                            .padding(top = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // itemCount covers only the rows loaded so far. Reading godPager[it] also
                        // tells the paging library which index is on screen.
                        items(
                            count = godPager.itemCount, contentType = { "page_item" }
                        ) {
                            // A row that isn't a BankItemModel is skipped and its slot renders
                            // empty.
                            val bankItem = godPager[it] as? BankItemModel
                            bankItem?.run {
                                renderBankItem(item = this)
                            }
                        }

                        // placeholder cards while the list is loading
                        addListLoadingItems(godPager, 10, { renderBankItem() })
                    }
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 18.dp)
                    .fillMaxWidth()
                    .height(47.dp)
                    .background(
                        brush = Brush.linearGradient(
                            listOf(
                                Color(0xFFE9D5F8), Color(0xFFAEB2F7)
                            )
                        ), shape = RoundedCornerShape(9.dp)
                    )
                    .debouncedClickable {
                        onAddCardClick.invoke()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                PainterImage(
                    painter = painterResource(id = R.mipmap.icon_bank_card_add)
                )
                Spacer(modifier = Modifier.width(8.dp))
                PlainText(
                    text = "添加银行卡",
                    color = Color(0xFF986DD8),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // Drawn only once a successful load has reported isAlipayWithdraw as true, so the
            // layout below shifts when it appears.
            if (showAlipay) {

                Spacer(modifier = Modifier.height(8.dp))

                Row(
                    modifier = Modifier
                        .padding(horizontal = 18.dp)
                        .fillMaxWidth()
                        .height(47.dp).border(
                            width = 1.dp,
                            color = colorResource(id = R.color.color_986DD8),
                            shape = RoundedCornerShape(9.dp)
                        ).debouncedClickable {
                            onAddAlipayClick.invoke()
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    PainterImage(
                        painter = painterResource(id = R.mipmap.icon_bank_card_add)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    PlainText(
                        text = "添加支付宝",
                        color = Color(0xFF986DD8),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }

    }

    /**
     * Draws one card, either with a real item from the pager or with the default model for loading
     * placeholders. A blank bankName turns on the name shimmer and disables the menu icon, so such
     * a row can't open the cancel dialog. A blank bankCardNoSecret turns on the number shimmer.
     */
    @Composable
    private fun renderBankItem(item: BankItemModel = BankItemModel()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color(0xFFDFDEE3), shape = RoundedCornerShape(16.dp)
                )
                .padding(
                    horizontal = 24.dp,
                    vertical = 14.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                PainterImage(
                    modifier = Modifier.size(33.dp), painter = painterResource(
                        id = if (item.type == 1) {
                            // Type 1 picks the alipay icon, and every other type value gets the
                            // blank image.
                            R.mipmap.icon_pay_alipay
                        } else R.mipmap.ic_blank
                    )
                )
                Spacer(modifier = Modifier.width(12.dp))
                PlainText(
                    modifier = Modifier
                        .weight(1f)
                        .shimmerModifier(enabled = item.bankName.isBlank()),
                    text = item.bankName,
                    color = colorResource(id = R.color.color_333333),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(12.dp))
                PainterImage(
                    modifier = Modifier
                        .size(16.dp)
                        .debouncedClickable(enabled = item.bankName.isNotBlank()) {
                            // Opens the cancel dialog for this card. Its onClick sets Refreshing,
                            // so the list reloads through the LaunchedEffect in renderContent.
                            Popup.Builder(requireActivity()).enable(true)
                                .asCustom(CancelBankCardDialog(requireActivity(), data = item, onClick = {
                                    cardListFlow.value = LoadState2.Refreshing
                                })).show()
                        },
                    painter = painterResource(id = R.mipmap.icon_dot_black)
                )
            }
            // Fixed spacers above and below the number keep the card's height the same whether or
            // not its text is blank.
            Spacer(modifier = Modifier.height(41.dp))
            PlainText(
               modifier = Modifier.fillMaxWidth().shimmerModifier(enabled = item.bankCardNoSecret.isBlank()),
                text = item.bankCardNoSecret,
                color = colorResource(id = R.color.color_333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(73.dp))
        }
    }

    /**
     * Built once per fragment instance during construction. Each load calls loadData with the type
     * that createPager passes in.
     */
    private val pagingFlow = createPager(GlobalPagingConfig(15)) {
        loadData(it)
    }

    /**
     * Fetches the full list in one POST and returns it as a single page with hasMore false, so the
     * pager never asks for a next page. cardListFlow is reset only when type is 1, on both the
     * success and the failure path, so the refresh that set Refreshing ends back in Content.
     */
    private suspend fun loadData(type: Int): PagingListWrapper = OooO0o {
        runCatching {
            val rspModel = Post<BankListModel>("api/v2/userinfo/bankList").await()
            // Updated before the list is returned, so the second button can appear while the pager
            // is still taking in the items.
            alipayFlag.value = rspModel.isAlipayWithdraw.isTrue()

            if (type == 1 && cardListFlow.value != LoadState2.Content) {
                cardListFlow.value = LoadState2.Content
            }
            // banks goes into the page as it is: nothing is added, merged or deduplicated here.
            PagingListWrapper(list = rspModel.banks, hasMore = false)
        }.getOrElse {
            // Also reset on failure, since the pull indicator reads isRefreshingState and would
            // otherwise keep showing after an error.
            if (type == 1 && cardListFlow.value != LoadState2.Content) {
                cardListFlow.value = LoadState2.Content
            }
            // handleThrowable runs first, and then the error is rethrown so it reaches the pager
            // instead of becoming an empty page.
            it.handleThrowable()
            throw it
        }
    }

    /**
     * Any exception while registering, such as requireActivity throwing when the fragment isn't
     * attached, is logged and turned into null.
     */
    private fun createLauncher() = runCatching {
        // Registered on the activity's registry under a fixed key, and unregistered in
        // onDestroy.
        requireActivity().activityResultRegistry.register(
            "getActivityResult",
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only RESULT_OK reloads, so a cancelled add screen leaves the list as it is.
            if (it.resultCode == Activity.RESULT_OK) {
                cardListFlow.value = LoadState2.Refreshing
            }
        }
    }.onFailure { it.logError() }.getOrNull()

    /**
     * Left empty because loading starts when renderContent first collects the pager.
     */
    override fun initData() {

    }

    override fun onDestroy() {
        // Checking isInitialized first stops the getter from creating and registering a launcher
        // just to tear it down.
        if (launcherLazy.isInitialized()) launcher?.unregister()
        super.onDestroy()
    }

}
