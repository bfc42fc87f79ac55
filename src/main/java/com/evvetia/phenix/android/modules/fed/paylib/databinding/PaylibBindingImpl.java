/*
 * Binds the Paylib layout. The constructor maps the inflated views into an eight-slot array, links
 * the three included bindings as children and marks everything dirty. Change callbacks and
 * setViewModel set bits in dirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears those bits, picks the views to refresh from them, then
 * runs each child binding. The lifecycle owner and the invalidate and pending checks are passed on
 * to the same three children, so they follow this binding's state.
 */
package com.evvetia.phenix.android.modules.fed.paylib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.paylib.presentation.PaylibViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;

public final class PaylibBindingImpl extends PaylibBinding {
   /**
    * Describes the three included layouts; it is built once in the static block and passed to
    * mapBindings by every instance.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * One bit per source of change: 1 secondary summary, 2 summary, 4 primary button, 8 view-model
    * live data, 32 view model, 64 full invalidation. After construction it is changed only under
    * synchronized (this).
    */
   private long dirtyFlags;

   static {
      String[] layouts = new String[]{"ds_summary_view", "ds_summary_view", "ds_button_primary"};
      int[] indexes = new int[]{3, 4, 5};
      int[] layoutIds = new int[]{com.evvetia.phenix.core.designsystem.R.layout.ds_summary_view,
              com.evvetia.phenix.core.designsystem.R.layout.ds_summary_view,
              com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary};
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
      sIncludes = includes;
      // The includes sit inside the view in slot 1, the root constraint layout, and land in slots
      // 3, 4 and 5 of the array; the size 8 has to match the count passed to mapBindings.
      includes.setIncludes(1, layouts, indexes, layoutIds);
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      // The two icons have ids but no bindings of their own, so they take slots 6 and 7 and are
      // only read as locals in the constructor.
      viewsWithIds.put(com.axabanque.fr.R.id.paylib_icon_paylib, 6);
      sViewsWithIds.put(com.axabanque.fr.R.id.paylib_icon_google_play, 7);
   }

   public PaylibBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
   }

   private PaylibBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order: 0 scroll view, 1 constraint layout, 2 message text, 3 and 4 summaries, 5
      // button; any change to the slots in the static block has to be mirrored in these casts.
      super(bindingComponent, root, (DsButtonPrimaryBinding) bindings[5], (DsSummaryViewBinding) bindings[3],
              (ConstraintLayout) bindings[1], (ScrollView) bindings[0], (DsSummaryViewBinding) bindings[4],
              (AppCompatTextView) bindings[2]);
      // Every bit set keeps the binding pending until invalidateAll below narrows the flags to 64.
      this.dirtyFlags = -1L;
      AppCompatImageView googlePlayIcon = (AppCompatImageView) bindings[7];
      AppCompatImageView paylibIcon = (AppCompatImageView) bindings[6];
      // Registering each include as a contained binding makes this binding its parent, so a rebind
      // the child requests is scheduled through this one.
      this.setContainedBinding(this.primaryButton);
      this.setContainedBinding(this.summaryView);
      // The tags were needed only to locate the views during mapBindings, so they are cleared
      // here.
      this.rootLayout.setTag(null);
      this.scrollView.setTag(null);
      this.setContainedBinding(this.secondarySummaryView);
      this.messageText.setTag(null);
      // Stores this binding on the root view so it can be looked up from that view later.
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Field id 0 stands for a change to the whole object; only then is bit 1 set and true returned,
    * which makes the base class schedule a rebind. The next three handlers follow the same rule
    * with bits 2, 4 and 8.
    */
   private boolean onChangeSecondarySummaryView(DsSummaryViewBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeSummaryView(DsSummaryViewBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangePrimaryButton(DsButtonPrimaryBinding binding, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeViewModelLiveData(MutableLiveData liveData, int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void executeBindings() {
      long dirty;
      synchronized (this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      PaylibViewModel viewModel = this.viewModel;
      // live data (bit 8) or view model (bit 32) changed
      long liveDataDirty = dirty & 104L;
      if (liveDataDirty != 0L) {
         long viewModelDirty = dirty & 96L;
         // Slot 3 is the local field that onFieldChange routes to onChangeViewModelLiveData;
         // passing null leaves nothing observed in it.
         this.updateLiveDataRegistration(3, null);
      }

      if ((dirty & 96L) != 0L) {
         this.primaryButton.setViewData(null);
         this.summaryView.setViewData(null);
         this.secondarySummaryView.setViewData(null);
      }

      if (liveDataDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, null);
      }

      // The children run on every pass, even when no local bit was set, so their own pending
      // changes are flushed too.
      ViewDataBinding.executeBindingsOn(this.summaryView);
      ViewDataBinding.executeBindingsOn(this.secondarySummaryView);
      ViewDataBinding.executeBindingsOn(this.primaryButton);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.summaryView.hasPendingBindings()) {
         return true;
      } else if (this.secondarySummaryView.hasPendingBindings()) {
         return true;
      } else {
         if (this.primaryButton.hasPendingBindings()) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs: 64 falls in both masks in executeBindings, so the next pass
         // refreshes every view, and the includes are invalidated as well.
         this.dirtyFlags = 64L;
      }

      this.summaryView.invalidateAll();
      this.secondarySummaryView.invalidateAll();
      this.primaryButton.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               if (localFieldId != 3) {
                  return false;
               } else {
                  changed = this.onChangeViewModelLiveData((MutableLiveData) object, fieldId);
                  return changed;
               }
            } else {
               changed = this.onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
               return changed;
            }
         } else {
            changed = this.onChangeSummaryView((DsSummaryViewBinding) object, fieldId);
            return changed;
         }
      } else {
         changed = this.onChangeSecondarySummaryView((DsSummaryViewBinding) object, fieldId);
         return changed;
      }
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      // Passing the owner on lets the includes observe their live data under the same lifecycle as
      // this screen.
      super.setLifecycleOwner(owner);
      this.summaryView.setLifecycleOwner(owner);
      this.secondarySummaryView.setLifecycleOwner(owner);
      this.primaryButton.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      if (7 == variableId) {
         this.lifecycleOwner = (LifecycleOwner) variable;
      } else {
         if (14 != variableId) {
            return false;
         }

         this.setViewModel((PaylibViewModel) variable);
      }

      return true;
   }

   @Override
   public void setViewModel(PaylibViewModel viewModel) {
      // Bit 32 makes the next executeBindings refresh the includes, the live-data registration and
      // the message text. notifyPropertyChanged(14) informs listeners of this binding before the
      // rebind is scheduled.
      this.viewModel = viewModel;
      synchronized (this) {
         this.dirtyFlags |= 32L;
      }

      this.notifyPropertyChanged(14);
      super.requestRebind();
   }
}
