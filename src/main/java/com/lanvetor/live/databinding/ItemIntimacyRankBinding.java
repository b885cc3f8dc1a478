/*
 * Base binding for an intimacy ranking row. It exposes the four views that the implementation also
 * drives from the model (the sex icon, its background layout, the age text and the end-time text)
 * and holds the FriendRankInfoModel being shown.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.models.FriendRankInfoModel;

public abstract class ItemIntimacyRankBinding extends ViewDataBinding {
    @NonNull
    public final ImageView sexIcon;
    @NonNull
    public final LinearLayout sexBackground;
    @NonNull
    public final TextView ageText;
    @NonNull
    public final TextView endTimeText;
    /**
     * Assigned by the implementation's setModel and read there by executeBindings.
     */
    public FriendRankInfoModel mModel;

    public ItemIntimacyRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView sexIcon
        , LinearLayout sexBackground
        , TextView ageText
        , TextView endTimeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sexIcon = sexIcon;
        this.sexBackground = sexBackground;
        this.ageText = ageText;
        this.endTimeText = endTimeText;
    }
}
