/*
 * Binds a dialog with a message text and cancel and confirm buttons to a CNYCurrencyDialogModel.
 * setViewModel and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits under the object lock. It reads the button view
 * data and body text only for a new model or a full rebind, but re-reads and re-observes the
 * body's text-appearance LiveData on every pass that touches it. The two included button bindings
 * run their own pending work at the end of each pass.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency.CNYCurrencyDialogModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public final class CnyCurrencyDialogBindingImpl extends CnyCurrencyDialogBinding
{
    /**
     * Five slots: scroll view 0, container 1, message text 2, cancel button 3, confirm button 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public long mDirtyFlags = -1L;
    
    static {
        // Both buttons are included inside the container in slot 1, secondary then primary, and
        // the constructor casts them to the cancel and confirm bindings.
        sIncludes.setIncludes(1, new String[] { "ds_button_secondary", "ds_button_primary" }, new int[] { 3, 4 }, new int[] { R.layout.ds_button_secondary, R.layout.ds_button_primary });
    }
    
    public CnyCurrencyDialogBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, null));
    }
    
    private CnyCurrencyDialogBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] mapBindings) {
        super(bindingComponent, view, (DsButtonSecondaryBinding)mapBindings[3], (ConstraintLayout)mapBindings[1], (NestedScrollView)mapBindings[0], (DsButtonPrimaryBinding)mapBindings[4], (AppCompatTextView)mapBindings[2]);
        this.setContainedBinding(this.cancelButton);
        this.container.setTag(null);
        this.scrollView.setTag(null);
        this.setContainedBinding(this.confirmButton);
        // These views have already been located through their tags, so the tags are cleared.
        this.messageText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public final void setViewModel(final CNYCurrencyDialogModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 marks a new model; property id 10 is the id that setVariable routes to this
            // setter.
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CNYCurrencyDialogModel mViewModel = this.mViewModel;
        // 0x1: text appearance changed, 0x8: view model set, 0x20: full rebind
        final long bodyFlags = 0x29L & dirtyFlags;
        int textAppearance = 0;
        ButtonViewData.Basic cancelButtonViewData = null;
        ButtonViewData.Basic confirmButtonViewData;
        TextViewData.Implementation body;
        if (bodyFlags != 0x0L) {
            if ((dirtyFlags & 0x28L) != 0x0L && mViewModel != null) {
                confirmButtonViewData = mViewModel.getConfirmButtonViewData();
                cancelButtonViewData = mViewModel.getCancelButtonViewData();
            }
            else {
                confirmButtonViewData = null;
                cancelButtonViewData = null;
            }
            // The body is fetched whenever bodyFlags is set, even on an appearance-only pass,
            // because its LiveData must be reached to re-register slot 0 and read the new value.
            if (mViewModel != null) {
                body = mViewModel.getBody();
            }
            else {
                body = null;
            }
            LiveData textAppearanceData;
            if (body != null) {
                textAppearanceData = body.getTextAppearance();
            }
            else {
                textAppearanceData = null;
            }
            // Registering on each pass moves the observer when a new model brings a different
            // body; a null body drops it.
            this.updateLiveDataRegistration(0, textAppearanceData);
            // A null LiveData or a null value unboxes to 0.
            textAppearance = ViewDataBinding.safeUnbox((textAppearanceData != null) ? (Integer)textAppearanceData.getValue() : null);
        }
        else {
            body = null;
            confirmButtonViewData = null;
        }
        // The buttons and message text are rewritten only for a new model or a full rebind.
        if ((dirtyFlags & 0x28L) != 0x0L) {
            this.cancelButton.setViewData(cancelButtonViewData);
            this.confirmButton.setViewData(confirmButtonViewData);
            TextBindingAdapter.setTextViewDataText(this.messageText, body);
        }
        // When both run in the same pass, the appearance is applied after the text has been set.
        if (bodyFlags != 0x0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.messageText, textAppearance);
        }
        ViewDataBinding.executeBindingsOn(this.cancelButton);
        ViewDataBinding.executeBindingsOn(this.confirmButton);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True when this binding or either button binding still has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.cancelButton.hasPendingBindings()) {
            return true;
        }
        if (this.confirmButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Leaves only the full-rebind bit 0x20, which both the 0x28 and 0x29 masks include.
            this.mDirtyFlags = 32L;
        }
        this.cancelButton.invalidateAll();
        this.confirmButton.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        boolean changed = false;
        // Slot 0 is the text-appearance LiveData (bit 0x1), slot 1 the cancel button (0x2) and
        // slot 2 the confirm button (0x4); only fieldId 0 marks a change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                final DsButtonPrimaryBinding binding = (DsButtonPrimaryBinding)o;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            final DsButtonSecondaryBinding binding = (DsButtonSecondaryBinding)o;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)o;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    
    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both button bindings get the same owner, so their LiveData follows the dialog's
        // lifecycle.
        this.cancelButton.setLifecycleOwner(lifecycleOwner);
        this.confirmButton.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object o) {
        // Id 10 routes to setViewModel and id 7 stores the owner field; false means that this
        // layout has no such variable.
        if (10 == variableId) {
            this.setViewModel((CNYCurrencyDialogModel)o);
        }
        else {
            if (7 != variableId) {
                return false;
            }
            this.mLifecycleOwner = (LifecycleOwner)o;
        }
        return true;
    }
    
    @Override
    public final void setLifecycle(final LifecycleOwner lifecycleOwner) {
        // Assigns the field only: unlike setLifecycleOwner, it neither calls the superclass nor
        // passes the owner to the button bindings.
        this.mLifecycleOwner = lifecycleOwner;
    }
}
