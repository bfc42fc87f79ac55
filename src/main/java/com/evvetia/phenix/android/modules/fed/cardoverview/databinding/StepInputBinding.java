/*
 * Holds the views of a step input layout for data binding. These are a scroll view, a buttons row,
 * an option selector, three AmountViews, a spinner, a round stepper and the content layout, plus
 * three included design-system bindings for the primary button, an information card and the
 * section title. All view fields are final and set once by the constructor. The view model and
 * lifecycle owner fields stay mutable and are null until assigned, and setViewModel is left to a
 * subclass.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepInputViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;

public abstract class StepInputBinding extends ViewDataBinding {
  public final ScrollView mainScroll;

  public final LinearLayoutCompat buttonsLayout;

  public final OptionSelectorView optionSelector;

  public final AmountView amountOne;

  public final ProgressView spinner;

  public final DsButtonPrimaryBinding primaryButton;

  public final DsInformationCardViewBinding informationCard;

  public final AmountView amountTwo;

  public final ConstraintLayout contentLayout;

  public final RoundStepperLayout roundStepper;

  public final DsSectionTitleBinding sectionTitle;

  public final AmountView amountThree;

  public StepInputViewModel mViewModel;

  public LifecycleOwner mLifecycleOwner;

  public StepInputBinding(Object _bindingComponent, View _root,
      ScrollView mainScroll, LinearLayoutCompat buttonsLayout, OptionSelectorView optionSelector,
      AmountView amountOne, ProgressView spinner, DsButtonPrimaryBinding primaryButton,
      DsInformationCardViewBinding informationCard, AmountView amountTwo,
      ConstraintLayout contentLayout, RoundStepperLayout roundStepper,
      DsSectionTitleBinding sectionTitle, AmountView amountThree) {
    // 4 sets how many observable local-field ids the base class tracks; a subclass's onFieldChange
    // receives ids within that count.
    super(_bindingComponent, _root, 4);
    this.mainScroll = mainScroll;
    this.buttonsLayout = buttonsLayout;
    this.optionSelector = optionSelector;
    this.amountOne = amountOne;
    this.spinner = spinner;
    this.primaryButton = primaryButton;
    this.informationCard = informationCard;
    this.amountTwo = amountTwo;
    this.contentLayout = contentLayout;
    this.roundStepper = roundStepper;
    this.sectionTitle = sectionTitle;
    this.amountThree = amountThree;
  }

  /**
   * In CeilingOverviewBinding's implementation, the matching method stores the model, sets a dirty
   * bit and requests a rebind; this class fixes only the signature.
   */
  public abstract void setViewModel(StepInputViewModel viewModel);
}
