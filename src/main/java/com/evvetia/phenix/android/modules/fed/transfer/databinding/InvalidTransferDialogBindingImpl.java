/*
 * Pushes an InvalidTransferDialogModel into the dialog's views. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object lock, reads the model's close button and body, observes the body's text
 * LiveData and writes its value through the HTML text adapter. The included primary button gets
 * its view data in the same pass and is then bound at once through executeBindingsOn.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public final class InvalidTransferDialogBindingImpl extends InvalidTransferDialogBinding {

    /**
     * Slot 0, the root layout, includes ds_button_primary, whose binding lands in slot 2 of the
     * three-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // variables
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"ds_button_primary"}, new int[]{2},
                new int[]{R.layout.ds_button_primary});
    }


    public InvalidTransferDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // mapBindings fills three slots from the tagged views: 0 root layout, 1 body text, 2 the
        // included button binding. These match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private InvalidTransferDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(root, (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0],
                (DsButtonPrimaryBinding) bindings[2], bindingComponent);
        // All bits stay set until invalidateAll below narrows them to the full-invalidation bit.
        mDirtyFlags = -1L;
        setContainedBinding(closeButtonBinding);
        // Clears the tags mapBindings used to find these views, then tags the root with this
        // binding.
        rootLayout.setTag(null);
        bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of both masks used in executeBindings (0xd and 0xc), so the next pass
            // rebuilds every view.
            mDirtyFlags = 0x8L;
        }
        closeButtonBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (closeButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 10, the dialog model, is known here. Any other id returns false, so the caller
        // can tell the variable was not taken.
        if (10 == variableId) {
            setViewModel((InvalidTransferDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner
                                          lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        closeButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDialogModelBodyText((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1:
                return onChangeCloseButtonBinding((DsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDialogModelBodyText(androidx.lifecycle.MutableLiveData DialogModelBodyText, int fieldId) {
        // fieldId 0 stands for a change of the whole observed value. Other property ids are
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCloseButtonBinding(DsButtonPrimaryBinding CloseButtonBinding, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock: a change that arrives while the views are being
            // written sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<?> dialogModelBodyTextGet = null;
        InvalidTransferDialogModel dialogModel = mDialogModel;
        ButtonViewData.Basic dialogModelCloseButton = null;
        TextViewData.Implementation dialogModelBody = null;

        // 0xd covers body text changed, model replaced and full invalidation. With dirty 0x1 alone
        // (the LiveData fired), 0x1 & 0xc is 0, so the close button is neither read nor rebound.
        // With 0x4 from setViewModel, both blocks run.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0 && dialogModel != null) {
                // read dialogModel.closeButton
                dialogModelCloseButton = dialogModel.getCloseButton();
            }

            if (dialogModel != null) {
                // read dialogModel.body
                dialogModelBody = dialogModel.getBody();
            }

            if (dialogModelBody != null) {
                // read dialogModel.body.text
                dialogModelBodyTextGet = dialogModelBody.getText();
            }

            // Moves the slot 0 observer to the current LiveData. With null, that slot observes
            // nothing.
            updateLiveDataRegistration(0, dialogModelBodyTextGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            closeButtonBinding.setViewData(dialogModelCloseButton);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // A null model, body or LiveData passes null text to the adapter instead of a stale
            // value.
            TextBindingAdapter.setTextHtml(this.bodyText, dialogModelBodyTextGet != null ? (CharSequence) dialogModelBodyTextGet.getValue() : null);
        }
        ViewDataBinding.executeBindingsOn(closeButtonBinding);
    }

    @Override
    public void setViewModel(@Nullable InvalidTransferDialogModel DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized (this) {
            // Marks the model bit, notifies listeners of id 10, then schedules a pass. The model's
            // getters run later in executeBindings, not here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
}
