/*
 * Declares the abstract binding for the confirmation dialog: an included info box and primary
 * button inside a root ConstraintLayout, bound to one ConfirmationDialogSharedModel whose setter a
 * subclass supplies.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.confirmation.ConfirmationDialogSharedModel;

public abstract class ConfirmationDialogBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public ConfirmationDialogSharedModel mSharedModel;
    public final com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding infoBox;
    public final com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Assigned in a static block, so the value is 0 but it is not a compile-time constant that
        // callers would inline.
        DEFAULT_VALUE = 0;
    }

    public ConfirmationDialogBinding(Object _bindingComponent, View _root
        , com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding infoBox
        , com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // Two local fields, matching the two included bindings the subclass observes through
        // onFieldChange.
        super(_bindingComponent, _root, 2);
        this.infoBox = infoBox;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
    }
    public abstract void setSharedModel(ConfirmationDialogSharedModel sharedModel);

    public ConfirmationDialogSharedModel getSharedModel() {
        return mSharedModel;
    }
}
