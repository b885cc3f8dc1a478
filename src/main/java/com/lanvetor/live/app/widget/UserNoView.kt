/*
 * A compound view that shows a user ID either as plain text or, when an image URL is given, as the
 * number laid over a background image loaded with Coil. The layout is inflated and the root click
 * listener is attached in init. setUserNoInfo stores the ID and the copy flag that the click
 * handler reads later. Until it is called, clicks do nothing because copying stays disabled.
 */
package com.lanvetor.live.app.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.clip.copyToClipboard
import app.util2.ToastUtils
import app.util2.setDebouncedClickListener
import coil.Coil
import coil.request.ImageRequest
import com.lanvetor.live.databinding.ViewUserNoBinding

class UserNoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var userNo: String = ""
    /**
     * Set only by setUserNoInfo; while false, a click on the view does nothing even though the
     * listener is attached.
     */
    private var copyEnabled: Boolean = false
    private var binding: ViewUserNoBinding? = null

    init {
        this.binding = ViewUserNoBinding.inflate(LayoutInflater.from(getContext()), this, true)
        // The whole root layout is the click target, not only the copy icon.
        binding?.rootLayout?.setDebouncedClickListener { onIdClick(it) }
        this.userNo = ""
    }

    private fun onIdClick(v: View) {
        if (copyEnabled) {
            // Copies the stored raw ID, without the "ID：" prefix shown in the plain text.
            userNo.copyToClipboard()
            ToastUtils.showSuccess("复制成功")
        }
    }

    /**
     * 设置用户 ID 数据
     * @param userNo 用户 ID
     * @param goodImgUrl 靓号图片
     * @param isCopy 是否显示并允许复制
     */
    fun setUserNoInfo(
        userNo: String,
        goodImgUrl: String,
        isCopy: Boolean = false,
        color: Int = Color.parseColor("#ffffff"),
        size: Float = 12f,
        colorIcon: Int = Color.parseColor("#ffffff")
    ) {
        this.userNo = userNo
        this.copyEnabled = isCopy

        binding?.apply {

            //根据设置生效
            tvNameId.setTextColor(color)
            // The size is in scaled pixels, so the default 12f follows the user's font scale.
            tvNameId.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
            // The icon and click-to-copy share one flag, so the icon shows exactly when a click
            // will copy.
            ivShowIdCopy.visibility = if (isCopy) View.VISIBLE else View.GONE


            //是否是靓号
            if (goodImgUrl.isNotBlank()) {
                //是靓号
                tvNameId.text = "ID："
                // With an image URL, the plain text row is hidden and the number goes into
                // tvShowIdNum over the image instead.
                tvNameId.visibility = View.GONE
                flShowId.visibility = View.VISIBLE
                // The image loads asynchronously, so the number can appear before its background
                // does.
                Coil.imageLoader(ivShowIdBg.context)
                    .enqueue(
                        ImageRequest.Builder(ivShowIdBg.context).data(goodImgUrl).target(ivShowIdBg)
                            .build()
                    )
                tvShowIdNum.text = userNo
            } else {
                //不是靓号
                flShowId.visibility = View.GONE
                tvNameId.visibility = View.VISIBLE
                // For example, userNo "1234" shows as "ID：1234".
                tvNameId.text = "ID：${userNo}"
            }

            //设置icon
            ivShowIdCopy.setColorFilter(colorIcon)
        }
    }

}
