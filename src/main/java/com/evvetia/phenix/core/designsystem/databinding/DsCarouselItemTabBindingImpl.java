/*
 * Provides the concrete binding for ds_carousel_item_tab, which owns the included section-title
 * binding and forwards lifecycle, invalidation and execution to it. The layout declares no
 * variables of its own, so each bind pass only clears its flags and then runs the child's pending
 * bindings. The child is watched as observable slot 0, so a full change in the title marks this
 * binding dirty as well.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsCarouselItemTabBindingImpl extends DsCarouselItemTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root (index 0) includes ds_section_title into binding slot 1, which is why slot 1 is
        // cast to DsSectionTitleBinding below.
        sIncludes.setIncludes(0, new String[]{"ds_section_title"}, new int[]{1}, new int[]{R.layout.ds_section_title});
        sViewsWithIds = new SparseIntArray();
        // The content image has an id and takes slot 2, which brings the total to the three slots
        // that mapBindings is asked for.
        sViewsWithIds.put(R.id.content, 2);
    }

    private long mDirtyFlags = -1L;

    public DsCarouselItemTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DsCarouselItemTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the nested title binding, is handled in onFieldChange case 0.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (DsSectionTitleBinding) bindings[1]);
        fragmentTabHolder.setTag(null);
        // Registering the child links it to this binding as its parent, so its rebinds can go
        // through this one.
        setContainedBinding(sectionTitleText);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the full refresh; bit 1 is left for changes reported by the child.
            mDirtyFlags = 2L;
        }
        // The child is invalidated too, so both levels redraw after a full refresh.
        sectionTitleText.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the nested title still counts, so a caller waiting for a settled
        // view also waits for the title.
        if (sectionTitleText.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSectionTitleText((DsSectionTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionTitleText(final DsSectionTitleBinding object, final int fieldId) {
        // Only a whole-value change in the child (BR._all) sets bit 1; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        // No variable is stored here, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the nested title can observe its LiveData with the same
        // lifecycle.
        sectionTitleText.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child runs after the flags are cleared here, so a change it raises during its pass
        // marks this binding for another pass.
        executeBindingsOn(sectionTitleText);
    }
}
