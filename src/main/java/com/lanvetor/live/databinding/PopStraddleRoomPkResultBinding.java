/*
 * Provides typed references for pop_straddle_room_pk_result, a result view with a win image and a
 * versus icon. Each of the left and right sides carries a container, avatar, name and score, plus
 * an MVP row with its own icon, avatar, name and score, and there is also a close text. The
 * abstract class only keeps what its constructor receives, and a concrete subclass pulls those
 * views from the inflated layout. Callers get an instance through the static bind overloads, which
 * pass this layout's resource id to ViewDataBinding's bind and cast the result.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class PopStraddleRoomPkResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRoomPkResultWin;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final UIImageView leftHeard;

  @NonNull
  public final ImageView leftIvMvp;

  @NonNull
  public final LinearLayout leftLL;

  @NonNull
  public final UIImageView leftMvpHeard;

  @NonNull
  public final LinearLayout leftMvpLL;

  @NonNull
  public final TextView leftMvpName;

  @NonNull
  public final TextView leftMvpScore;

  @NonNull
  public final TextView leftName;

  @NonNull
  public final TextView leftScore;

  @NonNull
  public final UIImageView rightHeard;

  @NonNull
  public final ImageView rightIvMvp;

  @NonNull
  public final LinearLayout rightLL;

  @NonNull
  public final UIImageView rightMvpHeard;

  @NonNull
  public final LinearLayout rightMvpLL;

  @NonNull
  public final TextView rightMvpName;

  @NonNull
  public final TextView rightMvpScore;

  @NonNull
  public final TextView rightName;

  @NonNull
  public final TextView rightScore;

  @NonNull
  public final UITextView tvClose;

  /**
   * Twenty-one views arrive in a fixed order that any subclass must follow exactly. Many
   * neighbouring parameters share a type, such as leftName and leftScore, so a swap would still
   * compile but bind the wrong view. Each view is stored as given, and _localFieldCount goes to
   * the base class.
   */
  public PopStraddleRoomPkResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgRoomPkResultWin, ImageView ivVs,
      UIImageView leftHeard, ImageView leftIvMvp, LinearLayout leftLL,
      UIImageView leftMvpHeard, LinearLayout leftMvpLL, TextView leftMvpName,
      TextView leftMvpScore, TextView leftName, TextView leftScore, UIImageView rightHeard,
      ImageView rightIvMvp, LinearLayout rightLL, UIImageView rightMvpHeard,
      LinearLayout rightMvpLL, TextView rightMvpName, TextView rightMvpScore, TextView rightName,
      TextView rightScore, UITextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRoomPkResultWin = imgRoomPkResultWin;
    this.ivVs = ivVs;
    this.leftHeard = leftHeard;
    this.leftIvMvp = leftIvMvp;
    this.leftLL = leftLL;
    this.leftMvpHeard = leftMvpHeard;
    this.leftMvpLL = leftMvpLL;
    this.leftMvpName = leftMvpName;
    this.leftMvpScore = leftMvpScore;
    this.leftName = leftName;
    this.leftScore = leftScore;
    this.rightHeard = rightHeard;
    this.rightIvMvp = rightIvMvp;
    this.rightLL = rightLL;
    this.rightMvpHeard = rightMvpHeard;
    this.rightMvpLL = rightMvpLL;
    this.rightMvpName = rightMvpName;
    this.rightMvpScore = rightMvpScore;
    this.rightName = rightName;
    this.rightScore = rightScore;
    this.tvClose = tvClose;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null if the app never set one.
   */
  @NonNull
  public static PopStraddleRoomPkResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives a DataBindingComponent instance as type Object so that it does not have a
   * compile-time dependency on the bindings.
   */
  @NonNull
  @Deprecated
  public static PopStraddleRoomPkResultBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // R.layout.pop_straddle_room_pk_result tells the base lookup which binding to create for the
    // view, and the cast then narrows the result to this type.
    return (PopStraddleRoomPkResultBinding)bind(bindingComponent, view, R.layout.pop_straddle_room_pk_result);
  }
}
