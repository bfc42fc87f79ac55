/*
 * Concrete binding for the beneficiary-creation confirmation layout, driven by a bit mask of
 * pending changes. setVariable and bindViewModel record the lifecycle owner (bit 16) or the view
 * model (bit 32) and request a rebind, while invalidateAll marks everything with bit 64.
 * executeBindings snapshots and clears the mask, pushes view data from the view model and its
 * shared model into the included bindings and the stepper, then runs the included bindings' own
 * pending work. After construction, every read and write of dirtyFlags happens under the instance
 * lock.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateSharedModel;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepConfirmationViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class BeneficiaryCreateStepConfirmationBindingImpl
      extends BeneficiaryCreateStepConfirmationBinding {
   public static final ViewDataBinding.IncludedLayouts includes;

   static {
      // Eight mapped views: indexes 0 to 3 are the scroll view, step container, stepper and button
      // container, and 4 to 7 are the included layouts, cast by the same indexes in the private
      // constructor.
      includes = new ViewDataBinding.IncludedLayouts(8);
      ViewDataBinding.IncludedLayouts layouts = includes;
      // The step container (index 1) hosts the section title and info box at 4 and 5; the button
      // container (index 3) hosts the secondary and primary buttons at 6 and 7.
      layouts.setIncludes(1, new String[] { "ds_section_title", "ds_info_box" }, new int[] { 4, 5 },
            new int[] { R.layout.ds_section_title, R.layout.ds_info_box });
      layouts.setIncludes(3, new String[] { "ds_button_secondary", "ds_button_primary" }, new int[] { 6, 7 },
            new int[] { R.layout.ds_button_secondary, R.layout.ds_button_primary });
   }

   /**
    * Bits: 1, 2, 4 and 8 for local fields 0 to 3, 16 for the lifecycle owner, 32 for the view
    * model, 64 for a full refresh. Starts with all bits set; the constructor's invalidateAll
    * replaces that with 64.
    */
   public long dirtyFlags = -1;

   public BeneficiaryCreateStepConfirmationBindingImpl(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, null));
   }

   private BeneficiaryCreateStepConfirmationBindingImpl(DataBindingComponent bindingComponent, View view,
         Object[] objs) {
      super(bindingComponent, view, (ConstraintLayout) objs[3], (ConstraintLayout) objs[1],
            (NestedScrollView) objs[0], (DsInfoBoxBinding) objs[5], (DsButtonPrimaryBinding) objs[7],
            (RoundStepperLayout) objs[2], (DsButtonSecondaryBinding) objs[6], (DsSectionTitleBinding) objs[4]);
      // Clears the tags mapBindings used to locate these views.
      this.buttonContainer.setTag(null);
      this.stepContainer.setTag(null);
      this.scrollView.setTag(null);
      // Registers each included binding as contained by this one.
      setContainedBinding(this.infoBox);
      setContainedBinding(this.mainButton);
      this.roundStepper.setTag(null);
      setContainedBinding(this.secondaryButton);
      setContainedBinding(this.sectionTitle);
      setRootTag(view);
      // Marks everything dirty and requests a rebind, so the first pass pushes all view data.
      invalidateAll();
   }

   @Override
   public final void bindViewModel(TransferBeneficiaryCreateStepConfirmationViewModel transferBeneficiaryCreateStepConfirmationViewModel) {
      // The field is written before the dirty bit is set under the lock, so a pass that sees bit
      // 32 also sees the new view model.
      this.viewModel = transferBeneficiaryCreateStepConfirmationViewModel;
      synchronized (this) {
         this.dirtyFlags |= 32;
      }
      // Id 14 is the same variable id that setVariable routes to this method.
      notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      ButtonViewData.Basic secondaryButtonViewData;
      ButtonViewData.Basic mainButtonViewData;
      RoundStepperLayoutViewData roundStepperLayoutViewData;
      SectionTitleViewData sectionTitleViewData;
      synchronized (this) {
         // Snapshot and clear under the lock: bits set during this pass stay pending for the next
         // one.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0;
      }
      LifecycleOwner owner = this.lifecycleOwner;
      TransferBeneficiaryCreateStepConfirmationViewModel transferBeneficiaryCreateStepConfirmationViewModel = this.viewModel;
      // 80 is 16 plus 64 (lifecycle owner or full refresh); 96 is 32 plus 64 (view model or full
      // refresh). Example: after only bindViewModel the mask is 32, so view data is pushed and the
      // stepper's lifecycle is left alone.
      long lifecycleDirty = dirty & 80;
      long viewModelDirty = dirty & 96;
      InfoBoxViewData infoBoxViewData = null;
      if (viewModelDirty != 0) {
         // With a null view model every view data value stays null, and those nulls are still
         // pushed below.
         if (transferBeneficiaryCreateStepConfirmationViewModel != null) {
            infoBoxViewData = transferBeneficiaryCreateStepConfirmationViewModel.getInfoBoxViewData();
            secondaryButtonViewData = transferBeneficiaryCreateStepConfirmationViewModel.getSecondaryButtonViewData();
            mainButtonViewData = transferBeneficiaryCreateStepConfirmationViewModel.getMainButtonViewData();
            sectionTitleViewData = null;
            roundStepperLayoutViewData = null;
         } else {
            sectionTitleViewData = null;
            roundStepperLayoutViewData = null;
            secondaryButtonViewData = null;
            mainButtonViewData = null;
         }
         // Section title and stepper data come from the shared model, not the view model; a
         // missing shared model leaves both null.
         TransferBeneficiaryCreateSharedModel createSharedModel = transferBeneficiaryCreateStepConfirmationViewModel !=
               null ?
               transferBeneficiaryCreateStepConfirmationViewModel.getCreateSharedModel() :
               null;
         if (createSharedModel != null) {
            sectionTitleViewData = createSharedModel.getTitleViewData();
            roundStepperLayoutViewData = createSharedModel.getRoundStepperViewData();
         }
      } else {
         sectionTitleViewData = null;
         roundStepperLayoutViewData = null;
         secondaryButtonViewData = null;
         mainButtonViewData = null;
      }
      // Skipped entirely when the view model is not dirty, so the null locals above are not
      // applied in that case.
      if (viewModelDirty != 0) {
         this.infoBox.setViewData(infoBoxViewData);
         this.mainButton.setViewData(mainButtonViewData);
         this.roundStepper.setViewData(roundStepperLayoutViewData);
         this.secondaryButton.setViewData(secondaryButtonViewData);
         this.sectionTitle.setViewData(sectionTitleViewData);
      }
      if (lifecycleDirty != 0) {
         // The stepper is a plain view, not an included binding, so it gets the owner here rather
         // than through setLifecycleOwner.
         this.roundStepper.setLifecycle(owner);
      }
      // Runs after the view data is set, so each included binding applies its new data in this
      // same pass.
      ViewDataBinding.executeBindingsOn(this.sectionTitle);
      ViewDataBinding.executeBindingsOn(this.infoBox);
      ViewDataBinding.executeBindingsOn(this.secondaryButton);
      ViewDataBinding.executeBindingsOn(this.mainButton);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0) {
            return true;
         }
      }
      // Only reached when this binding has no dirty bits of its own; the stepper is not checked
      // because it is not a binding.
      return this.sectionTitle.hasPendingBindings() ||
            this.infoBox.hasPendingBindings() ||
            this.secondaryButton.hasPendingBindings() ||
            this.mainButton.hasPendingBindings();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assignment, not OR: 64 alone already satisfies both masks in executeBindings.
         this.dirtyFlags = 64;
      }
      this.sectionTitle.invalidateAll();
      this.infoBox.invalidateAll();
      this.secondaryButton.invalidateAll();
      this.mainButton.invalidateAll();
      super.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Each local field reacts only to fieldId 0, a change of the whole observable; returning
      // false tells the caller nothing was marked. Local id 2, for example, sets bit 4.
      if (localFieldId == 0) {
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.dirtyFlags |= 1;
         }
         return true;
      } else if (localFieldId == 1) {
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.dirtyFlags |= 2;
         }
         return true;
      } else if (localFieldId == 2) {
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.dirtyFlags |= 4;
         }
         return true;
      } else if (localFieldId != 3) {
         return false;
      } else {
         if (fieldId != 0) {
            return false;
         }
         synchronized (this) {
            this.dirtyFlags |= 8;
         }
         return true;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      this.sectionTitle.setLifecycleOwner(owner);
      this.infoBox.setLifecycleOwner(owner);
      this.secondaryButton.setLifecycleOwner(owner);
      this.mainButton.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 7 is the lifecycleOwner layout variable (bit 16) and id 14 the view model; a value of
      // the wrong type throws ClassCastException, and any other id returns false.
      if (7 == variableId) {
         this.lifecycleOwner = (LifecycleOwner) variable;
         synchronized (this) {
            this.dirtyFlags |= 16;
         }
         notifyPropertyChanged(7);
         super.requestRebind();
      } else if (14 != variableId) {
         return false;
      } else {
         bindViewModel((TransferBeneficiaryCreateStepConfirmationViewModel) variable);
      }
      return true;
   }
}
