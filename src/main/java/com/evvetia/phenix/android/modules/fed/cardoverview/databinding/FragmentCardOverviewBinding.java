/*
 * Declares the fields for the card overview screen layout: plain views, five included layout
 * bindings, and the two bound variables. A subclass such as CardOverviewFragmentBindingImpl
 * supplies the mapped views through the constructor and implements setViewModel. The view fields
 * are final, so the set of views is fixed once the binding is built.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.databinding.DsCardSumUpBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsExpensesSummaryCardBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class FragmentCardOverviewBinding extends ViewDataBinding {
    public final NestedScrollView cardDetailScrollView;

    public final DsExpensesSummaryCardBinding expensesSummaryCard;

    public final AppCompatTextView geoalertingText;

    public final AppCompatTextView geoblockingText;

    public final AppCompatTextView internetBlockingText;

    public final ConstraintLayout contentLayout;

    public final CardDetailOptionsContentBinding optionsContent;

    public final DsCardSumUpBinding cardSumUp;

    public final DsSectionTitleBinding sectionTitle;

    public final LinearLayoutCompat containerLayout;

    public final AbstractCardDetailBinding redirectionContent;

    public final FastActionBarLayout fastActionBar;

    public final ProgressView progressView;

    /**
     * Lifecycle owner read by the subclass on each rebind; the subclass writes it through the
     * variable with id 7, not through a setter declared here.
     */
    public LifecycleOwner mLifecycleOwner;

    /**
     * Current view model, written by setViewModel in the subclass and read on each rebind.
     */
    public CardDetailFragmentViewModel mViewModel;

    public FragmentCardOverviewBinding(Object _bindingComponent, View _root, NestedScrollView cardDetailScrollView,
            DsExpensesSummaryCardBinding expensesSummaryCard, AppCompatTextView geoalertingText,
            AppCompatTextView geoblockingText, AppCompatTextView internetBlockingText,
            ConstraintLayout layoutFragmentCardDetail,
            CardDetailOptionsContentBinding optionsContent, DsCardSumUpBinding cardSumUp,
            DsSectionTitleBinding sectionTitle, LinearLayoutCompat containerLayout,
            AbstractCardDetailBinding redirectionContent,
            FastActionBarLayout fastActionBar,
            ProgressView spinner) {
        // Reserves ten observed-field slots, which the subclass uses for the included bindings and
        // the view model's LiveData values.
        super(_bindingComponent, _root, 10);
        this.cardDetailScrollView = cardDetailScrollView;
        this.expensesSummaryCard = expensesSummaryCard;
        this.geoalertingText = geoalertingText;
        this.geoblockingText = geoblockingText;
        this.internetBlockingText = internetBlockingText;
        // The layout parameter is stored as contentLayout and spinner as progressView; callers
        // pass these by position, so the subclass must keep the same parameter order.
        this.contentLayout = layoutFragmentCardDetail;
        this.optionsContent = optionsContent;
        this.cardSumUp = cardSumUp;
        this.sectionTitle = sectionTitle;
        this.containerLayout = containerLayout;
        this.redirectionContent = redirectionContent;
        this.fastActionBar = fastActionBar;
        this.progressView = spinner;
    }

    public abstract void setViewModel(CardDetailFragmentViewModel viewModel);

}
