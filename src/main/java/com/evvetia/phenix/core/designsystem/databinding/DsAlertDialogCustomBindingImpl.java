/*
 * Binds a generic alert dialog layout to an AlertDialogCustomViewData; the layout has a header, a
 * body and a row of two included button bindings. setViewData and the LiveData callbacks only set
 * bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears the bits under the
 * lock and re-reads only the view-data parts whose bits are set. It re-registers the LiveData it
 * finds and applies texts, text appearances, button data and the secondary button's visibility.
 * The secondary button data feeds the first included action and the primary button data feeds the
 * second, and both share this binding's invalidation, lifecycle owner and execution.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.alertdialog.AlertDialogCustomViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;

public class DsAlertDialogCustomBindingImpl extends DsAlertDialogCustomBinding {

    /**
     * Both includes sit inside the view at index 3, the button row: slot 4 gets a
     * ds_button_secondary binding and slot 5 a ds_button_primary binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized 6 for the six entries mapBindings fills: root, header, body, button row and the
        // two included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(3,
                new String[]{"ds_button_secondary", "ds_button_primary"},
                new int[]{4, 5},
                new int[]{R.layout.ds_button_secondary, R.layout.ds_button_primary});
        sViewsWithIds = null;
    }

    /**
     * One bit per observed source, listed in the flag mapping at the end; -1 sets every bit until
     * the constructor's invalidateAll narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    public DsAlertDialogCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings indexes the root as 0, header 1, body 2, button row 3 and the included
        // bindings 4 and 5, the order the private constructor casts in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DsAlertDialogCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local observable fields, ids 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                );
        // Clears the marker tags used to locate each bound view; the root gets its tag from
        // setRootTag.
        this.alertDialogBody.setTag(null);
        this.alertDialogHeader.setTag(null);
        this.alertDialogLayout.setTag(null);
        this.buttonLayout.setTag(null);
        // Both included button bindings route their rebind requests through this binding.
        setContainedBinding(this.alertDialogFirstAction);
        setContainedBinding(this.alertDialogSecondAction);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x40, which every mask in executeBindings contains, so the next pass refreshes
     * every view; each included binding has its own flags and is invalidated separately.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        alertDialogFirstAction.invalidateAll();
        alertDialogSecondAction.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or either included button has unapplied changes; the first non-zero
     * source found returns early.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (alertDialogFirstAction.hasPendingBindings()) {
            return true;
        }
        if (alertDialogSecondAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only viewData is accepted; any other BR id returns false without touching state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((AlertDialogCustomViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 is part of every view-data mask, so a new view data, null included, re-reads
     * header, body and both buttons on the next pass.
     */
    public void setViewData(@Nullable AlertDialogCustomViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Hands the owner to both included bindings so the LiveData they observe follows the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        alertDialogFirstAction.setLifecycleOwner(lifecycleOwner);
        alertDialogSecondAction.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the id this class registered: 0 header appearance, 1 body appearance, 4
     * secondary-button visibility, and 2 and 3 for the included primary and secondary bindings. A
     * true return means a dirty bit was set and a rebind follows; unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewDataHeaderTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewDataBodyTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeAlertDialogSecondAction((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 3:
                return onChangeAlertDialogFirstAction((com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) object, fieldId);
            case 4:
                return onChangeViewDataSecondaryButtonVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only BR._all, the id a LiveData value change reports, sets the bit; other field ids are
     * ignored.
     */
    private boolean onChangeViewDataHeaderTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataHeaderTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataBodyTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataBodyTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x4 and 0x8 from the included bindings appear in no mask below, so they only lead to
     * the executeBindingsOn calls at the end of the pass.
     */
    private boolean onChangeAlertDialogSecondAction(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding AlertDialogSecondAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAlertDialogFirstAction(com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding AlertDialogFirstAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x10 when the secondary button's visibility LiveData changes; it is the only
     * observed field that drives a view property other than text appearance.
     */
    private boolean onChangeViewDataSecondaryButtonVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataSecondaryButtonVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so changes arriving mid-pass set bits for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals keep null or 0 when their read block is skipped; each apply block's mask is
        // covered by the read blocks it uses, so no default value is applied by mistake.
        ButtonViewData viewDataSecondaryButton = null;
        LiveData<Integer> viewDataBodyTextAppearance = null;
        TextViewData.Implementation viewDataBody = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataHeaderTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataSecondaryButtonVisibilityIntGetValue = 0;
        java.lang.Integer viewDataBodyTextAppearanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataSecondaryButtonVisibilityInt = null;
        java.lang.Integer viewDataSecondaryButtonVisibilityIntGetValue = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewDataPrimaryButton = null;
        TextViewData.Implementation viewDataHeader = null;
        java.lang.Integer viewDataHeaderTextAppearanceGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataBodyTextAppearanceGetValue = 0;
        AlertDialogCustomViewData viewData = mViewData;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearanceGetValue = 0;

        // 0x73 is the union of the read masks 0x60, 0x70, 0x61 and 0x62, leaving out the
        // included-binding bits 0x4 and 0x8.
        if ((dirtyFlags & 0x73L) != 0) {


            // Primary button data has no bit of its own and is refreshed only for new view data
            // (0x20) or full invalidation (0x40).
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewData != null) {
                        // read viewData.primaryButton
                        viewDataPrimaryButton = viewData.getPrimaryButton();
                    }
            }
            // Also runs on 0x10. Example: visibilityInt posts View.GONE, onFieldChange sets 0x10,
            // and only this read and the visibility apply block run, leaving texts and button data
            // alone.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewData != null) {
                        // read viewData.secondaryButton
                        viewDataSecondaryButton = viewData.getSecondaryButton();
                    }


                    if (viewDataSecondaryButton != null) {
                        // read viewData.secondaryButton.visibilityInt
                        viewDataSecondaryButtonVisibilityInt = viewDataSecondaryButton.getVisibilityInt();
                    }
                    // Re-points local field 4 at the current visibility LiveData; a null secondary
                    // button or LiveData drops the earlier registration.
                    updateLiveDataRegistration(4, viewDataSecondaryButtonVisibilityInt);


                    if (viewDataSecondaryButtonVisibilityInt != null) {
                        // read viewData.secondaryButton.visibilityInt.getValue()
                        viewDataSecondaryButtonVisibilityIntGetValue = viewDataSecondaryButtonVisibilityInt.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.secondaryButton.visibilityInt.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataSecondaryButtonVisibilityIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSecondaryButtonVisibilityIntGetValue);
            }
            // Header text, observed as local field 0 with bit 0x1.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewData != null) {
                        // read viewData.header
                        viewDataHeader = viewData.getHeader();
                    }


                    if (viewDataHeader != null) {
                        // read viewData.header.textAppearance
                        viewDataHeaderTextAppearance = viewDataHeader.getTextAppearance();
                    }
                    updateLiveDataRegistration(0, viewDataHeaderTextAppearance);


                    if (viewDataHeaderTextAppearance != null) {
                        // read viewData.header.textAppearance.getValue()
                        viewDataHeaderTextAppearanceGetValue = viewDataHeaderTextAppearance.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.header.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataHeaderTextAppearanceGetValue);
            }
            // Body text, observed as local field 1 with bit 0x2.
            if ((dirtyFlags & 0x62L) != 0) {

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

        // Texts and both button data objects are pushed only when the view data changed or
        // everything was invalidated; appearance or visibility changes alone skip this block.
        if ((dirtyFlags & 0x60L) != 0) {

            // read TextBindingAdapter.setTextViewDataText(alertDialogBody, viewDataBody)
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.alertDialogBody, viewDataBody);
            // The secondary button data goes to the first included action, a ds_button_secondary
            // binding.
            this.alertDialogFirstAction.setViewData(viewDataSecondaryButton);
            // read TextBindingAdapter.setTextViewDataText(alertDialogHeader, viewDataHeader)
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.alertDialogHeader, viewDataHeader);
            // The primary button data goes to the second included action, a ds_button_primary
            // binding.
            this.alertDialogSecondAction.setViewData(viewDataPrimaryButton);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.alertDialogBody, androidxDatabindingViewDataBindingSafeUnboxViewDataBodyTextAppearanceGetValue);
        }
        // Sets visibility on the included secondary button's root view; a null button, LiveData or
        // value unboxes to 0, which is View.VISIBLE.
        if ((dirtyFlags & 0x70L) != 0) {

            this.alertDialogFirstAction.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataSecondaryButtonVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.alertDialogHeader, androidxDatabindingViewDataBindingSafeUnboxViewDataHeaderTextAppearanceGetValue);
        }
        // Included bindings run after this binding's pass so they pick up the button data set
        // above.
        executeBindingsOn(alertDialogFirstAction);
        executeBindingsOn(alertDialogSecondAction);
    }
    /* flag mapping
        flag 0 (0x1L): viewData.header.textAppearance
        flag 1 (0x2L): viewData.body.textAppearance
        flag 2 (0x4L): alertDialogSecondAction
        flag 3 (0x8L): alertDialogFirstAction
        flag 4 (0x10L): viewData.secondaryButton.visibilityInt
        flag 5 (0x20L): viewData
        flag 6 (0x40L): null
    flag mapping end*/
}
