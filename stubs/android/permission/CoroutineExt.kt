// Stand-in (see Registration.kt): the result callback of a permission request.
package permission

fun interface CoroutineExt {
    /** [permissions] were granted; [allGranted] when every requested one was. */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [permissions] were denied; [doNotAskAgain] when the system will not ask again. */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
