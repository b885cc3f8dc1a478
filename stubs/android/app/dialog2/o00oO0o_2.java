// Stand-in for AndroidPicker's DialogConfig (not served on Maven Central) under the obfuscated
// name the app imports: OooO0Oo = setStyle, OooO0OO = setDialogColor. It sets the same global
// style the pickers read.
package app.dialog2;

import com.github.gzuliyujiang.dialog.DialogColor;

public final class o00oO0o_2 {
    public static void OooO0Oo(int style) {
        com.github.gzuliyujiang.dialog.DialogConfig.setStyle(style);
    }

    public static void OooO0OO(DialogColor color) {
        com.github.gzuliyujiang.dialog.DialogConfig.setDialogColor(color);
    }
}
