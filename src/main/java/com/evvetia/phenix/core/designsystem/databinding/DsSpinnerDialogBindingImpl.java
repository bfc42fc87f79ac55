/*
 * Binds a spinner dialog layout (a title, a spinner view and an included secondary button binding)
 * to a SpinnerDialogFragmentViewData and a LifecycleOwner. Setters and LiveData observers set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and pushes only the affected values into the views. The title's text appearance is
 * observed as LiveData, so a change to it restyles only the title. The included cancel button
 * binding is invalidated, given the lifecycle owner and flushed together with this binding.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.spinner.SpinnerViewData;
import com.evvetia.phenix.core.designsystem.spinner.dialog.SpinnerDialogFragmentViewData;

public class DsSpinnerDialogBindingImpl extends DsSpinnerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four view slots are mapped from the layout; slot 3 is filled by the ds_button_secondary
        // include inside the root at slot 0, so the cancel button arrives as a nested binding
        // rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"ds_button_secondary"}, new int[]{3}, new int[]{R.layout.ds_button_secondary});
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set, so the first binding pass applies all values even if no setter
     * has run.
     */
    private long mDirtyFlags = -1L;

    public DsSpinnerDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DsSpinnerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 is the cancel button binding and
        // index 1 the text appearance LiveData, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
                , (com.evvetia.phenix.core.designsystem.spinner.SpinnerView) bindings[2]
                , (com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.spinner.setTag(null);
        // Registers the included binding as a child, so its change notifications reach this
        // binding as local field 0.
        setContainedBinding(this.spinnerCancelButton);
        this.spinnerDialogHolder.setTag(null);
        this.spinnerDialogTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 0x10 alone is enough, because every apply mask
            // in executeBindings contains it.
            mDirtyFlags = 0x10L;
        }
        this.spinnerCancelButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included button also counts, since executeBindings flushes it at the
        // end.
        if (spinnerCancelButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.spinner.dialog.SpinnerDialogFragmentViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            // Unknown variable ids are reported as not set rather than failing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.spinner.dialog.SpinnerDialogFragmentViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included button's LiveData observers follow the same lifecycle.
        this.spinnerCancelButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        SpinnerDialogFragmentViewData viewData = mViewData;
        LifecycleOwner lifecycle = mLifecycle;

        // read viewData.getCancelButtonViewData()
        ButtonViewData.Basic viewDataCancelButtonViewData = null;
        // read viewData.getSpinnerViewData()
        SpinnerViewData viewDataSpinnerViewData = null;
        // read viewData.getTextAppearance().getValue()
        int viewDataTextAppearance = 0;

        // 0x16 covers invalidateAll, a new viewData and a text appearance change; a text
        // appearance update alone sets 0x2, which matches 0x16 but not 0x14, so only the title
        // styling is recomputed.
        if ((dirtyFlags & 0x16L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {

                if (viewData != null) {
                    viewDataCancelButtonViewData = viewData.getCancelButtonViewData();
                    viewDataSpinnerViewData = viewData.getSpinnerViewData();
                }
            }

            LiveData<Integer> textAppearance = null;
            if (viewData != null) {
                textAppearance = viewData.getTextAppearance();
            }
            // Moves the observer at local field 1 onto the current LiveData; with a null viewData
            // the observation is cleared.
            updateLiveDataRegistration(1, textAppearance);

            // A missing LiveData or a null value unboxes to 0.
            viewDataTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? textAppearance.getValue() : null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.spinner.setLifecycle(lifecycle);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.spinner.setViewData(viewDataSpinnerViewData);
            this.spinnerCancelButton.setViewData(viewDataCancelButtonViewData);
            TextBindingAdapter.setTextViewDataText(this.spinnerDialogTitle, viewData);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.spinnerDialogTitle, viewDataTextAppearance);
        }
        // Runs the included button's pending bindings on every pass, whatever flags were set here.
        executeBindingsOn(spinnerCancelButton);
    }

    private boolean onChangeSpinnerCancelButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding SpinnerCancelButton, int fieldId) {
        // Only whole-object changes (BR._all) dirty this binding; any other field id returns
        // false.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the index used at registration; any other index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeSpinnerCancelButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding) object, fieldId);
            case 1:
                return onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): spinnerCancelButton
        flag 1 (0x2L): viewData.textAppearance
        flag 2 (0x4L): viewData
        flag 3 (0x8L): lifecycle
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
