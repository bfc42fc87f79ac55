/*
 * Declares the handles for a root ConstraintLayout and an included primary button. It adds
 * lifecycle and NoContractViewModel variables whose binding logic a subclass supplies.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public abstract class NoContractBinding extends ViewDataBinding {
  public final DsButtonPrimaryBinding buttonPrimaryBinding;

  public final ConstraintLayout rootLayout;

  public LifecycleOwner mLifecycle;

  public NoContractViewModel mViewModel;

  /**
   * Takes the root view first and the binding component last, but hands them to the base
   * constructor in its own order, with one tracked local field.
   */
  public NoContractBinding(View _root, ConstraintLayout rootLayout,
      DsButtonPrimaryBinding buttonPrimaryBinding, Object _bindingComponent) {
    super(_bindingComponent, _root, 1);
    this.buttonPrimaryBinding = buttonPrimaryBinding;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(NoContractViewModel viewModel);

  public NoContractViewModel getViewModel() {
    return mViewModel;
  }
}
