// Stand-in for PanelSwitchHelper's panel-change listener (not served on Maven Central) under the
// name the app imports it by.
package listener

import panel.PanelView

interface PanelStateListener {
    fun onKeyboardShown()
    fun onHidden()
    fun onPanelShown(panel: PanelView?)
    fun onPanelSizeChanged(panel: PanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int)
}
