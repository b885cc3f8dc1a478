/*
 * Holds one process-wide dialog style integer and one DialogColor in static fields, which callers
 * read and replace through the static getters and setters.
 */
package app.dialog2;

import com.github.gzuliyujiang.dialog.DialogColor;

/**
 * 对话框全局样式配置
 *
 */
public abstract class DialogConfig {
    /**
     * 对话框的样式
     */
    public static int style;
    public static DialogColor dialogColor = new DialogColor();

    public static DialogColor getDialogColor() {
        // A null passed to setDialogColor is tolerated, because the next read builds a fresh
        // default DialogColor.
        if (dialogColor == null) {
            dialogColor = new DialogColor();
        }
        return dialogColor;
    }

    public static int getStyle() {
        return style;
    }

    public static void setDialogColor(DialogColor dialogColor) {
        DialogConfig.dialogColor = dialogColor;
    }

    public static void setStyle(int style) {
        DialogConfig.style = style;
    }
}
