/*
 * Binds a summary step screen to its view model. The constructor maps the inflated view tree into
 * eight slots, stores the scroll view, the content layout, the stepper and five included bindings
 * (a section title, three summary views and a primary button), then calls invalidateAll. The
 * setters store the view model or lifecycle owner, set a bit in dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, reads the view model and its shared model,
 * pushes view data into the stepper and each included binding, and runs the included bindings
 * straight away. dirtyFlags is the only shared state, and every change to it after construction
 * happens inside synchronized(this).
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import com.evvetia.phenix.core.designsystem.R;

public final class StepSummaryBindingImpl extends StepSummaryBinding {

    /**
     * Describes all eight binding slots and says which five of them are filled by included layouts
     * rather than by plain views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The layouts included inside the view at slot 1 (contentLayout) fill slots 3 to 7, in the
        // same order as the names and layout ids: slot 3 gets the section title, slots 4 to 6 get
        // the summary views and slot 7 gets the primary button.
        sIncludes.setIncludes(1,
                new java.lang.String[]{ "ds_section_title", "ds_summary_view", "ds_summary_view", "ds_summary_view", "ds_button_primary"},
                new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.ds_section_title,  R.layout.ds_summary_view,
                    R.layout.ds_summary_view, R.layout.ds_summary_view, R.layout.ds_button_primary});
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor then replaces it with 0x80
     * alone.
     */
    public long dirtyFlags = -1L;
    /**
     * constructor
     * @param bindingComponent common databinding component
     * @param view view root view to bind
     */
    public StepSummaryBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // mapBindings walks the view tree and returns an array of eight entries indexed by slot,
        // turning the included layouts from sIncludes into their own bindings; no extra views are
        // looked up by id, hence the null.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, null));
    }
    private StepSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: slot 0 is the root ScrollView, slot 1 the content
        // layout, slot 2 the stepper and slots 3 to 7 the included bindings. A layout change that
        // moves any slot must change these casts too.
        super(bindingComponent, root
            , (com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) bindings[3]
            , (com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[7]
            , (android.widget.ScrollView) bindings[0]
            , (com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) bindings[6]
            , (com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) bindings[4]
            , (com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) bindings[5]
            );
        // Clears the tags that mapBindings used to find each of these three views.
        this.roundStepper.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollView.setTag(null);
        // Registering each included binding as contained routes its rebind requests through this
        // binding, so one executeBindings pass covers them all.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.sectionTitle);
        setContainedBinding(this.summaryFirst);
        setContainedBinding(this.summarySecond);
        setContainedBinding(this.summaryThird);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies all view data.
        invalidateAll();
    }

    /**
     * Stores the view model, sets bit 0x40 and notifies id 14, the same id that setVariable routes
     * here. The rebind request makes executeBindings read the new model on its next pass. A null
     * model is accepted, and executeBindings then pushes null view data to every view.
     */
    @Override
    public final void bindViewModel(com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepSummaryViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; 0x80 lies inside both the view-model
                // mask 0xc0 and the lifecycle mask 0xa0, so it alone forces a full pass.
                dirtyFlags = 0x80L;
        }
        // Each included binding keeps its own flags, so each one is invalidated here as well.
        sectionTitle.invalidateAll();
        summarySecond.invalidateAll();
        summaryThird.invalidateAll();
        summaryFirst.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any of this binding's own bits is set, or while any included
        // binding still has pending work of its own.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (summarySecond.hasPendingBindings()) {
            return true;
        }
        if (summaryThird.hasPendingBindings()) {
            return true;
        }
        if (summaryFirst.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    /**
     * Variable id 7 carries the lifecycle owner and id 14 the view model. Any other id changes
     * nothing and returns false. A value of the wrong type fails in the cast with
     * ClassCastException. The stepper's lifecycle comes from the variable with id 7.
     */
    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            lifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
            synchronized(this) {
                // Bit 0x20 makes the next executeBindings pass hand this owner to the stepper.
                dirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (14 == variableId) {
            bindViewModel((com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Besides this binding, the same owner is passed to every included binding, since each one
        // keeps its own owner.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        summarySecond.setLifecycleOwner(lifecycleOwner);
        summaryThird.setLifecycleOwner(lifecycleOwner);
        summaryFirst.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSectionTitle((com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) object, fieldId);
            case 1 :
                return onChangeSummarySecond((com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) object, fieldId);
            case 2 :
                return onChangeSummaryThird((com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) object, fieldId);
            case 3 :
                return onChangePrimaryButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 4 :
                return onChangeSummaryFirst((com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observed object changed
    private boolean onChangeSectionTitle(com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding SectionTitle, int fieldId) {
        // Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummarySecond(com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding SummarySecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryThird(com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding SummaryThird, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryFirst(com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding SummaryFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 belongs to summaryFirst, while the primary button uses 0x8.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepSummaryViewModel viewModel = this.viewModel;
        com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData summaryViewDataViewModelSummaryFranceViewData = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic buttonViewDataViewModelValidateButtonViewData = null;
        com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData summaryViewDataViewModelSummaryOutsideFranceViewData = null;
        com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData summaryViewDataViewModelSummaryDurationViewData = null;
        com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData sharedModelStepperRoundStepperViewData = null;
        com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.TransferCeilingUpdateSharedModel viewModelSharedModel = null;
        com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData sharedModelSectionTitleViewData = null;

        // Only the view-model bit 0x40 or the invalidateAll bit 0x80 triggers reading and applying
        // view data; bits set by the included bindings (0x1 to 0x10) skip this block.
        long dirtyFlagsOrNot = dirtyFlags & 0xc0L;
        if (dirtyFlagsOrNot != 0) {

            // With a null view model, every view-data local stays null, and null is then pushed to
            // each view.
            if (viewModel != null) {
                    // read viewModel.getSummaryFrance()
                    summaryViewDataViewModelSummaryFranceViewData = viewModel.getSummaryFrance();
                    // read viewModel.getValidateButton()
                    buttonViewDataViewModelValidateButtonViewData = viewModel.getValidateButton();
                    // read viewModel.getSummaryOutsideFrance()
                    summaryViewDataViewModelSummaryOutsideFranceViewData = viewModel.getSummaryOutsideFrance();
                    // read viewModel.getSummaryDuration()
                    summaryViewDataViewModelSummaryDurationViewData = viewModel.getSummaryDuration();

                viewModelSharedModel = viewModel.getSharedModel();
            }


                // A null shared model leaves the stepper and section title view data null.
                if (viewModelSharedModel != null) {
                    // read viewModel.sharedModel.stepper
                    sharedModelStepperRoundStepperViewData = viewModelSharedModel.getStepper();
                    // read viewModel.sharedModel.sectionTitle
                    sharedModelSectionTitleViewData = viewModelSharedModel.getSectionTitle();
                }
        }
        if (dirtyFlagsOrNot != 0) {
            this.sectionTitle.setViewData(sharedModelSectionTitleViewData);
            this.roundStepper.setViewData(sharedModelStepperRoundStepperViewData);
            this.primaryButton.setViewData(buttonViewDataViewModelValidateButtonViewData);
            // summaryFirst takes the duration view data, summarySecond the France one and
            // summaryThird the outside-France one.
            this.summaryFirst.setViewData(summaryViewDataViewModelSummaryDurationViewData);
            this.summarySecond.setViewData(summaryViewDataViewModelSummaryFranceViewData);
            this.summaryThird.setViewData(summaryViewDataViewModelSummaryOutsideFranceViewData);
        }
        // The lifecycle owner reaches the stepper only when bit 0x20 or the invalidateAll bit 0x80
        // is set.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.roundStepper.setLifecycle(lifecycleOwner);
        }
        // Runs the included bindings now, so the view data just set on them is applied within this
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(sectionTitle);
        androidx.databinding.ViewDataBinding.executeBindingsOn(summarySecond);
        androidx.databinding.ViewDataBinding.executeBindingsOn(summaryThird);
        androidx.databinding.ViewDataBinding.executeBindingsOn(summaryFirst);
        androidx.databinding.ViewDataBinding.executeBindingsOn(primaryButton);
    }
    /* flag mapping
        flag 0 (0x1L): sectionTitle
        flag 1 (0x2L), flag 2 (0x4L), flag 4 (0x10L): summary views
        flag 3 (0x8L): primaryButton
        flag 5 (0x20L): lifecycleOwner
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
