/*
 * Turns a select click on an image view into a delete request on the edit fragment, using the
 * clicked media's id.
 */
package com.lanvetor.live.ui.common.page

import com.lanvetor.live.app.widget.SelectImageView
import com.lanvetor.live.models.SelectLocalMedia

class ImageSelectListener(private val fragment: EditUserInfoFragment) : SelectImageView.onSelectClickListener {
    override fun onSelectClick(model: SelectLocalMedia) {
        fragment.onDeleteImage(model.id)
    }
}
