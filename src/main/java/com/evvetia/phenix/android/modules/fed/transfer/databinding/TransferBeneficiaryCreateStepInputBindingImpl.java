/*
 * Connects a form step's view tree to its view model, fragment manager and lifecycle owner. The
 * constructor maps eighteen slots, four filled by included layouts and two located by view id,
 * copies them into the base fields and calls invalidateAll. The setters and the loading LiveData
 * observer each set a bit in dirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set. The loading
 * value drives two visibilities, while the view model supplies view data for the inputs, the
 * stepper, the title and the button.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvetia.phenix.core.designsystem.R;

public final class TransferBeneficiaryCreateStepInputBindingImpl extends TransferBeneficiaryCreateStepInputBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Eighteen slots in all, with included layouts placed under the views at slots 1, 8, 9 and
        // 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // The section title is included in the view at slot 1 (constraintLayout) and takes slot
        // 12.
        sIncludes.setIncludes(1,
                new java.lang.String[]{ "ds_section_title"},
                new int[]{12},
                new int[]{R.layout.ds_section_title});
        // The IBAN/BIC layout is included in ibanBicContainer (slot 8) and takes slot 13. The RIB
        // layout below follows the same pattern with slots 9 and 14.
        sIncludes.setIncludes(8,
                new java.lang.String[]{ "transfer_fragment_beneficiary_create_step_input_content_iban_bic"},
                new int[]{13},
                new int[]{com.axabanque.fr.R.layout.transfer_fragment_beneficiary_create_step_input_content_iban_bic});
        sIncludes.setIncludes(9,
                new java.lang.String[]{ "transfer_fragment_beneficiary_create_step_input_content_rib"},
                new int[]{14},
                new int[]{com.axabanque.fr.R.layout.transfer_fragment_beneficiary_create_step_input_content_rib});
        // The primary button layout is included in buttonContainer (slot 11) and takes slot 15.
        sIncludes.setIncludes(11,
                new java.lang.String[]{ "ds_button_primary"},
                new int[]{15},
                new int[]{R.layout.ds_button_primary});
    }
    /**
     * Views that carry no binding tag are found through these ids and placed in slots 16 and 17.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.axabanque.fr.R.id.text_required, 16);
        sViewsWithIds.put(io.didomi.sdk.R.id.barrier, 17);
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces them with 0x100.
     */
    public long dirtyFlags = -1L;

    /**
     * constructor
     * @param bindingComponent common databinding component
     * @param view view root view to bind
     */
    public TransferBeneficiaryCreateStepInputBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View view) {
        // mapBindings fills the 18-slot array from the tagged views, the included layouts and the
        // id table.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private TransferBeneficiaryCreateStepInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers, with slot 0 the root NestedScrollView. Moving any
        // view in the layout requires these indices to be updated to match.
        super(bindingComponent, root
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[15]
                , (com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView) bindings[7]
                , (com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView) bindings[6]
                , (com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputIbanBicBinding) bindings[13]
                , (com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputRibBinding) bindings[14]
                , (com.evvetia.phenix.core.designsystem.inputfields.search.SearchView) bindings[10]
                , (com.evvetia.phenix.core.designsystem.inputfields.search.SearchView) bindings[5]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (androidx.constraintlayout.widget.Group) bindings[3]
                , (com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout) bindings[4]
                , (com.evvetia.axolotl.android.ui_common.component.progress.ProgressView) bindings[2]
                , (com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) bindings[12]
        );
        // views bound by id only, without a field
        androidx.constraintlayout.widget.Barrier barrier = (androidx.constraintlayout.widget.Barrier) bindings[17];
        androidx.appcompat.widget.AppCompatTextView textRequired = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        // Clears the tags that mapBindings used to find each tagged view.
        this.buttonContainer.setTag(null);
        this.constraintLayout.setTag(null);
        this.contentGroup.setTag(null);
        this.coordTypeSelector.setTag(null);
        this.countrySelector.setTag(null);
        this.ibanBicContainer.setTag(null);
        this.inputDebitLabel.setTag(null);
        this.inputName.setTag(null);
        this.loadingView.setTag(null);
        this.ribContainer.setTag(null);
        this.roundStepper.setTag(null);
        this.scrollView.setTag(null);
        // Contained bindings forward their rebind requests to this one, so a single
        // executeBindings pass covers them.
        setContainedBinding(this.continueButton);
        setContainedBinding(this.ibanBicInput);
        setContainedBinding(this.ribInput);
        setContainedBinding(this.titleSection);
        setRootTag(root);
        // Forces the first pass to bind everything.
        invalidateAll();
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting 0x100 rather than ORing is enough, because every mask in executeBindings
                // includes that bit.
                dirtyFlags = 0x100L;
        }
        // Each included binding is invalidated separately, since its flags are its own.
        titleSection.invalidateAll();
        ibanBicInput.invalidateAll();
        ribInput.invalidateAll();
        continueButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work while any of this binding's own bits is set, or while any included
        // binding is pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleSection.hasPendingBindings()) {
            return true;
        }
        if (ibanBicInput.hasPendingBindings()) {
            return true;
        }
        if (ribInput.hasPendingBindings()) {
            return true;
        }
        if (continueButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else if (7 == variableId) {
            mLifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
            synchronized(this) {
                // Bit 0x40 makes executeBindings hand this owner to the seven views that take
                // setLifecycle.
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        }
        else if (14 == variableId) {
            setViewModel((com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFragmentManager(@androidx.annotation.Nullable androidx.fragment.app.FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Besides this binding, the owner is forwarded to the four included bindings, each of
        // which keeps its own.
        super.setLifecycleOwner(lifecycleOwner);
        titleSection.setLifecycleOwner(lifecycleOwner);
        ibanBicInput.setLifecycleOwner(lifecycleOwner);
        ribInput.setLifecycleOwner(lifecycleOwner);
        continueButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeRibInput((com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputRibBinding) object, fieldId);
            case 2 :
                return onChangeContinueButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 3 :
                return onChangeIbanBicInput((com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputIbanBicBinding) object, fieldId);
            case 4 :
                return onChangeTitleSection((com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole observed object changed
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData Loading, int fieldId) {
        // Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRibInput(com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputRibBinding RibInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContinueButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ContinueButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The included-binding bits 0x2 to 0x10 fall outside every mask in executeBindings. They
     * change no view here and only keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeIbanBicInput(com.evvetia.phenix.android.modules.fed.transfer.databinding.TransferBeneficiaryCreateStepInputIbanBicBinding IbanBicInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleSection(com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding TitleSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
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
        androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = mLifecycleOwner;
        com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel viewModel = mViewModel;
        LiveData viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData viewModelInputDebitLabelViewData = null;
        com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData createSharedModelRoundStepperViewData = null;
        com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData viewModelInputNameViewData = null;
        com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData createSharedModelTitleViewData = null;
        com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateSharedModel viewModelCreateSharedModel = null;
        int contentGroupViewGONEViewVISIBLE = 0;
        com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData viewModelCountrySelectorViewData = null;
        com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData viewModelCoordTypeSelectorViewData = null;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewModelContinueButtonViewData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;

        // 0x181 covers loading, the view model and invalidateAll, because any of them can change
        // the loading value.
        long dirtyFlagsOrNot = dirtyFlags & 0x181L;
        if (dirtyFlagsOrNot != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Runs even when the view model or its loading is null. Registering null under
                    // slot 0 drops any earlier observer, and a new LiveData replaces the old one.
                    updateLiveDataRegistration(0, viewModelLoading);


                // getValue may return null before the LiveData holds a value, and safeUnbox below
                // turns that null into false.
                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = (java.lang.Boolean) viewModelLoading.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            // Records which branch was taken, in the local copy only: 0x400 and 0x1000 for true,
            // 0x200 and 0x800 for false. The field itself is not touched.
            if((dirtyFlags & 0x181L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                contentGroupViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Only the view-model or invalidateAll bit re-reads the view data; a loading change
            // alone skips these getters.
            if ((dirtyFlags & 0x180L) != 0) {

                    // A null view model leaves every view-data local null, and null is then pushed
                    // to each view and included binding.
                    if (viewModel != null) {
                        // read viewModel.inputDebitLabelViewData
                        viewModelInputDebitLabelViewData = viewModel.getInputDebitLabelViewData();
                        // read viewModel.countrySelectorViewData
                        viewModelCountrySelectorViewData = viewModel.getCountrySelectorViewData();
                        // read viewModel.coordTypeSelectorViewData
                        viewModelCoordTypeSelectorViewData = viewModel.getCoordTypeSelectorViewData();
                        // read viewModel.continueButtonViewData
                        viewModelContinueButtonViewData = viewModel.getContinueButtonViewData();
                        // read viewModel.createSharedModel
                        viewModelCreateSharedModel = viewModel.getCreateSharedModel();
                        // read viewModel.inputNameViewData
                        viewModelInputNameViewData = viewModel.getInputNameViewData();
                    }


                // A null shared model leaves the stepper and title view data null.
                if (viewModelCreateSharedModel != null) {
                    // read viewModel.createSharedModel.roundStepperViewData
                    createSharedModelRoundStepperViewData = viewModelCreateSharedModel.getRoundStepperViewData();
                    // read viewModel.createSharedModel.titleViewData
                    createSharedModelTitleViewData = viewModelCreateSharedModel.getTitleViewData();
                }
            }
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // contentGroup and loadingView, set below, share this mask and the same boolean.
            this.contentGroup.setVisibility(contentGroupViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.continueButton.setViewData(viewModelContinueButtonViewData);
            this.coordTypeSelector.setViewData(viewModelCoordTypeSelectorViewData);
            this.countrySelector.setViewData(viewModelCountrySelectorViewData);
            // The two included input bindings take the whole view model instead of view data.
            this.ibanBicInput.setViewModel(viewModel);
            this.ribInput.setViewModel(viewModel);
            this.inputDebitLabel.setViewData(viewModelInputDebitLabelViewData);
            this.inputName.setViewData(viewModelInputNameViewData);
            this.roundStepper.setViewData(createSharedModelRoundStepperViewData);
            this.titleSection.setViewData(createSharedModelTitleViewData);
        }
        // Bit 0x40 or 0x100 pushes the lifecycle owner to the views that accept setLifecycle,
        // including both included input bindings.
        if ((dirtyFlags & 0x140L) != 0) {
            this.coordTypeSelector.setLifecycle(lifecycleOwner);
            this.countrySelector.setLifecycle(lifecycleOwner);
            this.ibanBicInput.setLifecycle(lifecycleOwner);
            this.ribInput.setLifecycle(lifecycleOwner);
            this.inputDebitLabel.setLifecycle(lifecycleOwner);
            this.inputName.setLifecycle(lifecycleOwner);
            this.roundStepper.setLifecycle(lifecycleOwner);
        }
        // Only countrySelector receives the fragment manager, on bit 0x20 or 0x100.
        if ((dirtyFlags & 0x120L) != 0) {
            this.countrySelector.setFragmentManager(fragmentManager);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.loadingView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs the included bindings now, so the values just set on them are applied within this
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(ibanBicInput);
        androidx.databinding.ViewDataBinding.executeBindingsOn(ribInput);
        androidx.databinding.ViewDataBinding.executeBindingsOn(continueButton);
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): ribInput
        flag 2 (0x4L): continueButton
        flag 3 (0x8L): ibanBicInput
        flag 4 (0x10L): titleSection
        flag 5 (0x20L): fragmentManager
        flag 6 (0x40L): lifecycleOwner
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L), flag 11 (0x800L): viewModel.loading.getValue() is false
        flag 10 (0x400L), flag 12 (0x1000L): viewModel.loading.getValue() is true
    flag mapping end*/
}
