/*
 * Binds an AmountNotificationCardViewData and a LifecycleOwner onto a card made of a BubbleLayout,
 * two AmountView fields and an OptionSelectorView. The setters and the LiveData callback do not
 * touch views. They only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, then pushes only the values whose bits are
 * set. The one observed LiveData, viewData.visibilityInt, sits in local field slot 0 and drives
 * the bubble's visibility. The child views receive their own view data and the lifecycle.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsAmountNotificationCardBindingImpl extends DsAmountNotificationCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id amount_notification_card into slot 4 of the five-entry bindings
        // array; the other four views are found by their binding tags and fill slots 0 to 3.
        sViewsWithIds.put(R.id.amount_notification_card, 4);
    }

    public DsAmountNotificationCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns 5 views, indexed as the casts in
        // the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DsAmountNotificationCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, used only as slot 0 for
        // viewData.visibilityInt; in bindings, slot 0 is bubbleLayout, 1 balanceAmount, 2
        // dayAmount, 3 notificationOption and 4 the ConstraintLayout.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView) bindings[1]
            , (com.evvetia.phenix.core.designsystem.bubble.BubbleLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView) bindings[2]
            , (com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared once the views are
        // resolved, and setRootTag then marks the root with this binding.
        this.balanceAmount.setTag(null);
        this.bubbleLayout.setTag(null);
        this.dayAmount.setTag(null);
        this.notificationOption.setTag(null);
        setRootTag(root);
        // Needed because no setter has run yet, so the first executeBindings must push every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, and it replaces the initial -1; 0x8 is part of
                // every mask in executeBindings (0xb, 0xa, 0xc), so every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-refresh bit 0x8, so this stays true until
            // executeBindings has taken the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves variableSet false so the caller can tell this binding did not take
        // the variable; a value of the wrong type for a known id fails the cast.
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.notification.AmountNotificationCardViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.notification.AmountNotificationCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x2 matches masks 0xb and 0xa, so a new viewData refreshes both amounts, the
            // option selector and the bubble visibility, but not the lifecycle block under 0xc.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Bit 0x4 matches only mask 0xc, so a new lifecycle is re-sent to the three child
            // views without re-reading viewData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false and marks
                // nothing dirty.
                return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; returning true is what lets the base
        // binding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and causes another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData java_lang_Object_notificationOption = null;
        LifecycleOwner mLifecycle = this.mLifecycle;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        com.evvetia.phenix.core.designsystem.notification.AmountNotificationCardViewData mViewData = this.mViewData;
        int viewDataBalanceAmountIsBalanceAmountDisplayedViewVISIBLEViewGONE = 0;
        int viewDataVisibilityDynamicJavaLangInteger1 = 0;
        boolean viewDataBalanceAmountIsBalanceAmountDisplayed = false;
        com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData viewDataBalanceAmount1 = null;
        int viewDataDayAmountIsDayAmountDisplayedViewVISIBLEViewGONE = 0;
        com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData viewDataDayAmount1 = null;
        boolean viewDataDayAmountIsDayAmountDisplayed = false;

        // Mask 0xb covers visibilityInt (0x1), viewData (0x2) and full refresh (0x8); for example,
        // an emission alone gives 0x1, which passes here but fails 0xa below, so only the bubble's
        // visibility changes.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0xaL) != 0) {

                // With no viewData every read value stays null or false, so both amount views end
                // up GONE and every child gets null view data.
                if (mViewData != null) {
                    // read viewData.notificationOption
                    java_lang_Object_notificationOption = mViewData.getNotificationOption();
                    // read viewData.dayAmount
                    viewDataDayAmount1 = mViewData.getDayAmount();
                    // read viewData.isBalanceAmountDisplayed()
                    viewDataBalanceAmountIsBalanceAmountDisplayed = mViewData.isBalanceAmountDisplayed();
                    // read viewData.balanceAmount
                    viewDataBalanceAmount1 = mViewData.getBalanceAmount();
                    // read viewData.isDayAmountDisplayed()
                    viewDataDayAmountIsDayAmountDisplayed = mViewData.isDayAmountDisplayed();
                }


                // read viewData.isBalanceAmountDisplayed() ? View.VISIBLE : View.GONE
                viewDataBalanceAmountIsBalanceAmountDisplayedViewVISIBLEViewGONE = ((viewDataBalanceAmountIsBalanceAmountDisplayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewData.isDayAmountDisplayed() ? View.VISIBLE : View.GONE
                viewDataDayAmountIsDayAmountDisplayedViewVISIBLEViewGONE = ((viewDataDayAmountIsDayAmountDisplayed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Bits 0x80/0x40 and 0x20/0x10 record on the local copy which side of each
                // displayed flag was chosen.
                if ((dirtyFlags & 0xaL) != 0) {
                        dirtyFlags |= ((viewDataBalanceAmountIsBalanceAmountDisplayed) ? 0x80L : 0x40L);
                }
                if ((dirtyFlags & 0xaL) != 0) {
                        dirtyFlags |= ((viewDataDayAmountIsDayAmountDisplayed) ? 0x20L : 0x10L);
                }
            }


            if (mViewData != null) {
                // read viewData.visibilityInt
                viewDataVisibilityInt = mViewData.getVisibilityInt();
            }

            // Registering on every pass moves the observer to the current viewData's LiveData;
            // passing null when there is no viewData drops the earlier observation.
            updateLiveDataRegistration(0, viewDataVisibilityInt);


            // A missing LiveData or a null value unboxes to 0, which is View.VISIBLE, so the
            // bubble shows by default.
            if (viewDataVisibilityInt != null) {
                // read viewData.visibilityInt.getValue()
                viewDataVisibilityIntGetValue = viewDataVisibilityInt.getValue();
            }


                // read viewData.visibilityInt.getValue() ?: 0
                viewDataVisibilityDynamicJavaLangInteger1 = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
        }
        // Runs for a new viewData (0x2) or a full refresh (0x8), never for a visibilityInt
        // emission alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.balanceAmount.setVisibility(viewDataBalanceAmountIsBalanceAmountDisplayedViewVISIBLEViewGONE);
            this.balanceAmount.setViewData(viewDataBalanceAmount1);
            this.dayAmount.setVisibility(viewDataDayAmountIsDayAmountDisplayedViewVISIBLEViewGONE);
            this.dayAmount.setViewData(viewDataDayAmount1);
            this.notificationOption.setViewData(java_lang_Object_notificationOption);
        }
        // Mask 0xc is a lifecycle change (0x4) or a full refresh (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.balanceAmount.setLifecycle(mLifecycle);
            this.dayAmount.setLifecycle(mLifecycle);
            this.notificationOption.setLifecycle(mLifecycle);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The observed integer goes to setVisibility unmapped.
            this.bubbleLayout.setVisibility(viewDataVisibilityDynamicJavaLangInteger1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L; 
    /* flag mapping
        flag 0 (0x1L): viewData.visibilityInt
        flag 1 (0x2L): viewData
        flag 2 (0x4L): lifecycle
        flag 3 (0x8L): null
        flag 4 (0x10L): viewData.isDayAmountDisplayed() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewData.isDayAmountDisplayed() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewData.isBalanceAmountDisplayed() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewData.isBalanceAmountDisplayed() ? View.VISIBLE : View.GONE
    */
}
