/*
 * Holds typed references to the Paylib screen's views, including three bindings of included
 * design-system layouts, together with the lifecycle owner and view model variables.
 * PaylibBindingImpl fills these fields from the inflated layout, tracks changes in them and
 * supplies setViewModel, so callers can hold this abstract type and set the view model through it.
 */
package com.evvetia.phenix.android.modules.fed.paylib.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.paylib.presentation.PaylibViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;

public abstract class PaylibBinding extends ViewDataBinding {
   public final DsButtonPrimaryBinding primaryButton;
   public final DsSummaryViewBinding summaryView;
   public final ConstraintLayout rootLayout;
   public final ScrollView scrollView;
   public final DsSummaryViewBinding secondarySummaryView;
   public final AppCompatTextView messageText;
   public LifecycleOwner lifecycleOwner;
   public PaylibViewModel viewModel;

   public PaylibBinding(Object bindingComponent, View root, DsButtonPrimaryBinding primaryButton,
           DsSummaryViewBinding summaryView, ConstraintLayout rootLayout, ScrollView scrollView,
           DsSummaryViewBinding secondarySummaryView, AppCompatTextView messageText) {
      // The 4 is the number of observable local fields the base class tracks;
      // PaylibBindingImpl.onFieldChange handles field ids 0 to 3.
      super(bindingComponent, root, 4);
      this.primaryButton = primaryButton;
      this.summaryView = summaryView;
      this.rootLayout = rootLayout;
      this.scrollView = scrollView;
      this.secondarySummaryView = secondarySummaryView;
      this.messageText = messageText;
   }

   /**
    * PaylibBindingImpl stores the model here, marks the binding dirty and schedules a rebind.
    */
   public abstract void setViewModel(PaylibViewModel viewModel);
}
