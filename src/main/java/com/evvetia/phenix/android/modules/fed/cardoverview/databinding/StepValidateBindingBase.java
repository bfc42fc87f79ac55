/*
 * Declares the view references and bindable variables for the validate step layout: a scroll view
 * with a linear layout, a progress view, a round stepper and included section title, info box and
 * primary button bindings. Views and nested bindings are final and set once in the constructor,
 * while the lifecycle owner and view model stay mutable for a subclass to assign before it
 * rebinds.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepValidateViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;

/**
 * Fields are public so screens can reach the views and nested bindings directly.
 */
public abstract class StepValidateBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat linearLayout;
    /**
     * Mutable bindable variables; the setters of the concrete binding write them.
     */
    public LifecycleOwner mLifecycleOwner;
    public StepValidateViewModel mViewModel;
    public final DsInfoBoxBinding infoBox;
    public final ConstraintLayout rootLayout;
    public final ProgressView progressView;
    public final ScrollView scrollView;
    public final DsSectionTitleBinding sectionTitle;
    public final RoundStepperLayout roundStepper;
    public final DsButtonPrimaryBinding validateButton;

    /**
     * Implementations store the model and trigger a rebind that reads its data.
     */
    public abstract void setViewModel(StepValidateViewModel stepValidateViewModel);

    public StepValidateBindingBase(Object bindingComponent, View view, LinearLayoutCompat linearLayoutCompat, ScrollView scrollView, ProgressView progressView, ConstraintLayout constraintLayout, DsSectionTitleBinding dsSectionTitleBinding, DsInfoBoxBinding dsInfoBoxBinding, RoundStepperLayout roundStepperLayout, DsButtonPrimaryBinding dsButtonPrimaryBinding) {
        // Reserves four observer slots for the nested bindings and LiveData that the concrete
        // binding watches.
        super(bindingComponent, view, 4);
        this.linearLayout = linearLayoutCompat;
        this.scrollView = scrollView;
        this.progressView = progressView;
        this.rootLayout = constraintLayout;
        this.sectionTitle = dsSectionTitleBinding;
        this.infoBox = dsInfoBoxBinding;
        this.roundStepper = roundStepperLayout;
        this.validateButton = dsButtonPrimaryBinding;
    }
}
