/*
 * Binds the currency selection dialog. A shared model supplies a body view-data object, whose
 * description, two spinner view-data values and two button view-data values go to the body text,
 * the from and to currency spinners, and the included cancel and confirm buttons. The fragment
 * manager and the lifecycle owner are separate inputs, and they only reach the two spinners. Each
 * setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings then applies only
 * the groups whose bit, or the invalidate-all bit, is set, before running both child bindings.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialogSharedModel;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialogViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData;

public final class SelectCurrencyDialogBindingImpl extends SelectCurrencyDialogBinding {

    /**
     * There are six slots: 0 is the root layout, 1 the body text, 2 and 3 the spinners, and 4 and
     * 5 the included buttons attached under slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        // the cancel and confirm buttons are included layouts at binding indexes 4 and 5
        sIncludes.setIncludes(0,
            new String[] {"ds_button_secondary", "ds_button_primary"},
            new int[] {4, 5},
            new int[] {R.layout.ds_button_secondary,
            R.layout.ds_button_primary});
    }
    // bits: 0 cancelButton, 1 confirmButton, 2 sharedModel, 3 fragmentManager, 4 lifecycle, 5 invalidate all
    public long mDirtyFlags = -1L;

    public SelectCurrencyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private SelectCurrencyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the superclass constructor's parameters: slot 4,
        // ds_button_secondary, becomes cancelButton, and slot 2 becomes fromCurrencySpinner.
        super(bindingComponent, root
            , (DsButtonSecondaryBinding) bindings[4]
            , (DsButtonPrimaryBinding) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (SpinnerButtonView) bindings[2]
            , (SpinnerButtonView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Registers both included buttons as children of this binding.
        setContainedBinding(this.cancelButton);
        setContainedBinding(this.confirmButton);
        this.bodyText.setTag(null);
        this.fromCurrencySpinner.setTag(null);
        this.toCurrencySpinner.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies all three groups and both children,
        // whichever setters have been called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        cancelButton.invalidateAll();
        confirmButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cancelButton.hasPendingBindings()) {
            return true;
        }
        if (confirmButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each of the three known variable ids routes to one setter; an unknown id changes nothing
        // and returns false.
        if (10 == variableId) {
            setSharedModel((SelectCurrencyDialogSharedModel) variable);
        }
        else if (4 == variableId) {
            setFragmentManager((FragmentManager) variable);
        }
        else if (7 == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSharedModel(SelectCurrencyDialogSharedModel SharedModel) {
        this.sharedModel = SharedModel;
        synchronized(this) {
            // 0x4 and 0x20 make up mask 0x24 in executeBindings. A new shared model therefore
            // refreshes the text, spinners and buttons, but it does not re-pass the fragment
            // manager or the lifecycle.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setFragmentManager(FragmentManager FragmentManager) {
        this.fragmentManager = FragmentManager;
        synchronized(this) {
            // 0x8 only matches mask 0x28, so replacing the fragment manager re-passes it to the
            // spinners without re-reading the shared model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public final void setLifecycle(LifecycleOwner Lifecycle) {
        this.lifecycleOwner = Lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Goes to the base class and both included buttons; the spinners get their owner only
        // through setLifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        cancelButton.setLifecycleOwner(lifecycleOwner);
        confirmButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the cancel button and 1 is the confirm button, matching dirty bits 0x1
        // and 0x2; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCancelButton((DsButtonSecondaryBinding) object, fieldId);
            case 1 :
                return onChangeConfirmButton((DsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCancelButton(DsButtonSecondaryBinding CancelButton, int fieldId) {
        // Only fieldId 0 marks the cancel button dirty; any other field id returns false and
        // requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmButton(DsButtonPrimaryBinding ConfirmButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the setters' lock, so a bit set during
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectCurrencyDialogSharedModel sharedModel = this.sharedModel;
        String bodyViewDataDescription = null;
        FragmentManager fragmentManager = this.fragmentManager;
        SelectCurrencyDialogViewData bodyViewData = null;
        ButtonViewData.Basic confirmButtonViewData = null;
        LifecycleOwner lifecycle = this.lifecycleOwner;
        SpinnerButtonViewData enteredAmountCurrencySpinnerButtonViewData = null;
        SpinnerButtonViewData paymentCurrencySpinnerButtonViewData = null;
        ButtonViewData.Basic cancelButtonViewData = null;

        // Example: setSharedModel alone leaves 0x4, and 0x4 & 0x24 is nonzero, so this block runs.
        // Meanwhile 0x4 & 0x28 and 0x4 & 0x30 are both zero, so the spinners keep their fragment
        // manager and lifecycle.
        if ((dirtyFlags & 0x24L) != 0) {
                if (sharedModel != null) {
                    // read sharedModel.bodyViewData
                    bodyViewData = sharedModel.getBodyViewData();
                }

                // If either the shared model or its body view data is null, all five values stay
                // null, and null is passed to every target, including the body text.
                if (bodyViewData != null) {
                    // read sharedModel.bodyViewData.confirmButtonViewData
                    confirmButtonViewData = bodyViewData.getConfirmButtonViewData();
                    // read sharedModel.bodyViewData.paymentCurrencySpinnerButtonViewData
                    paymentCurrencySpinnerButtonViewData = bodyViewData.getPaymentCurrencySpinnerButtonViewData();
                    // read sharedModel.bodyViewData.enteredAmountCurrencySpinnerButtonViewData
                    enteredAmountCurrencySpinnerButtonViewData = bodyViewData.getEnteredAmountCurrencySpinnerButtonViewData();
                    // read sharedModel.bodyViewData.cancelButtonViewData
                    cancelButtonViewData = bodyViewData.getCancelButtonViewData();
                    // read sharedModel.bodyViewData.description
                    bodyViewDataDescription = bodyViewData.getDescription();
                }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            this.cancelButton.setViewData(cancelButtonViewData);
            this.confirmButton.setViewData(confirmButtonViewData);
            TextViewBindingAdapter.setText(this.bodyText, bodyViewDataDescription);
            // The entered-amount currency goes to the from spinner, and the payment currency goes
            // to the to spinner.
            this.fromCurrencySpinner.setViewData(enteredAmountCurrencySpinnerButtonViewData);
            this.toCurrencySpinner.setViewData(paymentCurrencySpinnerButtonViewData);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The stored value is passed even when it is null, whenever bit 0x8 or 0x20 is set.
            this.fromCurrencySpinner.setFragmentManager(fragmentManager);
            this.toCurrencySpinner.setFragmentManager(fragmentManager);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.fromCurrencySpinner.setLifecycle(lifecycle);
            this.toCurrencySpinner.setLifecycle(lifecycle);
        }
        // Runs the included buttons' pending bindings right after their view data has been set in
        // this pass.
        executeBindingsOn(cancelButton);
        executeBindingsOn(confirmButton);
    }
}
