/*
 * Binds an account selection screen whose SelectCreditAccountViewModel exposes an isLoading
 * LiveData and a numbered title, and whose tab pager also needs a FragmentManager and a
 * LifecycleOwner supplied as variables. Each setter or observed change ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then updates only the views whose masks intersect those
 * bits, swapping the progress view and the tab pager while loading. The included number title is a
 * child binding that is invalidated, checked and executed together with this one.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.SelectCreditAccountViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

public final class SelectCreditAccountBinding extends AbstractSelectCreditAccountBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
   /**
    * Bit meanings: 1 is the isLoading LiveData, 2 the number title, 4 the fragment manager, 8 the
    * lifecycle variable, 16 the view model and 32 a full invalidation. The value stays -1 until
    * the constructor's invalidateAll sets it to 32.
    */
   public long mDirtyFlags = -1L;

   public SelectCreditAccountBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots are mapped: 0 is the root RelativeLayout, 1 the progress view, 2 the tab pager
      // and 3 the included title; no id map is given.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
   }

   private SelectCreditAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (DsNumberTitleBinding)bindings[3], (RelativeLayout)bindings[0], (ProgressView)bindings[1], (TabPagerView)bindings[2]);
      this.setContainedBinding(this.numberTitle);
      this.rootLayout.setTag(null);
      this.progressView.setTag(null);
      this.tabPager.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.numberTitle.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 32 lies inside every mask used in executeBindings (49, 48, 36 and 40), so a full
         // invalidation reapplies all views.
         this.mDirtyFlags = 32L;
      }

      this.numberTitle.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.numberTitle.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
         case 0:
            // Slot 0 is the isLoading LiveData registered in executeBindings, and slot 1 is cast
            // to the included title binding.
            return this.onChangeViewModelIsLoading((MutableLiveData)object, fieldId);
         case 1:
            return this.onChangeNumberTitle((DsNumberTitleBinding)object, fieldId);
         default:
            return false;
      }
   }

   private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
      // Only a whole-object change (fieldId 0) counts. Bit 1 falls in mask 49, so the visibility
      // swap reruns while the title and the pager setup do not.
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      }
   }

   private boolean onChangeNumberTitle(DsNumberTitleBinding NumberTitle, int fieldId) {
      // Bit 2 matches no mask in executeBindings; it only keeps hasPendingBindings true until
      // executeBindingsOn refreshes the title.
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
   public final void setFragmentManager(FragmentManager fragmentManager) {
      this.cAsFragmentManager = fragmentManager;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Id 4 goes through setFragmentManager, id 7 is stored inline with bit 8, id 14 goes to
      // setCViewModel, and any other id returns false. The owner stored for id 7 feeds the pager
      // and is separate from setLifecycleOwner.
      if (4 == variableId) {
         this.setFragmentManager((FragmentManager)variable);
      } else if (7 == variableId) {
         this.cAsLifecycleOwner = (LifecycleOwner)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         this.notifyPropertyChanged(7);
         super.requestRebind();
      } else {
         if (14 != variableId) {
            return false;
         }

         this.setCViewModel((SelectCreditAccountViewModel)variable);
      }

      return true;
   }

   @Override
   public final void setCViewModel(SelectCreditAccountViewModel viewModel) {
      this.cViewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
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

      FragmentManager fragmentManager = this.cAsFragmentManager;
      LifecycleOwner lifecycleOwner = this.cAsLifecycleOwner;
      SelectCreditAccountViewModel viewModel = this.cViewModel;
      LiveData viewModelIsLoading = null;
      int progressViewVisibility = 0;
      int tabPagerVisibility = 0;
      NumberedTitleViewData viewModelSecondNumberedTitleViewData = null;
      // Mask 49 = 32 + 16 + 1. Example: when isLoading turns true, flags = 1, so the progress view
      // becomes VISIBLE and the pager GONE; with a null model or a null value, safeUnbox yields
      // false and gives the opposite.
      if ((dirtyFlags & 49L) != 0L) {
         if (viewModel != null) {
            viewModelIsLoading = viewModel.isLoading();
         }

         // Re-registering slot 0 follows a replaced view model's LiveData and unregisters the
         // observer when the model is null.
         this.updateLiveDataRegistration(0, viewModelIsLoading);
         boolean viewModelIsLoadingBoolean = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean)viewModelIsLoading.getValue() : null);
         if ((dirtyFlags & 49L) != 0L) {
            if (viewModelIsLoadingBoolean) {
               dirtyFlags |= 128L;
               dirtyFlags |= 512L;
            } else {
               dirtyFlags |= 64L;
               dirtyFlags |= 256L;
            }
         }

         progressViewVisibility = viewModelIsLoadingBoolean ? View.VISIBLE : View.GONE;
         tabPagerVisibility = viewModelIsLoadingBoolean ? View.GONE : View.VISIBLE;
         // Mask 48 = 32 + 16, so the title data is refetched only for a new model or a full
         // invalidation.
         if ((dirtyFlags & 48L) != 0L) {
            if (viewModel != null) {
               viewModelSecondNumberedTitleViewData = viewModel.getSecondNumberedTitleViewData();
            }
         }
      }

      if ((dirtyFlags & 48L) != 0L) {
         this.numberTitle.setViewData(viewModelSecondNumberedTitleViewData);
      }

      if ((dirtyFlags & 49L) != 0L) {
         this.progressView.setVisibility(progressViewVisibility);
         this.tabPager.setVisibility(tabPagerVisibility);
      }

      // Mask 36 = 32 + 4 and mask 40 = 32 + 8, so the pager gets its FragmentManager and lifecycle
      // only when those variables change or on a full invalidation, and it receives null for a
      // variable that was never set.
      if ((dirtyFlags & 36L) != 0L) {
         this.tabPager.setFragmentManager(fragmentManager);
      }

      if ((dirtyFlags & 40L) != 0L) {
         this.tabPager.setLifecycle(lifecycleOwner);
      }

      executeBindingsOn(this.numberTitle);
   }

   static {
      // The title layout is included under the root, slot 0, and mapped to slot 3.
      sIncludes.setIncludes(0, new String[]{"ds_number_title"}, new int[]{3}, new int[]{R.layout.ds_number_title});
   }
}
