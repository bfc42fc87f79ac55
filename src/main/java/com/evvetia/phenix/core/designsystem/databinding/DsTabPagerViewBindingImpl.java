/*
 * Binds a LinearLayout root holding a TabLayout and a ViewPager2 to a TabPagerViewData, showing or
 * hiding the tab holder from the viewData's tabsVisible.isVisible LiveData. Setting viewData, a
 * change of that LiveData, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, then re-applies only the
 * visibility they cover. The fragment manager is only stored and feeds no binding step here.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewData;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;
import com.google.android.material.tabs.TabLayout;

public class DsTabPagerViewBindingImpl extends DsTabPagerViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the pager's view id to slot 2, so mapBindings puts the ViewPager2 into bindings[2] even
     * though no expression targets it; the root and the tab holder are found through their binding
     * tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_pager_tab_viewpager, 2);
    }
    /**
     * Dirty bits: 0x1 means the observed isVisible LiveData changed, 0x2 means viewData was
     * replaced, and 0x8 means a full invalidation. Starting at -1 marks every bit until the
     * constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DsTabPagerViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are collected: the root at 0, the tab holder at 1 and the pager at 2,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsTabPagerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, id 0, holds the isVisible LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        // The binding tags were only needed to locate these views in mapBindings, so they are
        // cleared once the references are held.
        this.fragmentPagerTab.setTag(null);
        this.fragmentPagerTabTabholder.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing the flags works because 0x8 alone passes every mask
                // checked in executeBindings.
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
                setViewData((TabPagerViewData) variable);
            }
            else if (BR.fragmentManager == variableId) {
                setFragmentManager((FragmentManager) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewData(TabPagerViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // OR-ing keeps a pending LiveData change (0x1), so both are handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(FragmentManager FragmentManager) {
        // Only stored: no dirty bit is set and no rebind is requested, since executeBindings never
        // reads it.
        this.mFragmentManager = FragmentManager;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id returns false, so no rebind
                // follows.
                return onChangeViewDataTabsVisibleIsVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataTabsVisibleIsVisible(MutableLiveData<Boolean> ViewDataTabsVisibleIsVisible, int fieldId) {
        // Only a whole-value change (BR._all), which is how LiveData changes are reported, marks
        // 0x1. Returning true makes the base class schedule a rebind.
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
            // Flags are copied and cleared under the lock, so changes arriving while the views are
            // updated set fresh bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabPagerViewData viewData = mViewData;
        int viewDataTabsVisibleViewVisibility = 0;
        VisibilityViewData viewDataTabsVisible = null;
        LiveData<Boolean> viewDataTabsVisibleIsVisible = null;

        // 0xb is 0x1 | 0x2 | 0x8, so any of the three triggers a re-read of the viewData chain.
        if ((dirtyFlags & 0xbL) != 0) {

                // Example: with viewData null, tabsVisible and isVisible stay null, the
                // registration below is dropped, safeUnbox(null) yields false, and the tab holder
                // is set to GONE.
                if (viewData != null) {
                    // read viewData.tabsVisible
                    viewDataTabsVisible = viewData.getTabsVisible();
                }

                if (viewDataTabsVisible != null) {
                    // read viewData.tabsVisible.isVisible
                    viewDataTabsVisibleIsVisible = viewDataTabsVisible.isVisible();
                }
                // Re-registering slot 0 on each pass moves the observer to the current LiveData
                // when viewData or its tabsVisible was swapped, and unregisters it when that
                // LiveData is null.
                updateLiveDataRegistration(0, viewDataTabsVisibleIsVisible);

                // read viewData.tabsVisible.isVisible.getValue()
                Boolean viewDataTabsVisibleIsVisibleGetValue = null;
                if (viewDataTabsVisibleIsVisible != null) {
                    viewDataTabsVisibleIsVisibleGetValue = viewDataTabsVisibleIsVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewData.tabsVisible.isVisible.getValue())
                boolean viewDataTabsVisibleIsVisibleViewVisibility = ViewDataBinding.safeUnbox(viewDataTabsVisibleIsVisibleGetValue);
                if((dirtyFlags & 0xbL) != 0) {
                    if(viewDataTabsVisibleIsVisibleViewVisibility) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewData.tabsVisible.isVisible.getValue() ? View.VISIBLE : View.GONE
                viewDataTabsVisibleViewVisibility = ((viewDataTabsVisibleIsVisibleViewVisibility) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Only the tab holder's visibility is bound: true maps to VISIBLE, and false or a
            // missing value maps to GONE, so the pager itself is never hidden here.
            this.fragmentPagerTabTabholder.setVisibility(viewDataTabsVisibleViewVisibility);
        }
    }
}
