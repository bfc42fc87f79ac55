/*
 * Declares the select-currency dialog layout's views as final fields: two currency spinners, a
 * body text, a root layout and included cancel and confirm button bindings. It also holds the
 * shared model, fragment manager and lifecycle owner variables that a concrete binding sets
 * through the abstract setters. The static inflate method creates a binding from the layout.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.selectcurrency.SelectCurrencyDialogSharedModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;

public abstract class SelectCurrencyDialogBinding extends ViewDataBinding
{
    public static final int NONE;
    public final DsButtonSecondaryBinding cancelButton;
    public final AppCompatTextView bodyText;
    public final DsButtonPrimaryBinding confirmButton;
    public final SpinnerButtonView fromCurrencySpinner;
    public FragmentManager fragmentManager;
    public LifecycleOwner lifecycleOwner;
    public final ConstraintLayout rootLayout;
    public SelectCurrencyDialogSharedModel sharedModel;
    public final SpinnerButtonView toCurrencySpinner;
    
    static {
        NONE = 0;
    }
    
    /**
     * The parameter order differs from the field order (the confirm button comes before the body
     * text), so callers must pass views in parameter order.
     */
    public SelectCurrencyDialogBinding(final Object o, final View view, final DsButtonSecondaryBinding mcCancelButton, final DsButtonPrimaryBinding mcConfirmButton, final AppCompatTextView mcBodyText, final SpinnerButtonView mcFromCurrencySpinner, final SpinnerButtonView mcToCurrencySpinner, final ConstraintLayout mcRootLayout) {
        // Reserves two observable slots for the concrete binding's onFieldChange.
        super(o, view, 2);
        this.cancelButton = mcCancelButton;
        this.confirmButton = mcConfirmButton;
        this.bodyText = mcBodyText;
        this.fromCurrencySpinner = mcFromCurrencySpinner;
        this.toCurrencySpinner = mcToCurrencySpinner;
        this.rootLayout = mcRootLayout;
    }
    
    public abstract void setSharedModel(final SelectCurrencyDialogSharedModel sharedModel);
    
    public abstract void setFragmentManager(final FragmentManager fragmentManager);
    
    public abstract void setLifecycle(final LifecycleOwner lifecycleOwner);

    /**
     * Inflates the transfer_fragment_transfer_amount_select_currency_dialog layout; the view is added to root only when attachToRoot is true.
     */
    public static SelectCurrencyDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Returns the binding for the inflated layout typed as this abstract class; the final null
        // means no DataBindingComponent is passed.
        return ViewDataBinding.<SelectCurrencyDialogBinding>inflateInternal(inflater, com.axabanque.fr.R.layout.transfer_fragment_transfer_amount_select_currency_dialog, root, attachToRoot, null);
    }
}
