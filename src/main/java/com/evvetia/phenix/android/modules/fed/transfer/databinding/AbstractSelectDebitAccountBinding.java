/*
 * Declares the view references of a layout that lists accounts in a RecyclerView next to a
 * progress view, a numbered title and an information card, and leaves binding the view model to a
 * concrete subclass. The included title and card are held as their own binding objects, not as
 * plain views.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.presentation.SelectDebitAccountViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;

public abstract class AbstractSelectDebitAccountBinding extends ViewDataBinding {
   /**
    * Public, non-final fields that this class never writes; a concrete binding stores the owner
    * and the model here and reads them when binding.
    */
   public LifecycleOwner mLifecycleOwner;
   public SelectDebitAccountViewModel mDebitAccountViewModel;
   public final RecyclerView accounts;
   public final ConstraintLayout rootLayout;
   public final ProgressView progressView;
   public final DsNumberTitleBinding numberTitle;
   public final DsInformationCardViewBinding informationCard;

   public AbstractSelectDebitAccountBinding(Object _bindingComponent, View _root, RecyclerView accounts, DsInformationCardViewBinding informationCard, ConstraintLayout rootLayout, ProgressView progressView, DsNumberTitleBinding numberTitle) {
      // The 3 passed to ViewDataBinding is the number of observable slots the concrete binding may
      // register and later receive through onFieldChange.
      super(_bindingComponent, _root, 3);
      this.accounts = accounts;
      this.informationCard = informationCard;
      this.rootLayout = rootLayout;
      this.progressView = progressView;
      this.numberTitle = numberTitle;
   }

   /**
    * Declared only here, so the concrete binding chooses how the model reaches
    * mDebitAccountViewModel and when a rebind is scheduled.
    */
   public abstract void setViewModel(SelectDebitAccountViewModel viewModel);
}
