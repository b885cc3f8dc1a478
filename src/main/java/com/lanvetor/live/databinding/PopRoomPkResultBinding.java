/*
 * Declares the abstract data-binding class for the pop_room_pk_result layout, exposing eighteen
 * child views as public final fields. The static bind overloads hand the view and a binding
 * component to ViewDataBinding, which uses the layout id to produce the concrete binding. A
 * subclass supplies the views to this constructor and owns the dirty-flag and rebind handling.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvetor.live.R;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

/**
 * mvpLL, mvpHeard, mvpName and mvpScore each come in indexes 1 to 3, with one view of each kind
 * per index.
 */
public abstract class PopRoomPkResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgRoomPkResultWin;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final UIImageView mvpHeard1;

  @NonNull
  public final UIImageView mvpHeard2;

  @NonNull
  public final UIImageView mvpHeard3;

  @NonNull
  public final LinearLayout mvpLL1;

  @NonNull
  public final LinearLayout mvpLL2;

  @NonNull
  public final LinearLayout mvpLL3;

  @NonNull
  public final TextView mvpName1;

  @NonNull
  public final TextView mvpName2;

  @NonNull
  public final TextView mvpName3;

  @NonNull
  public final TextView mvpScore1;

  @NonNull
  public final TextView mvpScore2;

  @NonNull
  public final TextView mvpScore3;

  /**
   * Only held here; nothing in this class sets an adapter on it.
   */
  @NonNull
  public final RecyclerView pkResultTeamList;

  @NonNull
  public final UITextView tvClose;

  @NonNull
  public final TextView tvRoomPkResultTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, where it sizes the table of observed
   * fields; the subclass passes 0.
   */
  public PopRoomPkResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ImageView imgRoomPkResultWin, LinearLayout linearLayout,
      UIImageView mvpHeard1, UIImageView mvpHeard2, UIImageView mvpHeard3, LinearLayout mvpLL1,
      LinearLayout mvpLL2, LinearLayout mvpLL3, TextView mvpName1, TextView mvpName2,
      TextView mvpName3, TextView mvpScore1, TextView mvpScore2, TextView mvpScore3,
      RecyclerView pkResultTeamList, UITextView tvClose, TextView tvRoomPkResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.imgRoomPkResultWin = imgRoomPkResultWin;
    this.linearLayout = linearLayout;
    this.mvpHeard1 = mvpHeard1;
    this.mvpHeard2 = mvpHeard2;
    this.mvpHeard3 = mvpHeard3;
    this.mvpLL1 = mvpLL1;
    this.mvpLL2 = mvpLL2;
    this.mvpLL3 = mvpLL3;
    this.mvpName1 = mvpName1;
    this.mvpName2 = mvpName2;
    this.mvpName3 = mvpName3;
    this.mvpScore1 = mvpScore1;
    this.mvpScore2 = mvpScore2;
    this.mvpScore3 = mvpScore3;
    this.pkResultTeamList = pkResultTeamList;
    this.tvClose = tvClose;
    this.tvRoomPkResultTitle = tvRoomPkResultTitle;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app has set one.
   */
  public static PopRoomPkResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopRoomPkResultBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding to create, and the cast assumes the view
    // was inflated from R.layout.pop_room_pk_result.
    return (PopRoomPkResultBinding)bind(component, view, R.layout.pop_room_pk_result);
  }
}
