/*
 * Binds a CeilingInfoProgressViewData to a ConstraintLayout that holds a ceiling-amount text, a
 * label and a TextProgressView. It tracks changes in one long of dirty bits: one bit per observed
 * LiveData or ObservableInt, one bit for a replaced view data and one for a full rebind. The
 * constructor maps the five layout views and calls invalidateAll. setViewData and the onChange
 * handlers only set bits and request a rebind. executeBindings later takes and clears the bits,
 * re-reads only the values whose bits are set, and pushes them to the views. Each observed object
 * is registered under a local field id equal to its bit position, which lets onFieldChange route a
 * change back to the right bit.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsCeilingInfoProgressBindingImpl extends DsCeilingInfoProgressBinding  {

    /**
     * Null because the layout has no included sub-layouts whose bindings would need mapping.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the barrier is found by resource id and lands at index 4; the other four views are
        // found through their binding tags, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ceiling_info_progress_texts_barrier, 4);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewData.ceilingAmount.textAppearance
        flag 1 (0x2L): viewData.textProgressViewData.progress
        flag 2 (0x4L): viewData.textProgressViewData.max
        flag 3 (0x8L): viewData.textProgressViewData.liveProgressInt
        flag 4 (0x10L): viewData.textProgressViewData.text
        flag 5 (0x20L): viewData.label.textAppearance
        flag 6 (0x40L): viewData.textProgressViewData.textAccessibilityDefaultToText
        flag 7 (0x80L): viewData.visibilityInt
        flag 8 (0x100L): viewData.textAccessibility
        flag 9 (0x200L): viewData
        flag 10 (0x400L): full rebind requested by invalidateAll
    flag mapping end*/

    public DsCeilingInfoProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of view slots mapped from the layout; the resulting array is handed to
        // the private constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsCeilingInfoProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of observed fields, one for each local field id 0 to 8 used in
        // onFieldChange and the registration calls; the casts follow slot order, so index 0 is the
        // root layout and index 4 the barrier.
        super(bindingComponent, root, 9
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.progress.TextProgressView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            );
        // The tags served only to locate views during mapping, so they are reset once the
        // references are stored.
        this.ceilingInfoProgressCeilingText.setTag(null);
        this.ceilingInfoProgressLabel.setTag(null);
        this.ceilingInfoProgressBar.setTag(null);
        this.ceilingInfoProgress.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings with only the full-rebind bit set, so the views are
        // filled even before setViewData is called; with no view data they receive nulls and
        // zeros.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x400 is contained in every mask that
                // executeBindings tests, so this one bit re-reads and re-applies everything,
                // covering whatever bits it overwrites.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until an executeBindings pass zeroes the flags, and again
            // after any change that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewData variable is accepted; any other id returns false and leaves the
        // binding untouched.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoProgressViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoProgressViewData ViewData) {
        // The field is written before bit 0x200 is set, so the pass that sees the bit reads the
        // new object. 0x200 is in every tested mask except the 0x400-only one, so a new view data
        // re-reads all values and re-registers observers but does not re-run
        // setAccessibilityButtonOrTextType.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or updateRegistration and
        // maps to bit 1 << localFieldId; for example id 3 (liveProgressInt) sets 0x8. Unknown ids
        // return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataCeilingAmountTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataTextProgressViewDataProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewDataTextProgressViewDataMax((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewDataTextProgressViewDataLiveProgressInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataTextProgressViewDataText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewDataLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataTextProgressViewDataTextAccessibilityDefaultToText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewDataTextAccessibility((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataCeilingAmountTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataCeilingAmountTextAppearance, int fieldId) {
        // Only a whole-value notification (BR._all) marks bit 0x1 and returns true, which lets the
        // caller schedule a rebind; any other fieldId is ignored. The handlers below repeat this
        // pattern with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextProgressViewDataProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewDataTextProgressViewDataProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextProgressViewDataMax(androidx.databinding.ObservableInt ViewDataTextProgressViewDataMax, int fieldId) {
        // Same pattern for the ObservableInt max, which is observed through updateRegistration
        // rather than the LiveData variant.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextProgressViewDataLiveProgressInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataTextProgressViewDataLiveProgressInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextProgressViewDataText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataTextProgressViewDataText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextProgressViewDataTextAccessibilityDefaultToText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataTextProgressViewDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAccessibility(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataTextAccessibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null or 0, so any missing link in the viewData chain leaves null
        // texts and zero ints to be pushed to the views.
        int androidxDatabindingViewDataBindingSafeUnboxViewDataCeilingAmountTextAppearance = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataLabelTextAppearance = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataCeilingAmount = null;
        java.lang.Float viewDataTextProgressViewDataProgressGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataLabelTextAppearance = 0;
        java.lang.String viewDataTextProgressViewDataTextAccessibilityDefaultToTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        java.lang.String viewDataTextAccessibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataTextProgressViewDataLiveProgressInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> viewDataTextProgressViewDataText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTextProgressViewDataLiveProgressInt = null;
        java.lang.Integer viewDataTextProgressViewDataLiveProgressIntGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewDataTextProgressViewDataProgress = null;
        com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoProgressViewData viewData = mViewData;
        java.lang.Integer viewDataCeilingAmountTextAppearanceGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDataTextProgressViewDataTextAccessibilityDefaultToText = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataCeilingAmountTextAppearance = null;
        androidx.databinding.ObservableInt viewDataTextProgressViewDataMax = null;
        int viewDataTextProgressViewDataMaxGet = 0;
        java.lang.CharSequence viewDataTextProgressViewDataTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewDataTextAccessibility = null;
        com.evvetia.phenix.core.designsystem.progress.TextProgressViewData viewDataTextProgressViewData = null;
        java.lang.Integer viewDataLabelTextAppearanceGetValue = null;

        // 0x7ff covers all 11 bits. This read phase fetches values and refreshes registrations;
        // the write phase after it applies them.
        if ((dirtyFlags & 0x7ffL) != 0) {

                    // 0x601 is bit 0 plus the view-data and full-rebind bits, so the
                    // ceiling-amount chain is walked only when its text appearance changed or
                    // everything is refreshed.
                    if ((dirtyFlags & 0x601L) != 0) {
                        if (viewData != null) {
                            // read viewData.ceilingAmount
                            viewDataCeilingAmount = viewData.getCeilingAmount();
                        }


                        if (viewDataCeilingAmount != null) {
                            // read viewData.ceilingAmount.textAppearance
                            viewDataCeilingAmountTextAppearance = viewDataCeilingAmount.getTextAppearance();
                        }
                        // Called even with a null LiveData, so the slot-0 observer moves onto
                        // whatever object the chain now yields and a replaced object stops driving
                        // bit 0x1.
                        updateLiveDataRegistration(0, viewDataCeilingAmountTextAppearance);


                        // A null LiveData or null value leaves the Integer null, which safeUnbox
                        // turns into 0.
                        if (viewDataCeilingAmountTextAppearance != null) {
                            // read viewData.ceilingAmount.textAppearance.getValue()
                            viewDataCeilingAmountTextAppearanceGetValue = viewDataCeilingAmountTextAppearance.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.ceilingAmount.textAppearance.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewDataCeilingAmountTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataCeilingAmountTextAppearanceGetValue);
                    }
                    // Same structure as the ceiling-amount block, for the label's text appearance
                    // under bit 5 (0x20) and observer slot 5.
                    if ((dirtyFlags & 0x620L) != 0) {
                        if (viewData != null) {
                            // read viewData.label
                            viewDataLabel = viewData.getLabel();
                        }


                        if (viewDataLabel != null) {
                            // read viewData.label.textAppearance
                            viewDataLabelTextAppearance = viewDataLabel.getTextAppearance();
                        }
                        updateLiveDataRegistration(5, viewDataLabelTextAppearance);


                        if (viewDataLabelTextAppearance != null) {
                            // read viewData.label.textAppearance.getValue()
                            viewDataLabelTextAppearanceGetValue = viewDataLabelTextAppearance.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.label.textAppearance.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewDataLabelTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLabelTextAppearanceGetValue);
                    }

                // 0x65e gathers bits 1, 2, 3, 4 and 6 with 0x200 and 0x400, so
                // textProgressViewData is fetched once for all the progress-view groups below.
                if ((dirtyFlags & 0x65eL) != 0) {

                        if (viewData != null) {
                            // read viewData.textProgressViewData
                            viewDataTextProgressViewData = viewData.getTextProgressViewData();
                        }

                    // Progress and text share one group (bits 1 and 4), so a change to either
                    // re-reads both, because textProgressPercent takes them together. Trace: if
                    // only progress changes, dirtyFlags is 0x2; the 0x601 and 0x620 checks fail,
                    // 0x65e and 0x612 pass, and the write phase runs only the 0x612 block.
                    if ((dirtyFlags & 0x612L) != 0) {

                                if (viewDataTextProgressViewData != null) {
                                    // read viewData.textProgressViewData.progress
                                    viewDataTextProgressViewDataProgress = viewDataTextProgressViewData.getProgress();
                                    // read viewData.textProgressViewData.text
                                    viewDataTextProgressViewDataText = viewDataTextProgressViewData.getText();
                                }
                                // Both observers are refreshed together, matching the shared
                                // group, so replacing either LiveData re-targets its slot.
                                updateLiveDataRegistration(1, viewDataTextProgressViewDataProgress);
                                updateLiveDataRegistration(4, viewDataTextProgressViewDataText);


                                if (viewDataTextProgressViewDataProgress != null) {
                                    // read viewData.textProgressViewData.progress.getValue()
                                    viewDataTextProgressViewDataProgressGetValue = viewDataTextProgressViewDataProgress.getValue();
                                }
                                if (viewDataTextProgressViewDataText != null) {
                                    // read viewData.textProgressViewData.text.getValue()
                                    viewDataTextProgressViewDataTextGetValue = viewDataTextProgressViewDataText.getValue();
                                }
                    }
                    if ((dirtyFlags & 0x608L) != 0) {

                                if (viewDataTextProgressViewData != null) {
                                    // read viewData.textProgressViewData.liveProgressInt
                                    viewDataTextProgressViewDataLiveProgressInt = viewDataTextProgressViewData.getLiveProgressInt();
                                }
                                updateLiveDataRegistration(3, viewDataTextProgressViewDataLiveProgressInt);


                                if (viewDataTextProgressViewDataLiveProgressInt != null) {
                                    // read viewData.textProgressViewData.liveProgressInt.getValue()
                                    viewDataTextProgressViewDataLiveProgressIntGetValue = viewDataTextProgressViewDataLiveProgressInt.getValue();
                                }


                                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.textProgressViewData.liveProgressInt.getValue())
                                androidxDatabindingViewDataBindingSafeUnboxViewDataTextProgressViewDataLiveProgressInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextProgressViewDataLiveProgressIntGetValue);
                    }
                    if ((dirtyFlags & 0x604L) != 0) {

                                if (viewDataTextProgressViewData != null) {
                                    // read viewData.textProgressViewData.max
                                    viewDataTextProgressViewDataMax = viewDataTextProgressViewData.getMax();
                                }
                                // ObservableInt goes through updateRegistration. A null max leaves
                                // viewDataTextProgressViewDataMaxGet at 0, so setMax(0) is
                                // applied.
                                updateRegistration(2, viewDataTextProgressViewDataMax);


                                if (viewDataTextProgressViewDataMax != null) {
                                    // read the current value of viewData.textProgressViewData.max
                                    viewDataTextProgressViewDataMaxGet = viewDataTextProgressViewDataMax.get();
                                }
                    }
                    if ((dirtyFlags & 0x640L) != 0) {

                                if (viewDataTextProgressViewData != null) {
                                    // read viewData.textProgressViewData.textAccessibilityDefaultToText
                                    viewDataTextProgressViewDataTextAccessibilityDefaultToText = viewDataTextProgressViewData.getTextAccessibilityDefaultToText();
                                }
                                updateLiveDataRegistration(6, viewDataTextProgressViewDataTextAccessibilityDefaultToText);


                                if (viewDataTextProgressViewDataTextAccessibilityDefaultToText != null) {
                                    // read viewData.textProgressViewData.textAccessibilityDefaultToText.getValue()
                                    viewDataTextProgressViewDataTextAccessibilityDefaultToTextGetValue = viewDataTextProgressViewDataTextAccessibilityDefaultToText.getValue();
                                }
                    }
            }
            // A null visibilityInt or value unboxes to 0, which is View.VISIBLE, so the root
            // layout shows whenever no visibility is provided.
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(7, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
            }
            if ((dirtyFlags & 0x700L) != 0) {
                if (viewData != null) {
                    // read viewData.textAccessibility
                    viewDataTextAccessibility = viewData.getTextAccessibility();
                }
                updateLiveDataRegistration(8, viewDataTextAccessibility);


                if (viewDataTextAccessibility != null) {
                    // read viewData.textAccessibility.getValue()
                    viewDataTextAccessibilityGetValue = viewDataTextAccessibility.getValue();
                }
            }
        }

        // Writes follow in a fixed order. Each block uses the same mask as its read block, so it
        // applies only values that were just read.
        if ((dirtyFlags & 0x700L) != 0) {

            // The root layout's content description is set only when getBuildSdkInt() reports at
            // least 4; a null value is passed through as is.
            if(getBuildSdkInt() >= 4) {
                this.ceilingInfoProgress.setContentDescription(viewDataTextAccessibilityGetValue);
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {

            this.ceilingInfoProgress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt);
        }
        // Only 0x400 triggers this, so it runs on the first bind and after invalidateAll, never on
        // setViewData or on field changes.
        if ((dirtyFlags & 0x400L) != 0) {

            com.evvetia.phenix.core.designsystem.ViewBindingAdapter.setAccessibilityButtonOrTextType(this.ceilingInfoProgressBar, true);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.ceilingInfoProgressBar.setContentDescription(viewDataTextProgressViewDataTextAccessibilityDefaultToTextGetValue);
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.ceilingInfoProgressBar.setMax(viewDataTextProgressViewDataMaxGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // The integer progress comes from liveProgressInt, separately from the Float progress
            // sent to textProgressPercent below; a null value sets progress 0.
            this.ceilingInfoProgressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewDataTextProgressViewDataLiveProgressInt);
        }
        if ((dirtyFlags & 0x612L) != 0) {

            com.evvetia.phenix.core.designsystem.progress.TextProgressBindingAdapter.textProgressPercent(this.ceilingInfoProgressBar, viewDataTextProgressViewDataProgressGetValue, viewDataTextProgressViewDataTextGetValue);
        }
        // 0x600 leaves out the text-appearance bits, so text is re-set only for a new view data or
        // a full rebind. Both references were read by the 0x601 and 0x620 blocks, which always run
        // when 0x600 matches.
        if ((dirtyFlags & 0x600L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.ceilingInfoProgressCeilingText, viewDataCeilingAmount);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.ceilingInfoProgressLabel, viewDataLabel);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The text appearance is applied after the text, and falls back to 0 when the LiveData
            // or its value is null.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.ceilingInfoProgressCeilingText, androidxDatabindingViewDataBindingSafeUnboxViewDataCeilingAmountTextAppearance);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.ceilingInfoProgressLabel, androidxDatabindingViewDataBindingSafeUnboxViewDataLabelTextAppearance);
        }
    }
}
