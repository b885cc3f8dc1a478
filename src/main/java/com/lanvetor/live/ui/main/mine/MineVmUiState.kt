/*
 * Groups the mine screen's layout load state, user info, gift info, user number data and banners
 * into one IUiState value.
 */
package com.lanvetor.live.ui.main.mine

import androidx.annotation.Keep
import com.lanvetor.live.models.BannerModel
import com.lanvetor.live.models.GetUserNumberModel
import com.lanvetor.live.models.MyGiftInfoModel
import com.lanvetor.live.models.UserModel
import app.effects.LoadState2
import me.ktx.helper.base.vm.IUiState

/**
 * Every field has a default, so MineVmUiState() starts in LoadState2.Content with newly built
 * model objects and no banners.
 */
@Keep
data class MineVmUiState(
    var layoutState: LoadState2 = LoadState2.Content,
    var userInfo: UserModel = UserModel(),
    var giftInfo: MyGiftInfoModel = MyGiftInfoModel(),
    var userNumber: GetUserNumberModel = GetUserNumberModel(),
    var banner: List<BannerModel> = emptyList()
) : IUiState
