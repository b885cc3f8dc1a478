// Stand-in for PanelSwitchHelper's panel view type (not served on Maven Central) under the name
// the app imports it by: a panel the helper can show in place of the keyboard.
package panel

interface PanelView {
    fun getBindingTriggerViewId(): Int
}
