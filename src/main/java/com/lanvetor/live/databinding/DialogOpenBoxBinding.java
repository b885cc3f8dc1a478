/*
 * Binds a box opening dialog rooted in a RelativeLayout to ten children: buy, rule and close
 * images, a right-side frame, a selection row, an edit text, a DslTabLayout indicator, a Banner
 * display, an SVGAImageView and a balance text. bind() looks the ten up in a fixed order, mapping
 * snake_case resource IDs such as box_btn_buy onto camelCase fields, and throws on the first one
 * that is absent.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.lanvetor.live.R;
import com.youth.banner.Banner;

public final class DialogOpenBoxBinding implements ViewBinding {
    @NonNull
    public final ImageView boxBtnBuy;

    @NonNull
    public final FrameLayout boxBtnRight;

    @NonNull
    public final ImageView boxBtnRule;

    @NonNull
    public final LinearLayout boxBtnSelected;

    @NonNull
    public final ImageView boxClose;

    @NonNull
    public final EditText boxEditText;

    /**
     * Typed as the DslTabLayout tab library's layout, so the view with this ID has to be that
     * class for the generic lookup's assignment to succeed.
     */
    @NonNull
    public final DslTabLayout boxIndicator;

    /**
     * This is a com.youth.banner Banner, and adapters and paging are configured by callers, not
     * here.
     */
    @NonNull
    public final Banner boxShow;

    /**
     * SVGAImageView plays SVGA animations, but the binding only stores it and starts nothing.
     */
    @NonNull
    public final SVGAImageView boxSvga;

    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public static DialogOpenBoxBinding bind(@NonNull View view) {
        // There are ten nested lookups. If box_show is missing, for example, the seven before it
        // succeed, id holds R.id.box_show, and the message names that resource rather than
        // box_svga or tvBalance.
        int id = R.id.box_btn_buy;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.box_btn_right;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout != null) {
                id = R.id.box_btn_rule;
                ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.box_btn_selected;
                    LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.box_close;
                        ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.box_edit_text;
                            EditText editText = ViewBindings.findChildViewById(view, id);
                            if (editText != null) {
                                id = R.id.box_indicator;
                                DslTabLayout dslTabLayout = ViewBindings.findChildViewById(view, id);
                                if (dslTabLayout != null) {
                                    id = R.id.box_show;
                                    Banner banner = ViewBindings.findChildViewById(view, id);
                                    if (banner != null) {
                                        id = R.id.box_svga;
                                        SVGAImageView sVGAImageView = ViewBindings.findChildViewById(view, id);
                                        if (sVGAImageView != null) {
                                            // The last ID uses camelCase, unlike the box_ ones,
                                            // and the field name tvBalance matches it directly.
                                            id = R.id.tvBalance;
                                            TextView textView = ViewBindings.findChildViewById(view, id);
                                            if (textView != null) {
                                                // The three ImageViews are passed in the order buy,
                                                // rule, close, and since they share a type, the
                                                // constructor relies on this positional order to
                                                // land each in the right field.
                                                return new DialogOpenBoxBinding((RelativeLayout) view, imageView, frameLayout, imageView2, linearLayout, imageView3, editText, dslTabLayout, banner, sVGAImageView, textView);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.parent;
    }

    public DialogOpenBoxBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout, @NonNull ImageView imageView3, @NonNull EditText editText, @NonNull DslTabLayout dslTabLayout, @NonNull Banner banner, @NonNull SVGAImageView sVGAImageView, @NonNull TextView textView) {
        this.parent = relativeLayout;
        this.boxBtnBuy = imageView;
        this.boxBtnRight = frameLayout;
        this.boxBtnRule = imageView2;
        this.boxBtnSelected = linearLayout;
        this.boxClose = imageView3;
        this.boxEditText = editText;
        this.boxIndicator = dslTabLayout;
        this.boxShow = banner;
        this.boxSvga = sVGAImageView;
        this.tvBalance = textView;
    }
}
