/*
 * Binds the enrolled-users layout, a root layout holding a recycler view, without writing any view
 * data. Its executeBindings only clears dirtyFlags. The 0x4 bit set by invalidateAll is the only
 * bit this class sets, and both refresh and onFieldChange do nothing. setVariable stores a
 * lifecycle owner and accepts a menu without using it.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.phenix.android.modules.fed.authent.domain.EnrolledUsersMenu;
import com.axabanque.fr.R;

public final class EnrolledUsersBinding extends EnrolledUsersBindingBase  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static
    {
        // The recycler view is located by view id in slot 1 rather than by layout tag.
        viewIds.put(R.id.enrolled_users_recycler_view, 1);
    }

    public long dirtyFlags = -1;

    public EnrolledUsersBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private EnrolledUsersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Only the root's tag is cleared, because the recycler view was found by id.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void refresh() {

    }
    @Override
    public void setLifecycle(LifecycleOwner lifecycleOwner) {
        // Only stores the owner; no rebind follows.
        this.mLifecycleOwner = lifecycleOwner;
    }

    @Override
    public void executeBindings() {

        // Nothing is bound, so a pass only resets the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Check if pending bindings.
     * @return true if pending bindings, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Invalidate all.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Invalidate variable listener.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so every change report is refused.
        return false;
    }

    /**
     * Set variable.
     *
     * @param variableId The BR id.
     * @param variable   The variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 13 is accepted and id 7 sets the owner; any other id returns false.
        if (13 == variableId) {
            // the menu is accepted but not bound to any view
            EnrolledUsersMenu enrolledUsersMenu = (EnrolledUsersMenu) variable;
        }
        else if (7 == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
