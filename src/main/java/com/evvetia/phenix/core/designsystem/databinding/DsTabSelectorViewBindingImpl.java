/*
 * Concrete binding for the tab selector container, whose layout has no binding expressions; it
 * only holds the LinearLayout and the view data reference. The constructor and invalidateAll
 * request a rebind, but executeBindings does nothing beyond clearing the dirty bits. No LiveData
 * is observed, so onFieldChange always returns false.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.tabselector.TabSelectorLayoutData;

public class DsTabSelectorViewBindingImpl extends DsTabSelectorViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public DsTabSelectorViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One view is collected: the root LinearLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsTabSelectorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, since nothing is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.fragmentSelectorTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used and marks a full invalidation; it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
                setViewData((TabSelectorLayoutData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewData(TabSelectorLayoutData ViewData) {
        // Only stored: no dirty bit is set and no rebind is requested, since no view depends on
        // it.
        this.mViewData = ViewData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no binding expressions, only the dirty state is reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
