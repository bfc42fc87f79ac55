/*
 * Drives a tabbed overview screen. The view model's isLoading LiveData switches between the
 * progress view and the tab pager, and the fragment manager, lifecycle owner and tab pager view
 * data are each passed to the TabPagerView. Every setter and the LiveData callback only set their
 * own bit and request a rebind. executeBindings takes and clears the bits under the lock and
 * touches only the tab pager properties whose inputs changed, so a loading flip never resets the
 * pager's fragment manager, lifecycle or view data.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewFragmentViewModel;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;

@SuppressWarnings("all")
public final class OverviewTabsBindingImpl extends OverviewTabsBinding  {

    public OverviewTabsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Three slots, all found by tag: root at 0, progress at 1, tab pager at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private OverviewTabsBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[1]
            , (com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView) bindings[2]
            , bindingComponent
            );
        this.root.setTag(null);
        this.progress.setTag(null);
        this.tabPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x10 is in every mask executeBindings tests, so all four updates
            // run.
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
        // Ids 4 and 14 go through their setters. Id 7 is handled inline and sets bit 0x4 so the
        // pager gets the new lifecycle. Other ids return false.
        if (4 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (14 == variableId) {
            setViewModel((DematerializationOverviewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentManager(FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            // Bit 0x2 only re-runs tabPager.setFragmentManager.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DematerializationOverviewFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 belongs to masks 0x19 and 0x18, so a new model re-subscribes to isLoading
            // and pushes the pager view data again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only field id 0 marks bit 0x1; anything else is ignored.
        if (fieldId == 0) {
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
            // Copying and clearing together under the lock keeps a bit set by a concurrent setter
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        boolean viewModelIsLoadingBooleanFalseViewModelIsLoadingBooleanFalse0 = false;
        DematerializationOverviewFragmentViewModel viewModel = mViewModel;
        TabPagerViewData viewModelTabPagerViewData = null;
        LiveData<java.lang.Boolean> viewModelIsLoading = null;

        // 0x19 is full 0x10, model 0x8 and isLoading 0x1. Any of these re-reads the LiveData and
        // re-subscribes it in slot 0.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                // With a null model this unsubscribes slot 0. LiveData values arrive only once a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelIsLoading);


                // A null LiveData or an unset value unboxes to false, so the screen is treated as
                // not loading.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading.getValue()
                    viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                }


                // read safeUnbox(viewModel.isLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            // Records which branch of the loading check applied, as bits 0x40 and 0x100 or 0x20
            // and 0x80. This changes the local copy only; mDirtyFlags is left as it was.
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) {
                        dirtyFlags |= 0x40L;
                    if((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x100L;
                    }
                }
                else {
                        dirtyFlags |= 0x20L;
                    if((dirtyFlags & 0x19L) != 0) {
                        dirtyFlags |= 0x80L;
                    }
                }
            }


                // read safeUnbox(viewModel.isLoading.getValue()) ? false : true
                viewModelIsLoadingBooleanFalseViewModelIsLoadingBooleanFalse0 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (false) : (true));
            // The tab pager view data is read only for the model or full bits, not for an
            // isLoading change alone.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tabPagerViewData
                        viewModelTabPagerViewData = viewModel.getTabPagerViewData();
                    }
            }
            }
        if ((dirtyFlags & 0x19L) != 0) {

            // The first operand is the negated loading flag. Loading true gives false, so the
            // progress view is VISIBLE and the pager GONE; not loading gives the reverse. Example:
            // when isLoading posts true, the flags are 0x1 and only this block runs.
            this.progress.setVisibility(((viewModelIsLoadingBooleanFalseViewModelIsLoadingBooleanFalse0) ? (View.GONE) : (View.VISIBLE)));
            this.tabPager.setVisibility(((androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue) ? (View.GONE) : (View.VISIBLE)));
        }
        // Runs only for the full or fragment manager bit; a null manager is passed through
        // unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            this.tabPager.setFragmentManager(fragmentManager);
        }
        // Runs for the full or lifecycle owner bit; the latter is set by setVariable with id 7.
        if ((dirtyFlags & 0x14L) != 0) {

            this.tabPager.setLifecycle(lifecycleOwner);
        }
        // Runs for the full or model bit; a null model pushes null view data.
        if ((dirtyFlags & 0x18L) != 0) {

            this.tabPager.setViewData(viewModelTabPagerViewData);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): fragmentManager
        flag 2 (0x4L): lifecycleOwner
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.isLoading.getValue()) ? false : true
        flag 6 (0x40L): safeUnbox(viewModel.isLoading.getValue()) ? true : false
        flag 7 (0x80L): safeUnbox(viewModel.isLoading.getValue()) ? false : true
        flag 8 (0x100L): safeUnbox(viewModel.isLoading.getValue()) ? true : false
    flag mapping end*/
}
