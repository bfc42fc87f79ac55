/*
 * Keeps the account sum-up header views in step with an AccountSumUpHeaderViewData whose parts are
 * LiveData: a label, a description, the header's own visibility, and a balance shown with a
 * currency and a negative color. Each change only marks bits in mDirtyFlags and asks for a rebind:
 * setViewData sets 0x80, invalidateAll replaces the flags with 0x100, and onFieldChange sets bit 1
 * << slot when a LiveData observed in slot 0 to 6 emits. executeBindings later takes and clears
 * those bits, re-reads only the affected LiveData, and re-registers observers on them under the
 * same slot numbers. It then pushes the results into the four views through direct setters and the
 * text and amount binding adapters. Every read and write of mDirtyFlags happens inside
 * synchronized(this).
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextViewData;

import java.math.BigDecimal;

/**
 * Concrete binding for the header layout, with four mapped views and viewData as the only layout
 * variable it accepts.
 */
public class DsAccountSumUpHeaderViewBindingImpl extends DsAccountSumUpHeaderViewBinding {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no extra id-only
     * views to collect.
     */
    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Bit flags marking which bound expressions have to be evaluated again by
     * <code>executeBindings()</code>.
     * 1. viewDataLabelTextAppearance
     * 2. viewDataVisibilityInt
     * 3. viewDataDescriptionTextAppearance
     * 4. viewDataDescriptionText
     * 5. viewDataCurrency
     * 6. viewDataBalance
     * 7. viewDataBalanceNegativeColor
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and fills a four-slot array indexed by the binding tags in the
     * layout.
     */
    public DsAccountSumUpHeaderViewBindingImpl(@androidx.annotation.NonNull final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DsAccountSumUpHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, one per LiveData slot handled in
        // onFieldChange. The array order follows the layout tags, so the label is at index 1 while
        // amount and description are at 2 and 3.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings read, so the views keep
        // no leftover tag values.
        this.accountSumUpHeader.setTag(null);
        this.amount.setTag(null);
        this.description.setTag(null);
        this.label.setTag(null);
        // Tags the root with this binding, so the binding can be found again from that view.
        setRootTag(root);
        // Queues a full first pass, so every view is bound even if setViewData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced, not ORed. Every guard mask in executeBindings includes 0x100, so
        // this one bit forces all expressions to be re-evaluated.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change until executeBindings clears the flags; this layout has no
        // child bindings that would also need checking.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Only BR.viewData is handled. Any other id returns false, telling the caller the layout
        // has no such variable. An object of the wrong type passed for viewData fails at the cast.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.accountsumup.header.AccountSumUpHeaderViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(@androidx.annotation.Nullable com.evvetia.phenix.core.designsystem.accountsumup.header.AccountSumUpHeaderViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Every guard mask in executeBindings contains 0x80, so a new viewData re-reads every
            // LiveData and rebinds every view.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's viewData property, then schedules executeBindings.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a LiveData registered under localFieldId emits. The ids
        // match the updateLiveDataRegistration calls in executeBindings, and returning true makes
        // the base schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataDescriptionTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeViewDataCurrency((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewDataBalance((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 6 :
                return onChangeViewDataBalanceNegativeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataLabelTextAppearance, int fieldId) {
        // LiveData changes arrive with BR._all as the field id. Any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Slot 0 maps to bit 0x1. Each handler sets 1 << slot, so slots 2 to 6 map to
                    // 0x4, 0x8, 0x10, 0x20 and 0x40.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDescriptionTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataDescriptionTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCurrency(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalance(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> ViewDataBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceNegativeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataBalanceNegativeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * visibilityInt is slot 1, so it marks 0x2 even though its handler comes last.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewData is read once. When it is null every LiveData local stays null, their observers
        // are dropped by the registration calls, and the views receive null or 0.
        com.evvetia.phenix.core.designsystem.accountsumup.header.AccountSumUpHeaderViewData viewData = mViewData;
        TextViewData.Implementation descriptionViewData = null;
        LiveData<Integer> descriptionTextAppearanceViewDataInt = null;
        Integer descriptionTextAppearanceViewDataIntGetValue = null;
        int descriptionTextAppearanceViewDataIntViewDataGetDescriptionTextAppearanceJavaLangInteger = 0;
        LiveData<CharSequence> descriptionTextViewData = null;
        CharSequence descriptionTextViewDataGetValue = null;
        boolean descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValue = false;
        int descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValueViewVISIBLEViewGONE = 0;
        LiveData<Integer> visibilityIntViewDataInt = null;
        Integer visibilityIntViewDataIntGetValue = null;
        int visibilityIntViewDataAndroidxDatabindingViewDataBindingSafeUnboxVisibilityIntViewDataGetValue = 0;
        LiveData<String> currencyViewData = null;
        LiveData<BigDecimal> amountViewData = null;
        LiveData<Integer> balanceNegativeColorViewData = null;
        String currencyViewDataGetValue = null;
        BigDecimal amountViewDataGetValue = null;
        Integer balanceNegativeColorViewDataGetValue = null;
        boolean amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValue = false;
        int amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValueViewVISIBLEViewGONE = 0;
        TextViewData.Implementation labelViewData = null;
        LiveData<Integer> labelTextAppearanceViewDataInt = null;
        Integer labelTextAppearanceViewDataIntGetValue = null;
        int labelTextAppearanceViewDataIntViewDataGetLabelTextAppearanceJavaLangInteger = 0;
        // 0x1ff covers bits 0 to 8, so any dirty bit runs the read phase. The view updates below
        // are then guarded one by one.
        if ((dirtyFlags & 0x1ffL) != 0) {



                // 0x18c is 0x100 | 0x80 | 0x8 | 0x4. The description object is fetched again when
                // viewData, the all bit, or either of its two LiveData changes.
                if ((dirtyFlags & 0x18cL) != 0) {
                    // read viewData.description
                    descriptionViewData = null;
                    if (viewData != null) {
                        // read viewData.getDescription()
                        descriptionViewData = viewData.getDescription();
                    }


                    // 0x184 covers the description text appearance. safeUnbox turns a missing
                    // LiveData or a null value into 0.
                    if ((dirtyFlags & 0x184L) != 0) {
                        // read viewData.description.textAppearance
                        descriptionTextAppearanceViewDataInt = null;
                        if (descriptionViewData != null) {
                            // read viewData.description.getTextAppearance()
                            descriptionTextAppearanceViewDataInt = descriptionViewData.getTextAppearance();
                        }
                        // Re-registering slot 2 moves the observer onto the current LiveData,
                        // which may differ after viewData was replaced.
                        updateLiveDataRegistration(2, descriptionTextAppearanceViewDataInt);


                        if (descriptionTextAppearanceViewDataInt != null) {
                            // read viewData.description.textAppearance.getValue()
                            descriptionTextAppearanceViewDataIntGetValue = descriptionTextAppearanceViewDataInt.getValue();
                        }
                        descriptionTextAppearanceViewDataIntViewDataGetDescriptionTextAppearanceJavaLangInteger = androidx.databinding.ViewDataBinding.safeUnbox(descriptionTextAppearanceViewDataIntGetValue);
                    }
                    // 0x188 covers the description text. Only whether its value is null matters
                    // here: any non-null value makes the description VISIBLE, and null makes it
                    // GONE.
                    if ((dirtyFlags & 0x188L) != 0) {
                        // read viewData.description.text
                        descriptionTextViewData = null;
                        if (descriptionViewData != null) {
                            // read viewData.description.getText()
                            descriptionTextViewData = descriptionViewData.getText();
                        }
                        updateLiveDataRegistration(3, descriptionTextViewData);


                        if (descriptionTextViewData != null) {
                            // read viewData.description.text.getValue()
                            descriptionTextViewDataGetValue = descriptionTextViewData.getValue();
                        }

                        descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValue = false;
                        if (descriptionTextViewDataGetValue != null) {
                            descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValue = true;
                        }
                        if ((dirtyFlags & 0x188L) != 0) {
                            if (descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValue) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                    // read viewData.description.text.getValue() != null ? View.VISIBLE : View.GONE
                    descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValueViewVISIBLEViewGONE = ((descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // 0x182 covers the header visibility. The integer goes straight to setVisibility,
                // and a null value unboxes to 0, which equals View.VISIBLE.
                if ((dirtyFlags & 0x182L) != 0) {
                    // read viewData.visibilityInt
                    visibilityIntViewDataInt = null;
                    if (viewData != null) {
                        // read viewData.getVisibilityInt()
                        visibilityIntViewDataInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(1, visibilityIntViewDataInt);


                    if (visibilityIntViewDataInt != null) {
                        // read viewData.visibilityInt.getValue()
                        visibilityIntViewDataIntGetValue = visibilityIntViewDataInt.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                    visibilityIntViewDataAndroidxDatabindingViewDataBindingSafeUnboxVisibilityIntViewDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(visibilityIntViewDataIntGetValue);
                }

                // Currency, balance and negative color are always read and registered together
                // because setFormattedAmount needs all three. For example, a change of the
                // currency alone (0x10) re-reads the other two as well.
                if ((dirtyFlags & 0x1f0L) != 0) {
                    // read viewData.currency
                    currencyViewData = null;
                    // read viewData.balance
                    amountViewData = null;
                    // read viewData.balanceNegativeColor
                    balanceNegativeColorViewData = null;
                    if (viewData != null) {
                        // read viewData.getCurrency()
                        currencyViewData = viewData.getCurrency();
                        // read viewData.getBalance()
                        amountViewData = viewData.getBalance();
                        // read viewData.getBalanceNegativeColor()
                        balanceNegativeColorViewData = viewData.getBalanceNegativeColor();
                    }
                    updateLiveDataRegistration(4, currencyViewData);
                    updateLiveDataRegistration(5, amountViewData);
                    updateLiveDataRegistration(6, balanceNegativeColorViewData);


                    if (currencyViewData != null) {
                        // read viewData.currency.getValue()
                        currencyViewDataGetValue = currencyViewData.getValue();
                    }
                    if (amountViewData != null) {
                        // read viewData.balance.getValue()
                        amountViewDataGetValue = amountViewData.getValue();
                    }
                    if (balanceNegativeColorViewData != null) {
                        // read viewData.balanceNegativeColor.getValue()
                        balanceNegativeColorViewDataGetValue = balanceNegativeColorViewData.getValue();
                    }

                    // Amount visibility depends only on whether the balance value is null. It is
                    // computed whenever this block runs but applied only under 0x1a0.
                    amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValue = false;
                    if (amountViewDataGetValue != null) {
                        // read viewData.balance.getValue() != null
                        amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValue = true;
                    }
                    if ((dirtyFlags & 0x1a0L) != 0) {
                        if (amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValue) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                // read viewData.balance.getValue() != null ? View.VISIBLE : View.GONE
                amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValueViewVISIBLEViewGONE = ((amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x181 is 0x100 | 0x80 | 0x1: the label object and its text appearance are
                // re-read when viewData, the all bit, or the label appearance changes.
                if ((dirtyFlags & 0x181L) != 0) {
                    // read viewData.label
                    labelViewData = null;
                    if (viewData != null) {
                        // read viewData.getLabel()
                        labelViewData = viewData.getLabel();
                    }


                    if ((dirtyFlags & 0x181L) != 0) {
                        // read viewData.label.textAppearance
                        labelTextAppearanceViewDataInt = null;
                        if (labelViewData != null) {
                            // read viewData.label.getTextAppearance()
                            labelTextAppearanceViewDataInt = labelViewData.getTextAppearance();
                        }
                        // Slot 0 tracks the label appearance, matching case 0 in onFieldChange.
                        updateLiveDataRegistration(0, labelTextAppearanceViewDataInt);


                        if (labelTextAppearanceViewDataInt != null) {
                            // read viewData.label.textAppearance.getValue()
                            labelTextAppearanceViewDataIntGetValue = labelTextAppearanceViewDataInt.getValue();
                        }
                        labelTextAppearanceViewDataIntViewDataGetLabelTextAppearanceJavaLangInteger = androidx.databinding.ViewDataBinding.safeUnbox(labelTextAppearanceViewDataIntGetValue);
                    }
                }
        }
        // Write phase. Each guard repeats the mask of the reads it needs, so a view is touched
        // only when its own inputs changed.
        if ((dirtyFlags & 0x182L) != 0) {

            this.accountSumUpHeader.setVisibility(visibilityIntViewDataAndroidxDatabindingViewDataBindingSafeUnboxVisibilityIntViewDataGetValue);
        }
        // 0x1a0 is the balance, viewData or all bit. A change of currency or color alone leaves
        // the amount's visibility untouched.
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.amount.setVisibility(amountViewDataAndroidxDatabindingViewDataBindingSafeUnboxAmountViewDataGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1f0L) != 0) {

            // The balance, currency and color values go to AmountBindingAdapter, with null as the
            // last argument. Any of the first three may be null when its LiveData or value is
            // missing.
            com.evvetia.phenix.core.designsystem.accountsumup.AmountBindingAdapter.setFormattedAmount(this.amount, amountViewDataGetValue, currencyViewDataGetValue, balanceNegativeColorViewDataGetValue, null);
        }
        // The TextViewData objects reach the adapter only when viewData or the all bit is set. A
        // change of the description text LiveData (0x8) only updates the description's visibility
        // below.
        if ((dirtyFlags & 0x180L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.description, descriptionViewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.label, labelViewData);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives 0 when the description's appearance LiveData or its value is null.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.description, descriptionTextAppearanceViewDataIntViewDataGetDescriptionTextAppearanceJavaLangInteger);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.description.setVisibility(descriptionTextViewDataAndroidxDatabindingViewDataBindingSafeUnboxDescriptionTextViewDataGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Receives 0 when the label's appearance LiveData or its value is null.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.label, labelTextAppearanceViewDataIntViewDataGetLabelTextAppearanceJavaLangInteger);
        }
    }
}
