/*
 * Gives typed access to every child of the activity_diamond_recharge layout, so callers can use
 * fields instead of looking views up by id. Both inflate overloads build the view tree and then
 * hand its root to bind. bind looks up each child in a fixed order and stops with a
 * NullPointerException naming the first id it cannot find. On success the root is cast to
 * FrameLayout and the title bar is wrapped in its own nested binding.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class ActivityDiamondRechargeBinding implements ViewBinding {
  /**
   * Holds the top-level view that getRoot returns; bind casts the given root to FrameLayout, so a
   * layout with any other root type fails at that cast.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UITextView btnOk;

  @NonNull
  public final CheckBox checkReg;

  @NonNull
  public final UIImageView ivDiamondRecharge;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Holds a nested binding rather than a view: bind finds the child under R.id.titleBar and passes
   * it to ViewTitleBarBinding.bind.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCheckReg;

  @NonNull
  public final TextView tvDiamondAmount;

  @NonNull
  public final TextView tvServicePhone;

  public ActivityDiamondRechargeBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnOk,
      @NonNull CheckBox checkReg, @NonNull UIImageView ivDiamondRecharge,
      @NonNull LinearLayout main, @NonNull RecyclerView rvContent,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvCheckReg,
      @NonNull TextView tvDiamondAmount, @NonNull TextView tvServicePhone) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.checkReg = checkReg;
    this.ivDiamondRecharge = ivDiamondRecharge;
    this.main = main;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvCheckReg = tvCheckReg;
    this.tvDiamondAmount = tvDiamondAmount;
    this.tvServicePhone = tvServicePhone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent for layout params while
    // still returning the layout root itself. Adding the view by hand afterwards means bind always
    // receives that root and not the parent. If attachToParent is true, parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_diamond_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondRechargeBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it holds the id of the first missing
    // view and the later lookups never run. For example, if btnOk is found but checkReg is not,
    // the block exits with id equal to R.id.checkReg.
    int id;
    missingId: {
      id = R.id.btnOk;
      UITextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.checkReg;
      CheckBox checkReg = ViewBindings.findChildViewById(rootView, id);
      if (checkReg == null) {
        break missingId;
      }

      id = R.id.ivDiamondRecharge;
      UIImageView ivDiamondRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondRecharge == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Kept as a plain View because only the nested binding built from it is stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tvCheckReg;
      TextView tvCheckReg = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReg == null) {
        break missingId;
      }

      id = R.id.tvDiamondAmount;
      TextView tvDiamondAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondAmount == null) {
        break missingId;
      }

      id = R.id.tvServicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityDiamondRechargeBinding((FrameLayout) rootView, btnOk, checkReg,
          ivDiamondRecharge, main, rvContent, binding_titleBar, tvCheckReg, tvDiamondAmount,
          tvServicePhone);
    }
    // getResourceName turns the numeric id into its full resource name, so the failure names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
