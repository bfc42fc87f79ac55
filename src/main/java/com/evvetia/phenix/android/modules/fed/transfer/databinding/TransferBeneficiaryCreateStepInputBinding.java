/*
 * Declares the view references and bound variables for a form step. The layout holds two search
 * input fields, a country spinner button, an option selector, containers for the IBAN/BIC and RIB
 * included bindings, a continue button, a progress view, a stepper and a section title, all inside
 * a constraint layout and a nested scroll view. It holds three variables: a fragment manager, a
 * lifecycle owner and a view model. A concrete subclass supplies the setters and the binding
 * logic, and the constructor only stores the views.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

public abstract class TransferBeneficiaryCreateStepInputBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Written by the implementation's setFragmentManager and handed to countrySelector during
   * binding.
   */
  public androidx.fragment.app.FragmentManager mFragmentManager;
  /**
   * Written through setVariable with id 7 in the implementation, and passed to each input view's
   * setLifecycle.
   */
  public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
  /**
   * May be null; the implementation then binds null view data to every input view.
   */
  public com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel mViewModel;

  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding continueButton;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView coordTypeSelector;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView countrySelector;
  /**
   * ibanBicInput and ribInput are included bindings that receive the whole view model rather than
   * view data.
   */
  @androidx.annotation.NonNull
  public final TransferBeneficiaryCreateStepInputIbanBicBinding ibanBicInput;
  @androidx.annotation.NonNull
  public final TransferBeneficiaryCreateStepInputRibBinding ribInput;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.inputfields.search.SearchView inputDebitLabel;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.inputfields.search.SearchView inputName;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout buttonContainer;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout ibanBicContainer;
  @androidx.annotation.NonNull
  public final android.widget.FrameLayout ribContainer;
  /**
   * contentGroup and loadingView are set to opposite visibilities from the view model's loading
   * value.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Group contentGroup;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout roundStepper;
  @androidx.annotation.NonNull
  public final com.evvetia.axolotl.android.ui_common.component.progress.ProgressView loadingView;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding titleSection;

  public abstract void setFragmentManager(@androidx.annotation.Nullable androidx.fragment.app.FragmentManager FragmentManager);

  public abstract void setViewModel(@androidx.annotation.Nullable com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel ViewModel);

  public TransferBeneficiaryCreateStepInputBinding(Object bindingComponent, @androidx.annotation.NonNull View root,
      androidx.constraintlayout.widget.ConstraintLayout ConstraintLayout,
      androidx.core.widget.NestedScrollView ScrollView,
      com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ContinueButton,
      com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView CoordTypeSelector,
      com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView CountrySelector,
      TransferBeneficiaryCreateStepInputIbanBicBinding IbanBicInput,
      TransferBeneficiaryCreateStepInputRibBinding RibInput,
      com.evvetia.phenix.core.designsystem.inputfields.search.SearchView InputDebitLabel,
      com.evvetia.phenix.core.designsystem.inputfields.search.SearchView InputName,
      android.widget.FrameLayout ButtonContainer,
      android.widget.FrameLayout IbanBicContainer,
      android.widget.FrameLayout RibContainer,
      androidx.constraintlayout.widget.Group ContentGroup,
      com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout RoundStepper,
      com.evvetia.axolotl.android.ui_common.component.progress.ProgressView LoadingView,
      com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding TitleSection
  ) {
    // The 5 reserves the observed-object slots that the implementation's onFieldChange handles as
    // local ids 0 to 4: the loading LiveData and the four included bindings.
    super(bindingComponent, root, 5);
    // Each argument is stored as given. Nothing here enforces the @NonNull fields, so the caller
    // must supply every view.
    this.constraintLayout = ConstraintLayout;
    this.scrollView = ScrollView;
    this.continueButton = ContinueButton;
    this.coordTypeSelector = CoordTypeSelector;
    this.countrySelector = CountrySelector;
    this.ibanBicInput = IbanBicInput;
    this.ribInput = RibInput;
    this.inputDebitLabel = InputDebitLabel;
    this.inputName = InputName;
    this.buttonContainer = ButtonContainer;
    this.ibanBicContainer = IbanBicContainer;
    this.ribContainer = RibContainer;
    this.contentGroup = ContentGroup;
    this.roundStepper = RoundStepper;
    this.loadingView = LoadingView;
    this.titleSection = TitleSection;
  }
}
