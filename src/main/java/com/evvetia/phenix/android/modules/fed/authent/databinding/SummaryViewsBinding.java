/*
 * Declares handles for two included summary views under a root layout. It adds an
 * OperationSummaryDialogSharedModel and a lifecycle owner as bindable variables whose setters
 * subclasses implement.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;

public abstract class SummaryViewsBinding extends ViewDataBinding {
  public final DsSummaryViewBinding amountSummary;

  public final DsSummaryViewBinding descriptionSummary;

  public final ConstraintLayout rootLayout;

  public OperationSummaryDialogSharedModel mSharedModel;

  public LifecycleOwner mLifecycle;

  public SummaryViewsBinding(Object _bindingComponent, View _root,
      DsSummaryViewBinding amountSummary, DsSummaryViewBinding descriptionSummary,
      ConstraintLayout rootLayout) {
    // Two local field slots, which the subclass maps to change reports from the amount and
    // description summaries.
    super(_bindingComponent, _root, 2);
    this.amountSummary = amountSummary;
    this.descriptionSummary = descriptionSummary;
    this.rootLayout = rootLayout;
  }

  public abstract void setSharedModel(OperationSummaryDialogSharedModel sharedModel);

  public OperationSummaryDialogSharedModel getSharedModel() {
    return mSharedModel;
  }

  /**
   * Separate from ViewDataBinding.setLifecycleOwner; the subclass only stores the value in
   * mLifecycle.
   */
  public abstract void setLifecycle(LifecycleOwner lifecycle);

  public LifecycleOwner getLifecycle() {
    return mLifecycle;
  }
}
