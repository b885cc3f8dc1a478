// Stand-in for AndroidPicker (com.github.gzuliyujiang, not served on Maven Central): a dialog
// along the bottom of the window with cancel, title and OK over a body.
package com.github.gzuliyujiang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog fixed to the bottom of the window whose top row holds cancel, a centred title and OK,
 * over a body view that a subclass supplies. show() builds the layout once, colouring the buttons
 * from DialogConfig, and each button calls its onCancel or onOk hook before dismissing.
 */
public abstract class ModalDialog extends Dialog {
    protected final Activity activity;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView okView;
    private View body;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        cancelView = button("取消");
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        okView = button("确定");
        cancelView.setOnClickListener(v -> { onCancel(); dismiss(); });
        okView.setOnClickListener(v -> { onOk(); dismiss(); });
    }

    private TextView button(String text) {
        TextView t = new TextView(activity);
        t.setText(text);
        t.setGravity(Gravity.CENTER);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    /** The picker's body, made once. */
    protected abstract View createBodyView();

    protected void onOk() {
    }

    protected void onCancel() {
    }

    private void build() {
        if (body != null) return;
        body = createBodyView();
        DialogColor colors = DialogConfig.getDialogColor();
        GradientDrawable ok = new GradientDrawable();
        ok.setColor(colors.okEllipseColor());
        ok.setCornerRadius(100f);
        okView.setBackground(ok);
        okView.setTextColor(colors.okTextColor());
        cancelView.setTextColor(colors.cancelTextColor());
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.addView(cancelView);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(okView);
        root.addView(top);
        root.addView(body);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void show() {
        build();
        super.show();
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() { return titleView; }
    public TextView getOkView() { return okView; }
    public TextView getCancelView() { return cancelView; }
    /** Obfuscated name of getTitleView. */
    public TextView OooOooo() { return titleView; }
}
