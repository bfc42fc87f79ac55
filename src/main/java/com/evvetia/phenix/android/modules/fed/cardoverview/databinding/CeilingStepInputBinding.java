/*
 * Binds a StepInputViewModel and a lifecycle owner to a layout that holds a scroll container, an
 * option selector, three amount inputs, a round stepper, a spinner and three included
 * design-system bindings. Setters and change callbacks OR bits into dirtyFlags under the instance
 * lock and then request a rebind. executeBindings takes and clears those bits, then pushes only
 * the visibility, lifecycle or view-data groups whose bits are set, and finally runs the nested
 * bindings. The shared model's loading LiveData is observed in slot 3, so a change to it toggles
 * the content and spinner visibility without reassigning any view data.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.util.SparseIntArray;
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
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepInputViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class CeilingStepInputBinding extends StepInputBinding {
    /**
     * Fourteen view slots in all; the LinearLayoutCompat in slot 3 hosts three included layouts
     * whose bindings land in slots 9, 10 and 11.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Views found by id rather than by tag; mapBindings puts them in slots 12 and 13, which the
     * constructor does not pass to the base class.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Bit set of pending work: 1, 2 and 4 for the information card, primary button and section
     * title bindings, 8 for the loading LiveData, 0x10 for the lifecycle owner, 0x20 for the view
     * model and 64 for a full rebind. It starts with all bits set, and the constructor's
     * invalidateAll narrows it to 64.
     */
    public long dirtyFlags = -1L;

    static {
        includes.setIncludes(3, new String[]{"ds_section_title", "ds_information_card_view", "ds_button_primary"}, new int[]{9, 10, 11}, new int[]{R.layout.ds_section_title, R.layout.ds_information_card_view, R.layout.ds_button_primary});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.axabanque.fr.R.id.ceiling_fragment_update_step_input_notice_all_field_required, 12);
        viewsWithIds.put(com.axabanque.fr.R.id.ceiling_fragment_update_step_input_separator, 13);
    }

    public CeilingStepInputBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated view tree once and returns an array indexed by slot,
        // which the private constructor unpacks.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includes, viewsWithIds));
    }

    private CeilingStepInputBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts depend on the fixed slot order: 0 root, 1 spinner, 2 scroll, 3 buttons layout,
        // 4 stepper, 5 option selector, 6 to 8 amount views, 9 to 11 nested bindings. A type that
        // does not match its slot throws ClassCastException here.
        super(bindingComponent, view, (ScrollView) bindings[2], (LinearLayoutCompat) bindings[3], (OptionSelectorView) bindings[5], (AmountView) bindings[8], (ProgressView) bindings[1], (DsButtonPrimaryBinding) bindings[11], (DsInformationCardViewBinding) bindings[10], (AmountView) bindings[7], (ConstraintLayout) bindings[0], (RoundStepperLayout) bindings[4], (DsSectionTitleBinding) bindings[9], (AmountView) bindings[6]);

        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.mainScroll.setTag(null);
        this.buttonsLayout.setTag(null);
        this.optionSelector.setTag(null);
        this.amountOne.setTag(null);
        this.spinner.setTag(null);
        // Registers the nested binding as contained, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.informationCard);
        this.amountTwo.setTag(null);
        this.contentLayout.setTag(null);
        this.roundStepper.setTag(null);
        setContainedBinding(this.sectionTitle);
        this.amountThree.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first full bind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are read under the lock; after that each nested binding is asked
        // in turn, so pending child work also counts.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (informationCard.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 replaces any earlier bits, because the full-rebind bit is in every mask
            // that executeBindings tests (104, 96 and 80).
            dirtyFlags = 64;
        }
        sectionTitle.invalidateAll();
        informationCard.invalidateAll();
        primaryButton.invalidateAll();
        // Children are invalidated first, so the single requested rebind also refreshes them
        // through executeBindingsOn.
        requestRebind();
    }

    // Marks the matching dirty bit when a nested binding or the loading LiveData changes as a whole (field id 0).
    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        // The index is the observer slot: 0 to 2 are the nested bindings and 3 is the loading
        // LiveData registered in executeBindings.
        switch (index) {
            case 0:
                return onChangeInformationCard((DsInformationCardViewBinding) o, fieldId);
            case 1:
                return onChangePrimaryButton((DsButtonPrimaryBinding) o, fieldId);
            case 2:
                return onChangeSectionTitle((DsSectionTitleBinding) o, fieldId);
            case 3:
                return onChangeViewModelSharedModelLoading((MutableLiveData) o, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInformationCard(DsInformationCardViewBinding binding, int fieldId) {
        // Only field id 0, a change of the whole object, sets a bit; any other id returns false,
        // meaning nothing here needs rebinding.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePrimaryButton(DsButtonPrimaryBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSectionTitle(DsSectionTitleBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSharedModelLoading(MutableLiveData loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.sectionTitle.setLifecycleOwner(owner);
        this.informationCard.setLifecycleOwner(owner);
        this.primaryButton.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the lifecycle owner and id 14 the view model; any other id is refused with
        // false.
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                // Bit 0x10 lies only in mask 80, so a new owner re-applies the lifecycle to the
                // custom views without touching their view data.
                dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            return true;
        } else if (14 != variableId) {
            return false;
        } else {
            setViewModel((StepInputViewModel) variable);
            return true;
        }
    }

    @Override
    public void setViewModel(StepInputViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 lies in masks 104 and 96, so a new model re-reads every view-data getter
            // and the loading state.
            dirtyFlags |= 0x20;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and zeroing the bits in one locked step means a change that arrives during
            // the bind sets fresh bits for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        LifecycleOwner lifecycleOwner = this.mLifecycleOwner;
        StepInputViewModel stepInputViewModel = this.mViewModel;
        // 104 = 64|32|8: full rebind, new view model or loading change. Example: a loading change
        // alone gives flags 8; 8 & 104 = 8 enters this branch, but 8 & 96 = 0, so the getters are
        // skipped and only visibility is applied.
        long loadingFlags = flags & 104;
        RoundStepperLayoutViewData stepperData;
        int scrollVisibility;
        SectionTitleViewData titleData;
        AmountViewData inputWithdrawal;
        OptionSelectorViewData options;
        AmountViewData inputPayment;
        InformationCardViewData.Clickable.Arrow ceilingLimitNotice;
        AmountViewData inputInternet;
        ButtonViewData.Basic nextButton;
        int spinnerVisibility;
        if (loadingFlags != 0) {
            long viewModelFlags = flags & 96;
            // A null model leaves all these locals null, which clears the views' data when mask 96
            // is applied below.
            if (viewModelFlags != 0 && stepInputViewModel != null) {
                inputWithdrawal = stepInputViewModel.getInputWithdrawal();
                options = stepInputViewModel.getOptions();
                inputPayment = stepInputViewModel.getInputPayment();
                ceilingLimitNotice = stepInputViewModel.getCeilingLimitNotice();
                inputInternet = stepInputViewModel.getInputInternet();
                nextButton = stepInputViewModel.getNextButton();
            } else {
                inputWithdrawal = null;
                options = null;
                inputPayment = null;
                ceilingLimitNotice = null;
                inputInternet = null;
                nextButton = null;
            }
            // The shared model is looked up whenever this branch runs, even for a loading-only
            // change, because the LiveData to observe comes from it.
            CeilingCardUpdateSharedModel ceilingCardUpdateSharedModel = stepInputViewModel != null ? stepInputViewModel.getSharedModel() : null;
            if (viewModelFlags != 0 && ceilingCardUpdateSharedModel != null) {
                titleData = ceilingCardUpdateSharedModel.getTitleData();
                stepperData = ceilingCardUpdateSharedModel.getStepperData();
            } else {
                stepperData = null;
                titleData = null;
            }
            LiveData<Boolean> liveData = ceilingCardUpdateSharedModel != null ? ceilingCardUpdateSharedModel.getLoading() : null;
            // Points observer slot 3 at the current LiveData, so later value changes reach
            // onChangeViewModelSharedModelLoading; a null LiveData clears the slot.
            updateLiveDataRegistration(3, liveData);
            // A null model, LiveData or value unboxes to false, so the form shows and the spinner
            // hides. When loading is true, scroll gets GONE and spinner gets VISIBLE.
            boolean safeUnbox = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            // The bits added here live only in the local copy and lie outside the masks 104, 80
            // and 96 tested below, so they do not change which views are updated.
            if (loadingFlags != 0) {
                flags = safeUnbox ? flags | 256 | 1024 : flags | 128 | 512;
            }
            scrollVisibility = safeUnbox ? View.GONE : View.VISIBLE;
            spinnerVisibility = safeUnbox ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied: the visibility setters run under the same mask 104
            // that guards this branch, and mask 96 is contained in it.
            spinnerVisibility = 0;
            inputInternet = null;
            scrollVisibility = 0;
            options = null;
            nextButton = null;
            ceilingLimitNotice = null;
            inputPayment = null;
            stepperData = null;
            titleData = null;
            inputWithdrawal = null;
        }
        if ((flags & 104) != 0) {
            this.mainScroll.setVisibility(scrollVisibility);
            this.spinner.setVisibility(spinnerVisibility);
        }
        // 80 = 64|16: the lifecycle owner reaches the five custom views on a full rebind or when
        // id 7 is set.
        if ((80 & flags) != 0) {
            this.optionSelector.setLifecycle(lifecycleOwner);
            this.amountOne.setLifecycle(lifecycleOwner);
            this.amountTwo.setLifecycle(lifecycleOwner);
            this.roundStepper.setLifecycle(lifecycleOwner);
            this.amountThree.setLifecycle(lifecycleOwner);
        }
        // 96 = 64|32: view data is pushed only on a full rebind or a new view model, so bits 1, 2
        // or 4 from nested changes never reassign it.
        if ((flags & 96) != 0) {
            this.optionSelector.setViewData(options);
            this.amountOne.setViewData(inputInternet);
            this.primaryButton.setViewData(nextButton);
            this.informationCard.setViewData(ceilingLimitNotice);
            this.amountTwo.setViewData(inputPayment);
            this.roundStepper.setViewData(stepperData);
            this.sectionTitle.setViewData(titleData);
            this.amountThree.setViewData(inputWithdrawal);
        }
        // Nested bindings run their own pending work on every pass, which is how bits 1, 2 and 4
        // take effect.
        ViewDataBinding.executeBindingsOn(this.sectionTitle);
        ViewDataBinding.executeBindingsOn(this.informationCard);
        ViewDataBinding.executeBindingsOn(this.primaryButton);
    }
}
