/*
 * Shows a CeilingInfoViewData in a constraint layout with two text views, setting the layout's
 * visibility and content description and each text view's text and text appearance. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes a snapshot of the mask, clears it, and reads only the viewData
 * branches whose bits are set. It re-registers the LiveData observers in slots 0 to 3 and pushes
 * the values into the views. Every test mask contains the invalidateAll bit 0x40, so the
 * constructor's call to invalidateAll makes the first pass bind everything.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;

public class DsCeilingInfoBindingImpl extends DsCeilingInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starting at -1 (all bits set) means hasPendingBindings reports true before anything runs.
     * The constructor's invalidateAll then replaces the value with 0x40.
     */
    private long mDirtyFlags = -1L;
    public DsCeilingInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The three views found in root are stored in the array at index 0 (root layout), 1 (label
        // text) and 2 (amount text), which the private constructor below relies on.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsCeilingInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that were used to locate these views; setRootTag then links the root
        // view back to this binding.
        this.ceilingInfo.setTag(null);
        this.ceilingInfoAmount.setTag(null);
        this.ceilingInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding any older bits. 0x40 alone is enough because
                // every mask tested in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoViewData) variable);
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
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x10 appears in every mask in executeBindings, so a new viewData causes every
            // expression to be read and applied again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        // Only stores the owner; no dirty bit is set and no rebind is requested here.
        this.mLifecycle = Lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 amount appearance, 1
        // accessibility text, 2 label appearance, 3 visibility. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataCeilingAmountTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataTextAccessibilityDefaultToText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewDataLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers marks only its own bit and reports a change just for BR._all. Any
     * other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeViewDataCeilingAmountTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataCeilingAmountTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAccessibilityDefaultToText(androidx.lifecycle.LiveData<java.lang.String> ViewDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataLabelTextAppearance, int fieldId) {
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


    @Override
    public void executeBindings() {
        // The snapshot is taken and the field cleared in one locked step. A change that arrives
        // while the views are being updated therefore sets fresh bits for a later pass instead of
        // being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewDataVisibilityInt = 0;
        int viewDataLabelTextAppearanceSafeUnbox = 0;
        int viewDataCeilingAmountTextAppearanceSafeUnbox = 0;
        java.lang.String viewDataTextAccessibilityDefaultToTextValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityIntLiveData = null;
        java.lang.Integer viewDataVisibilityIntValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataLabelTextAppearance = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTextAccessibilityDefaultToText = null;
        java.lang.Integer viewDataLabelTextAppearanceJavaLangObjectNull = null;
        java.lang.Integer viewDataCeilingAmountTextAppearanceValue = null;
        com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoViewData viewData = mViewData;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataCeilingAmount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataCeilingAmountTextAppearance = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataLabel = null;

        // 0x5f is bits 0 to 4 plus 6, the union of the four read masks below. If none of these is
        // set, every read step is skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x58 is bits 3, 4 and 6: visibility changed, viewData replaced, or invalidateAll.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityIntLiveData = viewData.getVisibilityInt();
                    }
                    // Registers slot 3 to the current LiveData, or to null when viewData or its
                    // LiveData is missing. Later changes to that LiveData then arrive as
                    // localFieldId 3.
                    updateLiveDataRegistration(3, viewDataVisibilityIntLiveData);


                    if (viewDataVisibilityIntLiveData != null) {
                        // read viewData.visibilityInt.getValue()
                        viewDataVisibilityIntValue = viewDataVisibilityIntLiveData.getValue();
                    }
                    // safeUnbox turns null into 0, which is View.VISIBLE. A missing value
                    // therefore shows the layout.
                    viewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntValue);
            }
            // 0x54 is bits 2, 4 and 6: label appearance changed, viewData replaced, or
            // invalidateAll.
            if ((dirtyFlags & 0x54L) != 0) {



                    if (viewData != null) {
                        // read viewData.label
                        viewDataLabel = viewData.getLabel();
                    }


                    if (viewDataLabel != null) {
                        // read viewData.label.textAppearance
                        viewDataLabelTextAppearance = viewDataLabel.getTextAppearance();
                    }
                    updateLiveDataRegistration(2, viewDataLabelTextAppearance);


                    if (viewDataLabelTextAppearance != null) {
                        // read viewData.label.textAppearance.getValue()
                        viewDataLabelTextAppearanceJavaLangObjectNull = viewDataLabelTextAppearance.getValue();
                    }


                    viewDataLabelTextAppearanceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLabelTextAppearanceJavaLangObjectNull);
            }
            // 0x51 is bits 0, 4 and 6. Like the label branch, it also loads viewDataCeilingAmount,
            // which the text step further down needs.
            if ((dirtyFlags & 0x51L) != 0) {



                    if (viewData != null) {
                        // read viewData.ceilingAmount
                        viewDataCeilingAmount = viewData.getCeilingAmount();
                    }


                    if (viewDataCeilingAmount != null) {
                        // read viewData.ceilingAmount.textAppearance
                        viewDataCeilingAmountTextAppearance = viewDataCeilingAmount.getTextAppearance();
                    }
                    updateLiveDataRegistration(0, viewDataCeilingAmountTextAppearance);


                    if (viewDataCeilingAmountTextAppearance != null) {
                        // read viewData.ceilingAmount.textAppearance.getValue()
                        viewDataCeilingAmountTextAppearanceValue = viewDataCeilingAmountTextAppearance.getValue();
                    }
                    viewDataCeilingAmountTextAppearanceSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewDataCeilingAmountTextAppearanceValue);
            }
            // 0x52 is bits 1, 4 and 6. Unlike the other branches, the value is not unboxed because
            // a String goes straight to the view.
            if ((dirtyFlags & 0x52L) != 0) {



                    if (viewData != null) {
                        // read viewData.textAccessibility.defaultToText
                        viewDataTextAccessibilityDefaultToText = viewData.getTextAccessibilityDefaultToText();
                    }
                    updateLiveDataRegistration(1, viewDataTextAccessibilityDefaultToText);


                    if (viewDataTextAccessibilityDefaultToText != null) {
                        // read viewData.textAccessibility.defaultToText.getValue()
                        viewDataTextAccessibilityDefaultToTextValue = viewDataTextAccessibilityDefaultToText.getValue();
                    }
            }
        }
        // A null value passes through unchanged, so a missing accessibility text clears any
        // existing content description.
        if ((dirtyFlags & 0x52L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ceilingInfo.setContentDescription(viewDataTextAccessibilityDefaultToTextValue);
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.ceilingInfo.setVisibility(viewDataVisibilityInt);
        }
        // 0x50 is only viewData replaced or invalidateAll, so the texts are not re-applied when a
        // single LiveData fires. Both branches that load viewDataCeilingAmount and viewDataLabel
        // (0x51, 0x54) include these bits, so both values are loaded whenever this step runs.
        if ((dirtyFlags & 0x50L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.ceilingInfoAmount, viewDataCeilingAmount);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.ceilingInfoText, viewDataLabel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // A null appearance has already been unboxed to 0 before it reaches the adapter.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.ceilingInfoAmount, viewDataCeilingAmountTextAppearanceSafeUnbox);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.ceilingInfoText, viewDataLabelTextAppearanceSafeUnbox);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.ceilingAmount.textAppearance
        flag 1 (0x2L): viewData.textAccessibility.defaultToText
        flag 2 (0x4L): viewData.label.textAppearance
        flag 3 (0x8L): viewData.visibilityInt
        flag 4 (0x10L): viewData
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
