/*
 * Keeps the progress-info views in step with a ProgressInfoViewData and a LifecycleOwner. Setters
 * and the two LiveData observers (slot 0 for progress, slot 1 for visibility) set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits, reads only what
 * the set bits need, and writes to the matching views. The progress value decides between the
 * progress bar and the status icon: null shows the bar, and any Boolean shows the icon, with
 * ProgressInfoBindingAdapter choosing its image.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.progress.info.ProgressInfoBindingAdapter;
import com.evvetia.phenix.core.designsystem.progress.info.ProgressInfoViewData;

public class DsProgressInfoBindingImpl extends DsProgressInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id. All three are collected through binding tags, at indices 0 to 2.
        sViewsWithIds = null;
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x10.
     */
    private long mDirtyFlags = -1L;

    public DsProgressInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsProgressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 observes progress and 1 observes visibilityInt.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (ProgressView) bindings[1]
            );
        this.progressInfoHolder.setTag(null);
        this.progressInfoIcon.setTag(null);
        this.progressInfoProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is in every mask used in executeBindings, so the next pass recomputes
            // everything and runs every view write.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((ProgressInfoViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            // The cast is unchecked here, so a non-LifecycleOwner value for this id throws
            // ClassCastException.
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable ProgressInfoViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x4 is in every mask except the lifecycle mask 0x18.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Bit 0x8 appears only in 0x18, so a new lifecycle is just passed on to the progress
            // bar without re-reading the view data.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to bit 0x2. Only BR._all changes count, and a true
        // result lets the base class schedule the rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataProgress((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataProgress(MutableLiveData<java.lang.Boolean> ViewDataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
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
            // Copying and clearing the flags in one locked step keeps a change made during this
            // pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageViewData.Implementation viewDataIconFailure = null;
        java.lang.Boolean viewDataProgressGet = null;
        int viewDataProgressIconVISIBLEViewGONE = 0;
        ImageViewData.Implementation viewDataIconSuccess = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataProgress = null;
        ProgressInfoViewData viewData = mViewData;
        int viewDataProgressProgressBarVISIBLEViewGONE = 0;
        LifecycleOwner lifecycle = mLifecycle;
        int viewDataVisibilityIntGetViewVISIBLEViewGONE = 0;
        ProgressViewModel viewDataProgressViewData = null;

        // 0x17 is every input bit except the lifecycle bit. When only the lifecycle changed, no
        // view data is read.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is 0x10 | 0x4 | 0x1. Both icons and the progress LiveData are read together
            // because setIconAndTint needs all three.
            if ((dirtyFlags & 0x15L) != 0) {


                if (viewData != null) {
                    // read ViewData.iconFailure
                    viewDataIconFailure = viewData.getIconFailure();
                    // read ViewData.progress
                    viewDataProgress = viewData.getProgress();
                    // read ViewData.iconSuccess
                    viewDataIconSuccess = viewData.getIconSuccess();
                }
                // Points slot 0 at the current progress LiveData. Null drops the observer.
                updateLiveDataRegistration(0, viewDataProgress);




                // read ViewData.progress value
                viewDataProgressGet = (viewDataProgress != null) ? viewDataProgress.getValue() : null;


                // read null == ViewData.progress value
                boolean viewDataProgressGetNull = (viewDataProgressGet) == (null);
                // read null != ViewData.progress value
                boolean viewDataProgressGetNotNull = (viewDataProgressGet) != (null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewDataProgressGetNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewDataProgressGetNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (null != ViewData.progress value) ? VISIBLE : GONE
                    viewDataProgressIconVISIBLEViewGONE = ((viewDataProgressGetNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read (null == ViewData.progress value) ? VISIBLE : GONE
                    viewDataProgressProgressBarVISIBLEViewGONE = ((viewDataProgressGetNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x14: progressViewData is read as a plain value, not through LiveData, so it is
            // re-read only on a new viewData or a full refresh.
            if ((dirtyFlags & 0x14L) != 0) {

                    if (viewData != null) {
                        // read ViewData.progressViewData
                        viewDataProgressViewData = viewData.getProgressViewData();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewData != null) {
                        // read ViewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(1, viewDataVisibilityInt);


                    // read ViewData.visibilityInt value
                    viewDataVisibilityIntGetViewVISIBLEViewGONE = ViewDataBinding.safeUnbox((viewDataVisibilityInt != null) ? viewDataVisibilityInt.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.progressInfoHolder.setVisibility(viewDataVisibilityIntGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.progressInfoIcon.setVisibility(viewDataProgressIconVISIBLEViewGONE);
            // Receives the raw Boolean, which may be null, together with both icon variants, and
            // leaves the choice of icon to the adapter.
            ProgressInfoBindingAdapter.setIconAndTint(this.progressInfoIcon, viewDataProgressGet, viewDataIconSuccess, viewDataIconFailure);
            this.progressInfoProgressBar.setVisibility(viewDataProgressProgressBarVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Runs only on a full refresh or a new lifecycle, and passes the stored lifecycle as
            // it is, null included.
            this.progressInfoProgressBar.setLifecycle(lifecycle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null view data passes null here, because viewDataProgressViewData is only filled
            // when viewData is non-null.
            this.progressInfoProgressBar.setViewData(viewDataProgressViewData);
        }
    }
}
