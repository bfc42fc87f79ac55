/*
 * Binds an UpcomingTransactionCardViewData to the card's root layout, image and three text views,
 * and keeps them current as the view data's LiveData values change. setViewData, invalidateAll and
 * the onChange handlers only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock, then re-reads only the LiveData sources whose bits
 * are set. It re-registers them in local-field slots 0 to 8 and pushes their values to the views
 * through the design-system binding adapters. Clicks on the root layout arrive through one shared
 * callback and are forwarded to the current view data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.accountsumup.AmountBindingAdapter;
import com.evvetia.phenix.core.designsystem.card.upcomingtransactioncard.UpcomingTransactionCardViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

import java.math.BigDecimal;

public class DsUpcomingTransactionCardBindingImpl extends DsUpcomingTransactionCardBinding implements OnClickListener.Listener {

    /**
     * Both are null: the layout has no included bound layouts and no extra id-only views for
     * mapBindings to collect.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Shared click listener for the root layout. It is built with source id 1 and routed back to
     * _internalCallbackOnClick, which does not check the id.
     */
    private final View.OnClickListener mCallback56;

    public DsUpcomingTransactionCardBindingImpl(
        DataBindingComponent bindingComponent, View root
    ) {
        // Collects the layout's 5 bound views into an array. The private constructor casts its
        // entries by index: 0 is the root ConstraintLayout, 4 the image, and 1 to 3 the text
        // views.
        this(
            bindingComponent, root,
            mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds
            )
        );
    }

    private DsUpcomingTransactionCardBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // 9 is the number of LiveData local-field slots, which must cover ids 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange.
        super(
            bindingComponent, root, 9, (AppCompatImageView) bindings[4],
            (ConstraintLayout) bindings[0],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[3]
        );
        // Clears each view's tag once mapBindings has located it, leaving getTag free for other
        // use.
        upcomingActionButton.setTag(null);
        upcomingCardTransaction.setTag(null);
        upcomingTransactionAmount.setTag(null);
        upcomingTransactionHeader.setTag(null);
        upcomingTransactionLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new OnClickListener(this, 1);
        // Replaces the -1 from the field initializer with the full-refresh bit. Because every mask
        // in executeBindings includes 0x400, the first pass runs every branch.
        invalidateAll();
    }

    /**
     * 1024 is 0x400, the bit contained in every executeBindings mask, so it forces all values to
     * be re-read and all views rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including bits from LiveData changes not yet
     * executed.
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
     * Only BR.viewData is accepted; any other id returns false and changes nothing. A value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((UpcomingTransactionCardViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the new view data without comparing it to the old one, sets bit 0x200 (512) and
     * requests a rebind. Null is accepted: executeBindings then registers null in every slot and
     * applies defaults (false, 0 or null).
     */
    @Override
    public void setViewData(
        UpcomingTransactionCardViewData ViewData
    ) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Dispatches a LiveData change by the slot number given to updateLiveDataRegistration in
     * executeBindings. The casts rely on each slot holding the type registered there. Unknown
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewDataHeaderTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeViewDataEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeViewDataLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 4: {
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            }
            case 5: {
                return onChangeViewDataAmountNegativeColor((MutableLiveData<Integer>) object, fieldId);
            }
            case 6: {
                return onChangeViewDataCurrency((MutableLiveData<String>) object, fieldId);
            }
            case 7: {
                return onChangeViewDataIconDrawableContentDescription((MutableLiveData<String>) object, fieldId);
            }
            case 8: {
                return onChangeViewDataAmount((MutableLiveData<BigDecimal>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Slot 0 maps to bit 0x1, and every handler follows the same pattern: slot n sets bit 1 << n,
     * up to slot 8 at 0x100. Changes reported with a field id other than BR._all are ignored.
     */
    private boolean onChangeViewDataHeaderTextAppearance(
        MutableLiveData<Integer> ViewDataHeaderTextAppearance, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataClickable(
        MutableLiveData<Boolean> ViewDataClickable, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataEnabled(
        MutableLiveData<Boolean> ViewDataEnabled, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataLabelTextAppearance(
        MutableLiveData<Integer> ViewDataLabelTextAppearance, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(
        LiveData<Integer> ViewDataVisibilityInt, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataAmountNegativeColor(
        MutableLiveData<Integer> ViewDataAmountNegativeColor, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataCurrency(
        MutableLiveData<String> ViewDataCurrency, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataIconDrawableContentDescription(
        MutableLiveData<String> ViewDataIconDrawableContentDescription,
        int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 alone among the LiveData bits also drives the amount view's visibility, because
     * the 0x700 mask includes it but not the currency or color bits.
     */
    private boolean onChangeViewDataAmount(
        MutableLiveData<BigDecimal> ViewDataAmount, int fieldId
    ) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits under the lock, so a change arriving mid-run sets fresh
     * bits for the next pass. Bits: 0x1 header appearance, 0x2 clickable, 0x4 enabled, 0x8 label
     * appearance, 0x10 visibility, 0x20 negative color, 0x40 currency, 0x80 icon description,
     * 0x100 amount, 0x200 new view data, 0x400 full refresh.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch uses the same view data even if setViewData runs
        // meanwhile.
        UpcomingTransactionCardViewData viewData = mViewData;
        LiveData<Boolean> viewDataClickable = null;
        boolean viewDataClickableValue = false;
        LiveData<Boolean> viewDataEnabled = null;
        boolean viewDataEnabledValue = false;
        LiveData<Integer> viewDataVisibilityInt = null;
        int viewDataVisibilityIntValue = 0;
        LiveData<Integer> viewDataAmountNegativeColor = null;
        Integer viewDataAmountNegativeColorValue = null;
        LiveData<String> viewDataCurrency = null;
        String viewDataCurrencyValue = null;
        LiveData<BigDecimal> viewDataAmount = null;
        BigDecimal viewDataAmountValue = null;
        boolean viewDataAmountNotNull = false;
        int viewDataAmountVisibility = 0;
        TextViewData.Implementation viewDataHeader = null;
        LiveData<Integer> viewDataHeaderTextAppearance = null;
        int viewDataHeaderTextAppearanceValue = 0;
        ImageViewData.Implementation viewDataIcon = null;
        LiveData<String> viewDataIconDrawableContentDescription = null;
        String viewDataIconDrawableContentDescriptionValue = null;
        TextViewData.Implementation viewDataLabel = null;
        LiveData<Integer> viewDataLabelTextAppearance = null;
        int viewDataLabelTextAppearanceValue = 0;

        // 0x7ff covers bits 0x1 through 0x400, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x602 = 0x400 | 0x200 | 0x2: clickable is re-read on a full refresh, on new view
            // data or when clickable itself changes.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewData != null) {
                    // read ViewData.clickable
                    viewDataClickable = viewData.getClickable();
                }
                // Registering in slot 1 moves observation to the current LiveData, or drops it
                // when null, so later emissions return through onFieldChange case 1.
                updateLiveDataRegistration(1, viewDataClickable);
                // read safeUnbox(ViewData.clickable.getValue())
                viewDataClickableValue = ViewDataBinding.safeUnbox(viewDataClickable != null ? viewDataClickable.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {
                if (viewData != null) {
                    // read ViewData.enabled
                    viewDataEnabled = viewData.getEnabled();
                }
                updateLiveDataRegistration(2, viewDataEnabled);
                // read safeUnbox(ViewData.enabled.getValue())
                viewDataEnabledValue = ViewDataBinding.safeUnbox(viewDataEnabled != null ? viewDataEnabled.getValue() : null);
            }
            // A null LiveData or value unboxes to 0, which is View.VISIBLE, so the card shows by
            // default.
            if ((dirtyFlags & 0x610L) != 0) {
                if (viewData != null) {
                    // read ViewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(4, viewDataVisibilityInt);
                // read safeUnbox(ViewData.visibilityInt.getValue())
                viewDataVisibilityIntValue = ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
            // Negative color, currency and amount are grouped because setFormattedAmount needs all
            // three; a change to any one of them re-reads and re-registers all three.
            if ((dirtyFlags & 0x760L) != 0) {
                if (viewData != null) {
                    // read ViewData.amountNegativeColor
                    viewDataAmountNegativeColor = viewData.getAmountNegativeColor();
                    // read ViewData.currency
                    viewDataCurrency = viewData.getCurrency();
                    // read ViewData.amount
                    viewDataAmount = viewData.getAmount();
                }
                updateLiveDataRegistration(5, viewDataAmountNegativeColor);
                updateLiveDataRegistration(6, viewDataCurrency);
                updateLiveDataRegistration(8, viewDataAmount);
                // The color stays boxed, so a null value reaches setFormattedAmount as null rather
                // than 0.
                if (viewDataAmountNegativeColor != null) {
                    // read ViewData.amountNegativeColor.getValue()
                    viewDataAmountNegativeColorValue = viewDataAmountNegativeColor.getValue();
                }
                if (viewDataCurrency != null) {
                    // read ViewData.currency.getValue()
                    viewDataCurrencyValue = viewDataCurrency.getValue();
                }
                if (viewDataAmount != null) {
                    // read ViewData.amount.getValue()
                    viewDataAmountValue = viewDataAmount.getValue();
                }

                // Example: an amount value of null gives GONE and 12.50 gives VISIBLE. A currency
                // or color change alone does not recompute this.
                if ((dirtyFlags & 0x700L) != 0) {
                    // read (ViewData.amount.getValue()) != (null)
                    viewDataAmountNotNull = viewDataAmountValue != null;
                    if ((dirtyFlags & 0x700L) != 0) {
                        if (viewDataAmountNotNull) {
                            dirtyFlags |= 0x1000L;
                        } else {
                            dirtyFlags |= 0x800L;
                        }
                    }

                    // read (ViewData.amount.getValue()) != (null) ? View.VISIBLE : View.GONE
                    viewDataAmountVisibility = viewDataAmountNotNull ? View.VISIBLE : View.GONE;
                }
            }
            // 0x601 re-reads the header and registers its textAppearance in slot 0. A null header
            // or null value unboxes to 0.
            if ((dirtyFlags & 0x601L) != 0) {
                if (viewData != null) {
                    // read ViewData.header
                    viewDataHeader = viewData.getHeader();
                }
                if (viewDataHeader != null) {
                    // read ViewData.header.textAppearance
                    viewDataHeaderTextAppearance = viewDataHeader.getTextAppearance();
                }
                updateLiveDataRegistration(0, viewDataHeaderTextAppearance);
                // read safeUnbox(ViewData.header.textAppearance.getValue())
                viewDataHeaderTextAppearanceValue = ViewDataBinding.safeUnbox(viewDataHeaderTextAppearance != null ? viewDataHeaderTextAppearance.getValue() : null);
            }
            // viewDataIcon is assigned only here. The 0x600 branch below can still use it because
            // 0x600 lies inside 0x680; the same holds for header (0x601) and label (0x608).
            if ((dirtyFlags & 0x680L) != 0) {
                if (viewData != null) {
                    // read ViewData.icon
                    viewDataIcon = viewData.getIcon();
                }
                if (viewDataIcon != null) {
                    // read ViewData.icon.drawableContentDescription
                    viewDataIconDrawableContentDescription = viewDataIcon.getDrawableContentDescription();
                }
                updateLiveDataRegistration(7, viewDataIconDrawableContentDescription);
                if (viewDataIconDrawableContentDescription != null) {
                    // read ViewData.icon.drawableContentDescription.getValue()
                    viewDataIconDrawableContentDescriptionValue = viewDataIconDrawableContentDescription.getValue();
                }
            }
            // Label appearance uses slot 3 and bit 0x8. A null label or value unboxes to 0.
            if ((dirtyFlags & 0x608L) != 0) {
                if (viewData != null) {
                    // read ViewData.label
                    viewDataLabel = viewData.getLabel();
                }
                if (viewDataLabel != null) {
                    // read ViewData.label.textAppearance
                    viewDataLabelTextAppearance = viewDataLabel.getTextAppearance();
                }
                updateLiveDataRegistration(3, viewDataLabelTextAppearance);
                // read safeUnbox(ViewData.label.textAppearance.getValue())
                viewDataLabelTextAppearanceValue = ViewDataBinding.safeUnbox(viewDataLabelTextAppearance != null ? viewDataLabelTextAppearance.getValue() : null);
            }
        }
        // The description String is passed as read, so null clears it. It is applied only when
        // getBuildSdkInt() reports 4 or higher.
        if ((dirtyFlags & 0x680L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.upcomingActionButton.setContentDescription(viewDataIconDrawableContentDescriptionValue);
            }
        }
        // The icon, header and label objects are rebound only on new view data or a full refresh.
        // Changes to LiveData inside them go through the narrower branches.
        if ((dirtyFlags & 0x600L) != 0) {
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.upcomingActionButton, viewDataIcon);
            TextBindingAdapter.setTextViewDataText(this.upcomingTransactionHeader, viewDataHeader);
            TextBindingAdapter.setTextViewDataText(this.upcomingTransactionLabel, viewDataLabel);
        }
        // Both the accessibility role and the click listener follow the clickable value, which is
        // false when the LiveData or its value is null.
        if ((dirtyFlags & 0x602L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.upcomingCardTransaction, viewDataClickableValue);
            ViewBindingAdapter.setOnClick(this.upcomingCardTransaction, mCallback56, viewDataClickableValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.upcomingCardTransaction.setEnabled(viewDataEnabledValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.upcomingCardTransaction.setVisibility(viewDataVisibilityIntValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            upcomingTransactionAmount.setVisibility(viewDataAmountVisibility);
        }
        // The last argument to setFormattedAmount is always null.
        if ((dirtyFlags & 0x760L) != 0) {
            AmountBindingAdapter.setFormattedAmount(this.upcomingTransactionAmount, viewDataAmountValue, viewDataCurrencyValue, viewDataAmountNegativeColorValue, null);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.upcomingTransactionHeader, viewDataHeaderTextAppearanceValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.upcomingTransactionLabel, viewDataLabelTextAppearanceValue);
        }
    }

    /**
     * With one callback in the layout, sourceId is not checked. The local copy of mViewData keeps
     * the null test and the call on the same object. With no view data set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        boolean viewDataJavaLangObjectNull = false;
        UpcomingTransactionCardViewData viewData = mViewData;

        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {
            viewData.performClick(callbackArg_0);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
