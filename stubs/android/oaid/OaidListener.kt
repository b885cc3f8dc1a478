// Stand-in for the OAID (China advertising id) library the app imports as oaid.* (not served on
// Maven Central): the result callback of OaidFetcher.fetch.
package oaid

interface OaidListener {
    fun onSuccess(oaid: String?)
    fun onFailure(e: Exception?)
}
