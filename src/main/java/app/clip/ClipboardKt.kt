/*
 * Extension form of ClipboardUtils.copyToClipboard for any CharSequence receiver.
 */
package app.clip

fun CharSequence.copyToClipboard() = ClipboardUtils.copyToClipboard(this)
