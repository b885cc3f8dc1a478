/*
 * Gives typed access to the twenty-three child views of a FrameLayout-rooted layout. Most come in
 * numbered sets of three (clRoot, ivSelectCard, llSelectTextCard, llSelectTextTime, tvSelectText),
 * and three come as pairs (flAnime/flAnime3, ivAnime/ivAnime3, page2/page3). bind resolves every
 * child by resource ID in field-declaration order and then builds the binding in one constructor
 * call. The fields are final, so a binding keeps pointing at the views found when it was bound.
 * Any missing child aborts bind with an exception naming that child's ID.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvetor.live.R;

public final class DialogTarotOpenGfitBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * The three ConstraintLayouts are children found under the root, not the root itself, which is
   * held in rootView.
   */
  public final ConstraintLayout clRoot;

  public final ConstraintLayout clRoot2;

  public final ConstraintLayout clRoot3;

  /**
   * For flAnime and ivAnime this class has only the unsuffixed and 3 variants, so no 2 variant is
   * ever looked up.
   */
  public final FrameLayout flAnime;

  public final FrameLayout flAnime3;

  public final ImageView ivAnime;

  public final ImageView ivAnime3;

  public final ImageView ivClose;

  /**
   * This set is numbered from 1, unlike the other sets, whose first member has no suffix.
   */
  public final ImageView ivSelectCard1;

  public final ImageView ivSelectCard2;

  public final ImageView ivSelectCard3;

  public final ImageView ivTitle;

  public final LinearLayout llSelectTextCard;

  public final LinearLayout llSelectTextCard2;

  public final LinearLayout llSelectTextCard3;

  /**
   * These are TextViews despite sharing the ll prefix with the LinearLayout fields above, and bind
   * looks them up with TextView as the target type.
   */
  public final TextView llSelectTextTime;

  public final TextView llSelectTextTime2;

  public final TextView llSelectTextTime3;

  /**
   * Numbering starts at 2: this class has no unsuffixed page field.
   */
  public final RecyclerView page2;

  public final RecyclerView page3;

  public final TextView tvSelectText;

  public final TextView tvSelectText2;

  public final TextView tvSelectText3;

  /**
   * Parameter order matches the single call in bind. Many neighbouring parameters share a type, so
   * swapping two of them would still compile but would wire each field to the wrong view.
   */
  public DialogTarotOpenGfitBinding(FrameLayout rootView,
      ConstraintLayout clRoot, ConstraintLayout clRoot2,
      ConstraintLayout clRoot3, FrameLayout flAnime,
      FrameLayout flAnime3, ImageView ivAnime, ImageView ivAnime3,
      ImageView ivClose, ImageView ivSelectCard1,
      ImageView ivSelectCard2, ImageView ivSelectCard3,
      ImageView ivTitle, LinearLayout llSelectTextCard,
      LinearLayout llSelectTextCard2, LinearLayout llSelectTextCard3,
      TextView llSelectTextTime, TextView llSelectTextTime2,
      TextView llSelectTextTime3, RecyclerView page2,
      RecyclerView page3, TextView tvSelectText,
      TextView tvSelectText2, TextView tvSelectText3) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clRoot2 = clRoot2;
    this.clRoot3 = clRoot3;
    this.flAnime = flAnime;
    this.flAnime3 = flAnime3;
    this.ivAnime = ivAnime;
    this.ivAnime3 = ivAnime3;
    this.ivClose = ivClose;
    this.ivSelectCard1 = ivSelectCard1;
    this.ivSelectCard2 = ivSelectCard2;
    this.ivSelectCard3 = ivSelectCard3;
    this.ivTitle = ivTitle;
    this.llSelectTextCard = llSelectTextCard;
    this.llSelectTextCard2 = llSelectTextCard2;
    this.llSelectTextCard3 = llSelectTextCard3;
    this.llSelectTextTime = llSelectTextTime;
    this.llSelectTextTime2 = llSelectTextTime2;
    this.llSelectTextTime3 = llSelectTextTime3;
    this.page2 = page2;
    this.page3 = page3;
    this.tvSelectText = tvSelectText;
    this.tvSelectText2 = tvSelectText2;
    this.tvSelectText3 = tvSelectText3;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each step writes id, searches the descendants of rootView with findChildViewById, and breaks
   * out on null. For example, if the first thirteen lookups through llSelectTextCard succeed and
   * llSelectTextCard2 returns null, the block exits with id set to R.id.llSelectTextCard2, and the
   * remaining nine IDs are never searched.
   */
  public static DialogTarotOpenGfitBinding bind(View rootView) {
    int id;
    // Leaving this labeled block by break skips the return, and control falls through to the
    // exception below with id still holding the failed ID.
    missingId: {
      id = R.id.clRoot;
      // The generic result is cast to ConstraintLayout on assignment, so a view with this ID but
      // another class throws ClassCastException, not the missing-view exception.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.clRoot2;
      ConstraintLayout clRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (clRoot2 == null) {
        break missingId;
      }

      id = R.id.clRoot3;
      ConstraintLayout clRoot3 = ViewBindings.findChildViewById(rootView, id);
      if (clRoot3 == null) {
        break missingId;
      }

      id = R.id.flAnime;
      FrameLayout flAnime = ViewBindings.findChildViewById(rootView, id);
      if (flAnime == null) {
        break missingId;
      }

      id = R.id.flAnime3;
      FrameLayout flAnime3 = ViewBindings.findChildViewById(rootView, id);
      if (flAnime3 == null) {
        break missingId;
      }

      id = R.id.ivAnime;
      ImageView ivAnime = ViewBindings.findChildViewById(rootView, id);
      if (ivAnime == null) {
        break missingId;
      }

      id = R.id.ivAnime3;
      ImageView ivAnime3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnime3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSelectCard1;
      ImageView ivSelectCard1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCard1 == null) {
        break missingId;
      }

      id = R.id.ivSelectCard2;
      ImageView ivSelectCard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCard2 == null) {
        break missingId;
      }

      id = R.id.ivSelectCard3;
      ImageView ivSelectCard3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCard3 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llSelectTextCard;
      LinearLayout llSelectTextCard = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTextCard == null) {
        break missingId;
      }

      id = R.id.llSelectTextCard2;
      LinearLayout llSelectTextCard2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTextCard2 == null) {
        break missingId;
      }

      id = R.id.llSelectTextCard3;
      LinearLayout llSelectTextCard3 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTextCard3 == null) {
        break missingId;
      }

      id = R.id.llSelectTextTime;
      TextView llSelectTextTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTextTime == null) {
        break missingId;
      }

      id = R.id.llSelectTextTime2;
      TextView llSelectTextTime2 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTextTime2 == null) {
        break missingId;
      }

      id = R.id.llSelectTextTime3;
      TextView llSelectTextTime3 = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTextTime3 == null) {
        break missingId;
      }

      id = R.id.page2;
      RecyclerView page2 = ViewBindings.findChildViewById(rootView, id);
      if (page2 == null) {
        break missingId;
      }

      id = R.id.page3;
      RecyclerView page3 = ViewBindings.findChildViewById(rootView, id);
      if (page3 == null) {
        break missingId;
      }

      id = R.id.tvSelectText;
      TextView tvSelectText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText == null) {
        break missingId;
      }

      id = R.id.tvSelectText2;
      TextView tvSelectText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText2 == null) {
        break missingId;
      }

      id = R.id.tvSelectText3;
      TextView tvSelectText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectText3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all twenty-three lookups pass, so a missing
      // child is always reported before a wrong root type.
      return new DialogTarotOpenGfitBinding((FrameLayout) rootView, clRoot, clRoot2, clRoot3,
          flAnime, flAnime3, ivAnime, ivAnime3, ivClose, ivSelectCard1, ivSelectCard2, ivSelectCard3,
          ivTitle, llSelectTextCard, llSelectTextCard2, llSelectTextCard3, llSelectTextTime,
          llSelectTextTime2, llSelectTextTime3, page2, page3, tvSelectText, tvSelectText2,
          tvSelectText3);
    }
    // getResourceName gives the package:type/entry form of the failed ID, and that name is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
