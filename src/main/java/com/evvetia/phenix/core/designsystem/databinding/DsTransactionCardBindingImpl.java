/*
 * Binds a transaction card layout to a TransactionCardViewData by watching each LiveData the view
 * data exposes in its own numbered slot, where a change in slot n sets bit 1<<n in mDirtyFlags.
 * Two more bits, 0x10000 for a new view data and 0x20000 for a full invalidation, are part of
 * every field mask, so either one refreshes every view. A rebind request ends in executeBindings,
 * which takes and clears the flags, reads only the dirty values, then pushes them to the views
 * through the design-system binding adapters. Clicks on the card, check mark and flag come back
 * through three numbered callbacks that read the current view data at the moment of the click.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ClickableViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.transactionCard.CategoryCode;
import com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardBindingAdapter;
import com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the clicks that the three OnClickListener callbacks forward, each tagged with a source
 * id from 1 to 3 that _internalCallbackOnClick switches on.
 */
public class DsTransactionCardBindingImpl extends DsTransactionCardBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are located by id rather than by binding tag to their index in
     * the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work: bits 0 to 14 follow the observed LiveData slots, 0x10000 marks a
     * new view data and 0x20000 a full refresh. It starts with every bit set until the
     * constructor's invalidateAll replaces it, and every read or write happens inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and kept for the binding's lifetime: mCallback7 carries id 1
     * for the card, mCallback8 id 2 for the check mark and mCallback9 id 3 for the flag.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The barrier is stored at index 13, the last of the 14 slots, which the private
        // constructor casts to Barrier.
        sViewsWithIds.put(R.id.label_horizontal_barrier, 13);
    }

    public DsTransactionCardBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills a 14-entry array from the view tree; the index of each view must match
        // the cast used for it in the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    private DsTransactionCardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 15 passed here is the number of observable slots, which matches localFieldIds 0 to
        // 14 in onFieldChange.
        super(bindingComponent, root, 15, (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[8],
                (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[12],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2], (Barrier) bindings[13],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7]);
        // Tags are cleared once the views have been mapped, so the binding lookup tags no longer
        // sit on the views.
        this.cardTransaction.setTag(null);
        this.categoriesLabel.setTag(null);
        this.checkMark.setTag(null);
        this.chevronActionButton.setTag(null);
        this.flagMark.setTag(null);
        this.icon.setTag(null);
        this.iconBackground.setTag(null);
        this.spreadableOperation.setTag(null);
        this.transactionAmount.setTag(null);
        this.transactionCardHolder.setTag(null);
        this.transactionDate.setTag(null);
        this.transactionLabel.setTag(null);
        this.transactionLongLabel.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        this.setRootTag(root);
        // These ids must match the cases of the switch in _internalCallbackOnClick, or a click
        // reaches no branch.
        this.mCallback9 = new OnClickListener(this, 3);
        this.mCallback8 = new OnClickListener(this, 2);
        this.mCallback7 = new OnClickListener(this, 1);
        // Runs last, after every view field and callback is assigned, so the first executeBindings
        // can read all values and attach the mark listeners.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while at least one bit waits for executeBindings, including the full-refresh
            // bit that the constructor sets.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, replacing the starting -1 with the single bit 0x20000.
            // That bit sits in every mask, for example 0x20000 & 0x30001 is nonzero, so each read
            // block runs; it is also the only bit that attaches the check mark and flag listeners.
            this.mDirtyFlags = 131072L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and case n goes to
        // a handler that sets bit 1<<n; for example, case 13 for the category code sets 0x2000. An
        // unknown id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewDataShowActionButton((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 1: {
                return this.onChangeViewDataClickable((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 2: {
                return this.onChangeViewDataHighlightedClickable((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 3: {
                return this.onChangeViewDataCategoriesHashtagsLabel((MutableLiveData<String>)observable, fieldId);
            }
            case 4: {
                return this.onChangeViewDataLongLabel((MutableLiveData<String>)observable, fieldId);
            }
            case 5: {
                return this.onChangeViewDataCheckedClickable((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 6: {
                return this.onChangeViewDataLabel((MutableLiveData<String>)observable, fieldId);
            }
            case 7: {
                return this.onChangeViewDataIsTransactionSpreadable((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 8: {
                return this.onChangeViewDataDateBold((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 9: {
                return this.onChangeViewDataEnabled((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 10: {
                return this.onChangeViewDataIsLongLabelVisible((MutableLiveData<Boolean>)observable, fieldId);
            }
            case 11: {
                return this.onChangeViewDataDate((MutableLiveData<String>)observable, fieldId);
            }
            case 12: {
                return this.onChangeViewDataCurrency((MutableLiveData<String>)observable, fieldId);
            }
            case 13: {
                return this.onChangeViewDataCategoryCode((MutableLiveData<CategoryCode>)observable, fieldId);
            }
            case 14: {
                return this.onChangeViewDataAmount((MutableLiveData<BigDecimal>)observable, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Each of these handlers follows the same pattern: only a BR._all notification counts, the bit
     * is set under the lock, and returning true lets the base class schedule a rebind. A change to
     * the show-action-button LiveData sets bit 0x1.
     */
    private boolean onChangeViewDataShowActionButton(final MutableLiveData<Boolean> viewDataShowActionButton, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeViewDataClickable(final MutableLiveData<Boolean> viewDataClickable, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeViewDataHighlightedClickable(final MutableLiveData<Boolean> viewDataHighlightedClickable, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeViewDataCategoriesHashtagsLabel(final MutableLiveData<String> viewDataCategoriesHashtagsLabel, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeViewDataLongLabel(final MutableLiveData<String> viewDataLongLabel, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeViewDataCheckedClickable(final MutableLiveData<Boolean> viewDataCheckedClickable, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    private boolean onChangeViewDataLabel(final MutableLiveData<String> viewDataLabel, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x40L;
        }
        return true;
    }

    private boolean onChangeViewDataIsTransactionSpreadable(final MutableLiveData<Boolean> viewDataIsTransactionSpreadable, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x80L;
        }
        return true;
    }

    private boolean onChangeViewDataDateBold(final MutableLiveData<Boolean> viewDataDateBold, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        return true;
    }

    private boolean onChangeViewDataEnabled(final MutableLiveData<Boolean> viewDataEnabled, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x200L;
        }
        return true;
    }

    private boolean onChangeViewDataIsLongLabelVisible(final MutableLiveData<Boolean> viewDataIsLongLabelVisible, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x400L;
        }
        return true;
    }

    private boolean onChangeViewDataDate(final MutableLiveData<String> viewDataDate, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x800L;
        }
        return true;
    }

    private boolean onChangeViewDataCurrency(final MutableLiveData<String> viewDataCurrency, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1000L;
        }
        return true;
    }

    private boolean onChangeViewDataCategoryCode(final MutableLiveData<CategoryCode> viewDataCategoryCode, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2000L;
        }
        return true;
    }

    private boolean onChangeViewDataAmount(final MutableLiveData<BigDecimal> viewDataAmount, final int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x4000L;
        }
        return true;
    }

    @Override
    public void setLifecycle(final LifecycleOwner lifecycle) {
        // Only stores the owner; it sets no dirty bit and asks for no rebind.
        this.mLifecycle = lifecycle;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variableValue) {
        // Only the lifecycle and viewData variable ids are handled; any other id returns false so
        // the caller knows this layout does not declare it.
        if (BR.lifecycle == variableId) {
            this.setLifecycle((LifecycleOwner)variableValue);
        }
        else {
            if (BR.viewData != variableId) {
                return false;
            }
            this.setViewData((TransactionCardViewData)variableValue);
        }
        return true;
    }

    @Override
    public void setViewData(final TransactionCardViewData viewData) {
        // The field is assigned outside the lock; only the dirty bit is set under it.
        this.mViewData = viewData;
        synchronized(this) {
            // 0x10000 is part of every field mask, so a new view data makes each block re-read its
            // LiveData and move its slot's observer onto the new instances.
            this.mDirtyFlags |= 0x10000L;
        }
        this.notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking a copy and clearing it under the lock means a change arriving while views are
            // updated sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransactionCardViewData viewData = this.mViewData;
        // When a read block is skipped these defaults are never written to views, because the
        // write phase below tests the same masks as the read phase.
        Boolean viewDataChecked = null;
        boolean viewDataEnabled = false;
        Boolean viewDataHighlighted = null;
        boolean viewDataClickable = false;
        int viewDataClickableVisibility = 0;
        boolean viewDataIsTransactionSpreadable = false;
        boolean viewDataShowActionButton = false;
        int viewDataShowActionButtonVisibility = 0;
        Boolean viewDataDateBold = null;
        int cardTransactionViewDataIsLongLabelVisibleTransactionCardLabelGoneTransactionCardLong = 0;
        int transactionLabelVisibility = 0;
        String viewDataDate = null;
        boolean cardTransactionViewDataIsLongLabelVisible = false;
        int cardTransactionViewDataIsTransactionSpreadableTransactionCardSpreadVisibleTransactionCardSpreadGone = 0;
        String cardTransactionViewDataCategoriesHashtagsLabel = null;
        int cardTransactionViewDataCategoriesHashtagsLabelTransactionCardCategoriesLabelVisibleTransactionCardCategoriesLabelGone = 0;
        CategoryCode cardTransactionViewDataCategoryCode = null;
        String viewDataLabel = null;
        String viewDataCurrency = null;
        String viewDataLongLabel = null;
        BigDecimal viewDataAmount = null;
        int cardTransactionViewDataIconVisibleTransactionCardIconVisibleTransactionCardIconGone = 0;
        // 0x37fff covers the fifteen slot bits 0x1 to 0x4000 plus 0x10000 and 0x20000; with none
        // of them set, no LiveData is read at all.
        if ((dirtyFlags & 0x37fffL) != 0L) {
            if ((dirtyFlags & 0x30001L) != 0L) {
                LiveData<Boolean> showActionButton = (viewData != null) ? (viewData.getShowActionButton()) : null;
                // Passing null when there is no view data or no LiveData stops observing slot 0; a
                // different LiveData instance replaces the earlier observer for that slot.
                updateLiveDataRegistration(0, showActionButton);
                // safeUnbox turns null into false, so a missing viewData or unset value hides both
                // marks.
                viewDataShowActionButton = ViewDataBinding.safeUnbox((showActionButton != null) ? showActionButton.getValue() : null);
                if ((dirtyFlags & 0x30001L) != 0L) {
                    dirtyFlags |= viewDataShowActionButton ? 8388608L : 4194304L;
                }
                // Hidden marks use GONE, not INVISIBLE, so they take no space in the layout.
                viewDataShowActionButtonVisibility = (viewDataShowActionButton ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x30002L) != 0L) {
                LiveData<Boolean> clickable = (viewData != null) ? (viewData.getClickable()) : null;
                updateLiveDataRegistration(1, clickable);
                // A null or unset clickable value unboxes to false, which hides the chevron and
                // leaves the card not clickable.
                viewDataClickable = ViewDataBinding.safeUnbox((clickable != null) ? clickable.getValue() : null);
                if ((dirtyFlags & 0x30002L) != 0L) {
                    dirtyFlags |= viewDataClickable ? 33554432L : 16777216L;
                }
                viewDataClickableVisibility = (viewDataClickable ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x30008L) != 0L) {
                LiveData<String> categoriesHashtagsLabel = (viewData != null) ? (viewData.getCategoriesHashtagsLabel()) : null;
                updateLiveDataRegistration(3, categoriesHashtagsLabel);
                // The label text is not unboxed: a null value gives GONE, and any non-null string,
                // whatever its content, makes the categories label VISIBLE.
                cardTransactionViewDataCategoriesHashtagsLabel = ((categoriesHashtagsLabel != null) ? ((String)categoriesHashtagsLabel.getValue()) : null);
                boolean hasCategoriesHashtagsLabel = cardTransactionViewDataCategoriesHashtagsLabel != null;
                if ((dirtyFlags & 0x30008L) != 0L) {
                    dirtyFlags |= hasCategoriesHashtagsLabel ? 2147483648L : 1073741824L;
                }
                cardTransactionViewDataCategoriesHashtagsLabelTransactionCardCategoriesLabelVisibleTransactionCardCategoriesLabelGone = (hasCategoriesHashtagsLabel ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x30010L) != 0L) {
                LiveData<String> longLabel = (viewData != null) ? (viewData.getLongLabel()) : null;
                updateLiveDataRegistration(4, longLabel);
                // The long label text is read on its own bit, so changing its text does not re-run
                // the visibility logic of slot 10.
                viewDataLongLabel = ((longLabel != null) ? ((String)longLabel.getValue()) : null);
            }
            if ((dirtyFlags & 0x30040L) != 0L) {
                LiveData<String> label = (viewData != null) ? (viewData.getLabel()) : null;
                updateLiveDataRegistration(6, label);
                viewDataLabel = ((label != null) ? ((String)label.getValue()) : null);
            }
            if ((dirtyFlags & 0x30080L) != 0L) {
                // Unlike most getters, this one and isLongLabelVisible use an is prefix, but both
                // still return LiveData observed in their own slots, 7 and 10.
                LiveData<Boolean> transactionSpreadable = (viewData != null) ? (viewData.isTransactionSpreadable()) : null;
                updateLiveDataRegistration(7, transactionSpreadable);
                viewDataIsTransactionSpreadable = ViewDataBinding.safeUnbox((transactionSpreadable != null) ? transactionSpreadable.getValue() : null);
                if ((dirtyFlags & 0x30080L) != 0L) {
                    dirtyFlags |= viewDataIsTransactionSpreadable ? 134217728L : 67108864L;
                }
                cardTransactionViewDataIsTransactionSpreadableTransactionCardSpreadVisibleTransactionCardSpreadGone = (viewDataIsTransactionSpreadable ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x30100L) != 0L) {
                LiveData<Boolean> dateBold = (viewData != null) ? (viewData.getDateBold()) : null;
                updateLiveDataRegistration(8, dateBold);
                viewDataDateBold = ((dateBold != null) ? ((Boolean)dateBold.getValue()) : null);
            }
            if ((dirtyFlags & 0x30200L) != 0L) {
                LiveData<Boolean> enabled = (viewData != null) ? (viewData.getEnabled()) : null;
                updateLiveDataRegistration(9, enabled);
                viewDataEnabled = ViewDataBinding.safeUnbox((enabled != null) ? enabled.getValue() : null);
            }
            if ((dirtyFlags & 0x30400L) != 0L) {
                LiveData<Boolean> longLabelVisible = (viewData != null) ? (viewData.isLongLabelVisible()) : null;
                updateLiveDataRegistration(10, longLabelVisible);
                cardTransactionViewDataIsLongLabelVisible = ViewDataBinding.safeUnbox((longLabelVisible != null) ? longLabelVisible.getValue() : null);
                if ((dirtyFlags & 0x30400L) != 0L) {
                    dirtyFlags |= cardTransactionViewDataIsLongLabelVisible ? 536870912L : 268435456L;
                }
                // The negated flag drives the short label, so with isLongLabelVisible true the
                // long label becomes VISIBLE and the short one GONE, and with false or null the
                // reverse.
                boolean cardTransactionViewDataIsLongLabelVisibleCardTransactionViewDataIsLongLabelVisible = !cardTransactionViewDataIsLongLabelVisible;
                cardTransactionViewDataIsLongLabelVisibleTransactionCardLabelGoneTransactionCardLong = (cardTransactionViewDataIsLongLabelVisible ? View.VISIBLE : View.GONE);
                if ((dirtyFlags & 0x30400L) != 0L) {
                    dirtyFlags |= cardTransactionViewDataIsLongLabelVisibleCardTransactionViewDataIsLongLabelVisible ? 2097152L : 1048576L;
                }
                // The short label is hidden while the long label is shown
                transactionLabelVisibility = (cardTransactionViewDataIsLongLabelVisibleCardTransactionViewDataIsLongLabelVisible ? View.VISIBLE : View.GONE);
            }
            if ((dirtyFlags & 0x30020L) != 0L) {
                // The checked state comes from the clickable LiveData of the checked
                // ClickableViewData; it stays a nullable Boolean, so a null value reaches
                // setCheckedIcon unchanged.
                ClickableViewData.Implementation checked = (viewData != null) ? (viewData.getChecked()) : null;
                LiveData<Boolean> checkedClickable = (checked != null) ? checked.getClickable() : null;
                updateLiveDataRegistration(5, checkedClickable);
                viewDataChecked = ((checkedClickable != null) ? ((Boolean)checkedClickable.getValue()) : null);
            }
            if ((dirtyFlags & 0x30004L) != 0L) {
                // Same shape as the checked block, for the flag icon; a missing highlighted object
                // leaves the value null and stops observing slot 2.
                ClickableViewData.Implementation highlighted = (viewData != null) ? (viewData.getHighlighted()) : null;
                LiveData<Boolean> highlightedClickable = (highlighted != null) ? highlighted.getClickable() : null;
                updateLiveDataRegistration(2, highlightedClickable);
                viewDataHighlighted = ((highlightedClickable != null) ? ((Boolean)highlightedClickable.getValue()) : null);
            }
            if ((dirtyFlags & 0x30800L) != 0L) {
                LiveData<String> date = (viewData != null) ? (viewData.getDate()) : null;
                updateLiveDataRegistration(11, date);
                viewDataDate = ((date != null) ? ((String)date.getValue()) : null);
            }
            // 0x35000 joins the currency bit 0x1000, the amount bit 0x4000 and the two refresh
            // bits, so a change to either value re-reads both and showAmount always receives a
            // matching pair.
            if ((dirtyFlags & 0x35000L) != 0L) {
                LiveData<String> currency = (viewData != null) ? (viewData.getCurrency()) : null;
                LiveData<BigDecimal> amount = (viewData != null) ? (viewData.getAmount()) : null;
                updateLiveDataRegistration(12, currency);
                updateLiveDataRegistration(14, amount);
                viewDataCurrency = ((currency != null) ? ((String)currency.getValue()) : null);
                viewDataAmount = ((amount != null) ? ((BigDecimal)amount.getValue()) : null);
            }
            if ((dirtyFlags & 0x32000L) != 0L) {
                LiveData<CategoryCode> categoryCode = (viewData != null) ? (viewData.getCategoryCode()) : null;
                updateLiveDataRegistration(13, categoryCode);
                // The icon and its background share one visibility: a null code hides both, and
                // any non-null code shows both.
                cardTransactionViewDataCategoryCode = ((categoryCode != null) ? ((CategoryCode)categoryCode.getValue()) : null);
                boolean hasCategoryCode = cardTransactionViewDataCategoryCode != null;
                if ((dirtyFlags & 0x32000L) != 0L) {
                    dirtyFlags |= hasCategoryCode ? 524288L : 262144L;
                }
                cardTransactionViewDataIconVisibleTransactionCardIconVisibleTransactionCardIconGone = (hasCategoryCode ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            // The accessibility role, the click handler and the chevron all follow the same
            // clickable value, so a card that can't be clicked exposes neither a click action nor
            // a chevron.
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.cardTransaction, viewDataClickable);
            ViewBindingAdapter.setOnClick(this.cardTransaction, this.mCallback7, viewDataClickable);
            this.chevronActionButton.setVisibility(viewDataClickableVisibility);
        }
        if ((dirtyFlags & 0x30001L) != 0L) {
            // The margin adapter gets the same boolean that shows or hides the check mark and
            // flag, so the card's spacing follows whether the marks are present.
            TransactionCardBindingAdapter.setMarginMeta(this.cardTransaction, viewDataShowActionButton);
            this.checkMark.setVisibility(viewDataShowActionButtonVisibility);
            this.flagMark.setVisibility(viewDataShowActionButtonVisibility);
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            // Enabled has its own bit and is applied independently of clickable.
            this.cardTransaction.setEnabled(viewDataEnabled);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(this.categoriesLabel, cardTransactionViewDataCategoriesHashtagsLabel);
            this.categoriesLabel.setVisibility(cardTransactionViewDataCategoriesHashtagsLabelTransactionCardCategoriesLabelVisibleTransactionCardCategoriesLabelGone);
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Attached only on a full refresh: the callbacks read mViewData when clicked, so a new
            // view data needs no new listeners.
            this.checkMark.setOnClickListener(mCallback8);
            this.flagMark.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            // The nullable Boolean is passed through as is; how null is drawn is left to the
            // adapter.
            TransactionCardBindingAdapter.setCheckedIcon(this.checkMark, viewDataChecked);
        }
        if ((dirtyFlags & 0x30004L) != 0L) {
            TransactionCardBindingAdapter.setHighlightedIcon(this.flagMark, viewDataHighlighted);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            TransactionCardBindingAdapter.setIconCategory(this.icon, cardTransactionViewDataCategoryCode);
            this.icon.setVisibility(cardTransactionViewDataIconVisibleTransactionCardIconVisibleTransactionCardIconGone);
            TransactionCardBindingAdapter.setBackgroundColor(this.iconBackground, cardTransactionViewDataCategoryCode);
            this.iconBackground.setVisibility(cardTransactionViewDataIconVisibleTransactionCardIconVisibleTransactionCardIconGone);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            this.spreadableOperation.setVisibility(cardTransactionViewDataIsTransactionSpreadableTransactionCardSpreadVisibleTransactionCardSpreadGone);
        }
        if ((dirtyFlags & 0x35000L) != 0L) {
            // Receives both values even when only one changed, since they share the mask used
            // above.
            TransactionCardBindingAdapter.showAmount(this.transactionAmount, viewDataAmount, viewDataCurrency);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            TextViewBindingAdapter.setText(this.transactionDate, viewDataDate);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            // Bold style and date text have separate masks, so changing the text does not re-apply
            // the style and the reverse.
            TransactionCardBindingAdapter.setBoldDate(this.transactionDate, viewDataDateBold);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(this.transactionLabel, viewDataLabel);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            // Both labels are set from one flag in the same step, so exactly one of them is
            // visible after each pass.
            this.transactionLabel.setVisibility(transactionLabelVisibility);
            this.transactionLongLabel.setVisibility(cardTransactionViewDataIsLongLabelVisibleTransactionCardLabelGoneTransactionCardLong);
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            TextViewBindingAdapter.setText(this.transactionLongLabel, viewDataLongLabel);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Function1<View, Unit> onClick = null;
        switch (sourceId) {
            case 3:
                // Highlight flag clicked
                TransactionCardViewData cardTransactionViewData = this.mViewData;
                // The view data is looked up at click time, so a click before any view data is
                // set, or with no highlighted object or no onClick, does nothing.
                boolean ableToInvokeListener = (cardTransactionViewData != null);
                if (ableToInvokeListener) {
                    ClickableViewData.Implementation highlighted = cardTransactionViewData.getHighlighted();
                    boolean onClickNotNull = (highlighted != null);
                    if (onClickNotNull) {
                        onClick = highlighted.getOnClick();
                        if (onClick != null) {
                            onClick.invoke(callbackArg_0);
                        }
                    }
                }
                break;
            case 2:
                // Check mark clicked
                TransactionCardViewData cardTransactionViewData_1 = this.mViewData;
                boolean ableToInvokeListener_1 = (cardTransactionViewData_1 != null);
                if (ableToInvokeListener_1) {
                    // Mirrors the flag branch, calling the onClick of the checked
                    // ClickableViewData with the clicked view.
                    ClickableViewData.Implementation checked_1 = cardTransactionViewData_1.getChecked();
                    boolean onClickNotNull = (checked_1 != null);
                    if (onClickNotNull) {
                        onClick = checked_1.getOnClick();
                        if (onClick != null) {
                            onClick.invoke(callbackArg_0);
                        }
                    }
                }
                break;
            case 1:
                // Card clicked
                TransactionCardViewData viewData = this.mViewData;
                if (viewData != null) {
                    // The card goes through the view data's performClick with the clicked view,
                    // while the marks call their own onClick function directly.
                    viewData.performClick(callbackArg_0);
                }
            default:
                break;
        }
    }
}
