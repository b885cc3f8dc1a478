// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the Builder that sets a
// popup's options and hands back the popup to show. The app calls many options under other
// names (setCancelable, destroyOnDismiss, dark, custom, setDialog...): each is an alias of the
// option it stands for. Options with no effect here are marked so.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private static Context appContext;

    /** Keeps the application context (XPopup needs no other set-up). */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static class Builder {
        protected final PopupInfo popupInfo = new PopupInfo();
        protected final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(Boolean v) { popupInfo.isDismissOnBackPressed = v; return this; }
        public Builder dismissOnTouchOutside(Boolean v) { popupInfo.isDismissOnTouchOutside = v; return this; }
        public Builder setDismissOnTouchOutside(Boolean v) { return dismissOnTouchOutside(v); }
        public Builder cancelOnTouchOutside(Boolean v) { return dismissOnTouchOutside(v); }
        public Builder dismissOnTouch(Boolean v) { return dismissOnTouchOutside(v); }
        public Builder setCanceledOnTouchOutside(Boolean v) { return dismissOnTouchOutside(v); }
        /** Back press and outside touch both close the popup, or neither. */
        public Builder setCancelable(Boolean v) { dismissOnBackPressed(v); return dismissOnTouchOutside(v); }
        public Builder autoDismiss(Boolean v) { popupInfo.autoDismiss = v; return this; }
        public Builder hasShadowBg(Boolean v) { popupInfo.hasShadowBg = v; return this; }
        public Builder hasBlurBg(Boolean v) { popupInfo.hasBlurBg = v; return this; }
        public Builder isBlurBg(Boolean v) { return hasBlurBg(v); }
        public Builder blurPopup(Boolean v) { return hasBlurBg(v); }
        public Builder isDarkTheme(Boolean v) { popupInfo.isDarkTheme = v; return this; }
        public Builder dark(Boolean v) { return isDarkTheme(v); }
        public Builder isDestroyOnDismiss(Boolean v) { popupInfo.isDestroyOnDismiss = v; return this; }
        public Builder destroyOnDismiss(Boolean v) { return isDestroyOnDismiss(v); }
        public Builder enableDrag(Boolean v) { popupInfo.enableDrag = v; return this; }
        public Builder isCenterHorizontal(Boolean v) { popupInfo.isCenterHorizontal = v; return this; }
        public Builder isCenter(Boolean v) { return isCenterHorizontal(v); }
        public Builder centerHorizontal(Boolean v) { return isCenterHorizontal(v); }
        public Builder moveUpToKeyboard(Boolean v) { popupInfo.isMoveUpToKeyboard = v; return this; }
        public Builder isViewMode(Boolean v) { popupInfo.isViewMode = v; return this; }
        public Builder atView(View v) { popupInfo.atView = v; return this; }
        public Builder atPoint(PointF p) { popupInfo.touchPoint = p; return this; }
        public Builder popupPosition(PopupPosition p) { popupInfo.popupPosition = p; return this; }
        /**
         * The show() and dismiss() of this BasePopupView run no animation, so this option and
         * animationDuration do not shape them as they do in XPopup.
         */
        public Builder popupAnimation(PopupAnimation a) { popupInfo.popupAnimation = a; return this; }
        public Builder maxWidth(int v) { popupInfo.maxWidth = v; return this; }
        public Builder maxHeight(int v) { popupInfo.maxHeight = v; return this; }
        /** The popup is at least this wide. */
        public Builder minWidth(int v) { if (popupInfo.popupWidth < v) popupInfo.popupWidth = v; return this; }
        public Builder popupWidth(int v) { popupInfo.popupWidth = v; return this; }
        public Builder popupHeight(int v) { popupInfo.popupHeight = v; return this; }
        public Builder offsetX(int v) { popupInfo.offsetX = v; return this; }
        public Builder offsetY(int v) { popupInfo.offsetY = v; return this; }
        /** Space between an attached popup and its anchor. */
        public Builder gap(int v) { return offsetY(v); }
        public Builder animationDuration(int v) { popupInfo.animationDuration = v; return this; }
        public Builder borderRadius(float v) { popupInfo.borderRadius = v; return this; }
        public Builder cornerRadius(float v) { return borderRadius(v); }
        public Builder shadowBgColor(int color) { popupInfo.shadowBgColor = color; return this; }
        /** Over the whole window: no shadow margin, the popup fills it. */
        public Builder setFullScreen(Boolean v) { if (v) { popupInfo.popupWidth = -1; popupInfo.popupHeight = -1; } return this; }
        public Builder setPopupCallback(XPopupCallback cb) { popupInfo.xPopupCallback = cb; return this; }
        public Builder popupCallback(XPopupCallback cb) { return setPopupCallback(cb); }
        public Builder popupListener(XPopupCallback cb) { return setPopupCallback(cb); }
        public Builder setPopupListener(XPopupCallback cb) { return setPopupCallback(cb); }
        public Builder listener(XPopupCallback cb) { return setPopupCallback(cb); }
        /** Options the app sets that have no effect here (touch, focus and flag switches). */
        public Builder setTouchable(Boolean v) { return this; }
        public Builder setFocusable(Boolean v) { return this; }
        public Builder setEnabled(Boolean v) { return this; }
        public Builder enable(Boolean v) { return this; }
        public Builder withOption(Boolean v) { return this; }
        public Builder withFlag(Boolean v) { return this; }
        public Builder OooOo0O(Boolean v) { return this; }
        // Obfuscated names the app calls (the Builder as o00OOooO.OooOO0O_2.OooO00o_2).
        public Builder OooOo0(Boolean v) { return isDestroyOnDismiss(v); }
        public Builder OooOOo0(Boolean v) { return dismissOnTouchOutside(v); }
        public Builder OooOOOo(Boolean v) { return dismissOnBackPressed(v); }
        public Builder OooOoo(XPopupCallback cb) { return setPopupCallback(cb); }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
        public BasePopupView custom(BasePopupView v) { return asCustom(v); }
        public BasePopupView asCustomize(BasePopupView v) { return asCustom(v); }
        public BasePopupView setCustomPopup(BasePopupView v) { return asCustom(v); }
        public BasePopupView setDialog(BasePopupView v) { return asCustom(v); }
        public BasePopupView setPopup(BasePopupView v) { return asCustom(v); }
        public BasePopupView popupView(BasePopupView v) { return asCustom(v); }
        public BasePopupView setContent(BasePopupView v) { return asCustom(v); }
        public BasePopupView attach(BasePopupView v) { return asCustom(v); }
        public BasePopupView OooO0o(BasePopupView v) { return asCustom(v); }

        public LoadingPopupView asLoading() { return asLoading(null); }
        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView v = new LoadingPopupView(context).setTitle(title);
            asCustom(v);
            return v;
        }

        public CenterListPopupView asCenterList(CharSequence title, String[] data, OnSelectListener listener) {
            CenterListPopupView v = new CenterListPopupView(context).setStringData(title, data, null).setOnSelectListener(listener);
            asCustom(v);
            return v;
        }
        public CenterListPopupView centerList(CharSequence title, String[] data, OnSelectListener listener) { return asCenterList(title, data, listener); }
        public CenterListPopupView asList(CharSequence title, String[] data, OnSelectListener listener) { return asCenterList(title, data, listener); }

        public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
            BottomListPopupView v = new BottomListPopupView(context).setStringData(title, data, null).setOnSelectListener(listener);
            asCustom(v);
            return v;
        }

        public AttachListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            AttachListPopupView v = new AttachListPopupView(context).setStringData(null, data, iconIds).setOnSelectListener(listener);
            asCustom(v);
            return v;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            ImageViewerPopupView v = new ImageViewerPopupView(context).setSingleSrcView(srcView, url).setXPopupImageLoader(loader);
            asCustom(v);
            return v;
        }
        public ImageViewerPopupView imageViewer(ImageView srcView, Object url, XPopupImageLoader loader) { return asImageViewer(srcView, url, loader); }
        public ImageViewerPopupView OooO0oO(ImageView srcView, Object url, XPopupImageLoader loader) { return asImageViewer(srcView, url, loader); }
    }
}
