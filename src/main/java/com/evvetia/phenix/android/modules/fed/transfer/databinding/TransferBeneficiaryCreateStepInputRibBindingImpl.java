/*
 * Gives one search view its view data and lifecycle owner from a
 * TransferBeneficiaryCreateStepInputViewModel, for a multi-root layout. The two setters store
 * their value, set a dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock, reads the view model's input view data when the model or full-invalidation bit
 * is set, and forwards the owner when its bit or full invalidation is set. No field is observed,
 * so only the setters and invalidateAll start a pass.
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

public final class TransferBeneficiaryCreateStepInputRibBindingImpl extends
        TransferBeneficiaryCreateStepInputRibBinding {

    /**
     * Maps the container id to slot 2, since it carries no binding tag for mapBindings to find.
     */
    public static final SparseIntArray sViewsWithIds;
    // variables
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_rib_container, 2);
    }

    public TransferBeneficiaryCreateStepInputRibBindingImpl(@Nullable androidx.databinding
                                                                     .DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Three slots across the roots: 0 bubble layout, 1 search view, 2 container.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, null,
                sViewsWithIds));
    }

    private TransferBeneficiaryCreateStepInputRibBindingImpl(androidx.databinding.DataBindingComponent
                                                                      bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], (SearchView) bindings[1], (BubbleLayout) bindings[0]
        );
        // the container is only type-checked
        LinearLayoutCompat ribContainer = (LinearLayoutCompat) bindings[2];
        mDirtyFlags = -1L;
        ribSearchView.setTag(null);
        bubbleLayout.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls in both masks of executeBindings, 0x6 and 0x5, so the next pass applies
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
        // Id 7 routes to setLifecycle and id 14 to setViewModel. Any other id returns false.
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
            // Copy-and-clear under the lock, so a setter called during the pass sets fresh bits
            // for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner localLifecycleOwner = mLifecycleOwner;
        TransferBeneficiaryCreateStepInputViewModel viewModel = mViewModel;
        SearchViewData viewModelInputRibViewData = null;

        // Example: setViewModel alone leaves dirty 0x2. 0x2 & 0x6 is nonzero, so the data is read
        // and set, while 0x2 & 0x5 is 0, so the owner is not re-sent.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.inputRibViewData
                viewModelInputRibViewData = viewModel.getInputRibViewData();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ribSearchView.setLifecycle(localLifecycleOwner);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ribSearchView.setViewData(viewModelInputRibViewData);
        }
    }
}
