/*
 * Declares the binding for the CNY currency dialog layout. It holds typed references to the cancel
 * and confirm button includes, the container, the scroll view and the message text, along with
 * slots for a view model and a lifecycle owner. A concrete subclass fills those slots through the
 * two abstract setters. Instances come from inflate, which leaves layout inflation and the choice
 * of subclass to the data binding runtime.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.dialog.cnycurrency.CNYCurrencyDialogModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public abstract class CnyCurrencyDialogBinding extends ViewDataBinding {

    public static final int defaultTag = 0;
    public final DsButtonSecondaryBinding cancelButton;
    public final ConstraintLayout container;
    public final NestedScrollView scrollView;
    public final DsButtonPrimaryBinding confirmButton;
    public final AppCompatTextView messageText;
    /**
     * The view fields are final and fixed when the binding is built; the view model and lifecycle
     * owner stay null until they are assigned.
     */
    public CNYCurrencyDialogModel mViewModel;
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;

    public CnyCurrencyDialogBinding(Object _bindingComponent, View _root, DsButtonSecondaryBinding cancelButton, ConstraintLayout container, NestedScrollView scrollView, DsButtonPrimaryBinding confirmButton, AppCompatTextView messageText) {
        // The third argument reserves three observable local field slots in the base class, so a
        // subclass's change dispatch works with ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.cancelButton = cancelButton;
        this.container = container;
        this.scrollView = scrollView;
        this.confirmButton = confirmButton;
        this.messageText = messageText;
    }

    public abstract void setViewModel(CNYCurrencyDialogModel viewModel);

    public abstract void setLifecycle(androidx.lifecycle.LifecycleOwner lifecycleOwner);

    /**
     * Inflates the transfer_fragment_transfer_amount_cny_currency_dialog layout; the view is added to root only when attachToRoot is true.
     */
    public static CnyCurrencyDialogBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The null argument means no DataBindingComponent is supplied for this inflation. When
        // attachToRoot is false, root only provides layout parameters and the inflated view is not
        // added to it.
        return ViewDataBinding.<CnyCurrencyDialogBinding>inflateInternal(inflater, com.axabanque.fr.R.layout.transfer_fragment_transfer_amount_cny_currency_dialog, root, attachToRoot, null);
    }
}
