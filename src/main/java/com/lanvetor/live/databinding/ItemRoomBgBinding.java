/*
 * Abstract binding for a room-background item. It exposes the root, the background image, the
 * select marker, and the name and tag views, and it holds the RoomManagerRoomBgModel field. The
 * static bind methods attach a binding to a view already inflated from item_room_bg, using the
 * default component when none is given.
 */
package com.lanvetor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.models.RoomManagerRoomBgModel;

import me.ktx.helper.widget.alpha.UIImageView;
import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemRoomBgBinding extends ViewDataBinding {

    /**
     * The subclass writes only the root, the background image and the name from this model; select
     * and tvTag are stored here but are never written by the subclass.
     */
    public RoomManagerRoomBgModel mRoomBg;
    public final ConstraintLayout rootLayout;
    public final UIImageView bgImage;
    public final UIImageView select;
    public final TextView tvName;
    public final UITextView tvTag;

    public ItemRoomBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout,
            UIImageView bgImage,
            UIImageView select, TextView tvName,
            UITextView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bgImage = bgImage;
        this.select = select;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    public static ItemRoomBgBinding bind(View view) {
        // Uses the process-wide default component set through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRoomBgBinding bind(View view, Object component) {
        return (ItemRoomBgBinding)bind(component, view, R.layout.item_room_bg);
    }
}
