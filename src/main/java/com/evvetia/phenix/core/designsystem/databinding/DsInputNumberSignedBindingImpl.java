/*
 * Binds an AmountViewData to a single AmountEditText and tracks which of its LiveData sources
 * changed in a bitmask. Setting the view data, or a change in any observed LiveData, sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes and clears the mask under the
 * instance lock, re-reads only the affected values, re-registers observers under local field ids 0
 * to 7, and pushes the results into the edit text. Bit 8 marks a new view data object and bit 9 a
 * full invalidation, and every mask test includes both, so either one makes every branch run.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText;
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountValidator;
import com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountBindingAdapter;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;
import com.evvetia.phenix.core.designsystem.inputfields.amount.BasicAmountInputListener;

import java.math.BigDecimal;
import java.util.List;

public class DsInputNumberSignedBindingImpl extends DsInputNumberSignedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    //         synchronized
    private long mDirtyFlags = -1L;

    public DsInputNumberSignedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no include or id tables, mapBindings collects only the root view,
        // which the private constructor then casts to AmountEditText as bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsInputNumberSignedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of LiveData local fields observed, matching ids 0 to 7 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 8
                , (AmountEditText) bindings[0]
        );
        // The edit text is the root view, so its layout tag is cleared before setRootTag attaches
        // this binding to it.
        this.amountInputEditText.setTag(null);
        setRootTag(root);
        // Starts from the invalidate-all bit so the first executeBindings runs every branch, even
        // before any view data is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 9 alone satisfies every mask
                // tested in executeBindings.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial invalidate-all, counts as pending, since this
            // layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewData is the only variable this layout declares; any other id leaves the binding
        // unchanged and returns false.
        if (BR.viewData == variableId) {
            setViewData((AmountViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@Nullable AmountViewData ViewData) {
        // The field is written outside the lock, and only the dirty mask is guarded.
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 8 is part of every mask in executeBindings, so a new view data object makes all
            // eight sources be re-read and re-registered.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, and field n maps to dirty
        // bit 1 << n; an unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsLargeStyle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewDataImeOptions((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewDataCustomId((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewDataRules((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewDataHintText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewDataIsEnabled((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewDataInputListenerAmountValue((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewDataInputFilters((MutableLiveData) object, fieldId);
        }
        return false;
    }


    /**
     * Like the seven handlers below it, this sets its bit only when fieldId is BR._all, the id a
     * LiveData change arrives with, and returns true to request a rebind.
     */
    private boolean onChangeViewDataIsLargeStyle(MutableLiveData<Boolean> ViewDataIsLargeStyleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataImeOptions(MutableLiveData<ImeOptionViewData> ViewDataImeOptionsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCustomId(MutableLiveData<Integer> ViewDataCustomIdLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataRules(MutableLiveData<List<AmountValidator>> ViewDataRulesLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHintText(MutableLiveData<CharSequence> ViewDataHintTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsEnabled(MutableLiveData<Boolean> ViewDataIsEnabledLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInputListenerAmountValue(MutableLiveData<BigDecimal> ViewDataInputListenerAmountValueLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInputFilters(MutableLiveData<List<AmountFilter>> ViewDataInputFiltersLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask in one locked step means a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.math.BigDecimal viewDataInputListenerAmountValueInputListener = null;
        com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData viewData = mViewData;
        java.lang.Boolean viewDataIsLargeStyleGetValue = null;
        com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData viewDataImeOptionsGetValue = null;
        java.util.List<com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountValidator> viewDataRulesGetValue = null;
        boolean viewDataIsEnabledGetValue = false;
        java.lang.CharSequence viewDataHintTextGetValue = null;
        java.lang.Integer viewDataCustomIdGetValue = null;
        java.util.List<com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter> viewDataInputFiltersGetValue = null;
        BasicAmountInputListener viewDataInputListener = null;

        // 0x3ff covers bits 0 to 9; if none is set, nothing is read, and every setter below is
        // skipped as well.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x341 is bits 0, 6, 8 and 9, because large style and amount value feed the same
            // onAmountChanged call; for example, an isLargeStyle change sets 0x1, 0x1 & 0x341 is
            // nonzero, so the amount value is re-read too.
            if ((dirtyFlags & 0x341L) != 0) {
                LiveData<Boolean> viewDataIsLargeStyle = null;
                LiveData<BigDecimal> viewDataInputListenerAmountValue = null;

                if (viewData != null) {
                    // read viewData.isLargeStyle
                    viewDataIsLargeStyle = viewData.isLargeStyle();
                    // read viewData.inputListener
                    viewDataInputListener = viewData.getInputListener();
                }
                // When viewData is null this registers null, which drops the previous observer for
                // field 0.
                updateLiveDataRegistration(0, viewDataIsLargeStyle);

                if (viewDataIsLargeStyle != null) {
                    viewDataIsLargeStyleGetValue = viewDataIsLargeStyle.getValue();
                }

                // The amount value is reached through the listener, so it stays null and its
                // registration is dropped when viewData or its listener is null.
                if (viewDataInputListener != null) {
                    // read viewData.inputListener.amountValue
                    viewDataInputListenerAmountValue = viewDataInputListener.getAmountValue();
                }
                updateLiveDataRegistration(6, viewDataInputListenerAmountValue);

                if (viewDataInputListenerAmountValue != null) {
                    viewDataInputListenerAmountValueInputListener = viewDataInputListenerAmountValue.getValue();
                }
            }

            if ((dirtyFlags & 0x302L) != 0) {
                LiveData<ImeOptionViewData> viewDataImeOptions = null;

                if (viewData != null) {
                    // read viewData.imeOptions
                    viewDataImeOptions = viewData.getImeOptions();
                }
                updateLiveDataRegistration(1, viewDataImeOptions);

                if (viewDataImeOptions != null) {
                    viewDataImeOptionsGetValue = viewDataImeOptions.getValue();
                }
            }

            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<Integer> viewDataCustomId = null;

                if (viewData != null) {
                    // read viewData.customId
                    viewDataCustomId = viewData.getCustomId();
                }
                updateLiveDataRegistration(2, viewDataCustomId);

                if (viewDataCustomId != null) {
                    viewDataCustomIdGetValue = viewDataCustomId.getValue();
                }
            }

            if ((dirtyFlags & 0x308L) != 0) {
                LiveData<List<AmountValidator>> viewDataRules = null;

                if (viewData != null) {
                    // read viewData.rules
                    viewDataRules = viewData.getRules();
                }
                updateLiveDataRegistration(3, viewDataRules);

                if (viewDataRules != null) {
                    viewDataRulesGetValue = viewDataRules.getValue();
                }
            }

            if ((dirtyFlags & 0x310L) != 0) {
                // Only the hint's text LiveData is observed; the hint object itself is re-read
                // only when bit 4, 8 or 9 is set.
                com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataHint = null;
                LiveData<CharSequence> viewDataHintText = null;

                if (viewData != null) {
                    // read viewData.hint
                    viewDataHint = viewData.getHint();
                }

                if (viewDataHint != null) {
                    // read viewData.hint.text
                    viewDataHintText = viewDataHint.getText();
                }
                updateLiveDataRegistration(4, viewDataHintText);

                if (viewDataHintText != null) {
                    viewDataHintTextGetValue = viewDataHintText.getValue();
                }
            }

            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<Boolean> viewDataIsEnabled = null;

                if (viewData != null) {
                    // read viewData.isEnabled
                    viewDataIsEnabled = viewData.isEnabled();
                }
                // Unlike the other sources, a missing viewData, a missing LiveData or a null value
                // all become false through safeUnbox, so the field is disabled rather than given
                // null.
                updateLiveDataRegistration(5, viewDataIsEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isEnabled.getValue())
                viewDataIsEnabledGetValue = ViewDataBinding.safeUnbox(viewDataIsEnabled != null ? viewDataIsEnabled.getValue() : null);
            }

            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<List<AmountFilter>> viewDataInputFilters = null;

                if (viewData != null) {
                    // read viewData.inputFilters
                    viewDataInputFilters = viewData.getInputFilters();
                }
                updateLiveDataRegistration(7, viewDataInputFilters);

                if (viewDataInputFilters != null) {
                    viewDataInputFiltersGetValue = viewDataInputFilters.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {
            // Each setter runs after all reads and is guarded by the same mask as its read, so
            // views whose sources did not change keep their current state.
            this.amountInputEditText.setEnabled(viewDataIsEnabledGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.amountInputEditText.setHint(viewDataHintTextGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            AmountBindingAdapter.imeOption(this.amountInputEditText, viewDataImeOptionsGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.amountInputEditText.setCustomId(viewDataCustomIdGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.amountInputEditText.setInputFilters(viewDataInputFiltersGetValue);
        }
        // The listener is not LiveData, so it is re-set only for a new viewData or a full
        // invalidation; both of those pass the 0x341 test, which is the only place
        // viewDataInputListener is assigned.
        if ((dirtyFlags & 0x300L) != 0) {
            this.amountInputEditText.setInputListener(viewDataInputListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.amountInputEditText.setRules(viewDataRulesGetValue);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            // Both arguments may be null when viewData, the listener or a LiveData is absent, or
            // when a LiveData holds no value yet.
            AmountBindingAdapter.onAmountChanged(this.amountInputEditText, viewDataInputListenerAmountValueInputListener, viewDataIsLargeStyleGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.isLargeStyle
        flag 1 (0x2L): viewData.imeOptions
        flag 2 (0x4L): viewData.customId
        flag 3 (0x8L): viewData.rules
        flag 4 (0x10L): viewData.hint.text
        flag 5 (0x20L): viewData.isEnabled
        flag 6 (0x40L): viewData.inputListener.amountValue
        flag 7 (0x80L): viewData.inputFilters
        flag 8 (0x100L): viewData
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
