/*
 * Holds references to a scrolling form with daily, weekly and monthly amount inputs, a contact
 * information card and a primary button, and declares setViewModel for a concrete binding.
 * StepInputDestinationBinding in this package implements it: it fills these fields from its mapped
 * view array and pushes view model data into them.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputDestinationViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;

public abstract class AbstractStepInputDestinationBinding extends ViewDataBinding {
   /**
    * Public fields written directly by subclasses; StepInputDestinationBinding stores the owner
    * here from setVariable id 7 and reads both fields when binding.
    */
   public LifecycleOwner mLifecycleOwner;
   public StepInputDestinationViewModel mViewModel;
   public final ScrollView rootSv;
   public final AmountView stepDailyAmount;
   public final AmountView stepMonthlyAmount;
   public final AmountView stepWeeklyAmount;
   public final LinearLayoutCompat contentLayout;
   public final DsInformationCardViewBinding contactCard;
   public final DsButtonPrimaryBinding nextButton;

   public AbstractStepInputDestinationBinding(Object _bindingComponent, View _root, ScrollView rootSv, AmountView stepDailyAmount, AmountView stepMonthlyAmount, AmountView stepWeeklyAmount, LinearLayoutCompat contentLayout, DsInformationCardViewBinding contactCard, DsButtonPrimaryBinding nextButton) {
      // The 2 is the observable slot count, matching the two local field ids (contact card and
      // next button) that StepInputDestinationBinding handles in onFieldChange.
      super(_bindingComponent, _root, 2);
      this.rootSv = rootSv;
      this.stepDailyAmount = stepDailyAmount;
      this.stepMonthlyAmount = stepMonthlyAmount;
      this.stepWeeklyAmount = stepWeeklyAmount;
      this.contentLayout = contentLayout;
      this.contactCard = contactCard;
      this.nextButton = nextButton;
   }

   public abstract void setViewModel(StepInputDestinationViewModel viewModel);
}
