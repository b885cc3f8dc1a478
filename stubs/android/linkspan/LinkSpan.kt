// Stand-in: drake Spannable's coloured click span under the lost name `linkspan.LinkSpan`.
package linkspan

import android.view.View
import androidx.annotation.ColorInt
import com.drake.spannable.span.HighlightSpan

open class LinkSpan(@ColorInt color: Int, onClick: (View) -> Unit) : HighlightSpan(color, onClick)
