/*
 * Binds the spinner layout without any data. The constructor maps two slots, hands the root
 * ConstraintLayout from slot 0 to the parent class and triggers a first pass. mDirtyFlags only
 * records that a pass is pending, and executeBindings clears it without touching any view.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.didomi.sdk.R;

/**
 * {@link ViewDataBinding} of the spinner layout.
 * <p>
 * The view model variable is accepted but nothing is bound from it.
 * </p>
 */
public final class SpinnerBindingImpl extends RootLayoutBinding  {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The spinner view is looked up by id into slot 1 but is not kept as a field.
        viewIdMap.put(R.id.spinner, 1);
    }

    /**
     * Constructor for the view data binding
     */
    public SpinnerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        super(bindingComponent, rootView, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIdMap)[0]);
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass; hasPendingBindings stays true until
            // executeBindings resets it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void updateBindings() {
        // Intentionally blank.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever asks for a rebind.
        return false;
    }

    /**
     * Accepts the view model variable (id 14) without binding it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 14 returns true without storing the value; every other id returns false.
        if(14 != variableId) {
            variableSet = false;
        }
        return variableSet;
    }

}
