/*
 * Binds a MenuPublicPageData to a layout that holds a bullet view, an included ds_menu_list_layout
 * and a divider, and keeps them in step with two LiveData visibility flags. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits, pushes state.bulletData and state.listData into their views, and shows the
 * divider when the bullet or the list is visible. The included list binding is registered as a
 * contained binding, and its pending work runs at the end of each pass.
 */
package com.evvetia.phenix.android.modules.fed.menu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.android.modules.fed.menu.common.MenuPublicPageData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsMenuListLayoutBinding;
import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayout;
import com.evvetia.phenix.core.designsystem.menu.MenuBulletLayoutData;
import com.evvetia.phenix.core.designsystem.menu.MenuListLayoutViewData;

public final class MenuBulletListBinding extends MenuBulletBinding {

    /**
     * Five slots match the count passed to mapBindings; the constructor's casts fix what each slot
     * index holds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 list visibility changed, 0x2 bullet visibility changed, 0x4 included binding
     * changed, 0x8 state set, 0x10 lifecycle set, 0x20 full invalidation; 0x40 and 0x80 mean
     * bullet hidden or shown and are derived inside executeBindings. invalidateAll at the end of
     * the constructor replaces the -1 start value.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includes = {"ds_menu_list_layout"};
        int[] layouts = {R.layout.ds_menu_list_layout};
        // The include found inside the view in slot 2 is stored as a binding in slot 3.
        sIncludes.setIncludes(2, includes, new int[]{3}, layouts);
        sViewsWithIds = new SparseIntArray();
        // The divider view with this id lands in slot 4, which the constructor does not keep.
        sViewsWithIds.put(com.axabanque.fr.R.id.menu_public_page_divider, 4);
    }

    public MenuBulletListBinding(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MenuBulletListBinding(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MenuBulletLayout) bindings[1], (DsMenuListLayoutBinding) bindings[3],
                (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[0]);
        bulletLayout.setTag(null);
        setContainedBinding(listLayoutBinding);
        listLayout.setTag(null);
        dividerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setState(final MenuPublicPageData state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a change that arrives during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MenuPublicPageData state = this.state;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // 0x2b covers full invalidation, a new state and either visibility change, all of which
        // can alter the bullet data or the divider.
        long stateOrBulletVisibleFlags = dirtyFlags & 0x2bL;
        boolean dividerVisible = false;
        MenuBulletLayoutData bulletData;
        boolean bulletDataIsVisible;
        MenuListLayoutViewData listData;
        if (stateOrBulletVisibleFlags != 0L) {
            if (state != null) {
                bulletData = state.bulletData;
            } else {
                bulletData = null;
            }
            LiveData currentBulletDataIsVisible;
            if (bulletData != null) {
                currentBulletDataIsVisible = bulletData.isVisible();
            } else {
                currentBulletDataIsVisible = null;
            }
            // Moves the observer in slot 1 to the current LiveData; passing null stops observing,
            // so a replaced bulletData no longer triggers rebinds.
            updateLiveDataRegistration(1, currentBulletDataIsVisible);
            // safeUnbox turns a null value or a missing LiveData into false, so absent bullet data
            // counts as a hidden bullet.
            bulletDataIsVisible = ViewDataBinding.safeUnbox(
                    currentBulletDataIsVisible != null ? (Boolean) currentBulletDataIsVisible.getValue() : null);
            if (stateOrBulletVisibleFlags != 0L) {
                if (bulletDataIsVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // List data is taken only for a new state or a full invalidation; a visibility-only
            // pass leaves it null here.
            if ((dirtyFlags & 0x28L) != 0L && state != null) {
                listData = state.listData;
            } else {
                listData = null;
            }
        } else {
            bulletDataIsVisible = false;
            bulletData = null;
            listData = null;
        }
        long lifecycleFlags = dirtyFlags & 0x30L;
        boolean listDataIsVisible;
        // the list visibility is only needed when the bullet is hidden
        if ((dirtyFlags & 0x40L) != 0L) {
            if (state != null) {
                // Read again because listData is still null when only a visibility bit was dirty.
                listData = state.listData;
            }
            LiveData currentListDataIsVisible;
            if (listData != null) {
                currentListDataIsVisible = listData.isVisible();
            } else {
                currentListDataIsVisible = null;
            }
            updateLiveDataRegistration(0, currentListDataIsVisible);
            listDataIsVisible = ViewDataBinding.safeUnbox(
                    currentListDataIsVisible != null ? (Boolean) currentListDataIsVisible.getValue() : null);
        } else {
            listDataIsVisible = false;
        }
        long visibilityFlags = dirtyFlags & 0x2bL;
        if (visibilityFlags != 0L) {
            // Example: a hidden bullet and a visible list give true through the second operand; a
            // visible bullet gives true without the list value, which stays false in that case.
            dividerVisible = bulletDataIsVisible ? true : listDataIsVisible;
        }
        if (lifecycleFlags != 0L) {
            bulletLayout.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0x28L) != 0L) {
            // Views get new data only under 0x28, so a visibility-only change updates the divider
            // without pushing view data again.
            bulletLayout.setViewData(bulletData);
            listLayoutBinding.setViewData(listData);
        }
        if (visibilityFlags != 0L) {
            VisibilityViewDataBinding.setVisibility(dividerLayout, dividerVisible);
        }
        ViewDataBinding.executeBindingsOn(listLayoutBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Work queued in the included binding also counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) return true;
        }
        if (listLayoutBinding.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than OR-ing because 0x20 alone hits every mask checked in
            // executeBindings, so other bits add nothing.
            mDirtyFlags = 32L;
        }
        listLayoutBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, Object object, final int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeStateListDataIsVisible((MutableLiveData) object, fieldId);
                break;
            case 1:
                result = onChangeStateBulletDataIsVisible((MutableLiveData) object, fieldId);
                break;
            case 2:
                result = onChangeListLayoutBinding((DsMenuListLayoutBinding) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeStateListDataIsVisible(MutableLiveData object,
                                                   final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateBulletDataIsVisible(MutableLiveData object,
                                                     final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListLayoutBinding(DsMenuListLayoutBinding object,
                                              final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycle(final LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // 0x10 only re-runs bulletLayout.setLifecycle and is separate from setLifecycleOwner
            // below.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding so that its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        listLayoutBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        // Id 13 routes to setState and 7 to setLifecycle, the same ids those setters pass to
        // notifyPropertyChanged; any other id returns false.
        boolean variableSet = true;
        if (13 == variableId) {
            setState(((MenuPublicPageData) (value)));
        } else {
            if (7 == variableId) {
                setLifecycle(((LifecycleOwner) (value)));
            } else {
                variableSet = false;
            }
        }
        return variableSet;
    }

}
