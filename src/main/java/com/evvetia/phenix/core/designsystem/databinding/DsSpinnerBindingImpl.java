/*
 * Concrete ds_spinner binding that observes nothing: onFieldChange has no cases and the base class
 * is given zero local fields. executeBindings and invalidateAll only move mDirtyFlags between 2
 * and 0, so the only effect of a pass is that hasPendingBindings turns false. setViewData keeps
 * the SpinnerViewData reference for getViewData without marking anything dirty.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.spinner.SpinnerViewData;

public class DsSpinnerBindingImpl extends DsSpinnerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // spinner_recycler_view is reached through its id and lands at index 1 of the mapped
        // array.
        sViewsWithIds.put(R.id.spinner_recycler_view, 1);
    }
    private  long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no slot is ever registered, so every call falls to default and
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // nothing is bound from viewData, only the pending flags are cleared
        synchronized (this) {
            // Clearing the flags is what makes hasPendingBindings report false after the first
            // pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Apart from the -1L start value, 2 is the only flag value this class sets; it serves
            // only to mark work as pending.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((SpinnerViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(SpinnerViewData ViewData) {
        // No dirty bit is set and no rebind requested, since executeBindings reads nothing from
        // viewData.
        this.mViewData = ViewData;
    }

    public DsSpinnerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DsSpinnerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 matches the empty onFieldChange; only the holder at index 0 has its tag cleared,
        // while the RecyclerView was found through its id.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (RecyclerView) bindings[1]);
        this.spinnerHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
