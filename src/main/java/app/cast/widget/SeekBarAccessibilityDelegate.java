/*
 * Makes a CastSeekBar present itself to accessibility services as a standard SeekBar and lets them
 * move it with scroll actions. Events report the bar's count as the item count and its progress as
 * the current index. Node info offers scroll forward and backward only when ContextUtils reports
 * scroll support and the view is enabled. An action is first offered to the default handling; a
 * supported scroll then moves progress by a fixed step between two static CastSeekBar calls. The
 * second constructor argument is not kept.
 */
package app.cast.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

import app.gms.common.ContextUtils;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {

    public final CastSeekBar seekBar;

    public SeekBarAccessibilityDelegate(CastSeekBar castSeekBar, SeekBarListenerBase listenerBase) {
        this.seekBar = castSeekBar;
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(view, accessibilityEvent);
        accessibilityEvent.setClassName(SeekBar.class.getName());
        accessibilityEvent.setItemCount(this.seekBar.OooO0OO.count);
        accessibilityEvent.setCurrentItemIndex(this.seekBar.getProgress());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(SeekBar.class.getName());
        if (ContextUtils.isAccessibilityScrollSupported() && view.isEnabled()) {
            accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
            accessibilityNodeInfo.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        int count;
        // A disabled view refuses every action, even ones the default delegate would handle.
        if (!view.isEnabled()) {
            return false;
        }
        // Anything the base delegate handles is consumed there, before the scroll logic runs.
        if (super.performAccessibilityAction(view, i, bundle)) {
            return true;
        }
        if (!ContextUtils.isAccessibilityScrollSupported() || (i != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD && i != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD)) {
            return false;
        }
        CastSeekBar.OooO0O0(this.seekBar);
        // Each scroll action moves the bar by a twentieth of its range
        if (i == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            // Integer division: a count of 1000 gives a step of 50, while any count under 20 gives
            // 0, so the action still returns true without moving the bar.
            count = -(this.seekBar.OooO0OO.count / 20);
        } else {
            count = this.seekBar.OooO0OO.count / 20;
        }
        CastSeekBar.OooO00o(this.seekBar, this.seekBar.getProgress() + count);
        CastSeekBar.OooO0OO(this.seekBar);
        return true;
    }
}
