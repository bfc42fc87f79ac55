/*
 * Abstract binding for an overview list screen with a root layout, a recycler and a progress view.
 * It is driven by a DematerializationOverviewViewModel passed to setViewModel.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewViewModel;

@SuppressWarnings("all")
public abstract class OverviewListBinding extends ViewDataBinding {

    public final ProgressView progress;

    public final RecyclerView recycler;

    public final ConstraintLayout root;

    public DematerializationOverviewViewModel mViewModel;

    /**
     * Parameters come in the order root, recycler, progress, which differs from the order the
     * fields are declared in.
     */
    public OverviewListBinding(View _root, ConstraintLayout root, RecyclerView recycler, ProgressView progress, Object _bindingComponent) {
        // Two observed-field slots, used by the subclass for the two LiveData visibility values.
        super(_bindingComponent, _root, 2);
        this.progress = progress;
        this.recycler = recycler;
        this.root = root;
    }

    public abstract void setViewModel(DematerializationOverviewViewModel viewModel);
}
