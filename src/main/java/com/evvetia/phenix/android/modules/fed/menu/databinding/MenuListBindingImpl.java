/*
 * Binds a list section. setViewData stores a MenuListLayoutViewData, sets bit 0x2 and requests a
 * rebind. executeBindings forwards that data to the included ds_menu_list_layout binding when bit
 * 0x2 or the invalidate-all bit is set. The lifecycle owner and invalidation are propagated to the
 * nested binding, and hasPendingBindings reports true when either binding has work.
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

public final class MenuListBindingImpl extends MenuListBinding  {

    /**
     * Two slots: the LinearLayoutCompat at slot 0 and, inside it, the included list layout at slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    public long mDirtyFlags = -1L;

    static {
        String[] included_layouts;
            included_layouts = new String[] {"ds_menu_list_layout"};
            int[] included_ids;
            included_ids = new int[] {1};
            int[] included_layout_ids;
            included_layout_ids = new int[] {R.layout.ds_menu_list_layout};
            sIncludes.setIncludes(0,
                included_layouts,
                included_ids,
                included_layout_ids);
    }

    public MenuListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, sIncludes, null));
    }

    private MenuListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root
                , (LinearLayoutCompat) bindings[0]
                , (DsMenuListLayoutBinding) bindings[1]
                );
        this.linearLayout.setTag(null);
        setContainedBinding(this.listLayoutBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of mask 0xa in executeBindings. The first pass therefore forwards
                // the view data even if it was never set, in which case it passes null.
                mDirtyFlags = 0x8L;
        }
        listLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listLayoutBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 13 goes through setViewData for the dirty bit and the notification. Id 7 only
            // stores the owner, with no dirty bit or rebind. A non-null value of the wrong type
            // throws ClassCastException.
            if (13 == variableId) {
                setViewData((MenuListLayoutViewData) variable);
            }
            else if (7 == variableId) {
                this.mLifecycleOwner = (LifecycleOwner) variable;
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the nested list binding uses the same owner as this one.
        listLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewData(MenuListLayoutViewData ViewData) {
        this.mPublicPageValueListViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBinding((DsMenuListLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBinding(DsMenuListLayoutBinding Binding, int fieldId) {
        // Bit 0x1 lies outside mask 0xa. It only marks this binding pending, so that
        // executeBindingsOn reaches the nested list binding.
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
        final MenuListLayoutViewData publicPageValueListViewData = mPublicPageValueListViewData;
        // 0xa equals 0x8 | 0x2. For example, dirtyFlags 0x1 skips this call, while 0x2 or 0x8
        // forwards the current data.
        if ((dirtyFlags & 0xaL) != 0) {
            this.listLayoutBinding.setViewData(publicPageValueListViewData);
        }
        // The nested binding runs after it receives its data, so that data is bound in the same
        // pass.
        executeBindingsOn(listLayoutBinding);
    }

    @Override
    public final void setLifecycle(LifecycleOwner LifecycleOwner) {
        // Only stores the owner. Unlike setViewData, it sets no dirty bit, sends no notification
        // and requests no rebind.
        mLifecycleOwner = LifecycleOwner;
    }

    /* flag mapping
        flag 0 (0x1L): listLayoutBinding
        flag 1 (0x2L): publicPageValueListViewData
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
