/*
 * Implements the binding for the decimal signed amount input: it keeps a bit set of pending
 * changes and, on rebind, reads the AmountViewData's LiveData fields and pushes their values into
 * the AmountEditText. setViewData and invalidateAll set bits and request a rebind. Each LiveData
 * read in executeBindings is registered under a slot numbered 0 to 7, and when it changes,
 * onFieldChange maps that slot to its own bit. executeBindings takes and clears the bits under the
 * lock, then reads and applies only the fields whose own bit, or whose viewData or full-invalidate
 * bit, is set.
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

public class DsInputNumberDecimalSignedBindingImpl extends DsInputNumberDecimalSignedBinding  {

    /**
     * Both stay null because the layout includes no other layouts and has no views bound only by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DsInputNumberDecimalSignedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the one bound view of the layout into the array that is passed to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsInputNumberDecimalSignedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of observed LiveData slots, matching cases 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountEditText) bindings[0]
            );
        // Clears the plain tag that let mapBindings find this view; setRootTag then records this
        // binding on the root so it can be looked up from that view later.
        this.amountInputEditText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so that every property is applied once before any change
        // arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 9 alone matches every mask in executeBindings,
                // since each mask includes 0x300, so all properties are re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewData variable is known here; any other id leaves the binding unchanged and
        // returns false.
        boolean variableSet = true;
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
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new object.
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 8 is in every mask, so a new view data re-reads and re-registers all eight
            // LiveData fields.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; an
        // unknown slot returns false, which causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataIsLargeStyle((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataImeOptions((MutableLiveData<com.evvetia.phenix.core.designsystem.inputfields.ImeOptionViewData>) object, fieldId);
            case 2 :
                return onChangeViewDataCustomId((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataRules((MutableLiveData<java.util.List<com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.AmountValidator>>) object, fieldId);
            case 4 :
                return onChangeViewDataHintText((MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewDataIsEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewDataInputListenerAmountValue((MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 7 :
                return onChangeViewDataInputFilters((MutableLiveData<java.util.List<com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataIsLargeStyle(MutableLiveData<Boolean> ViewDataIsLargeStyle, int fieldId) {
        // LiveData observers report every change as BR._all, so only that id marks bit 0, and
        // returning true makes the base class request a rebind. The other seven handlers follow
        // the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataImeOptions(MutableLiveData<ImeOptionViewData> ViewDataImeOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCustomId(MutableLiveData<Integer> ViewDataCustomId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataRules(MutableLiveData<java.util.List<AmountValidator>> ViewDataRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHintText(MutableLiveData<CharSequence> ViewDataHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsEnabled(MutableLiveData<Boolean> ViewDataIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInputListenerAmountValue(MutableLiveData<BigDecimal> ViewDataInputListenerAmountValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataInputFilters(MutableLiveData<java.util.List<com.evvetia.axolotl.android.ui_common.component.inputsv2.amount.filters.AmountFilter>> ViewDataInputFilters, int fieldId) {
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
        // Taking and clearing the bits under the lock means that a change arriving while bindings
        // run sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountViewData viewData = mViewData;
        Integer viewDataCustomIdGetValue = null;
        Boolean viewDataIsLargeStyleGetValue = null;
        BigDecimal viewDataInputListenerAmountValueGetValue = null;
        boolean viewDataIsEnabledGetValue = false;
        List<AmountFilter> viewDataInputFiltersGetValue = null;
        ImeOptionViewData viewDataImeOptionsGetValue = null;
        CharSequence viewDataHintTextGetValue = null;
        List<AmountValidator> viewDataRulesGetValue = null;
        BasicAmountInputListener viewDataInputListener = null;

        // 0x3ff covers all ten bits; when none is set, nothing is read and every setter below is
        // skipped.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // 0x341 joins isLargeStyle (0x1), amountValue (0x40), viewData (0x100) and full
            // invalidation (0x200). If only isLargeStyle changes, dirtyFlags is 0x1 and this block
            // still re-reads both values, because onAmountChanged takes them together. The input
            // listener is also fetched here, which setInputListener below relies on whenever bit 8
            // or 9 is set.
            if ((dirtyFlags & 0x341L) != 0) {
                LiveData viewDataIsLargeStyle = null;
                if (viewData != null) {
                    // read viewData.isLargeStyle
                    viewDataIsLargeStyle = viewData.isLargeStyle();
                    // read viewData.inputListener
                    viewDataInputListener = viewData.getInputListener();
                }
                // Passing null when viewData is null drops the observer left from a previous view
                // data, so an old LiveData can no longer mark slot 0 dirty.
                updateLiveDataRegistration(0, viewDataIsLargeStyle);
                if (viewDataIsLargeStyle != null) {
                    viewDataIsLargeStyleGetValue = (Boolean) viewDataIsLargeStyle.getValue();
                }

                LiveData viewDataInputListenerAmountValue = null;
                // amountValue sits on the listener, so a null listener leaves slot 6 unobserved
                // and the amount is passed on as null.
                if (viewDataInputListener != null) {
                    // read viewData.inputListener.amountValue
                    viewDataInputListenerAmountValue = viewDataInputListener.getAmountValue();
                }
                // Slot 6 is re-registered against the current listener's amountValue, so replacing
                // the listener moves the observer too.
                updateLiveDataRegistration(6, viewDataInputListenerAmountValue);
                if (viewDataInputListenerAmountValue != null) {
                    viewDataInputListenerAmountValueGetValue = (BigDecimal) viewDataInputListenerAmountValue.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                LiveData viewDataImeOptions = null;
                if (viewData != null) {
                    // read viewData.imeOptions
                    viewDataImeOptions = viewData.getImeOptions();
                }
                updateLiveDataRegistration(1, viewDataImeOptions);
                if (viewDataImeOptions != null) {
                    viewDataImeOptionsGetValue = (ImeOptionViewData) viewDataImeOptions.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData viewDataCustomId = null;
                if (viewData != null) {
                    // read viewData.customId
                    viewDataCustomId = viewData.getCustomId();
                }
                updateLiveDataRegistration(2, viewDataCustomId);
                if (viewDataCustomId != null) {
                    viewDataCustomIdGetValue = (Integer) viewDataCustomId.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                LiveData viewDataRules = null;
                if (viewData != null) {
                    // read viewData.rules
                    viewDataRules = viewData.getRules();
                }
                updateLiveDataRegistration(3, viewDataRules);
                if (viewDataRules != null) {
                    viewDataRulesGetValue = (List<AmountValidator>) viewDataRules.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                // The hint text is two levels deep; a null viewData or a null hint leaves slot 4
                // unobserved and the hint null.
                TextViewData.Implementation viewDataHint = null;
                if (viewData != null) {
                    // read viewData.hint
                    viewDataHint = viewData.getHint();
                }
                LiveData viewDataHintText = null;
                if (viewDataHint != null) {
                    // read viewData.hint.text
                    viewDataHintText = viewDataHint.getText();
                }
                updateLiveDataRegistration(4, viewDataHintText);
                if (viewDataHintText != null) {
                    viewDataHintTextGetValue = (CharSequence) viewDataHintText.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData viewDataIsEnabled = null;
                if (viewData != null) {
                    // read viewData.isEnabled
                    viewDataIsEnabled = viewData.isEnabled();
                }
                updateLiveDataRegistration(5, viewDataIsEnabled);
                // safeUnbox turns a missing LiveData or a null value into false, so the field
                // stays disabled until isEnabled holds true.
                viewDataIsEnabledGetValue = ViewDataBinding.safeUnbox(viewDataIsEnabled != null ? (Boolean) viewDataIsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData viewDataInputFilters = null;
                if (viewData != null) {
                    // read viewData.inputFilters
                    viewDataInputFilters = viewData.getInputFilters();
                }
                updateLiveDataRegistration(7, viewDataInputFilters);
                if (viewDataInputFilters != null) {
                    viewDataInputFiltersGetValue = (List<AmountFilter>) viewDataInputFilters.getValue();
                }
            }
        }

        // Each setter runs only when its own bit, bit 8 or bit 9 is set, so an unrelated LiveData
        // change leaves the other properties of the edit text alone.
        if ((dirtyFlags & 0x320L) != 0) {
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
        // The listener has no LiveData bit: it is reapplied only when the view data is replaced or
        // everything is invalidated, using the value fetched in the 0x341 block.
        if ((dirtyFlags & 0x300L) != 0) {
            this.amountInputEditText.setInputListener(viewDataInputListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.amountInputEditText.setRules(viewDataRulesGetValue);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            // Receives the amount and the large style together, so a change to either one re-sends
            // both current values.
            AmountBindingAdapter.onAmountChanged(this.amountInputEditText, viewDataInputListenerAmountValueGetValue, viewDataIsLargeStyleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
        flag 9 (0x200L): null
    flag mapping end*/
}
