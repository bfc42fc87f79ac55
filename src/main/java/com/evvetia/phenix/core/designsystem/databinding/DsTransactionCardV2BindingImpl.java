/*
 * Binds a transaction card layout to a TransactionCardViewData by pushing values from the view
 * data's LiveData fields into the card's views: visibility, text, text appearance, icons, enabled
 * state and click handling. It holds thirteen tagged views plus one barrier and observes seventeen
 * LiveData slots. setViewData, invalidateAll and onFieldChange each OR a bit into mDirtyFlags.
 * executeBindings later snapshots and clears those bits, re-reads only the values whose bits are
 * set, re-registers observers for them, then writes only the affected views. Three click listeners
 * made in the constructor all route into _internalCallbackOnClick, which reads the current view
 * data at click time.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that each OnClickListener built with this binding and a
 * small source id calls back into _internalCallbackOnClick with that id.
 */
public class DsTransactionCardV2BindingImpl extends DsTransactionCardV2Binding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no included
     * bindings to set up.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding tag;
     * only the label barrier is listed here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_horizontal_barrier, 13);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Each listener is tied to one source id: mCallback43 is id 1 for the whole card, mCallback44
     * is id 2 for the check mark, and mCallback45 is id 3 for the flag mark.
     * _internalCallbackOnClick switches on these ids, so a listener and its case must keep the
     * same number.
     */
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;

    /**
     * Walks the root view hierarchy once through mapBindings to fill a 14-slot array of views,
     * then hands it to the private constructor, which casts each slot to its view type.
     */
    public DsTransactionCardV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed to super is the number of LiveData slots, ids 0 to 16, that this binding can
     * observe; it must match the cases in onFieldChange and the ids used with
     * updateLiveDataRegistration. Each bindings index must match the view's position in the mapped
     * array, or the casts fail or the wrong view is bound.
     */
    private DsTransactionCardV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the binding tags that mapBindings used to find each view, so the tag property is
        // free again once the views are mapped.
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
        // Links the root view back to this binding so that the binding can later be found from the
        // root.
        setRootTag(root);
        // listeners
        mCallback45 = new OnClickListener(this, 3);
        // Listeners are built after super returns because they need this; they must exist before
        // invalidateAll, since the first executeBindings attaches them.
        mCallback43 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 2);
        // Called last, so the first binding pass sees a fully built object with all views and
        // listeners in place.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding by setting only bit 19 (0x80000). Every check in
     * executeBindings includes bit 19, so this one bit re-reads and re-applies every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced; nothing is lost,
                // because bit 19 already covers every update.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is still set. The card has no included bindings, so
     * the flags are the only thing to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable, identified by its BR id, to its typed setter; the cast throws
     * ClassCastException if the object has the wrong type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the owner; it sets no dirty bit and requests no rebind, because no view here
     * depends on it.
     */
    @Override
    public void setLifecycle(androidx.lifecycle.LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
    }
    /**
     * Replacing the view data sets bit 18 (0x40000). Every block in executeBindings that reads
     * through viewData tests bit 18, so all derived values are re-read and every LiveData slot is
     * re-registered against the new object.
     */
    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData ViewData) {
        // Stored before the bit is set, so a rebind triggered by the bit always reads the new
        // object.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that the viewData property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot number given to
     * updateLiveDataRegistration. Returning true signals that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataDateTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewDataIsLongLabelVisibleIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewDataHighlightedClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewDataCategoriesHashtagsLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewDataCheckedClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewDataCurrencyText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeViewDataDateText((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
            case 9 :
                return onChangeViewDataIsTransactionSpreadable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewDataDateBold((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewDataLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewDataCategoryCode((androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.card.transactionCard.CategoryCode>) object, fieldId);
            case 14 :
                return onChangeViewDataAmount((androidx.lifecycle.MutableLiveData<java.math.BigDecimal>) object, fieldId);
            case 15 :
                return onChangeViewDataShowActionButtonIsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewDataLongLabelTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // An id outside 0 to 16 has no registered slot here, so it never marks anything dirty.
        return false;
    }
    /**
     * Each handler below follows the same rule: only a whole-value change (fieldId equal to
     * BR._all) sets the slot's bit, here bit 0 for slot 0, and returns true; any other fieldId
     * returns false and leaves the flags alone. Slot n always maps to bit 1 shifted left n times,
     * for example slot 12 to 0x1000.
     */
    private boolean onChangeViewDataDateTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataDateTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsLongLabelVisibleIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataIsLongLabelVisibleIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataHighlightedClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataHighlightedClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCategoriesHashtagsLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataCategoriesHashtagsLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds a read-only LiveData, unlike the other slots; the bit is still 0x20 for slot 5,
     * following the same rule.
     */
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCheckedClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataCheckedClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCurrencyText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataCurrencyText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDateText(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ViewDataDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsTransactionSpreadable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataIsTransactionSpreadable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDateBold(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataDateBold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataCategoryCode(androidx.lifecycle.MutableLiveData<com.evvetia.phenix.core.designsystem.card.transactionCard.CategoryCode> ViewDataCategoryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataAmount(androidx.lifecycle.MutableLiveData<java.math.BigDecimal> ViewDataAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataShowActionButtonIsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataShowActionButtonIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The last slot, 16, sets bit 0x10000.
     */
    private boolean onChangeViewDataLongLabelTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataLongLabelTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First, for each group of dirty bits, it reads the view data's current
     * LiveData objects and values and re-registers observers. Then it writes each view whose
     * governing bits are set. Every test masks the local snapshot, so a view is written only when
     * its value or its whole viewData has changed.
     */
    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass sees a single view data object, even
        // if setViewData runs in the middle.
        com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData viewData = mViewData;
        com.evvetia.phenix.core.designsystem.VisibilityViewData.Implementation viewDataShowActionButton = null;
        androidx.lifecycle.LiveData viewDataShowActionButtonIsVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataShowActionButtonIsVisible = false;
        int viewDataShowActionButtonVisibilityVISIBLEViewDataShowActionButtonIsVisibleViewGONE = 0;
        androidx.lifecycle.LiveData viewDataClickable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataClickable = false;
        int viewDataClickableVISIBLEViewDataClickableViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataCategoriesHashtagsLabel = null;
        androidx.lifecycle.LiveData viewDataCategoriesHashtagsLabelTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataCategoriesHashtagsLabelTextAppearance = 0;
        boolean viewDataCategoriesHashtagsLabelJavaLangObjectNull = false;
        int viewDataCategoriesHashtagsLabelVISIBLEViewDataCategoriesHashtagsLabelViewGONE = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataLongLabel = null;
        androidx.lifecycle.LiveData viewDataLongLabelTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataLongLabelTextAppearance = 0;
        com.evvetia.phenix.core.designsystem.VisibilityViewData.Implementation viewDataIsLongLabelVisible = null;
        androidx.lifecycle.LiveData viewDataIsLongLabelVisibleIsVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIsLongLabelVisibleIsVisible = false;
        int viewDataIsLongLabelVisibleVISIBLEViewDataIsLongLabelVisibleIsVisibleViewGONE = 0;
        boolean viewDataLongLabelVisibleIsVisibleJavaLangBooleanFalse = false;
        int viewDataLongLabelVisibleIsVisibleJavaLangBooleanFalseVISIBLEViewGONE = 0;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataLabel = null;
        androidx.lifecycle.LiveData viewDataLabelTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataLabelTextAppearance = 0;
        androidx.lifecycle.LiveData viewDataIsTransactionSpreadable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataIsTransactionSpreadable = false;
        int viewDataIsTransactionSpreadableVISIBLEViewDataIsTransactionSpreadableViewGONE = 0;
        androidx.lifecycle.LiveData viewDataDateBold = null;
        java.lang.Boolean viewDataDateBoldValue = null;
        androidx.lifecycle.LiveData viewDataEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataEnabled = false;
        com.evvetia.phenix.core.designsystem.ClickableViewData.Implementation viewDataChecked = null;
        androidx.lifecycle.LiveData viewDataCheckedClickable = null;
        java.lang.Boolean viewDataCheckedClickableValue = null;
        com.evvetia.phenix.core.designsystem.ClickableViewData.Implementation viewDataHighlighted = null;
        androidx.lifecycle.LiveData viewDataHighlightedClickable = null;
        java.lang.Boolean viewDataHighlightedClickableValue = null;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataDate = null;
        androidx.lifecycle.LiveData viewDataDateTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataDateTextAppearance = 0;
        androidx.lifecycle.LiveData viewDataDateText = null;
        boolean viewDataDateTextNull = false;
        com.evvetia.phenix.core.designsystem.TextViewData.Implementation viewDataCurrency = null;
        androidx.lifecycle.LiveData viewDataAmount = null;
        androidx.lifecycle.LiveData viewDataCurrencyText = null;
        java.math.BigDecimal viewDataAmountValue = null;
        java.lang.CharSequence viewDataCurrencyTextValue = null;
        java.lang.String viewDataCurrencyTextToString = null;
        androidx.lifecycle.LiveData viewDataCategoryCode = null;
        com.evvetia.phenix.core.designsystem.card.transactionCard.CategoryCode viewDataCategoryCodeGet = null;
        boolean viewDataCategoryCodeGetJavaLangObjectNull = false;
        int viewDataCategoryCodeGetJavaLangObjectNullVISIBLEViewGONE = 0;

        // 0xdffff covers bits 0 to 16, 18 and 19, meaning any slot change, a new viewData or a
        // full invalidation; when none of these is set, the read phase is skipped.
        if ((dirtyFlags & 0xdffffL) != 0) {


            // 0xc8000 is bit 15 plus bits 18 and 19. A change to showActionButton.isVisible, a new
            // viewData or a full invalidation recomputes the shared visibility of the check mark
            // and the flag mark.
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewData != null) {
                        // read viewData.showActionButton
                        viewDataShowActionButton = viewData.getShowActionButton();
                    }
                    if (viewDataShowActionButton != null) {
                        // read viewData.showActionButton.isVisible
                        viewDataShowActionButtonIsVisible = viewDataShowActionButton.isVisible();
                    }
                    // Points slot 15 at the LiveData just read, so a later value change calls
                    // onFieldChange with slot 15 and sets bit 0x8000. This must happen on each
                    // viewData swap, because the new object may hold different LiveData instances.
                    updateLiveDataRegistration(15, viewDataShowActionButtonIsVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.showActionButton.isVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataShowActionButtonIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewDataShowActionButtonIsVisible != null ? (java.lang.Boolean) viewDataShowActionButtonIsVisible.getValue() : null);
                if((dirtyFlags & 0xc8000L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewDataShowActionButtonIsVisible) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.showActionButton.isVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewDataShowActionButtonVisibilityVISIBLEViewDataShowActionButtonIsVisibleViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewDataShowActionButtonIsVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Clickable drives three things at once: the card's accessibility type, whether the
            // card accepts clicks, and the chevron's visibility. safeUnbox turns a missing value
            // into false, so a null clickable LiveData or null value hides the chevron and makes
            // the card non-clickable.
            if ((dirtyFlags & 0xc0004L) != 0) {

                    if (viewData != null) {
                        // read viewData.clickable
                        viewDataClickable = viewData.getClickable();
                    }
                    updateLiveDataRegistration(2, viewDataClickable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.clickable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataClickable = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickable != null ? (java.lang.Boolean) viewDataClickable.getValue() : null);
                if((dirtyFlags & 0xc0004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewDataClickable) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.clickable.getValue()) ? View.VISIBLE : View.GONE
                    viewDataClickableVISIBLEViewDataClickableViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewDataClickable ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Kept as an int and later passed straight to setVisibility. A missing value unboxes
            // to 0, which equals View.VISIBLE, so the card holder stays visible when visibilityInt
            // is null or has no value.
            if ((dirtyFlags & 0xc0020L) != 0) {

                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    updateLiveDataRegistration(5, viewDataVisibilityInt);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
            // Slot 4 tracks only the text appearance of the categories label. Whether the label
            // shows at all depends only on the label object being non-null, not on its text.
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewData != null) {
                        // read viewData.categoriesHashtagsLabel
                        viewDataCategoriesHashtagsLabel = viewData.getCategoriesHashtagsLabel();
                    }
                    if (viewDataCategoriesHashtagsLabel != null) {
                        // read viewData.categoriesHashtagsLabel.textAppearance
                        viewDataCategoriesHashtagsLabelTextAppearance = viewDataCategoriesHashtagsLabel.getTextAppearance();
                    }
                    updateLiveDataRegistration(4, viewDataCategoriesHashtagsLabelTextAppearance);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.categoriesHashtagsLabel.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataCategoriesHashtagsLabelTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataCategoriesHashtagsLabelTextAppearance != null ? (java.lang.Integer) viewDataCategoriesHashtagsLabelTextAppearance.getValue() : null);
                // Recomputed only for a new viewData or a full invalidation (0xc0000), because the
                // label object itself is not observed. Example: getCategoriesHashtagsLabel()
                // returns null, so categoriesLabel is set to GONE.
                if ((dirtyFlags & 0xc0000L) != 0) {

                        // read viewData.categoriesHashtagsLabel != null
                        viewDataCategoriesHashtagsLabelJavaLangObjectNull = (viewDataCategoriesHashtagsLabel) != (null);
                    if((dirtyFlags & 0xc0000L) != 0) {
                        if(viewDataCategoriesHashtagsLabelJavaLangObjectNull) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                        // read viewData.categoriesHashtagsLabel != null ? View.VISIBLE : View.GONE
                        viewDataCategoriesHashtagsLabelVISIBLEViewDataCategoriesHashtagsLabelViewGONE = viewDataCategoriesHashtagsLabelJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // 0xd0000 is bit 16 plus bits 18 and 19. A null longLabel or text appearance unboxes
            // to 0, which is then passed to setTextAppearanceOnTextView.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewData != null) {
                        // read viewData.longLabel
                        viewDataLongLabel = viewData.getLongLabel();
                    }
                    if (viewDataLongLabel != null) {
                        // read viewData.longLabel.textAppearance
                        viewDataLongLabelTextAppearance = viewDataLongLabel.getTextAppearance();
                    }
                    updateLiveDataRegistration(16, viewDataLongLabelTextAppearance);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.longLabel.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataLongLabelTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLongLabelTextAppearance != null ? (java.lang.Integer) viewDataLongLabelTextAppearance.getValue() : null);
            }
            // isLongLabelVisible chooses between the two label views: transactionLongLabel is VISIBLE
            // when it is true and transactionLabel when it is false. Exactly one of them is
            // shown. A missing value reads as false and shows transactionLabel.
            if ((dirtyFlags & 0xc0002L) != 0) {

                    // The isLongLabelVisible wrapper is read through viewData, but only its inner
                    // isVisible LiveData is observed in slot 1. Replacing the wrapper is therefore
                    // noticed only when viewData itself changes.
                    if (viewData != null) {
                        // read viewData.isLongLabelVisible
                        viewDataIsLongLabelVisible = viewData.isLongLabelVisible();
                    }
                    if (viewDataIsLongLabelVisible != null) {
                        // read viewData.isLongLabelVisible.isVisible
                        viewDataIsLongLabelVisibleIsVisible = viewDataIsLongLabelVisible.isVisible();
                    }
                    updateLiveDataRegistration(1, viewDataIsLongLabelVisibleIsVisible);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLongLabelVisible.isVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataIsLongLabelVisibleIsVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsLongLabelVisibleIsVisible != null ? (java.lang.Boolean) viewDataIsLongLabelVisibleIsVisible.getValue() : null);
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewDataIsLongLabelVisibleIsVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLongLabelVisible.isVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewDataIsLongLabelVisibleVISIBLEViewDataIsLongLabelVisibleIsVisibleViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewDataIsLongLabelVisibleIsVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLongLabelVisible.isVisible.getValue())
                    viewDataLongLabelVisibleIsVisibleJavaLangBooleanFalse = !androidxDatabindingViewDataBindingSafeUnboxViewDataIsLongLabelVisibleIsVisible;
                if((dirtyFlags & 0xc0002L) != 0) {
                    if(viewDataLongLabelVisibleIsVisibleJavaLangBooleanFalse) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewData.isLongLabelVisible.isVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewDataLongLabelVisibleIsVisibleJavaLangBooleanFalseVISIBLEViewGONE = viewDataLongLabelVisibleIsVisibleJavaLangBooleanFalse ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Same pattern as the long label: slot 12 watches label.textAppearance, and a missing
            // value unboxes to 0.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewData != null) {
                        // read viewData.label
                        viewDataLabel = viewData.getLabel();
                    }
                    if (viewDataLabel != null) {
                        // read viewData.label.textAppearance
                        viewDataLabelTextAppearance = viewDataLabel.getTextAppearance();
                    }
                    updateLiveDataRegistration(12, viewDataLabelTextAppearance);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.label.textAppearance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataLabelTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataLabelTextAppearance != null ? (java.lang.Integer) viewDataLabelTextAppearance.getValue() : null);
            }
            // A missing spreadable value unboxes to false, so spreadableOperation is GONE unless
            // the LiveData holds true.
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewData != null) {
                        // read viewData.isTransactionSpreadable
                        viewDataIsTransactionSpreadable = viewData.isTransactionSpreadable();
                    }
                    updateLiveDataRegistration(9, viewDataIsTransactionSpreadable);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isTransactionSpreadable.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataIsTransactionSpreadable = androidx.databinding.ViewDataBinding.safeUnbox(viewDataIsTransactionSpreadable != null ? (java.lang.Boolean) viewDataIsTransactionSpreadable.getValue() : null);
                if((dirtyFlags & 0xc0200L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewDataIsTransactionSpreadable) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.isTransactionSpreadable.getValue()) ? View.VISIBLE : View.GONE
                    viewDataIsTransactionSpreadableVISIBLEViewDataIsTransactionSpreadableViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewDataIsTransactionSpreadable ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Not unboxed: the boxed value, null included, goes straight to setBoldDate, so that
            // adapter decides what a missing value means.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewData != null) {
                        // read viewData.dateBold
                        viewDataDateBold = viewData.getDateBold();
                    }
                    updateLiveDataRegistration(10, viewDataDateBold);


                    if (viewDataDateBold != null) {
                        // read viewData.dateBold.getValue()
                        viewDataDateBoldValue = (java.lang.Boolean) viewDataDateBold.getValue();
                    }
            }
            // A missing enabled value unboxes to false, which disables the card.
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewData != null) {
                        // read viewData.enabled
                        viewDataEnabled = viewData.getEnabled();
                    }
                    updateLiveDataRegistration(11, viewDataEnabled);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.enabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewDataEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabled != null ? (java.lang.Boolean) viewDataEnabled.getValue() : null);
            }
            // The checked state passes its boxed value, null included, to setCheckedIcon; its
            // onClick handler is not read here but at click time in case 2 of the callback.
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewData != null) {
                        // read viewData.checked
                        viewDataChecked = viewData.getChecked();
                    }
                    if (viewDataChecked != null) {
                        // read viewData.checked.clickable
                        viewDataCheckedClickable = viewDataChecked.getClickable();
                    }
                    updateLiveDataRegistration(6, viewDataCheckedClickable);


                    if (viewDataCheckedClickable != null) {
                        // read viewData.checked.clickable.getValue()
                        viewDataCheckedClickableValue = (java.lang.Boolean) viewDataCheckedClickable.getValue();
                    }
            }
            // Mirrors the checked block for the flag mark: slot 3 feeds setHighlightedIcon, and
            // the onClick handler is read at click time in case 3.
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewData != null) {
                        // read viewData.highlighted
                        viewDataHighlighted = viewData.getHighlighted();
                    }
                    if (viewDataHighlighted != null) {
                        // read viewData.highlighted.clickable
                        viewDataHighlightedClickable = viewDataHighlighted.getClickable();
                    }
                    updateLiveDataRegistration(3, viewDataHighlightedClickable);


                    if (viewDataHighlightedClickable != null) {
                        // read viewData.highlighted.clickable.getValue()
                        viewDataHighlightedClickableValue = (java.lang.Boolean) viewDataHighlightedClickable.getValue();
                    }
            }
            // The date object is read once for two sub-blocks. Slot 0 (text appearance) and slot 8
            // (text) each recompute only their own part, unless viewData changed or everything was
            // invalidated.
            if ((dirtyFlags & 0xc0101L) != 0) {

                    if (viewData != null) {
                        // read viewData.date
                        viewDataDate = viewData.getDate();
                    }

                if ((dirtyFlags & 0xc0001L) != 0) {

                        if (viewDataDate != null) {
                            // read viewData.date.textAppearance
                            viewDataDateTextAppearance = viewDataDate.getTextAppearance();
                        }
                        updateLiveDataRegistration(0, viewDataDateTextAppearance);


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.date.textAppearance.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxViewDataDateTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataDateTextAppearance != null ? (java.lang.Integer) viewDataDateTextAppearance.getValue() : null);
                }
                // Only whether the date text currently holds a value is kept. Example: the text
                // LiveData holds null, so false is passed to setVisibility for transactionDate. A
                // change to slot 8 alone updates that visibility; the date text itself is pushed
                // only for a new viewData or a full invalidation.
                if ((dirtyFlags & 0xc0100L) != 0) {

                        if (viewDataDate != null) {
                            // read viewData.date.text
                            viewDataDateText = viewDataDate.getText();
                        }
                        updateLiveDataRegistration(8, viewDataDateText);


                        // read viewData.date.text.getValue() != null
                        viewDataDateTextNull = (viewDataDateText != null ? (java.lang.CharSequence) viewDataDateText.getValue() : null) != (null);
                }
            }
            // Amount (slot 14) and currency text (slot 7) are always read together, because
            // showAmount needs both; a change to either one re-reads both and formats the amount
            // again.
            if ((dirtyFlags & 0xc4080L) != 0) {

                    if (viewData != null) {
                        // read viewData.currency
                        viewDataCurrency = viewData.getCurrency();
                        // read viewData.amount
                        viewDataAmount = viewData.getAmount();
                    }
                    updateLiveDataRegistration(14, viewDataAmount);


                    if (viewDataCurrency != null) {
                        // read viewData.currency.text
                        viewDataCurrencyText = viewDataCurrency.getText();
                    }
                    updateLiveDataRegistration(7, viewDataCurrencyText);


                    if (viewDataAmount != null) {
                        // read viewData.amount.getValue()
                        viewDataAmountValue = (java.math.BigDecimal) viewDataAmount.getValue();
                    }

                    if (viewDataCurrencyText != null) {
                        // read viewData.currency.text.getValue()
                        viewDataCurrencyTextValue = (java.lang.CharSequence) viewDataCurrencyText.getValue();
                    }


                // Converts the currency to a String for showAmount; with no currency text, null is
                // passed instead.
                if (viewDataCurrencyTextValue != null) {
                    // read viewData.currency.text.getValue().toString()
                    viewDataCurrencyTextToString = viewDataCurrencyTextValue.toString();
                }
            }
            // A null category code hides both the icon and its background, but the icon and colour
            // adapters are still called, with null.
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewData != null) {
                        // read viewData.categoryCode
                        viewDataCategoryCode = viewData.getCategoryCode();
                    }
                    updateLiveDataRegistration(13, viewDataCategoryCode);


                    if (viewDataCategoryCode != null) {
                        // read viewData.categoryCode.getValue()
                        viewDataCategoryCodeGet = (com.evvetia.phenix.core.designsystem.card.transactionCard.CategoryCode) viewDataCategoryCode.getValue();
                    }


                    // read (viewData.categoryCode.getValue()) != null
                    viewDataCategoryCodeGetJavaLangObjectNull = (viewDataCategoryCodeGet) != (null);
                if((dirtyFlags & 0xc2000L) != 0) {
                    if(viewDataCategoryCodeGetJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                    // read (viewData.categoryCode.getValue()) != null ? View.VISIBLE : View.GONE
                    viewDataCategoryCodeGetJavaLangObjectNullVISIBLEViewGONE = viewDataCategoryCodeGetJavaLangObjectNull ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // Both card calls and the chevron share one unboxed clickable value, so they can never
        // disagree.
        if ((dirtyFlags & 0xc0004L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.cardTransaction, androidxDatabindingViewDataBindingSafeUnboxViewDataClickable);
            // The card's listener is attached on each of these passes, and the clickable flag
            // passed alongside decides whether the card reacts to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.cardTransaction, this.mCallback43, androidxDatabindingViewDataBindingSafeUnboxViewDataClickable);
            this.chevronActionButton.setVisibility(viewDataClickableVISIBLEViewDataClickableViewGONE);
        }
        // Only bits 11, 18 and 19 reach here, so enabled is applied apart from clickable.
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.cardTransaction.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewDataEnabled);
        }
        // The four TextViewData objects are handed to their adapters only when viewData changes or
        // everything is invalidated; changes inside these objects reach the views only through
        // whatever those adapters do themselves.
        if ((dirtyFlags & 0xc0000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.categoriesLabel, viewDataCategoriesHashtagsLabel);
            this.categoriesLabel.setVisibility(viewDataCategoriesHashtagsLabelVISIBLEViewDataCategoriesHashtagsLabelViewGONE);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.transactionDate, viewDataDate);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.transactionLabel, viewDataLabel);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.transactionLongLabel, viewDataLongLabel);
        }
        // Applies the categories label's text appearance, 0 when missing.
        if ((dirtyFlags & 0xc0010L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.categoriesLabel, androidxDatabindingViewDataBindingSafeUnboxViewDataCategoriesHashtagsLabelTextAppearance);
        }
        // Attached only on a full invalidation, bit 19, since these listeners never change. They
        // read mViewData at click time, so a later setViewData does not need to attach them again.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.checkMark.setOnClickListener(mCallback44);
            this.flagMark.setOnClickListener(mCallback45);
        }
        // Both marks share one visibility value: both are shown or both are hidden.
        if ((dirtyFlags & 0xc8000L) != 0) {

            this.checkMark.setVisibility(viewDataShowActionButtonVisibilityVISIBLEViewDataShowActionButtonIsVisibleViewGONE);
            this.flagMark.setVisibility(viewDataShowActionButtonVisibilityVISIBLEViewDataShowActionButtonIsVisibleViewGONE);
        }
        // The checked and highlighted icons update independently, through bits 6 and 3.
        if ((dirtyFlags & 0xc0040L) != 0) {

            com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardBindingAdapter.setCheckedIcon(this.checkMark, viewDataCheckedClickableValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardBindingAdapter.setHighlightedIcon(this.flagMark, viewDataHighlightedClickableValue);
        }
        // The icon image, its background colour and both visibilities all follow the same category
        // code value.
        if ((dirtyFlags & 0xc2000L) != 0) {

            com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardBindingAdapter.setIconCategory(this.icon, viewDataCategoryCodeGet);
            this.icon.setVisibility(viewDataCategoryCodeGetJavaLangObjectNullVISIBLEViewGONE);
            com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardBindingAdapter.setBackgroundColor(this.iconBackground, viewDataCategoryCodeGet);
            this.iconBackground.setVisibility(viewDataCategoryCodeGetJavaLangObjectNullVISIBLEViewGONE);
        }
        // Hides or shows the spreadable marker from the unboxed flag computed above.
        if ((dirtyFlags & 0xc0200L) != 0) {

            this.spreadableOperation.setVisibility(viewDataIsTransactionSpreadableVISIBLEViewDataIsTransactionSpreadableViewGONE);
        }
        // Passes the raw BigDecimal, which may be null, together with the currency string; the
        // formatting happens in showAmount.
        if ((dirtyFlags & 0xc4080L) != 0) {

            com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardBindingAdapter.showAmount(this.transactionAmount, viewDataAmountValue, viewDataCurrencyTextToString);
        }
        // The raw int goes straight to setVisibility, so the view data must hold VISIBLE,
        // INVISIBLE or GONE; a missing value gives 0, which is VISIBLE.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.transactionCardHolder.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt);
        }
        // transactionDate is written by four separate blocks: text, text appearance, visibility
        // and bold. Within one pass they always run in that order.
        if ((dirtyFlags & 0xc0001L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.transactionDate, androidxDatabindingViewDataBindingSafeUnboxViewDataDateTextAppearance);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding.setVisibility(this.transactionDate, viewDataDateTextNull);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            com.evvetia.phenix.core.designsystem.card.transactionCard.TransactionCardBindingAdapter.setBoldDate(this.transactionDate, viewDataDateBoldValue);
        }
        // Applies the short label's text appearance from slot 12.
        if ((dirtyFlags & 0xc1000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.transactionLabel, androidxDatabindingViewDataBindingSafeUnboxViewDataLabelTextAppearance);
        }
        // Both visibilities come from one unboxed value and its negation, computed together in the
        // read phase.
        if ((dirtyFlags & 0xc0002L) != 0) {

            this.transactionLabel.setVisibility(viewDataLongLabelVisibleIsVisibleJavaLangBooleanFalseVISIBLEViewGONE);
            this.transactionLongLabel.setVisibility(viewDataIsLongLabelVisibleVISIBLEViewDataIsLongLabelVisibleIsVisibleViewGONE);
        }
        // Applies the long label's text appearance; it runs even while the long label is hidden.
        if ((dirtyFlags & 0xd0000L) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.transactionLongLabel, androidxDatabindingViewDataBindingSafeUnboxViewDataLongLabelTextAppearance);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the source id given to each OnClickListener. Each case reads mViewData at
        // the moment of the click, so the current view data handles it, and any null along the
        // chain makes the click do nothing.
        switch(sourceId) {
            // Id 1 is the whole card; the card accepts taps only while clickable is true.
            case 1: {
                // viewData.performClick
                com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData viewData = mViewData;
                // viewData != null
                boolean viewDataJavaLangObjectNull = false;



                viewDataJavaLangObjectNull = (viewData) != (null);
                if (viewDataJavaLangObjectNull) {




                    // Passes the clicked view through to the view data.
                    viewData.performClick(callbackArg_0);
                }
                break;
            }
            // Id 2 is the check mark; it calls the onClick function held by the checked state.
            case 2: {
                // viewData.checked.onClick
                com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData viewData = mViewData;
                // viewData != null
                boolean viewDataJavaLangObjectNull = false;
                // viewData.checked
                com.evvetia.phenix.core.designsystem.ClickableViewData.Implementation viewDataChecked = null;
                // viewData.checked != null
                boolean viewDataCheckedJavaLangObjectNull = false;
                // viewData.checked.onClick
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewDataCheckedOnClick = null;



                viewDataJavaLangObjectNull = (viewData) != (null);
                if (viewDataJavaLangObjectNull) {


                    viewDataChecked = viewData.getChecked();

                    viewDataCheckedJavaLangObjectNull = (viewDataChecked) != (null);
                    if (viewDataCheckedJavaLangObjectNull) {


                        // The handler is read now rather than during binding, so replacing it
                        // takes effect without a rebind.
                        viewDataCheckedOnClick = viewDataChecked.getOnClick();

                        if (viewDataCheckedOnClick != null) {
                            viewDataCheckedOnClick.invoke(callbackArg_0);
                        }
                    }
                }
                break;
            }
            // Id 3 is the flag mark; it mirrors case 2, using the highlighted state's onClick.
            case 3: {
                // viewData.highlighted.onClick
                com.evvetia.phenix.core.designsystem.card.transactionCard.v2.TransactionCardViewData viewData = mViewData;
                // viewData != null
                boolean viewDataJavaLangObjectNull = false;
                // viewData.highlighted
                com.evvetia.phenix.core.designsystem.ClickableViewData.Implementation viewDataHighlighted = null;
                // viewData.highlighted != null
                boolean viewDataHighlightedJavaLangObjectNull = false;
                // viewData.highlighted.onClick
                kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> viewDataHighlightedOnClick = null;



                viewDataJavaLangObjectNull = (viewData) != (null);
                if (viewDataJavaLangObjectNull) {


                    viewDataHighlighted = viewData.getHighlighted();

                    viewDataHighlightedJavaLangObjectNull = (viewDataHighlighted) != (null);
                    if (viewDataHighlightedJavaLangObjectNull) {


                        viewDataHighlightedOnClick = viewDataHighlighted.getOnClick();

                        if (viewDataHighlightedOnClick != null) {
                            // Invokes the handler with the clicked view; the Unit it returns is
                            // ignored.
                            viewDataHighlightedOnClick.invoke(callbackArg_0);
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.date.textAppearance
        flag 1 (0x2L): viewData.isLongLabelVisible.isVisible
        flag 2 (0x4L): viewData.clickable
        flag 3 (0x8L): viewData.highlighted.clickable
        flag 4 (0x10L): viewData.categoriesHashtagsLabel.textAppearance
        flag 5 (0x20L): viewData.visibilityInt
        flag 6 (0x40L): viewData.checked.clickable
        flag 7 (0x80L): viewData.currency.text
        flag 8 (0x100L): viewData.date.text
        flag 9 (0x200L): viewData.isTransactionSpreadable
        flag 10 (0x400L): viewData.dateBold
        flag 11 (0x800L): viewData.enabled
        flag 12 (0x1000L): viewData.label.textAppearance
        flag 13 (0x2000L): viewData.categoryCode
        flag 14 (0x4000L): viewData.amount
        flag 15 (0x8000L): viewData.showActionButton.isVisible
        flag 16 (0x10000L): viewData.longLabel.textAppearance
        flag 18 (0x40000L): viewData
        flag 19 (0x80000L): null
        flag 20 (0x100000L): viewData.isLongLabelVisible.isVisible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewData.isLongLabelVisible.isVisible ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): viewData.showActionButton.isVisible ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): viewData.showActionButton.isVisible ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): (viewData.categoryCode.getValue()) != null ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): (viewData.categoryCode.getValue()) != null ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewData.clickable ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewData.clickable ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): viewData.isTransactionSpreadable ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): viewData.isTransactionSpreadable ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): viewData.categoriesHashtagsLabel != null ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): viewData.categoriesHashtagsLabel != null ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): !viewData.isLongLabelVisible.isVisible ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): !viewData.isLongLabelVisible.isVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
