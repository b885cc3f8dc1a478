// Stand-in for CardStackView's CardStackListener under the name the app imports it by (not served
// on Maven Central).
package cardstack

typealias OnCardRunnable = com.yuyakaido.android.cardstackview.CardStackListener
