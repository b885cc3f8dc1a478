/*
 * Holds final, typed references to the fifteen views of the fragement_role_add layout, plus a
 * nested binding for its included title bar. The only path shown from a view tree to an instance
 * is inflate calling bind, which then calls the constructor. bind can also be called directly on a
 * view already inflated from this layout. Every field is set once in the constructor and never
 * reassigned, so an instance reflects the tree it was bound to. getRoot returns the root
 * FrameLayout, typed more narrowly than the View that ViewBinding declares.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.TextImageView;
import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

public final class FragementRoleAddBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UIImageView ivRound;

  @NonNull
  public final UILinearLayout linSearch;

  /**
   * Typed as plain View, so any widget with the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final UITextView rightTitle;

  @NonNull
  public final RelativeLayout rlUser;

  /**
   * An EditText, so text typed into it can be read through this field.
   */
  @NonNull
  public final EditText searchInput;

  /**
   * Holds the ViewTitleBarBinding made from the included view, so title-bar children are reached
   * through this binding rather than through a raw view.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvAddDesc;

  @NonNull
  public final TextImageView tvDesc;

  @NonNull
  public final TextImageView tvManager;

  @NonNull
  public final UITextView tvSearch;

  @NonNull
  public final TextImageView tvSupManager;

  @NonNull
  public final TextView tvUserName;

  public FragementRoleAddBinding(@NonNull FrameLayout rootView, @NonNull UIImageView ivRound,
      @NonNull UILinearLayout linSearch, @NonNull View line, @NonNull LinearLayout main,
      @NonNull UITextView rightTitle, @NonNull RelativeLayout rlUser,
      @NonNull EditText searchInput, @NonNull ViewTitleBarBinding titleBar,
      @NonNull TextView tvAddDesc, @NonNull TextImageView tvDesc, @NonNull TextImageView tvManager,
      @NonNull UITextView tvSearch, @NonNull TextImageView tvSupManager,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivRound = ivRound;
    this.linSearch = linSearch;
    this.line = line;
    this.main = main;
    this.rightTitle = rightTitle;
    this.rlUser = rlUser;
    this.searchInput = searchInput;
    this.titleBar = titleBar;
    this.tvAddDesc = tvAddDesc;
    this.tvDesc = tvDesc;
    this.tvManager = tvManager;
    this.tvSearch = tvSearch;
    this.tvSupManager = tvSupManager;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementRoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and the root is
    // never added twice. It is added by hand only when requested, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragement_role_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementRoleAddBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order, from iv_round to tv_user_name. id is updated before each
      // one, so when several views are absent the exception names the earliest one in this order.
      id = R.id.iv_round;
      UIImageView ivRound = ViewBindings.findChildViewById(rootView, id);
      if (ivRound == null) {
        break missingId;
      }

      id = R.id.lin_search;
      UILinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      UITextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rl_user;
      RelativeLayout rlUser = ViewBindings.findChildViewById(rootView, id);
      if (rlUser == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before a
      // missing tv_add_desc or later view is reported.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_add_desc;
      TextView tvAddDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextImageView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextImageView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_search;
      UITextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_sup_manager;
      TextImageView tvSupManager = ViewBindings.findChildViewById(rootView, id);
      if (tvSupManager == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type throws
      // ClassCastException only after every child lookup has succeeded.
      return new FragementRoleAddBinding((FrameLayout) rootView, ivRound, linSearch, line, main,
          rightTitle, rlUser, searchInput, binding_titleBar, tvAddDesc, tvDesc, tvManager, tvSearch,
          tvSupManager, tvUserName);
    }
    // Reached only through a break, and id then holds the ID of the view that was not found.
    // getResourceName turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
