/*
 * Keeps one RecyclerView in step with a MenuListLayoutViewData, whose menu-item list and
 * visibility flag are LiveData values this binding observes. Each source of change sets its own
 * bit in mDirtyFlags: 0x1 for a menu-items change, 0x2 for a visibility change, 0x4 for a new view
 * data object and 0x10 for a full invalidation. Setters and observers only set bits and request a
 * rebind. executeBindings then takes the bits, reads the current values and pushes them to
 * MenuBindingAdapter.setItemList and VisibilityViewDataBinding.setVisibility.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuBindingAdapter;
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutAdpater;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class DsMenuListLayoutBindingImpl extends DsMenuListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so hasPendingBindings reports work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public DsMenuListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsMenuListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 holds the menu-items LiveData and slot 1 the visibility
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[0]
            );
        this.menuLayoutRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in; 0x10 is in both masks checked in
                // executeBindings (0x15 and 0x16), so the next pass rebinds everything.
                mDirtyFlags = 0x10L;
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
            setViewData((MenuListLayoutViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            // Only stores the owner; no dirty bit is set and no rebind is requested.
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(MenuListLayoutViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x4 lies in both 0x15 and 0x16, so a new view data re-reads both LiveData fields
            // and moves both observer registrations to the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot number given to updateLiveDataRegistration in
                // executeBindings, and the casts rely on slot 0 holding the items and slot 1 the
                // flag.
                return onChangeViewDataMenuItems((MutableLiveData<List<MenuListLayoutAdpater.MenuListLayoutAdpaterItem>>) object, fieldId);
            case 1 :
                return onChangeViewDataIsVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataMenuItems(MutableLiveData<List<MenuListLayoutAdpater.MenuListLayoutAdpaterItem>> ViewDataMenuItems, int fieldId) {
        // Only a whole-value notification (BR._all) marks the field dirty; returning true signals
        // that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataIsVisible(MutableLiveData<Boolean> ViewDataIsVisible, int fieldId) {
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
            // Copies and clears the flags under the lock, so a change arriving while binding runs
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuListLayoutViewData viewData = mViewData;
        LiveData viewDataMenuItems = null;
        List<MenuListLayoutAdpater.MenuListLayoutAdpaterItem> viewDataMenuItemsGet = null;
        Function2<Integer, MenuListItemViewData, Unit> viewDataOnMenuItemClickListener = null;
        LiveData viewDataIsVisible = null;
        Boolean viewDataIsVisibleGet = null;

        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 = 0x10 | 0x4 | 0x1. Example: the items LiveData emits, only 0x1 is set, so this
            // block and setItemList run while the visibility block (0x16) is skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewData != null) {
                    // read viewData.menuItems
                    viewDataMenuItems = viewData.getMenuItems();
                    // read viewData.onMenuItemClickListener
                    viewDataOnMenuItemClickListener = viewData.getOnMenuItemClickListener();
                }
                // Runs even when the LiveData is null, so slot 0 is cleared rather than left
                // observing an old view data's list.
                updateLiveDataRegistration(0, viewDataMenuItems);

                if (viewDataMenuItems != null) {
                    // read viewData.menuItems.getValue()
                    viewDataMenuItemsGet = (List<MenuListLayoutAdpater.MenuListLayoutAdpaterItem>) viewDataMenuItems.getValue();
                }
            }
            // 0x16 = 0x10 | 0x4 | 0x2: full invalidation, new view data or a visibility change.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewData != null) {
                    // read viewData.isVisible
                    viewDataIsVisible = viewData.isVisible();
                }
                updateLiveDataRegistration(1, viewDataIsVisible);

                if (viewDataIsVisible != null) {
                    // read viewData.isVisible.getValue()
                    viewDataIsVisibleGet = (Boolean) viewDataIsVisible.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The Boolean may be null when there is no view data or the LiveData holds no value
            // yet.
            VisibilityViewDataBinding.setVisibility(this.menuLayoutRecyclerView, viewDataIsVisibleGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // List and listener come from the same view data; both are null when the view data is
            // null.
            MenuBindingAdapter.setItemList(this.menuLayoutRecyclerView, viewDataMenuItemsGet, viewDataOnMenuItemClickListener);
        }
    }
}
