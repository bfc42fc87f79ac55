/*
 * Binds the profile card header layout to a ProfileCardHeaderViewData and a LifecycleOwner,
 * including a link-button binding included inside the subtitle HideLayout. Local ids 0 to 3 cover
 * three observed LiveData values and the nested binding, each with the matching dirty bit.
 * setViewData sets bit 0x10, setLifecycle sets 0x20 and invalidateAll sets 0x40. executeBindings
 * takes and clears the bits, rereads the affected groups and pushes values into the views, the
 * HideLayouts and the nested binding, then runs the nested binding's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach the nested binding.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsCardProfileHeaderBindingImpl extends DsCardProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots; the view at slot 4, the subtitle HideLayout, holds the included
        // link layout, whose binding is placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, new String[] {"ds_button_link_secondary"}, new int[] {5}, new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_button_link_secondary});
        sViewsWithIds = new SparseIntArray();
        // The guideline and container have no expressions, so they are looked up by id into slots
        // 6 and 7.
        sViewsWithIds.put(R.id.profile_header_icon_guideline, 6);
        sViewsWithIds.put(R.id.container, 7);
    }

    private long mDirtyFlags = -1L;

    public DsCardProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DsCardProfileHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 covers the three LiveData values plus the nested binding, registered as
        // field 2.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[2]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryBinding) bindings[5]
            , (com.evvetia.phenix.core.designsystem.progress.HideLayout) bindings[4]
            );
        this.profileHeaderHolder.setTag(null);
        this.profileHeaderIcon.setTag(null);
        this.profileMainLabel.setTag(null);
        this.profileMainLabelHide.setTag(null);
        // Registers the link binding as a child of this binding instead of clearing a tag, because
        // slot 5 holds a binding rather than a View.
        setContainedBinding(this.profileSubtitleLink);
        this.profileSubtitleLinkHide.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this bit alone forces all groups
                // to rerun.
                mDirtyFlags = 0x40L;
        }
        // The child is invalidated as well, so both bindings rebind completely.
        profileSubtitleLink.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child counts as pending here too.
        if (profileSubtitleLink.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataTitleTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeProfileSubtitleLink((com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryBinding) object, fieldId);
            case 3 :
                return onChangeViewDataDrawableContentDescription((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange helper marks its bit only for BR._all and then returns true so a rebind is
     * requested.
     */
    private boolean onChangeViewDataIsVisible(MutableLiveData<java.lang.Boolean> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<java.lang.Integer> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileSubtitleLink(com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryBinding ProfileSubtitleLink, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDrawableContentDescription(MutableLiveData<java.lang.String> ViewData, int fieldId) {
        if (fieldId == com.evvetia.phenix.core.designsystem.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.profileCardHeader.ProfileCardHeaderViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(com.evvetia.phenix.core.designsystem.card.profileCardHeader.ProfileCardHeaderViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x10 is in masks 0x50, 0x51, 0x52 and 0x58, so a new ViewData rereads every
            // value.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    public void setLifecycle(androidx.lifecycle.LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Bit 0x20 is only in mask 0x60, so a new lifecycle only re-sends it to the two
            // HideLayouts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its LiveData observers follow the same lifecycle as
        // this binding's.
        this.profileSubtitleLink.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Values stay null or 0 when the ViewData or a LiveData is missing, and the adapters below
        // receive them as they are.
        com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataTitleVisibility = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataIsVisible = null;
        java.lang.Boolean viewDataIsVisibleGetValue = null;
        com.evvetia.phenix.core.designsystem.progress.HideViewData viewDataSubtitleLinkVisibility = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewDataSubtitleLink = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataTitle = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTitleTextAppearanceLiveData = null;
        int viewDataTitleTextAppearance = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewDataDrawableContentDescription = null;
        androidx.lifecycle.LifecycleOwner lifecycle = mLifecycle;
        java.lang.String viewDataDrawableContentDescriptionGetValue = null;
        com.evvetia.phenix.core.designsystem.card.profileCardHeader.ProfileCardHeaderViewData viewData = mViewData;

        // These three are plain getters, not LiveData, so they are reread only when the ViewData
        // is replaced or everything is invalidated.
        if ((dirtyFlags & 0x50L) != 0) {

                if (viewData != null) {
                    // read viewData.titleVisibility
                    viewDataTitleVisibility = viewData.getTitleVisibility();
                    // read viewData.subtitleLinkVisibility
                    viewDataSubtitleLinkVisibility = viewData.getSubtitleLinkVisibility();
                    // read viewData.subtitleLink
                    viewDataSubtitleLink = viewData.getSubtitleLink();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewData != null) {
                    // read viewData.isVisible()
                    viewDataIsVisible = viewData.isVisible();
                }
                // Registration runs even with null so the observer on an old ViewData's LiveData
                // is dropped.
                updateLiveDataRegistration(0, viewDataIsVisible);


                // The value stays a nullable Boolean and is passed to the visibility adapter
                // without unboxing.
                if (viewDataIsVisible != null) {
                    // read viewData.isVisible().getValue()
                    viewDataIsVisibleGetValue = viewDataIsVisible.getValue();
                }
        }
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewData != null) {
                    // read viewData.title
                    viewDataTitle = viewData.getTitle();
                }
                if (viewDataTitle != null) {
                    // read viewData.title.textAppearance
                    viewDataTitleTextAppearanceLiveData = viewDataTitle.getTextAppearance();
                }
                updateLiveDataRegistration(1, viewDataTitleTextAppearanceLiveData);


                // read viewData.title.textAppearance.getValue()
                viewDataTitleTextAppearance = ViewDataBinding.safeUnbox(viewDataTitleTextAppearanceLiveData != null ? viewDataTitleTextAppearanceLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0x58L) != 0) {

                if (viewData != null) {
                    // read viewData.drawableContentDescription
                    viewDataDrawableContentDescription = viewData.getDrawableContentDescription();
                }
                updateLiveDataRegistration(3, viewDataDrawableContentDescription);


                if (viewDataDrawableContentDescription != null) {
                    // read viewData.drawableContentDescription.getValue()
                    viewDataDrawableContentDescriptionGetValue = viewDataDrawableContentDescription.getValue();
                }
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Visibility applies to the whole header holder, the root view.
            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.profileHeaderHolder, viewDataIsVisibleGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.profileHeaderIcon.setContentDescription(viewDataDrawableContentDescriptionGetValue);
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // Both image adapters receive the whole ViewData rather than a single value read from
            // it.
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.profileHeaderIcon, viewData);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableForAppCompatImageView(this.profileHeaderIcon, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.profileMainLabel, viewDataTitle);
            // Passing ViewData to the HideLayouts and the child binding updates their own state;
            // the child's views are refreshed by executeBindingsOn at the end of this pass.
            this.profileMainLabelHide.setViewData(viewDataTitleVisibility);
            this.profileSubtitleLink.setViewData(viewDataSubtitleLink);
            this.profileSubtitleLinkHide.setViewData(viewDataSubtitleLinkVisibility);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.profileMainLabel, viewDataTitleTextAppearance);
        }
        // 0x60 is the lifecycle bit plus the invalidate bit.
        if ((dirtyFlags & 0x60L) != 0) {

            this.profileMainLabelHide.setLifecycle(lifecycle);
            this.profileSubtitleLinkHide.setLifecycle(lifecycle);
        }
        executeBindingsOn(profileSubtitleLink);
    }
    /* flag mapping
        flag 0 (0x1L): viewData.isVisible()
        flag 1 (0x2L): viewData.title.textAppearance
        flag 2 (0x4L): profileSubtitleLink
        flag 3 (0x8L): viewData.drawableContentDescription
        flag 4 (0x10L): viewData
        flag 5 (0x20L): lifecycle
        flag 6 (0x40L): null
    flag mapping end*/
}
