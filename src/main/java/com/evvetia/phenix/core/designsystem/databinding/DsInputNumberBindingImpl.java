/*
 * Keeps one AmountEditText in step with an AmountViewData and the LiveData values it exposes.
 * Setting the view data or invalidating sets bits in mDirtyFlags and requests a rebind, and each
 * observed LiveData change arrives through onFieldChange, which sets one bit per slot.
 * executeBindings takes and clears those bits, re-reads only the groups whose masks match, and
 * re-registers the observers it read. It then writes the values into the edit text, with the
 * amount and large-style pair applied last through AmountBindingAdapter.onAmountChanged. Every
 * read and write of the flags happens under the instance lock.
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

public class DsInputNumberBindingImpl extends DsInputNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit layout: 0 isLargeStyle, 1 imeOptions, 2 customId, 3 rules, 4 hint text, 5 isEnabled, 6
     * the listener's amount value, 7 inputFilters, 8 the viewData variable, 9 full invalidation.
     * Bits 8 and 9 are in every mask in executeBindings, so either one refreshes everything. The
     * constructor's call to invalidateAll replaces the -1 start value with 0x200.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 1 is the number of bound views mapped from the tree; with no included layouts and no
     * id-only views, both static tables are null.
     */
    public DsInputNumberBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds
            )
        );
    }

    /**
     * The 8 is the number of observed LiveData slots, matching ids 0 to 7 in
     * updateLiveDataRegistration and onFieldChange; bindings[0] must be the AmountEditText.
     */
    private DsInputNumberBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 8, (AmountEditText) bindings[0]);
        this.amountInputEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 8 (1 << 8 = 0x100) matches every branch, so the next pass reads all properties from the
     * new object; a null viewData leaves every value null and every slot empty.
     */
    @Override
    public void setViewData(@Nullable AmountViewData viewData) {
        this.mViewData = viewData;
        synchronized (this) {
            mDirtyFlags |= 1L << (int) 8L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Only BR.viewData is accepted; any other id returns false and leaves state alone.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.viewData == variableId) {
            setViewData((AmountViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Slot numbers here must match those given to updateLiveDataRegistration in executeBindings;
     * renumbering one side means renumbering the other. An unknown id returns false, so no rebind
     * follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewDataIsLargeStyle((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewDataImeOptions((MutableLiveData<ImeOptionViewData>) object, fieldId);
            case 2:
                return onChangeViewDataCustomId((MutableLiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewDataRules((MutableLiveData<List<AmountValidator>>) object, fieldId);
            case 4:
                return onChangeViewDataHintText((MutableLiveData<CharSequence>) object, fieldId);
            case 5:
                return onChangeViewDataIsEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewDataInputListenerAmountValue((MutableLiveData<BigDecimal>) object, fieldId);
            case 7:
                return onChangeViewDataInputFilters((MutableLiveData<List<AmountFilter>>) object, fieldId);
        }
        return false;
    }

    /**
     * LiveData reports its changes as BR._all, so only that id sets the bit, and returning true
     * asks for a rebind; the handlers for bits 1 to 7 below follow the same rule.
     */
    private boolean onChangeViewDataIsLargeStyle(MutableLiveData<Boolean> viewDataIsLargeStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 0L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataImeOptions(MutableLiveData<ImeOptionViewData> viewDataImeOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataCustomId(MutableLiveData<Integer> viewDataCustomId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataRules(MutableLiveData<List<AmountValidator>> viewDataRules, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 3L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataHintText(MutableLiveData<CharSequence> viewDataHintText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataIsEnabled(MutableLiveData<Boolean> viewDataIsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 5L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataInputListenerAmountValue(MutableLiveData<BigDecimal> viewDataInputListenerAmountValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 6L;
            }
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewDataInputFilters(MutableLiveData<List<AmountFilter>> viewDataInputFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << 7L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Example: an isEnabled change sets 0x20; 0x20 & 0x320 is nonzero, so the enabled branch runs,
     * but 0x20 & 0x341 is zero, so the amount and large style are neither re-read nor re-applied.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change arriving during this pass sets new
        // bits and gets its own later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AmountViewData viewData = mViewData;
        Boolean viewDataIsLargeStyle = null;
        BigDecimal viewDataInputListenerAmountValue = null;
        LiveData<Boolean> viewDataIsLargeStyleLiveData = null;
        BasicAmountInputListener viewDataInputListener = null;
        LiveData<BigDecimal> viewDataInputListenerAmountValueLiveData = null;
        ImeOptionViewData viewDataImeOptions = null;
        LiveData<ImeOptionViewData> viewDataImeOptionsLiveData = null;
        Integer viewDataCustomId = null;
        LiveData<Integer> viewDataCustomIdLiveData = null;
        List<AmountValidator> viewDataRules = null;
        LiveData<List<AmountValidator>> viewDataRulesLiveData = null;
        CharSequence viewDataHintTextHintTextGet = null;
        TextViewData.Implementation viewDataHint = null;
        LiveData<CharSequence> viewDataHintTextLiveData = null;
        Boolean viewDataIsEnabled = null;
        boolean viewDataIsEnabledSafeUnboxViewDataIsEnabled = false;
        LiveData<Boolean> viewDataIsEnabledLiveData = null;
        List<AmountFilter> viewDataInputFilters = null;
        LiveData<List<AmountFilter>> viewDataInputFiltersLiveData = null;

        // 0x3ff spans bits 0 to 9; with none set, nothing is read and every write below is skipped
        // as well.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Bits 9, 8, 6 and 0: large style and amount are read together because onAmountChanged
            // takes both, so a change to either re-reads both. The listener itself is not
            // observed; only its amount LiveData holds slot 6.
            if ((dirtyFlags & 0x341L) != 0) {

                if (viewData != null) {
                    // read viewData.isLargeStyle
                    viewDataIsLargeStyleLiveData = viewData.isLargeStyle();
                    // read viewData.inputListener
                    viewDataInputListener = viewData.getInputListener();
                }
                // With a null viewData the LiveData is null and slot 0 is left without a source.
                updateLiveDataRegistration(0, viewDataIsLargeStyleLiveData);


                if (viewDataIsLargeStyleLiveData != null) {
                    // read viewData.isLargeStyle.getValue()
                    viewDataIsLargeStyle = viewDataIsLargeStyleLiveData.getValue();
                }


                if (viewDataInputListener != null) {
                    // read viewData.inputListener.getAmountValue
                    viewDataInputListenerAmountValueLiveData = viewDataInputListener.getAmountValue();
                }
                updateLiveDataRegistration(6, viewDataInputListenerAmountValueLiveData);


                if (viewDataInputListenerAmountValueLiveData != null) {
                    // read viewData.inputListener.getAmountValue.getValue()
                    viewDataInputListenerAmountValue = viewDataInputListenerAmountValueLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewData != null) {
                    // read viewData.imeOptions
                    viewDataImeOptionsLiveData = viewData.getImeOptions();
                }
                updateLiveDataRegistration(1, viewDataImeOptionsLiveData);


                if (viewDataImeOptionsLiveData != null) {
                    // read viewData.imeOptions.getValue()
                    viewDataImeOptions = viewDataImeOptionsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                if (viewData != null) {
                    // read viewData.customId
                    viewDataCustomIdLiveData = viewData.getCustomId();
                }
                updateLiveDataRegistration(2, viewDataCustomIdLiveData);


                if (viewDataCustomIdLiveData != null) {
                    // read viewData.customId.getValue()
                    viewDataCustomId = viewDataCustomIdLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewData != null) {
                    // read viewData.rules
                    viewDataRulesLiveData = viewData.getRules();
                }
                updateLiveDataRegistration(3, viewDataRulesLiveData);


                if (viewDataRulesLiveData != null) {
                    // read viewData.rules.getValue()
                    viewDataRules = viewDataRulesLiveData.getValue();
                }
            }
            // Only the hint's text LiveData is observed in slot 4, so replacing the hint object
            // shows only when bit 8 or 9 next forces this branch.
            if ((dirtyFlags & 0x310L) != 0) {

                if (viewData != null) {
                    // read viewData.hint
                    viewDataHint = viewData.getHint();
                }

                if (viewDataHint != null) {
                    // read viewData.hint.text
                    viewDataHintTextLiveData = viewDataHint.getText();
                }
                updateLiveDataRegistration(4, viewDataHintTextLiveData);


                if (viewDataHintTextLiveData != null) {
                    // read viewData.hint.text.getValue()
                    viewDataHintTextHintTextGet = viewDataHintTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                if (viewData != null) {
                    // read viewData.isEnabled
                    viewDataIsEnabledLiveData = viewData.isEnabled();
                }
                updateLiveDataRegistration(5, viewDataIsEnabledLiveData);


                if (viewDataIsEnabledLiveData != null) {
                    // read viewData.isEnabled.getValue()
                    viewDataIsEnabled = viewDataIsEnabledLiveData.getValue();
                }
                // safeUnbox maps a null Boolean to false, so missing view data, a missing LiveData
                // or an unset value disables the field.
                viewDataIsEnabledSafeUnboxViewDataIsEnabled = ViewDataBinding.safeUnbox(viewDataIsEnabled);
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewData != null) {
                    // read viewData.inputFilters
                    viewDataInputFiltersLiveData = viewData.getInputFilters();
                }
                updateLiveDataRegistration(7, viewDataInputFiltersLiveData);


                if (viewDataInputFiltersLiveData != null) {
                    // read viewData.inputFilters.getValue()
                    viewDataInputFilters = viewDataInputFiltersLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x320L) != 0) {
            this.amountInputEditText.setEnabled(viewDataIsEnabledSafeUnboxViewDataIsEnabled);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.amountInputEditText.setHint(viewDataHintTextHintTextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            AmountBindingAdapter.imeOption(this.amountInputEditText, viewDataImeOptions);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.amountInputEditText.setCustomId(viewDataCustomId);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.amountInputEditText.setInputFilters(viewDataInputFilters);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Mask 0x300 means the listener is replaced only when viewData is set or all is
            // invalidated. It is filled here because the 0x341 branch, which reads it, also runs
            // for those bits.
            this.amountInputEditText.setInputListener(viewDataInputListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.amountInputEditText.setRules(viewDataRules);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            // Runs after state, hint, IME options, id, filters, listener and rules are set in this
            // pass; both arguments can be null.
            AmountBindingAdapter.onAmountChanged(this.amountInputEditText, viewDataInputListenerAmountValue, viewDataIsLargeStyle);
        }
    }

    /**
     * True while any bit is set, including the 0x200 from the constructor until the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns bit 9 alone instead of adding it; as 0x200 is in every mask, the next pass refreshes
     * all eight slots.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

}
