/*
 * Base binding for a list section: a LinearLayoutCompat containing an included design-system list
 * layout binding. It also holds a lifecycle owner and list view data for the subclass to bind.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;

public abstract class MenuListBinding extends ViewDataBinding  {

    public LifecycleOwner mLifecycleOwner;
    /**
     * List view data that the subclass forwards to listLayoutBinding.
     */
    public MenuListLayoutViewData mPublicPageValueListViewData;
    public final LinearLayoutCompat linearLayout;
    public final DsMenuListLayoutBinding listLayoutBinding;

    public MenuListBinding(Object _bindingComponent, View _root
        , LinearLayoutCompat linearLayout
        , DsMenuListLayoutBinding listLayoutBinding
    ) {
        // One observed local field, which the subclass uses for the nested list binding.
        super(_bindingComponent, _root, 1);
        this.linearLayout = linearLayout;
        this.listLayoutBinding = listLayoutBinding;
    }
    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);

    public abstract void setViewData(MenuListLayoutViewData publicPageValueListViewData);
}
