/*
 * Binds the login screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_login, and bind looks up each required child by ID and passes them all to the
 * constructor, which only stores them. The root must be a FrameLayout, and it is stored both as
 * rootView and as rootFrame. Lookups run in a fixed order and stop at the first absent ID, which
 * becomes a NullPointerException naming that resource. The fields are final and set once, so a
 * binding reflects the single tree it was built from; another tree needs another bind call.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.LoginVideoPlay;

import me.ktx.helper.widget.NavigationBarView;
import me.ktx.helper.widget.StatusBarView;
import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;

/**
 * Holds one reference for each view this screen's code works with. Instances come from inflate or
 * bind, or from the public constructor when the caller already holds every view.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it, and it is the same object as rootFrame.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Each field from here through tvCheckReg is filled in bind by looking up the ID of the same
   * name, with two exceptions: rootFrame is the root cast to FrameLayout, and videoPlayer comes
   * from R.id.standardGSYVideoPlayer.
   */
  @NonNull
  public final UITextView btnFor;

  @NonNull
  public final TextView btnForGetCode;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnGetCode;

  @NonNull
  public final UITextView btnLogin;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final ImageView btnQQ;

  @NonNull
  public final UITextView btnReg;

  @NonNull
  public final TextView btnRegGetCode;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSwitchLogin;

  @NonNull
  public final ImageView btnWeChat;

  @NonNull
  public final CheckBox checkLogin;

  @NonNull
  public final CheckBox checkReg;

  /**
   * contentFor, contentLogin and contentReg are three LinearLayouts found independently; bind does
   * not check how they nest inside each other.
   */
  @NonNull
  public final LinearLayout contentFor;

  @NonNull
  public final LinearLayout contentLogin;

  @NonNull
  public final LinearLayout contentReg;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etForCode;

  @NonNull
  public final EditText etForPassword;

  @NonNull
  public final EditText etForPasswordRe;

  @NonNull
  public final EditText etForPhone;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRegCode;

  @NonNull
  public final EditText etRegPassword;

  @NonNull
  public final EditText etRegPasswordRe;

  @NonNull
  public final EditText etRegPhone;

  @NonNull
  public final ImageView ivShowForPassword;

  @NonNull
  public final ImageView ivShowForPasswordRe;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final ImageView ivShowRegPassword;

  @NonNull
  public final ImageView ivShowRegPasswordRe;

  @NonNull
  public final UILinearLayout llCode;

  @NonNull
  public final UILinearLayout llForCode;

  @NonNull
  public final UILinearLayout llForPassword;

  @NonNull
  public final UILinearLayout llForPasswordRe;

  @NonNull
  public final UILinearLayout llForPhone;

  @NonNull
  public final UILinearLayout llPassword;

  @NonNull
  public final UILinearLayout llPhone;

  @NonNull
  public final UILinearLayout llRegCode;

  @NonNull
  public final UILinearLayout llRegPassword;

  @NonNull
  public final UILinearLayout llRegPasswordRe;

  @NonNull
  public final UILinearLayout llRegPhone;

  /**
   * Not found by ID: bind casts the root view to FrameLayout and stores it here as well as in
   * rootView.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final NavigationBarView navigationBarView;

  /**
   * Bound from the ID standardGSYVideoPlayer, so the field name and the layout ID differ;
   * searching the layout for videoPlayer finds nothing.
   */
  @NonNull
  public final LoginVideoPlay videoPlayer;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvCheckLogin;

  @NonNull
  public final TextView tvCheckReg;

  public ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull UITextView btnFor,
      @NonNull TextView btnForGetCode, @NonNull TextView btnForgetPassword,
      @NonNull TextView btnGetCode, @NonNull UITextView btnLogin, @NonNull ImageView btnPhone,
      @NonNull ImageView btnQQ, @NonNull UITextView btnReg, @NonNull TextView btnRegGetCode,
      @NonNull TextView btnRegister, @NonNull TextView btnSwitchLogin, @NonNull ImageView btnWeChat,
      @NonNull CheckBox checkLogin, @NonNull CheckBox checkReg, @NonNull LinearLayout contentFor,
      @NonNull LinearLayout contentLogin, @NonNull LinearLayout contentReg, @NonNull EditText etCode,
      @NonNull EditText etForCode, @NonNull EditText etForPassword,
      @NonNull EditText etForPasswordRe, @NonNull EditText etForPhone,
      @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull EditText etRegCode,
      @NonNull EditText etRegPassword, @NonNull EditText etRegPasswordRe,
      @NonNull EditText etRegPhone, @NonNull ImageView ivShowForPassword,
      @NonNull ImageView ivShowForPasswordRe, @NonNull ImageView ivShowPassword,
      @NonNull ImageView ivShowRegPassword, @NonNull ImageView ivShowRegPasswordRe,
      @NonNull UILinearLayout llCode, @NonNull UILinearLayout llForCode,
      @NonNull UILinearLayout llForPassword, @NonNull UILinearLayout llForPasswordRe,
      @NonNull UILinearLayout llForPhone, @NonNull UILinearLayout llPassword,
      @NonNull UILinearLayout llPhone, @NonNull UILinearLayout llRegCode,
      @NonNull UILinearLayout llRegPassword, @NonNull UILinearLayout llRegPasswordRe,
      @NonNull UILinearLayout llRegPhone, @NonNull FrameLayout rootFrame,
      @NonNull NavigationBarView navigationBarView, @NonNull LoginVideoPlay videoPlayer,
      @NonNull StatusBarView statusBarView, @NonNull TextView tvCheckLogin,
      @NonNull TextView tvCheckReg) {
    // Assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter, an assignment here, and a lookup plus a constructor argument in bind.
    this.rootView = rootView;
    this.btnFor = btnFor;
    this.btnForGetCode = btnForGetCode;
    this.btnForgetPassword = btnForgetPassword;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnPhone = btnPhone;
    this.btnQQ = btnQQ;
    this.btnReg = btnReg;
    this.btnRegGetCode = btnRegGetCode;
    this.btnRegister = btnRegister;
    this.btnSwitchLogin = btnSwitchLogin;
    this.btnWeChat = btnWeChat;
    this.checkLogin = checkLogin;
    this.checkReg = checkReg;
    this.contentFor = contentFor;
    this.contentLogin = contentLogin;
    this.contentReg = contentReg;
    this.etCode = etCode;
    this.etForCode = etForCode;
    this.etForPassword = etForPassword;
    this.etForPasswordRe = etForPasswordRe;
    this.etForPhone = etForPhone;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.etRegCode = etRegCode;
    this.etRegPassword = etRegPassword;
    this.etRegPasswordRe = etRegPasswordRe;
    this.etRegPhone = etRegPhone;
    this.ivShowForPassword = ivShowForPassword;
    this.ivShowForPasswordRe = ivShowForPasswordRe;
    this.ivShowPassword = ivShowPassword;
    this.ivShowRegPassword = ivShowRegPassword;
    this.ivShowRegPasswordRe = ivShowRegPasswordRe;
    this.llCode = llCode;
    this.llForCode = llForCode;
    this.llForPassword = llForPassword;
    this.llForPasswordRe = llForPasswordRe;
    this.llForPhone = llForPhone;
    this.llPassword = llPassword;
    this.llPhone = llPhone;
    this.llRegCode = llRegCode;
    this.llRegPassword = llRegPassword;
    this.llRegPasswordRe = llRegPasswordRe;
    this.llRegPhone = llRegPhone;
    this.rootFrame = rootFrame;
    this.navigationBarView = navigationBarView;
    this.videoPlayer = videoPlayer;
    this.statusBarView = statusBarView;
    this.tvCheckLogin = tvCheckLogin;
    this.tvCheckReg = tvCheckReg;
  }

  /**
   * Meets the ViewBinding contract with the narrower FrameLayout type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
   * nowhere; the caller places it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets parent supply LayoutParams for the root without the
    // inflater attaching it, so attachment happens once, below, and only when requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. A missing ID fails here after any addView
    // has already run, which leaves the root inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree of this layout, including one inflated elsewhere. The root must be a
   * FrameLayout, or the cast partway through throws ClassCastException once the lookups up to
   * llRegPhone have passed.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so that when a lookup fails, the code after the
    // block can name exactly which view was missing.
    int id;
    // Labelled block: each null result leaves it with break and skips the return. Only a run in
    // which every lookup succeeds reaches the constructor call.
    missingId: {
      id = R.id.btnFor;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. Assigning the result to a typed local casts it, so a view with this
      // ID but the wrong class throws ClassCastException instead of breaking out.
      UITextView btnFor = ViewBindings.findChildViewById(rootView, id);
      // The first absent ID wins: lookups run in field order, so if both btnFor and etPhone are
      // missing, only btnFor is reported.
      if (btnFor == null) {
        break missingId;
      }

      id = R.id.btnForGetCode;
      TextView btnForGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnForGetCode == null) {
        break missingId;
      }

      id = R.id.btnForgetPassword;
      TextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btnGetCode;
      TextView btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      UITextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnPhone;
      ImageView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnQQ;
      ImageView btnQQ = ViewBindings.findChildViewById(rootView, id);
      if (btnQQ == null) {
        break missingId;
      }

      id = R.id.btnReg;
      UITextView btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.btnRegGetCode;
      TextView btnRegGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRegGetCode == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSwitchLogin;
      TextView btnSwitchLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchLogin == null) {
        break missingId;
      }

      id = R.id.btnWeChat;
      ImageView btnWeChat = ViewBindings.findChildViewById(rootView, id);
      if (btnWeChat == null) {
        break missingId;
      }

      id = R.id.checkLogin;
      CheckBox checkLogin = ViewBindings.findChildViewById(rootView, id);
      if (checkLogin == null) {
        break missingId;
      }

      id = R.id.checkReg;
      CheckBox checkReg = ViewBindings.findChildViewById(rootView, id);
      if (checkReg == null) {
        break missingId;
      }

      id = R.id.contentFor;
      LinearLayout contentFor = ViewBindings.findChildViewById(rootView, id);
      if (contentFor == null) {
        break missingId;
      }

      id = R.id.contentLogin;
      LinearLayout contentLogin = ViewBindings.findChildViewById(rootView, id);
      if (contentLogin == null) {
        break missingId;
      }

      id = R.id.contentReg;
      LinearLayout contentReg = ViewBindings.findChildViewById(rootView, id);
      if (contentReg == null) {
        break missingId;
      }

      // Every EditText ID is required; a layout variant lacking any one of them makes bind throw,
      // even if the screen never touches that field.
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etForCode;
      EditText etForCode = ViewBindings.findChildViewById(rootView, id);
      if (etForCode == null) {
        break missingId;
      }

      id = R.id.etForPassword;
      EditText etForPassword = ViewBindings.findChildViewById(rootView, id);
      if (etForPassword == null) {
        break missingId;
      }

      id = R.id.etForPasswordRe;
      EditText etForPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (etForPasswordRe == null) {
        break missingId;
      }

      id = R.id.etForPhone;
      EditText etForPhone = ViewBindings.findChildViewById(rootView, id);
      if (etForPhone == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      // Worked case: if this ID were absent, bind would already have found btnFor through
      // etPassword, then set id to R.id.etPhone, break, and report a name of the form
      // package:id/etPhone.
      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRegCode;
      EditText etRegCode = ViewBindings.findChildViewById(rootView, id);
      if (etRegCode == null) {
        break missingId;
      }

      id = R.id.etRegPassword;
      EditText etRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRegPassword == null) {
        break missingId;
      }

      id = R.id.etRegPasswordRe;
      EditText etRegPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (etRegPasswordRe == null) {
        break missingId;
      }

      id = R.id.etRegPhone;
      EditText etRegPhone = ViewBindings.findChildViewById(rootView, id);
      if (etRegPhone == null) {
        break missingId;
      }

      // The ivShow IDs are required like the rest. bind attaches no listeners to them, so any
      // click behavior is wired by the code that uses this binding.
      id = R.id.ivShowForPassword;
      ImageView ivShowForPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowForPassword == null) {
        break missingId;
      }

      id = R.id.ivShowForPasswordRe;
      ImageView ivShowForPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (ivShowForPasswordRe == null) {
        break missingId;
      }

      id = R.id.ivShowPassword;
      ImageView ivShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPassword == null) {
        break missingId;
      }

      id = R.id.ivShowRegPassword;
      ImageView ivShowRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRegPassword == null) {
        break missingId;
      }

      id = R.id.ivShowRegPasswordRe;
      ImageView ivShowRegPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (ivShowRegPasswordRe == null) {
        break missingId;
      }

      // From here the lookups assign to UILinearLayout locals, so a view of any other class under
      // one of these IDs fails the implicit cast with ClassCastException.
      id = R.id.llCode;
      UILinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llForCode;
      UILinearLayout llForCode = ViewBindings.findChildViewById(rootView, id);
      if (llForCode == null) {
        break missingId;
      }

      id = R.id.llForPassword;
      UILinearLayout llForPassword = ViewBindings.findChildViewById(rootView, id);
      if (llForPassword == null) {
        break missingId;
      }

      id = R.id.llForPasswordRe;
      UILinearLayout llForPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (llForPasswordRe == null) {
        break missingId;
      }

      id = R.id.llForPhone;
      UILinearLayout llForPhone = ViewBindings.findChildViewById(rootView, id);
      if (llForPhone == null) {
        break missingId;
      }

      id = R.id.llPassword;
      UILinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.llPhone;
      UILinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llRegCode;
      UILinearLayout llRegCode = ViewBindings.findChildViewById(rootView, id);
      if (llRegCode == null) {
        break missingId;
      }

      id = R.id.llRegPassword;
      UILinearLayout llRegPassword = ViewBindings.findChildViewById(rootView, id);
      if (llRegPassword == null) {
        break missingId;
      }

      id = R.id.llRegPasswordRe;
      UILinearLayout llRegPasswordRe = ViewBindings.findChildViewById(rootView, id);
      if (llRegPasswordRe == null) {
        break missingId;
      }

      id = R.id.llRegPhone;
      UILinearLayout llRegPhone = ViewBindings.findChildViewById(rootView, id);
      if (llRegPhone == null) {
        break missingId;
      }

      // The root is cast here, before navigationBarView is looked up, so a root of another class
      // fails at this line even though every earlier lookup passed.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.navigationBarView;
      NavigationBarView navigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarView == null) {
        break missingId;
      }

      // This is the only lookup whose ID and variable name differ; renaming this ID in the layout
      // means changing this line, not the field.
      id = R.id.standardGSYVideoPlayer;
      LoginVideoPlay videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      StatusBarView statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvCheckLogin;
      TextView tvCheckLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLogin == null) {
        break missingId;
      }

      id = R.id.tvCheckReg;
      TextView tvCheckReg = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReg == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so a
      // swap still compiles and binds the wrong view. The root cast here cannot fail, because the
      // earlier cast already proved it a FrameLayout.
      return new ActivityLoginBinding((FrameLayout) rootView, btnFor, btnForGetCode,
          btnForgetPassword, btnGetCode, btnLogin, btnPhone, btnQQ, btnReg, btnRegGetCode,
          btnRegister, btnSwitchLogin, btnWeChat, checkLogin, checkReg, contentFor, contentLogin,
          contentReg, etCode, etForCode, etForPassword, etForPasswordRe, etForPhone, etPassword,
          etPhone, etRegCode, etRegPassword, etRegPasswordRe, etRegPhone, ivShowForPassword,
          ivShowForPasswordRe, ivShowPassword, ivShowRegPassword, ivShowRegPasswordRe, llCode,
          llForCode, llForPassword, llForPasswordRe, llForPhone, llPassword, llPhone, llRegCode,
          llRegPassword, llRegPasswordRe, llRegPhone, rootFrame, navigationBarView, videoPlayer,
          statusBarView, tvCheckLogin, tvCheckReg);
    }
    // Reached only through a break. id then holds the ID that failed, and getResourceName turns it
    // into a readable package:type/entry name; an ID unknown to the resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // that name, such as the etPhone name from the worked case above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
