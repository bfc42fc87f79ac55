/*
 * Binds a MultipleTitleSectionViewData to a layout with a holder container, three text views
 * (primary title, secondary title, subtotal amount) and an overlay. A new view data, or a change
 * in any of six observed LiveData values, ORs a bit into mDirtyFlags and schedules a rebind.
 * executeBindings takes and clears those bits under the instance lock and re-reads only the values
 * they cover. It also moves each observer to the current LiveData instance and pushes the results
 * to the views through TextBindingAdapter and AccessibilityBindingAdapter. The constructor ends
 * with invalidateAll, so the first pass applies everything.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.MultipleTitleSectionViewData;

public class DsSectionTitleMultipleBindingImpl extends DsSectionTitleMultipleBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by resource id; each value is that view's
        // slot in the bindings array, here 4 and 5, matching the casts in the private constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.section_title_multiple_subtotal_title, 4);
        sparseIntArray.put(R.id.overlay, 5);
    }

    // Bits 0x1-0x20: observed LiveData fields, 0x40: viewData, 0x80: full rebind
    private long mDirtyFlags = -1L;

    /**
     * Maps 6 views of the inflated root into an array indexed as in sViewsWithIds and the layout's
     * tags, then hands it to the private constructor.
     */
    public DsSectionTitleMultipleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DsSectionTitleMultipleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 after root is the count of observed local fields, ids 0 to 5 in onFieldChange, not
        // the view count; the order of the casts must match the base class constructor's
        // parameters.
        super(bindingComponent, root, 6
                , (AccessibilityOverlay) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
        );
        // Clears the tags of the four expression-bound views once mapping has located them.
        this.sectionTitleMultipleHolder.setTag(null);
        this.sectionTitleMultiplePrimaryTitle.setTag(null);
        this.sectionTitleMultipleSecondaryTitle.setTag(null);
        this.sectionTitleMultipleSubtotalAmount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies all values, including
        // the constant heading flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x80 alone already satisfies every mask checked in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 held before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewData is accepted; any other id returns false so the caller knows this
        // binding does not take it.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((MultipleTitleSectionViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(MultipleTitleSectionViewData ViewData) {
        // The field is written before the flag so the pass requested below reads the new object.
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x40 is in every per-field mask, so a new view data re-reads all six LiveData
            // values and moves their observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Local field id n sets bit 1 << n: 0 subtotal appearance, 1 holder visibility, 2 secondary
     * text, 3 primary text, 4 primary appearance, 5 secondary appearance. A true result makes the
     * base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataAmountSubTotalTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataSecondaryTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 3 :
                return onChangeViewDataPrimaryTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewDataPrimaryTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataSecondaryTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataAmountSubTotalTextAppearance(MutableLiveData<Integer> ViewDataAmountSubTotal, int fieldId) {
        // LiveData observers report BR._all; any other field id is ignored and returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPrimaryTitleText(MutableLiveData<CharSequence> ViewDataPrimaryTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataPrimaryTitleTextAppearance(MutableLiveData<Integer> ViewDataPrimaryTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondaryTitleText(MutableLiveData<CharSequence> ViewDataSecondaryTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSecondaryTitleTextAppearance(MutableLiveData<Integer> ViewDataSecondaryTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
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
        // Flags are copied and cleared under the lock, so a change reported while this pass runs
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MultipleTitleSectionViewData viewData = mViewData;
        TextViewData.Implementation viewDataAmountSubTotal = null;
        TextViewData.Implementation viewDataSecondaryTitle = null;
        TextViewData.Implementation viewDataPrimaryTitle = null;
        int viewDataAmountSubTotalTextAppearance = 0;
        int viewDataSecondaryTitleTextAppearance = 0;
        int viewDataPrimaryTitleTextAppearance = 0;
        // Stays 0, which equals View.VISIBLE, when viewData or its visibility LiveData is null,
        // because safeUnbox turns null into 0.
        int viewDataVisibilityInt = 0;
        int viewDataSecondaryTitleGetVisibility = 0;
        int viewDataPrimaryTitleGetVisibility = 0;

        // 0xff covers all eight dirty bits; each inner mask is 0xc0 (full rebind or new viewData)
        // plus the bits of the LiveData it reads.
        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewData != null) {
                    viewDataAmountSubTotal = viewData.getAmountSubTotal();
                }
                LiveData amountSubTotalTextAppearance = null;
                if (viewDataAmountSubTotal != null) {
                    amountSubTotalTextAppearance = viewDataAmountSubTotal.getTextAppearance();
                }
                // Points local field 0 at the current LiveData and drops the observer on the
                // previous one; a null source leaves the field unobserved.
                updateLiveDataRegistration(0, amountSubTotalTextAppearance);
                viewDataAmountSubTotalTextAppearance = ViewDataBinding.safeUnbox(
                        amountSubTotalTextAppearance != null ? (Integer) amountSubTotalTextAppearance.getValue() : null);
            }
            // 0xe4 joins the secondary text bit 0x4 and appearance bit 0x20, because both need
            // viewData.getSecondaryTitle().
            if ((dirtyFlags & 0xe4L) != 0) {
                if (viewData != null) {
                    viewDataSecondaryTitle = viewData.getSecondaryTitle();
                }
                // Example: secondary text changes to null, onFieldChange(2) sets 0x4, and this
                // pass matches 0xc4 but not 0xe0, so only the visibility is recomputed as
                // View.GONE and the appearance is left alone.
                if ((dirtyFlags & 0xc4L) != 0) {
                    LiveData secondaryTitleText = null;
                    if (viewDataSecondaryTitle != null) {
                        secondaryTitleText = viewDataSecondaryTitle.getText();
                    }
                    updateLiveDataRegistration(2, secondaryTitleText);
                    // Only null counts as no text; an empty CharSequence still leaves the title
                    // visible.
                    boolean secondaryTitleHasText =
                            (secondaryTitleText != null ? (CharSequence) secondaryTitleText.getValue() : null) != null;
                    // These bits go into the local copy only and record which branch was taken;
                    // mDirtyFlags is not touched.
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if (secondaryTitleHasText) {
                            dirtyFlags |= 0x800L;
                        }
                        else {
                            dirtyFlags |= 0x400L;
                        }
                    }
                    // hidden while the secondary title has no text
                    viewDataSecondaryTitleGetVisibility = secondaryTitleHasText ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xe0L) != 0) {
                    LiveData secondaryTitleTextAppearance = null;
                    if (viewDataSecondaryTitle != null) {
                        secondaryTitleTextAppearance = viewDataSecondaryTitle.getTextAppearance();
                    }
                    updateLiveDataRegistration(5, secondaryTitleTextAppearance);
                    viewDataSecondaryTitleTextAppearance = ViewDataBinding.safeUnbox(
                            secondaryTitleTextAppearance != null ? (Integer) secondaryTitleTextAppearance.getValue() : null);
                }
            }
            // Example: when only the visibility LiveData changes the flags are 0x2, so 0xc2
            // matches here and at the holder update, no other mask matches, and only the holder
            // visibility is set.
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Integer> visibilityInt = null;
                if (viewData != null) {
                    visibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(1, visibilityInt);
                viewDataVisibilityInt = ViewDataBinding.safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
            }
            if ((dirtyFlags & 0xd8L) != 0) {
                if (viewData != null) {
                    viewDataPrimaryTitle = viewData.getPrimaryTitle();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    LiveData primaryTitleText = null;
                    if (viewDataPrimaryTitle != null) {
                        primaryTitleText = viewDataPrimaryTitle.getText();
                    }
                    updateLiveDataRegistration(3, primaryTitleText);
                    boolean primaryTitleHasText =
                            (primaryTitleText != null ? (CharSequence) primaryTitleText.getValue() : null) != null;
                    if ((dirtyFlags & 0xc8L) != 0) {
                        if (primaryTitleHasText) {
                            dirtyFlags |= 0x200L;
                        }
                        else {
                            dirtyFlags |= 0x100L;
                        }
                    }
                    // hidden while the primary title has no text
                    viewDataPrimaryTitleGetVisibility = primaryTitleHasText ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    LiveData primaryTitleTextAppearance = null;
                    if (viewDataPrimaryTitle != null) {
                        primaryTitleTextAppearance = viewDataPrimaryTitle.getTextAppearance();
                    }
                    updateLiveDataRegistration(4, primaryTitleTextAppearance);
                    viewDataPrimaryTitleTextAppearance = ViewDataBinding.safeUnbox(
                            primaryTitleTextAppearance != null ? (Integer) primaryTitleTextAppearance.getValue() : null);
                }
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.sectionTitleMultipleHolder.setVisibility(viewDataVisibilityInt);
        }
        // The heading flag is constant, so it is applied only on a full rebind, not on a new view
        // data.
        if ((dirtyFlags & 0x80L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityHeading(this.sectionTitleMultiplePrimaryTitle, true);
            AccessibilityBindingAdapter.setAccessibilityHeading(this.sectionTitleMultipleSecondaryTitle, true);
        }
        // Runs only on a full rebind or a new viewData; a change in a title's text LiveData alone
        // (bit 0x8 or 0x4) reaches just that title's visibility update.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextBindingAdapter.setTextViewDataText(this.sectionTitleMultiplePrimaryTitle, viewDataPrimaryTitle);
            TextBindingAdapter.setTextViewDataText(this.sectionTitleMultipleSecondaryTitle, viewDataSecondaryTitle);
            TextBindingAdapter.setTextViewDataText(this.sectionTitleMultipleSubtotalAmount, viewDataAmountSubTotal);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.sectionTitleMultiplePrimaryTitle, viewDataPrimaryTitleTextAppearance);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.sectionTitleMultiplePrimaryTitle.setVisibility(viewDataPrimaryTitleGetVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.sectionTitleMultipleSecondaryTitle, viewDataSecondaryTitleTextAppearance);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.sectionTitleMultipleSecondaryTitle.setVisibility(viewDataSecondaryTitleGetVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.sectionTitleMultipleSubtotalAmount, viewDataAmountSubTotalTextAppearance);
        }
    }
}
