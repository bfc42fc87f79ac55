/*
 * Declares the binding surface for the update screen. It exposes a scroll container, its content
 * layout, one included information card and primary and secondary button bindings, plus view model
 * and lifecycle owner variables. A concrete subclass supplies the views and implements
 * setViewModel, which pushes the model's card and button data into the included bindings.
 */
package com.evvetia.phenix.android.modules.fed.updatelayer.functional.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.updatelayer.functional.update.presentation.UpdateViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCardUpdateInformationBinding;

public abstract class UpdateLayerBinding extends ViewDataBinding {
  @NonNull
  public final DsButtonPrimaryBinding primaryButton;

  @NonNull
  public final DsButtonSecondaryBinding secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final DsCardUpdateInformationBinding updateInformationCard;

  /**
   * Assigned directly by setVariable in the subclass rather than through setLifecycleOwner.
   */
  public LifecycleOwner lifecycleOwner;

  public UpdateViewModel viewModel;

  public UpdateLayerBinding(Object _bindingComponent, View _root, NestedScrollView scrollView,
      ConstraintLayout contentLayout, DsButtonSecondaryBinding secondaryButton,
      DsCardUpdateInformationBinding updateInformationCard, DsButtonPrimaryBinding primaryButton) {
    // three local fields: the included card and button bindings
    super(_bindingComponent, _root, 3);
    // Every field is final and marked NonNull, so the subclass must hand over all five views
    // before this constructor runs.
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.updateInformationCard = updateInformationCard;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; passing null clears the
   * data shown by the included bindings on the next pass.
   */
  public abstract void setViewModel(@Nullable UpdateViewModel viewModel);
}
