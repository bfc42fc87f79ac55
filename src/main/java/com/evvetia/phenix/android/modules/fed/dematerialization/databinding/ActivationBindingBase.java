/*
 * Holds the activation screen's views and included design-system bindings as public final fields,
 * all set once by the constructor from references passed in by a subclass. It also has two mutable
 * fields, a lifecycle owner and a DematerializationActivationViewModel, which the constructor
 * leaves null. setActivationState is abstract, so a subclass decides how a new model is stored and
 * how it reaches the included bindings.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardIconButtonViewV2Binding;

public abstract class ActivationBindingBase extends ViewDataBinding {
    public final DsButtonPrimaryBinding primaryButton;
    public final DsButtonPrimaryBinding secondaryButton;
    public final AppCompatTextView description;
    public final DsTwoLinesCardIconButtonViewV2Binding twoLinesCard;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollView;
    public final ProgressView spinner;
    public final DsSectionTitleBinding sectionTitle;
    public final DsInformationCardViewBinding informationCard;
    /**
     * The constructor does not set this field, so it stays null until assigned, and the abstract
     * setter below does not touch it.
     */
    public LifecycleOwner lifecycleOwner;
    public DematerializationActivationViewModel activationState;

    public ActivationBindingBase(Object _bindingComponent, View _root, DsButtonPrimaryBinding primaryButton, DsButtonPrimaryBinding secondaryButton, AppCompatTextView description, DsTwoLinesCardIconButtonViewV2Binding twoLinesCard, ConstraintLayout contentLayout, ConstraintLayout footerLayout, NestedScrollView scrollView, ProgressView spinner, DsSectionTitleBinding sectionTitle, DsInformationCardViewBinding informationCard) {
        // The third argument is ViewDataBinding's count of locally observed fields. The value 5
        // equals the number of included child bindings among the parameters: two buttons, the
        // two-lines card, the section title and the information card.
        super(_bindingComponent, _root, 5);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.description = description;
        this.twoLinesCard = twoLinesCard;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.sectionTitle = sectionTitle;
        this.informationCard = informationCard;
    }

    public abstract void setActivationState(DematerializationActivationViewModel activationState);

}
