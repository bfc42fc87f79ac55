/*
 * Declares the views a card overview screen binds to: a root constraint layout, a list, a progress
 * view and an included primary button binding, plus a settable view model and lifecycle owner.
 * Subclasses supply setViewModel and decide how the model's data reaches these views.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.CardOverviewViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public abstract class AbstractCardOverviewBinding extends ViewDataBinding {
    public LifecycleOwner lifecycleOwner;
    public final ConstraintLayout constraintLayout;
    public final DsButtonPrimaryBinding primaryButton;
    public final RecyclerView recyclerView;
    public final ProgressView progressView;
    public CardOverviewViewModel viewModel;
    public AbstractCardOverviewBinding(Object _bindingComponent, View _root, DsButtonPrimaryBinding primaryButton, RecyclerView recyclerView, ConstraintLayout constraintLayout, ProgressView progressView) {
        // The 2 passed on is the number of local observed fields, matching the ids 0 and 1 that
        // CardOverviewBinding.onFieldChange dispatches on.
        super(_bindingComponent, _root, 2);
        this.primaryButton = primaryButton;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.progressView = progressView;
    }

    public abstract void setViewModel(CardOverviewViewModel viewModel);
}
