/*
 * Defines the shared shape of the card-detail data binding: it holds typed references to the
 * included design-system bindings and layout containers, plus two bindable variables, a lifecycle
 * owner and the card-detail view model. The constructor only stores the child references it is
 * handed, and concrete subclasses supply how the two variables are applied by implementing the
 * abstract setters.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsRedirectCardBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

/**
 * Binding class for the card details.
 */
public abstract class AbstractCardDetailBinding extends ViewDataBinding {

    /**
     * Child bindings and containers are final and non-null, so the layout they come from must
     * always contain each of them; they are fixed for the life of the binding.
     */
    @NonNull
    public final DsSectionTitleBinding sectionTitle;
    @NonNull
    public final FrameLayout contactlessPayment;
    @NonNull
    public final LinearLayoutCompat geoalerting;
    @NonNull
    public final DsSectionTitleBinding geoblocking;
    @NonNull
    public final FrameLayout subTitle;
    @NonNull
    public final DsRedirectCardBinding cardRedirectOne;
    @NonNull
    public final DsRedirectCardBinding cardRedirectTwo;
    @NonNull
    public final DsRedirectCardBinding cardRedirectThree;
    @NonNull
    public final DsRedirectCardBinding cardRedirectFour;
    @NonNull
    public final DsClickableCardViewBinding clickableCard;
    @NonNull
    public final DsRedirectCardBinding cardRedirectFive;

    /**
     * Left null by the constructor; nothing shown here assigns it, and setLifecycle is abstract.
     */
    @Nullable
    public LifecycleOwner lifecycleOwner;
    /**
     * Also left null by the constructor and only reachable through the abstract setViewModel
     * contract.
     */
    @Nullable
    public CardDetailFragmentViewModel viewModel;

    public AbstractCardDetailBinding(@Nullable final Object bindingComponent,
                                     @NonNull final View root,
                                     @NonNull final DsSectionTitleBinding sectionTitle,
                                     @NonNull final FrameLayout contactlessPayment,
                                     @NonNull final LinearLayoutCompat geoalerting,
                                     @NonNull final DsSectionTitleBinding geoblocking,
                                     @NonNull final FrameLayout subTitle,
                                     @NonNull final DsRedirectCardBinding cardRedirectOne,
                                     @NonNull final DsRedirectCardBinding cardRedirectTwo,
                                     @NonNull final DsRedirectCardBinding cardRedirectThree,
                                     @NonNull final DsRedirectCardBinding cardRedirectFour,
                                     @NonNull final DsClickableCardViewBinding clickableCard,
                                     @NonNull final DsRedirectCardBinding cardRedirectFive) {
        // The third argument sizes the base class's table of observed local fields at 12 slots;
        // subclasses must register observables only within that range.
        super(bindingComponent, root, 12);

        this.sectionTitle = sectionTitle;
        this.contactlessPayment = contactlessPayment;
        this.geoalerting = geoalerting;
        this.geoblocking = geoblocking;
        this.subTitle = subTitle;
        this.cardRedirectOne = cardRedirectOne;
        this.cardRedirectTwo = cardRedirectTwo;
        this.cardRedirectThree = cardRedirectThree;
        this.cardRedirectFour = cardRedirectFour;
        this.clickableCard = clickableCard;
        this.cardRedirectFive = cardRedirectFive;
    }

    /**
     * Receives the owner handed to child views, which is separate from the owner the base
     * ViewDataBinding uses for its own LiveData observation.
     */
    public abstract void setLifecycle(@Nullable LifecycleOwner lifecycleOwner);

    /**
     * Null is accepted, so implementations must cope with a binding that has no view model.
     */
    public abstract void setViewModel(
            @Nullable CardDetailFragmentViewModel viewModel);

}
