/*
 * Binds a ButtonViewData.Icon to the single AppCompatTextView at the root of its layout, setting
 * text, start drawable, tint, text appearance, enabled state, visibility and click handling on it.
 * setViewData, invalidateAll and the five LiveData callbacks only set bits in mDirtyFlags and ask
 * for a rebind. executeBindings later takes a snapshot of those bits and clears them. It re-reads
 * only the values whose bits are set and calls only the matching view setters. Clicks reach
 * mCallback46, come back through _internalCallbackOnClick and go on to the current view data. The
 * LiveData slot numbers 0 to 4 passed to updateLiveDataRegistration must stay in step with the
 * localFieldId cases in onFieldChange.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.core.designsystem.BR;

public class DsButtonLinkIconBindingImpl extends DsButtonLinkIconBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no id-only views, so mapBindings fills a one-element array
     * that holds just the root view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback46;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public DsButtonLinkIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the mapped array is the root view itself; the private constructor casts it to
        // the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsButtonLinkIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observer slot for each observed LiveData: clickable, enabled,
        // drawableTint, visibilityInt and textAppearance, indexed 0 to 4.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // mapBindings has already found the view through its tag, so the tag is cleared here;
        // setRootTag then stores this binding on the root so that a later bind on the same view
        // can find it.
        this.buttonLinkIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass, so every property is written even before setViewData is
        // called; with no view data, every value unboxes to false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is a bit of its own that every mask in executeBindings contains, so one
                // pass reruns every block; assigning instead of OR-ing is enough because this bit
                // alone already covers all the others.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewData variable is recognised; any other id returns false, and a viewData
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon ViewData) {
        // The field is written outside the lock; executeBindings reads it once into a local, so
        // one pass works on a single instance.
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x20 is in every executeBindings mask, so new view data re-reads all five
            // LiveData, re-registers their observers and rewrites the text and drawable too.
            mDirtyFlags |= 0x20L;
        }
        // Informs observers of this binding's own viewData property; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index handed to updateLiveDataRegistration in executeBindings;
        // an unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataDrawableTint((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        // Only a whole-value change reported as BR._all marks the clickable bit, and returning
        // true lets the base class schedule a rebind; any other fieldId leaves the flags untouched
        // and nothing is redrawn.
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
    private boolean onChangeViewDataDrawableTint(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewDataClickable = false;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon viewData = mViewData;
        int viewDataDrawableTint = 0;
        boolean viewDataEnabled = false;
        int viewDataVisibilityInt = 0;
        int viewDataTextAppearance = 0;

        // 0x7f is the OR of all seven bits; if none is set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each value block runs when its own LiveData bit, the viewData bit 0x20 or the
            // invalidate bit 0x40 is set. For example, a change to enabled sets only 0x2, so only
            // the 0x62 block runs here and only setEnabled is called below.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<Boolean> viewDataClickableData = null;
                Boolean viewDataClickableValue = null;

                    if (viewData != null) {
                        // read viewData.clickable
                        viewDataClickableData = viewData.getClickable();
                    }
                // Moves the observer in slot 0 to the current clickable LiveData, or drops it when
                // viewData or its LiveData is null, so view data that has been replaced no longer
                // drives this view.
                updateLiveDataRegistration(0, viewDataClickableData);
                if (viewDataClickableData != null) {
                    // read viewData.clickable.getValue()
                    viewDataClickableValue = viewDataClickableData.getValue();
                }
                // safeUnbox turns a missing or null value into false, so without data the view is
                // bound as not clickable.
                viewDataClickable = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableValue);
            }
            if ((dirtyFlags & 0x62L) != 0) {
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
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Integer> viewDataDrawableTintData = null;
                Integer viewDataDrawableTintValue = null;

                    if (viewData != null) {
                        // read viewData.drawableTint
                        viewDataDrawableTintData = viewData.getDrawableTint();
                    }
                updateLiveDataRegistration(2, viewDataDrawableTintData);
                if (viewDataDrawableTintData != null) {
                    // read viewData.drawableTint.getValue()
                    viewDataDrawableTintValue = viewDataDrawableTintData.getValue();
                }
                viewDataDrawableTint = androidx.databinding.ViewDataBinding.safeUnbox(viewDataDrawableTintValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData<Integer> viewDataVisibilityIntData = null;
                Integer viewDataVisibilityIntValue = null;

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityIntData = viewData.getVisibilityInt();
                    }
                updateLiveDataRegistration(3, viewDataVisibilityIntData);
                if (viewDataVisibilityIntData != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntValue = viewDataVisibilityIntData.getValue();
                }
                viewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntValue);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData<Integer> viewDataTextAppearanceData = null;
                Integer viewDataTextAppearanceValue = null;

                    if (viewData != null) {
                        // read viewData.textAppearance
                        viewDataTextAppearanceData = viewData.getTextAppearance();
                    }
                updateLiveDataRegistration(4, viewDataTextAppearanceData);
                if (viewDataTextAppearanceData != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceValue = viewDataTextAppearanceData.getValue();
                }
                viewDataTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceValue);
            }
        }
        // The clickable value feeds two setters: the accessibility type, and setOnClick, which
        // installs mCallback46 and sets the view's clickable state from the same flag.
        if ((dirtyFlags & 0x61L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.buttonLinkIcon, viewDataClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonLinkIcon, this.mCallback46, viewDataClickable);
        }
        // Text and start drawable take the whole view data, not an observed value, so only 0x20
        // and 0x40 (mask 0x60) rerun them; a LiveData change alone never touches them.
        if ((dirtyFlags & 0x60L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.buttonLinkIcon, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.textViewSetDrawableStart(this.buttonLinkIcon, viewData);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.buttonLinkIcon, viewDataTextAppearance);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.buttonLinkIcon.setEnabled(viewDataEnabled);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null visibility unboxes to 0, which setVisibility treats as View.VISIBLE, so the
            // view shows until a value arrives.
            this.buttonLinkIcon.setVisibility(viewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Runs only when drawableTint changes, the view data is replaced or everything is
            // invalidated (mask 0x64); a null tint unboxes to 0.
            com.evvetia.phenix.core.designsystem.button.ButtonBindingAdapter.setDrawableTintColorOnButton(this.buttonLinkIcon, viewDataDrawableTint);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewData
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        // With no view data the click is dropped; sourceId is not checked because mCallback46 is
        // the only callback.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {


            // The clicked view itself is passed on as the argument.
            viewData.performClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.enabled
        flag 2 (0x4L): viewData.drawableTint
        flag 3 (0x8L): viewData.visibilityInt
        flag 4 (0x10L): viewData.textAppearance
        flag 5 (0x20L): viewData
        flag 6 (0x40L): null
    flag mapping end*/
}
