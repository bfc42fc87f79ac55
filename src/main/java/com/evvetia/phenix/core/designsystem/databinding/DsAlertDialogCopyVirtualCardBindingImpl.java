/*
 * Binds an alert dialog layout to an AlertDialogCopyVirtualCardViewData; the layout shows a
 * header, a body and a card-number text, plus one included primary-button binding. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the instance lock, then re-reads only the parts of the view
 * data whose bits are set. It re-registers the text-appearance LiveData it finds and pushes text,
 * text appearance and button data onto the views. The included button binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextViewData;

public class DsAlertDialogCopyVirtualCardBindingImpl extends DsAlertDialogCopyVirtualCardBinding {

    /**
     * Describes the one included layout: slot 4 of the bindings array holds a ds_button_primary
     * binding placed inside the view at index 0, the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the five entries mapBindings fills: the root, the three text views and
        // the included button.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"ds_button_primary"},
            new int[] {4},
            new int[] {R.layout.ds_button_primary});
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work, one bit per observed source as listed in the flag mapping at the
     * end of the class; starting at -1 sets every bit until the constructor's invalidateAll
     * narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public DsAlertDialogCopyVirtualCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the five entries indexed as the
        // private constructor casts them; index 4 is the included button binding rather than a
        // View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsAlertDialogCopyVirtualCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of local observable fields, ids 0 to 3, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Links the included button binding to this one so its rebind requests go through this
        // binding.
        setContainedBinding(this.dsAction);
        // Clears the marker tags mapBindings used to find each bound view; the root receives its
        // own tag from setRootTag.
        this.dsAlertVirtualisCardNumber.setTag(null);
        this.dsBodyCopyVirtualCard.setTag(null);
        this.dsCopyCardHeaderDialog.setTag(null);
        this.dsCopyVirtualCardNumberDialogBodyHolder.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views get filled
        // even if setViewData is never called.
        invalidateAll();
    }

    /**
     * Resets the flags to only 0x40, a bit that every mask in executeBindings contains, so one
     * pass refreshes every view; the included button keeps its own flags and is invalidated
     * separately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        dsAction.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work while either this binding's flags or the included button's flags are non-zero;
     * the lock only covers reading mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dsAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable by its BR id; any id other than viewData or lifecycle returns false
     * and leaves all state untouched.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.dialog.copyVirtualCardNumber.AlertDialogCopyVirtualCardViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view data and sets bit 0x10, which every view-data mask in executeBindings
     * contains, so header, body, card number and close button are all re-read; null is accepted
     * and passes null data to the adapters.
     */
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.dialog.copyVirtualCardNumber.AlertDialogCopyVirtualCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    /**
     * Only stores the owner; unlike setViewData it sets no dirty bit and schedules no rebind.
     */
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
    }

    /**
     * Passes the owner on to the included button so the LiveData it observes follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dsAction.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration (0 header, 1 body, 3 card number)
     * or 2 for the included button, and each handler sets the matching dirty bit. A true return
     * means a bit was set and a rebind follows; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataHeaderTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataBodyTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeDsAction((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 3 :
                return onChangeViewDataCardNumberTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, which is what a LiveData value change reports, sets the bit;
     * any other field id returns false and leaves the flags alone.
     */
    private boolean onChangeViewDataHeaderTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataHeaderTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBodyTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataBodyTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which no mask in executeBindings tests, so a change here only leads to the
     * included button's own executeBindingsOn call at the end of the pass.
     */
    private boolean onChangeDsAction(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding DsAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCardNumberTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataCardNumberTextAppearance, int fieldId) {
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
        // Copies and clears the flags under the lock so any change arriving during this pass sets
        // fresh bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their null or 0 defaults when their read block is skipped; every apply
        // block below runs only when the read blocks it uses also ran, so no default is applied by
        // mistake.
        LiveData<Integer> viewDataHeaderTextAppearance = null;
        com.evvetia.phenix.core.designsystem.dialog.copyVirtualCardNumber.AlertDialogCopyVirtualCardViewData viewData = mViewData;
        LiveData<Integer> viewDataBodyTextAppearance = null;
        java.lang.Integer viewDataHeaderTextAppearanceGetValue = null;
        TextViewData.Implementation viewDataBody = null;
        TextViewData.Implementation viewDataHeader = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearanceGetValue = 0;
        LiveData<Integer> viewDataCardNumberTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataCardNumberTextAppearanceGetValue = 0;
        java.lang.Integer viewDataBodyTextAppearanceGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataBodyTextAppearanceGetValue = 0;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewDataButtonClose = null;
        TextViewData.Implementation viewDataCardNumber = null;
        java.lang.Integer viewDataCardNumberTextAppearanceGetValue = null;

        // 0x5b is the union of every read mask below (0x51, 0x58, 0x50, 0x52), so the reads are
        // skipped entirely when only bit 0x4 (the included button) is set.
        if ((dirtyFlags & 0x5bL) != 0) {


            // Runs for a new view data (0x10), a full invalidation (0x40) or a header
            // text-appearance change (0x1). Example: the header LiveData posts a new value,
            // onFieldChange sets 0x1, and only this read block and the header appearance apply
            // block run.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewData != null) {
                        // read viewData.header
                        viewDataHeader = viewData.getHeader();
                    }


                    if (viewDataHeader != null) {
                        // read viewData.header.textAppearance
                        viewDataHeaderTextAppearance = viewDataHeader.getTextAppearance();
                    }
                    // Re-points local field 0 at the header's current text-appearance LiveData so
                    // later changes come back through onFieldChange; null drops the earlier
                    // registration when the header or its LiveData is absent.
                    updateLiveDataRegistration(0, viewDataHeaderTextAppearance);


                    if (viewDataHeaderTextAppearance != null) {
                        // read viewData.header.textAppearance.getValue()
                        viewDataHeaderTextAppearanceGetValue = viewDataHeaderTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.header.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataHeaderTextAppearanceGetValue);
            }
            // Same pattern for the card-number text, observed as local field 3 with dirty bit 0x8.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewData != null) {
                        // read viewData.cardNumber
                        viewDataCardNumber = viewData.getCardNumber();
                    }


                    if (viewDataCardNumber != null) {
                        // read viewData.cardNumber.textAppearance
                        viewDataCardNumberTextAppearance = viewDataCardNumber.getTextAppearance();
                    }
                    updateLiveDataRegistration(3, viewDataCardNumberTextAppearance);


                    if (viewDataCardNumberTextAppearance != null) {
                        // read viewData.cardNumber.textAppearance.getValue()
                        viewDataCardNumberTextAppearanceGetValue = viewDataCardNumberTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.cardNumber.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataCardNumberTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataCardNumberTextAppearanceGetValue);
            }
            // The close-button data has no bit of its own, so it is read only on a new view data
            // or a full invalidation.
            if ((dirtyFlags & 0x50L) != 0) {


                    if (viewData != null) {
                        // read viewData.buttonClose
                        viewDataButtonClose = viewData.getButtonClose();
                    }
            }
            // Body text, observed as local field 1 with dirty bit 0x2; safeUnbox below turns a
            // missing or null appearance into 0.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewData != null) {
                        // read viewData.body
                        viewDataBody = viewData.getBody();
                    }


                    if (viewDataBody != null) {
                        // read viewData.body.textAppearance
                        viewDataBodyTextAppearance = viewDataBody.getTextAppearance();
                    }
                    updateLiveDataRegistration(1, viewDataBodyTextAppearance);


                    if (viewDataBodyTextAppearance != null) {
                        // read viewData.body.textAppearance.getValue()
                        viewDataBodyTextAppearanceGetValue = viewDataBodyTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.body.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataBodyTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataBodyTextAppearanceGetValue);
            }
        }

        // Texts and button data are pushed only when the view data itself changed or everything
        // was invalidated; a text-appearance change alone leaves the text as it is.
        if ((dirtyFlags & 0x50L) != 0) {

            // Hands the close-button data to the included primary-button binding, whose own pass
            // runs in executeBindingsOn at the end of this method.
            this.dsAction.setViewData(viewDataButtonClose);

            // read TextBindingAdapter.setTextViewDataText(dsAlertVirtualisCardNumber, viewDataCardNumber)
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.dsAlertVirtualisCardNumber, viewDataCardNumber);
            // read TextBindingAdapter.setTextViewDataText(dsBodyCopyVirtualCard, viewDataBody)
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.dsBodyCopyVirtualCard, viewDataBody);
            // read TextBindingAdapter.setTextViewDataText(dsCopyCardHeaderDialog, viewDataHeader)
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.dsCopyCardHeaderDialog, viewDataHeader);
        }
        // Each text-appearance apply block fires on its own bit or on 0x50, so for example a
        // card-number LiveData change (0x8) restyles only the card-number view.
        if ((dirtyFlags & 0x58L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsAlertVirtualisCardNumber, androidxDatabindingViewDataBindingSafeUnboxViewDataCardNumberTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsBodyCopyVirtualCard, androidxDatabindingViewDataBindingSafeUnboxViewDataBodyTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.dsCopyCardHeaderDialog, androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearanceGetValue);
        }
        // Runs the included button binding's pending work after this binding's views are updated,
        // so it sees the button data set above.
        executeBindingsOn(dsAction);
    }
    /* flag mapping
        flag 0 (0x1L): viewData.header.textAppearance
        flag 1 (0x2L): viewData.body.textAppearance
        flag 2 (0x4L): dsAction
        flag 3 (0x8L): viewData.cardNumber.textAppearance
        flag 4 (0x10L): viewData
        flag 6 (0x40L): null
    flag mapping end*/
}
