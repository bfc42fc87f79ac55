/*
 * Binds an ExpensesSummaryCardViewData to an expenses summary card made of a layout, title, amount
 * and description texts and an action icon. Setting the view data, or a change in one of six
 * observed LiveData values, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits, recomputes only the values whose bits are set and pushes them
 * to the views through the binding adapters. The clickable value drives the icon's visibility, the
 * layout's accessibility role and whether the layout takes clicks, and a click is forwarded to the
 * view data's performClick. Every read and write of mDirtyFlags happens under the instance lock.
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
import com.evvetia.phenix.core.designsystem.card.expenses.ExpensesSummaryCardViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * Acts as its own click target: the OnClickListener built in the constructor calls back into
 * _internalCallbackOnClick with its source id.
 */
public class DsExpensesSummaryCardBindingImpl extends DsExpensesSummaryCardBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no views found only by id, mapBindings locates all five views
     * through their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * One listener instance is built once and handed to setOnClick on every pass that touches the
     * clickable bits.
     */
    private final View.OnClickListener mCallback51;
    /**
     * Pending-work bits: 0x1 to 0x20 match LiveData slots 0 to 5, 0x40 marks new view data, and
     * 0x80 is set only by the all-ones value used here and in invalidateAll, so the first pass
     * refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public DsExpensesSummaryCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array holds five views, indexed as the casts below show: 0 layout, 1 title,
        // 2 amount, 3 description, 4 action icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DsExpensesSummaryCardBindingImpl(
        DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {
        // The 6 is the number of LiveData observation slots, ids 0 to 5, shared by
        // updateLiveDataRegistration and onFieldChange.
        super(
            bindingComponent,
            root,
            6,
            (AppCompatImageView) bindings[4],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[3],
            (ConstraintLayout) bindings[0],
            (AppCompatTextView) bindings[1]);
        // The tags served only to locate the views in mapBindings; setRootTag then stores this
        // binding on the root view so it can be looked up from that view later.
        this.expensesSummaryActionIcon.setTag(null);
        this.expensesSummaryAmount.setTag(null);
        this.expensesSummaryDescription.setTag(null);
        this.expensesSummaryLayout.setTag(null);
        this.expensesSummaryTitle.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick; this binding has only this one
        // callback.
        this.mCallback51 = new OnClickListener(this, 1);
        // Full invalidation in the constructor schedules a first pass that runs every branch of
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // All ones includes 0x80, which no other path sets, so every mask below matches;
            // requestRebind runs outside the lock.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        // Taking and clearing the bits together under the lock means a change arriving during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewData is read once so the whole pass uses one object even if setViewData runs
        // meanwhile.
        ExpensesSummaryCardViewData viewData = mViewData;
        boolean viewDataClickable;
        int viewDataVisibilityInt;
        ImageViewData.Implementation viewDataActionIcon;
        TextViewData.Implementation viewDataAmount;
        int viewDataAmountTextAppearance;
        int viewDataTitleTextAppearance;
        Integer viewDataActionIconDrawableTint;
        TextViewData.Implementation viewDataTitle;
        int viewDataDescriptionTextAppearance;
        int viewDataClickableViewVisibleViewGone;
        TextViewData.Implementation viewDataDescription;

        // 0xff covers flags 0 to 7; when none is set nothing is read, and since every mask below
        // lies inside 0xff, no view is touched either.
        if ((localDirtyFlags & 0xffL) != 0) {

            // 0xc1 is 0x80 | 0x40 | 0x1: recompute on full invalidation, new view data or a
            // clickable change. Example: after setViewData the bits are 0x40, and 0x40 & 0xc1 =
            // 0x40, so this branch runs.
            if ((localDirtyFlags & 0xc1L) != 0) {

                    // read viewData.clickable
                    LiveData<Boolean> viewDataClickable1 = viewData != null ? viewData.getClickable() : null;
                    // Re-registering slot 0 each pass moves the observer onto the current
                    // LiveData; a null argument drops the old observation, so replaced view data
                    // stops driving this card.
                    updateLiveDataRegistration(0, viewDataClickable1);

                    // read viewData.clickable.getValue()
                    viewDataClickable = ViewDataBinding.safeUnbox(viewDataClickable1 != null ? viewDataClickable1.getValue() : null);

                    if((localDirtyFlags & 0xc1L) != 0) {
                        if(viewDataClickable) {
                                localDirtyFlags |= 0x200L;
                        } else {
                                localDirtyFlags |= 0x100L;
                        }
                    }

                    // read viewDataClickable ? View.VISIBLE : View.GONE
                    viewDataClickableViewVisibleViewGone = viewDataClickable ? View.VISIBLE : View.GONE;
            } else {
                // These defaults never reach a view: the update that uses them below is guarded by
                // the same 0xc1 mask.
                viewDataClickableViewVisibleViewGone = 0;
                viewDataClickable = false;
            }
            // 0xd0 is 0x80 | 0x40 | 0x10; the description object is read here both for its
            // appearance and for the text pushed under 0xc0.
            if ((localDirtyFlags & 0xd0L) != 0) {

                    // read viewData.description
                    viewDataDescription = viewData != null ? viewData.getDescription() : null;

                    // read viewData.description.getTextAppearance()
                    LiveData<Integer> viewDataDescriptionTextAppearance$ = viewDataDescription != null ? viewDataDescription.getTextAppearance() : null;
                    updateLiveDataRegistration(4, viewDataDescriptionTextAppearance$);

                    // read viewData.description.getTextAppearance().getValue()
                    viewDataDescriptionTextAppearance = ViewDataBinding.safeUnbox(viewDataDescriptionTextAppearance$ != null ? viewDataDescriptionTextAppearance$.getValue() : null);
            } else {
                viewDataDescriptionTextAppearance = 0;
                viewDataDescription = null;
            }
            if ((localDirtyFlags & 0xc8L) != 0) {

                    // read viewData.visibilityInt
                    LiveData<Integer> viewDataVisibilityInt1 = viewData != null ? viewData.getVisibilityInt() : null;
                    // Slot 3 observes the visibility value.
                    updateLiveDataRegistration(3, viewDataVisibilityInt1);

                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityInt = ViewDataBinding.safeUnbox(viewDataVisibilityInt1 != null ? viewDataVisibilityInt1.getValue() : null);
            } else {
                viewDataVisibilityInt = 0;
            }
            if ((localDirtyFlags & 0xc4L) != 0) {

                    // read viewData.actionIcon
                    viewDataActionIcon = viewData != null ? viewData.getActionIcon() : null;

                    // read viewData.actionIcon.drawableTint
                    LiveData<Integer> viewDataActionIconDrawableTint1 = viewDataActionIcon != null ? viewDataActionIcon.getDrawableTint() : null;
                    updateLiveDataRegistration(2, viewDataActionIconDrawableTint1);

                    // read viewData.actionIcon.drawableTint.getValue()
                    viewDataActionIconDrawableTint = viewDataActionIconDrawableTint1 != null ? viewDataActionIconDrawableTint1.getValue() : null;
            } else {
                viewDataActionIcon = null;
                viewDataActionIconDrawableTint = null;
            }
            // 0xe0 is 0x80 | 0x40 | 0x20 for the amount's appearance, slot 5.
            if ((localDirtyFlags & 0xe0L) != 0) {

                    // read viewData.amount
                    viewDataAmount = viewData != null ? viewData.getAmount() : null;

                    // read viewData.amount.getTextAppearance()
                    LiveData<Integer> viewDataAmountTextAppearance$ = viewDataAmount != null ? viewDataAmount.getTextAppearance() : null;
                    updateLiveDataRegistration(5, viewDataAmountTextAppearance$);

                    // read viewData.amount.getTextAppearance().getValue()
                    viewDataAmountTextAppearance = ViewDataBinding.safeUnbox(viewDataAmountTextAppearance$ != null ? viewDataAmountTextAppearance$.getValue() : null);
            } else {
                viewDataAmountTextAppearance = 0;
                viewDataAmount = null;
            }
            // 0xc2 is 0x80 | 0x40 | 0x2 for the title's appearance, slot 1.
            if ((localDirtyFlags & 0xc2L) != 0) {

                    // read viewData.title
                    viewDataTitle = viewData != null ? viewData.getTitle() : null;

                    // read viewData.title.getTextAppearance()
                    LiveData<Integer> viewDataTitleTextAppearance$ = viewDataTitle != null ? viewDataTitle.getTextAppearance() : null;
                    updateLiveDataRegistration(1, viewDataTitleTextAppearance$);

                    // read viewData.title.getTextAppearance().getValue()
                    viewDataTitleTextAppearance = ViewDataBinding.safeUnbox(viewDataTitleTextAppearance$ != null ? viewDataTitleTextAppearance$.getValue() : null);
            } else {
                viewDataTitleTextAppearance = 0;
                viewDataTitle = null;
            }
        } else {
            viewDataDescriptionTextAppearance = 0;
            viewDataDescription = null;
            viewDataClickableViewVisibleViewGone = 0;
            viewDataClickable = false;
            viewDataAmountTextAppearance = 0;
            viewDataTitleTextAppearance = 0;
            viewDataVisibilityInt = 0;
            viewDataActionIcon = null;
            viewDataTitle = null;
            viewDataAmount = null;
            viewDataActionIconDrawableTint = null;
        }
        if ((localDirtyFlags & 0xc1L) != 0) {
            this.expensesSummaryActionIcon.setVisibility(viewDataClickableViewVisibleViewGone);
            // The same boolean sets the accessibility role and, through setOnClick, both the click
            // listener and the layout's clickable state.
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.expensesSummaryLayout, viewDataClickable);
            ViewBindingAdapter.setOnClick(this.expensesSummaryLayout, this.mCallback51, viewDataClickable);
        }
        // Every read mask above contains 0xc0, so the objects pushed here were always read in this
        // pass; texts, icon drawable and icon description change only with new view data or full
        // invalidation.
        if ((localDirtyFlags & 0xc0L) != 0) {
            ImageBindingAdapter.setAccessibilityContentDescription(this.expensesSummaryActionIcon, viewDataActionIcon);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.expensesSummaryActionIcon, viewDataActionIcon);
            TextBindingAdapter.setTextViewDataText(this.expensesSummaryAmount, viewDataAmount);
            TextBindingAdapter.setTextViewDataText(this.expensesSummaryDescription, viewDataDescription);
            TextBindingAdapter.setTextViewDataText(this.expensesSummaryTitle, viewDataTitle);
        }
        if ((localDirtyFlags & 0xc4L) != 0) {
            // Runs on a tint change alone, leaving the drawable as it is.
            ImageBindingAdapter.setTintColorOnImageView(this.expensesSummaryActionIcon, viewDataActionIconDrawableTint);
        }
        if ((localDirtyFlags & 0xe0L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.expensesSummaryAmount, viewDataAmountTextAppearance);
        }
        if ((localDirtyFlags & 0xd0L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.expensesSummaryDescription, viewDataDescriptionTextAppearance);
        }
        if ((localDirtyFlags & 0xc8L) != 0) {
            // The whole card's visibility comes straight from visibilityInt.
            this.expensesSummaryLayout.setVisibility(viewDataVisibilityInt);
        }
        if ((localDirtyFlags & 0xc2L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.expensesSummaryTitle, viewDataTitleTextAppearance);
        }
    }
    // flag mapping
    // flag 0 (0x1L): viewData.clickable
    // flag 1 (0x2L): viewData.title.textAppearance
    // flag 2 (0x4L): viewData.actionIcon.drawableTint
    // flag 3 (0x8L): viewData.visibilityInt
    // flag 4 (0x10L): viewData.description.textAppearance
    // flag 5 (0x20L): viewData.amount.textAppearance
    // flag 6 (0x40L): viewData
    // flag 7 (0x80L): null
    // flag 8 (0x100L): viewDataClickable  ? View.VISIBLE : View.GONE
    // flag 9 (0x200L): viewDataClickable  ? View.VISIBLE : View.GONE
    // flag mapping end

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than viewData so the caller learns this layout has no
        // such variable.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((ExpensesSummaryCardViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(ExpensesSummaryCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            // 0x40 is in every mask of executeBindings, so new view data recomputes and
            // re-registers every value.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that viewData changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot id given to updateLiveDataRegistration: 0 clickable, 1 title
        // appearance, 2 icon tint, 3 visibility, 4 description appearance, 5 amount appearance;
        // returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataActionIconDrawableTint((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewDataDescriptionTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataAmountTextAppearance((MutableLiveData<Integer>) object, fieldId);
            default:
        }
        return false;
    }

    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id is ignored and requests no
        // rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> ViewDataTitleTextAppearance, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewDataActionIconDrawableTint(MutableLiveData<Integer> ViewDataActionIconDrawableTint, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeViewDataDescriptionTextAppearance(MutableLiveData<Integer> ViewDataDescriptionTextAppearance, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeViewDataAmountTextAppearance(MutableLiveData<Integer> ViewDataAmountTextAppearance, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        ExpensesSummaryCardViewData viewData = mViewData;

        // The field is copied to a local first so a concurrent setViewData cannot null it between
        // the check and the call; a click before any view data is set is dropped.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {

            viewData.performClick(callbackArg_0);
        }
    }
}
