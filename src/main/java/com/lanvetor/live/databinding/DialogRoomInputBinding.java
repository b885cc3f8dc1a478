/*
 * Holds typed references to the room input dialog's views: a message field, icon images, title and
 * level texts, a Compose view, a navigation bar and the panel-switching widgets. Both inflate
 * overloads end in bind, which looks up nineteen children by id and throws a NullPointerException
 * naming the first one absent. bind can also be called on a root the caller inflated. The root is
 * a FrameLayout exposed twice, as rootView and rootFrame, while main is a BlurringView found as a
 * child, not the root.
 */
package com.lanvetor.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.content.LinearContentContainer;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.lanvetor.live.R;

import me.ktx.helper.widget.NavigationBarView;
import me.ktx.helper.widget.blur.BlurringView;

public final class DialogRoomInputBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAllBroadcastLayout;

  @NonNull
  public final LinearContentContainer contentView;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final EditText edMessage;

  @NonNull
  public final ImageView ivBroadcast;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final ImageView ivScrolling;

  @NonNull
  public final ImageView speakerImage;

  @NonNull
  public final TextView knowWealthPrivilege;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Unlike rootView, main names the child BlurringView with id main.
   */
  @NonNull
  public final BlurringView main;

  @NonNull
  public final ComposeView msgContentView;

  @NonNull
  public final NavigationBarView navigationBar;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView emotionPanel;

  @NonNull
  public final PanelSwitchLayout panelSwitchLayout;

  @NonNull
  public final TextView tvLaBaNum;

  @NonNull
  public final TextView richLevelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView title2Text;

  public DialogRoomInputBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clAllBroadcastLayout,
      @NonNull LinearContentContainer contentView, @NonNull FrameLayout rootFrame,
      @NonNull EditText edMessage, @NonNull ImageView ivBroadcast,
      @NonNull ImageView emojiImage, @NonNull ImageView ivScrolling,
      @NonNull ImageView speakerImage, @NonNull TextView knowWealthPrivilege,
      @NonNull LinearLayout topLayout, @NonNull BlurringView main,
      @NonNull ComposeView msgContentView, @NonNull NavigationBarView navigationBar,
      @NonNull PanelContainer panelContainer, @NonNull PanelView emotionPanel,
      @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull TextView tvLaBaNum,
      @NonNull TextView richLevelText, @NonNull TextView titleText, @NonNull TextView title2Text) {
    this.rootView = rootView;
    this.clAllBroadcastLayout = clAllBroadcastLayout;
    this.contentView = contentView;
    this.rootFrame = rootFrame;
    this.edMessage = edMessage;
    this.ivBroadcast = ivBroadcast;
    this.emojiImage = emojiImage;
    this.ivScrolling = ivScrolling;
    this.speakerImage = speakerImage;
    this.knowWealthPrivilege = knowWealthPrivilege;
    this.topLayout = topLayout;
    this.main = main;
    this.msgContentView = msgContentView;
    this.navigationBar = navigationBar;
    this.panelContainer = panelContainer;
    this.emotionPanel = emotionPanel;
    this.panelSwitchLayout = panelSwitchLayout;
    this.tvLaBaNum = tvLaBaNum;
    this.richLevelText = richLevelText;
    this.titleText = titleText;
    this.title2Text = title2Text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from, the root's own
   * layout_ attributes are not applied, and the view is left detached.
   */
  @NonNull
  public static DialogRoomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to inflate only so the root gets layout params fitting it. Attaching is done
   * afterwards by addView, so the returned binding wraps the inflated view, not the parent. With
   * attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static DialogRoomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; with true it would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_room_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a child is absent the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogRoomInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids and fields differ in places: clAllBroadcastLayout comes from clAllBroadcast,
      // emojiImage from ivEmoji, speakerImage from ivSpeaker, topLayout from llTop, msgContentView
      // from msgContent, emotionPanel from panel_emotion, richLevelText from tvRichLevel, and
      // titleText and title2Text from tvTitle and tvTitle2.
      id = R.id.clAllBroadcast;
      ConstraintLayout clAllBroadcastLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAllBroadcastLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearContentContainer contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast comes after two lookups, so a root that is not a FrameLayout raises
      // ClassCastException only if clAllBroadcast and content_view were both found first.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.ed_message;
      EditText edMessage = ViewBindings.findChildViewById(rootView, id);
      if (edMessage == null) {
        break missingId;
      }

      id = R.id.ivBroadcast;
      ImageView ivBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (ivBroadcast == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView emojiImage = ViewBindings.findChildViewById(rootView, id);
      if (emojiImage == null) {
        break missingId;
      }

      id = R.id.ivScrolling;
      ImageView ivScrolling = ViewBindings.findChildViewById(rootView, id);
      if (ivScrolling == null) {
        break missingId;
      }

      id = R.id.ivSpeaker;
      ImageView speakerImage = ViewBindings.findChildViewById(rootView, id);
      if (speakerImage == null) {
        break missingId;
      }

      id = R.id.knowWealthPrivilege;
      TextView knowWealthPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (knowWealthPrivilege == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.main;
      BlurringView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.msgContent;
      ComposeView msgContentView = ViewBindings.findChildViewById(rootView, id);
      if (msgContentView == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      NavigationBarView navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView emotionPanel = ViewBindings.findChildViewById(rootView, id);
      if (emotionPanel == null) {
        break missingId;
      }

      id = R.id.panel_switch_layout;
      PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelSwitchLayout == null) {
        break missingId;
      }

      id = R.id.tvLaBaNum;
      TextView tvLaBaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLaBaNum == null) {
        break missingId;
      }

      id = R.id.tvRichLevel;
      TextView richLevelText = ViewBindings.findChildViewById(rootView, id);
      if (richLevelText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView title2Text = ViewBindings.findChildViewById(rootView, id);
      if (title2Text == null) {
        break missingId;
      }

      return new DialogRoomInputBinding((FrameLayout) rootView, clAllBroadcastLayout, contentView,
          rootFrame, edMessage, ivBroadcast, emojiImage, ivScrolling, speakerImage,
          knowWealthPrivilege, topLayout, main, msgContentView, navigationBar, panelContainer,
          emotionPanel, panelSwitchLayout, tvLaBaNum, richLevelText, titleText, title2Text);
    }
    // id is the last one assigned, the first child not found. For example, if msgContent is
    // absent, the ten lookups before it succeeded and the message names msgContent's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
