/*
 * Binds AmountStepViewModel to the transfer amount layout by recording changes in a bit mask and
 * applying them in one pass. Setters and change callbacks OR bits into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings then copies and clears the mask, reads only
 * the values whose bits are set, and pushes them into the amount view, option selector, status
 * text and four included bindings. The status text follows the view model's amountError LiveData,
 * observed as local field 4, so a new error value refreshes just that text and its visibility.
 * Included bindings are invalidated, given the lifecycle owner and executed together with this
 * one.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvetia.phenix.core.designsystem.R;

public final class TransferAmountBindingImpl extends TransferAmountBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // View index 0 (the content layout) hosts the ds_number_title include in binding slot 5.
        // View index 1 (the footer layout) hosts the link button, information card and primary
        // button includes in slots 6, 7 and 8. That makes ten slots in total.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0
                , new String[]{"ds_number_title"}, new int[]{5}, new int[]{R.layout.ds_number_title});
        sIncludes.setIncludes(1
                , new String[]{"ds_button_link_icon", "ds_information_card_view", "ds_button_primary"}, new int[]{6, 7, 8}, new int[]{R.layout.ds_button_link_icon, R.layout.ds_information_card_view, R.layout.ds_button_primary});
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll view is found by its id and placed in slot 9 of the binding array; the
        // constructor does not pass that slot on to any field.
        sViewsWithIds.put(com.axabanque.fr.R.id.amount_scroll_view, 9);
    }

    /**
     * Bit map: 0x1 confirm button, 0x2 link button, 0x4 info card, 0x8 title section, 0x10
     * amountError LiveData, 0x20 lifecycle owner, 0x40 view model, 0x80 full refresh. Starting at
     * -1 marks every bit dirty until the constructor's invalidateAll replaces the value with 0x80.
     */
    public long mDirtyFlags = -1L;

    public TransferAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a ten-element array, using the
        // include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TransferAmountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map to views as 0 content, 1 footer, 2 amount view, 3 status text, 4 option
        // selector, 5 title, 6 link, 7 info card and 8 confirm. The parameter order differs from
        // the slot order, so a change to the layout must be matched here slot by slot.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView) bindings[2]
                , (com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding) bindings[7]
                , (com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[8]
                , (com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding) bindings[6]
                , (com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding) bindings[5]
        );
        // Plain views only have their binding tags cleared. Includes are linked with
        // setContainedBinding so that their rebind requests are routed through this binding.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.amountView.setTag(null);
        setContainedBinding(this.infoCard);
        this.optionSelector.setTag(null);
        this.statusText.setTag(null);
        setContainedBinding(this.confirmButton);
        setContainedBinding(this.linkButton);
        setContainedBinding(this.titleSection);
        setRootTag(root);
        // Ends construction with the full-refresh bit set, so the first executeBindings applies
        // every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 instead of OR-ing it replaces any pending bits. That is enough
            // because 0x80 lies inside each of the 0xd0, 0xc0 and 0xa0 masks that executeBindings
            // tests, so every block runs.
            mDirtyFlags = 128;
        }
        titleSection.invalidateAll();
        linkButton.invalidateAll();
        infoCard.invalidateAll();
        confirmButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own mask under the lock first. Otherwise the answer comes from
            // the four includes, and any one with pending work makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleSection.hasPendingBindings()) {
            return true;
        }
        if (linkButton.hasPendingBindings()) {
            return true;
        }
        if (infoCard.hasPendingBindings()) {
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
            // This branch only stores and flags the owner with 0x20. The included bindings receive
            // an owner through setLifecycleOwner, not through this branch.
            this.mLifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountStepViewModel) variable);
        } else {
            // An unknown id leaves all state untouched and reports false, so the caller can tell
            // that the variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // After the base class records the owner, each of the four includes gets the same owner so
        // that their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleSection.setLifecycleOwner(lifecycleOwner);
        linkButton.setLifecycleOwner(lifecycleOwner);
        infoCard.setLifecycleOwner(lifecycleOwner);
        confirmButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountStepViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees it. Because 0x40 is
            // inside both 0xd0 and 0xc0, every view model value and the amountError registration
            // are refreshed.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the included bindings and id 4 is the amountError LiveData registered in
        // executeBindings. A true result asks the base class to schedule a rebind; unknown ids
        // fall through and return false.
        switch (localFieldId) {
            case 0:
                return onChangeConfirmButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 1:
                return onChangeLinkButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding) object, fieldId);
            case 2:
                return onChangeInfoCard((com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding) object, fieldId);
            case 3:
                return onChangeTitleSection((com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding) object, fieldId);
            case 4:
                return onChangeViewModelStatusMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConfirmButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ConfirmButton, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other id returns false and
        // causes no rebind. The other four handlers follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkIconBinding LinkButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoCard(com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding InfoCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleSection(com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding TitleSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStatusMessage(androidx.lifecycle.MutableLiveData ViewModelStatusMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x10 is inside the 0xd0 mask but not inside 0xc0, so an amountError update
                // rebinds only the status text and its visibility.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing the mask under the lock means a change that arrives during
            // the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
        // These locals default to null or 0, so with a null view model every view receives null
        // view data and the status text is hidden.
        java.lang.String viewModelStatusMessageGetValue = null;
        LiveData viewModelStatusMessage = null;
        com.evvetia.phenix.android.modules.fed.transfer.transfer.amount.presentation.AmountStepViewModel viewModel = mViewModel;
        com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData optionSelectorAllCurrencies = null;
        boolean viewModelStatusMessageIsNull = false;
        com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData viewDataTransferAmount = null;
        com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData.Basic viewDataTransferAmountCurrencyConversionInfoCard = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic confirmButtonViewData = null;
        int viewModelStatusMessageIsNullViewGONEViewVISIBLE = 0;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Icon linkButtonViewData = null;
        com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData viewDataTransferAmountAmount = null;

        // Example: after setViewModel alone the mask is 0x40. Since 0x40 & 0xd0 and 0x40 & 0xc0
        // are non-zero but 0x40 & 0xa0 is zero, view data and status are rebound while the
        // lifecycle is not applied again.
        if ((dirtyFlags & 0xd0L) != 0) {

            if ((dirtyFlags & 0xc0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.stepTitle
                    viewDataTransferAmount = viewModel.getStepTitle();
                    // read viewModel.costSharingSelector
                    optionSelectorAllCurrencies = viewModel.getCostSharingSelector();
                    // read viewModel.amountInput
                    viewDataTransferAmountAmount = viewModel.getAmountInput();
                    // read viewModel.nextStepButton
                    confirmButtonViewData = viewModel.getNextStepButton();
                    // read viewModel.modifyCurrencyButton
                    linkButtonViewData = viewModel.getModifyCurrencyButton();
                    // read viewModel.costSharingInfo
                    viewDataTransferAmountCurrencyConversionInfoCard = viewModel.getCostSharingInfo();
                }
            }

            // The LiveData is fetched outside the 0xc0 block, so an amountError-only change (0x10)
            // still reaches the current value.
            if (viewModel != null) {
                // read viewModel.amountError
                viewModelStatusMessage = viewModel.getAmountError();
            }


            // Observes this LiveData as local field 4, replacing any earlier registration. With no
            // view model the argument is null, which drops the old observation.
            updateLiveDataRegistration(4, viewModelStatusMessage);


            if (viewModelStatusMessage != null) {
                // read viewModel.amountError.getValue()
                viewModelStatusMessageGetValue = (java.lang.String) viewModelStatusMessage.getValue();
            }


            // read viewModel.amountError.getValue() == null
            viewModelStatusMessageIsNull = (viewModelStatusMessageGetValue) == (null);
            if((dirtyFlags & 0xd0L) != 0) {
                if(viewModelStatusMessageIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


            // read viewModel.amountError.getValue() == null ? View.GONE : View.VISIBLE
            viewModelStatusMessageIsNullViewGONEViewVISIBLE = ((viewModelStatusMessageIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xa0L) != 0) {

            // 0xa0 covers the lifecycle bit and a full refresh. The two custom views receive the
            // owner here, while the includes get theirs through setLifecycleOwner.
            this.amountView.setLifecycle(lifecycleOwner);
            this.optionSelector.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // This block runs only when the view model changed or a full refresh is pending;
            // child-only bits leave the view data as it was.
            this.amountView.setViewData(viewDataTransferAmountAmount);
            this.confirmButton.setViewData(confirmButtonViewData);
            this.linkButton.setViewData(linkButtonViewData);
            this.infoCard.setViewData(viewDataTransferAmountCurrencyConversionInfoCard);
            this.optionSelector.setViewData(optionSelectorAllCurrencies);
            this.titleSection.setViewData(viewDataTransferAmount);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Any non-null message, even an empty string, makes the text VISIBLE. A null value
            // passes null text and sets GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelStatusMessageGetValue);
            this.statusText.setVisibility(viewModelStatusMessageIsNullViewGONEViewVISIBLE);
        }
        // The includes execute after their view data was set above, so their own pending changes
        // are applied in this same pass.
        executeBindingsOn(this.titleSection);
        executeBindingsOn(this.linkButton);
        executeBindingsOn(this.infoCard);
        executeBindingsOn(this.confirmButton);
    }
}
