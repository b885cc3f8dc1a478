/*
 * Each function passes its text unchanged to the ToastUtils method of the same kind. Pairs that
 * would clash on the JVM get distinct JvmName values.
 */
package app.util2

/*
 * Top-level forms of the ToastUtils toasts.
 */

fun showToast(text: String?) = ToastUtils.showToast(text)

/**
 * Without this, the extension and showToast(String?) would share one JVM signature.
 */
@JvmName("showToastOf")
fun String.showToast() = ToastUtils.showToast(this)

fun String.toast() = ToastUtils.showToast(this)

fun showWarning(text: String?) = ToastUtils.showWarning(text)

@JvmName("showWarningOf")
fun String.showWarning() = ToastUtils.showWarning(this)

fun toastWarning(text: String?) = ToastUtils.showWarning(text)

fun showError(text: String?) = ToastUtils.showError(text)

@JvmName("showErrorOf")
fun String.showError() = ToastUtils.showError(this)

fun String.showSuccess() = ToastUtils.showSuccess(this)
