/*
 * Declares the view references of the savings overview layout and the two variables its binding
 * reads, leaving setViewModel to the subclass that fills the references.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.savingoverview.overview.presentation.SavingOverviewViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsAccountTotalHeaderViewBinding;

/**
 * Holds the view references of the savings overview layout; SavingOverviewFragmentOverviewBindingImpl fills them
 * and implements setViewModel.
 */
public abstract class SavingsOverviewBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView savingsRecyclerView;

    @NonNull
    public final ProgressView spinner;

    @NonNull
    public final DsAccountTotalHeaderViewBinding totalHeader;

    /**
     * Set through setVariable with id 7 and read by executeBindings, which passes it to the
     * header's setLifecycle.
     */
    public LifecycleOwner mLifecycleOwner;

    /**
     * Written by setViewModel and read by executeBindings for the total header data.
     */
    public SavingOverviewViewModel mViewModel;

    public SavingsOverviewBinding(
            @NonNull final View root,
            @NonNull final ConstraintLayout container,
            @NonNull final RecyclerView savingsRecyclerView, @NonNull final ProgressView spinner,
            @NonNull final DsAccountTotalHeaderViewBinding totalHeader,
            final Object bindingComponent) {
        // One local observable slot, id 0, which onFieldChange maps to the included header
        // binding.
        super(bindingComponent, root, 1);
        this.container = container;
        this.savingsRecyclerView = savingsRecyclerView;
        this.spinner = spinner;
        this.totalHeader = totalHeader;
    }

    /**
     * SavingOverviewFragmentOverviewBindingImpl stores the model, raises its dirty bit and
     * requests a rebind; null is accepted.
     */
    public abstract void setViewModel(@Nullable final SavingOverviewViewModel savingOverviewViewModel);

}
