/*
 * Binds a form with daily, weekly and monthly amount inputs, a contact card and a next button to a
 * StepInputDestinationViewModel. Setting the model or the lifecycle owner through setVariable ORs
 * a bit into mDirtyFlags and requests a rebind. executeBindings then hands the owner to the three
 * amount views and the view model's data to every field, and finally runs the two included
 * bindings. Those includes act as children for pending checks, invalidation and lifecycle
 * forwarding.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputDestinationViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;

public final class StepInputDestinationBinding extends AbstractStepInputDestinationBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
   /**
    * Bit meanings: 1 is the contact card, 2 the next button, 4 the lifecycle owner variable, 8 the
    * view model and 16 a full invalidation.
    */
   public long mDirtyFlags = -1L;

   public StepInputDestinationBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
   }

   private StepInputDestinationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots run daily 2, weekly 3 and monthly 4, so the monthly view comes from slot 4 even
      // though it precedes weekly in the parameter list.
      super(bindingComponent, root, (ScrollView)bindings[0], (AmountView)bindings[2], (AmountView)bindings[4], (AmountView)bindings[3], (LinearLayoutCompat)bindings[1], (DsInformationCardViewBinding)bindings[5], (DsButtonPrimaryBinding)bindings[6]);
      this.rootSv.setTag(null);
      this.stepDailyAmount.setTag(null);
      this.stepMonthlyAmount.setTag(null);
      this.stepWeeklyAmount.setTag(null);
      this.contentLayout.setTag(null);
      this.setContainedBinding(this.contactCard);
      this.setContainedBinding(this.nextButton);
      this.setRootTag(root);
      // Sets the flags to 16, which passes both masks in executeBindings, so the first pass sets
      // up every view.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.contactCard.hasPendingBindings()) {
         return true;
      } else if (this.nextButton.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      this.contactCard.invalidateAll();
      this.nextButton.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.contactCard.setLifecycleOwner(lifecycleOwner);
      this.nextButton.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            // Slots 0 and 1 hold the two include bindings, and the casts must follow that order.
            return this.onChangeContactCard((DsInformationCardViewBinding)object, fieldId);
         case 1:
            return this.onChangeNextButton((DsButtonPrimaryBinding)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeContactCard(DsInformationCardViewBinding contactCard, int fieldId) {
      // Only fieldId 0 marks the card dirty. Bit 1 matches neither mask 24 nor mask 20, so the
      // card is refreshed only by executeBindingsOn.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   private boolean onChangeNextButton(DsButtonPrimaryBinding nextButton, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 7 writes mLifecycleOwner directly; the setLifecycleOwner override never touches that
      // field, so the amount views get an owner only through this variable. Id 14 goes to
      // setViewModel, and any other id returns false.
      if (7 == variableId) {
         this.mLifecycleOwner = (LifecycleOwner)variable;
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         this.notifyPropertyChanged(7);
         super.requestRebind();
      } else {
         if (14 != variableId) {
            return false;
         }

         this.setViewModel((StepInputDestinationViewModel)variable);
      }

      return true;
   }

   @Override
   public final void setViewModel(StepInputDestinationViewModel viewModel) {
      this.mViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LifecycleOwner lifecycleOwner = this.mLifecycleOwner;
      StepInputDestinationViewModel vm = this.mViewModel;
      AmountViewData vmDaily = null;
      AmountViewData vmMonthly = null;
      AmountViewData vmWeekly = null;
      InformationCardViewData.Clickable.Arrow vmContact = null;
      ButtonViewData.Basic vmNext = null;
      // Mask 24 = 16 + 8, so a new model or a full invalidation refetches all five view data
      // objects; with a null model each one is pushed as null.
      if ((dirtyFlags & 24L) != 0L) {
         if (vm != null) {
            vmContact = vm.getContact();
            vmMonthly = vm.getMonthly();
            vmNext = vm.getNext();
            vmWeekly = vm.getWeekly();
            vmDaily = vm.getDaily();
         }
      }

      // Mask 20 = 16 + 4, so the owner is passed only when the variable changes or on a full
      // invalidation. Example: setting only the model gives flags 8, and the amount views keep
      // their previous owner.
      if ((dirtyFlags & 20L) != 0L) {
         this.stepDailyAmount.setLifecycle(lifecycleOwner);
         this.stepMonthlyAmount.setLifecycle(lifecycleOwner);
         this.stepWeeklyAmount.setLifecycle(lifecycleOwner);
      }

      if ((dirtyFlags & 24L) != 0L) {
         this.stepDailyAmount.setViewData(vmDaily);
         this.stepMonthlyAmount.setViewData(vmMonthly);
         this.stepWeeklyAmount.setViewData(vmWeekly);
         this.contactCard.setViewData(vmContact);
         this.nextButton.setViewData(vmNext);
      }

      // Runs the include bindings' pending work, which applies the contact and button view data
      // set above in this same pass.
      executeBindingsOn(this.contactCard);
      executeBindingsOn(this.nextButton);
   }

   static {
      // The two includes sit under slot 1, the content layout, and take slots 5 and 6.
      sIncludes.setIncludes(1, new String[]{"ds_information_card_view", "ds_button_primary"}, new int[]{5, 6}, new int[]{R.layout.ds_information_card_view, R.layout.ds_button_primary});
   }
}
