/*
 * Binds an MCodeDialogSharedModel and a lifecycle owner to the MCode dialog. Setters record each
 * change as a bit in mDirtyFlags and request a rebind. executeBindings reads and clears those
 * bits, pulls the description, password view data and validate button data from the model, and
 * applies them to the message text, password view and included button. The lifecycle owner reaches
 * the password view in a separate step keyed on its own bit. The included button is kept in step
 * through invalidateAll, setLifecycleOwner and hasPendingBindings.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

public final class MCodeDialogBindingImpl extends MCodeDialogBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Four slots in all: the constructor reads the root at 0, the message text at 1, the
        // password view at 2 and the included button at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"ds_button_primary"},
            new int[] {3},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary});
    }

    public MCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
    }
    private MCodeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView) bindings[2]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // These tags are cleared after mapping. invalidateAll then sets bit 0x10, so the first
        // pass applies both the model data and the lifecycle.
        this.messageText.setTag(null);
        this.passwordView.setTag(null);
        setContainedBinding(this.primaryButton);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in both masks, 0x12 and 0x18, so everything is applied on the next
                // pass.
                mDirtyFlags = 0x10L;
        }
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Ids 13, 4 and 7 each return true; any other id returns false.
        boolean variableSet = true;
        // 13: sharedModel
        if (13 == variableId) {
            setSharedModel((com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel) variable);
        }
        // 4: fragmentManager
        else if (4 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        // 7: lifecycle
        else if (7 == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSharedModel(com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel SharedModel) {
        this.mSharedModel = SharedModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0x12 only. A new model refreshes the text, password data and
            // button data but leaves the password view's lifecycle as it was.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setLifecycle(androidx.lifecycle.LifecycleOwner lifecycle) {
        // Stored in the field declared by MCodeDialogBinding, where executeBindings reads it. Bit
        // 0x8 is in mask 0x18 only.
        this.mLifecycleOwner = lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only the included button has the owner forwarded. This path does not touch
        // mLifecycleOwner or bit 0x8.
        super.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included button, is observed. Its bit 0x1 is in neither mask, so
        // its changes only lead to the child's own bindings running.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set during this pass trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.xcanalmcode.MCodeDialogSharedModel sharedModel = mSharedModel;
        androidx.lifecycle.LifecycleOwner lifecycle = mLifecycleOwner;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic sharedModelValidateButton = null;
        com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledMcodeViewModel sharedModelMcodeViewData = null;
        com.evvetia.phenix.core.designsystem.inputfields.password.PasswordViewData sharedModelMcodeViewDataPasswordViewData = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation sharedModelDescription = null;

        // 0x12 is sharedModel (0x2) or invalidateAll (0x10). Example: after setLifecycle alone the
        // bits are 0x8. Then 0x8 & 0x12 = 0 skips the model, while 0x8 & 0x18 = 0x8 runs the
        // lifecycle step.
        if ((dirtyFlags & 0x12L) != 0) {



                if (sharedModel != null) {
                    // read sharedModel.validateButton
                    sharedModelValidateButton = sharedModel.getValidateButton();
                    // read sharedModel.mcodeViewData
                    sharedModelMcodeViewData = sharedModel.getMcodeViewData();
                    // read sharedModel.description
                    sharedModelDescription = sharedModel.getDescription();
                }


                // The password data needs a second null check: a null model and a model whose
                // mcodeViewData is null both leave it null.
                if (sharedModelMcodeViewData != null) {
                    // read sharedModel.mcodeViewData.getPasswordViewData()
                    sharedModelMcodeViewDataPasswordViewData = sharedModelMcodeViewData.getPasswordViewData();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The text goes through the design-system TextBindingAdapter, which takes the
            // TextViewData itself rather than a string.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.messageText, sharedModelDescription);
            this.passwordView.setViewData(sharedModelMcodeViewDataPasswordViewData);
            this.primaryButton.setViewData(sharedModelValidateButton);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The owner copied at the start of the pass goes to the password view, even if it is
            // null.
            this.passwordView.setLifecycle(lifecycle);
        }
        // The included button runs its own pending bindings after receiving its data.
        executeBindingsOn(primaryButton);
    }

    @Override
    public final void setFragmentManager(androidx.fragment.app.FragmentManager fragmentManager) {
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryButton
        flag 1 (0x2L): sharedModel
        flag 3 (0x8L): lifecycle
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
