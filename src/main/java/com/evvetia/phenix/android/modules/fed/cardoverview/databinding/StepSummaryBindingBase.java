/*
 * Declares the view references and bindable variables of the summary step layout, which
 * StepSummaryBinding fills in from its mapped slots. Views and nested bindings are final and set
 * once in the constructor, while the lifecycle owner and view model are mutable and are written by
 * the subclass's setters before it requests a rebind.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepSummaryViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;

/**
 * Fields are public so screens can reach the views and nested bindings directly.
 */
public abstract class StepSummaryBindingBase extends ViewDataBinding {
    public final DsSummaryViewBinding ceilingSummary;
    public final DsSummaryViewBinding durationSummary;
    public final LinearLayoutCompat linearLayout;
    /**
     * Written by setVariable with id 7 and read in executeBindings to set the stepper's lifecycle.
     */
    public LifecycleOwner mLifecycleOwner;
    /**
     * Written by setViewModel and read in executeBindings; null yields empty view data and loading
     * treated as false.
     */
    public StepSummaryViewModel mViewModel;
    public final ProgressView progressView;
    public final RoundStepperLayout roundStepper;
    public final ConstraintLayout rootLayout;
    public final ScrollView scrollView;
    public final DsSectionTitleBinding sectionTitle;
    public final DsButtonPrimaryBinding validateButton;

    /**
     * Implementations store the model and mark it dirty so the next bind reads its data.
     */
    public abstract void setViewModel(StepSummaryViewModel stepSummaryViewModel);

    public StepSummaryBindingBase(Object bindingComponent, View view, ScrollView scrollView, LinearLayoutCompat linearLayoutCompat, ProgressView progressView, ConstraintLayout constraintLayout, DsSectionTitleBinding dsSectionTitleBinding, RoundStepperLayout roundStepperLayout, DsSummaryViewBinding ceilingSummaryBinding, DsSummaryViewBinding durationSummaryBinding, DsButtonPrimaryBinding dsButtonPrimaryBinding) {
        // Five observer slots, matching the indices 0 to 4 that the subclass's onFieldChange
        // handles.
        super(bindingComponent, view, 5);
        this.scrollView = scrollView;
        this.linearLayout = linearLayoutCompat;
        this.progressView = progressView;
        this.rootLayout = constraintLayout;
        this.sectionTitle = dsSectionTitleBinding;
        this.roundStepper = roundStepperLayout;
        this.ceilingSummary = ceilingSummaryBinding;
        this.durationSummary = durationSummaryBinding;
        this.validateButton = dsButtonPrimaryBinding;
    }
}
