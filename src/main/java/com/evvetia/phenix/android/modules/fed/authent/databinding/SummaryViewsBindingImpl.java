/*
 * Pushes the shared model's amount and description summary data into two included ds_summary_view
 * bindings. setSharedModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings reads both values from the shared model when either bit is present, then runs
 * each included binding's own updates. Lifecycle owners set through setLifecycleOwner are
 * forwarded to both includes.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class SummaryViewsBindingImpl extends SummaryViewsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Three slots: 0 is the root layout, with the same ds_summary_view layout included twice
        // into slots 1 and 2; no views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"ds_summary_view", "ds_summary_view"},
            new int[] {1, 2},
            new int[] {com.evvetia.phenix.core.designsystem.R.layout.ds_summary_view, com.evvetia.phenix.core.designsystem.R.layout.ds_summary_view});
    }

    public SummaryViewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private SummaryViewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) bindings[1]
            , (com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Both includes are attached as children of this binding.
        setContainedBinding(this.amountSummary);
        setContainedBinding(this.descriptionSummary);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 amount include, 0x2 description include, 0x4 shared model, 0x10 full
                // refresh. 0x10 lies inside mask 0x14, so the first pass sets view data on both
                // summaries.
                mDirtyFlags = 0x10L;
        }
        // Both includes are invalidated too, because their own bindings run separately through
        // executeBindingsOn.
        amountSummary.invalidateAll();
        descriptionSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (amountSummary.hasPendingBindings()) {
            return true;
        }
        if (descriptionSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 13: sharedModel variable, 7: lifecycle variable
        if (13 == variableId) {
            setSharedModel((com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel) variable);
        }
        else if (7 == variableId) {
            mLifecycle = (androidx.lifecycle.LifecycleOwner) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSharedModel(com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel Model) {
        this.mSharedModel = Model;
        synchronized(this) {
            // 0x4 lies in mask 0x14, so a new shared model, or null, rewrites both summaries on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        amountSummary.setLifecycleOwner(lifecycleOwner);
        descriptionSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 maps to bit 0x1 and id 1 to bit 0x2. Neither bit is in mask 0x14, so such
        // changes only rerun the includes' own bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedModelSummaryViewDataAmount((com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) object, fieldId);
            case 1 :
                return onChangeSharedModelSummaryViewDataDescritpion((com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties changed
    private boolean onChangeSharedModelSummaryViewDataAmount(com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding SharedModelSummaryViewDataAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedModelSummaryViewDataDescritpion(com.evvetia.phenix.core.designsystem.databinding.DsSummaryViewBinding SharedModelSummaryViewDataDescritpion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData sharedModelSummaryViewDataAmount = null;
        com.evvetia.phenix.android.modules.fed.authent.presentation.xcanal.operationsummary.OperationSummaryDialogSharedModel sharedModel = mSharedModel;
        com.evvetia.phenix.core.designsystem.summaryview.SummaryViewData sharedModelSummaryViewDataDescritpion = null;

        // Example: flags 0x4 or 0x10 meet 0x14 and both getters run; flags of 0x1 alone skip to
        // the include bindings below.
        if ((dirtyFlags & 0x14L) != 0) {



            if ((dirtyFlags & 0x14L) != 0) {



                    // read sharedModel != null
                    boolean sharedModelJavaLangObjectNull = false;



                    // A null shared model leaves both values null, and null is then passed to each
                    // summary.
                    sharedModelJavaLangObjectNull = (sharedModel) != (null);
                    if (sharedModelJavaLangObjectNull) {


                        sharedModelSummaryViewDataAmount = sharedModel.getSummaryViewDataAmount();

                        sharedModelSummaryViewDataDescritpion = sharedModel.getSummaryViewDataDescritpion();
                    }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.amountSummary.setViewData(sharedModelSummaryViewDataAmount);
            this.descriptionSummary.setViewData(sharedModelSummaryViewDataDescritpion);
        }
        // Each include then applies its own pending updates, amount first.
        executeBindingsOn(amountSummary);
        executeBindingsOn(descriptionSummary);
    }

    /**
     * Only stores the owner: no dirty bit is set and no rebind or notification follows.
     */
    @Override
    public final void setLifecycle(androidx.lifecycle.LifecycleOwner lifecycle) {
        this.mLifecycle = lifecycle;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
