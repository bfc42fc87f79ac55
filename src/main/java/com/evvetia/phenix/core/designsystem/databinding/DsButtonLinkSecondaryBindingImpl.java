/*
 * Binds a ButtonViewData to the single AppCompatTextView at the root of its layout, setting text,
 * text appearance, enabled state, visibility and click handling. setViewData, invalidateAll and
 * the four LiveData callbacks record changes as bits in mDirtyFlags. executeBindings later applies
 * only the parts whose bits are set. Clicks arrive through mCallback10 and are passed to the
 * current view data's performClick. The slot numbers 0 to 3 used with updateLiveDataRegistration
 * must stay in step with the cases in onFieldChange.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.core.designsystem.BR;

public class DsButtonLinkSecondaryBindingImpl extends DsButtonLinkSecondaryBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public DsButtonLinkSecondaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The one-slot array holds only the root view, because there are no includes and no
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsButtonLinkSecondaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, indexed 0 to 3: clickable, enabled, visibilityInt and
        // textAppearance.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // The view has already been located by its tag, so the tag is cleared; setRootTag then
        // ties this binding to the root.
        this.buttonLinkSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, so the enabled, visibility and click states are set even
        // before any view data is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x20 is the bit that covers everything; every mask in executeBindings
                // contains it.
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
        // Unknown variable ids return false; a viewData value of the wrong type throws
        // ClassCastException.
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
            // 0x10 is in every mask, so replacing the view data re-reads and re-registers all four
            // LiveData and rewrites the text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the registration slots in executeBindings; they match flag bits 0x1,
        // 0x2, 0x4 and 0x8 in the same order.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        // Only a BR._all change sets the bit, and true tells the base class that a rebind is
        // needed; the other three handlers follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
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
    private boolean onChangeViewDataTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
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
            // Copying and then clearing under the lock lets changes made during the pass queue
            // another rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataClickable = false;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewData = mViewData;
        boolean viewDataEnabled = false;
        int viewDataVisibilityInt = 0;
        int viewDataTextAppearance = 0;

        // 0x3f covers all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each block needs its own bit or one of 0x10 and 0x20. For example, a textAppearance
            // change sets 0x8, which matches only 0x38, so only the text appearance is re-read and
            // reapplied.
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Boolean> viewDataClickableData = null;
                Boolean viewDataClickableValue = null;

                    if (viewData != null) {
                        // read viewData.clickable
                        viewDataClickableData = viewData.getClickable();
                    }
                // Points slot 0 at the current clickable LiveData, or clears it on null, so the
                // LiveData of replaced view data stops triggering rebinds.
                updateLiveDataRegistration(0, viewDataClickableData);
                if (viewDataClickableData != null) {
                    // read viewData.clickable.getValue()
                    viewDataClickableValue = viewDataClickableData.getValue();
                }
                // A null or missing value unboxes to false.
                viewDataClickable = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> viewDataEnabledData = null;
                Boolean viewDataEnabledValue = null;

                    if (viewData != null) {
                        // read viewData.enabled
                        viewDataEnabledData = viewData.getEnabled();
                    }
                updateLiveDataRegistration(1, viewDataEnabledData);
                if (viewDataEnabledData != null) {
                    // read viewData.enabled.getValue()
                    viewDataEnabledValue = viewDataEnabledData.getValue();
                }
                viewDataEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabledValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Integer> viewDataVisibilityIntData = null;
                Integer viewDataVisibilityIntValue = null;

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityIntData = viewData.getVisibilityInt();
                    }
                updateLiveDataRegistration(2, viewDataVisibilityIntData);
                if (viewDataVisibilityIntData != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntValue = viewDataVisibilityIntData.getValue();
                }
                viewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntValue);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData<Integer> viewDataTextAppearanceData = null;
                Integer viewDataTextAppearanceValue = null;

                    if (viewData != null) {
                        // read viewData.textAppearance
                        viewDataTextAppearanceData = viewData.getTextAppearance();
                    }
                updateLiveDataRegistration(3, viewDataTextAppearanceData);
                if (viewDataTextAppearanceData != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceValue = viewDataTextAppearanceData.getValue();
                }
                viewDataTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceValue);
            }
        }
        // The text depends on the view data object itself, so it is rewritten only when the view
        // data is replaced or everything is invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.buttonLinkSecondary, viewData);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.buttonLinkSecondary, viewDataClickable);
            // setOnClick installs mCallback10 and sets the clickable state from the same value, so
            // with false the listener stays installed but the view is not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonLinkSecondary, this.mCallback10, viewDataClickable);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.buttonLinkSecondary, viewDataTextAppearance);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.buttonLinkSecondary.setEnabled(viewDataEnabled);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null visibility unboxes to 0, which is View.VISIBLE.
            this.buttonLinkSecondary.setVisibility(viewDataVisibilityInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        viewDataJavaLangObjectNull = (viewData) != (null);
        // With no view data the click is dropped; sourceId is not used because mCallback10 is the
        // only callback.
        if (viewDataJavaLangObjectNull) {


            viewData.performClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.enabled
        flag 2 (0x4L): viewData.visibilityInt
        flag 3 (0x8L): viewData.textAppearance
        flag 4 (0x10L): viewData
        flag 5 (0x20L): null
    flag mapping end*/
}
