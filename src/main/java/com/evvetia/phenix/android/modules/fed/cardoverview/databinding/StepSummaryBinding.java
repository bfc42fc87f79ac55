/*
 * Binds a StepSummaryViewModel and a lifecycle owner to a summary layout with a scroll view, a
 * progress view, a round stepper and four included bindings: a section title, two summary views
 * and a validate button. Setters and change callbacks OR bits into dirtyFlags under the instance
 * lock and request a rebind. executeBindings clears the bits and applies only the groups they
 * select: visibility from the shared model's loading LiveData, view data from the model, and the
 * stepper's lifecycle. The loading LiveData is observed in slot 4, so its changes swap content and
 * progress visibility on their own.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.CeilingCardUpdateSharedModel;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepSummaryViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData;

public final class StepSummaryBinding extends StepSummaryBindingBase {
    /**
     * Nine view slots; slot 3, the LinearLayoutCompat, hosts four included layouts, with
     * ds_summary_view used twice so slots 6 and 7 become the ceiling and duration summaries.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Pending-work bits: 1 section title, 2 validate button, 4 ceiling summary, 8 duration
     * summary, 0x10 loading LiveData, 0x20 lifecycle owner, 0x40 view model, 128 full rebind. They
     * start with all bits set, and the constructor's invalidateAll narrows them to 128.
     */
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(3, new String[]{"ds_section_title", "ds_summary_view", "ds_summary_view", "ds_button_primary"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.ds_section_title, R.layout.ds_summary_view, R.layout.ds_summary_view, R.layout.ds_button_primary});
    }

    public StepSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // No id-only views are mapped here, so null is passed instead of a SparseIntArray.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includes, null));
    }

    private StepSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order: 0 root, 1 progress view, 2 scroll, 3 linear layout, 4 stepper, 5 section
        // title, 6 ceiling summary, 7 duration summary, 8 button. A type that does not match its
        // slot throws ClassCastException.
        super(bindingComponent, view, (ScrollView) bindings[2], (LinearLayoutCompat) bindings[3], (ProgressView) bindings[1], (ConstraintLayout) bindings[0], (DsSectionTitleBinding) bindings[5], (RoundStepperLayout) bindings[4], (DsSummaryViewBinding) bindings[6], (DsSummaryViewBinding) bindings[7], (DsButtonPrimaryBinding) bindings[8]);

        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.scrollView.setTag(null);
        this.linearLayout.setTag(null);
        this.progressView.setTag(null);
        this.rootLayout.setTag(null);
        // Contained bindings route their rebind requests through this binding.
        setContainedBinding(this.sectionTitle);
        this.roundStepper.setTag(null);
        setContainedBinding(this.ceilingSummary);
        setContainedBinding(this.durationSummary);
        setContainedBinding(this.validateButton);
        // Stores this binding on the root view; invalidateAll then schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; after that each of the four nested
        // bindings is asked in turn.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (ceilingSummary.hasPendingBindings()) {
            return true;
        }
        if (durationSummary.hasPendingBindings()) {
            return true;
        }
        if (validateButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 stands in for every other bit, because it lies in each mask tested later (208,
            // 192 and 160).
            dirtyFlags = 128 | 0;
        }
        sectionTitle.invalidateAll();
        ceilingSummary.invalidateAll();
        durationSummary.invalidateAll();
        validateButton.invalidateAll();
        requestRebind();
    }

    // Marks the matching dirty bit when a nested binding or the loading LiveData changes as a whole (field id 0).
    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        // Slots 0 to 3 are the nested bindings and slot 4 is the loading LiveData registered in
        // executeBindings.
        switch (index) {
            case 0:
                return onChangeSectionTitle((DsSectionTitleBinding) o, fieldId);
            case 1:
                return onChangeValidateButton((DsButtonPrimaryBinding) o, fieldId);
            case 2:
                return onChangeCeilingSummary((DsSummaryViewBinding) o, fieldId);
            case 3:
                return onChangeDurationSummary((DsSummaryViewBinding) o, fieldId);
            case 4:
                return onChangeViewModelSharedModelLoading((MutableLiveData) o, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSectionTitle(DsSectionTitleBinding binding, int fieldId) {
        // Only field id 0, a change of the whole object, marks this binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    private boolean onChangeValidateButton(DsButtonPrimaryBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        return true;
    }

    private boolean onChangeCeilingSummary(DsSummaryViewBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        return true;
    }

    private boolean onChangeDurationSummary(DsSummaryViewBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        return true;
    }

    private boolean onChangeViewModelSharedModelLoading(MutableLiveData loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.sectionTitle.setLifecycleOwner(owner);
        this.ceilingSummary.setLifecycleOwner(owner);
        this.durationSummary.setLifecycleOwner(owner);
        this.validateButton.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the lifecycle owner and id 14 the view model; other ids return false.
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                // Bit 0x20 lies only in mask 160, so a new owner is passed on to the round stepper
                // alone.
                dirtyFlags |= 0x20;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((StepSummaryViewModel) variable);
            return true;
        }
    }

    @Override
    public void setViewModel(StepSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x40 lies in masks 208 and 192, so a new model refreshes visibility and every
            // view-data slot.
            dirtyFlags |= 0x40;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int scrollVisibility;
        SummaryViewData durationUpdateSummaryViewData;
        ButtonViewData.Basic validateCeilingButton;
        SummaryViewData ceilingUpdateSummaryViewData;
        long flags;
        SectionTitleViewData titleData;
        RoundStepperLayoutViewData stepperData;
        int progressVisibility;
        synchronized (this) {
            // Copying and zeroing under one lock lets changes made during the bind set bits for
            // the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LifecycleOwner lifecycleOwner = this.mLifecycleOwner;
        StepSummaryViewModel stepSummaryViewModel = this.mViewModel;
        // 208 = 128|64|16. Example: a loading change alone gives flags 16; 16 & 208 = 16 enters
        // this branch, while 16 & 192 = 0 leaves titles, summaries and button untouched.
        long loadingFlags = flags & 208;
        if (loadingFlags != 0) {
            CeilingCardUpdateSharedModel ceilingCardUpdateSharedModel = stepSummaryViewModel != null ? stepSummaryViewModel.getSharedModel() : null;
            // When neither a full rebind nor a new model is pending, or there is no shared model,
            // title and stepper data stay null and are not applied.
            if ((flags & 192) == 0 || ceilingCardUpdateSharedModel == null) {
                stepperData = null;
                titleData = null;
            } else {
                titleData = ceilingCardUpdateSharedModel.getTitleData();
                stepperData = ceilingCardUpdateSharedModel.getStepperData();
            }
            // The LiveData is read from the shared model even for a loading-only change, since it
            // is the value being observed.
            LiveData<Boolean> liveData = ceilingCardUpdateSharedModel != null ? ceilingCardUpdateSharedModel.getLoading() : null;
            // Re-points observer slot 4 at the current LiveData so its changes call
            // onChangeViewModelSharedModelLoading; a null LiveData clears the slot.
            updateLiveDataRegistration(4, liveData);
            boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (loadingFlags != 0) {
                // These extra bits stay in the local copy and lie outside the masks 208, 192 and
                // 160 tested below.
                flags = safeUnbox ? flags | 512 | 2048 : flags | 256 | 1024;
            }
            // Loading true hides the content (GONE) and shows the progress view (VISIBLE). A
            // null value unboxes to false, which gives the reverse.
            if (safeUnbox) {
                scrollVisibility = View.GONE;
                progressVisibility = View.VISIBLE;
            } else {
                scrollVisibility = View.VISIBLE;
                progressVisibility = View.GONE;
            }
            // The model's getters run only for a full rebind or a new model; otherwise the locals
            // stay null but mask 192 keeps them from being applied.
            if ((flags & 192) != 0 && stepSummaryViewModel != null) {
                ceilingUpdateSummaryViewData = stepSummaryViewModel.getCeilingUpdateSummaryViewData();
                validateCeilingButton = stepSummaryViewModel.getValidateCeilingButton();
                durationUpdateSummaryViewData = stepSummaryViewModel.getDurationUpdateSummaryViewData();
            } else {
                ceilingUpdateSummaryViewData = null;
                durationUpdateSummaryViewData = null;
                validateCeilingButton = null;
            }
        } else {
            // Never applied: the visibility setters are guarded by the same mask 208, and mask 192
            // is contained in it.
            progressVisibility = 0;
            scrollVisibility = 0;
            ceilingUpdateSummaryViewData = null;
            titleData = null;
            stepperData = null;
            durationUpdateSummaryViewData = null;
            validateCeilingButton = null;
        }
        if ((208 & flags) != 0) {
            this.scrollView.setVisibility(scrollVisibility);
            this.progressView.setVisibility(progressVisibility);
        }
        // 192 = 128|64: all five view-data targets are set together, so a null model clears each
        // of them.
        if ((flags & 192) != 0) {
            this.sectionTitle.setViewData(titleData);
            this.roundStepper.setViewData(stepperData);
            this.ceilingSummary.setViewData(ceilingUpdateSummaryViewData);
            this.durationSummary.setViewData(durationUpdateSummaryViewData);
            this.validateButton.setViewData(validateCeilingButton);
        }
        // 160 = 128|32: the stepper's lifecycle changes only on a full rebind or a new owner.
        if ((flags & 160) != 0) {
            this.roundStepper.setLifecycle(lifecycleOwner);
        }
        // Nested bindings flush their own pending work on every pass, which is how bits 1 to 8
        // take effect.
        ViewDataBinding.executeBindingsOn(this.sectionTitle);
        ViewDataBinding.executeBindingsOn(this.ceilingSummary);
        ViewDataBinding.executeBindingsOn(this.durationSummary);
        ViewDataBinding.executeBindingsOn(this.validateButton);
    }
}
