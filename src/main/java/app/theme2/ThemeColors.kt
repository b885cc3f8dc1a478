@file:JvmName("ThemeColorsKt")

package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Color(Int) packs the ARGB int into Compose's colour encoding.
 */
val themeColor: Color = Color(1508238821)

val whiteColor: Color = Color.White
