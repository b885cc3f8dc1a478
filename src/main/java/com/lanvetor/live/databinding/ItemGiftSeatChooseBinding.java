/*
 * Base type for a gift seat choice item that holds an image view, a frame and a text view plus the
 * SeatInfo variable. A concrete subclass passes the views in through the constructor and fills the
 * variable.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.SeatInfo;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemGiftSeatChooseBinding extends ViewDataBinding {
    @NonNull
    public final UIImageView imageView;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final UITextView textView;
    public SeatInfo seatInfo;

    public ItemGiftSeatChooseBinding(Object _bindingComponent, View _root, int _localFieldCount, UIImageView imageView, FrameLayout frameLayout, UITextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }
}
