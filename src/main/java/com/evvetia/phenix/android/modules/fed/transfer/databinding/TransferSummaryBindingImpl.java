/*
 * Binds the transfer summary screen to a TransferSummaryViewModel. View data from the model fills
 * a numbered title, four summary includes, a primary button and three text views, and three
 * LiveData values are watched for later changes. setViewModel, invalidateAll and onFieldChange
 * record changes as bits in dirtyFlags while holding the object's lock. executeBindings later
 * takes a snapshot of those bits, clears them, recomputes only the groups whose masks match, and
 * then runs pending bindings on each included layout.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.presentation.TransferSummaryViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData;
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData;

public final class TransferSummaryBindingImpl extends TransferSummaryBinding {
   /**
    * Tells mapBindings which slot indices hold included layouts and which layout each one
    * inflates; it is built once in the static block.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   /**
    * Maps view ids found in the layout to the slot indices 11–12–13 that mapBindings fills, for
    * views that have no binding tag.
    */
   public static final SparseIntArray viewsWithIds;
   /**
    * Bit set of pending changes, guarded by synchronized(this). It starts as all ones so that
    * hasPendingBindings reports pending work before the constructor's invalidateAll narrows it to
    * the full-invalidation bit.
    */
   public long dirtyFlags = -1L;

   static {
      // The 14 slots cover the tagged views 0–4, the includes 5–10 and the id-only views 11–13;
      // the constructor's casts rely on this numbering.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(14);
      includedLayouts = layouts;
      // Slot 0, the root, contains the numbered title include, which lands in slot 5.
      layouts.setIncludes(0, new String[]{"ds_number_title"}, new int[]{5}, new int[]{R.layout.ds_number_title});
      // Slot 1 contains four summary includes in slots 6–9 and the primary button in slot 10,
      // listed in that order.
      layouts.setIncludes(1, new String[]{"ds_summary_view", "ds_summary_view", "ds_summary_view", "ds_summary_view", "ds_button_primary"}, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.ds_summary_view, R.layout.ds_summary_view, R.layout.ds_summary_view, R.layout.ds_summary_view, R.layout.ds_button_primary});
      SparseIntArray ids = new SparseIntArray();
      viewsWithIds = ids;
      ids.put(io.didomi.sdk.R.id.spinner, 11);
      ids.put(com.axabanque.fr.R.id.summary_scroll_view, 12);
      ids.put(com.axabanque.fr.R.id.information_messages, 13);
   }

   public TransferSummaryBindingImpl(DataBindingComponent component, View root) {
      // mapBindings walks the inflated view tree once and returns the views and child bindings in
      // an array indexed by slot, which the private constructor then unpacks.
      this(component, root, ViewDataBinding.mapBindings(component, root, 14, includedLayouts, viewsWithIds));
   }

   private TransferSummaryBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
      // Each cast must match what the slot holds: summaries come from 6–9, the button from 10, the
      // text views from 2–4, the title include from 5 and the layouts from 0, 1 and 12.
      super(component, root, (DsSummaryViewBinding)bindings[6], (DsSummaryViewBinding)bindings[9], (DsSummaryViewBinding)bindings[8], (DsSummaryViewBinding)bindings[7], (DsButtonPrimaryBinding)bindings[10], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (DsNumberTitleBinding)bindings[5], (ProgressView)bindings[11], (ConstraintLayout)bindings[1], (NestedScrollView)bindings[12], (ConstraintLayout)bindings[0]);
      // Registering each include as a contained binding ties its lifecycle and rebinding to this
      // parent.
      this.setContainedBinding(this.firstSummary);
      this.setContainedBinding(this.secondSummary);
      this.setContainedBinding(this.thirdSummary);
      this.setContainedBinding(this.fourthSummary);
      this.setContainedBinding(this.button);
      // Clearing the tags that mapBindings used to find these views leaves the tag free for other
      // use.
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
      this.amountText.setTag((Object)null);
      this.setContainedBinding(this.numberTitle);
      this.contentLayout.setTag((Object)null);
      this.footerLayout.setTag((Object)null);
      this.setRootTag(root);
      // Marks everything dirty so that the first executeBindings pushes every value from the view
      // model.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      // Own dirty bits are checked under the lock; included bindings are then asked in turn, and
      // the first one reporting work short-circuits the result to true.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      boolean pending;
      if(this.numberTitle.hasPendingBindings()) {
         pending = true;
      } else if(this.firstSummary.hasPendingBindings()) {
         pending = true;
      } else if(this.fourthSummary.hasPendingBindings()) {
         pending = true;
      } else if(this.thirdSummary.hasPendingBindings()) {
         pending = true;
      } else if(this.secondSummary.hasPendingBindings()) {
         pending = true;
      } else if(this.button.hasPendingBindings()) {
         pending = true;
      } else {
         pending = false;
      }

      return pending;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces rather than ORs the flags: bit 0x800 alone matches every mask in
         // executeBindings, so the next pass recomputes everything.
         this.dirtyFlags = 2048L;
      }

      // Children are invalidated as well, because their own state is not cleared by the parent's
      // flag.
      this.numberTitle.invalidateAll();
      this.firstSummary.invalidateAll();
      this.fourthSummary.invalidateAll();
      this.thirdSummary.invalidateAll();
      this.secondSummary.invalidateAll();
      this.button.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = true;
      // localFieldId picks the bit to set. Ids 1, 6 and 7 match the updateLiveDataRegistration
      // calls in executeBindings (visibility, amount appearance, title appearance). Only fieldId 0
      // counts as a change; any other fieldId returns false, so no rebind follows.
      switch(localFieldId) {
      case 0: {
         // Included-binding changes set bits 1, 4, 8, 16, 32 and 256, none of which is in any
         // executeBindings mask, so they are only cleared there and cause no parent view update.
         DsButtonPrimaryBinding binding = (DsButtonPrimaryBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 1: {
         androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 2: {
         DsSummaryViewBinding binding = (DsSummaryViewBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 3: {
         DsSummaryViewBinding binding = (DsSummaryViewBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 4: {
         DsNumberTitleBinding binding = (DsNumberTitleBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 5: {
         DsSummaryViewBinding binding = (DsSummaryViewBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 32L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 6: {
         androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 64L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 7: {
         androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 128L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      case 8: {
         DsSummaryViewBinding binding = (DsSummaryViewBinding)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 256L;
            }
         } else {
            changed = false;
         }
         return changed;
      }
      default:
         return false;
      }
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner owner) {
      // Passing the owner down lets the included layouts observe their own LiveData against the
      // same lifecycle.
      super.setLifecycleOwner(owner);
      this.numberTitle.setLifecycleOwner(owner);
      this.firstSummary.setLifecycleOwner(owner);
      this.fourthSummary.setLifecycleOwner(owner);
      this.thirdSummary.setLifecycleOwner(owner);
      this.secondSummary.setLifecycleOwner(owner);
      this.button.setLifecycleOwner(owner);
   }

   @Override
   public final boolean setVariable(int variableId, Object value) {
      boolean handled;
      // Variable id 7 only stores the owner without calling setLifecycleOwner, so the children are
      // not updated on that path; id 14 goes through setViewModel. Any other id returns false.
      if(7 == variableId) {
         this.lifecycleOwner = (LifecycleOwner)value;
         handled = true;
      } else if(14 == variableId) {
         this.setViewModel((TransferSummaryViewModel)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(TransferSummaryViewModel viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         // Bit 0x400 is inside every mask, so a new view model refreshes all groups in the next
         // pass.
         this.dirtyFlags |= 1024L;
      }

      // Notifies anything observing this binding's property 14 before a rebind is scheduled.
      this.notifyPropertyChanged(14);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Taking and clearing the flags in one locked step means a change arriving during binding
      // sets fresh bits and schedules another pass instead of being lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TransferSummaryViewModel viewModel = this.viewModel;
      Boolean amountVisible = null;
      SummaryViewData firstSummaryViewData;
      NumberedTitleViewData numberTitleViewData;
      boolean subtitleVisible;
      ButtonViewData.Basic buttonViewData;
      SummaryViewData secondSummaryViewData;
      SummaryViewData fourthSummaryViewData;
      TextViewData.Implementation titleTextViewData;
      int amountTextAppearance;
      int titleTextAppearance;
      TextViewData.Implementation amountTextViewData;
      SummaryViewData thirdSummaryViewData;
      boolean titleVisible;
      // 0x400: view model changed, 0x800: full invalidation, lower bits: observed live data
      if((0xcc2L & flags) != 0L) {
         // The plain getters run only when the model was replaced or everything was invalidated; a
         // LiveData-only change leaves these locals null but also skips the setViewData block
         // below, so nothing is cleared.
         if((flags & 0xc00L) != 0L && viewModel != null) {
            firstSummaryViewData = viewModel.getAmountSummary();
            thirdSummaryViewData = viewModel.getCreditAccountSummary();
            numberTitleViewData = viewModel.getNumberedTitle();
            subtitleVisible = viewModel.isDifferentCurrency();
            buttonViewData = viewModel.getNextStepButton();
            secondSummaryViewData = viewModel.getDebitAccountSummary();
            fourthSummaryViewData = viewModel.getCharacteristicsSummary();
            titleVisible = viewModel.isInstantPayment();
         } else {
            firstSummaryViewData = null;
            buttonViewData = null;
            secondSummaryViewData = null;
            fourthSummaryViewData = null;
            numberTitleViewData = null;
            thirdSummaryViewData = null;
            titleVisible = false;
            subtitleVisible = false;
         }

         // Example: a change from the title appearance LiveData sets flags to 0x80. 0xcc2 & 0x80
         // is nonzero and 0xc80 & 0x80 is nonzero, so only this block and the title appearance
         // update below run.
         if((flags & 0xc80L) != 0L) {
            if(viewModel != null) {
               titleTextViewData = viewModel.getInstantPaymentInfo();
            } else {
               titleTextViewData = null;
            }

            LiveData textAppearance;
            if(titleTextViewData != null) {
               textAppearance = titleTextViewData.getTextAppearance();
            } else {
               textAppearance = null;
            }

            // Re-points observer slot 7 at the current appearance LiveData, so a replaced text
            // data object is watched from now on.
            this.updateLiveDataRegistration(7, textAppearance);
            // safeUnbox turns a missing LiveData or a null value into 0.
            titleTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer)textAppearance.getValue() : null);
         } else {
            titleTextViewData = null;
            titleTextAppearance = 0;
         }

         if((flags & 0xc40L) != 0L) {
            if(viewModel != null) {
               amountTextViewData = viewModel.getTransferFeesInfo();
            } else {
               amountTextViewData = null;
            }

            LiveData textAppearance;
            if(amountTextViewData != null) {
               textAppearance = amountTextViewData.getTextAppearance();
            } else {
               textAppearance = null;
            }

            this.updateLiveDataRegistration(6, textAppearance);
            amountTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer)textAppearance.getValue() : null);
         } else {
            amountTextViewData = null;
            amountTextAppearance = 0;
         }

         // Visibility is the only LiveData here whose raw value, possibly null, is passed on
         // unchanged.
         if((flags & 0xc02L) != 0L) {
            VisibilityViewData.Implementation amountVisibility;
            if(viewModel != null) {
               amountVisibility = viewModel.getVisibility();
            } else {
               amountVisibility = null;
            }

            LiveData visible;
            if(amountVisibility != null) {
               visible = amountVisibility.isVisible();
            } else {
               visible = null;
            }

            // Slot 1 observation is what later sends onFieldChange case 1, which sets bit 2 and
            // brings the code back into this block.
            this.updateLiveDataRegistration(1, visible);
            if(visible != null) {
               amountVisible = (Boolean)visible.getValue();
            }
         }
      } else {
         // With none of the watched bits set, every local is reset only to satisfy definite
         // assignment; the guarded setters below do not run.
         thirdSummaryViewData = null;
         firstSummaryViewData = null;
         buttonViewData = null;
         secondSummaryViewData = null;
         fourthSummaryViewData = null;
         amountTextViewData = null;
         titleTextViewData = null;
         amountVisible = null;
         titleTextAppearance = 0;
         amountTextAppearance = 0;
         titleVisible = false;
         numberTitleViewData = null;
         subtitleVisible = false;
      }

      // View data and the subtitle visibility are pushed only on a model change or full
      // invalidation, because they come from plain getters with no observation.
      if((flags & 0xc00L) != 0L) {
         this.firstSummary.setViewData(firstSummaryViewData);
         this.secondSummary.setViewData(secondSummaryViewData);
         this.thirdSummary.setViewData(thirdSummaryViewData);
         this.fourthSummary.setViewData(fourthSummaryViewData);
         this.button.setViewData(buttonViewData);
         TextBindingAdapter.setTextViewDataText(this.titleText, titleTextViewData);
         VisibilityViewDataBinding.setVisibility(this.titleText, titleVisible);
         VisibilityViewDataBinding.setVisibility(this.subtitleText, subtitleVisible);
         TextBindingAdapter.setTextViewDataText(this.amountText, amountTextViewData);
         this.numberTitle.setViewData(numberTitleViewData);
      }

      // Appearance updates run on their own bit as well as on 0xc00, so a LiveData change restyles
      // the text without rebinding its content.
      if((0xc80L & flags) != 0L) {
         TextBindingAdapter.setTextAppearanceOnTextView(this.titleText, titleTextAppearance);
      }

      if((0xc40L & flags) != 0L) {
         TextBindingAdapter.setTextAppearanceOnTextView(this.amountText, amountTextAppearance);
      }

      if((flags & 0xc02L) != 0L) {
         VisibilityViewDataBinding.setVisibility(this.amountText, amountVisible);
      }

      // Each include's pending bindings run right after the parent has set their view data, so
      // children draw in the same pass.
      ViewDataBinding.executeBindingsOn(this.numberTitle);
      ViewDataBinding.executeBindingsOn(this.firstSummary);
      ViewDataBinding.executeBindingsOn(this.fourthSummary);
      ViewDataBinding.executeBindingsOn(this.thirdSummary);
      ViewDataBinding.executeBindingsOn(this.secondSummary);
      ViewDataBinding.executeBindingsOn(this.button);
   }
}
