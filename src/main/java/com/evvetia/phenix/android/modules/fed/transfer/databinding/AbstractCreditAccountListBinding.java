/*
 * Declares the views of a credit account list screen, a root constraint layout with a recycler
 * view and a progress view, plus the CreditAccountListViewModel variable. A concrete subclass
 * implements setViewModel to store the model and rebind.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.creditAccountList.CreditAccountListViewModel;

public abstract class AbstractCreditAccountListBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final ProgressView progressView;
    public final ConstraintLayout rootLayout;

    public CreditAccountListViewModel viewModel;

    public AbstractCreditAccountListBinding(View root,
                                            ConstraintLayout rootLayout,
                                            RecyclerView recyclerView,
                                            ProgressView progressView,
                                            Object dataBindingComponent) {
        // Reserves two observable local slots for values a subclass observes, with slot ids 0 and
        // 1.
        super(dataBindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(CreditAccountListViewModel viewModel);
}
