/*
 * Declares the views and the single card-data variable of one ceiling overview page: a scroll view
 * holding a cards container, a progress bar, three included progress bindings for day, week and
 * month, two included information cards and an included primary update button. A concrete subclass
 * implements setCCeilingCards to store a TransferCeilingOverviewViewModel.CeilingCards value and
 * rebind the views from it.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoProgressBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class AbstractCeilingOverviewPageBinding extends ViewDataBinding {

    public final LinearLayoutCompat cardsContainer;
    public final ProgressBar progressBar;
    public final DsButtonPrimaryBinding updateButton;
    /**
     * Day, week and month progress share one included binding type, so each instance has to be fed
     * its own data separately.
     */
    public final DsCeilingInfoProgressBinding dayProgress;
    public final DsInformationCardViewBinding basicCard;
    public final DsInformationCardViewBinding arrowCard;
    public final DsCeilingInfoProgressBinding weekProgress;
    public final DsCeilingInfoProgressBinding monthProgress;
    public final ScrollView scrollView;

    /**
     * Holds the card data the page is bound to; subclasses write it from setCCeilingCards.
     */
    public TransferCeilingOverviewViewModel.CeilingCards cCeilingCards;

    /**
     * Unlike the overview binding, the binding component comes first and the root second, so the
     * argument order here must be followed exactly.
     */
    public AbstractCeilingOverviewPageBinding(Object dataBindingComponent,
                                              View root,
                                              ProgressBar progressBar,
                                              LinearLayoutCompat cardsContainer,
                                              DsButtonPrimaryBinding updateButton,
                                              DsCeilingInfoProgressBinding dayProgress,
                                              DsInformationCardViewBinding basicCard,
                                              DsInformationCardViewBinding arrowCard,
                                              DsCeilingInfoProgressBinding weekProgress,
                                              DsCeilingInfoProgressBinding monthProgress,
                                              ScrollView scrollView) {
        // Reserves seven observable local slots, so a subclass may register observed values under
        // slot ids 0 to 6.
        super(dataBindingComponent, root, 7);
        this.progressBar = progressBar;
        this.cardsContainer = cardsContainer;
        this.updateButton = updateButton;
        this.dayProgress = dayProgress;
        this.basicCard = basicCard;
        this.arrowCard = arrowCard;
        this.weekProgress = weekProgress;
        this.monthProgress = monthProgress;
        this.scrollView = scrollView;
    }

    public abstract void setCCeilingCards(TransferCeilingOverviewViewModel.CeilingCards ceilingCards);
}
