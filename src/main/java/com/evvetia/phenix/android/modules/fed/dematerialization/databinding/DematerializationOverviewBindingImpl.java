/*
 * Shows a progress view and a recycler. The visibility of each comes from an Integer LiveData held
 * by the DematerializationStatementViewModel's VisibilityViewData. Setting the model flags bit 0x4
 * and requests a rebind. executeBindings then fetches the two LiveData objects, registers them as
 * local fields 0 and 1 so that their updates reach onFieldChange, and copies their current values
 * to the views. Bits 0x1 and 0x2 record which LiveData fired and 0x8 marks a full invalidation,
 * all changed while synchronized on this.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationStatementViewModel;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;

public final class DematerializationOverviewBindingImpl extends OverviewSummaryBinding {

    // Pending rebind flags; all bits are set until the first binding pass.
    public long mDirtyFlags = -1L;

    public DematerializationOverviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: 0 is the ConstraintLayout, 1 the ProgressView and 2 the
        // RecyclerView. No include table or ID table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DematerializationOverviewBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        super(root
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[2]
                , (ProgressView) bindings[1]
                , bindingComponent
        );
        this.root.setTag(null);
        this.progress.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is assigned, so older bits are dropped. 0x8 is part of both the 0xd and 0xe
            // masks, so the next pass refreshes both views.
            mDirtyFlags = 8;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id returns false.
        if (14 == variableId) {
            setViewModel((DematerializationStatementViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(DematerializationStatementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4, like 0x8, is in both masks, so both LiveData objects are looked up and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the inverted-visibility LiveData and 1 is the plain one, matching the
        // indexes passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisibilityVisibilityInvertedInt((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelVisibilityVisibilityInt((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisibilityVisibilityInvertedInt(LiveData<Integer> ViewModelVisibilityVisibilityInvertedInt, int fieldId) {
        // Only fieldId 0 sets a bit and returns true. Bit 0x1 lies in 0xd only, so only the
        // recycler is refreshed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVisibilityVisibilityInt(LiveData<Integer> ViewModelVisibilityVisibilityInt, int fieldId) {
        // Bit 0x2 lies in 0xe only, so the next pass sets just the progress view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask in one locked step means a LiveData that fires mid-pass
        // leaves a bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int safeUnboxViewModelVisibilityVisibilityInvertedInt = 0;
        int viewModelVisibilityVisibility = 0;
        LiveData<Integer> viewModelVisibilityVisibilityInvertedInt = null;
        Integer viewModelVisibilityVisibilityViewGONEViewVISIBLE = null;
        VisibilityViewData viewModelVisibility = null;
        Integer viewModelVisibilityVisibility1 = null;
        LiveData<Integer> viewModelVisibilityVisibilityInt = null;
        DematerializationStatementViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                viewModelVisibility = viewModel.getVisibility();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelVisibility != null) {
                    viewModelVisibilityVisibilityInvertedInt = viewModelVisibility.getInvertedVisibilityInt();
                }
                // Registers slot 0 with the newly looked-up object, or with null when the model or
                // its VisibilityViewData is missing, replacing whatever that slot held before.
                updateLiveDataRegistration(0, viewModelVisibilityVisibilityInvertedInt);

                if (viewModelVisibilityVisibilityInvertedInt != null) {
                    viewModelVisibilityVisibilityViewGONEViewVISIBLE = viewModelVisibilityVisibilityInvertedInt.getValue();
                }

                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. So with no model,
                // no LiveData or no value yet, the recycler is shown.
                safeUnboxViewModelVisibilityVisibilityInvertedInt = ViewDataBinding.safeUnbox(viewModelVisibilityVisibilityViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModelVisibility != null) {
                    viewModelVisibilityVisibilityInt = viewModelVisibility.getVisibilityInt();
                }
                updateLiveDataRegistration(1, viewModelVisibilityVisibilityInt);

                if (viewModelVisibilityVisibilityInt != null) {
                    viewModelVisibilityVisibility1 = viewModelVisibilityVisibilityInt.getValue();
                }

                viewModelVisibilityVisibility = ViewDataBinding.safeUnbox(viewModelVisibilityVisibility1);
            }
        }
        // For example, after only the plain LiveData fires, the mask is 0x2. Then 0x2 & 0xe is
        // non-zero and 0x2 & 0xd is zero, so only the progress view's visibility is set.
        if ((dirtyFlags & 0xeL) != 0) {
            this.progress.setVisibility(viewModelVisibilityVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.recycler.setVisibility(safeUnboxViewModelVisibilityVisibilityInvertedInt);
        }
    }
}
