/*
 * Binds a layout whose single bound view becomes contentView, with no data written to it.
 * Construction maps one slot, clears its tag and invalidates so that a first pass runs. That pass,
 * like every later one, only clears dirtyFlags.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.AuthenticationFragmentViewModel;

public final class SingleViewBinding extends BaseViewBinding {

    public long dirtyFlags = -1;

    public SingleViewBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings is called with one slot and with no includes or id map; slot 0 is the
        // content view handed to the base.
        super(bindingComponent, root, (View) mapBindings(bindingComponent, root, 1, null, null)[0]);

        contentView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Check if pending bindings.
     * @return true if pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        // The 0x4 bit only keeps hasPendingBindings true until the next pass clears it.
        requestRebind();
    }

    /**
     * Invalidate variable listener.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so every change report is refused.
        return false;
    }

    /**
     * Set variable.
     *
     * @param variableId The BR id.
     * @param variable   The variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 7 and 14 are accepted; any other id returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            // Written straight to the field, with no dirty bit and no rebind.
            mLifecycleOwner = (LifecycleOwner) variable;
        }
        else if (14 == variableId) {
            // the view model is accepted but not bound to any view
            AuthenticationFragmentViewModel viewModel = (AuthenticationFragmentViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
