/*
 * Gives typed access to the fragment_change_phone view tree: four EditTexts, two TextViews, a
 * UITextView, three LinearLayouts, two UILinearLayouts and the nested title-bar binding. inflate
 * builds the tree and passes its root to bind, which runs thirteen ID lookups in order and
 * constructs the binding only if none returns null. The IDs form two parallel groups: ed_code,
 * ll_code and tv_send_code, and edForCode, llForCode and tvlForSendCode. There are also
 * Re-suffixed pairs for etForPhone and llForPassword, and every member of every group is required.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class FragmentChangePhoneBinding implements ViewBinding {

    public final FrameLayout root;

    public final UITextView btnOk;

    /**
     * Maps to the snake_case ID ed_code, while the similar edForCode below uses a camelCase ID of
     * the same spelling.
     */
    public final EditText edCode;

    public final EditText edForCode;

    public final EditText etForPhone;

    public final EditText etForPhoneRe;

    public final LinearLayout llCode;

    public final LinearLayout llForCode;

    public final UILinearLayout llForPassword;

    public final UILinearLayout llForPasswordRe;

    public final LinearLayout main;

    /**
     * Nested binding for the included title bar, built from the view found under title_bar.
     */
    public final ViewTitleBarBinding titleBar;

    public final TextView tvSendCode;

    /**
     * Field and ID share the exact spelling tvlForSendCode, and it is looked up last.
     */
    public final TextView tvlForSendCode;

    /**
     * Stores the fourteen arguments in the order bind supplies them, without checks. Several
     * parameters share a type (four EditTexts, three LinearLayouts), so reordering them would
     * compile but mis-wire the fields.
     */
    public FragmentChangePhoneBinding(FrameLayout root, UITextView btnOk, EditText edCode, EditText edForCode, EditText etForPhone, EditText etForPhoneRe, LinearLayout llCode, LinearLayout llForCode, UILinearLayout llForPassword, UILinearLayout llForPasswordRe, LinearLayout main, ViewTitleBarBinding titleBar, TextView tvSendCode, TextView tvlForSendCode) {
        this.root = root;
        this.btnOk = btnOk;
        this.edCode = edCode;
        this.edForCode = edForCode;
        this.etForPhone = etForPhone;
        this.etForPhoneRe = etForPhoneRe;
        this.llCode = llCode;
        this.llForCode = llForCode;
        this.llForPassword = llForPassword;
        this.llForPasswordRe = llForPasswordRe;
        this.main = main;
        this.titleBar = titleBar;
        this.tvSendCode = tvSendCode;
        this.tvlForSendCode = tvlForSendCode;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Walks the thirteen IDs in a fixed order, setting id before each lookup so that a
     * fall-through reports the exact view that was absent. For example, if every view except
     * tvlForSendCode is present, the title-bar binding has already been built, the last lookup
     * returns null, and the message names com.lanvetor.live:id/tvlForSendCode. A view of the wrong
     * class under a matching ID fails with ClassCastException at the typed assignment instead.
     */
    public static FragmentChangePhoneBinding bind(View view) {
        int id;
        id = R.id.btnOk;
        UITextView btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk != null) {
            id = R.id.ed_code;
            EditText edCode = ViewBindings.findChildViewById(view, id);
            if (edCode != null) {
                id = R.id.edForCode;
                EditText edForCode = ViewBindings.findChildViewById(view, id);
                if (edForCode != null) {
                    id = R.id.etForPhone;
                    EditText etForPhone = ViewBindings.findChildViewById(view, id);
                    if (etForPhone != null) {
                        id = R.id.etForPhoneRe;
                        EditText etForPhoneRe = ViewBindings.findChildViewById(view, id);
                        if (etForPhoneRe != null) {
                            id = R.id.ll_code;
                            LinearLayout llCode = ViewBindings.findChildViewById(view, id);
                            if (llCode != null) {
                                id = R.id.llForCode;
                                LinearLayout llForCode = ViewBindings.findChildViewById(view, id);
                                if (llForCode != null) {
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
                                                    // The title bar is bound before the two trailing
                                                    // TextView lookups, so this nested bind runs even
                                                    // when one of them later fails.
                                                    ViewTitleBarBinding titleBar = ViewTitleBarBinding.bind(viewtitle_bar);
                                                    id = R.id.tv_send_code;
                                                    TextView tvSendCode = ViewBindings.findChildViewById(view, id);
                                                    if (tvSendCode != null) {
                                                        id = R.id.tvlForSendCode;
                                                        TextView tvlForSendCode = ViewBindings.findChildViewById(view, id);
                                                        if (tvlForSendCode != null) {
                                                            // Only reached once all thirteen lookups succeeded;
                                                            // the root cast requires the layout's top view to be
                                                            // a FrameLayout.
                                                            return new FragmentChangePhoneBinding((FrameLayout) view, btnOk, edCode, edForCode, etForPhone, etForPhoneRe, llCode, llForCode, llForPassword, llForPasswordRe, main, titleBar, tvSendCode, tvlForSendCode);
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
        // Builds the message from the resource name of the ID held in id, which is the first
        // lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the returned view is the layout root bind needs, then attaches
     * manually if asked. A null root with attachToRoot true throws NullPointerException at
     * addView.
     */
    public static FragmentChangePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.fragment_change_phone, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
