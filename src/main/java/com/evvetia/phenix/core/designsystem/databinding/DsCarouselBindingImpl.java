/*
 * Binds the first carousel layout, a pager with left and right arrow images inside a
 * ConstraintLayout, to a CarouselImageViewData. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose mask matches. Three LiveData slots feed the values: 0 is the
 * image list, 1 is the container visibility and 2 is the arrow visibility. The arrow click actions
 * are attached only on a full invalidation.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.carousel.CarouselImageBindingAdapterViewData;
import com.evvetia.phenix.core.designsystem.carousel.CarouselImageViewData;

import java.util.List;

public class DsCarouselBindingImpl extends DsCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 32 before
     * any binding runs; a zero value means no work is pending.
     */
    private long mDirtyFlags = -1L;

    public DsCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four view slots are collected from the tree: the root at 0, the pager at 1 and the two
        // arrows at 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DsCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the parent is the number of LiveData slots that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 3, (ViewPager2) bindings[1], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3]);
        // Clearing the tags the layout used to locate these views leaves them free for other use.
        carrouselPager.setTag(null);
        fragmentPagerTab.setTag(null);
        leftArrow.setTag(null);
        rightArrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, so a full refresh runs every mask in
            // executeBindings, including the arrow actions gated on 32 alone.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or any setter until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration in executeBindings,
        // so the cases must stay in step with those indices.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataImagesResources((MutableLiveData<List<Drawable>>)object, fieldId);
            case 1:
                return onChangeViewDataVisibilityInt((LiveData<Integer>)object, fieldId);
            case 2:
                return onChangeViewDataPagerVisibilityVisibilityInt((LiveData<Integer>)object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataImagesResources(final MutableLiveData<List<Drawable>> object, final int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(final LiveData<Integer> object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPagerVisibilityVisibilityInt(final LiveData<Integer> object, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // Returns false for any id other than viewData or lifecycle, so callers can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((CarouselImageViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable final CarouselImageViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 8 falls inside the 41, 42 and 44 masks, so a new view data re-reads all three
            // LiveData values; it is outside 32, so the arrow actions are not attached again.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable final LifecycleOwner lifecycle) {
        // Only the field is stored: no dirty bit is set and no rebind is requested from here.
        this.mLifecycle = lifecycle;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Drawable> ViewDataImagesResourcesGet = null;
        int ViewDataVisibilityIntInt0 = 0;
        int ViewDataPagerVisibilityVisibilityIntInt0 = 0;
        CarouselImageViewData ViewData = mViewData;
        LiveData<List<Drawable>> ViewDataImagesResources = null;
        LiveData<Integer> ViewDataVisibilityInt = null;
        LiveData<Integer> ViewDataPagerVisibilityVisibilityInt = null;
        VisibilityViewData.Implementation ViewDataPagerVisibility = null;



        // 47 is 32|8|4|2|1, so any pending bit except the unused 16 triggers the reads below.
        if ((dirtyFlags & 47L) != 0) {

                // 41 is 32|8|1. For example, a LiveData change in slot 0 sets only bit 1, so only
                // the image list is re-read and pushed to the pager.
                if ((dirtyFlags & 41L) != 0) {

                    if (ViewData != null) {
                        // read ViewData.imagesResources
                        ViewDataImagesResources = ViewData.getImagesResources();
                    }
                    // Re-registering on each pass moves the observer to whichever LiveData the
                    // current view data returns; a null value clears the slot.
                    updateLiveDataRegistration(0, ViewDataImagesResources);


                    if (ViewDataImagesResources != null) {
                        // read ViewData.imagesResources.get()
                        ViewDataImagesResourcesGet = ViewDataImagesResources.getValue();
                    }
                }
                if ((dirtyFlags & 42L) != 0) {

                            if (ViewData != null) {
                                // read ViewData.visibilityInt
                                ViewDataVisibilityInt = ViewData.getVisibilityInt();
                            }
                            updateLiveDataRegistration(1, ViewDataVisibilityInt);


                            if (ViewDataVisibilityInt != null) {
                                // read ViewData.visibilityInt.get()
                                ViewDataVisibilityIntInt0 = ViewDataBinding.safeUnbox(ViewDataVisibilityInt.getValue());
                            }
                }
                if ((dirtyFlags & 44L) != 0) {

                            if (ViewData != null) {
                                // read ViewData.pagerVisibility
                                ViewDataPagerVisibility = ViewData.getPagerVisibility();
                            }


                            if (ViewDataPagerVisibility != null) {
                                // read ViewData.pagerVisibility.visibilityInt
                                ViewDataPagerVisibilityVisibilityInt = ViewDataPagerVisibility.getVisibilityInt();
                            }
                            // The arrow visibility is read one level deeper, through
                            // pagerVisibility, and it is observed through slot 2.
                            updateLiveDataRegistration(2, ViewDataPagerVisibilityVisibilityInt);


                            if (ViewDataPagerVisibilityVisibilityInt != null) {
                                // read ViewData.pagerVisibility.visibilityInt.get()
                                ViewDataPagerVisibilityVisibilityIntInt0 = ViewDataBinding.safeUnbox(ViewDataPagerVisibilityVisibilityInt.getValue());
                            }
                }
        }
        // batch finished
        if ((dirtyFlags & 41L) != 0) {

            // Receives null when there is no view data or the LiveData holds no value, so the
            // adapter method must accept an empty input.
            CarouselImageBindingAdapterViewData.setImageItemList(this.carrouselPager, ViewDataImagesResourcesGet);
        }
        if ((dirtyFlags & 42L) != 0) {

            this.fragmentPagerTab.setVisibility(ViewDataVisibilityIntInt0);
        }
        if ((dirtyFlags & 44L) != 0) {

            // Both arrows share one value, so they are always shown or hidden together.
            this.leftArrow.setVisibility(ViewDataPagerVisibilityVisibilityIntInt0);
            this.rightArrow.setVisibility(ViewDataPagerVisibilityVisibilityIntInt0);
        }
        // Only a full invalidation sets bit 32, so each arrow is given its scroll direction for
        // the pager once per invalidateAll and not on ordinary updates.
        if ((dirtyFlags & 32L) != 0) {

            CarouselImageBindingAdapterViewData.setArrowAction(this.leftArrow, this.carrouselPager, com.evvetia.phenix.core.designsystem.carousel.CarouselImageBindingAdapterViewData.ArrowAction.LEFT);
            CarouselImageBindingAdapterViewData.setArrowAction(this.rightArrow, this.carrouselPager, com.evvetia.phenix.core.designsystem.carousel.CarouselImageBindingAdapterViewData.ArrowAction.RIGHT);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.imagesResources
        flag 1 (0x2L): viewData.visibilityInt
        flag 2 (0x4L): viewData.pagerVisibility.visibilityInt
        flag 3 (0x8L): viewData
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
