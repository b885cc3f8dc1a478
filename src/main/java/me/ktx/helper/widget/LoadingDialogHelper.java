/*
 * Holds one shared loading dialog in a static field. showLoadingDialog dismisses any current
 * dialog, creates a new one for the activity and shows it unless the activity is finishing. The
 * post variants run that on the activity's UI thread. dismissLoadingDialog dismisses the stored
 * dialog and clears it.
 */
package me.ktx.helper.widget;

import android.app.Activity;
import android.app.Dialog;

import dialog.LoadingDialog;

/**
 * 对话框辅助类
 */
public final class LoadingDialogHelper {
    public static final int DEFAULT_MASK = 8;

    public static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();
    public static Dialog loadingDialog;

    // mask 第 2 位为 1 时 cancel 取默认值 false
    public static void postShowLoadingDialog$default(LoadingDialogHelper helper, Activity activity,
            boolean cancel, int mask, Object marker) {
        // The helper and marker are ignored; e.g. DEFAULT_MASK 8 has the 2 bit clear, so cancel
        // passes through, while mask 2 forces false.
        postShowLoadingDialog(activity, (mask & 2) != 0 ? false : cancel);
    }

    /**
     * 显示一般的加载中的对话框 在主线程中
     *
     * @param activity   父actiivity
     * @param cancelable 是否可被系统“返回”建取消
     */
    public static void showLoadingDialog(final Activity activity) {
        showLoadingDialog(activity, false);
    }

    public static final void showLoadingDialog(final Activity activity, boolean cancelable) {
        // Dismissing first stops a previous dialog from being left on screen once the field is
        // overwritten.
        dismissLoadingDialog();
        LoadingDialog loadingDialog1 = new LoadingDialog(activity);
        loadingDialog = loadingDialog1;
        loadingDialog1.setCancelable(cancelable);
        // The dialog is stored even when not shown, so a later dismiss still reaches it.
        if (!activity.isFinishing()) {
            loadingDialog1.show();
        }
    }

    /**
     * 显示一般的加载中的对话框 在主线程中
     *
     * @param activity 父actiivity
     * @param cancel   是否可被系统“返回”建取消
     */
    public static void postShowLoadingDialog(final Activity activity) {
        postShowLoadingDialog(activity, false);
    }

    public static void postShowLoadingDialog(final Activity activity, boolean cancel) {
        // A null activity is ignored without error.
        if (activity != null) {
            activity.runOnUiThread(() -> showLoadingDialog(activity, cancel));
        }
    }

    /**
     * 取消显示的对话框
     */
    public static void dismissLoadingDialog() {
        Dialog loadingDialog1 = loadingDialog;
        if (loadingDialog1 != null) {
            loadingDialog1.dismiss();
        }
        // The field is cleared even when no dialog was stored.
        loadingDialog = null;
    }

}
