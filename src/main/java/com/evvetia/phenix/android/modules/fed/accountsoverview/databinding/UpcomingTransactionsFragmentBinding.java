/*
 * Base binding type for the upcoming transactions fragment layout. It holds the included secondary
 * button and information-card bindings, the root ConstraintLayout, a progress view and a recycler
 * view as final references, plus lifecycle and view model variables and two abstract setters a
 * subclass must implement.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.upcoming.UpcomingTransactionsFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class UpcomingTransactionsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final DsButtonSecondaryBinding secondaryButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DsInformationCardViewBinding informationCard;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No abstract setter is declared for this lifecycle variable; a subclass must assign it itself.
   */
  public LifecycleOwner mLifecycle;

  public UpcomingTransactionsFragmentViewModel mViewModel;

  public UpcomingTransactionsFragmentBinding(Object _bindingComponent, View _root,
      DsButtonSecondaryBinding secondaryButton, ConstraintLayout rootLayout,
      DsInformationCardViewBinding informationCard, ProgressView progress,
      RecyclerView recyclerView) {
    // The 6 is the number of observable local field slots a subclass can register through the
    // ViewDataBinding constructor's count.
    super(_bindingComponent, _root, 6);
    this.secondaryButton = secondaryButton;
    this.rootLayout = rootLayout;
    this.informationCard = informationCard;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(
      @Nullable UpcomingTransactionsFragmentViewModel viewModel);

  /**
   * Unlike the view model, the fragment manager has no field in this class, so storing it is left
   * to the implementation.
   */
  public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);
}
