/*
 * Binds one MenuListLayoutViewData to an included ds_menu_list_layout inside a LinearLayoutCompat
 * root. setViewData stores the value in the inherited view data field, sets bit 0x2 and requests a
 * rebind. executeBindings then forwards that value to the included binding and runs its pending
 * work. The lifecycle variable is only stored and never marks the binding dirty.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;

public final class MenuListLayoutBinding extends MenuProductServiceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * Bits: 0x1 included binding changed, 0x2 view data set, 0x8 full invalidation; invalidateAll
     * in the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includes = {"ds_menu_list_layout"};
        int[] layouts = {R.layout.ds_menu_list_layout};
        // The include inside the root in slot 0 is stored as a binding in slot 1, matching the
        // two-slot mapBindings call.
        sIncludes.setIncludes(0, includes, new int[]{1}, layouts);
    }

    public MenuListLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
    }

    private MenuListLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[0], (DsMenuListLayoutBinding) bindings[1]);
        linearLayout.setTag(null);
        setContainedBinding(listLayoutBinding);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MenuListLayoutViewData listViewData = this.mSectionMobilityValueListViewData;
        // 0xa is 0x8 or 0x2, so a change reported only by the included binding (0x1) skips
        // setViewData and just runs the child below.
        if ((dirtyFlags & 0xaL) != 0L) {
            listLayoutBinding.setViewData(listViewData);
        }
        ViewDataBinding.executeBindingsOn(listLayoutBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Also true while the included binding has work queued.
            if (mDirtyFlags != 0L) return true;
        }
        if (listLayoutBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies the 0xa mask, so a full invalidation pushes the view data again.
            mDirtyFlags = 8L;
        }
        listLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        boolean result = false;
        // Only local field 0, the included binding, is observed; other ids return false.
        switch (localFieldId) {
            case 0:
                result = onChangeListLayoutBinding((DsMenuListLayoutBinding) object, fieldId);
            default:
                return result;
        }
    }

    private boolean onChangeListLayoutBinding(DsMenuListLayoutBinding object,
                                              final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewData(((MenuListLayoutViewData) (value)));
        } else  {
            if (7 == variableId) {
                // Id 7 only stores the owner, with no dirty bit and no rebind, the same as
                // setLifecycle.
                this.mLifecycleOwner = (LifecycleOwner) value;
            }
            else  {
                variableSet = false;
            }
        }
        return variableSet;
    }

    @Override
    public final void setViewData(final MenuListLayoutViewData viewData) {
        this.mSectionMobilityValueListViewData = viewData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 13 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setLifecycle(final LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
    }

}
