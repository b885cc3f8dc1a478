// Stand-in for XPopup (com.lxj.xpopup, not served on Maven Central): the base of every popup.
// A popup is a FrameLayout holding its impl layout; show() puts it in a full-window Dialog over
// the activity (shadow, outside-touch and back handling), dismiss() takes it down. Lifecycle:
// onCreate once (again after a destroy), then beforeShow/onShow, beforeDismiss/onDismiss.
// Obfuscated names the app uses: OooOOO0 = dismiss, Oooo000 = show.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /** The window the popup is shown in, once shown. */
    public Dialog dialog;
    private FrameLayout shadowLayer;
    private boolean created;
    /** Shown in the activity's own view tree (view mode) rather than in a Dialog. */
    private boolean inDecor;
    private View implView;

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    /** The layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The content inflated from getImplLayoutId(). */
    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return implView != null ? implView : this;
    }

    protected int getMaxWidth() {
        return popupInfo != null ? popupInfo.maxWidth : 0;
    }

    protected int getMaxHeight() {
        return popupInfo != null ? popupInfo.maxHeight : 0;
    }

    protected int getPopupWidth() {
        return popupInfo != null ? popupInfo.popupWidth : 0;
    }

    protected int getPopupHeight() {
        return popupInfo != null ? popupInfo.popupHeight : 0;
    }

    /** Where the popup sits in the window. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    /** Names of the fragments the popup hosts; they are removed from the activity on dismiss. */
    protected java.util.List<String> getInternalFragmentNames() {
        return null;
    }

    private void removeInternalFragments() {
        java.util.List<String> names = getInternalFragmentNames();
        if (names == null || !(getContext() instanceof androidx.fragment.app.FragmentActivity)) return;
        androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) getContext()).getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction tx = fm.beginTransaction();
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            if (names.contains(f.getClass().getSimpleName())) tx.remove(f);
        }
        tx.commitAllowingStateLoss();
    }

    /** The window of the activity the popup is shown in. */
    public android.view.Window getHostWindow() {
        android.content.Context c = getContext();
        while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof android.app.Activity ? ((android.app.Activity) c).getWindow() : null;
    }

    protected ViewGroup.LayoutParams implLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, getPopupGravity());
    }

    /** Places the impl layout; called once before onCreate. */
    protected void addInnerContent() {
        int id = getImplLayoutId();
        if (id != 0 && implView == null) {
            implView = LayoutInflater.from(getContext()).inflate(id, this, false);
            ViewGroup.LayoutParams lp = implView.getLayoutParams();
            FrameLayout.LayoutParams flp = lp != null ? new FrameLayout.LayoutParams(lp) : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flp.gravity = Gravity.CENTER;
            addView(implView, flp);
        }
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void doAfterShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void doAfterDismiss() {
    }

    protected void onDestroy() {
    }

    protected boolean onBackPressed() {
        return false;
    }

    public Activity getActivity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Show) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::show);
            return this;
        }
        popupStatus = PopupStatus.Showing;
        // As in XPopup, the window exists before onCreate. Popups holding fragments go in view mode,
        // so the activity's FragmentManager finds their containers.
        if (dialog == null && !inDecor) {
            java.util.List<String> fragments = getInternalFragmentNames();
            if (popupInfo.isViewMode || (fragments != null && !fragments.isEmpty())) {
                View decor = activity.getWindow().getDecorView();
                if (ViewTreeLifecycleOwner.get(decor) == null && activity instanceof LifecycleOwner) {
                    ViewTreeLifecycleOwner.set(decor, (LifecycleOwner) activity);
                    if (activity instanceof ViewModelStoreOwner) ViewTreeViewModelStoreOwner.set(decor, (ViewModelStoreOwner) activity);
                    if (activity instanceof SavedStateRegistryOwner) ViewTreeSavedStateRegistryOwner.set(decor, (SavedStateRegistryOwner) activity);
                }
                ((ViewGroup) decor).addView(buildLayer(activity),
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                inDecor = true;
            } else {
                dialog = buildDialog(activity);
            }
        }
        if (!created) {
            addInnerContent();
            created = true;
            if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) lifecycleRegistry = new LifecycleRegistry(this);
            lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        applySize();
        beforeShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        if (dialog != null) dialog.show();
        // Show is reached here in the same call, with no animation; in XPopup the content and the
        // shadow animate first, and the Show status and onShow come only after the animation's
        // duration.
        popupStatus = PopupStatus.Show;
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        onShow();
        doAfterShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    /** Obfuscated name of show. */
    public BasePopupView Oooo000() {
        return show();
    }

    private void applySize() {
        View content = getPopupContentView();
        if (content == this) return;
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        int maxW = getMaxWidth(), maxH = getMaxHeight();
        int w = getPopupWidth(), h = getPopupHeight();
        if (w != 0) lp.width = w;
        if (h != 0) lp.height = h;
        if (maxW > 0 || maxH > 0) {
            content.measure(MeasureSpec.makeMeasureSpec(XPopupUtils.getScreenWidth(getContext()), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(XPopupUtils.getScreenHeight(getContext()), MeasureSpec.AT_MOST));
            if (maxW > 0 && content.getMeasuredWidth() > maxW) lp.width = maxW;
            if (maxH > 0 && content.getMeasuredHeight() > maxH) lp.height = maxH;
        }
        content.setLayoutParams(lp);
    }

    private FrameLayout buildLayer(Activity activity) {
        shadowLayer = new FrameLayout(activity);
        // Compose content inside the popup finds its owners through the view tree.
        if (activity instanceof LifecycleOwner) ViewTreeLifecycleOwner.set(shadowLayer, (LifecycleOwner) activity);
        if (activity instanceof ViewModelStoreOwner) ViewTreeViewModelStoreOwner.set(shadowLayer, (ViewModelStoreOwner) activity);
        if (activity instanceof SavedStateRegistryOwner) ViewTreeSavedStateRegistryOwner.set(shadowLayer, (SavedStateRegistryOwner) activity);
        // Blur only turns on the same flat shadow colour here; XPopup with hasBlurBg draws a
        // blurred image of the screen behind the popup instead.
        shadowLayer.setBackgroundColor(popupInfo.hasShadowBg || popupInfo.hasBlurBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        shadowLayer.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
                if (popupInfo.isDismissOnTouchOutside) dismiss();
            }
            return true;
        });
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        shadowLayer.addView(this, implLayoutParams());
        setClickable(true);
        return shadowLayer;
    }

    private Dialog buildDialog(Activity activity) {
        Dialog d = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        d.setContentView(buildLayer(activity));
        d.setCancelable(false);
        d.setOnKeyListener((di, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                if (onBackPressed()) return true;
                if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return true;
                if (popupInfo.isDismissOnBackPressed) dismiss();
                return true;
            }
            return false;
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            // The keyboard is left to the window's resize mode here; XPopup with moveUpToKeyboard
            // listens for the keyboard and moves the popup up itself.
            window.setSoftInputMode(popupInfo.isMoveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return d;
    }

    /** The shadow layer the popup sits in, once shown. */
    protected FrameLayout getShadowLayer() {
        return shadowLayer;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::dismiss);
            return;
        }
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        popupStatus = PopupStatus.Dismissing;
        removeInternalFragments();
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        if (inDecor) {
            if (shadowLayer.getParent() instanceof ViewGroup) ((ViewGroup) shadowLayer.getParent()).removeView(shadowLayer);
            inDecor = false;
        }
        // Dismiss is reached at once, with no dismiss animation; XPopup first animates the popup
        // out and only after the animation's duration sets Dismiss and calls onDismiss.
        popupStatus = PopupStatus.Dismiss;
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        onDismiss();
        doAfterDismiss();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo.isDestroyOnDismiss) destroy();
    }

    /** Obfuscated name of dismiss. */
    public void OooOOO0() {
        dismiss();
    }

    /** Hides the keyboard first, then dismisses. */
    public void smartDismiss() {
        XPopupUtils.hideSoftInput(this);
        dismiss();
    }

    public void dismissWith(Runnable afterDismiss) {
        dismiss();
        // The runnable runs as soon as dismiss() returns, so when this is called off the main
        // thread it runs before the posted dismiss has taken the popup down; XPopup keeps the
        // runnable and runs it after the dismissal has finished.
        if (afterDismiss != null) afterDismiss.run();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    public void delayDismissWith(long delay, Runnable afterDismiss) {
        handler.postDelayed(() -> dismissWith(afterDismiss), delay);
    }

    public void toggle() {
        if (isShow()) dismiss(); else show();
    }

    /** Frees the popup: the next show() runs onCreate again. */
    public void destroy() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            if (shadowLayer != null) shadowLayer.removeView(this);
            dialog = null;
        }
        removeAllViews();
        implView = null;
        created = false;
        onDestroy();
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }
        popupInfo = popupInfo != null && popupInfo.isDestroyOnDismiss ? popupInfo : null;
    }
}
