/*
 * Turns a SimpleGroupCardViewData into view state: the holder's visibility follows the view data's
 * visibilityInt LiveData, the title gets the view data's title text, and the title is marked as an
 * accessibility heading. Setters and LiveData callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose bits
 * are set. The LiveData is re-registered on each pass that reads it, so the observer follows
 * whichever LiveData the current view data returns.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.subcard.simple.SimpleGroupCardViewData;

public class DsSimpleGroupCardBindingImpl extends DsSimpleGroupCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only sub_card_list is located by id, at index 2; the holder and title fill indexes 0 and
        // 1 of the bindings array.
        sViewsWithIds.put(R.id.sub_card_list, 2);
    }

    public DsSimpleGroupCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsSimpleGroupCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.parametersCardHolder.setTag(null);
        this.parametersCardTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves just 0x8, and each mask executeBindings
                // tests (0xb, 0xa, 0x8) includes that bit, so the next pass updates every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((SimpleGroupCardViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(SimpleGroupCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(LifecycleOwner lifecycle) {
        // Only stores the owner; no dirty bit is set and no rebind is requested.
        this.mLifecycle = lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        // Only a whole-object change marks bit 0x1; returning true lets the base class schedule
        // the rebind.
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
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Integer viewDataVisibilityIntValue = null;
        TextViewData.Implementation viewDataTitle = null;
        int viewDataVisibilityIntGet = 0;
        SimpleGroupCardViewData viewDataTitleViewDataVisibilityInt = mViewData;

        if ((dirtyFlags & 0xbL) != 0) {



                if (viewDataTitleViewDataVisibilityInt != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewDataTitleViewDataVisibilityInt.getVisibilityInt();
                }
                // Re-registers slot 0 against the current LiveData, so a new view data moves the
                // observer; a null view data passes null and drops the old registration.
                updateLiveDataRegistration(0, viewDataVisibilityInt);


                // A null LiveData or value unboxes to 0, which equals View.VISIBLE, so the holder
                // stays shown when there is no visibility data.
                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntValue = viewDataVisibilityInt.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.visibilityInt.getValue())
                viewDataVisibilityIntGet = ViewDataBinding.safeUnbox(viewDataVisibilityIntValue);
            // Example: a LiveData-only change leaves the flags at 0x1, and 0x1 & 0xa is zero, so
            // the title is neither reread nor reset.
            if ((dirtyFlags & 0xaL) != 0) {



                    if (viewDataTitleViewDataVisibilityInt != null) {
                        // read viewData.title
                        viewDataTitle = viewDataTitleViewDataVisibilityInt.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.parametersCardHolder.setVisibility(viewDataVisibilityIntGet);
        }
        // The heading needs no view data, so it is applied only on a full rebind, such as the
        // first pass after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            AccessibilityBindingAdapter.setAccessibilityHeading(this.parametersCardTitle, true);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextBindingAdapter.setTextViewDataText(this.parametersCardTitle, viewDataTitle);
        }
    }
    // dirty flag bits: 0x1 viewData.visibilityInt, 0x2 viewData, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
