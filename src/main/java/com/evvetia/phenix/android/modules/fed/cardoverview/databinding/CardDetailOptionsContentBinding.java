/*
 * Holds the views of the card detail options layout (four switch options, a section title binding
 * and their frame container) together with a lifecycle owner and a view model to bind against. A
 * concrete subclass implements the two setters, and CardOverviewFragmentBindingImpl calls both
 * from its executeBindings.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionView;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class CardDetailOptionsContentBinding extends ViewDataBinding {
    public final CardSwitchOptionView internetBlockingOption;

    public final CardSwitchOptionView geoblockingOption;

    public final CardSwitchOptionView geoalertingOption;

    public final CardSwitchOptionView alertOption;

    public final DsSectionTitleBinding sectionTitle;

    public final FrameLayout optionsContainer;

    public LifecycleOwner mLifecycle;

    public CardDetailFragmentViewModel mViewModel;

    public CardDetailOptionsContentBinding(Object _bindingComponent, View _root, CardSwitchOptionView internetBlockingOption,
                                           CardSwitchOptionView geoblockingOption,
                                           CardSwitchOptionView geoalertingOption,
                                           CardSwitchOptionView alertOption, DsSectionTitleBinding sectionTitle,
            FrameLayout optionsContainer) {
        // Reserves five observed-field slots for a subclass to register its observed values in.
        super(_bindingComponent, _root, 5);
        this.internetBlockingOption = internetBlockingOption;
        this.geoblockingOption = geoblockingOption;
        this.geoalertingOption = geoalertingOption;
        this.alertOption = alertOption;
        this.sectionTitle = sectionTitle;
        this.optionsContainer = optionsContainer;
    }

    /**
     * CardOverviewFragmentBindingImpl calls this with its stored lifecycle owner on a full rebind
     * or when that owner changes, and calls setViewModel on a full rebind or when a new view model
     * is set.
     */
    public abstract void setLifecycle(LifecycleOwner Lifecycle);

    public abstract void setViewModel(CardDetailFragmentViewModel viewModel);

}
