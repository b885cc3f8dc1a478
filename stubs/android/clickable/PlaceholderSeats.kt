// Stand-in: drake Spannable's coloured click span under the lost name `clickable.PlaceholderSeats`.
package clickable

import android.view.View
import com.drake.spannable.span.HighlightSpan

open class PlaceholderSeats(color: String, onClick: (View) -> Unit) : HighlightSpan(color, onClick)
