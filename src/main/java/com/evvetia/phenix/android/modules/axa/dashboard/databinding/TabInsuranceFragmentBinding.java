/*
 * Declares the insurance tab binding, which stores the included primary button binding and the
 * buttons container as final fields. It keeps the view model in the public mViewModel field and
 * leaves setViewModel to a subclass.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation.TabInsuranceFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public abstract class TabInsuranceFragmentBinding extends ViewDataBinding {
  public TabInsuranceFragmentViewModel mViewModel;

  public final DsButtonPrimaryBinding primaryButton;

  public final LinearLayoutCompat buttonsContainer;

  public TabInsuranceFragmentBinding(Object _bindingComponent, View _root,
      DsButtonPrimaryBinding primaryButton, LinearLayoutCompat buttonsContainer) {
    // One local observable slot is reserved, so a subclass can observe a single value.
    super(_bindingComponent, _root, 1);
    this.primaryButton = primaryButton;
    this.buttonsContainer = buttonsContainer;
  }

  public abstract void setViewModel(TabInsuranceFragmentViewModel viewModel);
}
