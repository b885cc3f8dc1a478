/*
 * Binds R.layout.activity_user_order to typed fields. Both inflate overloads end in bind, which
 * makes 23 id lookups in declaration order and reuses the root as main. It also wraps the titleBar
 * view in its own ViewTitleBarBinding, so that part of the screen is reached through a nested
 * binding rather than a view. Resource names mix snake case and camel case, and each field's id is
 * the one written beside it in bind, not one derived from the field name. A view that cannot be
 * found stops binding at once and is reported by its resource name.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class ActivityUserOrderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editRemark;

    @NonNull
    public final TextView goRecharge;

    @NonNull
    public final LinearLayout iconSkill;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView is2To1;

    @NonNull
    public final ImageView ivAdd;

    /**
     * Typed as UIImageView, so the layout must use that class, or a subclass, for this id.
     */
    @NonNull
    public final UIImageView ivHeader;

    @NonNull
    public final ImageView ivLess;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final LinearLayout llSkillName;

    /**
     * The same object as rootView when built through bind.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView otherRemark;

    @NonNull
    public final RelativeLayout rlEdit;

    /**
     * Holds a binding object rather than a view: bind passes the view found under R.id.titleBar to
     * ViewTitleBarBinding.bind and stores the result here.
     */
    @NonNull
    public final ViewTitleBarBinding titleBar;

    @NonNull
    public final TextView tvAllPrice;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvCancelTip;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    /**
     * Likewise a UITextView; a plain TextView under R.id.tv_order fails the cast in bind.
     */
    @NonNull
    public final UITextView tvOrder;

    @NonNull
    public final TextView tvSkillName;

    @NonNull
    public final TextView tvSkillName1;

    @NonNull
    public final TextView tvSkillPrice;

    /**
     * Takes the title bar binding already built. bind supplies every argument in the same order as
     * the field declarations.
     */
    public ActivityUserOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText editRemark,
            @NonNull TextView goRecharge, @NonNull LinearLayout iconSkill,
            @NonNull LinearLayout info, @NonNull TextView is2To1, @NonNull ImageView ivAdd,
            @NonNull UIImageView ivHeader, @NonNull ImageView ivLess, @NonNull LinearLayout llCoupon,
            @NonNull LinearLayout llSkillName, @NonNull LinearLayout main,
            @NonNull TextView otherRemark, @NonNull RelativeLayout rlEdit,
            @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvAllPrice,
            @NonNull TextView tvBalance, @NonNull TextView tvCancelTip, @NonNull TextView tvCoupon,
            @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull UITextView tvOrder,
            @NonNull TextView tvSkillName, @NonNull TextView tvSkillName1,
            @NonNull TextView tvSkillPrice) {
        this.rootView = rootView;
        this.editRemark = editRemark;
        this.goRecharge = goRecharge;
        this.iconSkill = iconSkill;
        this.info = info;
        this.is2To1 = is2To1;
        this.ivAdd = ivAdd;
        this.ivHeader = ivHeader;
        this.ivLess = ivLess;
        this.llCoupon = llCoupon;
        this.llSkillName = llSkillName;
        this.main = main;
        this.otherRemark = otherRemark;
        this.rlEdit = rlEdit;
        this.titleBar = titleBar;
        this.tvAllPrice = tvAllPrice;
        this.tvBalance = tvBalance;
        this.tvCancelTip = tvCancelTip;
        this.tvCoupon = tvCoupon;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvOrder = tvOrder;
        this.tvSkillName = tvSkillName;
        this.tvSkillName1 = tvSkillName1;
        this.tvSkillPrice = tvSkillPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and gets no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself because false is passed. With attachToParent true,
        // parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.activity_user_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserOrderBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; the code after the labeled block reads it to name the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.edit_remark;
            // Each findChildViewById call searches below rootView and casts to the declared type.
            // An id present with the wrong class throws ClassCastException instead of being
            // reported as a missing view.
            EditText editRemark = ViewBindings.findChildViewById(rootView, id);
            if (editRemark == null) {
                break missingId;
            }
            id = R.id.go_recharge;
            TextView goRecharge = ViewBindings.findChildViewById(rootView, id);
            if (goRecharge == null) {
                break missingId;
            }
            id = R.id.icon_skill;
            LinearLayout iconSkill = ViewBindings.findChildViewById(rootView, id);
            if (iconSkill == null) {
                break missingId;
            }
            id = R.id.info;
            LinearLayout info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            id = R.id.is_2_to_1;
            TextView is2To1 = ViewBindings.findChildViewById(rootView, id);
            if (is2To1 == null) {
                break missingId;
            }
            id = R.id.ivAdd;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }
            id = R.id.ivHeader;
            UIImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }
            id = R.id.ivLess;
            ImageView ivLess = ViewBindings.findChildViewById(rootView, id);
            if (ivLess == null) {
                break missingId;
            }
            id = R.id.ll_coupon;
            LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llCoupon == null) {
                break missingId;
            }
            id = R.id.ll_skill_name;
            LinearLayout llSkillName = ViewBindings.findChildViewById(rootView, id);
            if (llSkillName == null) {
                break missingId;
            }
            // The root stands in as main without a lookup, so the id is not updated. A root
            // that is not a LinearLayout throws ClassCastException here.
            LinearLayout main = (LinearLayout) rootView;
            id = R.id.other_remark;
            TextView otherRemark = ViewBindings.findChildViewById(rootView, id);
            if (otherRemark == null) {
                break missingId;
            }
            id = R.id.rl_edit;
            RelativeLayout rlEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlEdit == null) {
                break missingId;
            }
            id = R.id.titleBar;
            // Looked up as a plain View because only the nested binding, not this view, is stored.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // This runs only after the null check, so ViewTitleBarBinding.bind always gets a found
            // view. Any exception it raises is not caught here, and the lookups after it do not
            // run.
            ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);
            id = R.id.tv_all_price;
            TextView tvAllPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvAllPrice == null) {
                break missingId;
            }
            id = R.id.tv_balance;
            TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvBalance == null) {
                break missingId;
            }
            id = R.id.tv_cancel_tip;
            TextView tvCancelTip = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelTip == null) {
                break missingId;
            }
            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tvNum;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.tv_order;
            UITextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }
            id = R.id.tvSkillName;
            TextView tvSkillName = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName == null) {
                break missingId;
            }
            id = R.id.tvSkillName1;
            TextView tvSkillName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillName1 == null) {
                break missingId;
            }
            id = R.id.tvSkillPrice;
            TextView tvSkillPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSkillPrice == null) {
                break missingId;
            }

            // Reached only when all 23 lookups found a view. The root is cast again for rootView,
            // so rootView and main refer to one LinearLayout.
            return new ActivityUserOrderBinding((LinearLayout) rootView, editRemark, goRecharge,
                    iconSkill, info, is2To1, ivAdd, ivHeader, ivLess, llCoupon,
                    llSkillName, main, otherRemark, rlEdit,
                    binding_titleBar, tvAllPrice, tvBalance, tvCancelTip,
                    tvCoupon, tvName, tvNum, tvOrder,
                    tvSkillName, tvSkillName1,
                    tvSkillPrice);
        }
        // Example: if rl_edit is absent, the lookups through other_remark have succeeded and id is
        // R.id.rl_edit. getResourceName turns that id into the package:id/rl_edit name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
