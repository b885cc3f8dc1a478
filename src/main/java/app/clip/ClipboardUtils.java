/*
 * Static helpers that copy plain text to the system clipboard and add or remove primary-clip
 * change listeners, each method looking up the ClipboardManager from AppGlobals.appContext on
 * every call. That context must be set before any of these methods runs.
 */
package app.clip;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.util2.AppGlobals;

public abstract class ClipboardUtils {
	/**
	 * 复制到粘贴板
	 */
	public static void copyToClipboard(CharSequence text) {
		ClipboardManager clipboard = (ClipboardManager) AppGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
		// The app's package name is used as the clip label, and setting the primary clip replaces
		// whatever was copied before.
		ClipData clip = ClipData.newPlainText(AppGlobals.appContext.getPackageName(), text);
		clipboard.setPrimaryClip(clip);
	}
	
	/**
	 * 以指定标签复制到粘贴板
	 */
	public static void copyLabeledToClipboard(CharSequence lable,CharSequence text) {
		ClipboardManager clipboard = (ClipboardManager) AppGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText(lable,text);
		clipboard.setPrimaryClip(clip);
	}
	
	/**
	 * 添加粘贴板监听器
	 */
	public static void addChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
		ClipboardManager clipboard = (ClipboardManager) AppGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
		// A listener stays registered until the same instance is passed to removeChangedListener.
		clipboard.addPrimaryClipChangedListener(listener);
	}
	
	/**
	 * 移除粘贴板监听器
	 */
    public static void removeChangedListener(ClipboardManager.OnPrimaryClipChangedListener listener) {
        ClipboardManager clipboard =(ClipboardManager) AppGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.removePrimaryClipChangedListener(listener);
    }
}
