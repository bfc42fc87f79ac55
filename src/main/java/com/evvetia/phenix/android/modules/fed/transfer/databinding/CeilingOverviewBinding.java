/*
 * Keeps a loading indicator and a tab pager in step with the overview view model. Setters store
 * the fragment manager, lifecycle owner or view model, set a dirty bit and request a rebind. A
 * change to the view model's loading LiveData also sets a bit, through onFieldChange.
 * executeBindings then copies and clears the flags and updates only the views whose bits are set.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewViewModel;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;

/**
 * Binds the ceiling overview screen: slots are root 0, progress 1, tab pager 2. Dirty bits: 0x1
 * viewModel.isLoading, 0x2 fragment manager, 0x4 lifecycle owner, 0x8 view model, 0x10 full
 * rebind.
 */
@SuppressWarnings("all")
public final class CeilingOverviewBinding extends AbstractCeilingOverviewBinding {

    /**
     * All bits start set until the constructor's invalidateAll call replaces them with 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CeilingOverviewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three view slots, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CeilingOverviewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[1]
            , (com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView) bindings[2]
            , bindingComponent
            );
        // The tags used to locate the views are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.progressView.setTag(null);
        this.tabPager.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so every branch of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 4, 7 and 14 match the ids passed to notifyPropertyChanged. Any other id changes
        // nothing and returns false.
        if (4 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (7 == variableId) {
            this.cAsLifecycleOwner = (LifecycleOwner) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (14 == variableId) {
            setCViewModel((TransferCeilingOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.cAsFragmentManager = fragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setCViewModel(TransferCeilingOverviewViewModel viewModel) {
        this.cViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Routing through variable 7 sets bit 0x4, so the next pass hands the owner to the tab
        // pager under mask 0x14.
        setVariable(7, lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isLoading LiveData registered in executeBindings, and field id 0
        // means its whole value changed.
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
            // Copying and clearing under the lock means a bit set while views update triggers
            // another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentManager fragmentManager = cAsFragmentManager;
        LifecycleOwner lifecycleOwner = cAsLifecycleOwner;
        TransferCeilingOverviewViewModel viewModel = cViewModel;
        boolean loading = false;
        TabPagerViewData tabPagerViewData = null;

        // 0x19 covers isLoading, the view model and a full rebind. For example, isLoading turning
        // true sets 0x1, which shows the progress view and hides the pager. A null view model or
        // value unboxes to false.
        if ((dirtyFlags & 0x19L) != 0) {
            MutableLiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading() : null;
            // Registering a null source drops the observer left from an earlier view model.
            updateLiveDataRegistration(0, isLoading);
            loading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            if (viewModel != null) {
                tabPagerViewData = viewModel.getTabPager();
            }
            // Loading shows the progress view and hides the pager.
            this.progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
            this.tabPager.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.tabPager.setFragmentManager(fragmentManager);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.tabPager.setLifecycle(lifecycleOwner);
        }
        // 0x18 lies inside 0x19, so the pager data pushed here was always read above. An
        // isLoading-only change (0x1) reads the data but does not push it.
        if ((dirtyFlags & 0x18L) != 0) {
            this.tabPager.setViewData(tabPagerViewData);
        }
    }
}
