/*
 * Holds the typed references to the views of the ceiling-update step-input layout and the three
 * variables that layout binds: a view model, a lifecycle owner and a fragment manager. The
 * constructor fixes the view references once. The variable fields stay mutable and are written by
 * the subclass's setters, which mark them dirty and ask for a rebind.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

public abstract class CeilingUpdateStepInputBinding extends ViewDataBinding {

    /**
     * Not final because they are assigned after inflation, through the subclass's setters or
     * setVariable, unlike the view references that the constructor fixes.
     */
    public androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public androidx.fragment.app.FragmentManager fragmentManager;
    public final AppCompatTextView descriptionText;
    public final OptionSelectorView durationSelector;
    public final DsSectionTitleBinding sectionTitle;
    public final RoundStepperLayout stepper;
    public final ConstraintLayout contentLayout;
    public final TabPagerView pager;
    public final NestedScrollView scrollView;
    public StepInputViewModel viewModel;

    public CeilingUpdateStepInputBinding(final Object bindingComponent, final View root, final AppCompatTextView descriptionText,
            final OptionSelectorView durationSelector, DsSectionTitleBinding sectionTitle, final RoundStepperLayout stepper,
            final ConstraintLayout contentLayout, final TabPagerView pager, final NestedScrollView scrollView) {
        // The last argument reserves one local-field observer slot; the subclass uses slot 0 to
        // watch the included section-title binding.
        super(bindingComponent, root, 1);
        this.descriptionText = descriptionText;
        this.durationSelector = durationSelector;
        this.sectionTitle = sectionTitle;
        this.stepper = stepper;
        this.contentLayout = contentLayout;
        this.pager = pager;
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(final StepInputViewModel viewModel);


    public abstract void setFragmentManager(final androidx.fragment.app.FragmentManager fragmentManager);
}
