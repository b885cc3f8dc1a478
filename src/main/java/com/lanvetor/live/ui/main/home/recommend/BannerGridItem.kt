/*
 * Draws a recommendation block: a large square banner on the left next to two stacked square
 * tiles, then a row of two more square tiles below. Every value is read from the shared
 * RecommendUiState held in state, so the layout follows the current recommendIndex on each
 * recomposition. The banner's content comes from the fragment's renderBannerSection, and its click
 * callback goes to the view model's onBannerClick. Each of the four tiles sends its click through
 * a private handler to onHotRecommendClick with its own entry. A tile shows a placeholder when its
 * imgUrl is blank and adds a mark overlay only when markUrl has text.
 */
package com.lanvetor.live.ui.main.home.recommend

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import app.image.AsyncImage
import app.util2.debouncedClickable

import com.lanvetor.live.R
import com.lanvetor.live.models.event.BannerCommonModel

/**
 * Keeps no state of its own; fragment, state and vm are only read, and content must be called from
 * inside a composition.
 */
class BannerGridItem(private val fragment: RecommendFragment, private val state: State<RecommendUiState>, private val vm: RecommendVm) {

    @Composable
    fun content(): Unit = Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            // The banner's weight of 2.04 against 1 for the right column nearly evens out the
            // heights. At a 380dp row, (380 - 8) / 3.04 ≈ 122.4, so the square banner is about
            // 249.6dp tall and the two stacked tiles plus their 5dp gap are about 249.7dp.
            Box(modifier = Modifier
                    .clip(shape = RoundedCornerShape(8.0.dp))
                    .weight(2.04f)
                    .aspectRatio(1.0f, false),
                    contentAlignment = Alignment.TopStart) {
                // The click lambda receives both the banner item and its position, but
                // onBannerClicked passes on only the item.
                fragment.renderBannerSection(state.value.recommendIndex.firstBanner) { data, pos -> onBannerClicked(vm, data, pos) }
            }
            Spacer(modifier = Modifier.width(8.0.dp))
            Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
            ) {
                // isEnable is set from whether the second entry's targetValue has non-blank text,
                // so a tile with no target gets no enabled click.
                Box(debouncedClickable(modifier = Modifier, isEnable = state.value.recommendIndex.second.targetValue.isNotBlank(), onClick = { onSecondItemClicked(vm, state) }),
                        contentAlignment = Alignment.TopStart) {
                    // AsyncImage is given either a drawable resource id or the URL string,
                    // depending on whether imgUrl is blank.
                    AsyncImage(
                            model = if (state.value.recommendIndex.second.imgUrl.isBlank()) R.mipmap.img_home_banner_placeholder else state.value.recommendIndex.second.imgUrl,
                            modifier = Modifier
                                    .clip(shape = RoundedCornerShape(8.0.dp))
                                    .aspectRatio(1.0f, false),
                    )
                    // markUrl may be null, so isNullOrBlank is used here, not isBlank. Drawn after
                    // the image in the same Box, the mark sits over the tile's top-left corner,
                    // 18dp tall and inset by 10dp and 12dp; ContentScale.Inside never enlarges it
                    // past its own size.
                    if(!state.value.recommendIndex.second.markUrl.isNullOrBlank()){
                        AsyncImage(
                                model = state.value.recommendIndex.second.markUrl,
                                modifier = Modifier
                                        .padding(horizontal = 10.dp, vertical = 12.dp)
                                        .height(18.dp),
                                contentScale = ContentScale.Inside
                        )
                    }

                }
                // The vertical gap between the stacked tiles is 5dp, against the 8dp gaps used
                // between the columns and between the rows.
                Spacer(modifier = Modifier.height(5.0.dp))
                Box(debouncedClickable(modifier = Modifier, isEnable = state.value.recommendIndex.third.targetValue.isNotBlank(), onClick = { onThirdItemClicked(vm, state) }),
                        contentAlignment = Alignment.TopStart) {
                    AsyncImage(
                            model = if (state.value.recommendIndex.third.imgUrl.isBlank()) R.mipmap.img_home_banner_placeholder else state.value.recommendIndex.third.imgUrl,
                            modifier = Modifier
                                    .clip(shape = RoundedCornerShape(8.0.dp))
                                    .aspectRatio(1.0f, false),
                    )
                    if(!state.value.recommendIndex.third.markUrl.isNullOrBlank()){
                        AsyncImage(
                                model = state.value.recommendIndex.third.markUrl,
                                modifier = Modifier
                                        .padding(horizontal = 10.dp, vertical = 12.dp)
                                        .height(18.dp),
                                contentScale = ContentScale.Inside
                        )
                    }
                }
            }
        }
        // The 8dp gap here matches the gap between the columns above.
        Spacer(modifier = Modifier.height(8.0.dp))
        // The two tiles in this row have equal weights, so each is (width - 8dp) / 2 wide; with
        // aspectRatio 1 each is also that tall.
        Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
        ) {
            // The weight goes into the modifier passed to debouncedClickable, because that
            // returned modifier is the one applied to the Box in the Row.
            Box(debouncedClickable(modifier = Modifier.weight(1.0f), isEnable = state.value.recommendIndex.fourth.targetValue.isNotBlank(), onClick ={ onFourthItemClicked(vm, state) }),
                    contentAlignment = Alignment.TopStart) {
                AsyncImage(
                        model = if (state.value.recommendIndex.fourth.imgUrl.isBlank()) R.mipmap.img_home_banner_placeholder else state.value.recommendIndex.fourth.imgUrl,
                        modifier = Modifier
                                .clip(shape = RoundedCornerShape(8.0.dp))
                                .aspectRatio(1.0f, false),
                )
                if(!state.value.recommendIndex.fourth.markUrl.isNullOrBlank()){
                    AsyncImage(
                            model = state.value.recommendIndex.fourth.markUrl,
                            modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 12.dp)
                                    .height(18.dp),
                            contentScale = ContentScale.Inside
                    )
                }
            }
            Spacer(modifier = Modifier.width(8.0.dp))
            Box(debouncedClickable(modifier = Modifier.weight(1.0f), isEnable = state.value.recommendIndex.fifth.targetValue.isNotBlank(), onClick ={ onFifthItemClicked(vm, state) }),
                    contentAlignment = Alignment.TopStart) {
                AsyncImage(
                        model = if (state.value.recommendIndex.fifth.imgUrl.isBlank()) R.mipmap.img_home_banner_placeholder else state.value.recommendIndex.fifth.imgUrl,
                        modifier = Modifier
                                .clip(shape = RoundedCornerShape(8.0.dp))
                                .aspectRatio(1.0f, false),
                )
                if(!state.value.recommendIndex.fifth.markUrl.isNullOrBlank()){
                    AsyncImage(
                            model = state.value.recommendIndex.fifth.markUrl,
                            modifier = Modifier
                                    .padding(horizontal = 10.dp, vertical = 12.dp)
                                    .height(18.dp),
                            contentScale = ContentScale.Inside
                    )
                }
            }
        }
    }

    /**
     * pos is accepted to match the banner callback's shape but is not used.
     */
    private fun onBannerClicked(vm: RecommendVm, data: BannerCommonModel, pos: Int) {
        vm.onBannerClick(data)
    }

    /**
     * Reads state.value when the click happens rather than at composition, so the entry sent is
     * the one in the state at that moment.
     */
    private fun onFourthItemClicked(vm: RecommendVm, uiState: State<RecommendUiState>) {
        vm.onHotRecommendClick(uiState.value.recommendIndex.fourth)
    }

    private fun onFifthItemClicked(vm: RecommendVm, uiState: State<RecommendUiState>) {
        vm.onHotRecommendClick(uiState.value.recommendIndex.fifth)
    }

    private fun onSecondItemClicked(vm: RecommendVm, uiState: State<RecommendUiState>) {
        vm.onHotRecommendClick(uiState.value.recommendIndex.second)
    }

    private fun onThirdItemClicked(vm: RecommendVm, uiState: State<RecommendUiState>) {
        vm.onHotRecommendClick(uiState.value.recommendIndex.third)
    }
}
