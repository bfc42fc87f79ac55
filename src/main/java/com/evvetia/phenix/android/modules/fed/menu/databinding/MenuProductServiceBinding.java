/*
 * Base binding for the product and service list section: a LinearLayoutCompat containing an
 * included design-system list layout binding. It also stores a lifecycle owner and list view data,
 * and leaves the setters to a subclass.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;

public abstract class MenuProductServiceBinding extends ViewDataBinding  {

    public LifecycleOwner mLifecycleOwner;
    /**
     * List view data, stored here for the subclass to bind.
     */
    public MenuListLayoutViewData mSectionMobilityValueListViewData;
    public final LinearLayoutCompat linearLayout;
    public final DsMenuListLayoutBinding listLayoutBinding;

    public MenuProductServiceBinding(Object _bindingComponent, View _root
        , LinearLayoutCompat linearLayout
        , DsMenuListLayoutBinding listLayoutBinding
    ) {
        // One observed local field, intended for the nested list binding.
        super(_bindingComponent, _root, 1);
        this.linearLayout = linearLayout;
        this.listLayoutBinding = listLayoutBinding;
    }
    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);

    public abstract void setViewData(MenuListLayoutViewData sectionMobilityValueListViewData);
}
