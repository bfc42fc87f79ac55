/*
 * Binds TransferBeneficiaryCreateStepSummaryViewModel to the summary step layout through a
 * dirty-bit mask. setViewModel and the lifecycle variable set bits under the instance lock and
 * request a rebind. executeBindings copies and clears the mask and reads the two summaries and the
 * confirm button from the view model, and the title and stepper from its shared creation model. It
 * then pushes these into the stepper and the four includes and executes those includes. No
 * LiveData is observed at this level, so new values appear only after setViewModel or
 * invalidateAll.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import com.evvetia.phenix.core.designsystem.R;

public final class TransferBeneficiaryCreateStepSummaryBindingImpl extends TransferBeneficiaryCreateStepSummaryBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // View index 1, the container, hosts all four includes: the section title in slot 3, the
        // two summary views in slots 4 and 5, and the primary button in slot 6. No views are
        // looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
                , new String[]{"ds_section_title", "ds_summary_view", "ds_summary_view", "ds_button_primary"}, new int[]{3, 4, 5, 6}, new int[]{R.layout.ds_section_title, R.layout.ds_summary_view, R.layout.ds_summary_view, R.layout.ds_button_primary});
    }

    /**
     * Bit map: 0x1 account summary, 0x2 wording summary, 0x4 confirm button, 0x8 title section,
     * 0x10 lifecycle owner, 0x20 view model, 0x40 full refresh. Starting at -1 keeps everything
     * dirty until the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TransferBeneficiaryCreateStepSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private TransferBeneficiaryCreateStepSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 scroll view, 1 container, 2 stepper, 3 title, 4 account summary, 5
        // wording summary and 6 confirm button. Slots 4 and 5 share a type, so swapping them would
        // still compile but would bind each summary field to the other's view.
        super(bindingComponent, root
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[6]
                , (com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout) bindings[2]
                , (com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) bindings[4]
                , (com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) bindings[5]
                , (com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) bindings[3]
        );
        this.scrollView.setTag(null);
        this.container.setTag(null);
        // Includes are linked as contained bindings so that their rebind requests go through this
        // binding, while plain views only lose their binding tags.
        setContainedBinding(this.confirmButton);
        this.stepper.setTag(null);
        setContainedBinding(this.accountSummary);
        setContainedBinding(this.wordingSummary);
        setContainedBinding(this.titleSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 lies inside both the 0x60 and 0x50 masks, so a full refresh reruns every block
            // in executeBindings.
            mDirtyFlags = 64;
        }
        titleSection.invalidateAll();
        accountSummary.invalidateAll();
        wordingSummary.invalidateAll();
        confirmButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleSection.hasPendingBindings()) {
            return true;
        }
        if (accountSummary.hasPendingBindings()) {
            return true;
        }
        if (wordingSummary.hasPendingBindings()) {
            return true;
        }
        if (confirmButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable 7 is the lifecycle owner, variable 14 the view model
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // This branch only stores and flags the owner; the includes receive an owner through
            // setLifecycleOwner instead.
            this.mLifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // After the base class records the owner, it is forwarded to all four includes so that
        // their observers share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleSection.setLifecycleOwner(lifecycleOwner);
        accountSummary.setLifecycleOwner(lifecycleOwner);
        wordingSummary.setLifecycleOwner(lifecycleOwner);
        confirmButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepSummaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x20 is inside the 0x60 mask but not inside 0x50, so a new view model rebinds all
            // view data without applying the lifecycle again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the four included bindings. Each handler sets its bit only for field id 0
        // and otherwise returns false, and a true result asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeAccountSummary((com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) object, fieldId);
            case 1:
                return onChangeWordingSummary((com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) object, fieldId);
            case 2:
                return onChangeConfirmButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 3:
                return onChangeTitleSection((com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountSummary(com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding AccountSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWordingSummary(com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding WordingSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ConfirmButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleSection(com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding TitleSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking the snapshot and clearing the mask under the lock keeps any change made
            // during the pass for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
        com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepSummaryViewModel viewModel = mViewModel;
        // These locals stay null when the view model or its shared model is null, and the views
        // then receive null view data.
        com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData accountSummaryModelAccountSummaryViewData = null;
        com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData viewModelGetTitle = null;
        com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData accountSummaryModel = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic confirmButtonViewData = null;
        com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData viewDataTransferStepper = null;
        com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateSharedModel createSharedModel = null;

        if ((dirtyFlags & 0x60L) != 0) {


            // The local accountSummaryModel receives the wording summary data and later feeds
            // wordingSummary, while the account summary data goes to accountSummary.
            if (viewModel != null) {
                // read viewModel.wordingSummaryViewData
                accountSummaryModel = viewModel.getWordingSummaryViewData();
                // read viewModel.accountSummaryViewData
                accountSummaryModelAccountSummaryViewData = viewModel.getAccountSummaryViewData();
                // read viewModel.confirmButtonViewData
                confirmButtonViewData = viewModel.getConfirmButtonViewData();
                // read viewModel.createSharedModel
                createSharedModel = viewModel.getCreateSharedModel();
            }


            // Title and stepper data come from the shared creation model rather than from the view
            // model itself, and they stay null if getCreateSharedModel returns null.
            if (createSharedModel != null) {
                // read viewModel.createSharedModel.titleViewData
                viewModelGetTitle = createSharedModel.getTitleViewData();
                // read viewModel.createSharedModel.roundStepperViewData
                viewDataTransferStepper = createSharedModel.getRoundStepperViewData();
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {

            this.accountSummary.setViewData(accountSummaryModelAccountSummaryViewData);
            this.confirmButton.setViewData(confirmButtonViewData);
            this.stepper.setViewData(viewDataTransferStepper);
            this.titleSection.setViewData(viewModelGetTitle);
            this.wordingSummary.setViewData(accountSummaryModel);
        }
        // Example: after setVariable(7, owner) alone the mask is 0x10. Since 0x10 & 0x50 is
        // non-zero and 0x10 & 0x60 is zero, the stepper and the wording summary get the owner and
        // no view data is read again.
        if ((dirtyFlags & 0x50L) != 0) {

            this.stepper.setLifecycle(lifecycleOwner);
            this.wordingSummary.setLifecycle(lifecycleOwner);
        }
        // The includes execute last, so the view data set above is applied within this pass.
        executeBindingsOn(this.titleSection);
        executeBindingsOn(this.accountSummary);
        executeBindingsOn(this.wordingSummary);
        executeBindingsOn(this.confirmButton);
    }
}
