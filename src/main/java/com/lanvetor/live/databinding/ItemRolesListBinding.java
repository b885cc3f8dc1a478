/*
 * Abstract binding for the roles-list item layout. It holds the two views reached by id (the
 * remove text and the user-number view) and a model field that the subclass fills. The static bind
 * methods attach a binding to a view already inflated from item_roles_list.
 */
package com.lanvetor.live.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvetor.live.R;
import com.lanvetor.live.app.widget.UserNoView;
import com.lanvetor.live.models.ManagerSelectAdminModel;

import me.ktx.helper.widget.alpha.UITextView;

public abstract class ItemRolesListBinding extends ViewDataBinding {

    public ManagerSelectAdminModel mModel;
    public final UITextView tvRemove;
    public final UserNoView userNoView;

    public ItemRolesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UITextView tvRemove, UserNoView userNoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRemove = tvRemove;
        this.userNoView = userNoView;
    }

    public static ItemRolesListBinding bind(View view) {
        // Uses the process-wide default component set through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRolesListBinding bind(View view, Object component) {
        return (ItemRolesListBinding)bind(component, view, R.layout.item_roles_list);
    }
}
