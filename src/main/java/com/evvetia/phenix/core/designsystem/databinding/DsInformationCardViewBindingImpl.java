/*
 * Implements the information card binding by recording changed inputs in a bit mask and applying
 * only the affected views when a rebind runs. setViewData marks 0x4, and changes reported by the
 * two observed LiveData sources, visibilityInt and textAppearance, mark 0x1 and 0x2. invalidateAll
 * sets 0x8. executeBindings takes and clears the mask, rereads the view data, re-registers both
 * LiveData slots and pushes values into the card, its two icons and its message through the design
 * system binding adapters. Every method that reads or writes mDirtyFlags does so while holding the
 * lock on this.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.evvetia.phenix.core.designsystem.BR;

public class DsInformationCardViewBindingImpl extends DsInformationCardViewBinding {

    /**
     * With both left null, mapBindings finds the views only through their binding tags and
     * processes no included layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DsInformationCardViewBindingImpl(DataBindingComponent bindingComponent,
        View root) {
        // mapBindings returns an array of 4 slots indexed by each view's binding tag; the private
        // constructor picks the views out of it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsInformationCardViewBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // The 2 reserves observer slots 0 for visibilityInt and 1 for textAppearance, as used by
        // updateLiveDataRegistration. Index 0 is the card root, 1 the start icon, 2 the message
        // and 3 the end icon; using the wrong indexes would bind images and text to the wrong
        // views.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the binding tags now that each view is held in a field.
        this.informationCard.setTag(null);
        this.informationEndIcon.setTag(null);
        this.informationMessage.setTag(null);
        this.informationStartIcon.setTag(null);
        // Stores this binding on the root, so a later bind on that root view returns this same
        // instance.
        setRootTag(root);
        // Makes the first executeBindings update every view, because flag 0x8 is part of each mask
        // tested there.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the mask: 0x8 alone matches every branch in
                // executeBindings, so any bits set earlier are already covered.
                mDirtyFlags = 8L;
        }
        // Schedules a pass that runs executeBindings later instead of touching the views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings copies and clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewData is accepted, and any other id returns false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // 0x4 is part of the 0xc, 0xd and 0xe masks, so a new view data refreshes the
            // visibility, the text appearance, both icons, the click handler and the message text.
            mDirtyFlags |= 0x4L;
        }
        // Notifies property-change callbacks registered on this binding that viewData changed.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the indexes passed to updateLiveDataRegistration: 0 is visibilityInt and
        // 1 is textAppearance. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        // A LiveData change is reported with BR._all. Bit 0x1 is tested only by the 0xd mask
        // inside the outer 0xf check, so only the card visibility is redone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
        // Bit 0x2 appears only in the 0xe mask inside the outer 0xf check, so a text appearance
        // change reapplies just the message style.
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
            // Copies and clears the mask in one locked step; a change that arrives during the view
            // updates sets new bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntGetValueUnbox = 0;
        java.lang.Integer viewDataTextAppearanceGetValue = null;
        int viewDataTextAppearanceGetValueUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataTextAppearance = null;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        // A single read, so every branch below works with the same view data.
        com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData viewData = mViewData;
        com.evvetia.phenix.core.designsystem.ImageViewData.Implementation viewDataStartImageViewData = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xcL) != 0) {
                // A null view data leaves the start image data null, and that null is still passed
                // to the start icon adapter.
                if (viewData != null) {
                    // read viewData.startImageViewData
                    viewDataStartImageViewData = viewData.getStartImageViewData();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                // Re-registers slot 0 on every visibility pass, so the binding follows the
                // LiveData of the current view data and drops the previous one; a null source
                // removes the observer.
                updateLiveDataRegistration(0, viewDataVisibilityInt);

                // A missing source and a null value both reach safeUnbox as null, which yields 0;
                // 0 equals View.VISIBLE, so the card is shown by default.
                if (viewDataVisibilityInt != null) {
                    // read the current value of viewData.visibilityInt
                    viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                }

                // unbox the current visibility
                viewDataVisibilityIntGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                // Slot 1 follows the current textAppearance LiveData in the same way that slot 0
                // follows visibility.
                updateLiveDataRegistration(1, viewDataTextAppearance);

                // A null value unboxes to 0, and that 0 is passed unchanged to
                // setTextAppearanceOnTextView.
                if (viewDataTextAppearance != null) {
                    // read the current value of viewData.textAppearance
                    viewDataTextAppearanceGetValue = viewDataTextAppearance.getValue();
                }

                // unbox the current text appearance
                viewDataTextAppearanceGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceGetValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.informationCard.setVisibility(viewDataVisibilityIntGetValueUnbox);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The click, end icon and message adapters receive the whole view data, while the
            // start icon gets only its image data. These run only when the view data is replaced
            // or everything is invalidated, not when a LiveData emits.
            com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardBindingAdapter.setInformationCardClick(this.informationCard, viewData);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.informationEndIcon, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.informationMessage, viewData);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.informationStartIcon, viewDataStartImageViewData);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Reapplied when textAppearance emits, when the view data is replaced or when
            // everything is invalidated.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.informationMessage, viewDataTextAppearanceGetValueUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewData.visibilityInt
        flag 1 (0x2L): viewData.textAppearance
        flag 2 (0x4L): viewData
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
