/*
 * Binds a loading flag from the view model to two views: while loading, the progress view is shown
 * and the recycler view is gone, otherwise the reverse. Setting the view model, a change in the
 * observed loading LiveData and a full invalidation each mark a dirty bit. executeBindings then
 * consumes the bits and applies both visibilities together.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditAccountListViewModel;

/**
 * Binds the creditable accounts tab: slots are root 0, recycler view 1, progress view 2. The
 * fragment fills the recycler view itself; only the loading state is bound here. Dirty bits: 0x1
 * viewModel.loading, 0x2 view model, 0x4 full rebind.
 */
@SuppressWarnings("all")
public final class TransferCreditListBinding extends AbstractCreditAccountListBinding {

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows this to 0x4, so a
     * pass is pending from construction.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TransferCreditListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 3 is the slot count and must match the three casts made in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private TransferCreditListBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[2]
            , bindingComponent
            );
        // The tags only served to locate these views during mapBindings and are cleared once the
        // views are mapped.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x4 alone falls inside the 0x7 mask and forces a full
            // pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        if (14 == variableId) {
            setViewModel((CreditAccountListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CreditAccountListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading LiveData registered in executeBindings; other ids or fields
        // report no change.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreditAccountListViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> loading = viewModel != null ? viewModel.getLoading() : null;
            // Re-registering on each pass moves the observer to the current view model's LiveData,
            // and passing null drops it.
            updateLiveDataRegistration(0, loading);
            // A missing LiveData or null value unboxes to false, so the list shows and the
            // progress view is gone.
            boolean isLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            this.progressView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            this.recyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
    }
}
