/*
 * Abstract binding for a room broadcast card. It exposes the guideline; the avatar, background,
 * bottom-background, gift and icon images; the root layout; and four text views. It also holds the
 * RoomBroadcastModel field. The constructor only stores each view it is handed, and nothing here
 * reads the model or writes any view.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.RoomBroadcastModel;

import me.ktx.helper.widget.alpha.UIImageView;

public abstract class ItemRoomCardStackBinding extends ViewDataBinding {

    /**
     * Left for a subclass to assign; this class reads it nowhere.
     */
    public RoomBroadcastModel mBroadcast;
    public final Guideline guideline;
    public final ImageView ivAvatar;
    public final ImageView ivBg;
    public final UIImageView ivBottomBg;
    public final ImageView ivGift;
    public final ImageView ivIcon;
    public final ConstraintLayout rootLayout;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tvTime;

    /**
     * Views arrive already resolved, in the order the parameters list them; swapping two arguments
     * of the same type still compiles but stores the wrong view in each field.
     */
    public ItemRoomCardStackBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, ImageView ivAvatar, ImageView ivBg, UIImageView ivBottomBg,
            ImageView ivGift, ImageView ivIcon, ConstraintLayout rootLayout, TextView tv1,
            TextView tv2, TextView tv3, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ivAvatar = ivAvatar;
        this.ivBg = ivBg;
        this.ivBottomBg = ivBottomBg;
        this.ivGift = ivGift;
        this.ivIcon = ivIcon;
        this.rootLayout = rootLayout;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvTime = tvTime;
    }
}
