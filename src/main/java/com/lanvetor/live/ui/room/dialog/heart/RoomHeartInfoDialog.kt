/*
 * Shows a centered help popup that loads an image from a fixed URL into its background view with
 * Coil. A debounced tap on the close button dismisses it.
 */
package com.lanvetor.live.ui.room.dialog.heart

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.lanvetor.live.R
import com.lanvetor.live.databinding.PopRoomHeartInfoBinding
import coil.Coil
import coil.request.ImageRequest
import app.util2.setDebouncedClickListener

class RoomHeartInfoDialog(context: Context) : CenterPopupView(context) {

    /**
     * Stays null until onCreate binds it, and the safe calls below skip any view that is missing.
     */
    private var binding: PopRoomHeartInfoBinding? = null

    override fun onCreate() {
        super.onCreate()

        binding = PopRoomHeartInfoBinding.bind(popupImplView)
        binding?.btnClose?.setDebouncedClickListener(action = this::onCloseClick)
        // The request is enqueued asynchronously, so the popup shows at once and the image fills
        // the view when loading finishes.
        binding?.ivRoomHeartPopBg?.let { view ->
            Coil.imageLoader(view.context)
                .enqueue(
                    ImageRequest.Builder(view.context)
                        .data("https://cdn.example/mobile/img_room_mode_heart_help_info.png")
                        .target(view)
                        .build()
                )
        }
    }

    /**
     * Takes a View so it fits the listener type that setDebouncedClickListener expects as a method
     * reference.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_room_heart_info
    }
}
