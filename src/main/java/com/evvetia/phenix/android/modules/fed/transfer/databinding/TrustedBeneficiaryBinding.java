/*
 * Declares the typed view holder for the trusted beneficiary layout. Its final fields hold the
 * root layout and four included design-system bindings: a clickable card, two information cards
 * and a section title. The view model is a mutable field replaced through the abstract
 * setViewModel. The 5 passed to ViewDataBinding is the number of local fields the binding may
 * observe, one more than the included bindings here.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiaryViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class TrustedBeneficiaryBinding extends ViewDataBinding {

    public TrustedBeneficiaryViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final DsClickableCardViewBinding clickableCard;
    public final DsInformationCardViewBinding information1;
    public final DsInformationCardViewBinding information2;
    public final DsSectionTitleBinding sectionTitle;

    public TrustedBeneficiaryBinding(Object _bindingComponent, View _root, ConstraintLayout Root, DsClickableCardViewBinding ClickableCard, DsInformationCardViewBinding Information1, DsInformationCardViewBinding Information2, DsSectionTitleBinding SectionTitle) {
        super(_bindingComponent, _root, 5);

        this.rootLayout = Root;
        this.clickableCard = ClickableCard;
        this.information1 = Information1;
        this.information2 = Information2;
        this.sectionTitle = SectionTitle;
    }
    public abstract void setViewModel(TrustedBeneficiaryViewModel ViewModel);
}
