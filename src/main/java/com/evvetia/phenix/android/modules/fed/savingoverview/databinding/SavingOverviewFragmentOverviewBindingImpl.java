/*
 * Binds a SavingOverviewViewModel to the savings overview layout, whose only bound view is an
 * included account total header. setVariable and setViewModel raise bits in mDirtyFlags and
 * request a rebind. executeBindings then passes the lifecycle owner and the model's total header
 * data to the header binding, and finally runs the header's own pending bindings. The header data
 * is read with a plain getter, so it is refreshed only when the model is set or everything is
 * invalidated.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountTotalHeaderViewBinding;

public final class SavingOverviewFragmentOverviewBindingImpl extends SavingsOverviewBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots. Slot 0 (the container) includes the header layout into slot 1, and
        // the spinner and the recycler view take slots 2 and 3, matching the casts in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"ds_account_total_header_view"}, new int[]{1}, new int[]{R.layout.ds_account_total_header_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 2);
        sViewsWithIds.put(com.axabanque.fr.R.id.savings_recyclerview, 3);
    }

    /**
     * Bits: 0x1 header include changed, 0x2 lifecycle owner set, 0x4 view model set, 0x8 full
     * invalidation. All bits start set until invalidateAll in the constructor replaces them with
     * 0x8.
     */
    public long mDirtyFlags = -1L;

    public SavingOverviewFragmentOverviewBindingImpl(
            @NonNull final androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SavingOverviewFragmentOverviewBindingImpl(
            final androidx.databinding.DataBindingComponent bindingComponent,
            final View root, final Object[] bindings) {
        // The base constructor takes the root first and the binding component last, unlike the
        // ViewDataBinding constructor it forwards to.
        super(root, (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[3],                (ProgressView) bindings[2],
                (DsAccountTotalHeaderViewBinding) bindings[1], bindingComponent);
        container.setTag(null);
        setContainedBinding(totalHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final SavingOverviewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lifecycleOwner = mLifecycleOwner;
        SavingOverviewViewModel viewModel = mViewModel;
        AccountTotalHeaderViewData viewModelTotalHeader = null;

        // 0xc = 0x8 | 0x4: the header data is read only after a new model or a full invalidation,
        // and a null model leaves it null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.totalHeader
                    viewModelTotalHeader = viewModel.getTotalHeader();
                }
        }
        // 0xa = 0x8 | 0x2: the stored lifecycle owner is handed to the header when it is set
        // through setVariable or on a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {
            this.totalHeader.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.totalHeader.setViewData(viewModelTotalHeader);
        }
        // Runs after the header has received its new values, so it renders them in the same pass.
        executeBindingsOn(totalHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (totalHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks of executeBindings, so this one bit is enough for a full
            // rebind.
            mDirtyFlags = 0x8L;
        }
        totalHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local id 0, the header binding, is handled; for fieldId 0 it sets 0x1 and returns
        // true, which requests a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTotalHeader((DsAccountTotalHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotalHeader(DsAccountTotalHeaderViewBinding ViewModelTotalHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        totalHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        // Unlike in the detail binding, id 7 here raises 0x2 and requests a rebind, so the header
        // gets the new owner on the next pass; unknown ids return false.
        if (7 == variableId) {
            mLifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
