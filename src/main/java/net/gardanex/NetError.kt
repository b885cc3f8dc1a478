/*
 * Holds the code and the user-facing message that handleErrorInfo acts on.
 */
package net.gardanex

data class NetError(val code: String, val msg: String)
