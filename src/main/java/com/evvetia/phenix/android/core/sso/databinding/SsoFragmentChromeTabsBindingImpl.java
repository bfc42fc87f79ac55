/*
 * Binding for the custom-tab layout with no bound expressions. It only locates the container, and
 * its dirty flags serve only to report pending work until the first executeBindings clears them.
 */
package com.evvetia.phenix.android.core.sso.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.core.sso.presentation.viewmodel.SsoViewModel;

public final class SsoFragmentChromeTabsBindingImpl extends SsoFragmentChromeTabsBinding {

    public long mDirtyFlags = -1L;

    public SsoFragmentChromeTabsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds one view, the container, at index 0.
        super(bindingComponent, root, (FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]);
        com.evvetia.phenix.android.core.sso.databinding.SsoFragmentChromeTabsBindingImpl.this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single flag 0x4, so hasPendingBindings is true until executeBindings runs.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Accepts the view model without storing it, though setVariable still reports id 14 as set.
     */
    @Override
    public final void setViewModel(SsoViewModel viewModel) {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no callback requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Executing only clears the flags, since no view property depends on a variable.
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // 7: lifecycle owner variable, 14: view model variable
            if (7 == variableId) {
                this.mLifecycleOwner = (LifecycleOwner) variable;
            }
            else if (14 == variableId) {
                setViewModel((SsoViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

}
