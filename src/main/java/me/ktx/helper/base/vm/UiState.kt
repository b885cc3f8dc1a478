/*
 * Ready-made UI state holding only the layout's load state, which defaults to Content.
 */
package me.ktx.helper.base.vm

import androidx.annotation.Keep
import app.effects.LoadState2

@Keep
data class UiState(var layoutState: LoadState2 = LoadState2.Content): IUiState
