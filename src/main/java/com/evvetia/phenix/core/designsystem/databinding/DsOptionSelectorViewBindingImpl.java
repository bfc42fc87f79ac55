/*
 * Keeps the option-selector views in step with an OptionSelectorViewData and the LiveData values
 * inside it. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only what the set bits
 * require, re-points its observers at the LiveData it reads, and writes only to the views whose
 * bits were set. Six observer slots, 0 to 5, cover title text, title appearance, visibility, error
 * text, error appearance and icon tint. Bit 0x40 marks a new viewData and 0x80 marks a full
 * refresh.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData;

public class DsOptionSelectorViewBindingImpl extends DsOptionSelectorViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the radio group is found by id, at index 4. The other four views are collected
        // through their binding tags at indices 0 to 3, which is why the constructor casts them
        // from those slots.
        sViewsWithIds.put(R.id.option_selector_item_holder, 4);
    }
    /**
     * Starts with every bit set, so nothing can be skipped before the first pass. The
     * constructor's invalidateAll then replaces this value with 0x80.
     */
    private long mDirtyFlags = -1L;

    public DsOptionSelectorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five is the number of views collected from the hierarchy, at indices 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsOptionSelectorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of LiveData observer slots that updateLiveDataRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (RadioGroup) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the binding tags on the four tagged views once they have been collected. The
        // radio group was found by id, so its tag is left alone.
        this.optionSelector.setTag(null);
        this.optionSelectorError.setTag(null);
        this.optionSelectorIcon.setTag(null);
        this.optionSelectorTitle.setTag(null);
        // Lets the root view be mapped back to this binding.
        setRootTag(root);
        // Schedules the first full pass, so every view gets its starting state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a flag set on
        // another thread is seen here.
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
            // Bit 0x80 is part of every mask checked in executeBindings. One pass after this call
            // therefore recomputes every value and rewrites every view.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewData is handled here. Any other id returns false, which tells the caller this
        // layout has no such variable.
        if (BR.viewData == variableId) {
            setViewData((OptionSelectorViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable OptionSelectorViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x40 is also in every mask. A new viewData, or null, therefore recomputes every
            // value and re-points all six observers at the new object's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps an observer slot (the first argument given to updateLiveDataRegistration)
        // to its own dirty bit. A true result makes the base class schedule a rebind; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataTitleText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewDataTitleTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataErrorText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewDataErrorTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataIconDrawableTint((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataTitleText(MutableLiveData<java.lang.CharSequence> ViewDataTitleText, int fieldId) {
        // Only a whole-value change (BR._all) counts, which is what a LiveData observer reports.
        // The handlers below follow the same pattern for bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<java.lang.Integer> ViewDataTitleTextAppearance, int fieldId) {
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
    private boolean onChangeViewDataErrorText(MutableLiveData<java.lang.CharSequence> ViewDataErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataErrorTextAppearance(MutableLiveData<java.lang.Integer> ViewDataErrorTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIconDrawableTint(MutableLiveData<java.lang.Integer> ViewDataIconDrawableTint, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass works on one object even if setViewData runs at
        // the same time.
        OptionSelectorViewData viewData = mViewData;
        TextViewData.Implementation viewDataTitle = null;
        TextViewData.Implementation viewDataError = null;
        ImageViewData.Implementation viewDataIcon = null;
        java.lang.Integer viewDataIconDrawableTintGet = null;
        int viewDataVisibilityIntGet = 0;
        int viewDataTitleTextAppearanceGet = 0;
        int viewDataErrorTextAppearanceGet = 0;
        int viewDataTitleTextNullViewGONEViewVISIBLE = 0;
        int viewDataErrorTextNullViewGONEViewVISIBLE = 0;

        // 0xff covers all eight input bits. When none is set, nothing is read and none of the view
        // writes below run.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xd8 is 0x80 | 0x40 | 0x10 | 0x8, so the error object is fetched when either of its
            // LiveData changed or the whole view data did. Otherwise viewDataError stays null.
            if ((dirtyFlags & 0xd8L) != 0) {

                    if (viewData != null) {
                        // read ViewData.error
                        viewDataError = viewData.getError();
                    }

                if ((dirtyFlags & 0xc8L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataErrorText = null;
                        if (viewDataError != null) {
                            // read ViewData.error.text
                            viewDataErrorText = viewDataError.getText();
                        }
                        // Points slot 3's observer at the current error-text LiveData. Passing
                        // null drops the observer, so an error object that has been replaced stops
                        // triggering rebinds.
                        updateLiveDataRegistration(3, viewDataErrorText);


                        // read null == ViewData.error.text value
                        boolean viewDataErrorTextNull = ((viewDataErrorText != null) ? viewDataErrorText.getValue() : null) == (null);
                        if((dirtyFlags & 0xc8L) != 0) {
                            if(viewDataErrorTextNull) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read (null == ViewData.error.text value) ? GONE : VISIBLE
                        viewDataErrorTextNullViewGONEViewVISIBLE = ((viewDataErrorTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewDataErrorTextAppearance = null;
                        if (viewDataError != null) {
                            // read ViewData.error.textAppearance
                            viewDataErrorTextAppearance = viewDataError.getTextAppearance();
                        }
                        updateLiveDataRegistration(4, viewDataErrorTextAppearance);


                        // read ViewData.error.textAppearance value
                        viewDataErrorTextAppearanceGet = ViewDataBinding.safeUnbox((viewDataErrorTextAppearance != null) ? viewDataErrorTextAppearance.getValue() : null);
                }
            }
            // 0xc4 is 0x80 | 0x40 plus the visibility bit 0x4.
            if ((dirtyFlags & 0xc4L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
                    if (viewData != null) {
                        // read ViewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(2, viewDataVisibilityInt);


                    // read ViewData.visibilityInt value
                    viewDataVisibilityIntGet = ViewDataBinding.safeUnbox((viewDataVisibilityInt != null) ? viewDataVisibilityInt.getValue() : null);
            }
            // 0xc3 means the title object is fetched when the view data changed or when either of
            // the title's LiveData changed.
            if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewData != null) {
                        // read ViewData.title
                        viewDataTitle = viewData.getTitle();
                    }

                if ((dirtyFlags & 0xc1L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataTitleText = null;
                        if (viewDataTitle != null) {
                            // read ViewData.title.text
                            viewDataTitleText = viewDataTitle.getText();
                        }
                        updateLiveDataRegistration(0, viewDataTitleText);


                        // read null == ViewData.title.text value
                        boolean viewDataTitleTextNull = ((viewDataTitleText != null) ? viewDataTitleText.getValue() : null) == (null);
                        if((dirtyFlags & 0xc1L) != 0) {
                            if(viewDataTitleTextNull) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }


                        // read (null == ViewData.title.text value) ? GONE : VISIBLE
                        viewDataTitleTextNullViewGONEViewVISIBLE = ((viewDataTitleTextNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTitleTextAppearance = null;
                        if (viewDataTitle != null) {
                            // read ViewData.title.textAppearance
                            viewDataTitleTextAppearance = viewDataTitle.getTextAppearance();
                        }
                        updateLiveDataRegistration(1, viewDataTitleTextAppearance);


                        // read ViewData.title.textAppearance value
                        viewDataTitleTextAppearanceGet = ViewDataBinding.safeUnbox((viewDataTitleTextAppearance != null) ? viewDataTitleTextAppearance.getValue() : null);
                }
            }
            // 0xe0 is 0x80 | 0x40 plus the tint bit 0x20. The icon object is fetched only on those
            // bits.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewData != null) {
                        // read ViewData.icon
                        viewDataIcon = viewData.getIcon();
                    }


                    androidx.lifecycle.LiveData<java.lang.Integer> viewDataIconDrawableTint = null;
                    if (viewDataIcon != null) {
                        // read ViewData.icon.drawableTint
                        viewDataIconDrawableTint = viewDataIcon.getDrawableTint();
                    }
                    updateLiveDataRegistration(5, viewDataIconDrawableTint);


                    // read ViewData.icon.drawableTint value
                    viewDataIconDrawableTintGet = (viewDataIconDrawableTint != null) ? viewDataIconDrawableTint.getValue() : null;
            }
        }
        // Each view write below uses the same mask as the block that computed its value, so it
        // runs only when that value was freshly computed in this pass.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.optionSelector.setVisibility(viewDataVisibilityIntGet);
        }
        // A change in the title-text or error-text LiveData sets only bit 0x1 or 0x8, and neither
        // reaches this block. These three adapter calls run only on a new viewData or a full
        // refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            TextBindingAdapter.setTextViewDataText(this.optionSelectorError, viewDataError);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.optionSelectorIcon, viewDataIcon);
            TextBindingAdapter.setTextViewDataText(this.optionSelectorTitle, viewDataTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.optionSelectorError, viewDataErrorTextAppearanceGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Uses the GONE or VISIBLE choice made from the error-text value above.
            this.optionSelectorError.setVisibility(viewDataErrorTextNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs when the tint LiveData changed as well as on a new viewData or a full refresh.
            ImageBindingAdapter.setTintColorOnImageView(this.optionSelectorIcon, viewDataIconDrawableTintGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.optionSelectorTitle, viewDataTitleTextAppearanceGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Uses the GONE or VISIBLE choice made from the title-text value above.
            this.optionSelectorTitle.setVisibility(viewDataTitleTextNullViewGONEViewVISIBLE);
        }
    }
}
