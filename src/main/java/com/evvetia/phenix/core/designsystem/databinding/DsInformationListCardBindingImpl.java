/*
 * Implements the list card binding with a bit mask of pending changes. setViewData marks 0x4, a
 * change in the observed information LiveData marks 0x1, a change in visibilityInt marks 0x2, and
 * invalidateAll sets 0x10. executeBindings takes and clears the mask under the lock on this and
 * reads both LiveData objects from the current view data. It then re-registers them in observer
 * slots 0 and 1, sets the root's visibility and passes the cell list to
 * InformationListCardBindingAdapter.informationListCardCells.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evvetia.phenix.core.designsystem.BR;

public class DsInformationListCardBindingImpl extends DsInformationListCardBinding {

    /**
     * With both left null, mapBindings finds views only by binding tag and handles no included
     * layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DsInformationListCardBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // One slot, holding the root LinearLayoutCompat at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsInformationListCardBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Reserves two observer slots: 0 for information and 1 for visibilityInt.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            );
        this.informationListCard.setTag(null);
        setRootTag(root);
        // Sets 0x10 so that the first pass fills both the cells and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both the 0x15 and 0x16 masks, so this one bit redoes every view
                // update.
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
        // Accepts BR.viewData and BR.lifecycle; any other id returns false.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // 0x4 is part of both the 0x15 and 0x16 masks, so a new view data reloads the cells
            // and the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    public void setLifecycle(androidx.lifecycle.LifecycleOwner lifecycle) {
        // Unlike setViewData, this neither marks a flag nor requests a rebind.
        this.mLifecycle = lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the information LiveData and slot 1 is visibilityInt, matching
        // updateLiveDataRegistration below; returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataInformation((androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData.InformationCell>>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataInformation(androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData.InformationCell>> ViewDataInformation, int fieldId) {
        // Bit 0x1 is tested only by the 0x15 mask inside the outer 0x17 check, so a new list
        // rebuilds the cells without touching visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        // Bit 0x2 is tested only by the 0x16 mask, so only the root visibility is refreshed.
        if (fieldId == BR._all) {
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
            // Copies and clears the mask together, so a change that arrives during this pass
            // triggers another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData.InformationCell> viewDataInformationGetValue = null;
        int viewDataVisibilityIntGetValueUnboxViewDataVisibilityIntGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData.InformationCell>> viewDataInformation = null;
        // A single read, so both branches use the same view data.
        com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardViewData viewData = mViewData;
        java.lang.Integer viewDataVisibilityIntGetValue = null;

        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {
                if (viewData != null) {
                    // read viewData.information
                    viewDataInformation = viewData.getInformation();
                }
                // Pointing slot 0 at the current information LiveData moves the observer off any
                // previous view data; a null source removes it.
                updateLiveDataRegistration(0, viewDataInformation);

                // Without a source or a value the list stays null, and that null is still passed
                // to the adapter.
                if (viewDataInformation != null) {
                    // read the current value of viewData.information
                    viewDataInformationGetValue = viewDataInformation.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(1, viewDataVisibilityInt);

                // A null value unboxes to 0, which is View.VISIBLE.
                if (viewDataVisibilityInt != null) {
                    // read the current value of viewData.visibilityInt
                    viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                }

                // unbox the current visibility
                viewDataVisibilityIntGetValueUnboxViewDataVisibilityIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            this.informationListCard.setVisibility(viewDataVisibilityIntGetValueUnboxViewDataVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The cell list goes to the adapter with the fixed arguments 0 and true whenever the
            // information, the view data or everything has changed.
            com.evvetia.phenix.core.designsystem.informationlistcard.InformationListCardBindingAdapter.informationListCardCells(this.informationListCard, viewDataInformationGetValue, 0, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewData.information
        flag 1 (0x2L): viewData.visibilityInt
        flag 2 (0x4L): viewData
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
