/*
 * Data binding for a layout whose root is a LinearLayoutCompat holding an included
 * ds_button_primary button. setViewModel sets a dirty bit and requests a rebind, and
 * executeBindings then reads getInsuranceButton from the view model and pushes it into the
 * included button binding. The dirty flags are read and changed only while synchronized on this,
 * so setters and the bind pass never interleave on them. The included button follows this
 * binding's lifecycle owner, invalidation and pending-binding checks.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation.TabInsuranceFragmentViewModel;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public final class InsuranceButtonBinding extends TabInsuranceFragmentBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // There are two binding slots: slot 0 is the root container, and the layout in slot 0
        // includes ds_button_primary, whose binding goes into slot 1.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"ds_button_primary"}, new int[]{1}, new int[]{com.evvetia.phenix.core.designsystem.R.layout.ds_button_primary});
    }

    public InsuranceButtonBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills a two-element array, which the private
        // constructor unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, null));
    }

    private InsuranceButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (DsButtonPrimaryBinding) bindings[1], (LinearLayoutCompat) bindings[0]);
        this.mDirtyFlags = -1L;
        setContainedBinding(this.primaryButton);
        this.buttonsContainer.setTag(null);
        setRootTag(view);
        // Starts a first bind pass even if no view model is ever set: the flags become 4, 4 & 6 is
        // nonzero, and the button gets null view data.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        ButtonViewData.Basic basic;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and gets its own pass.
            this.mDirtyFlags = 0L;
        }
        TabInsuranceFragmentViewModel tabInsuranceFragmentViewModel = this.mViewModel;
        // Mask 6 covers bit 2 from setViewModel and bit 4 from invalidateAll. For example, after
        // setViewModel alone the flags are 2, 2 & 6 = 2, and the button is updated.
        long viewModelDirty = dirtyFlags & 6;
        if (viewModelDirty == 0 || tabInsuranceFragmentViewModel == null) {
            basic = null;
        } else {
            basic = tabInsuranceFragmentViewModel.getInsuranceButton();
        }
        if (viewModelDirty != 0) {
            this.primaryButton.setViewData(basic);
        }
        // Runs the included button's own bindings on every pass, whether or not this pass changed
        // its view data.
        ViewDataBinding.executeBindingsOn(this.primaryButton);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button also counts as pending here.
        return this.primaryButton.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits already set are replaced by the full-refresh
            // bit.
            this.mDirtyFlags = 4L;
        }
        this.primaryButton.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.primaryButton.setLifecycleOwner(owner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is accepted and routed to setViewModel. The cast throws
        // ClassCastException for a value of another type.
        if (14 != variableId) {
            return false;
        }
        setViewModel((TabInsuranceFragmentViewModel) variable);
        return true;
    }

    @Override // com.evvetia.phenix.android.modules.axa.dashboard.databinding.TabInsuranceFragmentBinding
    public void setViewModel(TabInsuranceFragmentViewModel tabInsuranceFragmentViewModel) {
        this.mViewModel = tabInsuranceFragmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
