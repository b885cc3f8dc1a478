// Stand-in for drake Net's deferred wrapper under its obfuscated name: the app's DeferredWrapper.
package o000OO0O

typealias OooO00o_2<T> = com.lanvetor.live.app.net.deferred.DeferredWrapper<T>
