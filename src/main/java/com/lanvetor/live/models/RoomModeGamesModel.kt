/*
 * Serializable game entry whose image resolves to a bundled close-game drawable when imgUrl is
 * "0", and to its URL string otherwise.
 */
package com.lanvetor.live.models

import android.content.Context

import app.util2.AppGlobals

import com.lanvetor.live.R

import kotlinx.serialization.Serializable

@Serializable
data class RoomModeGamesModel(
    var gameId:String="",
    var id:String="",
    var imgUrl:String="",
    var name:String="",
    var sort:Int=0){

    fun getImgData(context: Context):Any?{
        // Any other value, empty included, is returned as the URL.
        return if (imgUrl=="0"){
            AppGlobals.getCurrentDrawable(R.mipmap.img_room_game_dialog_close_game)
        }else imgUrl
    }

}
