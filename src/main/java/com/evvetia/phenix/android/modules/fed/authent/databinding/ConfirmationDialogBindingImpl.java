/*
 * Binds a ConfirmationDialogSharedModel to the confirmation dialog. setSharedModel stores the
 * model, sets bit 0x4 and requests a rebind. executeBindings later reads the confirmation data and
 * the terminate button data from the model and hands them to the two included design-system
 * bindings. invalidateAll, setLifecycleOwner and hasPendingBindings each cover both included
 * bindings as well as this one, and every pass ends by running their pending bindings.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

public final class ConfirmationDialogBindingImpl extends ConfirmationDialogBinding  {

    /**
     * Three slots: the root at 0 includes the info box in slot 1 and the primary button in slot 2.
     * No id-only views exist, so the constructor passes null for the id table.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"ds_info_box", "ds_button_primary"},
            new int[] {1, 2},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_info_box,
                com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary});
    }

    public ConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private ConfirmationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding) bindings[1]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        setContainedBinding(this.infoBox);
        setContainedBinding(this.primaryButton);
        // The root's marker tag is cleared after mapping. invalidateAll then sets bit 0x8, so the
        // first pass reads the model even if setSharedModel was never called.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone replaces the all-ones starting value. It lies inside the 0xc mask, so
                // both included bindings get their data on the next pass.
                mDirtyFlags = 0x8L;
        }
        infoBox.invalidateAll();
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
        if (infoBox.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only id 13 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // 13: sharedModel
        if (13 == variableId) {
            setSharedModel((com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSharedModel(com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel SharedModel) {
        this.mSharedModel = SharedModel;
        synchronized(this) {
            // Bit 0x4 is part of mask 0xc, so a new model, or null, always leads to both
            // setViewData calls on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        infoBox.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the primary button and 1 the info box. Their bits 0x1 and 0x2 are outside 0xc, so a
        // child change only schedules a pass that reruns the children's own bindings.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeInfoBox((com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding) object, fieldId);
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
    private boolean onChangeInfoBox(com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding InfoBox, int fieldId) {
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
        synchronized(this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel sharedModel = mSharedModel;
        com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData sharedModelConfirmation = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic sharedModelTerminateButton = null;

        // 0xc is sharedModel (0x4) or invalidateAll (0x8). Example: bits 0x1 from a primary button
        // change give 0x1 & 0xc = 0, so the model is not read and only the children run.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null model leaves both locals null, and null is then passed to both included
                // bindings.
                if (sharedModel != null) {
                    // read sharedModel.terminateButton
                    sharedModelTerminateButton = sharedModel.getTerminateButton();
                    // read sharedModel.confirmation
                    sharedModelConfirmation = sharedModel.getConfirmation();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.infoBox.setViewData(sharedModelConfirmation);
            this.primaryButton.setViewData(sharedModelTerminateButton);
        }
        // Children run their own pending bindings last, after they have received any new view
        // data.
        executeBindingsOn(infoBox);
        executeBindingsOn(primaryButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryButton
        flag 1 (0x2L): infoBox
        flag 2 (0x4L): sharedModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
