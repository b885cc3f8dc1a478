// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the options a Builder sets.
package com.lxj.xpopup.core;

import android.graphics.PointF;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public boolean autoDismiss = true;
    public boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public boolean isDarkTheme = false;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean isCenterHorizontal = false;
    public boolean isMoveUpToKeyboard = true;
    public boolean isViewMode = false;
    public View atView;
    public PointF touchPoint;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetX;
    public int offsetY;
    public int animationDuration = -1;
    public float borderRadius = 15f;
    public int shadowBgColor = 0x7F000000;
}
