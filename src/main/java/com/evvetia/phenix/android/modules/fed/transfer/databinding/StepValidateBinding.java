/*
 * Declares the view references and bound variables for a step layout that holds a section title, a
 * round stepper, an info box and a primary and a secondary button, inside a content layout and a
 * nested scroll view. A concrete subclass supplies setViewModel and the binding logic, and the
 * constructor only stores the views it is given.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

public abstract class StepValidateBinding extends androidx.databinding.ViewDataBinding {

  public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
  public com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepValidateViewModel mViewModel;

  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding titleSection;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout roundStepper;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding secondaryButton;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding infoBox;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout contentLayout;
  @androidx.annotation.NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  @androidx.annotation.NonNull
  public final com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding primaryButton;

  public abstract void setViewModel(@androidx.annotation.Nullable com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepValidateViewModel ViewModel);

  public StepValidateBinding(Object bindingComponent, @androidx.annotation.NonNull View root,
      com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding TitleSection,
      com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout RoundStepper,
      com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding SecondaryButton,
      com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding InfoBox,
      android.widget.LinearLayout ContentLayout,
      androidx.core.widget.NestedScrollView ScrollView,
      com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding PrimaryButton
  ) {
    // The 4 passed to ViewDataBinding reserves four slots for observed objects, which an
    // implementation's onFieldChange addresses as local field ids 0 to 3.
    super(bindingComponent, root, 4);
    // Each view is stored exactly as passed. Nothing here enforces the @NonNull fields, so the
    // caller must supply every view.
    this.titleSection = TitleSection;
    this.roundStepper = RoundStepper;
    this.secondaryButton = SecondaryButton;
    this.infoBox = InfoBox;
    this.contentLayout = ContentLayout;
    this.scrollView = ScrollView;
    this.primaryButton = PrimaryButton;
  }
}
