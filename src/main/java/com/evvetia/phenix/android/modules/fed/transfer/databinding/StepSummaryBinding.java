/*
 * Declares the typed views of the ceiling-update summary step: a section title, round stepper,
 * content layout, scroll view, a primary button and three summary rows, with each design-system
 * part held as an included binding. Subclasses supply bindViewModel for a StepSummaryViewModel.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepSummaryViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;

public abstract class StepSummaryBinding extends ViewDataBinding {
   public final LinearLayout contentLayout;
   public final DsButtonPrimaryBinding primaryButton;
   public final RoundStepperLayout roundStepper;
   public final DsSectionTitleBinding sectionTitle;
   public final ScrollView scrollView;
   public final DsSummaryViewBinding summaryFirst;
   public final DsSummaryViewBinding summarySecond;
   public final DsSummaryViewBinding summaryThird;
   /**
    * The two layout variables stay non-final so a subclass can assign them after construction; the
    * view references are fixed once the constructor runs.
    */
   public LifecycleOwner lifecycleOwner;
   public StepSummaryViewModel viewModel;

   public StepSummaryBinding(Object bindingComponent, View view, DsSectionTitleBinding dsSectionTitleBinding,
         RoundStepperLayout roundStepperLayout, LinearLayout linearLayout, DsButtonPrimaryBinding primaryButton,
         ScrollView scrollView, DsSummaryViewBinding summaryFirst, DsSummaryViewBinding summarySecond,
         DsSummaryViewBinding summaryThird) {
      // 5 is the number of observable local fields declared to ViewDataBinding for this layout.
      super(bindingComponent, view, 5);
      this.sectionTitle = dsSectionTitleBinding;
      this.roundStepper = roundStepperLayout;
      this.contentLayout = linearLayout;
      this.primaryButton = primaryButton;
      this.scrollView = scrollView;
      this.summaryFirst = summaryFirst;
      this.summarySecond = summarySecond;
      this.summaryThird = summaryThird;
   }

   public abstract void bindViewModel(StepSummaryViewModel stepSummaryViewModel);
}
