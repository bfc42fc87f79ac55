/*
 * Binds a section category header layout (root, left and right icons, text, separator) to a
 * SectionCategoryHeaderViewData whose clickable flag, visibility, text, accessibility text and
 * icon content descriptions are LiveData. setViewData and six change handlers only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings takes and clears the bits under the lock,
 * re-reads just the affected values, re-registers their observers and applies them to the views.
 * One click listener made in the constructor sends root clicks back to _internalCallbackOnClick,
 * which forwards them to whatever view data is current at click time.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.pfm.SectionCategoryHeaderViewData;

public class DsSectionCategoryHeaderBindingImpl extends DsSectionCategoryHeaderBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator is located by its view id, at slot 4; it receives no bindings and its
        // tag is left alone.
        sViewsWithIds.put(R.id.section_category_header_separator, 4);
    }
    /**
     * One listener for the life of the binding, handed to the root again on every pass that
     * touches the clickable state.
     */
    private final android.view.View.OnClickListener mCallback30;

    public DsSectionCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five views are mapped, in the slot order the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsSectionCategoryHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, ids 0 to 5, matching onFieldChange and
        // the flag mapping.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.sectionCategoryHeaderLeftIcon.setTag(null);
        this.sectionCategoryHeaderRightIcon.setTag(null);
        this.sectionCategoryHeaderRoot.setTag(null);
        this.sectionCategoryHeaderText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x80 appears in every mask of executeBindings, so this single bit triggers a full refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Stays true from any setViewData, field change or invalidateAll until executeBindings zeroes
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewData; other ids return false, and a value of the wrong type fails the
     * cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((SectionCategoryHeaderViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 sits in every read mask, so a new view data re-reads every property on the
     * scheduled rebind.
     */
    @Override
    public void setViewData(SectionCategoryHeaderViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Maps slot to bit: 0 Clickable to 0x1, 1 right description to 0x2, 2 VisibilityInt to 0x4, 3
     * Text to 0x8, 4 accessibility text to 0x10, 5 left description to 0x20; unknown slots return
     * false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataRightIconDrawableContentDescription((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewDataTextAccessibilityDefaultToText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewDataLeftIconDrawableContentDescription((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with BR._all, so only that id sets the bit; the other handlers
     * follow the same rule.
     */
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataRightIconDrawableContentDescription(MutableLiveData<String> ViewDataRightIconDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataText(MutableLiveData<java.lang.CharSequence> ViewDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAccessibilityDefaultToText(androidx.lifecycle.LiveData<java.lang.String> ViewDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLeftIconDrawableContentDescription(MutableLiveData<String> ViewDataLeftIconDrawableContentDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags inside the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataRightIconDrawableContentDescriptionGet = null;
        com.evvetia.phenix.core.designsystem.ImageViewData viewDataLeftIcon = null;
        com.evvetia.phenix.core.designsystem.pfm.SectionCategoryHeaderViewData viewData = mViewData;
        java.lang.String viewDataLeftIconDrawableContentDescriptionGet = null;
        MutableLiveData<java.lang.Boolean> viewDataClickable = null;
        java.lang.Boolean viewDataClickableGetBoxed = null;
        // Defaults for a null viewData or null LiveData: not clickable, visibility 0 and null
        // strings and text.
        boolean viewDataClickableGet = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntGetInt = 0;
        MutableLiveData<java.lang.String> viewDataRightIconDrawableContentDescription = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTextAccessibilityDefaultToText = null;
        MutableLiveData<java.lang.CharSequence> viewDataText = null;
        java.lang.Integer viewDataVisibilityIntGet = null;
        java.lang.String viewDataTextAccessibilityDefaultToTextGet = null;
        java.lang.CharSequence viewDataTextGet = null;
        com.evvetia.phenix.core.designsystem.ImageViewData viewDataRightIcon = null;
        MutableLiveData<java.lang.String> viewDataLeftIconDrawableContentDescription = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc2 is the right description bit plus viewData and full refresh. Example: a new
            // right description sets only 0x2, so this read and the 0xc2 apply block run while the
            // right icon's drawable is not re-applied, even though RightIcon is re-read.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewData != null) {
                        // read ViewData.RightIcon
                        viewDataRightIcon = viewData.getRightIcon();
                    }


                    if (viewDataRightIcon != null) {
                        // read ViewData.RightIcon.DrawableContentDescription
                        viewDataRightIconDrawableContentDescription = viewDataRightIcon.getDrawableContentDescription();
                    }
                    updateLiveDataRegistration(1, viewDataRightIconDrawableContentDescription);


                    if (viewDataRightIconDrawableContentDescription != null) {
                        // read ViewData.RightIcon.DrawableContentDescription.get()
                        viewDataRightIconDrawableContentDescriptionGet = viewDataRightIconDrawableContentDescription.getValue();
                    }
            }
            // 0xe0 includes the left description bit 0x20; the left icon read here also feeds the
            // 0xc0 icon block, since 0xc0 lies inside both this mask and 0xc2.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewData != null) {
                        // read ViewData.LeftIcon
                        viewDataLeftIcon = viewData.getLeftIcon();
                    }


                    if (viewDataLeftIcon != null) {
                        // read ViewData.LeftIcon.DrawableContentDescription
                        viewDataLeftIconDrawableContentDescription = viewDataLeftIcon.getDrawableContentDescription();
                    }
                    updateLiveDataRegistration(5, viewDataLeftIconDrawableContentDescription);


                    if (viewDataLeftIconDrawableContentDescription != null) {
                        // read ViewData.LeftIcon.DrawableContentDescription.get()
                        viewDataLeftIconDrawableContentDescriptionGet = viewDataLeftIconDrawableContentDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewData != null) {
                        // read ViewData.Clickable
                        viewDataClickable = viewData.getClickable();
                    }
                    // Registration follows the current Clickable LiveData, dropping the observer
                    // when it is null; observation needs a lifecycle owner on the binding.
                    updateLiveDataRegistration(0, viewDataClickable);


                    if (viewDataClickable != null) {
                        // read ViewData.Clickable.get()
                        viewDataClickableGetBoxed = viewDataClickable.getValue();
                    }


                    // read safeUnbox(ViewData.Clickable.get())
                    viewDataClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableGetBoxed);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewData != null) {
                        // read ViewData.VisibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(2, viewDataVisibilityInt);


                    if (viewDataVisibilityInt != null) {
                        // read ViewData.VisibilityInt.get()
                        viewDataVisibilityIntGet = viewDataVisibilityInt.getValue();
                    }


                    // read safeUnbox(ViewData.VisibilityInt.get())
                    viewDataVisibilityIntGetInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewData != null) {
                        // read ViewData.Text
                        viewDataText = viewData.getText();
                    }
                    updateLiveDataRegistration(3, viewDataText);


                    if (viewDataText != null) {
                        // read ViewData.Text.get()
                        viewDataTextGet = viewDataText.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewData != null) {
                        // read ViewData.TextAccessibilityDefaultToText
                        viewDataTextAccessibilityDefaultToText = viewData.getTextAccessibilityDefaultToText();
                    }
                    updateLiveDataRegistration(4, viewDataTextAccessibilityDefaultToText);


                    if (viewDataTextAccessibilityDefaultToText != null) {
                        // read ViewData.TextAccessibilityDefaultToText.get()
                        viewDataTextAccessibilityDefaultToTextGet = viewDataTextAccessibilityDefaultToText.getValue();
                    }
            }
        }
        // Content descriptions are set only on API level 4 or above, here and for the right icon
        // and the text.
        if ((dirtyFlags & 0xe0L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.sectionCategoryHeaderLeftIcon.setContentDescription(viewDataLeftIconDrawableContentDescriptionGet);
            }
        }
        // Icons are re-applied only for a new viewData or a full refresh, receiving null icons
        // when viewData is null.
        if ((dirtyFlags & 0xc0L) != 0) {

            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.sectionCategoryHeaderLeftIcon, viewDataLeftIcon);
            com.evvetia.phenix.core.designsystem.ImageBindingAdapter.setDrawableOrHideOnImageView(this.sectionCategoryHeaderRightIcon, viewDataRightIcon);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.sectionCategoryHeaderRightIcon.setContentDescription(viewDataRightIconDrawableContentDescriptionGet);
            }
        }
        // The accessibility button type, focusability, listener and clickable state all follow one
        // Boolean, so they cannot disagree.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonType(this.sectionCategoryHeaderRoot, viewDataClickableGet);
            this.sectionCategoryHeaderRoot.setFocusable(viewDataClickableGet);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.sectionCategoryHeaderRoot, mCallback30, viewDataClickableGet);
        }
        // Receives the raw int from VisibilityInt, so the value must be one of the View visibility
        // constants.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.sectionCategoryHeaderRoot.setVisibility(viewDataVisibilityIntGetInt);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.sectionCategoryHeaderText.setContentDescription(viewDataTextAccessibilityDefaultToTextGet);
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Re-applied only when the Text LiveData or viewData changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionCategoryHeaderText, viewDataTextGet);
        }
    }
    /**
     * Reads mViewData at click time, so a click after setViewData(null) does nothing; otherwise
     * performClick receives the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewData.performClick(view)
        boolean viewDataJavaLangObjectNull = false;
        com.evvetia.phenix.core.designsystem.pfm.SectionCategoryHeaderViewData viewData = mViewData;



        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            viewData.performClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.Clickable
        flag 1 (0x2L): viewData.RightIcon.DrawableContentDescription
        flag 2 (0x4L): viewData.VisibilityInt
        flag 3 (0x8L): viewData.Text
        flag 4 (0x10L): viewData.TextAccessibilityDefaultToText
        flag 5 (0x20L): viewData.LeftIcon.DrawableContentDescription
        flag 6 (0x40L): viewData
        flag 7 (0x80L): null
    flag mapping end*/
}
