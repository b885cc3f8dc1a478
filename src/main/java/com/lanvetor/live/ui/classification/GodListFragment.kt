/*
 * Shows a paged, filterable list of players for one label, drawn in Compose inside a view-binding
 * fragment. Three header buttons (sort, gender, rank) each open a GodFilterDialog anchored to the
 * button. Picking an option stores its id in a field, copies its text onto the button and sets
 * loadState to Refreshing. A LaunchedEffect watching that state refreshes the paging items, so the
 * pager calls loadData again with the current filter fields, and loadData sets the state back to
 * Content once a page arrives or fails. Button highlight follows isSelected flags, which are set
 * when a popup opens, cleared on dismiss and repainted by updateFilterStyles.
 */
package com.lanvetor.live.ui.classification

import androidx.compose.material.ExperimentalMaterialApi
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.drake.net.Get
import com.drake.net.utils.OooO
import com.drake.net.utils.OooO0o
import com.drake.serialize.intent.OooO0Oo
import com.drake.serialize.intent.bundle
import com.lxj.xpopup.core.BasePopupView
import com.lanvetor.live.R
import com.lanvetor.live.app.base.fragment.BaseVBFragment
import com.lanvetor.live.app.ext.enterVoiceRoom
import com.lanvetor.live.app.widget.dialog.GodFilterDialog
import com.lanvetor.live.databinding.FragmentGodListBinding
import com.lanvetor.live.models.GetOptionsModel
import com.lanvetor.live.models.LabelPlayerListModel
import com.lanvetor.live.models.SelectTagModel
import com.lanvetor.live.models.base.BaseList
import com.lanvetor.live.ui.user.UserInfoActivity
import app.util2.ActivityStack
import app.util2.setDebouncedClickListener
import app.util2.getDrawableCompat
import app.util2.debouncedClickable
import app.util2.shimmerModifier
import net.gardanex.handleThrowable
import app.image.AsyncImage
import app.image.PainterImage
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.cancellation.CancellationException
import app.effects.LoadState2
import me.ktx.helper.components.pullrefresh.PullRefreshPagingBox
import me.ktx.helper.components.pullrefresh.rememberPullRefreshState
import app.paging.GlobalPagingConfig
import app.paging.PagingListWrapper
import app.paging.pager.createPager
import popup.Popups
import popupcallback.PopupListener
import app.ui.text.AnnotatedText
import app.ui.text.PlainText
import me.ktx.helper.R as HelperR

/**
 * The layout comes from GodListBindingInflater, and initView wires both the header buttons and the
 * Compose list.
 */
class GodListFragment : BaseVBFragment<FragmentGodListBinding>(GodListBindingInflater) {

    /**
     * Read from the fragment arguments through the bundle delegate and sent with every list
     * request and with the rank options request.
     */
    private val labelId: String by bundle("")

    /**
     * In loadData, "1" adds isOnline=1 and "2" adds isSameCity=1. Any other value, including the
     * "" entry offered by the sort dialog, adds neither.
     */
    private var sortId = ""
    /**
     * Sent as the sex parameter only when not blank, so "" means no gender filter. The dialog
     * offers "0" and "1".
     */
    private var genderId = ""
    /**
     * Sent as levelId only when not blank. The choices come from the options fetched by
     * getOptions.
     */
    private var levelId = ""

    // Set to Refreshing when a filter changes; back to Content once a page has loaded.
    private val loadState = MutableStateFlow<LoadState2>(LoadState2.Content)

    /**
     * The page size 15 also appears as pageSize and in hasNextPage inside loadData, so all three
     * must change together.
     */
    private val pagingFlow = createPager(GlobalPagingConfig(15)) { page ->
        loadData(page)
    }

    /**
     * Empty means the rank options have not been fetched yet. getOptions fills the list once, with
     * an empty-id entry first, and nothing in this class clears it.
     */
    private var levelOptions: List<SelectTagModel> = emptyList()

    /**
     * Binds the header buttons first, then sets the Compose content: a pull-refresh box around a
     * LazyColumn fed by the pager.
     */
    @OptIn(ExperimentalMaterialApi::class)
    override fun initView() {
        bindClickListeners()
        binding.composeView.setContent {
            // Lets the LazyColumn's scrolling take part in nested scrolling with the View-based
            // parents around the ComposeView.
            val connection = rememberNestedScrollInteropConnection()
            val pagingItems = pagingFlow.collectAsLazyPagingItems()
            val currentLoadState by loadState.collectAsStateWithLifecycle()
            // The indicator shows while loadState is Refreshing. A manual pull calls
            // pagingItems.refresh() directly and leaves loadState untouched.
            val refreshState = rememberPullRefreshState(currentLoadState == LoadState2.Refreshing, { pagingItems.refresh() })
            // Re-runs each time the collected state changes, and only Refreshing triggers a
            // refresh. A StateFlow does not re-emit an equal value, so setting Refreshing while it
            // is already Refreshing starts no second refresh.
            LaunchedEffect(currentLoadState) {
                if (currentLoadState == LoadState2.Refreshing) pagingItems.refresh()
            }
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0XFFF8F8F8))
                    .navigationBarsPadding()
            ) {
                PullRefreshPagingBox(
                    pagingData = pagingItems,
                    state = refreshState,
                    enablePullRefresh = currentLoadState == LoadState2.Refreshing
                ) {
                    LazyColumn(
                        Modifier
                            .fillMaxSize()
                            .nestedScroll(connection)
                    ) {
                        // A null item is skipped and draws nothing. The cast throws if the pager
                        // yields any type other than LabelPlayerListModel.
                        items(pagingItems.itemCount) { index ->
                            pagingItems[index]?.let { renderItem(it as LabelPlayerListModel) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing to do here: loading starts when the Compose content first collects pagingFlow.
     */
    override fun initData() {}

    /**
     * A function object handed to the BaseVBFragment constructor, which forwards to the generated
     * binding's inflate.
     */
    private object GodListBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentGodListBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): FragmentGodListBinding =
            FragmentGodListBinding.inflate(inflater, parent, attachToParent)
    }

    /**
     * Draws one card: a 117dp avatar beside a column holding the name and sex icon, then the
     * badges, an optional room chip, the signature, and a bottom row with price, unit and city.
     * The id drives two things: when it is blank, shimmerModifier(true) is applied to the avatar
     * and text rows, and the click modifiers get false.
     */
    @Composable
    internal fun renderItem(model: LabelPlayerListModel = LabelPlayerListModel()) {
        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .debouncedClickable(model.id.isNotBlank()) {
                    // Passed model.id.isNotBlank(), the same condition that turns the shimmer off.
                    openUserInfo(model)
                }
                .padding(8.dp)
        ) {
            Box(Modifier.size(117.dp)) {
                AsyncImage(
                    Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .size(117.dp)
                        .shimmerModifier(model.id.isBlank()),
                    model.avatar
                )
            }
            Spacer(Modifier.width(8.dp))
            Column(
                Modifier
                    .weight(1f)
                    .height(117.dp)
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .shimmerModifier(model.id.isBlank()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    PlainText(
                        model.nickname,
                        Modifier.weight(1f, false),
                        colorResource(R.color.color_333333),
                        14.sp,
                        maxLines = 1
                    )
                    Spacer(Modifier.width(3.dp))
                    // A sex of 0 picks the male icon. Any other value picks the female icon.
                    PainterImage(
                        Modifier.size(15.dp),
                        painterResource(if (model.sex == 0) R.mipmap.icon_sex_man else R.mipmap.icon_sex_female)
                    )
                }
                Spacer(Modifier.height(6.dp))
                Row(
                    Modifier
                        .fillMaxWidth()
                        .shimmerModifier(model.id.isBlank()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each badge is drawn only for a non-blank name. The 10dp spacer sits inside
                    // the voice branch, so a voice badge gets leading space even when no level
                    // badge precedes it.
                    if (model.levelName.isNotBlank()) {
                        Row(
                            Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(Brush.linearGradient(listOf(Color(0XFF8C94FA), Color(0XFFE3A8E5))))
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                model.levelName,
                                color = Color(0XFF986DD8),
                                fontSize = 10.sp,
                                lineHeight = 11.sp,
                                maxLines = 1
                            )
                        }
                    }
                    if (model.voiceName.isNotBlank()) {
                        Spacer(Modifier.width(10.dp))
                        Row(
                            Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .border(1.dp, Color(0XFF6355E0), RoundedCornerShape(6.dp))
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            PlainText(
                                model.voiceName,
                                color = Color(0XFF6355E0),
                                fontSize = 10.sp,
                                lineHeight = 11.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
                // The room chip appears only when onlineStatus equals 2. Its click receives
                // roomId.isNotBlank() and enters that room.
                if (model.onlineStatus == 2) {
                    Spacer(Modifier.height(6.dp))
                    Box(Modifier.padding(start = 6.dp, end = 13.dp)) {
                        Row(
                            Modifier
                                .clip(RoundedCornerShape(8.dp))
                                .background(Brush.linearGradient(listOf(Color(0XE60B0724), Color(0XE6575462))))
                                .debouncedClickable(model.roomId.isNotBlank()) {
                                    openLiveRoom(model)
                                }
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                Modifier
                                    .width(18.dp)
                                    .height(14.dp),
                                R.mipmap.anim_room_wave
                            )
                            Spacer(Modifier.width(5.dp))
                            PlainText(
                                model.roomName,
                                color = Color.White,
                                fontSize = 10.sp,
                                lineHeight = 11.sp,
                                maxLines = 1
                            )
                        }
                    }
                }
                Spacer(Modifier.height(6.dp))
                PlainText(
                    model.personalSignature,
                    Modifier
                        .fillMaxWidth()
                        .shimmerModifier(model.id.isBlank()),
                    colorResource(R.color.color_999999),
                    11.sp,
                    maxLines = 1
                )
                // This weighted spacer takes up the leftover height, pushing the price row to the
                // bottom of the fixed 117dp column.
                Spacer(Modifier.weight(1f))
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .shimmerModifier(model.id.isBlank()),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AnnotatedText(
                            buildAnnotatedString {
                                withStyle(SpanStyle(Color(0XFF6355E0), fontSize = 11.sp, fontWeight = FontWeight.Bold)) {
                                    // The price is printed through toString in bold purple,
                                    // immediately followed by the unit in a lighter color, with no
                                    // separator between them.
                                    append(model.price.toString())
                                }
                                withStyle(SpanStyle(Color(0XFFA19CC6), fontSize = 11.sp)) {
                                    append(model.unit)
                                }
                            },
                            Modifier.weight(1f)
                        )
                        PainterImage(
                            Modifier.size(12.dp),
                            painterResource(R.mipmap.icon_dingwei)
                        )
                        Spacer(Modifier.width(5.dp))
                        PlainText(
                            model.city,
                            color = colorResource(R.color.color_999999),
                            fontSize = 11.sp,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds an intent for UserInfoActivity with the pair "userId" to model.id passed to OooO0Oo
     * inside apply. When the fragment has no context, a bare Intent() is started instead.
     */
    private fun openUserInfo(model: LabelPlayerListModel) {
        val intent = context?.let {
            Intent(it, UserInfoActivity::class.java).apply {
                OooO0Oo("userId" to model.id)
            }
        } ?: Intent()
        startActivity(intent)
    }

    private fun openLiveRoom(model: LabelPlayerListModel) {
        // Uses the top activity from ActivityStack rather than this fragment's host, and does
        // nothing when that returns null.
        ActivityStack.getTopActivity()?.enterVoiceRoom(model.roomId, model.id)
    }

    /**
     * Called from initView before the Compose content is set. All three listeners are debounced.
     */
    fun bindClickListeners() = binding.run {
        btnSort.setDebouncedClickListener { onSortClick(it) }
        btnGender.setDebouncedClickListener { onGenderClick(it) }
        btnRank.setDebouncedClickListener { onRankClick(it) }
    }

    /**
     * Marks the button selected and repaints before showing the popup, and the popup's onDismiss
     * clears the mark, so the highlight lasts as long as the popup. The checked flags are rebuilt
     * from sortId on every open, so the current choice shows as checked.
     */
    private fun onSortClick(anchor: View) {
        binding.btnSort.isSelected = true
        updateFilterStyles()
        Popups.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : PopupListener() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    binding.btnSort.isSelected = false
                    updateFilterStyles()
                }
            })
            .atView(binding.btnSort)
            .asCustom(
                GodFilterDialog(
                    requireContext(),
                    listOf(
                        SelectTagModel("", "智能排序", checked = sortId == ""),
                        SelectTagModel("1", "在线", checked = sortId == "1"),
                        SelectTagModel("2", "同城", checked = sortId == "2")
                    ),
                    ::onSortSelected
                )
            )
            .show()
    }

    /**
     * Stores the id and copies the label onto tvSort. Setting Refreshing then reaches
     * pagingItems.refresh() through the LaunchedEffect in initView. For example, picking id "2"
     * makes the next request carry isSameCity=1.
     */
    private fun onSortSelected(data: SelectTagModel) {
        sortId = data.id
        binding.tvSort.text = data.text
        loadState.value = LoadState2.Refreshing
    }

    /**
     * Same pattern as onSortClick, with the gender button, genderId and onGenderSelected.
     */
    private fun onGenderClick(anchor: View) {
        binding.btnGender.isSelected = true
        updateFilterStyles()
        Popups.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : PopupListener() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    binding.btnGender.isSelected = false
                    updateFilterStyles()
                }
            })
            .atView(binding.btnGender)
            .asCustom(
                GodFilterDialog(
                    requireContext(),
                    listOf(
                        SelectTagModel("", "不限性别", checked = genderId == ""),
                        SelectTagModel("0", "男", checked = genderId == "0"),
                        SelectTagModel("1", "女", checked = genderId == "1")
                    ),
                    ::onGenderSelected
                )
            )
            .show()
    }

    /**
     * loadData reads genderId on its next call, and the Refreshing state is what triggers that
     * call.
     */
    private fun onGenderSelected(data: SelectTagModel) {
        genderId = data.id
        binding.tvGender.text = data.text
        loadState.value = LoadState2.Refreshing
    }

    /**
     * Highlights the button first. getOptions then opens the dialog at once from the cache, or
     * after a fetch, and clears the highlight if that fetch fails.
     */
    private fun onRankClick(anchor: View) {
        binding.btnRank.isSelected = true
        updateFilterStyles()
        getOptions()
    }

    /**
     * The chosen id takes effect once Refreshing makes the pager call loadData again.
     */
    private fun onRankSelected(data: SelectTagModel) {
        levelId = data.id
        binding.tvRank.text = data.text
        loadState.value = LoadState2.Refreshing
    }

    /**
     * Builds the query from labelId and the three filters, fetches one page and wraps the rows
     * with hasNextPage. For example, with sortId "1", genderId "", levelId "5" and page 2, the
     * request sends labelId, isOnline=1, levelId=5, pageNum=2 and pageSize=15, and no sex key.
     */
    private suspend fun loadData(page: Int): PagingListWrapper = OooO0o {
        runCatching {
            val params = HashMap<String, String>()
            params["labelId"] = labelId
            if (sortId == "1") params["isOnline"] = "1"
            if (sortId == "2") params["isSameCity"] = "1"
            if (levelId.isNotBlank()) params["levelId"] = levelId
            if (genderId.isNotBlank()) params["sex"] = genderId
            params["pageNum"] = page.toString()
            params["pageSize"] = "15"
            val result = Get<BaseList<LabelPlayerListModel>>("api/v1/palyer/labelPlayerList") {
                addParams(params)
            }.await()
            // Returning to Content ends the indicator and re-arms the LaunchedEffect, so the next
            // filter change can trigger a refresh again.
            if (loadState.value != LoadState2.Content) {
                loadState.value = LoadState2.Content
            }
            PagingListWrapper(result.rows, result.hasNextPage(page, 15))
        }.getOrElse { throwable ->
            if (throwable !is CancellationException && loadState.value != LoadState2.Content) {
                // A failure also returns the state to Content, which stops the indicator. A
                // cancellation leaves the state as it is, so a cancelled refresh stays Refreshing
                // until a later load finishes.
                loadState.value = LoadState2.Content
            }
            // The error is handed to handleThrowable and then rethrown, so it propagates out of
            // loadData to the pager.
            throwable.handleThrowable()
            throw throwable
        }
    }

    /**
     * Serves the rank dialog from levelOptions when it is filled. Otherwise it fetches the options
     * for labelId once and then shows the dialog.
     */
    fun getOptions() {
        if (levelOptions.isNotEmpty()) {
            showRankDialog()
        } else {
            // The request and the list building run inside the block passed to OooO.
            OooO {
                val resp = runCatching {
                    Get<GetOptionsModel>("api/v1/userAttest/userAttest/getOptions") {
                        param("labelId", labelId)
                    }.await()
                }.getOrElse { throwable ->
                    if (throwable !is CancellationException) {
                        // No dialog will open to clear the highlight on dismiss, so it is cleared
                        // here. Cancellation skips this step.
                        binding.btnRank.isSelected = false
                        updateFilterStyles()
                    }
                    throw throwable
                }
                // Each levelVoList entry becomes a tag checked when it matches levelId, and an
                // empty-id entry goes first, checked when no level is set. These flags are
                // computed only at fetch time.
                levelOptions = resp.levelVoList.map {
                    SelectTagModel(it.levelId, it.levelText, checked = it.levelId == levelId)
                }.toMutableList().apply {
                    add(0, SelectTagModel("", "不限段位", checked = levelId == ""))
                }
                showRankDialog()
            }
        }
    }

    /**
     * Repaints all three buttons from their isSelected flags. A selected button gets the gradient
     * background and a 0xFF986DD8 tint on its text and icon; otherwise the background is removed
     * and the tint becomes 0xFFB4B5F8. It must run after each isSelected change.
     */
    internal fun updateFilterStyles() = binding.run {
        if (btnSort.isSelected) {
            btnSort.background = getDrawableCompat(requireContext(), HelperR.drawable.shape_common_dialg_qd_bg_gradient)
            tvSort.setTextColor(0xFF986DD8.toInt())
            ivSort.setColorFilter(0xFF986DD8.toInt())
        } else {
            btnSort.background = null
            tvSort.setTextColor(0xFFB4B5F8.toInt())
            ivSort.setColorFilter(0xFFB4B5F8.toInt())
        }

        if (btnGender.isSelected) {
            btnGender.background = getDrawableCompat(requireContext(), HelperR.drawable.shape_common_dialg_qd_bg_gradient)
            tvGender.setTextColor(0xFF986DD8.toInt())
            ivGender.setColorFilter(0xFF986DD8.toInt())
        } else {
            btnGender.background = null
            tvGender.setTextColor(0xFFB4B5F8.toInt())
            ivGender.setColorFilter(0xFFB4B5F8.toInt())
        }

        if (btnRank.isSelected) {
            btnRank.background = getDrawableCompat(requireContext(), HelperR.drawable.shape_common_dialg_qd_bg_gradient)
            tvRank.setTextColor(0xFF986DD8.toInt())
            ivRank.setColorFilter(0xFF986DD8.toInt())
        } else {
            btnRank.background = null
            tvRank.setTextColor(0xFFB4B5F8.toInt())
            ivRank.setColorFilter(0xFFB4B5F8.toInt())
        }
    }

    /**
     * Same popup setup as the sort and gender dialogs, but fed the cached levelOptions. Dismissing
     * it clears the rank highlight.
     */
    private fun showRankDialog() {
        Popups.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : PopupListener() {
                override fun onDismiss(popupView: BasePopupView) {
                    super.onDismiss(popupView)
                    binding.btnRank.isSelected = false
                    updateFilterStyles()
                }
            })
            .atView(binding.btnRank)
            .asCustom(
                GodFilterDialog(requireContext(), levelOptions, ::onRankSelected)
            )
            .show()
    }
}
