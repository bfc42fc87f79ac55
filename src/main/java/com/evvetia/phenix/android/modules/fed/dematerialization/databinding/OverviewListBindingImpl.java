/*
 * Shows the progress view or the recycler from two LiveData integers on the view model's
 * visibility object: visibilityInt drives the progress view and invertedVisibilityInt drives the
 * recycler. setViewModel and the LiveData callbacks only set bits and request a rebind.
 * executeBindings takes the bits under the lock, re-subscribes to whichever LiveData it re-reads,
 * and applies the unboxed values as view visibilities. Each LiveData has its own bit, so a change
 * to one re-evaluates only the view it drives.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewViewModel;

@SuppressWarnings("all")
public final class OverviewListBindingImpl extends OverviewListBinding  {

    public OverviewListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // No includes and no id map, so all three views are located by tag into slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private OverviewListBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[1]
            , bindingComponent
            );
        // Clears each view's lookup tag once the view is held in its field.
        this.progress.setTag(null);
        this.recycler.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x8 is part of both masks 0xd and 0xe, so both views are
            // refreshed.
            mDirtyFlags = 0x8L;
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
        // Only id 14 is accepted; every other id returns false.
        if (14 == variableId) {
            setViewModel((DematerializationOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DematerializationOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model, or null, refreshes both visibilities
            // and both subscriptions.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries invertedVisibilityInt and slot 1 carries visibilityInt, matching the ids
        // passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibilityInvertedVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityInvertedVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityInvertedVisibilityInt, int fieldId) {
        // Any field id other than 0 is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityVisibilityInt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so a bit set at the same moment by a LiveData
            // callback is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityInvertedVisibilityInt = null;
        java.lang.Integer viewModelVisibilityInvertedVisibilityIntGetValue = null;
        java.lang.Integer viewModelVisibilityVisibilityIntGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityVisibilityInt = null;
        com.evvetia.phenix.core.designsystem.VisibilityViewData viewModelVisibility = null;
        int viewModelVisibilityInvertedVisibilityIntGetValueJavaLangObjectNull = 0;
        int viewModelVisibilityVisibilityIntGetValueJavaLangObjectNull = 0;
        DematerializationOverviewViewModel viewModel = mViewModel;

        // 0xf covers any bit. The visibility object is read once here and shared by both branches
        // below.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
            // 0xd is full 0x8, model 0x4 and inverted 0x1. Example: when only visibilityInt emits,
            // the flags are 0x2; 0x2 & 0xd is 0, so the recycler branch is skipped and only the
            // progress view updates.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.invertedVisibilityInt
                        viewModelVisibilityInvertedVisibilityInt = viewModelVisibility.getInvertedVisibilityInt();
                    }
                    // Subscribes slot 0 to the current LiveData and drops any earlier one; passing
                    // null only unsubscribes. ViewDataBinding delivers LiveData values only once
                    // the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelVisibilityInvertedVisibilityInt);


                    // A missing LiveData or an unset value unboxes to 0, which is View.VISIBLE, so
                    // the recycler shows until a value arrives.
                    if (viewModelVisibilityInvertedVisibilityInt != null) {
                        // read viewModel.visibility.invertedVisibilityInt.getValue()
                        viewModelVisibilityInvertedVisibilityIntGetValue = viewModelVisibilityInvertedVisibilityInt.getValue();
                    }


                    // read safeUnbox(viewModel.visibility.invertedVisibilityInt.getValue())
                    viewModelVisibilityInvertedVisibilityIntGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelVisibilityInvertedVisibilityIntGetValue);
            }
            // 0xe is full, model and visibilityInt 0x2. The same null rules apply, so a null value
            // makes the progress view visible.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModelVisibility != null) {
                        // read viewModel.visibility.visibilityInt
                        viewModelVisibilityVisibilityInt = viewModelVisibility.getVisibilityInt();
                    }
                    // The slot 1 subscription is replaced on each pass through this branch.
                    updateLiveDataRegistration(1, viewModelVisibilityVisibilityInt);


                    if (viewModelVisibilityVisibilityInt != null) {
                        // read viewModel.visibility.visibilityInt.getValue()
                        viewModelVisibilityVisibilityIntGetValue = viewModelVisibilityVisibilityInt.getValue();
                    }


                    // read safeUnbox(viewModel.visibility.visibilityInt.getValue())
                    viewModelVisibilityVisibilityIntGetValueJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelVisibilityVisibilityIntGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Set only when the progress side was re-evaluated, so an unrelated change leaves its
            // visibility as it was.
            this.progress.setVisibility(viewModelVisibilityVisibilityIntGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.recycler.setVisibility(viewModelVisibilityInvertedVisibilityIntGetValueJavaLangObjectNull);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.visibility.invertedVisibilityInt
        flag 1 (0x2L): viewModel.visibility.visibilityInt
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
