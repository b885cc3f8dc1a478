/*
 * Abstract data binding for a managed voice-room row. It keeps final references to its twelve
 * views plus a ManagerRoomsModel field. The constructor only stores the views it is handed. The
 * static bind methods attach an already inflated item_voiceroom_manger view, using the default
 * binding component when none is given.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.UserNoView;
import com.lanvetor.live.models.ManagerRoomsModel;

import me.ktx.helper.widget.MarqueeTextView;
import me.ktx.helper.widget.TextImageView;
import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemVoiceroomMangerBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.TextView ownerNameView;
    public final android.widget.TextView roleView;
    public final me.ktx.helper.widget.alpha.UITextView opListView;
    public final me.ktx.helper.widget.alpha.UITextView settingView;
    public final me.ktx.helper.widget.MarqueeTextView nameView;
    public final android.view.View lineView;
    /**
     * This holds the current row data. The Impl subclass assigns it in setModel and reads it in
     * executeBindings.
     */
    public ManagerRoomsModel model;
    public final me.ktx.helper.widget.alpha.UIImageView ownerLogoView;
    public final me.ktx.helper.widget.alpha.UIImageView topicLogoView;
    public final me.ktx.helper.widget.alpha.UIImageView logoView;
    public final com.lanvetor.live.app.widget.UserNoView userNoView;
    public final TextImageView shareView;

    /**
     * The parameter order differs from the field order. A subclass must pass the views in exactly
     * this sequence, as the casts in the Impl constructor do, or fields end up holding the wrong
     * views.
     */
    public ItemVoiceroomMangerBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, UIImageView ownerLogoView, UIImageView topicLogoView, View lineView, UIImageView logoView, UserNoView userNoView, TextView ownerNameView, UITextView opListView, TextView roleView, UITextView settingView, TextImageView shareView, MarqueeTextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every view reference is assigned once here and is final afterwards. A null passed in
        // stays null for the life of the binding.
        this.rootLayout = rootLayout;
        this.ownerLogoView = ownerLogoView;
        this.topicLogoView = topicLogoView;
        this.lineView = lineView;
        this.logoView = logoView;
        this.userNoView = userNoView;
        this.ownerNameView = ownerNameView;
        this.opListView = opListView;
        this.roleView = roleView;
        this.settingView = settingView;
        this.shareView = shareView;
        this.nameView = nameView;
    }

    public static ItemVoiceroomMangerBinding bind(View view) {
        // This uses whatever component DataBindingUtil currently holds as its default, which may
        // be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVoiceroomMangerBinding bind(View view, Object component) {
        // The view must have been inflated from item_voiceroom_manger, because the result is cast
        // to this binding type.
        return (ItemVoiceroomMangerBinding) bind(component, view, R.layout.item_voiceroom_manger);
    }
}
