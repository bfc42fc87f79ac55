/*
 * Abstract binding for the iban_bic_fragment layout. It exposes the four included ceiling rows,
 * the included information card and the primary button as their own bindings, plus the progress
 * view and the root layout. The concrete subclass fills these fields from the mapped view array
 * and implements setViewModel, which binds an IbanBicFragmentViewModel to the screen.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoWithOptionalIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class IbanBicFragmentBaseBinding extends ViewDataBinding {

    /**
     * Set through setVariable and read by the subclass's executeBindings, which hands it to the
     * progress view.
     */
    public LifecycleOwner mLifecycleOwner;

    /**
     * Null until setViewModel is called; until then every value read from the model stays null in
     * executeBindings.
     */
    public IbanBicFragmentViewModel mViewModel;

    public final DsCeilingInfoWithOptionalIconBinding ceilingBicView;

    public final DsCeilingInfoWithOptionalIconBinding ceilingFourthView;

    public final DsCeilingInfoWithOptionalIconBinding ceilingIbanView;

    public final DsCeilingInfoWithOptionalIconBinding ceilingThirdView;

    public final DsButtonPrimaryBinding buttonPrimary;

    public final DsInformationCardViewBinding informationCardView;

    public final ProgressView progressView;

    public final ConstraintLayout rootLayout;

    public IbanBicFragmentBaseBinding(Object _bindingComponent, View _root,
                                      DsCeilingInfoWithOptionalIconBinding ceilingIbanView,
                                      DsCeilingInfoWithOptionalIconBinding ceilingBicView,
                                      DsCeilingInfoWithOptionalIconBinding ceilingThirdView,
                                      DsCeilingInfoWithOptionalIconBinding ceilingFourthView,
                                      ProgressView progressView, ConstraintLayout rootLayout,
                                      DsInformationCardViewBinding informationCardView,
                                      DsButtonPrimaryBinding buttonPrimary
    ) {
        // Seven local fields, matching the ids 0 to 6 that the subclass's onFieldChange
        // dispatches.
        super(_bindingComponent, _root, 7);
        this.ceilingIbanView = ceilingIbanView;
        this.ceilingBicView = ceilingBicView;
        this.ceilingThirdView = ceilingThirdView;
        this.ceilingFourthView = ceilingFourthView;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
        this.informationCardView = informationCardView;
        this.buttonPrimary = buttonPrimary;
    }

    /**
     * The subclass stores the model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(IbanBicFragmentViewModel viewModel);
}
