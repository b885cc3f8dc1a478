/*
 * Collects the seven required child views of the skill certification layout. These are the
 * play/pause and status images, a record button with circular progress, two UIImageView images, a
 * next-step UITextView and a status TextView. inflate builds the NestedScrollView tree and passes
 * it to bind, which resolves the ids in field order and constructs the binding only after all of
 * them are found. The fields are final and set once, so inflating the layout again yields a new
 * binding.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

import me.ktx.helper.widget.CircularProgressButton;
import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

/**
 * Binding for R.layout.fragment_skill_certification, whose root must be a NestedScrollView. Ids
 * map to fields as iv_play_pause to ivPlayPause, iv_record to recordButton, iv_status to
 * statusIcon, tv_next_step to tvNextStep and tv_status to tvStatus.
 */
public final class FragmentSkillCertificationBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final CircularProgressButton recordButton;

  @NonNull
  public final ImageView statusIcon;

  /**
   * roundExample and roundImage use UIImageView from me.ktx.helper.widget.alpha, unlike the plain
   * ImageView fields. If the layout used a plain ImageView here, bind would throw
   * ClassCastException.
   */
  @NonNull
  public final UIImageView roundExample;

  @NonNull
  public final UIImageView roundImage;

  @NonNull
  public final UITextView tvNextStep;

  @NonNull
  public final TextView tvStatus;

  public FragmentSkillCertificationBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPlayPause, @NonNull CircularProgressButton recordButton,
      @NonNull ImageView statusIcon, @NonNull UIImageView roundExample,
      @NonNull UIImageView roundImage, @NonNull UITextView tvNextStep,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivPlayPause = ivPlayPause;
    this.recordButton = recordButton;
    this.statusIcon = statusIcon;
    this.roundExample = roundExample;
    this.roundImage = roundImage;
    this.tvNextStep = tvNextStep;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkillCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; otherwise the inflater uses parent only
    // for layout params.
    View root = inflater.inflate(R.layout.fragment_skill_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkillCertificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing, the first one in that order
      // is the one reported.
      id = R.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.iv_record;
      CircularProgressButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.round_example;
      UIImageView roundExample = ViewBindings.findChildViewById(rootView, id);
      if (roundExample == null) {
        break missingId;
      }

      id = R.id.round_image;
      UIImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      // The next-step view is a UITextView, not a plain TextView like tv_status. Each lookup's
      // type must match its widget in the layout.
      UITextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is anything other than a NestedScrollView,
      // even after all seven lookups succeed.
      return new FragmentSkillCertificationBinding((NestedScrollView) rootView, ivPlayPause,
          recordButton, statusIcon, roundExample, roundImage, tvNextStep, tvStatus);
    }
    // For example, if only iv_status is missing, the first two lookups succeed, and the message
    // names R.id.iv_status by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
