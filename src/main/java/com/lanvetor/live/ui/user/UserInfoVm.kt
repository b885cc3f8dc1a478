/*
 * Drives the user profile screen by turning network results into an immutable UserInfoUiState.
 * Each public method starts its own network coroutine and writes results only through reduceState
 * with copy. loadUserInfo fills the profile and photo-wall list, or sets the layout to Error on
 * failure. getGiftAndMedalNum adds the counts, and followUser flips data.isFollow once the request
 * returns. record only posts visit entries and leaves state unchanged.
 */
package com.lanvetor.live.ui.user

import com.drake.net.utils.scopeNetLife
import com.drake.net.Get
import com.drake.net.Post
import com.lanvetor.live.app.config.UserConfig
import app.effects.LoadState2
import com.lanvetor.live.app.net.constants.GetApi
import app.util2.ActivityStack
import app.util2.logError
import com.lanvetor.live.models.GiftAndMedalNumModel
import kotlinx.coroutines.delay
import me.ktx.helper.base.vm.BaseViewModel
import me.ktx.helper.base.vm.IUiEffect
import me.ktx.helper.widget.LoadingDialogHelper

/**
 * 用户详情 ViewModel
 */
class UserInfoVm : BaseViewModel<UserInfoUiState, IUiEffect>() {

    override fun createInitialUiState() = UserInfoUiState()

    /**
     * 加载用户信息
     * @param userId 用户ID
     * @param discountType 折扣类型
     */
    fun loadUserInfo(userId: String, discountType: Int) {
        scopeNetLife {
            val personInfoModel = GetApi.getPersonalInfo(userId, discountType)
            val imgList = if (personInfoModel.imgList.isNotEmpty()) {
                personInfoModel.imgList.map {
                    // Each image URL is paired with 3 if it contains "mp4" in any letter case,
                    // otherwise 1; for example "a.MP4" gives 3 and "a.jpg" gives 1.
                    it.img to if (it.img.contains("mp4", true)) 3 else 1
                }
            } else {
                // With no images, the wall falls back to a single entry: the avatar, typed 1.
                listOf(personInfoModel.avatar to 1)
            }
            //获取目标用户的融云信息
            GetApi.getRongUserInfo(listOf(personInfoModel.id))
            //获取自己的融云信息
            GetApi.getRongUserInfo(listOf(UserConfig.userModel.id))

            // Reached only after all three requests succeed; if any throws, the catch block sets
            // the layout to Error instead.
            reduceState {
                it.copy(layoutState = LoadState2.Content, data = personInfoModel, photoWallBanner = imgList)
            }
        }.catch {
            // 处理异常
            handleError(it)
            it.logError()
            reduceState { it.resetUiState() }
        }
    }

    /**
     * 获取礼物总数和勋章总数接口
     */
    fun getGiftAndMedalNum(targetUserId: String) {
        scopeNetLife {
            val giftAndMedalNumModel: GiftAndMedalNumModel =
                Get<GiftAndMedalNumModel>("api/v1/palyer/playerGiftAndMedalNum") {
                    param("targetUserId", targetUserId)
                }.await()

            reduceState {
                it.copy(mGiftAndMedalNumModel = giftAndMedalNumModel)
            }
        }
    }

    /**
     * 用户访问记录
     */
    fun record(userId: String) {
        scopeNetLife {
            //足迹记录
            Post<String>("api/v2/user/visit") {
                json("targetUserId" to userId, "footprintType" to 2)
            }.await()
        }

        // Separate coroutine, so the delayed type-3 post is sent 3000 ms later, apart from the
        // immediate type-2 post.
        scopeNetLife {
            //3s后记录访问
            delay(3000)
            Post<String>("api/v2/user/visit") {
                json("targetUserId" to userId, "footprintType" to 3)
            }.await()
        }
    }

    /**
     * 标记为加载失败
     */
    private fun UserInfoUiState.resetUiState() = copy(
        layoutState = LoadState2.Error
    )

    /**
     * 关注/取关用户接口
     * @param userId 用户ID
     * @param isFollow 为0时关注，否则取消关注
     */

    fun followUser(userId: String, isFollow: Int) {
        scopeNetLife {
            LoadingDialogHelper.postShowLoadingDialog(ActivityStack.topActivity)
            // 0 means follow; note the follow call sends followUserIds while the unfollow call
            // sends followUserId.
            if (isFollow == 0){
                Get<String>("api/v1/entity/follow/followUser"){
                    param("followUserIds", userId)
                }.await()

                // Local follow state changes only after await returns, so a failed request leaves
                // it unchanged.
                reduceState { it.copy(data = it.data.copy(isFollow = 1)) }
            }else{
                Get<String>("api/v1/entity/follow/stopFollowUser"){
                    param("followUserId", userId)
                }.await()

                reduceState { it.copy(data = it.data.copy(isFollow = 0)) }
            }
        }.finally {
            // Runs after success or failure, so the dialog shown above is always dismissed.
            LoadingDialogHelper.dismissLoadingDialog()
        }
    }

}
