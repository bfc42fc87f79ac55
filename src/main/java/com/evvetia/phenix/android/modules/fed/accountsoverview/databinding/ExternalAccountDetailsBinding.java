/*
 * Declares the external account detail screen's views (root layout, list, progress view) and its
 * lifecycle owner and view model variables. The constructor only stores the views, and the
 * subclass binds the view model.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.ExternalAccountDetailFragmentViewModel;

public abstract class ExternalAccountDetailsBinding extends ViewDataBinding {

  public LifecycleOwner lifecycleOwner;

  public ExternalAccountDetailFragmentViewModel viewModel;


  public final ConstraintLayout rootLayout;
  public final RecyclerView recyclerView;
  public final ProgressView progressView;

  public ExternalAccountDetailsBinding(final View root,
      final ConstraintLayout rootLayout, final RecyclerView recyclerView,
      final ProgressView progressView, final Object bindingComponent) {
    // One observable slot, which the subclass uses for the loading visibility LiveData.
    super(bindingComponent, root, 1);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.progressView = progressView;
  }

  public abstract void setViewModel(ExternalAccountDetailFragmentViewModel viewModel);
}
