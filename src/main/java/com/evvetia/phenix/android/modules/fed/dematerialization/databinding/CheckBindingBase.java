/*
 * Holds the views and included bindings of a form screen as public final fields, all stored by the
 * constructor from references a subclass passes in. These are a section title, a two-lines card,
 * an information card, two check boxes in a LinearLayout, two DsButtonPrimaryBinding buttons, a
 * spinner, a scroll view and two layouts. A lifecycle owner and a DigipostActivationViewModel sit
 * in mutable fields that nothing in this class assigns. setCheckState is abstract, so a subclass
 * decides how a model is stored and shown.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DigipostActivationViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardIconButtonViewV2Binding;

public abstract class CheckBindingBase extends ViewDataBinding {
    public final DsButtonPrimaryBinding primaryButton;
    public final DsButtonPrimaryBinding secondaryButton;
    public final AppCompatTextView description;
    public final DsTwoLinesCardIconButtonViewV2Binding twoLinesCard;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollView;
    public final ProgressView spinner;
    public final DsSectionTitleBinding sectionTitle;
    public final DsCheckBoxBinding firstCheckBox;
    public final DsCheckBoxBinding secondCheckBox;
    public final DsInformationCardViewBinding informationCard;
    public final LinearLayout checkBoxContainer;
    /**
     * The constructor does not set this field, so it is null until assigned.
     */
    public LifecycleOwner lifecycleOwner;
    /**
     * This field starts null. setCheckState takes a value of the same type, but this class never
     * writes formState itself.
     */
    public DigipostActivationViewModel formState;

    public CheckBindingBase(Object _bindingComponent, View _root, DsButtonPrimaryBinding primaryButton, DsButtonPrimaryBinding secondaryButton, AppCompatTextView description, DsTwoLinesCardIconButtonViewV2Binding twoLinesCard, ConstraintLayout contentLayout, ConstraintLayout footerLayout, NestedScrollView scrollView, ProgressView spinner, DsSectionTitleBinding sectionTitle, DsCheckBoxBinding firstCheckBox, DsCheckBoxBinding secondCheckBox, DsInformationCardViewBinding informationCard, LinearLayout checkBoxContainer) {
        // There are seven observed local fields, equal to the seven included bindings among the
        // parameters: two buttons, the card, the section title, the two check boxes and the
        // information card.
        super(_bindingComponent, _root, 7);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.description = description;
        this.twoLinesCard = twoLinesCard;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.sectionTitle = sectionTitle;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.informationCard = informationCard;
        this.checkBoxContainer = checkBoxContainer;
    }

    public abstract void setCheckState(DigipostActivationViewModel checkState);

}
