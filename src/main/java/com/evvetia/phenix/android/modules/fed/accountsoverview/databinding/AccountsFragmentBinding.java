/*
 * Declares the accounts overview screen's handles: a root layout, an account-total header included
 * as its own binding, a list and a progress view, plus lifecycle owner and view model variables.
 * The constructor only stores the located views, and a subclass implements setViewModel.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.presentation.AccountsOverviewViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountTotalHeaderViewBinding;

public abstract class AccountsFragmentBinding extends ViewDataBinding {

  public LifecycleOwner lifecycleOwner;

  public AccountsOverviewViewModel viewModel;


  public final DsAccountTotalHeaderViewBinding accountTotalHeader;
  public final RecyclerView recyclerView;
  public final ConstraintLayout rootLayout;
  public final ProgressView progressView;

  public AccountsFragmentBinding(final View root,
      final ConstraintLayout rootLayout, final RecyclerView recyclerView,
      final ProgressView progressView,
      final DsAccountTotalHeaderViewBinding accountTotalHeader,
      final Object bindingComponent) {
    // One observable slot is allocated in the base class. Note that the binding component arrives
    // as the last constructor argument here, not the first.
    super(bindingComponent, root, 1);
    this.accountTotalHeader = accountTotalHeader;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.progressView = progressView;
  }

  public abstract void setViewModel(AccountsOverviewViewModel viewModel);
}
