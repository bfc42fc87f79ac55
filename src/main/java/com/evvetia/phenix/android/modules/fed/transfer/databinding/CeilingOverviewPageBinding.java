/*
 * Binds a ceiling overview screen in which one CeilingCards object supplies a "visible" LiveData
 * plus view data for three progress blocks, two information cards and an update button. Setting
 * the model, invalidating, or an observed change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later snapshots those bits, swaps the progress bar and the cards container while
 * loading, pushes each view data into its included binding, and then runs each included binding's
 * pending work. Included bindings are treated as children throughout, so pending checks,
 * invalidation and the lifecycle owner all cascade to them.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewViewModel.CeilingCards;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoProgressViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoProgressBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class CeilingOverviewPageBinding extends AbstractCeilingOverviewPageBinding {
   /**
    * Sized for the 10 slots passed to mapBindings; the static block records which of those slots
    * are filled by included layouts.
    */
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
   public static final SparseIntArray sViewsWithIds;
   /**
    * Bit meanings: 1 is the visible LiveData, 2 to 64 are the six included bindings, 128 is the
    * CeilingCards variable and 256 is a full invalidation. Starting at -1 marks everything dirty
    * until the constructor's invalidateAll narrows the flags to 256.
    */
   public long mDirtyFlags = -1L;

   public CeilingOverviewPageBinding(DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree and returns views and include bindings by slot index,
      // which the private constructor casts to the expected types; slot 0 must therefore be the
      // root ScrollView.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
   }

   private CeilingOverviewPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ProgressBar)bindings[2], (LinearLayoutCompat)bindings[1], (DsButtonPrimaryBinding)bindings[8], (DsCeilingInfoProgressBinding)bindings[3], (DsInformationCardViewBinding)bindings[6], (DsInformationCardViewBinding)bindings[7], (DsCeilingInfoProgressBinding)bindings[5], (DsCeilingInfoProgressBinding)bindings[4], (ScrollView)bindings[0]);
      // Clears the binding tags that mapBindings used to find these views; setRootTag then ties
      // the root view to this binding.
      this.progressBar.setTag(null);
      this.cardsContainer.setTag(null);
      this.setContainedBinding(this.updateButton);
      this.setContainedBinding(this.dayProgress);
      this.setContainedBinding(this.arrowCard);
      this.setContainedBinding(this.basicCard);
      this.setContainedBinding(this.monthProgress);
      this.setContainedBinding(this.weekProgress);
      this.scrollView.setTag(null);
      this.setRootTag(root);
      // Schedules the first full bind, so the screen is filled even before any variable is set.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Own dirty bits are read under the same lock the setters use, and each child binding is
      // then asked in turn, so a pending change in any included layout counts.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.dayProgress.hasPendingBindings()) {
         return true;
      } else if (this.weekProgress.hasPendingBindings()) {
         return true;
      } else if (this.monthProgress.hasPendingBindings()) {
         return true;
      } else if (this.arrowCard.hasPendingBindings()) {
         return true;
      } else if (this.basicCard.hasPendingBindings()) {
         return true;
      } else if (this.updateButton.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigning instead of OR-ing drops the individual bits, but 256 alone passes both the
         // 385 and the 384 masks in executeBindings, so everything is recomputed.
         this.mDirtyFlags = 256L;
      }

      this.dayProgress.invalidateAll();
      this.weekProgress.invalidateAll();
      this.monthProgress.invalidateAll();
      this.arrowCard.invalidateAll();
      this.basicCard.invalidateAll();
      this.updateButton.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      // Forwarding the owner lets the included layouts observe their own LiveData under the same
      // lifecycle.
      super.setLifecycleOwner(lifecycleOwner);
      this.dayProgress.setLifecycleOwner(lifecycleOwner);
      this.weekProgress.setLifecycleOwner(lifecycleOwner);
      this.monthProgress.setLifecycleOwner(lifecycleOwner);
      this.arrowCard.setLifecycleOwner(lifecycleOwner);
      this.basicCard.setLifecycleOwner(lifecycleOwner);
      this.updateButton.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot an observable was registered in. Slot 0 holds the visible
      // LiveData registered in executeBindings, and the casts for 1 to 6 assume the matching
      // include bindings; returning false requests no rebind.
      switch (localFieldId) {
         case 0:
            return this.onChangeViewModelVisible((LiveData)object, fieldId);
         case 1:
            return this.onChangeWeekCard((DsCeilingInfoProgressBinding)object, fieldId);
         case 2:
            return this.onChangeMonthCard((DsCeilingInfoProgressBinding)object, fieldId);
         case 3:
            return this.onChangeDayCard((DsCeilingInfoProgressBinding)object, fieldId);
         case 4:
            return this.onChangeBasicCard((DsInformationCardViewBinding)object, fieldId);
         case 5:
            return this.onChangeUpdateButton((DsButtonPrimaryBinding)object, fieldId);
         case 6:
            return this.onChangeArrowCard((DsInformationCardViewBinding)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeViewModelVisible(LiveData ViewModelVisible, int fieldId) {
      // fieldId 0 stands for a change of the whole observed object, and any other field id is
      // ignored. Bit 1 lies inside mask 385, so only the visibility part of executeBindings
      // reruns.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   private boolean onChangeWeekCard(DsCeilingInfoProgressBinding WeekCard, int fieldId) {
      // Bit 2 lies outside masks 385 and 384, so this change only makes hasPendingBindings true;
      // the card itself is refreshed by executeBindingsOn at the end of executeBindings. The same
      // holds for bits 4 to 64 in the handlers below.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      }
   }

   private boolean onChangeMonthCard(DsCeilingInfoProgressBinding MonthCard, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      }
   }

   private boolean onChangeDayCard(DsCeilingInfoProgressBinding DayCard, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      }
   }

   private boolean onChangeBasicCard(DsInformationCardViewBinding basicCard, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 16L;
         }

         return true;
      }
   }

   private boolean onChangeUpdateButton(DsButtonPrimaryBinding updateButton, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 32L;
         }

         return true;
      }
   }

   private boolean onChangeArrowCard(DsInformationCardViewBinding arrowCard, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 64L;
         }

         return true;
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only variable id 14 is accepted; any other id returns false, so the caller knows the
      // variable does not belong to this layout.
      if (14 == variableId) {
         this.setCCeilingCards((CeilingCards)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setCCeilingCards(CeilingCards viewModel) {
      // notifyPropertyChanged(14) tells this binding's observers that the variable changed, and
      // requestRebind schedules executeBindings; bit 128 selects both the visibility work and the
      // view data work.
      this.cCeilingCards = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 128L;
      }

      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Flags are copied and zeroed under the lock, so a change arriving during binding sets fresh
      // bits for the next pass and is not lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      CeilingCards viewModel = this.cCeilingCards;
      LiveData viewModelVisible = null;
      int progressBarVisibility = 0;
      int containerVisibility = 0;
      ButtonViewData.Basic updateButtonViewData = null;
      InformationCardViewData.Clickable.Arrow arrowCardViewData = null;
      InformationCardViewData.Basic basicCardViewData = null;
      CeilingInfoProgressViewData dayCardViewData = null;
      CeilingInfoProgressViewData weekCardViewData = null;
      CeilingInfoProgressViewData monthCardViewData = null;
      // Mask 385 = 256 + 128 + 1, which covers a full invalidation, a new CeilingCards or a change
      // of visible. Example: only the LiveData fires, so flags = 1; visibility is recomputed, and
      // the 384 check below skips refetching view data.
      if ((dirtyFlags & 385L) != 0L) {
         if (viewModel != null) {
            viewModelVisible = viewModel.getVisible();
         }

         // Re-registering slot 0 on each pass moves the observer to the current model's LiveData,
         // or drops it when the model is null.
         this.updateLiveDataRegistration(0, viewModelVisible);
         // safeUnbox turns a null LiveData or a null value into false, so with no model the
         // progress bar is GONE and the cards are shown.
         boolean viewModelVisibleBoolean = ViewDataBinding.safeUnbox(viewModelVisible != null ? (Boolean)viewModelVisible.getValue() : null);
         if ((dirtyFlags & 385L) != 0L) {
            if (viewModelVisibleBoolean) {
               dirtyFlags |= 1024L;
               dirtyFlags |= 4096L;
            } else {
               dirtyFlags |= 512L;
               dirtyFlags |= 2048L;
            }
         }

         // While "visible" is set, the progress bar shows and the content stays invisible.
         progressBarVisibility = viewModelVisibleBoolean ? View.VISIBLE : View.GONE;
         // View.INVISIBLE keeps the container's layout space while loading.
         containerVisibility = viewModelVisibleBoolean ? View.INVISIBLE : View.VISIBLE;
         // Mask 384 = 256 + 128, so view data are refetched only for a new model or a full
         // invalidation; with a null model all six stay null and are pushed as null.
         if ((dirtyFlags & 384L) != 0L) {
            if (viewModel != null) {
               updateButtonViewData = viewModel.getUpdateButton();
               arrowCardViewData = viewModel.getArrowCard();
               monthCardViewData = viewModel.getMonthProgress();
               dayCardViewData = viewModel.getDayProgress();
               weekCardViewData = viewModel.getWeekProgress();
               basicCardViewData = viewModel.getBasicCard();
            }
         }
      }

      if ((dirtyFlags & 385L) != 0L) {
         this.progressBar.setVisibility(progressBarVisibility);
         this.cardsContainer.setVisibility(containerVisibility);
      }

      if ((dirtyFlags & 384L) != 0L) {
         this.updateButton.setViewData(updateButtonViewData);
         this.dayProgress.setViewData(dayCardViewData);
         this.arrowCard.setViewData(arrowCardViewData);
         this.basicCard.setViewData(basicCardViewData);
         this.monthProgress.setViewData(monthCardViewData);
         this.weekProgress.setViewData(weekCardViewData);
      }

      // Runs each child's own pending bindings now, which applies both the changes flagged by bits
      // 2 to 64 and the view data just set.
      executeBindingsOn(this.dayProgress);
      executeBindingsOn(this.weekProgress);
      executeBindingsOn(this.monthProgress);
      executeBindingsOn(this.arrowCard);
      executeBindingsOn(this.basicCard);
      executeBindingsOn(this.updateButton);
   }

   static {
      // The six includes sit under slot 1, the cards container, and take slots 3 to 8 in this
      // order: three ceiling progress blocks, two information cards and the primary button.
      sIncludes.setIncludes(1, new String[]{"ds_ceiling_info_progress", "ds_ceiling_info_progress", "ds_ceiling_info_progress", "ds_information_card_view", "ds_information_card_view", "ds_button_primary"}, new int[]{3, 4, 5, 6, 7, 8}, new int[]{R.layout.ds_ceiling_info_progress, R.layout.ds_ceiling_info_progress, R.layout.ds_ceiling_info_progress, R.layout.ds_information_card_view, R.layout.ds_information_card_view, R.layout.ds_button_primary});
      SparseIntArray viewsWithIds = new SparseIntArray();
      // The content view with this id is mapped to slot 9.
      viewsWithIds.put(com.axabanque.fr.R.id.transfer_ceiling_overview_page_content, 9);
      sViewsWithIds = viewsWithIds;
   }
}
