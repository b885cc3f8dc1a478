/*
 * Dialog showing a title and an image whose rotating background spins for as long as the dialog
 * exists. The layout is inflated and the title is applied in onCreate, so the title passed to the
 * constructor is the one shown. The animation starts there and repeats without end. show does not
 * call the base method directly; it passes super.show to OooO0OO_2.OooO0OO as a block.
 */
package dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.RotateDrawable
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.drake.net.utils.OooO0OO_2
import me.ktx.helper.R

class LoadingDialog @JvmOverloads constructor(context: Context, private var title: String = "加载中", themeResId: Int = R.style.BubbleDialog) : Dialog(context, themeResId) {

    private var titleView : TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_bubble_dialog)
        titleView = findViewById(R.id.tv_title)
        titleView?.text = title

        val loadingView = findViewById<ImageView>(R.id.iv_loading)

        // The cast throws if the image's background is not a RotateDrawable.
        val rotateDrawable: RotateDrawable = loadingView.background as RotateDrawable
        // Levels 0 to 10000 span the drawable's whole rotation range, so one full sweep takes 2000
        // ms at constant speed.
        val animator = ObjectAnimator.ofInt(rotateDrawable, "level", 0, 10000)
        animator.duration = 2000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator() //匀速
        animator.start()
    }

    override fun show() {
        OooO0OO_2.OooO0OO {
            super.show()
        }
    }

}
