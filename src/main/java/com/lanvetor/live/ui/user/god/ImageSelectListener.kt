/*
 * Forwards a click on a selected image to the fragment's onDeleteImage, passing only the media's
 * id so the fragment decides how to remove it.
 */
package com.lanvetor.live.ui.user.god

import com.lanvetor.live.app.widget.SelectImageView
import com.lanvetor.live.models.SelectLocalMedia

/**
 * 删除选中图片, 将图片 id 交给 fragment 处理.
 */
class ImageSelectListener(private val fragment: GodEditUserInfoFragment) :
    SelectImageView.OnSelectClickListener {
    override fun onSelectClick(model: SelectLocalMedia) {
        fragment.onDeleteImage(model.id)
    }
}
