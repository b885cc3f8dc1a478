package app.html

import android.content.Context

/** Taps on the links and images of rendered html. */
interface ClickListener {
    fun onUrlClick(context: Context?, url: String)
    fun onImageClick(context: Context?, imageUrlList: List<String?>, position: Int)
}
