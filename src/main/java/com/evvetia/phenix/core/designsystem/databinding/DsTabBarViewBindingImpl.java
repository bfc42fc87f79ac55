/*
 * Binds the tab bar layout without observing anything: the view array holds the root LinearLayout
 * and the TabLayout, no LiveData slots are opened, and executeBindings only clears the dirty
 * flags. setViewData stores the object for getViewData but does not set a flag or request a
 * rebind, so the views are not updated from it here.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsTabBarViewBindingImpl extends DsTabBarViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the TabLayout's id to index 1 of the bindings array; the root LinearLayout takes
        // index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_nav_tab_tabholder, 1);
    }
    private long mDirtyFlags = -1L;

    public DsTabBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 sizes the array for the root and the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DsTabBarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData observer slots, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.fragmentPagerTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidation bit; bit 0x1 is reserved for viewData in the flag
                // mapping but nothing sets it here.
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
    public boolean setVariable(int variableId, Object variable) {  
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.navigation.tabbar.TabbarViewData ViewData) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mViewData = ViewData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, so hasPendingBindings returns false after it.
            mDirtyFlags = 0;
        }
    }
    // flag mapping
        // 0: viewData
}
