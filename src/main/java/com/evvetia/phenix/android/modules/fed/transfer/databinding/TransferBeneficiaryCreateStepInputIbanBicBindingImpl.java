/*
 * Gives two search views their view data and lifecycle owner from a
 * TransferBeneficiaryCreateStepInputViewModel, for a layout inflated with several root views.
 * setLifecycle and setViewModel store the value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits and reads both search view data objects only when the
 * model or full-invalidation bit is set. It forwards the owner when its own bit or full
 * invalidation is set. Nothing is observed, so only those setters and invalidateAll trigger work.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel;
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;
import com.axabanque.fr.R;

public final class TransferBeneficiaryCreateStepInputIbanBicBindingImpl extends TransferBeneficiaryCreateStepInputIbanBicBinding {

    /**
     * The container has an id but no binding tag, so this map tells mapBindings to put it in slot
     * 3.
     */
    public static final SparseIntArray sViewsWithIds;
    // variables
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_iban_bic_container, 3);
    }

    public TransferBeneficiaryCreateStepInputIbanBicBindingImpl(@Nullable androidx.databinding.DataBindingComponent
                                                                  bindingComponent, @NonNull View[] roots) {
        // Four slots found across all roots: 0 bubble layout, 1 and 2 the search views, 3 the
        // container.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, null, sViewsWithIds));
    }

    private TransferBeneficiaryCreateStepInputIbanBicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                           View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root view, while setRootTag below tags every root.
        super(bindingComponent, roots[0], (SearchView) bindings[2], (SearchView) bindings[1],
                (BubbleLayout) bindings[0]);
        // the container is only type-checked
        LinearLayoutCompat ibanBicContainer = (LinearLayoutCompat) bindings[3];
        mDirtyFlags = -1L;
        ibanSearchView.setTag(null);
        bicSearchView.setTag(null);
        bubbleLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks used by executeBindings (0x6 and 0x5), so the next pass applies
            // owner and view data.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        } else if (14 == variableId) {
            setViewModel((TransferBeneficiaryCreateStepInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.mLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TransferBeneficiaryCreateStepInputViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner localLifecycleOwner = mLifecycleOwner;
        TransferBeneficiaryCreateStepInputViewModel viewModel = mViewModel;
        SearchViewData viewModelInputIbanViewData = null;
        SearchViewData viewModelInputBicViewData = null;

        // 0x6 is view model or full invalidation. With a null view model, both view data stay null
        // and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.inputIbanViewData
                viewModelInputIbanViewData = viewModel.getInputIbanViewData();
                // read viewModel.inputBicViewData
                viewModelInputBicViewData = viewModel.getInputBicViewData();
            }
        }
        // 0x5 is lifecycle owner or full invalidation. Example: setLifecycle alone gives dirty
        // 0x1, so this block runs and the view-data block below does not.
        if ((dirtyFlags & 0x5L) != 0) {
            ibanSearchView.setLifecycle(localLifecycleOwner);
            bicSearchView.setLifecycle(localLifecycleOwner);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ibanSearchView.setViewData(viewModelInputBicViewData);
            bicSearchView.setViewData(viewModelInputIbanViewData);
        }
    }
}
