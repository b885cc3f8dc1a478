// Stand-in for the persistent cookie jar the app imports as cookie.AppCookieJar (a library not
// served on Maven Central): keeps cookies in memory per host for the life of the process.
package cookie

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class AppCookieJar(@Suppress("UNUSED_PARAMETER") context: Context) : CookieJar {
    private val store = HashMap<String, MutableList<Cookie>>()

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val list = store.getOrPut(url.host) { mutableListOf() }
        cookies.forEach { c -> list.removeAll { it.name == c.name && it.path == c.path }; list.add(c) }
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        return store[url.host].orEmpty().filter { it.expiresAt > now && it.matches(url) }
    }
}
