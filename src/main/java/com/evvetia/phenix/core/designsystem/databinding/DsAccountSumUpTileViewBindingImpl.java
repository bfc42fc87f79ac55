/*
 * Keeps an account summary tile's six views in step with an AccountSumUpTileViewData. setViewData
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and each of the thirteen
 * observed LiveData fields sets its own bit through onFieldChange when it changes. executeBindings
 * takes a snapshot of those bits under the lock and reads the LiveData groups whose bits are set.
 * It registers them again under fixed local ids and pushes the results to the views through the
 * binding adapters. A click on the root goes through mCallback32 to the view data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.accountsumup.AmountBindingAdapter;
import com.evvetia.phenix.core.designsystem.accountsumup.tile.AccountSumUpTileViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * The view fields come from the superclass; this class adds the dirty-bit bookkeeping, the binding
 * pass and the click callback. Bits 0x1 to 0x1000 belong to the LiveData fields with local ids 0
 * to 12 in order. 0x4000 means a new view data and 0x8000 means invalidateAll. Inside
 * executeBindings, 0x10000 or 0x20000 records whether clickable read false or true.
 */
public class DsAccountSumUpTileViewBindingImpl extends DsAccountSumUpTileViewBinding implements OnClickListener.Listener {

    /**
     * Both null: the layout declares no included layouts and no views looked up by id alone, so
     * mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * The single click listener for the root, created with source id 1; its clicks come back
     * through _internalCallbackOnClick, which this class implements for OnClickListener.Listener.
     */
    private final android.view.View.OnClickListener mCallback32;

    public DsAccountSumUpTileViewBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 6 is the size of the view array; indices 0 to 5 hold the root, label, holder, amount,
        // description and chevron, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DsAccountSumUpTileViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local fields; it must match the ids 0 to 12 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Once the views are mapped, each bound view's tag is reset to null, and setRootTag ties
        // the root view to this binding.
        this.accountSumUpTileRoot.setTag(null);
        this.amount.setTag(null);
        this.chevron.setTag(null);
        this.description.setTag(null);
        this.holder.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 1);
        // Replaces the all-ones value left by the field initializer with 0x8000 alone, a bit that
        // every group mask in executeBindings includes, so the first pass reads and applies every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending LiveData bits are dropped because
                // 0x8000 already triggers every update.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x4000 or 0x8000, means executeBindings still has work to do; the
        // lock is the same one every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its BR id and returns false for ids this layout does not declare, so
     * the caller can tell the value was ignored.
     */
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewData == variableId) {
            setViewData((AccountSumUpTileViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the owner; it sets no dirty bit and requests no rebind.
     */
    public void setLifecycle(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
    }
    /**
     * Bit 0x4000 is part of every group mask, so the next pass reads every LiveData of the new
     * object and registers it under its local id, replacing the registrations held for the
     * previous object.
     */
    public void setViewData(@androidx.annotation.Nullable AccountSumUpTileViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Called with the local id under which executeBindings registered a LiveData; each case casts
     * to that field's type and sets its bit. A true result tells the base class that a rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataHolderTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataDescriptionTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataHolderText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeViewDataBalancePositiveColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataBalance((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 7 :
                return onChangeViewDataLabelText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewDataLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewDataDescriptionText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 11 :
                return onChangeViewDataCurrency((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewDataBalanceNegativeColor((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) counts. Bit 0x1 makes the next pass read clickable
     * again, and that value drives the click listener and the chevron.
     */
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHolderTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataHolderTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDescriptionTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataDescriptionTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHolderText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataHolderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalancePositiveColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataBalancePositiveColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-runs the whole balance group and also re-applies the amount's visibility.
     */
    private boolean onChangeViewDataBalance(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> ViewDataBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataLabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDescriptionText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataDescriptionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-runs the amount formatting, but not the amount's visibility, which depends on
     * 0x40 alone.
     */
    private boolean onChangeViewDataCurrency(androidx.lifecycle.MutableLiveData<java.lang.String> ViewDataCurrency, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataBalanceNegativeColor(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataBalanceNegativeColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock, so a change that arrives during the pass
     * sets fresh bits and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountSumUpTileViewData viewData = mViewData;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
        boolean viewDataClickableGetValue = false;
        TextViewData.Implementation viewDataHolder = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataHolderTextAppearance = null;
        int viewDataHolderTextAppearanceGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataHolderText = null;
        boolean viewDataHolderTextVisible = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataBalancePositiveColor = null;
        java.lang.Integer viewDataBalancePositiveColorGetValue = null;
        androidx.lifecycle.LiveData<java.math.BigDecimal> viewDataBalance = null;
        java.math.BigDecimal viewDataBalanceGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataCurrency = null;
        java.lang.String viewDataCurrencyGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataBalanceNegativeColor = null;
        java.lang.Integer viewDataBalanceNegativeColorGetValue = null;
        boolean viewDataBalanceVisible = false;
        TextViewData.Implementation viewDataLabel = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataLabelText = null;
        boolean viewDataLabelTextVisible = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataLabelTextAppearance = null;
        int viewDataLabelTextAppearanceGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataEnabled = null;
        boolean viewDataEnabledGetValue = false;
        TextViewData.Implementation viewDataDescription = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataDescriptionTextAppearance = null;
        int viewDataDescriptionTextAppearanceGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewDataDescriptionText = null;
        boolean viewDataDescriptionTextVisible = false;
        boolean viewDataChevronVisible = false;

        // 0xdfff covers bits 0x1 through 0x8000 except 0x2000, so it contains every group mask
        // below.
        if ((dirtyFlags & 0xdfffL) != 0) {

            // Clickable is read when clickable changed (0x1), when the description text changed
            // (0x400) or when the whole view data changed, because the chevron depends on both
            // values.
            if ((dirtyFlags & 0xc401L) != 0) {
                if (viewData != null) {
                    // read viewData.clickable
                    viewDataClickable = viewData.getClickable();
                }
                updateLiveDataRegistration(0, viewDataClickable);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.clickable.getValue())
                viewDataClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickable != null ? viewDataClickable.getValue() : null);
                // Records which branch was taken: 0x20000 when clickable, 0x10000 otherwise. Only
                // 0x20000 is tested later, to fetch the description text for the chevron.
                if((dirtyFlags & 0xc401L) != 0) {
                    if(viewDataClickableGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            // The holder is fetched once and serves both its text appearance (0x2) and its text
            // (0x10); each sub-block registers only its own LiveData.
            if ((dirtyFlags & 0xc012L) != 0) {
                if (viewData != null) {
                    // read viewData.holder
                    viewDataHolder = viewData.getHolder();
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewDataHolder != null) {
                        // read viewData.holder.textAppearance
                        viewDataHolderTextAppearance = viewDataHolder.getTextAppearance();
                    }
                    updateLiveDataRegistration(1, viewDataHolderTextAppearance);

                    viewDataHolderTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataHolderTextAppearance != null ? viewDataHolderTextAppearance.getValue() : null);
                }
                // The holder is shown only when its text value is non-null; a missing text
                // LiveData counts as null and hides the view.
                if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewDataHolder != null) {
                        // read viewData.holder.text
                        viewDataHolderText = viewDataHolder.getText();
                    }
                    updateLiveDataRegistration(4, viewDataHolderText);

                    // read (viewData.holder.text.getValue()) != (null)
                    viewDataHolderTextVisible = (viewDataHolderText != null ? viewDataHolderText.getValue() : null) != null;
                }
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, viewDataVisibilityInt);

                // safeUnbox turns a missing LiveData or a null value into 0, which equals
                // View.VISIBLE, so the root stays visible when no value is set.
                viewDataVisibilityIntGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
            // 0xd860 joins balance, currency and both colours with 0xc000. A change to any one of
            // them reads and registers all four again, because the formatted amount needs them
            // together. Colours and balance stay boxed and may reach the adapter as null.
            if ((dirtyFlags & 0xd860L) != 0) {
                if (viewData != null) {
                    // read viewData.balancePositiveColor
                    viewDataBalancePositiveColor = viewData.getBalancePositiveColor();
                    // read viewData.balance
                    viewDataBalance = viewData.getBalance();
                    // read viewData.currency
                    viewDataCurrency = viewData.getCurrency();
                    // read viewData.balanceNegativeColor
                    viewDataBalanceNegativeColor = viewData.getBalanceNegativeColor();
                }
                updateLiveDataRegistration(5, viewDataBalancePositiveColor);
                updateLiveDataRegistration(6, viewDataBalance);
                updateLiveDataRegistration(11, viewDataCurrency);
                updateLiveDataRegistration(12, viewDataBalanceNegativeColor);

                if (viewDataBalancePositiveColor != null) {
                    viewDataBalancePositiveColorGetValue = viewDataBalancePositiveColor.getValue();
                }
                // balanceVisible is computed only when bit 0x40 or 0xc000 is present. On a
                // colour-only change it stays false, but the amount's visibility is not re-applied
                // in that case either.
                if (viewDataBalance != null) {
                    viewDataBalanceGetValue = viewDataBalance.getValue();
                }
                if (viewDataCurrency != null) {
                    viewDataCurrencyGetValue = viewDataCurrency.getValue();
                }
                if (viewDataBalanceNegativeColor != null) {
                    viewDataBalanceNegativeColorGetValue = viewDataBalanceNegativeColor.getValue();
                }

                // read viewData.balance.getValue() != null
                viewDataBalanceVisible = ((dirtyFlags & 0xc040L) != 0) && (viewDataBalanceGetValue != null);
            }
            // Same pattern as the holder: bit 0x80 covers the label text, which controls the
            // label's visibility when non-null, and bit 0x200 covers its text appearance.
            if ((dirtyFlags & 0xc280L) != 0) {
                if (viewData != null) {
                    // read viewData.label
                    viewDataLabel = viewData.getLabel();
                }
                if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewDataLabel != null) {
                        // read viewData.label.text
                        viewDataLabelText = viewDataLabel.getText();
                    }
                    updateLiveDataRegistration(7, viewDataLabelText);

                    viewDataLabelTextVisible = (viewDataLabelText != null ? viewDataLabelText.getValue() : null) != null;
                }
                if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewDataLabel != null) {
                        // read viewData.label.textAppearance
                        viewDataLabelTextAppearance = viewDataLabel.getTextAppearance();
                    }
                    updateLiveDataRegistration(9, viewDataLabelTextAppearance);

                    // A missing text-appearance LiveData or a null value reaches the adapter as 0.
                    viewDataLabelTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLabelTextAppearance != null ? viewDataLabelTextAppearance.getValue() : null);
                }
            }
            // safeUnbox maps a missing or null enabled value to false, which disables the root
            // view.
            if ((dirtyFlags & 0xc100L) != 0) {
                if (viewData != null) {
                    // read viewData.enabled
                    viewDataEnabled = viewData.getEnabled();
                }
                updateLiveDataRegistration(8, viewDataEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.enabled.getValue())
                viewDataEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabled != null ? viewDataEnabled.getValue() : null);
            }
            // Same pattern again: bit 0x8 covers the description's text appearance and bit 0x400
            // its text.
            if ((dirtyFlags & 0xc408L) != 0) {
                if (viewData != null) {
                    // read viewData.description
                    viewDataDescription = viewData.getDescription();
                }
                if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewDataDescription != null) {
                        // read viewData.description.textAppearance
                        viewDataDescriptionTextAppearance = viewDataDescription.getTextAppearance();
                    }
                    updateLiveDataRegistration(3, viewDataDescriptionTextAppearance);

                    viewDataDescriptionTextAppearanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewDataDescriptionTextAppearance != null ? viewDataDescriptionTextAppearance.getValue() : null);
                }
                if ((dirtyFlags & 0xc400L) != 0) {
                    if (viewDataDescription != null) {
                        // read viewData.description.text
                        viewDataDescriptionText = viewDataDescription.getText();
                    }
                    updateLiveDataRegistration(10, viewDataDescriptionText);

                    viewDataDescriptionTextVisible = (viewDataDescriptionText != null ? viewDataDescriptionText.getValue() : null) != null;
                }
            }
        }

        // the chevron also needs the description text when the tile is clickable
        if ((dirtyFlags & 0x20000L) != 0) {
            // Runs when clickable read true, even if the description group was skipped. For
            // example, a clickable-only change (0x1) skips that group because 0xc408 lacks 0x1, so
            // the text is fetched and registered under id 10 here.
            if (viewData != null) {
                // read viewData.description
                viewDataDescription = viewData.getDescription();
            }
            if (viewDataDescription != null) {
                // read viewData.description.text
                viewDataDescriptionText = viewDataDescription.getText();
            }
            updateLiveDataRegistration(10, viewDataDescriptionText);

            // read (viewData.description.text.getValue()) != (null)
            viewDataDescriptionTextVisible = (viewDataDescriptionText != null ? viewDataDescriptionText.getValue() : null) != null;
        }
        // The chevron shows only when clickable is true and the description text is non-null.
        // Clickable true with null text hides it, and clickable false hides it whatever the text.
        if (((dirtyFlags & 0xc401L) != 0) && (viewDataClickableGetValue)) {
                viewDataChevronVisible = viewDataDescriptionTextVisible;
        } else {

                viewDataChevronVisible = false;
        }
        // From here on, each view setter runs only when its own mask matches, so a change in one
        // LiveData touches only the views that depend on it.
        if ((dirtyFlags & 0xc100L) != 0) {

            this.accountSumUpTileRoot.setEnabled(viewDataEnabledGetValue);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            this.accountSumUpTileRoot.setVisibility(viewDataVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The same listener is passed each time, and the clickable value decides whether the
            // root responds to clicks.
            ViewBindingAdapter.setOnClick(this.accountSumUpTileRoot, mCallback32, viewDataClickableGetValue);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            // The amount is shown when the balance value is non-null and hidden otherwise.
            VisibilityViewDataBinding.setVisibility(this.amount, viewDataBalanceVisible);
        }
        if ((dirtyFlags & 0xd860L) != 0) {

            // Formatting and the choice between the two colours are left to AmountBindingAdapter,
            // which receives the four raw values.
            AmountBindingAdapter.setFormattedAmount(this.amount, viewDataBalanceGetValue, viewDataCurrencyGetValue, viewDataBalanceNegativeColorGetValue, viewDataBalancePositiveColorGetValue);
        }
        if ((dirtyFlags & 0xc401L) != 0) {

            VisibilityViewDataBinding.setVisibility(this.chevron, viewDataChevronVisible);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            // The three text views get their TextViewData objects only when the view data was
            // replaced or everything was invalidated. A later change to one text LiveData alone
            // updates only that view's visibility in this method.
            TextBindingAdapter.setTextViewDataText(this.description, viewDataDescription);
            TextBindingAdapter.setTextViewDataText(this.holder, viewDataHolder);
            TextBindingAdapter.setTextViewDataText(this.label, viewDataLabel);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.description, viewDataDescriptionTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            VisibilityViewDataBinding.setVisibility(this.description, viewDataDescriptionTextVisible);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.holder, viewDataHolderTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            VisibilityViewDataBinding.setVisibility(this.holder, viewDataHolderTextVisible);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            TextBindingAdapter.setTextAppearanceOnTextView(this.label, viewDataLabelTextAppearanceGetValue);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            VisibilityViewDataBinding.setVisibility(this.label, viewDataLabelTextVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        AccountSumUpTileViewData vm = mViewData;



        // sourceId is not consulted, since id 1 is the only callback created here. The click is
        // passed to the current view data together with the clicked view, and it is dropped when
        // no view data is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.performClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
