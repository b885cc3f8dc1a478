/*
 * Holds one serializable friend-ranking entry, with nested level and prop data, and turns its sex
 * code and expiring intimacy into display text and drawables.
 */
package com.lanvetor.live.models

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import app.util2.AppGlobals
import com.lanvetor.live.R
import kotlinx.serialization.Serializable

@Serializable
data class FriendRankInfoModel(var age: Int = 0, var avatar: String = "", var expireIntimacy: Int = 0, var intimacy: Int = 0,  var levelInfo: LevelInfo = LevelInfo(), var nickname: String = "", var sex: Int = 0, var userNo: Int = 0,  var endTime:String?="", var expireTime:String?=""):BaseObservable() {


    @Serializable
    data class LevelInfo(var friendLimit: Int = 0, var id: String = "", var img: String = "", var level: String = "", var name: String = "", var props: List<Prop> = emptyList()) {

        @Serializable
        data class Prop(var id: String = "", var imgUrl: String = "", var name: String = "", var subtype: Int = 0, var type: Int = 0)
    }

    fun getIntimacyText(): String {
        // Concatenates expireIntimacy into the notice, so a value of 5 gives "有5亲密值即将过期".
        return "有" + expireIntimacy + "亲密值即将过期"
    }

    fun getSexBg(context: Context):Drawable? {
        // Only a sex of 0 picks the male oval; any other value, such as 1, 2 or -1, gets the
        // female shape.
        return AppGlobals.getDrawable(context!!, if (sex == 0) R.drawable.shape_sex_male_oval else R.drawable.shape_sex_female_oval) ;
    }
    fun getSexTextBg(context: Context):Drawable? {
        // Uses the same sex rule as getSexBg to choose between the two white icons.
        return AppGlobals.getDrawable(context!!, if (sex == 0) R.mipmap.ic_white_sex_boy else R.mipmap.ic_white_sex_gril) ;
    }

}
