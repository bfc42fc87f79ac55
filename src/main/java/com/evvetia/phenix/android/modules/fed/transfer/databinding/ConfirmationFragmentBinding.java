/*
 * Declares the typed view holder for the confirmation screen. The constructor receives the root
 * scroll view, an inner constraint layout and four included design-system bindings: a section
 * title, an info box, a secondary button and a primary button. It keeps all of them in final
 * fields. Only the view model stays mutable, set through the abstract setViewModel. The 4 passed
 * to ViewDataBinding is the number of local fields the binding may observe, one for each included
 * binding.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation.ConfirmationFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class ConfirmationFragmentBinding extends ViewDataBinding {

    /**
     * Not final, unlike the view fields, because setViewModel replaces it after construction; it
     * is null until then.
     */
    public ConfirmationFragmentViewModel mViewModel;
    public final ConstraintLayout rootLayout;
    public final NestedScrollView scrollView;
    public final DsButtonPrimaryBinding primaryButton;
    public final DsButtonSecondaryBinding secondaryButton;
    public final DsInfoBoxBinding infoBox;
    public final DsSectionTitleBinding sectionTitle;

    public ConfirmationFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout Root, NestedScrollView ScrollView, DsButtonPrimaryBinding PrimaryButton, DsButtonSecondaryBinding SecondaryButton, DsInfoBoxBinding InfoBox, DsSectionTitleBinding SectionTitle) {
        super(_bindingComponent, _root, 4);

        this.rootLayout = Root;
        this.scrollView = ScrollView;
        this.primaryButton = PrimaryButton;
        this.secondaryButton = SecondaryButton;
        this.infoBox = InfoBox;
        this.sectionTitle = SectionTitle;
    }
    /**
     * Subclasses must store the model and schedule a rebind so the included bindings receive its
     * view data.
     */
    public abstract void setViewModel(ConfirmationFragmentViewModel ViewModel);
}
