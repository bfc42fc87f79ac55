/*
 * Binds a ButtonViewData onto one AppCompatTextView shown as a link button, covering its text,
 * text appearance, enabled state, visibility, click handling and accessibility type. Four LiveData
 * values of the view data are observed in local field slots 0 to 3: clickable, enabled,
 * visibilityInt and textAppearance. Each emission sets its own dirty bit, so executeBindings
 * redoes only the view properties fed by that value. Clicks go through mCallback5 back into
 * _internalCallbackOnClick and on to the view data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;

/**
 * Implementing Listener lets mCallback5 route clicks back into this binding.
 */
public class DsButtonLinkBindingImpl extends DsButtonLinkBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids table, the one bound view is found by its binding tag alone.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback5;

    public DsButtonLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A count of 1: the bindings array holds only the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsButtonLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields and matches slots 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.buttonLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback5 is assigned, so the first binding pass already has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings (0x31, 0x32, 0x34, 0x38,
                // 0x30), so all properties are pushed.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false so the caller knows the variable was not taken here.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.button.ButtonViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.button.ButtonViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x10 is also in every mask; for example, 0x10 & 0x32 = 0x10, so a new viewData
            // re-reads and re-registers all four LiveData values and resets the text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the indices passed to updateLiveDataRegistration: 0 clickable, 1 enabled, 2
        // visibilityInt and 3 textAppearance; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataTextAppearance((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataClickable(MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        // Only a whole-object change marks bit 0x1, which selects masks 0x31 only.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataEnabled(MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
        // Bit 0x2 selects only mask 0x32, the enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        // Bit 0x4 selects only mask 0x34, the visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
        // Bit 0x8 selects only mask 0x38, the text appearance.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set new bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewDataEnabledGetValue = null;
        int viewDataVisibilityIntDynamicJavaLangIntegerFalseViewVISIBLE = 0;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewData = mViewData;
        java.lang.Boolean viewDataClickableGetValue = null;
        boolean androidDatabindingDynamicJavaLangBooleanClickableGetValue = false;
        int viewDataTextAppearanceDynamicJavaLangInteger1 = 0;
        LiveData<java.lang.Boolean> viewDataEnabled = null;
        LiveData<java.lang.Boolean> viewDataClickable = null;
        LiveData<java.lang.Integer> viewDataTextAppearance = null;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        java.lang.Integer viewDataVisibilityDynamicJavaLangInteger1 = null;
        boolean viewDataEnabledDynamicJavaLangBooleanFalseBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Integer viewDataTextAppearanceGetValue = null;
        java.lang.Integer androidDatabindingDynamicJavaLangIntegerViewDataTextAppearance1 = null;

        // Example: a clickable emission gives 0x1, and 0x1 & 0x31 is nonzero while masks 0x32,
        // 0x34, 0x38 and 0x30 give zero, so only the accessibility type and click wiring are
        // redone.
        if ((dirtyFlags & 0x31L) != 0) {



                if (viewData != null) {
                    // read viewData.clickable
                    viewDataClickable = viewData.getClickable();
                }
                // Re-registering follows the current viewData's LiveData, and null drops the
                // earlier observation.
                updateLiveDataRegistration(0, viewDataClickable);


                // A null LiveData or value unboxes to false, which leaves the link non-clickable.
                if (viewDataClickable != null) {
                    // read viewData.clickable.getValue()
                    viewDataClickableGetValue = viewDataClickable.getValue();
                }


                // read viewData.clickable.getValue() ?: false
                androidDatabindingDynamicJavaLangBooleanClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewData != null) {
                    // read viewData.enabled
                    viewDataEnabled = viewData.getEnabled();
                }
                updateLiveDataRegistration(1, viewDataEnabled);


                // A null enabled value unboxes to false, so the link is disabled.
                if (viewDataEnabled != null) {
                    // read viewData.enabled.getValue()
                    viewDataEnabledGetValue = viewDataEnabled.getValue();
                }


                // read viewData.enabled.getValue() ?: false
                viewDataEnabledDynamicJavaLangBooleanFalseBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabledGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, viewDataVisibilityInt);


                // A null visibility value unboxes to 0, which is View.VISIBLE.
                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                }


                // read viewData.visibilityInt.getValue() ?: 0
                viewDataVisibilityDynamicJavaLangInteger1 = viewDataVisibilityIntGetValue;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                viewDataVisibilityIntDynamicJavaLangIntegerFalseViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityDynamicJavaLangInteger1);
        }
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(3, viewDataTextAppearance);


                // A null text appearance value becomes 0 before it reaches
                // setTextAppearanceOnTextView.
                if (viewDataTextAppearance != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceGetValue = viewDataTextAppearance.getValue();
                }


                // read viewData.textAppearance.getValue() ?: 0
                androidDatabindingDynamicJavaLangIntegerViewDataTextAppearance1 = viewDataTextAppearanceGetValue;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.textAppearance.getValue())
                viewDataTextAppearanceDynamicJavaLangInteger1 = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingDynamicJavaLangIntegerViewDataTextAppearance1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // One boolean drives both calls; ViewBindingAdapter.setOnClick sets the listener and
            // calls setClickable with it.
            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.buttonLink, androidDatabindingDynamicJavaLangBooleanClickableGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonLink, mCallback5, androidDatabindingDynamicJavaLangBooleanClickableGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Text depends on the view data object rather than a LiveData, so only 0x10 or 0x20
            // refresh it, and a null viewData is passed through as is.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.buttonLink, viewData);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.buttonLink, viewDataTextAppearanceDynamicJavaLangInteger1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Runs when the enabled value changed (0x2), when viewData changed or on a full
            // refresh.
            this.buttonLink.setEnabled(viewDataEnabledDynamicJavaLangBooleanFalseBooleanFalse);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Applies the unboxed integer to setVisibility without mapping.
            this.buttonLink.setVisibility(viewDataVisibilityIntDynamicJavaLangIntegerFalseViewVISIBLE);
        }
    }
    /**
     * sourceId is 1 for mCallback5, the only listener built here, so it is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewData = mViewData;


        viewDataJavaLangObjectNull = (viewData) != (null);
        // A click that arrives while viewData is null is dropped.
        if (viewDataJavaLangObjectNull) {




            // Hands the clicked view to the view data, which decides what the click does.
            viewData.performClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.enabled
        flag 2 (0x4L): viewData.visibilityInt
        flag 3 (0x8L): viewData.textAppearance
        flag 4 (0x10L): viewData
        flag 5 (0x20L): null
    */
}
