/*
 * Keeps one tab pager item's title in step with a TabPagerItemViewData and two LiveData values
 * read from it, selected and text appearance. setViewData or a change in either LiveData ORs a bit
 * into mDirtyFlags and requests a rebind; executeBindings takes and clears the flags under the
 * lock, reads only the values whose bits are set, re-points the matching observer slots and writes
 * the title through three adapters.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import com.evvetia.phenix.core.designsystem.BR;

public class DsTabPagerItemViewBindingImpl extends DsTabPagerItemViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 and 0x2 stand for observer slots 0 and 1, 0x4 for viewData and 0x8 for a full
     * invalidation; the initial -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DsTabPagerItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array holds just the root, which is the title view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsTabPagerItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots, selected at 0 and text appearance at 1.
        super(bindingComponent, root, 2
            , (com.evvetia.axolotl.android.ui_common.component.inputs.size.SizeAwareTextView) bindings[0]
            );
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in every branch mask (0xc, 0xd, 0xe), so a full invalidation re-runs
                // every read and write.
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
    public boolean setVariable(int variableId, Object variable) {  
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData ViewData) {
        // The field is assigned before the flag, so the rebind reads the new object; 0x4 is also
        // in every mask, so all values are re-read.
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets 0x1 and slot 1 sets 0x2; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataSelected, int fieldId) {
        // Only a BR._all notification marks the bit; any other fieldId returns false and leaves
        // the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving mid-pass sets bits
            // for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewDataTextAppearanceGetValue = null;
        com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemViewData viewData = mViewData;
        java.lang.Boolean viewDataSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataSelected = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewDataTextAppearance = null;
        int viewDataTextAppearanceGetValueInt = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is viewData, full invalidation or a change in slot 0.
            if (((dirtyFlags & 0xdL) != 0)) {
                if (viewData != null) {
                    // read viewData.selected
                    viewDataSelected = viewData.getSelected();
                }
                // Re-registers slot 0 on the LiveData just read, or on null when viewData is null.
                updateLiveDataRegistration(0, viewDataSelected);


                if (viewDataSelected != null) {
                    // read viewData.selected.getValue()
                    viewDataSelectedGetValue = viewDataSelected.getValue();
                }
            }
            // 0xe is viewData, full invalidation or a change in slot 1. Example: a text appearance
            // change sets only 0x2, so this branch runs while 0xd does not, and the selected state
            // is left as it was.
            if (((dirtyFlags & 0xeL) != 0)) {

                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(1, viewDataTextAppearance);


                if (viewDataTextAppearance != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceGetValue = viewDataTextAppearance.getValue();
                }


                // read safeUnbox(viewData.textAppearance.getValue())
                viewDataTextAppearanceGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceGetValue);
            }
        }
        // The text adapter takes the whole view data, so it runs only when viewData is replaced or
        // everything is invalidated, not on a LiveData change.
        if ((dirtyFlags & 0xcL) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.title, viewData);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.title, viewDataTextAppearanceGetValueInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Unlike the text appearance, selected is passed boxed, so the adapter can receive
            // null when viewData, the LiveData or its value is missing.
            com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerItemBindingAdapter.selected(this.title, viewDataSelectedGetValue);
        }
    }
    // flag mapping
        // 0: viewData.selected
        // 1: viewData.textAppearance
        // 2: viewData
}
