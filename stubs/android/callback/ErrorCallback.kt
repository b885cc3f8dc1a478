// Stand-in for drake Net's global error handler interface (NetErrorHandler), imported by the app
// under the repackaged name callback.ErrorCallback.
package callback

interface ErrorCallback {
    /** A request in a net scope failed. */
    fun onError(e: Throwable)

    companion object DEFAULT : ErrorCallback {
        override fun onError(e: Throwable) {
            com.drake.net.OooO00o_2.OooO0O0(e)
        }
    }
}
