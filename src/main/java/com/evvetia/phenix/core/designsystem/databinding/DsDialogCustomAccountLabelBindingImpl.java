/*
 * Binds a dialog layout to a CustomAccountLabelDialogBodyViewData and a LifecycleOwner. The layout
 * has a header text, a search input and two included button layouts: a secondary cancel button and
 * a primary validate button. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later reads and clears those bits under the lock and
 * pushes only the affected values into the views. The two included button bindings get their view
 * data and lifecycle owner from here and are flushed at the end of each pass, so
 * hasPendingBindings and invalidateAll also cover them.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.dialog.customAccountLabel.CustomAccountLabelDialogBodyViewData;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;

public class DsDialogCustomAccountLabelBindingImpl extends DsDialogCustomAccountLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five bound views sit in slots 0 to 4. The root in slot 0 holds both includes: the
        // secondary button maps to slot 3 and the primary to slot 4, which is where the
        // constructor casts them.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        String[] layouts = new String[]{"ds_button_secondary", "ds_button_primary"};
        int[] layoutIdsArray = new int[]{3, 4};
        int[] layoutResIdsArray = new int[]{R.layout.ds_button_secondary, R.layout.ds_button_primary};
        sIncludes.setIncludes(0, layouts, layoutIdsArray, layoutResIdsArray);
        // Null, so mapBindings collects no views beyond the tagged and included ones.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 and 0x8 for the included cancel and validate bindings, 0x2 for the header text
     * appearance LiveData, 0x4 for the cancel action LiveData, 0x10 for the validate action
     * LiveData, 0x20 for viewData, 0x40 for lifecycle and 0x80 for a full rebind. Every write and
     * every read-and-clear happens inside synchronized(this).
     */
    private long mDirtyFlags;

    @SuppressWarnings({"unchecked"})
    private DsDialogCustomAccountLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observed slots, ids 0 to 4, used by onFieldChange and
        // updateLiveDataRegistration.
        super(
                bindingComponent, root, 5,
                (DsButtonSecondaryBinding) bindings[3],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[1],
                (DsButtonPrimaryBinding) bindings[4],
                (SearchView) bindings[2]
        );
        mDirtyFlags = -1L;
        // Makes the included cancel binding a child of this one, so it follows this binding's
        // lifecycle owner and rebinds.
        setContainedBinding(customAccountLabelDialogCancelAction);
        // Clears the binding tags the layout put on these views once mapping has used them.
        customAccountLabelDialogConstraint.setTag(null);
        customAccountLabelDialogHeader.setTag(null);
        setContainedBinding(customAccountLabelDialogValidateAction);
        inputCustomLabel.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the -1 with the single full-rebind bit and schedules the first
        // bind.
        invalidateAll();
    }

    public DsDialogCustomAccountLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each included button, so
        // pending work in either one counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (customAccountLabelDialogCancelAction.hasPendingBindings()) {
            return true;
        }
        if (customAccountLabelDialogValidateAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x80. Every mask in executeBindings includes 0x80, so this one bit reruns
            // every step, including the one-time accessibility heading.
            mDirtyFlags = 128;
        }
        customAccountLabelDialogCancelAction.invalidateAll();
        customAccountLabelDialogValidateAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a watched object was registered under: 0 and 3 for the included
        // buttons, and 1, 2 and 4 for the LiveData slots. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCustomAccountLabelDialogCancelAction((DsButtonSecondaryBinding) object, fieldId);
            case 1:
                return onChangeViewDataHeaderTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewDataCancelAction((MutableLiveData<ButtonViewData.Basic>) object, fieldId);
            case 3:
                return onChangeCustomAccountLabelDialogValidateAction((DsButtonPrimaryBinding) object, fieldId);
            case 4:
                return onChangeViewDataValidateAction((MutableLiveData<ButtonViewData.Basic>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCustomAccountLabelDialogCancelAction(DsButtonSecondaryBinding CustomAccountLabelDialogCancelAction, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. A single-property change
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataHeaderTextAppearance(MutableLiveData<Integer> ViewDataHeaderTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataCancelAction(MutableLiveData<ButtonViewData.Basic> ViewDataCancelAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCustomAccountLabelDialogValidateAction(DsButtonPrimaryBinding CustomAccountLabelDialogValidateAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataValidateAction(MutableLiveData<ButtonViewData.Basic> ViewDataValidateAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customAccountLabelDialogCancelAction.setLifecycleOwner(lifecycleOwner);
        customAccountLabelDialogValidateAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for a variable id this layout does not declare, so the caller knows it was
        // not applied.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((CustomAccountLabelDialogBodyViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(CustomAccountLabelDialogBodyViewData ViewData) {
        // Sets 0x20, which is inside every view-data mask in executeBindings, so a new object
        // recomputes the header, search input and both buttons.
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(LifecycleOwner Lifecycle) {
        // 0x40 falls only within mask 0xc0, so a new owner just reaches the search input.
        this.mLifecycle = Lifecycle;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them in one locked step. A change that
            // arrives during the pass sets fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomAccountLabelDialogBodyViewData viewData = mViewData;
        LifecycleOwner lifecycle = mLifecycle;
        ButtonViewData.Basic validateActionValue = null;
        TextViewData.Implementation header = null;
        SearchViewData customLabelViewData = null;
        ButtonViewData.Basic cancelActionValue = null;
        int headerIntValue = 0;

        // 0xb6 is 0x80, 0x20, 0x10, 0x4 and 0x2: any reason to read the view data again.
        if ((dirtyFlags & 0xb6L) != 0) {
            if ((dirtyFlags & 0xa4L) != 0) {
                LiveData cancelAction = null;
                if (viewData != null) {
                    // read viewData.cancelAction
                    cancelAction = viewData.getCancelAction();
                }
                // Moves slot 2's observer to the current cancel LiveData, or drops it when that is
                // null, so a later value arrives as onFieldChange(2) and sets 0x4.
                updateLiveDataRegistration(2, cancelAction);

                if (cancelAction != null) {
                    // read viewData.cancelAction.getValue()
                    cancelActionValue = (ButtonViewData.Basic) cancelAction.getValue();
                }
            }
            // Example: a new text appearance value sets only 0x2. Mask 0xa2 matches but 0xa0 does
            // not, so below only the appearance is reapplied, not the header text or the search
            // input.
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewData != null) {
                    // read viewData.header
                    header = viewData.getHeader();
                }

                LiveData textAppearance = null;
                if (header != null) {
                    // read viewData.header.textAppearance
                    textAppearance = header.getTextAppearance();
                }
                updateLiveDataRegistration(1, textAppearance);

                Integer headerTextAppearanceValue = null;
                if (textAppearance != null) {
                    // read viewData.header.textAppearance.getValue()
                    headerTextAppearanceValue = (Integer) textAppearance.getValue();
                }
                // A null LiveData or a null value unboxes to 0.
                headerIntValue = ViewDataBinding.safeUnbox(headerTextAppearanceValue);
            }
            // The search input data is a plain value with no LiveData slot, so only a new viewData
            // or a full rebind refreshes it.
            if ((dirtyFlags & 0xa0L) != 0) {
                if (viewData != null) {
                    // read viewData.customLabelViewData
                    customLabelViewData = viewData.getCustomLabelViewData();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                LiveData validateAction = null;
                if (viewData != null) {
                    // read viewData.validateAction
                    validateAction = viewData.getValidateAction();
                }
                updateLiveDataRegistration(4, validateAction);

                if (validateAction != null) {
                    // read viewData.validateAction.getValue()
                    validateActionValue = (ButtonViewData.Basic) validateAction.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.customAccountLabelDialogCancelAction.setViewData(cancelActionValue);
        }
        // Runs only on a full rebind, so the header is marked as an accessibility heading once per
        // invalidation.
        if ((dirtyFlags & 0x80L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityHeading(this.customAccountLabelDialogHeader, true);
        }
        // header is filled only in the 0xa2 block above. That block always runs when 0xa0 matches,
        // because 0xa2 contains all of 0xa0's bits.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextBindingAdapter.setTextViewDataText(this.customAccountLabelDialogHeader, header);
            this.inputCustomLabel.setViewData(customLabelViewData);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.customAccountLabelDialogHeader, headerIntValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            this.customAccountLabelDialogValidateAction.setViewData(validateActionValue);
        }
        // 0xc0 is the lifecycle bit or a full rebind; a viewData change alone does not pass the
        // owner again.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.inputCustomLabel.setLifecycle(lifecycle);
        }
        // Flushes each included binding after its setViewData, so its own dirty state is applied
        // in this same pass.
        executeBindingsOn(customAccountLabelDialogCancelAction);
        executeBindingsOn(customAccountLabelDialogValidateAction);
    }
}
