/*
 * Declares the binding for the beneficiary detail screen. It holds a root linear layout wrapping a
 * scroll view and container, a progress view, and five included design-system bindings: a section
 * title, a two-section list card, an information card, and primary and secondary buttons. It also
 * holds the BeneficiaryDetailViewModel and lifecycle owner slots. The view model is supplied
 * through the abstract setViewModel, and its implementation decides how changes reach these views.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.detail.presentation.BeneficiaryDetailViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationTwoSectionsListCardBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class TransferBeneficiaryDetailBinding extends ViewDataBinding {

    public final LinearLayoutCompat rootLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout container;
    public final DsInformationTwoSectionsListCardBinding listCard;
    public final DsInformationCardViewBinding infoCard;
    public final DsButtonSecondaryBinding secondaryButton;
    public final ProgressView progress;
    public final DsSectionTitleBinding titleSection;
    public final DsButtonPrimaryBinding primaryButton;
    /**
     * Public and non-final, unlike the view fields, so the view model and owner can be replaced
     * after construction while the view references stay fixed.
     */
    public BeneficiaryDetailViewModel mViewModel;
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;

    public TransferBeneficiaryDetailBinding(Object _bindingComponent, View _root, LinearLayoutCompat rootLayout, NestedScrollView scrollView, ConstraintLayout container, DsInformationTwoSectionsListCardBinding listCard, DsInformationCardViewBinding infoCard, DsButtonSecondaryBinding secondaryButton, ProgressView progress, DsSectionTitleBinding titleSection, DsButtonPrimaryBinding primaryButton) {
        // Reserves seven observable local field slots in the base class, so an implementation's
        // onFieldChange can dispatch ids 0 to 6.
        super(_bindingComponent, _root, 7);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.container = container;
        this.listCard = listCard;
        this.infoCard = infoCard;
        this.secondaryButton = secondaryButton;
        this.progress = progress;
        this.titleSection = titleSection;
        this.primaryButton = primaryButton;
    }

    public abstract void setViewModel(BeneficiaryDetailViewModel viewModel);
}
