/*
 * Declares the views and included bindings of the beneficiary overview layout as final fields,
 * filled once by the constructor, plus the view model and lifecycle owner variables that a
 * concrete binding sets; subclasses supply setViewModel and the binding logic.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class BeneficiaryOverviewBinding extends ViewDataBinding
{
    public final DsButtonPrimaryBinding addBeneficiaryButton;
    public final LinearLayoutCompat beneficiariesContainer;
    public final RecyclerView beneficiariesRecyclerView;
    public final ConstraintLayout contentLayout;
    /**
     * Not set by the constructor; the concrete binding assigns it through setVariable.
     */
    public LifecycleOwner lifecycleOwner;
    public final DsInformationCardViewBinding noBeneficiaryApplicationCard;
    public final DsInformationCardViewBinding noBeneficiaryCard;
    public final ProgressView progressView;
    public BeneficiaryOverviewViewModel viewModel;
    
    /**
     * Receives views already cast from the mapped slots and only stores them, so the caller's
     * argument order decides which view each field gets.
     */
    public BeneficiaryOverviewBinding(final Object o, final View view, final DsButtonPrimaryBinding mcAddBeneficiaryButton, final LinearLayoutCompat mcBeneficiariesContainer, final RecyclerView mcBeneficiariesRecyclerView, final ConstraintLayout mcContentLayout, final DsInformationCardViewBinding mcNoBeneficiaryApplicationCard, final DsInformationCardViewBinding mcNoBeneficiaryCard, final ProgressView mcProgressView) {
        // Reserves three observable slots, numbered 0 to 2 in the subclass's onFieldChange.
        super(o, view, 3);
        this.addBeneficiaryButton = mcAddBeneficiaryButton;
        this.beneficiariesContainer = mcBeneficiariesContainer;
        this.beneficiariesRecyclerView = mcBeneficiariesRecyclerView;
        this.contentLayout = mcContentLayout;
        this.noBeneficiaryApplicationCard = mcNoBeneficiaryApplicationCard;
        this.noBeneficiaryCard = mcNoBeneficiaryCard;
        this.progressView = mcProgressView;
    }
    
    /**
     * Abstract so that the bound model type is fixed here while the rebinding work stays in the
     * concrete class.
     */
    public abstract void setViewModel(final BeneficiaryOverviewViewModel viewModel);
}
