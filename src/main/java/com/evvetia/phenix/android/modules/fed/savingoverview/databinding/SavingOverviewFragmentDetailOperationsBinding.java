/*
 * Abstract binding for the saving detail operations layout. Its final fields hold the layout's
 * views and two included design-system bindings, a check box and an information card. It also
 * holds a lifecycle owner and an OperationsSharedModel, which an implementation fills. Only the
 * view model setter is declared abstract here; the lifecycle owner is a public field.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.OperationsSharedModel;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class SavingOverviewFragmentDetailOperationsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * The check box is an included layout, so it is exposed as its binding rather than as a view.
   */
  public final DsCheckBoxBinding checkBox;

  public final FrameLayout container;

  /**
   * Also an included layout, so it is exposed as its binding.
   */
  public final DsInformationCardViewBinding informationCard;

  public final RecyclerView operationsList;

  public final AppCompatTextView labelText;

  public final AppCompatTextView valueText;

  public final AppCompatTextView statusText;

  public LifecycleOwner mLifecycleOwner;

  /**
   * The model that this layout's bindings read from.
   */
  public OperationsSharedModel mViewModel;

  public SavingOverviewFragmentDetailOperationsBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, DsCheckBoxBinding checkBox,
      FrameLayout container, DsInformationCardViewBinding informationCard,
      RecyclerView operationsList, AppCompatTextView labelText, AppCompatTextView valueText,
      AppCompatTextView statusText) {
    // 4 is the number of local observable fields that an implementation of this binding registers.
    super(_bindingComponent, _root, 4);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.container = container;
    this.informationCard = informationCard;
    this.operationsList = operationsList;
    this.labelText = labelText;
    this.valueText = valueText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(OperationsSharedModel viewModel);
}
