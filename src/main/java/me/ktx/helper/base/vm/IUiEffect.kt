/*
 * Marker type bounding the one-off effects that BaseViewModel emits through sendEffect.
 */
package me.ktx.helper.base.vm

import androidx.annotation.Keep

@Keep
interface IUiEffect {
}
