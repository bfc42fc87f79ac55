/*
 * Binds the create credit beneficiary form: an included numbered title, check box and primary
 * button, plus a country spinner, three search fields, a group and a progress view taken from the
 * layout. The view model, fragment manager and lifecycle owner arrive through setters or
 * setVariable, each setting its own bit in mDirtyFlags and requesting a rebind. executeBindings
 * copies and clears those bits and, mask by mask, pushes field data, the fragment manager and the
 * lifecycle into the views, and derives two visibilities from the model's observed submit-enabled
 * LiveData. The included bindings then run their own pending work.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonViewData;

public final class TransferCreateCreditBeneficiaryBinding extends CreateCreditBeneficiaryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is the submit-enabled LiveData (slot 0); 2, 4 and 8 are changes from the button, title
     * and check box bindings (slots 1 to 3); 16 the fragment manager; 32 the lifecycle owner
     * variable; 64 the view model; 128 a full invalidation.
     */
    public long mDirtyFlags;

    static {
        // Thirteen slots: the root (0) includes the title at 8, the inner layout (1) includes the
        // check box at 9 and the button at 10, 11 and 12 are views found by id, and 2 to 7 are the
        // other views handed to the parent constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"ds_number_title"}, new int[]{8}, new int[]{R.layout.ds_number_title});
        includes.setIncludes(1, new String[]{"ds_check_box", "ds_button_primary"}, new int[]{9, 10}, new int[]{R.layout.ds_check_box, R.layout.ds_button_primary});
        // Views listed here are mapped by resource id rather than by binding tag, at the given
        // slot indices.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(com.axabanque.fr.R.id.beneficiary_create_step_input_layout, 11);
        viewsWithIds.put(com.axabanque.fr.R.id.text_required, 12);
    }

    public TransferCreateCreditBeneficiaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TransferCreateCreditBeneficiaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (DsButtonPrimaryBinding) bindings[10],
                (SpinnerButtonView) bindings[5],
                (DsNumberTitleBinding) bindings[8],
                (SearchView) bindings[7],
                (SearchView) bindings[6],
                (SearchView) bindings[4],
                (Group) bindings[3],
                (DsCheckBoxBinding) bindings[9],
                (ProgressView) bindings[2]
        );
        // Views mapped by id but not kept as fields; only their types are checked
        NestedScrollView inputLayout = (NestedScrollView) bindings[11];
        AppCompatTextView requiredText = (AppCompatTextView) bindings[12];
        // All bits set until invalidateAll below replaces them with 128.
        this.mDirtyFlags = -1L;
        // Clears the binding tags the mapped views carried, so they hold no binding marker
        // afterwards.
        this.contentLayout.setTag(null);
        this.rootLayout.setTag(null);
        // Included bindings are marked as children so their rebind requests run in this binding's
        // pass.
        setContainedBinding(this.submitButton);
        this.spinnerButton.setTag(null);
        setContainedBinding(this.numberTitle);
        this.firstSearchView.setTag(null);
        this.secondSearchView.setTag(null);
        this.thirdSearchView.setTag(null);
        this.group.setTag(null);
        setContainedBinding(this.checkBox);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.evvetia.phenix.android.modules.fed.transfer.databinding.CreateCreditBeneficiaryBinding
    public void setViewModel(CreateCreditBeneficiaryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 64 satisfies the 193 and 192 masks, so a new model refreshes visibilities and
            // all field data.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        boolean safeUnbox;
        SearchViewData ibanFieldData;
        SpinnerButtonViewData countryFieldData;
        SearchViewData nameFieldData;
        NumberedTitleViewData titleData;
        ButtonViewData.Basic submitButtonData;
        int requiredVisibility;
        SearchViewData bicFieldData;
        CheckboxViewData saveCheckboxData;
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive mid-pass schedule another
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FragmentManager fm = this.mFragmentManager;
        LifecycleOwner lifecycle = this.mLifecycleOwner;
        CreateCreditBeneficiaryViewModel viewModel = this.mViewModel;
        int errorVisibility = 0;
        Boolean viewModelGetSubmitEnabledBoolean = null;
        // 193 = 128 + 64 + 1: runs on a full invalidation, a new model or a submitEnabled change.
        // Registering slot 0 each time keeps the observation on the current model's LiveData.
        if ((dirtyFlags & 193) != 0) {
            LiveData viewModelSubmitEnabled = viewModel != null ? viewModel.getSubmitEnabled() : null;
            updateLiveDataRegistration(0, viewModelSubmitEnabled);
            if (viewModelSubmitEnabled != null) {
                viewModelGetSubmitEnabledBoolean = (Boolean) viewModelSubmitEnabled.getValue();
            }
            // A missing model, missing LiveData or null value all unbox to false.
            safeUnbox = ViewDataBinding.safeUnbox(viewModelGetSubmitEnabledBoolean);
            // These branch bits are set on the local copy only and are not written back to
            // mDirtyFlags, so they cause no further pass.
            if ((dirtyFlags & 193) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                }
            }
            // Enabled: the required group is gone and the error visible. Disabled: the reverse.
            int hiddenWhenEnabled = safeUnbox ? View.GONE : View.VISIBLE;
            // Example: submitEnabled holds true, so the group gets GONE and the progress view
            // VISIBLE; with false or null the group is VISIBLE and the progress view GONE.
            errorVisibility = safeUnbox ? View.VISIBLE : View.GONE;
            requiredVisibility = hiddenWhenEnabled;
        } else {
            // Zero is not applied: the same 193 mask guards the setVisibility calls below.
            requiredVisibility = 0;
        }
        // 192 = 128 + 64: field data comes from plain getters, read only when the model changed or
        // everything was invalidated; a null model clears the data of all seven views.
        if ((192 & dirtyFlags) != 0) {
            if (viewModel != null) {
                SearchViewData bicField = viewModel.getBicField();
                SearchViewData ibanField = viewModel.getIbanField();
                NumberedTitleViewData title = viewModel.getTitle();
                SearchViewData nameField = viewModel.getNameField();
                countryFieldData = viewModel.getCountryField();
                saveCheckboxData = viewModel.getSaveCheckbox();
                submitButtonData = viewModel.getSubmitButton();
                titleData = title;
                ibanFieldData = ibanField;
                nameFieldData = nameField;
                bicFieldData = bicField;
            } else {
                ibanFieldData = null;
                countryFieldData = null;
                nameFieldData = null;
                saveCheckboxData = null;
                bicFieldData = null;
                titleData = null;
                submitButtonData = null;
            }
        } else {
            nameFieldData = null;
            saveCheckboxData = null;
            submitButtonData = null;
            ibanFieldData = null;
            titleData = null;
            bicFieldData = null;
            countryFieldData = null;
        }
        if ((192 & dirtyFlags) != 0) {
            this.submitButton.setViewData(submitButtonData);
            this.spinnerButton.setViewData(countryFieldData);
            this.numberTitle.setViewData(titleData);
            this.firstSearchView.setViewData(bicFieldData);
            this.secondSearchView.setViewData(ibanFieldData);
            this.thirdSearchView.setViewData(nameFieldData);
            this.checkBox.setViewData(saveCheckboxData);
        }
        // 144 = 128 + 16: the spinner gets the fragment manager after setFragmentManager or a full
        // invalidation.
        if ((dirtyFlags & 144) != 0) {
            this.spinnerButton.setFragmentManager(fm);
        }
        // 160 = 128 + 32: the spinner and search views get the lifecycle only from the variable
        // with id 7; setLifecycleOwner below does not set bit 32.
        if ((dirtyFlags & 160) != 0) {
            this.spinnerButton.setLifecycle(lifecycle);
            this.firstSearchView.setLifecycle(lifecycle);
            this.secondSearchView.setLifecycle(lifecycle);
            this.thirdSearchView.setLifecycle(lifecycle);
        }
        if ((193 & dirtyFlags) != 0) {
            this.group.setVisibility(requiredVisibility);
            this.progressView.setVisibility(errorVisibility);
        }
        // Just the three included bindings hold pending work of their own; the spinner and search
        // views were set directly above.
        ViewDataBinding.executeBindingsOn(this.numberTitle);
        ViewDataBinding.executeBindingsOn(this.checkBox);
        ViewDataBinding.executeBindingsOn(this.submitButton);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three includes also counts as pending.
        return this.numberTitle.hasPendingBindings() || this.checkBox.hasPendingBindings() || this.submitButton.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops earlier bits; 128 alone satisfies every mask in executeBindings.
            this.mDirtyFlags = 128;
        }
        this.numberTitle.invalidateAll();
        this.checkBox.invalidateAll();
        this.submitButton.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the submit-enabled LiveData, 1 the submit button, 2 the step title and 3 the
        // save check box; any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChangeSubmitButton((DsButtonPrimaryBinding) object, fieldId);
            }
            if (localFieldId == 2) {
                return onChangeStepTitle((DsNumberTitleBinding) object, fieldId);
            }
            if (localFieldId != 3) {
                return false;
            }
            return onChangeTextSaveBeneficiaryCheckBox((DsCheckBoxBinding) object, fieldId);
        }
        return onChangeViewModelSubmitEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    @Override // com.evvetia.phenix.android.modules.fed.transfer.databinding.CreateCreditBeneficiaryBinding
    public void setFragmentManager(FragmentManager fragmentManager) {
        // Id 4 is the variable id setVariable routes here; bit 16 lets the next pass re-apply the
        // fragment manager to the spinner.
        this.mFragmentManager = fragmentManager;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the three includes; it does not reach the spinner or search views,
        // which use the id 7 variable.
        super.setLifecycleOwner(lifecycleOwner);
        this.numberTitle.setLifecycleOwner(lifecycleOwner);
        this.checkBox.setLifecycleOwner(lifecycleOwner);
        this.submitButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4, 7 and 14 are accepted; id 7 has no dedicated setter, so storing, bit 32 and the
        // notification are done inline.
        if (4 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((CreateCreditBeneficiaryViewModel) variable);
        } else {
            // False tells the caller this layout has no variable with that id.
            return false;
        }
        return true;
    }

    private boolean onChangeSubmitButton(DsButtonPrimaryBinding submitButton, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeStepTitle(DsNumberTitleBinding stepTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeTextSaveBeneficiaryCheckBox(DsCheckBoxBinding textSaveBeneficiaryCheckBox, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelSubmitEnabled(androidx.lifecycle.MutableLiveData viewModelSubmitEnabled, int fieldId) {
        // Each onChange handler accepts only field id 0, sets its own bit and returns true so the
        // base class requests a rebind; other field ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
