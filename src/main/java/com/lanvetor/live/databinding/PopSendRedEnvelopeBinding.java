/*
 * Gives typed access to the thirteen child views of a popup layout rooted in a
 * BlurringFrameLayout, among them three EditText inputs, a CheckBox and several TextViews. The
 * static bind method looks up each child by id under the root in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Otherwise it casts the root and passes
 * every view to the constructor. Once built, the instance only stores references, and reading the
 * inputs or reacting to the CheckBox is left to whoever holds the binding.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UILinearLayout;
import me.ktx.helper.widget.alpha.UITextView;
import me.ktx.helper.widget.blur.BlurringFrameLayout;

/**
 * Implements ViewBinding, so getRoot returns the BlurringFrameLayout root to generic callers.
 */
public final class PopSendRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final BlurringFrameLayout rootView;

  /**
   * If the view under R.id.checkReb is of another class, bind throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final CheckBox checkReb;

  /**
   * The three EditText fields are the live widgets, so text read through them is whatever is typed
   * at the moment of reading.
   */
  @NonNull
  public final EditText etRedEnvelopeAmount;

  @NonNull
  public final EditText etRedEnvelopeCount;

  @NonNull
  public final EditText etRedEnvelopePassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRedEnvelopeTimeArrow;

  @NonNull
  public final LinearLayout llCheckReb;

  /**
   * Typed as UILinearLayout, not LinearLayout, and the lookup under R.id.llRedEnvelopeTime is
   * assigned to this type, so the layout must use that class there.
   */
  @NonNull
  public final UILinearLayout llRedEnvelopeTime;

  @NonNull
  public final TextView tvCheckReb;

  @NonNull
  public final TextView tvRedEnvelopeTime;

  @NonNull
  public final UITextView tvSendRedEnvelope;

  @NonNull
  public final UITextView tvTotalPrice;

  /**
   * Takes the fourteen views in the order bind passes them. Several parameters share a type (three
   * EditText, three ImageView, two TextView and two UITextView), so swapping two of the same type
   * compiles without error.
   */
  public PopSendRedEnvelopeBinding(@NonNull BlurringFrameLayout rootView,
      @NonNull CheckBox checkReb, @NonNull EditText etRedEnvelopeAmount,
      @NonNull EditText etRedEnvelopeCount, @NonNull EditText etRedEnvelopePassword,
      @NonNull ImageView ivClose, @NonNull ImageView ivHelp,
      @NonNull ImageView ivRedEnvelopeTimeArrow, @NonNull LinearLayout llCheckReb,
      @NonNull UILinearLayout llRedEnvelopeTime, @NonNull TextView tvCheckReb,
      @NonNull TextView tvRedEnvelopeTime, @NonNull UITextView tvSendRedEnvelope,
      @NonNull UITextView tvTotalPrice) {
    this.rootView = rootView;
    this.checkReb = checkReb;
    this.etRedEnvelopeAmount = etRedEnvelopeAmount;
    this.etRedEnvelopeCount = etRedEnvelopeCount;
    this.etRedEnvelopePassword = etRedEnvelopePassword;
    this.ivClose = ivClose;
    this.ivHelp = ivHelp;
    this.ivRedEnvelopeTimeArrow = ivRedEnvelopeTimeArrow;
    this.llCheckReb = llCheckReb;
    this.llRedEnvelopeTime = llRedEnvelopeTime;
    this.tvCheckReb = tvCheckReb;
    this.tvRedEnvelopeTime = tvRedEnvelopeTime;
    this.tvSendRedEnvelope = tvSendRedEnvelope;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public BlurringFrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the BlurringFrameLayout root of this layout with all thirteen children
   * beneath it, because lookups search its descendants only.
   */
  @NonNull
  public static PopSendRedEnvelopeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkReb;
      CheckBox checkReb = ViewBindings.findChildViewById(rootView, id);
      if (checkReb == null) {
        break missingId;
      }

      // The three EditText lookups run back to back. If the count field is missing but the amount
      // field exists, the message names etRedEnvelopeCount.
      id = R.id.etRedEnvelopeAmount;
      EditText etRedEnvelopeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRedEnvelopeAmount == null) {
        break missingId;
      }

      id = R.id.etRedEnvelopeCount;
      EditText etRedEnvelopeCount = ViewBindings.findChildViewById(rootView, id);
      if (etRedEnvelopeCount == null) {
        break missingId;
      }

      id = R.id.etRedEnvelopePassword;
      EditText etRedEnvelopePassword = ViewBindings.findChildViewById(rootView, id);
      if (etRedEnvelopePassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivRedEnvelopeTimeArrow;
      ImageView ivRedEnvelopeTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRedEnvelopeTimeArrow == null) {
        break missingId;
      }

      id = R.id.llCheckReb;
      LinearLayout llCheckReb = ViewBindings.findChildViewById(rootView, id);
      if (llCheckReb == null) {
        break missingId;
      }

      id = R.id.llRedEnvelopeTime;
      UILinearLayout llRedEnvelopeTime = ViewBindings.findChildViewById(rootView, id);
      if (llRedEnvelopeTime == null) {
        break missingId;
      }

      id = R.id.tvCheckReb;
      TextView tvCheckReb = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckReb == null) {
        break missingId;
      }

      id = R.id.tvRedEnvelopeTime;
      TextView tvRedEnvelopeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRedEnvelopeTime == null) {
        break missingId;
      }

      id = R.id.tvSendRedEnvelope;
      UITextView tvSendRedEnvelope = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRedEnvelope == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      UITextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a wrong root type surfaces
      // as ClassCastException rather than as the missing-view message.
      return new PopSendRedEnvelopeBinding((BlurringFrameLayout) rootView, checkReb,
          etRedEnvelopeAmount, etRedEnvelopeCount, etRedEnvelopePassword, ivClose, ivHelp,
          ivRedEnvelopeTimeArrow, llCheckReb, llRedEnvelopeTime, tvCheckReb, tvRedEnvelopeTime,
          tvSendRedEnvelope, tvTotalPrice);
    }
    // Resolves the failing id to its resource name; id is the value set just before the null
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
