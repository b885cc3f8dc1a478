// Stand-in for XPopup's SimpleCallback under the name the app imports it by (XPopup is not served
// on Maven Central).
package listener

typealias PopupCallbackAdapter = com.lxj.xpopup.interfaces.SimpleCallback
