/*
 * Implements the cell binding with four plain variables and no observed fields. Each setter stores
 * its value, sets its own bit under the lock on this (label 0x1, value 0x2, valueAccessibility
 * 0x4, labelAccessibility 0x8), notifies listeners and requests a rebind. executeBindings takes
 * and clears the mask, then updates only the text or content description whose bit, or the
 * invalidate-all bit 0x10, is set.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evvetia.phenix.core.designsystem.BR;

public class DsInformationListCardCellBindingImpl extends DsInformationListCardCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DsInformationListCardCellBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // Three slots: the holder root at 0, the label at 1 and the value at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsInformationListCardCellBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // No observer slots, since none of the variables is LiveData or observable.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.informationLabel.setTag(null);
        this.informationListCardCellHolder.setTag(null);
        this.informationValue.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass writes all four properties.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of all four masks in executeBindings (0x11, 0x12, 0x14 and 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each of the four BR ids maps to its own setter; an unknown id returns false, and a value
        // of the wrong type throws at the cast.
        if (BR.label == variableId) {
            setLabel((java.lang.CharSequence) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.CharSequence) variable);
        }
        else if (BR.valueAccessibility == variableId) {
            setValueAccessibility((java.lang.String) variable);
        }
        else if (BR.labelAccessibility == variableId) {
            setLabelAccessibility((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(java.lang.CharSequence label) {
        this.mLabel = label;
        synchronized(this) {
            // Bit 0x1 matches only the 0x11 mask, so setting the label rewrites only the label
            // text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    public void setValue(java.lang.CharSequence value) {
        this.mValue = value;
        synchronized(this) {
            // Bit 0x2 matches only the 0x12 mask, so only the value text is rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    public void setValueAccessibility(java.lang.String valueAccessibility) {
        this.mValueAccessibility = valueAccessibility;
        synchronized(this) {
            // Bit 0x4 matches only the 0x14 mask, so only the value's description is reset.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.valueAccessibility);
        super.requestRebind();
    }
    public void setLabelAccessibility(java.lang.String labelAccessibility) {
        this.mLabelAccessibility = labelAccessibility;
        synchronized(this) {
            // Bit 0x8 matches only the 0x18 mask, so only the label's description is reset.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.labelAccessibility);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the mask in one locked step; later setter calls set fresh bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        // Reads each field once, so every branch uses the values current at the start of the pass.
        java.lang.CharSequence label = mLabel;
        java.lang.CharSequence value = mValue;
        java.lang.String valueAccessibility = mValueAccessibility;
        java.lang.String labelAccessibility = mLabelAccessibility;

        if ((dirtyFlags & 0x11L) != 0) {
            // The library adapter skips the update when the new text equals what the view already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationLabel, label);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Compares the SDK level with 4; at level 4 and above the label description is
            // replaced, and a null string clears it.
            if(getBuildSdkInt() >= 4) {
                this.informationLabel.setContentDescription(labelAccessibility);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.informationValue, value);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Applies the same SDK level check to the value view's description.
            if(getBuildSdkInt() >= 4) {
                this.informationValue.setContentDescription(valueAccessibility);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): valueAccessibility
        flag 3 (0x8L): labelAccessibility
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
