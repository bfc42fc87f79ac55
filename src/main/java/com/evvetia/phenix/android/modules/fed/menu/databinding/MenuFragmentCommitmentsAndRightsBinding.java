/*
 * Binding for a layout whose single mapped view is a RecyclerView; it pushes no data, so
 * executeBindings just clears the flags and bindViews does nothing.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileViewModel;

public final class MenuFragmentCommitmentsAndRightsBinding extends MenuRecyclerViewBinding {
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // com.evvetia.phenix.android.modules.fed.menu.databinding.MenuRecyclerViewBinding
    public final void bindViews() {
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the only dirty bit set here; any nonzero value keeps hasPendingBindings true
            // until executeBindings resets it.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Id 7 stores the lifecycle owner and id 14 accepts the view model; any other id returns
        // false, meaning the variable was not taken.
        if (7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) variable;
        } else {
            if (14 != variableId) {
                return false;
            }
            // A value of another type fails this cast with ClassCastException.
            MyProfileViewModel myProfileViewModel = (MyProfileViewModel) variable;
        }
        return true;
    }

    public MenuFragmentCommitmentsAndRightsBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings is given one slot with no includes or id table, and slot 0 becomes the
        // RecyclerView.
        super(bindingComponent, view, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        // All bits are set until invalidateAll narrows them to 4 and requests the first rebind.
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
