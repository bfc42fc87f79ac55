/*
 * Binds a layout made of a root ConstraintLayout holding one fragment container. The constructor
 * maps both views, removes the root's layout tag, stores this binding on the root and asks for a
 * first pass. No expression is bound, so executeBindings only resets the dirty flags, and
 * setVariable only records the lifecycle owner, rejecting every other id.
 */
package com.evvetia.phenix.android.modules.fed.dsp2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.axabanque.fr.R;

public final class Dsp2LayoutBindingImpl extends Dsp2LayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 2, and any
     * nonzero value reads as pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.main_content_frame, 1);
    }

    public Dsp2LayoutBindingImpl(DataBindingComponent bindings, View root) {
        // The count 2 sizes the mapped array: slot 0 holds the root, slot 1 the view whose id is
        // registered in sViewsWithIds.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }

    private Dsp2LayoutBindingImpl(DataBindingComponent bindings, View root, Object[] items) {
        super(bindings, root, (ConstraintLayout) items[0]);
        final FragmentContainerView mainContentFrame = (FragmentContainerView) items[1];
        // views
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 7 is the binding variable id of the lifecycle owner
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
