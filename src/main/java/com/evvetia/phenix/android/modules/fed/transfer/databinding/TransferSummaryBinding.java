/*
 * Declares the typed references for the transfer summary screen: four summary rows, a primary
 * button and a numbered title held as nested bindings, plus text views, a progress view and the
 * layout containers. The constructor fixes these references once. The view model and lifecycle
 * owner stay mutable, and only the view-model setter is declared for a subclass to implement.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.summary.presentation.TransferSummaryViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;

public abstract class TransferSummaryBinding extends ViewDataBinding {

    /**
     * Not final: unlike the view references below, it is assigned after inflation.
     */
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    /**
     * The four rows are separate bindings of the same summary layout type, so each one is set on
     * its own.
     */
    public final DsSummaryViewBinding firstSummary;
    public final DsSummaryViewBinding secondSummary;
    public final DsSummaryViewBinding thirdSummary;
    public final DsSummaryViewBinding fourthSummary;
    public final DsButtonPrimaryBinding button;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView amountText;
    public final DsNumberTitleBinding numberTitle;
    public final ProgressView progressView;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final ConstraintLayout footerLayout;
    /**
     * Written through setViewModel, which a subclass implements.
     */
    public TransferSummaryViewModel viewModel;

    public TransferSummaryBinding(final Object bindingComponent, final View root, DsSummaryViewBinding firstSummary,
            DsSummaryViewBinding secondSummary, DsSummaryViewBinding thirdSummary, DsSummaryViewBinding fourthSummary,
            final DsButtonPrimaryBinding button, final AppCompatTextView titleText, final AppCompatTextView subtitleText,
            final AppCompatTextView amountText, final DsNumberTitleBinding numberTitle, final ProgressView progressView,
            final ConstraintLayout contentLayout, final NestedScrollView scrollView, final ConstraintLayout footerLayout) {
        // The last argument reserves nine local-field observer slots for the subclass to register
        // observed fields in.
        super(bindingComponent, root, 9);
        this.firstSummary = firstSummary;
        this.secondSummary = secondSummary;
        this.thirdSummary = thirdSummary;
        this.fourthSummary = fourthSummary;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.numberTitle = numberTitle;
        this.progressView = progressView;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(final TransferSummaryViewModel viewModel);

}
