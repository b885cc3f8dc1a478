// Stand-in for XPopup's list-choice listener (OnSelectListener) under the name the app imports it
// by (XPopup is not served on Maven Central).
package listener

typealias OnItemSelectListener = com.lxj.xpopup.interfaces.OnSelectListener
