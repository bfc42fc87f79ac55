/*
 * Declares the binding for the transfer amount step. It exposes the content and footer layouts,
 * the amount input, the option selector, the status text and four included design-system bindings.
 * It also holds the AmountStepViewModel and lifecycle owner that TransferAmountBindingImpl reads
 * when it binds. Callers pass the view model through setViewModel, and the implementation turns
 * that call into dirty bits and a scheduled rebind.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountStepViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;

public abstract class TransferAmountBinding extends ViewDataBinding {

    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final AmountView amountView;
    public final DsInformationCardViewBinding infoCard;
    public final OptionSelectorView optionSelector;
    public final AppCompatTextView statusText;
    public final DsButtonPrimaryBinding confirmButton;
    public final DsButtonLinkIconBinding linkButton;
    public final DsNumberTitleBinding titleSection;
    /**
     * Public and non-final, unlike the view fields, so the view model can be swapped after
     * construction while the view references stay fixed; the implementation binds null view data
     * while it is null.
     */
    public AmountStepViewModel mViewModel;
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;

    public TransferAmountBinding(Object _bindingComponent, View _root, ConstraintLayout contentLayout, ConstraintLayout footerLayout, AmountView amountView, DsInformationCardViewBinding infoCard, OptionSelectorView optionSelector, AppCompatTextView statusText, DsButtonPrimaryBinding confirmButton, DsButtonLinkIconBinding linkButton, DsNumberTitleBinding titleSection) {
        // Reserves five observable local field slots. TransferAmountBindingImpl dispatches ids 0
        // to 3 to the included bindings and id 4 to the view model's amountError LiveData.
        super(_bindingComponent, _root, 5);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.amountView = amountView;
        this.infoCard = infoCard;
        this.optionSelector = optionSelector;
        this.statusText = statusText;
        this.confirmButton = confirmButton;
        this.linkButton = linkButton;
        this.titleSection = titleSection;
    }

    public abstract void setViewModel(AmountStepViewModel viewModel);
}
