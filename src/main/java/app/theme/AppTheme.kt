/*
 * Builds a light color scheme and a body text style, and applies both through MaterialTheme to any
 * composable content passed in.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only these five color roles are set; every other role keeps the default from the
 * lightColorScheme builder, and typography likewise overrides only bodyLarge.
 */
val lightColorScheme: ColorScheme = lightColorScheme(
        primary = Color(0xFF6650A4),
        onPrimary = Color(0xFFC9FA75),
        onPrimaryContainer = Color(0xFF24242C),
        secondary = Color(0xFF625B71),
        tertiary = Color(0xFF7D5260)
)

// 定义排版样式
val typography = Typography(
        bodyLarge = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                lineHeight = 24.sp,
                letterSpacing = 0.5.sp
        )
)

/**
 * MaterialTheme lookups inside content resolve to the values above, and the scheme stays light
 * whatever the system dark setting is.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
        MaterialTheme(
                colorScheme = lightColorScheme,
                typography = typography,
                content = content
        )
}
