/*
 * Gives typed access to the fragment_change_pass view tree: three EditTexts, two ImageViews, two
 * TextViews, a UITextView, plain and UILinearLayout containers, and the nested title-bar binding.
 * inflate produces the tree and passes its root to bind, which performs thirteen ID lookups in a
 * fixed order and constructs the binding only when all of them succeed. Several IDs come in pairs
 * that differ only by an Re suffix (etForPassword/etForPasswordRe,
 * ivShowForPassword/ivShowForPasswordRe, llForPassword/llForPasswordRe). Each pair is resolved
 * back to back, and both halves are required, so a built instance always holds both.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentChangePassBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to FrameLayout; getRoot returns it unchanged.
     */
    public final FrameLayout root;

    public final UITextView btnOk;

    public final EditText edCode;

    public final EditText etForPassword;

    public final EditText etForPasswordRe;

    public final ImageView ivShowForPassword;

    public final ImageView ivShowForPasswordRe;

    public final LinearLayout llCode;

    public final UILinearLayout llForPassword;

    public final UILinearLayout llForPasswordRe;

    public final LinearLayout main;

    /**
     * Nested binding for the included title bar, created inside bind from the view found under
     * title_bar.
     */
    public final ViewTitleBarBinding titleBar;

    public final TextView tvPhone;

    public final TextView tvSendCode;

    /**
     * Parameter order matches the single call in bind, and every argument is stored unchanged.
     * Swapping two arguments of the same type, such as the two password EditTexts, would still
     * compile but would wire the fields to the wrong views.
     */
    public FragmentChangePassBinding(FrameLayout root, UITextView btnOk, EditText edCode, EditText etForPassword, EditText etForPasswordRe, ImageView ivShowForPassword, ImageView ivShowForPasswordRe, LinearLayout llCode, UILinearLayout llForPassword, UILinearLayout llForPasswordRe, LinearLayout main, ViewTitleBarBinding titleBar, TextView tvPhone, TextView tvSendCode) {
        this.root = root;
        this.btnOk = btnOk;
        this.edCode = edCode;
        this.etForPassword = etForPassword;
        this.etForPasswordRe = etForPasswordRe;
        this.ivShowForPassword = ivShowForPassword;
        this.ivShowForPasswordRe = ivShowForPasswordRe;
        this.llCode = llCode;
        this.llForPassword = llForPassword;
        this.llForPasswordRe = llForPasswordRe;
        this.main = main;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
        this.tvSendCode = tvSendCode;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Performs thirteen lookups, each gated on the one before, so the nesting depth equals the
     * lookup count. For example, if every view up to llForPasswordRe is found but main is absent,
     * id was set to R.id.main just before the null result, and the thrown message names that
     * resource; title_bar, tv_phone and tv_send_code are then never searched. The final cast
     * assumes the layout root is a FrameLayout.
     */
    public static FragmentChangePassBinding bind(View view) {
        int id;
        id = R.id.btnOk;
        UITextView btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk != null) {
            id = R.id.ed_code;
            EditText edCode = ViewBindings.findChildViewById(view, id);
            if (edCode != null) {
                id = R.id.etForPassword;
                EditText etForPassword = ViewBindings.findChildViewById(view, id);
                if (etForPassword != null) {
                    id = R.id.etForPasswordRe;
                    EditText etForPasswordRe = ViewBindings.findChildViewById(view, id);
                    if (etForPasswordRe != null) {
                        id = R.id.ivShowForPassword;
                        ImageView ivShowForPassword = ViewBindings.findChildViewById(view, id);
                        if (ivShowForPassword != null) {
                            id = R.id.ivShowForPasswordRe;
                            ImageView ivShowForPasswordRe = ViewBindings.findChildViewById(view, id);
                            if (ivShowForPasswordRe != null) {
                                id = R.id.ll_code;
                                LinearLayout llCode = ViewBindings.findChildViewById(view, id);
                                if (llCode != null) {
                                    id = R.id.llForPassword;
                                    UILinearLayout llForPassword = ViewBindings.findChildViewById(view, id);
                                    if (llForPassword != null) {
                                        id = R.id.llForPasswordRe;
                                        UILinearLayout llForPasswordRe = ViewBindings.findChildViewById(view, id);
                                        if (llForPasswordRe != null) {
                                            id = R.id.main;
                                            LinearLayout main = ViewBindings.findChildViewById(view, id);
                                            if (main != null) {
                                                id = R.id.title_bar;
                                                View viewtitle_bar = ViewBindings.findChildViewById(view, id);
                                                if (viewtitle_bar != null) {
                                                    // The nested bind runs before tv_phone is looked up,
                                                    // so it has already executed even if a later lookup
                                                    // then fails.
                                                    ViewTitleBarBinding titleBar = ViewTitleBarBinding.bind(viewtitle_bar);
                                                    id = R.id.tv_phone;
                                                    TextView tvPhone = ViewBindings.findChildViewById(view, id);
                                                    if (tvPhone != null) {
                                                        id = R.id.tv_send_code;
                                                        TextView tvSendCode = ViewBindings.findChildViewById(view, id);
                                                        if (tvSendCode != null) {
                                                            // Only reached when all thirteen lookups succeeded,
                                                            // so every field of the new instance is non-null.
                                                            return new FragmentChangePassBinding((FrameLayout) view, btnOk, edCode, etForPassword, etForPasswordRe, ivShowForPassword, ivShowForPasswordRe, llCode, llForPassword, llForPasswordRe, main, titleBar, tvPhone, tvSendCode);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing numeric ID to its resource name and reports the missing view as a
        // NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with false lets the parent supply layout parameters while the returned view stays
     * the layout's own root for bind. Attaching afterwards needs a non-null root, or addView
     * throws NullPointerException.
     */
    public static FragmentChangePassBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.fragment_change_pass, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
