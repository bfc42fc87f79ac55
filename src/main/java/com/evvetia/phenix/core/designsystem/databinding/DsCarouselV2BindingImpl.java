/*
 * Binds a carousel layout (a container, a pager and two arrow images) to a CarouselImageViewData
 * and keeps the views in step with three LiveData values read from that object. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and updates only the views whose own bit, the viewData bit or the
 * full-refresh bit is set. LiveData registrations use local ids 0 to 2, and onFieldChange maps
 * each id back to its own bit, so the ids in the two places must stay matched.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;

public class DsCarouselV2BindingImpl extends DsCarouselV2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DsCarouselV2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings collects the layout's 4 tagged views into an array, and the private
        // constructor then reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsCarouselV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 is the number of LiveData slots this binding observes, matching ids 0 to 2 in
        // onFieldChange and executeBindings; index 0 is the root container, 1 the pager, and 2 and
        // 3 the left and right arrows.
        super(bindingComponent, root, 3
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing the tags removes the markers that were used to locate these views in the
        // layout.
        this.carrouselPager.setTag(null);
        this.fragmentPagerTab.setTag(null);
        this.leftArrow.setTag(null);
        this.rightArrow.setTag(null);
        setRootTag(root);
        // Starts with only the full-refresh bit 0x20 set, so the first executeBindings pass fills
        // every view and wires both arrows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits, because 0x20 alone
                // already selects every update block in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or LiveData change has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Known ids go to their setters; an unknown id returns false so the caller learns this
        // layout declares no such variable.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x8 makes executeBindings reread all three LiveData paths from the new object
            // and move the observer registrations to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        // Only stores the owner: it sets no dirty bit and asks for no rebind.
        this.mLifecycle = Lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataCarouselItem((androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData.CarouselItemViewData>>) object, fieldId);
            case 2 :
                return onChangeViewDataPagerVisibilityVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and returns true, which leads to a
        // rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCarouselItem(androidx.lifecycle.MutableLiveData<java.util.List<com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData.CarouselItemViewData>> ViewDataCarouselItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 selects only the pager item list update.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPagerVisibilityVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataPagerVisibilityVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives the visibility of both arrows together.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntGet = 0;
        com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData viewData = mViewData;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataPagerVisibilityVisibilityInt = null;
        androidx.lifecycle.LiveData<java.util.List<com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData.CarouselItemViewData>> viewDataCarouselItem = null;
        java.util.List<com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageViewData.CarouselItemViewData> viewDataCarouselItemValue = null;
        com.evvetia.phenix.core.designsystem.VisibilityViewData.Implementation viewDataPagerVisibility = null;
        int viewDataPagerVisibilityVisibilityIntGet = 0;

        // 0x2f covers the three LiveData bits plus viewData (0x8) and full refresh (0x20); any of
        // them means values must be read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 = 0x20 | 0x8 | 0x1, so the container visibility is reread after a full refresh,
            // a new viewData or a change to its own LiveData; a setViewData call leaves 0x8, which
            // enters this block and the two below but not the arrow block.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = (viewData != null) ? viewData.getVisibilityInt() : null;
                    // Registering on each read moves the observer to whatever LiveData the current
                    // viewData returns, or to null when there is none.
                    updateLiveDataRegistration(0, viewDataVisibilityInt);
                    // read viewData.visibilityInt.value
                    viewDataVisibilityIntGet = (androidx.databinding.ViewDataBinding.safeUnbox(((viewDataVisibilityInt) != null) ? viewDataVisibilityInt.getValue() : null));
            }
            // 0x2a: when only the item list LiveData fires (bit 0x2), just this read and the pager
            // update run.
            if ((dirtyFlags & 0x2aL) != 0) {
                    // read viewData.carouselItem
                    viewDataCarouselItem = (viewData != null) ? viewData.getCarouselItem() : null;
                    updateLiveDataRegistration(1, viewDataCarouselItem);
                    // read viewData.carouselItem.value
                    viewDataCarouselItemValue = (viewDataCarouselItem != null) ? viewDataCarouselItem.getValue() : null;
            }
            // A missing viewData or a missing pagerVisibility both leave the LiveData null and the
            // unboxed value 0.
            if ((dirtyFlags & 0x2cL) != 0) {


                    // read viewData.pagerVisibility
                    viewDataPagerVisibility = (viewData != null) ? viewData.getPagerVisibility() : null;
                    // read viewData.pagerVisibility.visibilityInt
                    viewDataPagerVisibilityVisibilityInt = (viewDataPagerVisibility != null) ? viewDataPagerVisibility.getVisibilityInt() : null;
                    updateLiveDataRegistration(2, viewDataPagerVisibilityVisibilityInt);
                    // read viewData.pagerVisibility.visibilityInt.value
                    viewDataPagerVisibilityVisibilityIntGet = (androidx.databinding.ViewDataBinding.safeUnbox(((viewDataPagerVisibilityVisibilityInt) != null) ? viewDataPagerVisibilityVisibilityInt.getValue() : null));
            }
        }
        // The list is passed on even when it is null because viewData, its LiveData or the value
        // is absent.
        if ((dirtyFlags & 0x2aL) != 0) {

                com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageBindingAdapterViewData.setImageItemList(this.carrouselPager, viewDataCarouselItemValue);
        }
        // safeUnbox turned a missing value into 0, which is View.VISIBLE, so the container shows
        // when no data is present.
        if ((dirtyFlags & 0x29L) != 0) {

                this.fragmentPagerTab.setVisibility(viewDataVisibilityIntGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

                // Both arrows share one value, so they are shown or hidden together.
                this.leftArrow.setVisibility(viewDataPagerVisibilityVisibilityIntGet);
                this.rightArrow.setVisibility(viewDataPagerVisibilityVisibilityIntGet);
        }
        // Arrow actions are attached only when the full-refresh bit is set, that is once per
        // invalidateAll, since they depend on the views and not on viewData.
        if ((dirtyFlags & 0x20L) != 0) {

                com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageBindingAdapterViewData.setArrowAction(this.leftArrow, this.carrouselPager, com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageBindingAdapterViewData.ArrowAction.LEFT);
                com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageBindingAdapterViewData.setArrowAction(this.rightArrow, this.carrouselPager, com.evvetia.phenix.core.designsystem.carousel.v2.CarouselImageBindingAdapterViewData.ArrowAction.RIGHT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.visibilityInt
        flag 1 (0x2L): viewData.carouselItem
        flag 2 (0x4L): viewData.pagerVisibility.visibilityInt
        flag 3 (0x8L): viewData
        flag 5 (0x20L): null
    flag mapping end*/
}
