/*
 * Binds the manage-expense dialog layout to a ManageExpenseViewData and a LifecycleOwner. It
 * pushes the titles, text appearances, option selector, search and amount fields and two included
 * button bindings into the views. Setting viewData, setting lifecycle, calling invalidateAll and
 * each observed LiveData change all set a bit in mDirtyFlags and lead to a rebind. executeBindings
 * then takes and clears those bits and updates only the views whose masks overlap them. LiveData
 * are watched through updateLiveDataRegistration under local ids 0 to 7, and onFieldChange maps
 * each id back to its onChange method and bit, while the close button click runs through
 * _internalCallbackOnClick to the view data's close callback.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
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
import com.evvetia.phenix.core.designsystem.dialog.manageExpense.ManageExpenseViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchViewData;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData;

import kotlin.Unit;

/**
 * Implements OnClickListener.Listener so the close-button listener can call back into this
 * binding.
 */
public class DsDialogCustomManageExpenseBindingImpl extends DsDialogCustomManageExpenseBinding implements OnClickListener.Listener {

    /**
     * Describes the eleven binding slots: slot 0 is the root, and the secondary and primary button
     * layouts are included at slots 8 and 9, which the constructor casts to the delete and modify
     * button bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the separator view id to slot 10 so the view is found even though no expression is
     * bound to it.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with id 1 and attached to the close button during a full
     * rebind.
     */
    private final android.view.View.OnClickListener mCallback19;
    /**
     * Each bit marks one input to rebind: 1 isEdit, 2 subtitle appearance, 4 title appearance, 8
     * modify button, 16 selected index, 32 delete button, 64 add-or-modify action, 128 delete
     * action, 256 viewData, 512 lifecycle, 1024 full invalidation. The constructor's invalidateAll
     * overwrites the starting -1 with 1024.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"ds_button_secondary", "ds_button_primary"}, new int[]{8, 9}, new int[]{R.layout.ds_button_secondary, R.layout.ds_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 10);
    }

    public DsDialogCustomManageExpenseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to fill an array of 11 entries from the include and id tables
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DsDialogCustomManageExpenseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observation ids, matching cases 0 to 7 in onFieldChange;
        // each slot is null-checked before the cast, so an absent view stays null.
        super(bindingComponent, root, 8
                , bindings[5] == null ? null : (AmountView) bindings[5]
                , bindings[7] == null ? null : (SearchView) bindings[7]
                , bindings[2] == null ? null : (AppCompatImageButton) bindings[2]
                , bindings[0] == null ? null : (ConstraintLayout) bindings[0]
                , bindings[8] == null ? null : (DsButtonSecondaryBinding) bindings[8]
                , bindings[6] == null ? null : (SearchView) bindings[6]
                , bindings[9] == null ? null : (DsButtonPrimaryBinding) bindings[9]
                , bindings[3] == null ? null : (AppCompatTextView) bindings[3]
                , bindings[1] == null ? null : (AppCompatTextView) bindings[1]
                , bindings[10] == null ? null : (View) bindings[10]
                , bindings[4] == null ? null : (OptionSelectorView) bindings[4]);
        // Clears the view tags that mapBindings used to locate these views.
        this.amount.setTag(null);
        this.checkNumber.setTag(null);
        this.closeImageButton.setTag(null);
        this.customAccountLabelDialogConstraint.setTag(null);
        // Included layouts are registered as child bindings instead, which ties their invalidation
        // and pending state to this binding.
        setContainedBinding(this.deleteButton);
        this.labelArea.setTag(null);
        setContainedBinding(this.modifyButton);
        this.modifyExpenseSubtitle.setTag(null);
        this.modifyExpenseTitle.setTag(null);
        this.typeOperationSelection.setTag(null);
        setRootTag(root);
        // The id 1 is handed back as sourceId when the close button is clicked.
        this.mCallback19 = new OnClickListener(this, 1);
        // Sets the full-invalidation bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) of the delete button binding sets bit 32; any other
     * field id returns false. Bit 32 is in none of executeBindings' masks, so the pass it starts
     * only re-executes the child bindings at its end.
     */
    private boolean onChangeDeleteButton(DsButtonSecondaryBinding inViewDeleteAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * As for the delete button, but with bit 8: accepted only for BR._all, and the resulting pass
     * only re-executes the child bindings.
     */
    private boolean onChangeModifyButton(DsButtonPrimaryBinding inViewAddOrModifyAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each LiveData handler accepts only BR._all, sets its own bit so the next pass re-reads that
     * LiveData, and returns true so a rebind is scheduled; here bit 64 refreshes the modify
     * button's view data.
     */
    private boolean onChangeViewDataAddOrModifyAction(MutableLiveData<ButtonViewData.Basic> inViewDataAddOrModifyAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 128 reruns the delete action branch, which hands the new ButtonViewData to the delete
     * button.
     */
    private boolean onChangeViewDataDeleteAction(MutableLiveData<ButtonViewData.Basic> inViewDataDeleteAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 reruns the isEdit branch, which toggles the delete button's visibility.
     */
    private boolean onChangeViewDataIsEdit(MutableLiveData<Boolean> inViewDataIsEdit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 16 reruns the selected-index branch, which controls the check number field's visibility.
     */
    private boolean onChangeViewDataOperationTypeSelectionSelectedIndex(MutableLiveData<Integer> inViewDataOperationTypeSelectionSelectedIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 reapplies the subtitle text appearance.
     */
    private boolean onChangeViewDataSubtitleTextAppearance(MutableLiveData<Integer> inViewDataSubtitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 reapplies the title text appearance.
     */
    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> inViewDataTitleTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ManageExpenseViewData viewData = this.mViewData;
        boolean viewDataNull = viewData != null;
        if (viewDataNull) {
            Unit closeButtonCallbackResult;
            kotlin.jvm.functions.Function0<Unit> closeButtonCallback = viewData.getCloseButtonCallback();
            boolean closeButtonCallbackNull = closeButtonCallback != null;
            if (closeButtonCallbackNull) {
                closeButtonCallbackResult = closeButtonCallback.invoke();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ManageExpenseViewData viewData = this.mViewData;
        int decodedTextAppearanceFromSubtitleTextGetTextAppearance = 0;
        TextViewData.Implementation subtitle = null;
        int viewDataIsEditViewVISIBLEViewGONE = 0;
        int decodedTextAppearanceFromTitleTextGetTextAppearance = 0;
        LifecycleOwner lifecycle = this.mLifecycle;
        TextViewData.Implementation title = null;
        int operationTypeSelectionGetSelectedIndexValueViewVISIBLEViewGONE = 0;
        LiveData<Boolean> viewDataIsEdit = null;
        LiveData<Integer> operationTypeSelectionGetSelectedIndex = null;
        OptionSelectorViewData operationTypeSelection = null;
        LiveData<Integer> viewDataSubtitleTextAppearance = null;
        SearchViewData labelLabelViewData = null;
        boolean viewDataIsEditValue = false;
        LiveData<Integer> viewDataTitleTextAppearance = null;
        LiveData<ButtonViewData.Basic> viewDataAddOrModifyAction = null;
        ButtonViewData.Basic viewDataAddOrModifyActionGetValue = null;
        LiveData<ButtonViewData.Basic> viewDataDeleteAction = null;
        ButtonViewData.Basic viewDataDeleteActionGetValue = null;
        boolean operationTypeSelectionGetSelectedIndexIsZero = false;
        SearchViewData checkNumberLabelViewData = null;
        AmountViewData amountLabelViewData = null;

        // Each branch mask joins an input's bit with 256 (viewData) and 1024 (full invalidation).
        // This outer mask covers every input read from viewData, so a pass started only by bits 8,
        // 32 or 512 skips it.
        if ((dirtyFlags & 0x5d7) != 0) { // 10111010111

            // Re-reads isEdit and registers it under id 0, replacing any LiveData held there
            // before. safeUnbox turns a null LiveData or value into false, so a viewData whose
            // isEdit holds null leaves the delete button GONE.
            if ((dirtyFlags & 0x501) != 0) { // 10100000001
                if (viewData != null) {
                    viewDataIsEdit = viewData.isEdit();
                }
                updateLiveDataRegistration(0, viewDataIsEdit);
                viewDataIsEditValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsEdit != null ? viewDataIsEdit.getValue() : null);
                if ((dirtyFlags & 0x501) != 0) {
                    if (viewDataIsEditValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewDataIsEditViewVISIBLEViewGONE = (viewDataIsEditValue ? View.VISIBLE : View.GONE);
            }

            // The subtitle's appearance LiveData is observed under id 1; a missing subtitle or
            // value yields appearance 0.
            if ((dirtyFlags & 0x502) != 0) {
                if (viewData != null) {
                    subtitle = viewData.getSubtitle();
                }
                TextViewData.Implementation decodedTextAppearanceFromSubtitle = subtitle;
                if (decodedTextAppearanceFromSubtitle != null) {
                    viewDataSubtitleTextAppearance = decodedTextAppearanceFromSubtitle.getTextAppearance();
                }
                updateLiveDataRegistration(1, viewDataSubtitleTextAppearance);
                decodedTextAppearanceFromSubtitleTextGetTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataSubtitleTextAppearance != null ? viewDataSubtitleTextAppearance.getValue() : null);
            }

            // Observed under id 6; a null value is passed on to the modify button as is.
            if ((dirtyFlags & 0x540) != 0) {
                if (viewData != null) {
                    viewDataAddOrModifyAction = viewData.getAddOrModifyAction();
                }
                updateLiveDataRegistration(6, viewDataAddOrModifyAction);
                viewDataAddOrModifyActionGetValue = viewDataAddOrModifyAction != null ? viewDataAddOrModifyAction.getValue() : null;
            }

            // Observed under id 4. A null selector, LiveData or value unboxes to 0 and counts as
            // index 0, which shows checkNumber; index 2, for example, gives false and hides it
            // with GONE.
            if ((dirtyFlags & 0x510) != 0) {
                if (viewData != null) {
                    operationTypeSelection = viewData.getOperationTypeSelection();
                }
                if (operationTypeSelection != null) {
                    operationTypeSelectionGetSelectedIndex = operationTypeSelection.getSelectedIndex();
                }
                updateLiveDataRegistration(4, operationTypeSelectionGetSelectedIndex);
                operationTypeSelectionGetSelectedIndexIsZero = androidx.databinding.ViewDataBinding.safeUnbox(operationTypeSelectionGetSelectedIndex != null ? operationTypeSelectionGetSelectedIndex.getValue() : null) == 0;
                if ((dirtyFlags & 0x510) != 0) {
                    if (operationTypeSelectionGetSelectedIndexIsZero) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                operationTypeSelectionGetSelectedIndexValueViewVISIBLEViewGONE = (operationTypeSelectionGetSelectedIndexIsZero ? View.VISIBLE : View.GONE);
            }

            // Observed under id 7; a null value is passed on to the delete button as is.
            if ((dirtyFlags & 0x580) != 0) {
                if (viewData != null) {
                    viewDataDeleteAction = viewData.getDeleteAction();
                }
                updateLiveDataRegistration(7, viewDataDeleteAction);
                viewDataDeleteActionGetValue = viewDataDeleteAction != null ? viewDataDeleteAction.getValue() : null;
            }

            // The title's appearance LiveData is observed under id 2; a missing title or value
            // yields appearance 0.
            if ((dirtyFlags & 0x504) != 0) {
                if (viewData != null) {
                    title = viewData.getTitle();
                }
                TextViewData.Implementation decodedTextAppearanceFromTitle = title;
                if (decodedTextAppearanceFromTitle != null) {
                    viewDataTitleTextAppearance = decodedTextAppearanceFromTitle.getTextAppearance();
                }
                updateLiveDataRegistration(2, viewDataTitleTextAppearance);
                decodedTextAppearanceFromTitleTextGetTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTitleTextAppearance != null ? viewDataTitleTextAppearance.getValue() : null);
            }

            // These are plain getters, not LiveData, so they refresh only when viewData is
            // replaced or everything is invalidated; a null viewData leaves all three null.
            if ((dirtyFlags & 0x500) != 0 && viewData != null) {
                labelLabelViewData = viewData.getLabelLabelViewData();
                checkNumberLabelViewData = viewData.getCheckNumberLabelViewData();
                amountLabelViewData = viewData.getAmountLabelViewData();
            }
        }

        // The lifecycle reaches the custom field views only when it changes or on full
        // invalidation.
        if ((dirtyFlags & 0x600) != 0) {
            this.amount.setLifecycle(lifecycle);
            this.checkNumber.setLifecycle(lifecycle);
            this.labelArea.setLifecycle(lifecycle);
            this.typeOperationSelection.setLifecycle(lifecycle);
        }

        // Applies the view data that is not observed; subtitle and title text are set here, and
        // their appearances further down.
        if ((dirtyFlags & 0x500) != 0) {
            this.amount.setViewData(amountLabelViewData);
            this.checkNumber.setViewData(checkNumberLabelViewData);
            this.labelArea.setViewData(labelLabelViewData);
            TextBindingAdapter.setTextViewDataText(this.modifyExpenseSubtitle, subtitle);
            TextBindingAdapter.setTextViewDataText(this.modifyExpenseTitle, title);
            this.typeOperationSelection.setViewData(operationTypeSelection);
        }

        // Runs only on full invalidation, because the click listener and the accessibility heading
        // depend on no input.
        if ((dirtyFlags & 0x400) != 0) {
            this.closeImageButton.setOnClickListener(this.mCallback19);
            AccessibilityBindingAdapter.setAccessibilityHeading(this.modifyExpenseTitle, true);
        }

        if ((dirtyFlags & 0x501) != 0) {
            this.deleteButton.getRoot().setVisibility(viewDataIsEditViewVISIBLEViewGONE);
        }

        // Because of the 0x580 mask, a delete action change or a new viewData reaches the delete
        // button.
        if ((dirtyFlags & 0x580) != 0) {
            this.deleteButton.setViewData(viewDataDeleteActionGetValue);
        }

        if ((dirtyFlags & 0x540) != 0) {
            this.modifyButton.setViewData(viewDataAddOrModifyActionGetValue);
        }

        // Shares the 0x510 mask, so the check number field's visibility follows index changes even
        // without a new viewData.
        if ((dirtyFlags & 0x510) != 0) {
            this.checkNumber.setVisibility(operationTypeSelectionGetSelectedIndexValueViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 0x502) != 0) {
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.modifyExpenseSubtitle, decodedTextAppearanceFromSubtitleTextGetTextAppearance);
        }

        if ((dirtyFlags & 0x504) != 0) {
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.modifyExpenseTitle, decodedTextAppearanceFromTitleTextGetTextAppearance);
        }

        // Always runs, so the included buttons apply their own pending changes after receiving the
        // new view data above.
        executeBindingsOn(this.deleteButton);
        executeBindingsOn(this.modifyButton);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when any bit is still set here or when either included button has pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        if (this.deleteButton.hasPendingBindings()) {
            return true;
        }

        if (this.modifyButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs with 1024, which every branch mask in executeBindings
        // includes, then invalidates both child bindings before scheduling a pass.
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        this.deleteButton.invalidateAll();
        this.modifyButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from a registered observable by its local id: 3 and 5 are the included
        // button bindings, and the rest are the LiveData registered in executeBindings. An unknown
        // id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataIsEdit((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewDataSubtitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewDataTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeModifyButton((DsButtonPrimaryBinding) object, fieldId);
            case 4:
                return onChangeViewDataOperationTypeSelectionSelectedIndex((MutableLiveData<Integer>) object, fieldId);
            case 5:
                return onChangeDeleteButton((DsButtonSecondaryBinding) object, fieldId);
            case 6:
                return onChangeViewDataAddOrModifyAction((MutableLiveData<ButtonViewData.Basic>) object, fieldId);
            case 7:
                return onChangeViewDataDeleteAction((MutableLiveData<ButtonViewData.Basic>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycle(LifecycleOwner parentLifecycle) {
        // Stores the owner handed to the custom field views and sets bit 512; this is separate
        // from setLifecycleOwner, which drives LiveData observation.
        this.mLifecycle = parentLifecycle;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so their observation follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.deleteButton.setLifecycleOwner(lifecycleOwner);
        this.modifyButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the viewData and lifecycle ids, so callers can set variables by
        // id.
        if (BR.viewData == variableId) {
            setViewData((ManageExpenseViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewData(ManageExpenseViewData viewData) {
        // Bit 256 is in every viewData-dependent mask, so the next pass re-reads all of viewData's
        // LiveData and re-registers their observers.
        this.mViewData = viewData;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

}
