/*
 * Bundles a load state, person data, photo-wall pairs and gift/medal counts into one IUiState,
 * with defaults so an initial instance needs no arguments.
 */
package com.lanvetor.live.ui.user

import androidx.annotation.Keep
import app.effects.LoadState2
import com.lanvetor.live.models.GiftAndMedalNumModel
import com.lanvetor.live.models.PersonInfoModel
import kotlin.Pair
import me.ktx.helper.base.vm.IUiState

/**
 * Every field is var, so this state can be changed in place as well as through copy.
 */
@Keep
data class UserInfoUiState(
    var layoutState: LoadState2 = LoadState2.Content,
    var data: PersonInfoModel = PersonInfoModel(),
    var photoWallBanner : List<Pair<String,Int>> = emptyList(), //轮播
    var mGiftAndMedalNumModel: GiftAndMedalNumModel = GiftAndMedalNumModel()
) : IUiState
