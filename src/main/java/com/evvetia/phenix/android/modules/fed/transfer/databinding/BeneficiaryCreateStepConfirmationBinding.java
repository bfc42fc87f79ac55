/*
 * Declares the typed view references of the beneficiary-creation confirmation layout: two
 * constraint containers, a scroll view, a round stepper, and four included design-system bindings
 * for the section title, info box and two buttons. The concrete subclass fills these from the
 * inflated layout and implements bindViewModel, which stores the view model and requests a rebind.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepConfirmationViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;

public abstract class BeneficiaryCreateStepConfirmationBinding extends ViewDataBinding {
   public final ConstraintLayout buttonContainer;
   public final DsInfoBoxBinding infoBox;
   public final DsButtonPrimaryBinding mainButton;
   public final RoundStepperLayout roundStepper;
   public final DsButtonSecondaryBinding secondaryButton;
   public final DsSectionTitleBinding sectionTitle;
   public final NestedScrollView scrollView;
   public final ConstraintLayout stepContainer;
   /**
    * Not final, unlike the view fields: the subclass sets it through setVariable and reads it
    * during executeBindings to give the stepper its lifecycle.
    */
   public LifecycleOwner lifecycleOwner;
   public TransferBeneficiaryCreateStepConfirmationViewModel viewModel;

   public BeneficiaryCreateStepConfirmationBinding(Object bindingComponent, View view, ConstraintLayout buttonContainer,
         ConstraintLayout stepContainer, NestedScrollView nestedScrollView, DsInfoBoxBinding dsInfoBoxBinding,
         DsButtonPrimaryBinding dsButtonPrimaryBinding, RoundStepperLayout roundStepperLayout,
         DsButtonSecondaryBinding dsButtonSecondaryBinding, DsSectionTitleBinding dsSectionTitleBinding) {
      // The 4 is the count of observable local fields passed to ViewDataBinding; the subclass's
      // onFieldChange handles local ids 0 to 3.
      super(bindingComponent, view, 4);
      this.buttonContainer = buttonContainer;
      this.stepContainer = stepContainer;
      this.scrollView = nestedScrollView;
      this.infoBox = dsInfoBoxBinding;
      this.mainButton = dsButtonPrimaryBinding;
      this.roundStepper = roundStepperLayout;
      this.secondaryButton = dsButtonSecondaryBinding;
      this.sectionTitle = dsSectionTitleBinding;
   }

   public abstract void bindViewModel(
           TransferBeneficiaryCreateStepConfirmationViewModel transferBeneficiaryCreateStepConfirmationViewModel);
}
