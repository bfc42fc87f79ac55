/*
 * Copies the progressData of a ProgressDialogViewModel into the root ProgressView. Setting
 * viewData or invalidating sets bits in dirtyFlags and requests a rebind; executeBindings later
 * reads and clears the bits under the lock and rebinds when either bit is set.
 */
package com.evvetia.axolotl.android.ui_common.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.axolotl.android.ui_common.component.progress.ProgressViewModel;
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel;

public final class ProgressDialogBindingImpl extends ProgressDialogBinding {

    /**
     * Bit 1 marks a new viewData and bit 2 a full invalidation; any nonzero value means bindings
     * are pending.
     */
    public long dirtyFlags;

    public ProgressDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, (ProgressView) ViewDataBinding.mapBindings(dataBindingComponent, view, 1, null, null)[0]);
        dirtyFlags = -1;
        this.progressView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        ProgressViewModel progressViewModel;
        // Reading and clearing under one lock means a setViewData that arrives meanwhile sets its
        // bit again for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgressDialogViewModel progressDialogViewModel = this.viewData;
        // Mask 3 tests both bits: invalidateAll then setViewData gives 2 | 1 = 3, and 3 & 3 is
        // nonzero, so the view is rebound; a null viewData binds null.
        if ((dirtyFlags & 3) == 0 || progressDialogViewModel == null) {
            progressViewModel = null;
        } else {
            progressViewModel = progressDialogViewModel.progressData;
        }
        if ((dirtyFlags & 3) != 0) {
            this.progressView.setViewData(progressViewModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending bit 1, but 2 & 3 is still nonzero, so the rebind still
            // happens.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is accepted and routed to setViewData; any other id returns false and changes
        // nothing.
        if (14 != variableId) {
            variableSet = false;
        } else {
            setViewData((ProgressDialogViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public final void setViewData(ProgressDialogViewModel progressDialogViewModel) {
        this.viewData = progressDialogViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
