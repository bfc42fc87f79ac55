/*
 * Concrete binding for the drawer RecyclerView layout. The constructor maps a single slot as the
 * RecyclerView, clears its tag and calls invalidateAll, which sets a dirty bit and requests a
 * rebind. No value is pushed into any view, so executeBindings only resets the flags.
 * hasPendingBindings is therefore true only between an invalidation and the next pass. setVariable
 * accepts ids 7 and 14 and rejects every other id.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.android.modules.fed.menu.myprofile.presentation.viewmodels.MyProfileFragmentViewModel;

public final class MenuDrawerRecyclerBindingImpl extends MenuDrawerRecyclerBinding  {

    public long mDirtyFlags = -1L;

    public MenuDrawerRecyclerBindingImpl(DataBindingComponent component, View root) {
        // mapBindings is called with one slot and no includes or id map, and slot 0 is cast to
        // RecyclerView. A layout whose mapped view is of another type throws ClassCastException
        // here.
        super(component, root
                , (RecyclerView) mapBindings(component, root, 1, null, null)[0]
                );
        // Clears the binding marker tag on the mapped view before the root tag is set.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets. Any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 7 and 14 are reported as set. For 14, anything other than a MyProfileFragmentViewModel or null
     * throws ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (7 == variableId) {
                this.mLifecycleOwner = (LifecycleOwner) variable;
            }
            else if (14 == variableId) {
                // the view model is accepted but not bound by this layout
                MyProfileFragmentViewModel viewModel = (MyProfileFragmentViewModel) variable;
            }
            else {
                // Unknown ids return false, telling the caller that this layout has no such
                // variable.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor declares zero local fields, so no observed change can ask for a
        // rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
