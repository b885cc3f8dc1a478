// Stand-in for XPopup's SimpleCallback under the name the app imports it by (XPopup is not served
// on Maven Central).
package popupcallback

typealias PopupListener = com.lxj.xpopup.interfaces.SimpleCallback
