/*
 * Base binding type for the recorded transactions fragment layout. It holds the root
 * ConstraintLayout, the included check-box and information-card bindings, a spinner button, a
 * progress view and a recycler view as final references, plus the lifecycle, view model and
 * fragment manager variables. RecordedTransactionsFragmentBindingImpl fills these references from
 * its mapped view array and implements the two abstract setters.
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
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.recorded.RecordedTransactionsFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;

public abstract class RecordedTransactionsFragmentBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DsCheckBoxBinding checkBox;

  @NonNull
  public final DsInformationCardViewBinding informationCard;

  @NonNull
  public final SpinnerButtonView spinnerButton;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * No abstract setter exists for this variable; the subclass assigns it inside setVariable under
   * variable id 7.
   */
  public LifecycleOwner mLifecycle;

  public RecordedTransactionsFragmentViewModel mViewModel;

  public FragmentManager mFragmentManager;

  public RecordedTransactionsFragmentBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, DsCheckBoxBinding checkBox,
      DsInformationCardViewBinding informationCard, SpinnerButtonView spinnerButton,
      ProgressView progress, RecyclerView recyclerView) {
    // The 5 is the number of observable local field slots; the subclass's onFieldChange handles
    // slots 0 through 4.
    super(_bindingComponent, _root, 5);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.informationCard = informationCard;
    this.spinnerButton = spinnerButton;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind rather than touching views
   * directly.
   */
  public abstract void setViewModel(@Nullable RecordedTransactionsFragmentViewModel viewModel);

  public abstract void setFragmentManager(@Nullable FragmentManager fragmentManager);
}
