/*
 * Holds final, typed references to the seventeen views of the fragement_room_mangement_set layout,
 * together with a nested binding for its included title bar. The references include a ComposeView,
 * an editable room-name field and a UserNoView. inflate builds the tree and passes its root to
 * bind. bind finds each required child in a fixed order, wraps the title bar view in its own
 * binding, and passes everything to the constructor. Fields are assigned once, so an instance
 * always refers to the tree it was bound from. getRoot returns the root FrameLayout.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.UserNoView;

import me.ktx.helper.widget.TextImageView;
import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public final class FragementRoomMangementSetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A ComposeView hosted inside this view tree, found like any other child.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final UIImageView ivLogo;

  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llRoomStatus;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final UITextView rightTitle;

  /**
   * Holds the ViewTitleBarBinding built from the included view, not the raw view.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextImageView tvRoleManage;

  @NonNull
  public final TextImageView tvRoomBg;

  /**
   * Typed as the app's UserNoView, so the lookup result is assigned to that type without an
   * explicit cast.
   */
  @NonNull
  public final UserNoView tvRoomId;

  /**
   * Despite the tv prefix this is an EditText, so its contents are editable and can be read back
   * through this field.
   */
  @NonNull
  public final EditText tvRoomName;

  @NonNull
  public final TextImageView tvRoomPassword;

  @NonNull
  public final TextView tvRoomTopic;

  @NonNull
  public final TextView tvRoomType;

  public FragementRoomMangementSetBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull UIImageView ivLogo,
      @NonNull RelativeLayout llBg, @NonNull LinearLayout llRoomStatus,
      @NonNull LinearLayout main, @NonNull UITextView rightTitle,
      @NonNull ViewTitleBarBinding titleBar, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc2, @NonNull TextImageView tvRoleManage,
      @NonNull TextImageView tvRoomBg, @NonNull UserNoView tvRoomId,
      @NonNull EditText tvRoomName, @NonNull TextImageView tvRoomPassword,
      @NonNull TextView tvRoomTopic, @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.ivLogo = ivLogo;
    this.llBg = llBg;
    this.llRoomStatus = llRoomStatus;
    this.main = main;
    this.rightTitle = rightTitle;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvRoleManage = tvRoleManage;
    this.tvRoomBg = tvRoomBg;
    this.tvRoomId = tvRoomId;
    this.tvRoomName = tvRoomName;
    this.tvRoomPassword = tvRoomPassword;
    this.tvRoomTopic = tvRoomTopic;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragementRoomMangementSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params and the root is
    // not added twice. The root is added by hand when requested, and a null parent in that case
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragement_room_mangement_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragementRoomMangementSetBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups run from composeView through tv_room_type. id is reassigned before each one, so
      // when several views are absent only the earliest in this order is named; for example, if
      // both iv_logo and tv_room_type are missing, iv_logo is reported.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      UIImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      RelativeLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.ll_room_status;
      LinearLayout llRoomStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRoomStatus == null) {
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

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs seventh, so anything it throws appears before a missing tv_desc or
      // any later view would be reported.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_role_manage;
      TextImageView tvRoleManage = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleManage == null) {
        break missingId;
      }

      id = R.id.tv_room_bg;
      TextImageView tvRoomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomBg == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      // The lookup result is assigned straight to the declared type, so a view with this ID of
      // another class fails when it is assigned here.
      UserNoView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      EditText tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_password;
      TextImageView tvRoomPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPassword == null) {
        break missingId;
      }

      id = R.id.tv_room_topic;
      TextView tvRoomTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTopic == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only at this point, so a root of another type throws
      // ClassCastException after all seventeen lookups and the nested bind have succeeded.
      return new FragementRoomMangementSetBinding((FrameLayout) rootView, composeView, ivLogo, llBg,
          llRoomStatus, main, rightTitle, binding_titleBar, tvDesc, tvDesc2, tvRoleManage, tvRoomBg,
          tvRoomId, tvRoomName, tvRoomPassword, tvRoomTopic, tvRoomType);
    }
    // Reached only through a break, when id holds the first missing view's ID. getResourceName
    // turns that int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
