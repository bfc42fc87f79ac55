/*
 * Base binding for the menu header layout. It holds a nested design-system header binding, a
 * MenuCellLayout and the LinearLayoutCompat that contains them, plus the three variables a
 * subclass binds. Its setters are abstract, so the base class only stores views and fields.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.databinding.DsMenuHeaderBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayout;
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayoutViewData;
import com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData;

public abstract class MenuHeaderBinding extends ViewDataBinding  {

    public LifecycleOwner mLifecycleOwner;
    /**
     * Header view data, stored here for the subclass to bind.
     */
    public MenuHeaderViewData mLifecycleOwnerHeaderMenuViewData;
    public MenuCellLayoutViewData mMenuTopButtonsViewData;
    public final DsMenuHeaderBinding headerBinding;
    public final MenuCellLayout cellLayout;
    public final LinearLayoutCompat linearLayout;

    public MenuHeaderBinding(Object _bindingComponent, View _root
        , DsMenuHeaderBinding headerBinding
        , MenuCellLayout cellLayout
        , LinearLayoutCompat linearLayout
    ) {
        // One observed local field, which the subclass uses for the nested header binding.
        super(_bindingComponent, _root, 1);
        this.headerBinding = headerBinding;
        this.cellLayout = cellLayout;
        this.linearLayout = linearLayout;
    }
    public abstract void setCellViewData(MenuCellLayoutViewData topButtonsViewData);

    public abstract void setHeaderViewData(MenuHeaderViewData lifecycleOwnerHeaderMenuViewData);

    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);
}
