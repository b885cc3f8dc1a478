package app.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/**
 * 📌 COMPOSABLE LAMBDAS - КОМПОНОВАЕМЫЕ ЛЯМБДЫ
 *
 * Top-level composable lambdas без захвата состояния,
 * которые передают аргументы в ComposeCardContent и ComposeSizedCardContent.
 */

// ============================================
// COMPOSABLE INTERACTIVE CONTENT LAMBDA
// ============================================

/**
 * Вызывает ComposeCardContent; остальные параметры берутся по умолчанию
 */
val interactiveLambda: @Composable (Modifier, Float, MutableInteractionSource, List<String>, Boolean) -> Unit =
    { modifier: Modifier,
      elevation: Float,
      source: MutableInteractionSource,
      items: List<String>,
      enabled: Boolean ->
        ComposeCardContent(modifier, elevation, source, items, enabled)
    }

// ============================================
// COMPOSABLE SIZED CONTENT LAMBDA
// ============================================

/**
 * Вызывает ComposeSizedCardContent; остальные параметры берутся по умолчанию
 */
val sizedLambda: @Composable (Modifier, Dp, MutableInteractionSource, Boolean, DpSize) -> Unit =
    { modifier: Modifier,
      elevation: Dp,
      source: MutableInteractionSource,
      enabled: Boolean,
      size: DpSize ->
        ComposeSizedCardContent(modifier, elevation, source, enabled, size)
    }
