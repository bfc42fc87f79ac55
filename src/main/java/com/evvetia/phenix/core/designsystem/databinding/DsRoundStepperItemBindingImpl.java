/*
 * Keeps a round-stepper item layout in step with a RoundStepperItemViewData whose pastStep,
 * selected and two text-appearance values are LiveData. setViewData and the four change handlers
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, re-reads only the values whose bits are set, re-registers the
 * observed LiveData and pushes the results into the views through the design-system binding
 * adapters. The bit layout listed at the end of the class is the contract every method shares, so
 * a new observed value needs a new bit and updated masks everywhere.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperItemViewData;

public class DsRoundStepperItemBindingImpl extends DsRoundStepperItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the barrier is found by its view id, at slot 4 of the five-slot bindings array; the
        // other slots are filled from the layout's binding tags.
        sViewsWithIds.put(R.id.barrier, 4);
    }

    public DsRoundStepperItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns five views, whose order must match
        // the casts in the private constructor or construction fails with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsRoundStepperItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed LiveData slots, local field ids 0 to 3, which
        // onFieldChange and updateLiveDataRegistration share.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings relied on, now that the views are held in
        // fields; the barrier is left untouched.
        this.descriptionStep.setTag(null);
        this.iconStep.setTag(null);
        this.rounded.setTag(null);
        this.textStep.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag value with the single full-refresh bit, so the first
        // pass binds every view.
        invalidateAll();
    }

    /**
     * Setting only 0x20 is enough for a full refresh because every read and apply mask in
     * executeBindings contains that bit; overwriting other pending bits loses nothing since the
     * full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
     * Accepts only BR.viewData; any other id returns false and changes nothing, while a value of
     * the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((RoundStepperItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 forces every property to be re-read because each read mask includes it; the views
     * are not touched here, only on the scheduled rebind.
     */
    @Override
    public void setViewData(RoundStepperItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Maps a LiveData slot, as registered in executeBindings, to its dirty bit: 0 pastStep to 0x1,
     * 1 text appearance to 0x2, 2 selected to 0x4, 3 description appearance to 0x8. Returning true
     * makes the base class schedule a rebind; unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataPastStep((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataTextTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataSelected((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataDescriptionTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with BR._all, so only that id marks the bit; any other id
     * counts as no change and causes no rebind.
     */
    private boolean onChangeViewDataPastStep(MutableLiveData<Boolean> ViewDataPastStep, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataSelected(MutableLiveData<Boolean> ViewDataSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextTextAppearance(MutableLiveData<Integer> ViewDataTextTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDescriptionTextAppearance(MutableLiveData<Integer> ViewDataDescriptionTextAppearance, int fieldId) {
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
        // Snapshots and clears the flags inside the lock, so a change that lands while the views
        // are being updated sets fresh bits and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperItemViewData viewData = mViewData;
        // These defaults are what the adapters receive when viewData or a nested value is null:
        // text objects stay null, appearances become 0 and both Booleans stay null.
        int viewDataTextTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataText = null;
        int viewDataDescriptionTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataDescription = null;
        MutableLiveData<java.lang.Boolean> viewDataPastStep1 = null;
        MutableLiveData<java.lang.Integer> viewDataTextTextAppearance1 = null;
        java.lang.Integer viewDataTextTextAppearance1Get = null;
        java.lang.Boolean viewDataPastStepGet = null;
        MutableLiveData<java.lang.Boolean> viewDataSelected1 = null;
        MutableLiveData<java.lang.Integer> viewDataDescriptionTextAppearance1 = null;
        java.lang.Integer viewDataDescriptionTextAppearance1Get = null;
        java.lang.Boolean viewDataSelected = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x35 is pastStep, selected, viewData and full refresh; the two Booleans are read
            // together because the description style needs both. Example: a selected change sets
            // only 0x4; 0x4 & 0x35 is nonzero while 0x4 & 0x38 and 0x4 & 0x32 are zero, so only
            // this read runs, followed by the 0x35 and 0x34 apply blocks.
            if ((dirtyFlags & 0x35L) != 0) {

                    if (viewData != null) {
                        // read ViewData.pastStep
                        viewDataPastStep1 = viewData.getPastStep();
                        // read ViewData.selected
                        viewDataSelected1 = viewData.getSelected();
                    }
                    // Re-registering on each pass moves the observer to whatever LiveData the
                    // current view data holds, or drops it when that is null; LiveData is observed
                    // only while the binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewDataPastStep1);
                    updateLiveDataRegistration(2, viewDataSelected1);


                    if (viewDataPastStep1 != null) {
                        // read ViewData.pastStep.get()
                        viewDataPastStepGet = viewDataPastStep1.getValue();
                    }
                    if (viewDataSelected1 != null) {
                        // read ViewData.selected.get()
                        viewDataSelected = viewDataSelected1.getValue();
                    }
            }
            // 0x38 covers the description appearance plus viewData and full refresh; the
            // description object read here is also what the 0x30 apply block uses.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewData != null) {
                        // read ViewData.Description
                        viewDataDescription = viewData.getDescription();
                    }

                    if (viewDataDescription != null) {
                        // read ViewData.Description.TextAppearance
                        viewDataDescriptionTextAppearance1 = viewDataDescription.getTextAppearance();
                    }
                    updateLiveDataRegistration(3, viewDataDescriptionTextAppearance1);


                    if (viewDataDescriptionTextAppearance1 != null) {
                        // read ViewData.Description.TextAppearance.get()
                        viewDataDescriptionTextAppearance1Get = viewDataDescriptionTextAppearance1.getValue();
                    }


                    // read safeUnbox(ViewData.Description.TextAppearance.get())
                    viewDataDescriptionTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataDescriptionTextAppearance1Get);
            }
            // 0x32 covers the text appearance plus viewData and full refresh, and loads the text
            // object that the 0x30 block needs.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewData != null) {
                        // read ViewData.Text
                        viewDataText = viewData.getText();
                    }

                    if (viewDataText != null) {
                        // read ViewData.Text.TextAppearance
                        viewDataTextTextAppearance1 = viewDataText.getTextAppearance();
                    }
                    updateLiveDataRegistration(1, viewDataTextTextAppearance1);


                    if (viewDataTextTextAppearance1 != null) {
                        // read ViewData.Text.TextAppearance.get()
                        viewDataTextTextAppearance1Get = viewDataTextTextAppearance1.getValue();
                    }


                    // read safeUnbox(ViewData.Text.TextAppearance.get())
                    viewDataTextTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextTextAppearance1Get);
            }
        }
        // Runs only on a new viewData or a full refresh; both text objects are loaded then because
        // 0x30 lies inside the 0x38 and 0x32 read masks.
        if ((dirtyFlags & 0x30L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.descriptionStep, viewDataDescription);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.textStep, viewDataText);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.descriptionStep, viewDataDescriptionTextAppearance);
        }
        // A pastStep change alone (0x1) also restyles the description, using the selected value
        // re-read alongside it in the 0x35 block.
        if ((dirtyFlags & 0x35L) != 0) {

            com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperBindingAdapter.roundStepperDescriptionStyle(this.descriptionStep, viewDataSelected, viewDataPastStepGet);
        }
        // 0x31 reacts to pastStep but not to selected, so a selection change leaves icon and text
        // visibility as they are.
        if ((dirtyFlags & 0x31L) != 0) {

            com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperBindingAdapter.roundStepperIconStepVisibility(this.iconStep, viewDataPastStepGet);
            com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperBindingAdapter.roundStepperTextStepVisiblity(this.textStep, viewDataPastStepGet);
        }
        // 0x34 reacts to selected but not to pastStep, so only selection changes recolour the step
        // text and its background.
        if ((dirtyFlags & 0x34L) != 0) {

            com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperBindingAdapter.roundStepperTextStepColor(this.textStep, viewDataSelected);
            com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperBindingAdapter.roundStepperTextStepbackground(this.textStep, viewDataSelected);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.textStep, viewDataTextTextAppearance);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.pastStep
        flag 1 (0x2L): viewData.Text.TextAppearance
        flag 2 (0x4L): viewData.selected
        flag 3 (0x8L): viewData.Description.TextAppearance
        flag 4 (0x10L): viewData
        flag 5 (0x20L): null
    flag mapping end*/
}
