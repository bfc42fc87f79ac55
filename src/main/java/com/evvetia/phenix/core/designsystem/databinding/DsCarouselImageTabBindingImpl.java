/*
 * Provides the concrete binding for ds_carousel_image_tab. It has no variables and observes
 * nothing, so its bindings only clear the dirty state. The constructor locates the root holder and
 * the content image, and then marks the binding as pending.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.core.designsystem.R;

public class DsCarouselImageTabBindingImpl extends DsCarouselImageTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The content image has an id and is placed in slot 1; the root holder takes slot 0, which
        // gives the two-slot view array below.
        sViewsWithIds.put(R.id.content, 1);
    }

    private long mDirtyFlags = -1L;

    public DsCarouselImageTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DsCarouselImageTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has nothing to dispatch and always
        // returns false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (FrameLayout) bindings[0]);
        fragmentTabHolder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag only records that a bind is pending, so hasPendingBindings reports
            // true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // Reports every variable id as accepted even though none is stored, so setting any
        // variable is silently ignored rather than rejected.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags.
            mDirtyFlags = 0;
        }
        // batch finished
    }
}
