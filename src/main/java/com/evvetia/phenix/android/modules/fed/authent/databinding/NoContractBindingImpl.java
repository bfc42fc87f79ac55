package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractViewModel;

public final class NoContractBindingImpl extends NoContractBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root layout 0, included button 1, and the authentication_no_contract_info
        // view 2, which is stored in no field.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"ds_button_primary"},
            new int[] {1},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.authentication_no_contract_info, 2);
    }

    public NoContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NoContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) bindings[1]
            , bindingComponent
            );
        setContainedBinding(this.buttonPrimaryBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flags: 0x1 button binding, 0x4 viewModel, 0x8 full rebind. Replacing the value
                // is enough because 0xc covers 0x8.
                mDirtyFlags = 0x8L;
        }
        buttonPrimaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonPrimaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only ids 7 and 14 are accepted. The lifecycle is stored without marking anything dirty.
        boolean variableSet = true;
        // 7: lifecycle variable, 14: viewModel variable
        if (7 == variableId) {
            mLifecycle = (androidx.lifecycle.LifecycleOwner) variable;
        }
        else if (14 == variableId) {
            setViewModel((com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(NoContractViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonPrimaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonPrimaryBinding((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeButtonPrimaryBinding(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ButtonPrimaryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive mid-pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractViewModel viewModel = mViewModel;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData.Basic viewModelNoContractButton = null;

        if ((dirtyFlags & 0xcL) != 0) {



            if ((dirtyFlags & 0xcL) != 0) {



                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelNoContractButton = viewModel.noContractButton;
                    }
            }
        }
        // Runs on a viewModel change or a full rebind. A button-only change leaves its view data
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {

            this.buttonPrimaryBinding.setViewData(viewModelNoContractButton);
        }
        executeBindingsOn(buttonPrimaryBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
