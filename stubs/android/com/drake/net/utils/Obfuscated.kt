// Stand-in for drake Net (not served on Maven Central): the scope builders and thread helpers
// under the obfuscated names the app calls, each read from its call sites (receiver, result and
// what the block does).
@file:JvmName("NetObfuscatedKt")

package com.drake.net.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.scope.ViewCoroutineScope
import kotlinx.coroutines.CoroutineScope

/** Fragment.scopeDialog: network work with a loading dialog. */
fun Fragment.OooO(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeDialog(block = block)

/** FragmentActivity.scopeDialog. */
fun FragmentActivity.OooOO0(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeDialog(block = block)

/** Fragment.scopeNetLife. */
fun Fragment.OooOo0(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNetLife(block = block)

/** LifecycleOwner.scopeNetLife (activities and other owners). */
fun LifecycleOwner.OooOo0O(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNetLife(block = block)

/** Fragment.scopeLife. */
fun Fragment.OooOOO0(block: suspend CoroutineScope.() -> Unit): AndroidScope = scopeLife(block = block)

/** View.scopeNetLife. */
fun View.OooOo00(block: suspend CoroutineScope.() -> Unit): ViewCoroutineScope = scopeNetLife(block = block)

/** scope: a scope with no lifecycle. */
fun OooOOOo(block: suspend CoroutineScope.() -> Unit): AndroidScope = scope(block = block)

/** scopeNet: a network scope with no lifecycle. */
fun OooO0Oo(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = scopeNet(block = block)

/** withIO. */
suspend fun <T> OooO0o(block: suspend CoroutineScope.() -> T): T = withIO(block)

/** The thread helpers (runMain / withIO) under their obfuscated holder. */
object OooO0OO_2 {
    @JvmStatic
    fun OooO0OO(block: () -> Unit) = runMain(block)

    @JvmStatic
    suspend fun <T> OooO0o(block: suspend CoroutineScope.() -> T): T = withIO(block)
}

/** The scope builders as called Java-style through their file class. */
object ScopeKt {
    @JvmStatic
    fun OooO(fragment: Fragment, block: suspend CoroutineScope.() -> Unit): NetCoroutineScope = fragment.OooO(block)

    @JvmStatic
    fun OooOo00(view: View, block: suspend CoroutineScope.() -> Unit): ViewCoroutineScope = view.OooOo00(block)
}
