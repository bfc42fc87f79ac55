/*
 * Binds the menu header layout. Header view data goes to the included ds_menu_header binding,
 * while the cell view data and the lifecycle owner go to the MenuCellLayout. Each setter stores
 * its value, ORs its own bit into mDirtyFlags and requests a rebind. executeBindings resets the
 * flags under the lock and applies only the values whose bit, or the invalidate-all bit, is set.
 * It then runs the nested header binding.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuHeaderBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayout;
import com.evvetia.phenix.core.designsystem.menu.MenuCellLayoutViewData;
import com.evvetia.phenix.core.designsystem.menu.header.MenuHeaderViewData;

public final class MenuHeaderBindingImpl extends MenuHeaderBinding  {

    /**
     * Three slots. The include sits inside the view at slot 0 and takes slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public long mDirtyFlags = -1L;

    static {
        String[] included_layouts;
            included_layouts = new String[] {"ds_menu_header"};
            int[] included_ids;
            included_ids = new int[] {2};
            int[] included_layout_ids;
            included_layout_ids = new int[] {R.layout.ds_menu_header};
            sIncludes.setIncludes(0,
                included_layouts,
                included_ids,
                included_layout_ids);
    }

    public MenuHeaderBindingImpl(DataBindingComponent component, View root) {
        // Slot 0 is the LinearLayoutCompat, slot 1 the MenuCellLayout and slot 2 the nested header
        // binding.
        this(component, root, mapBindings(component, root, 3, sIncludes, null));
    }

    private MenuHeaderBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root
                , (DsMenuHeaderBinding) bindings[2]
                , (MenuCellLayout) bindings[1]
                , (LinearLayoutCompat) bindings[0]
                );
        // Makes this binding the container of the nested one, so that the nested binding's rebind
        // requests are routed through this binding.
        setContainedBinding(this.headerBinding);
        this.cellLayout.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is in all three masks of executeBindings (0x14, 0x12 and 0x18), so one pass
                // rebinds every view.
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 8 is the cell view data, id 7 the lifecycle owner and id 9 the header view data.
            // Each goes through its setter, so the dirty bit and notification always happen. A
            // non-null value of the wrong type throws ClassCastException.
            if (8 == variableId) {
                setCellViewData((MenuCellLayoutViewData) variable);
            }
            else if (7 == variableId) {
                setLifecycle((LifecycleOwner) variable);
            }
            else if (9 == variableId) {
                setHeaderViewData((MenuHeaderViewData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // This sets the framework owner used for LiveData and forwards it to the nested binding.
        // It is separate from setLifecycle, which hands an owner to the cell layout.
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setCellViewData(MenuCellLayoutViewData ViewData) {
        this.mMenuTopButtonsViewData = ViewData;
        synchronized(this) {
            // Bit 0x8 makes only cellLayout.setViewData run again, through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setHeaderViewData(MenuHeaderViewData HeaderViewData) {
        this.mLifecycleOwnerHeaderMenuViewData = HeaderViewData;
        synchronized(this) {
            // Bit 0x4 makes only headerBinding.setViewData run again, through mask 0x14. Property
            // id 9 is notified, matching the id in setVariable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((DsMenuHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(DsMenuHeaderBinding HeaderBinding, int fieldId) {
        // Bit 0x1 belongs to no mask below. It only makes this binding pending, so that
        // executeBindingsOn reaches the nested header binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copy and reset under the lock, so bits set during the pass schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LifecycleOwner lifecycleOwner = mLifecycleOwner;
        final MenuHeaderViewData lifecycleOwnerHeaderMenuViewData = mLifecycleOwnerHeaderMenuViewData;
        final MenuCellLayoutViewData menuTopButtonsViewData = mMenuTopButtonsViewData;
        // Example: after a lone setHeaderViewData call, dirtyFlags is 0x4. This branch runs and
        // both cellLayout branches are skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.headerBinding.setViewData(lifecycleOwnerHeaderMenuViewData);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.cellLayout.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.cellLayout.setViewData(menuTopButtonsViewData);
        }
        // Runs the nested binding after it received its view data above, so the new data is bound
        // in this same pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void setLifecycle(LifecycleOwner LifecycleOwner) {
        mLifecycleOwner = LifecycleOwner;
        synchronized(this) {
            // Bit 0x2 selects only cellLayout.setLifecycle, through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): lifecycle
        flag 2 (0x4L): headerViewData
        flag 3 (0x8L): cellViewData
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
