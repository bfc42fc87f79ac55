/*
 * Abstract binding for a statement summary screen with a root layout, a progress view and a
 * recycler. It is driven by a DematerializationStatementViewModel passed to setViewModel.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationStatementViewModel;

@SuppressWarnings("all")
public abstract class OverviewSummaryBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final ProgressView progress;

    public final RecyclerView recycler;

    public DematerializationStatementViewModel mViewModel;

    /**
     * Takes root, recycler, then progress, an order that differs from the field declarations.
     */
    public OverviewSummaryBinding(View _root, ConstraintLayout root, RecyclerView recycler, ProgressView progress, Object _bindingComponent) {
        // Two observed-field slots are reserved for values an implementation watches.
        super(_bindingComponent, _root, 2);
        this.root = root;
        this.progress = progress;
        this.recycler = recycler;
    }

    public abstract void setViewModel(DematerializationStatementViewModel viewModel);
}
