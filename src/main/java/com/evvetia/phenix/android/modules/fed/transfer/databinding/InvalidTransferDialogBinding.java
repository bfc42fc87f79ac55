/*
 * Declares the typed view holder for the invalid-transfer dialog layout. It keeps a body text
 * view, the root constraint layout and an included primary-button binding as final fields, plus a
 * public dialog model slot that a concrete subclass fills through setViewModel and reads when it
 * binds.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.dialog.InvalidTransferDialogModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public abstract class InvalidTransferDialogBinding extends ViewDataBinding {

    /**
     * Assigned 0 in the static initializer below rather than at its declaration.
     */
    public static final int DEFAULT_CLOSE_ACTION;

    @NonNull
    public final DsButtonPrimaryBinding closeButtonBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView bodyText;

    public InvalidTransferDialogModel mDialogModel;

    static {
        DEFAULT_CLOSE_ACTION = 0;
    }

    public InvalidTransferDialogBinding(View view, AppCompatTextView bodyText,
                                        ConstraintLayout rootLayout, DsButtonPrimaryBinding closeButtonBinding,
                                        Object bindingComponent) {
        // The 2 is the number of local observable slots. The subclass in this document observes
        // the body text LiveData as slot 0 and the close-button binding as slot 1.
        super(bindingComponent, view, 2);
        this.closeButtonBinding = closeButtonBinding;
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(@Nullable InvalidTransferDialogModel dialogModel);

    /**
     * Inflates the transfer_fragment_invalid_transfer_dialog layout; the view is added to root only when attachToRoot is true.
     */
    public static InvalidTransferDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<InvalidTransferDialogBinding>inflateInternal(inflater, com.axabanque.fr.R.layout.transfer_fragment_invalid_transfer_dialog, root, attachToRoot, null);
    }
}
