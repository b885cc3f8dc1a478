/*
 * Holds typed references to the views of the fragment_bind_phone layout, so callers can reach its
 * two EditText inputs, send-code TextView, UITextView button, container layouts and nested
 * title-bar binding without repeated lookups. inflate builds the view tree and hands its root to
 * bind, which resolves every required child by ID and either returns a filled instance or throws.
 * All fields are final and set once in the constructor, so an instance reflects exactly one
 * inflated tree.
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

public final class FragmentBindPhoneBinding implements ViewBinding {

    /**
     * The same view object that was passed to bind, cast to FrameLayout; getRoot returns it.
     */
    public final FrameLayout root;

    public final UITextView btnOk;

    public final EditText edCode;

    public final EditText etPhone;

    public final LinearLayout llCode;

    public final UILinearLayout llForPassword;

    public final LinearLayout main;

    /**
     * A nested binding around the included title-bar view, so that view's own children are reached
     * through this object rather than by another lookup here.
     */
    public final ViewTitleBarBinding titleBar;

    public final TextView tvSendCode;

    /**
     * Stores each argument as given with no null checks; going through bind is what guarantees
     * every reference is non-null.
     */
    public FragmentBindPhoneBinding(FrameLayout root, UITextView btnOk, EditText edCode, EditText etPhone, LinearLayout llCode, UILinearLayout llForPassword, LinearLayout main, ViewTitleBarBinding titleBar, TextView tvSendCode) {
        this.root = root;
        this.btnOk = btnOk;
        this.edCode = edCode;
        this.etPhone = etPhone;
        this.llCode = llCode;
        this.llForPassword = llForPassword;
        this.main = main;
        this.titleBar = titleBar;
        this.tvSendCode = tvSendCode;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Resolves each required child in a fixed order and stops at the first lookup that returns
     * null. id is reassigned before every lookup, so when the chain falls through it still holds
     * the ID that failed. For example, with btnOk and ed_code present but etPhone absent, the
     * message ends with a name such as com.lanvetor.live:id/etPhone. If view is not a FrameLayout,
     * the cast at construction throws ClassCastException instead.
     */
    public static FragmentBindPhoneBinding bind(View view) {
        int id;
        id = R.id.btnOk;
        UITextView btnOk = ViewBindings.findChildViewById(view, id);
        if (btnOk != null) {
            id = R.id.ed_code;
            EditText edCode = ViewBindings.findChildViewById(view, id);
            if (edCode != null) {
                id = R.id.etPhone;
                EditText etPhone = ViewBindings.findChildViewById(view, id);
                if (etPhone != null) {
                    id = R.id.ll_code;
                    LinearLayout llCode = ViewBindings.findChildViewById(view, id);
                    if (llCode != null) {
                        id = R.id.llForPassword;
                        UILinearLayout llForPassword = ViewBindings.findChildViewById(view, id);
                        if (llForPassword != null) {
                            id = R.id.main;
                            LinearLayout main = ViewBindings.findChildViewById(view, id);
                            if (main != null) {
                                id = R.id.title_bar;
                                View viewtitle_bar = ViewBindings.findChildViewById(view, id);
                                if (viewtitle_bar != null) {
                                    // The title bar is bound as its own layout before the
                                    // tv_send_code lookup runs.
                                    ViewTitleBarBinding titleBar = ViewTitleBarBinding.bind(viewtitle_bar);
                                    id = R.id.tv_send_code;
                                    TextView tvSendCode = ViewBindings.findChildViewById(view, id);
                                    if (tvSendCode != null) {
                                        return new FragmentBindPhoneBinding((FrameLayout) view, btnOk, edCode, etPhone, llCode, llForPassword, main, titleBar, tvSendCode);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into a
        // readable package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with attachToRoot false makes the returned View the layout's own root, which bind
     * needs, while a non-null parent still supplies layout parameters; attaching is then done by
     * hand. When attachToRoot is true, root must be non-null, or addView throws
     * NullPointerException.
     */
    public static FragmentBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.fragment_bind_phone, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }
}
