/*
 * Declares the binding for the summary step of beneficiary creation. It exposes the scroll view,
 * container and round stepper, plus the included title, account summary, wording summary and
 * confirm button bindings. It also holds the view model and lifecycle owner that the
 * implementation reads while binding. The view model arrives through setViewModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepSummaryViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;

public abstract class TransferBeneficiaryCreateStepSummaryBinding extends ViewDataBinding {

    public final NestedScrollView scrollView;
    public final ConstraintLayout container;
    public final DsButtonPrimaryBinding confirmButton;
    public final RoundStepperLayout stepper;
    /**
     * accountSummary and wordingSummary share the DsSummaryViewBinding type, so only the
     * constructor's parameter order decides which include each field refers to.
     */
    public final DsSummaryViewBinding accountSummary;
    public final DsSummaryViewBinding wordingSummary;
    public final DsSectionTitleBinding titleSection;
    public TransferBeneficiaryCreateStepSummaryViewModel mViewModel;
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;

    public TransferBeneficiaryCreateStepSummaryBinding(Object _bindingComponent, View _root, NestedScrollView scrollView, ConstraintLayout container, DsButtonPrimaryBinding confirmButton, RoundStepperLayout stepper, DsSummaryViewBinding accountSummary, DsSummaryViewBinding wordingSummary, DsSectionTitleBinding titleSection) {
        // Reserves four observable local field slots, which match the ids 0 to 3 that the
        // implementation uses for its included bindings.
        super(_bindingComponent, _root, 4);
        this.scrollView = scrollView;
        this.container = container;
        this.confirmButton = confirmButton;
        this.stepper = stepper;
        this.accountSummary = accountSummary;
        this.wordingSummary = wordingSummary;
        this.titleSection = titleSection;
    }

    public abstract void setViewModel(TransferBeneficiaryCreateStepSummaryViewModel viewModel);
}
