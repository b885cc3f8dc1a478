/*
 * Delegates straight to the fragment's argument-less userItem call.
 */
package com.lanvetor.live.ui.search.sub

import androidx.compose.runtime.Composable

@Composable
internal fun LabelPlayerFooter(fragment: SearchSubFragment) {
    fragment.userItem()
}
