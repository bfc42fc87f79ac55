/*
 * Concrete binding for a layout made of a root ConstraintLayout and one fragment container.
 * Construction maps the views, clears the root's lookup tag, stores this binding on the root and
 * schedules a first pass. No expression is bound, so the dirty flags only record whether a pass is
 * pending, executeBindings just clears them, and setVariable only stores the lifecycle owner.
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

public final class Dsp2BaseBindingImpl extends Dsp2BaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the fragment container slot 1 of the array that mapBindings builds; slot 0 is the
     * root, which the constructor casts to ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.main_content_frame, 1);
    }

    public Dsp2BaseBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 2, sIncludes, sViewsWithIds));
    }

    private Dsp2BaseBindingImpl(DataBindingComponent bindings, View root, Object[] items) {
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
            // Any nonzero value marks a pending pass; hasPendingBindings stays true until
            // executeBindings resets the flags to 0.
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
