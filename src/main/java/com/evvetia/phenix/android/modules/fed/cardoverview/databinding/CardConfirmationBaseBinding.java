/*
 * Declares the views and the view-model slot that a card confirmation screen binds, and leaves the
 * binding logic to a concrete subclass. The subclass finds each view in the inflated layout and
 * passes it up through the constructor. The constructor stores each one in a final field, so
 * callers can reach the included design-system bindings directly. The view model sits in a mutable
 * public field, and setViewModel is the entry point that stores it and schedules a rebind in the
 * subclass.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardConfirmationViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class CardConfirmationBaseBinding extends ViewDataBinding {
    public final DsButtonPrimaryBinding primaryButton;
    public final DsInformationCardViewBinding informationCard;
    public final DsInfoBoxBinding infoBox;
    public final ConstraintLayout rootLayout;
    public final DsSectionTitleBinding sectionTitle;
    public final LinearLayoutCompat contentLayout;
    public CardConfirmationViewModel viewModel;
    public CardConfirmationBaseBinding(Object bindingComponent, View _root, DsButtonPrimaryBinding primaryButton,
        DsInformationCardViewBinding informationCard, DsInfoBoxBinding infoBox,
        ConstraintLayout rootLayout, DsSectionTitleBinding sectionTitle,
        LinearLayoutCompat contentLayout) {
        // The 4 is the number of local field ids reserved for change listeners, and the subclass's
        // onFieldChange handles ids 0 to 3.
        super(bindingComponent, _root, 4);
        this.primaryButton = primaryButton;
        this.informationCard = informationCard;
        this.infoBox = infoBox;
        this.rootLayout = rootLayout;
        this.sectionTitle = sectionTitle;
        this.contentLayout = contentLayout;
    }
    public abstract void setViewModel(CardConfirmationViewModel viewModel);
}
