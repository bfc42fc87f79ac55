/*
 * Binds an AccountTotalHeaderViewData to a header made of a ConstraintLayout holder and two
 * included clickable-title sub-bindings, left and right. Setters and LiveData callbacks set bits
 * in one shared dirty-flag word under the object lock and request a rebind. executeBindings takes
 * and clears those bits, reads only the view-data parts whose bits are set, and re-subscribes the
 * two LiveData fields. It then pushes visibility, content description, lifecycle and titles into
 * the views, and finally runs each section's own bindings. Invalidation, pending checks and
 * lifecycle owners are passed down to both sections.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;

public class DsAccountTotalHeaderViewBindingImpl extends DsAccountTotalHeaderViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: slot 0 is the root holder, and it includes two copies of
        // ds_clickable_title_view placed in slots 1 and 2, which the private constructor casts to
        // leftSection and rightSection.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // both sections include the clickable title layout
        sIncludes.setIncludes(0, new String[] {"ds_clickable_title_view", "ds_clickable_title_view"},
                new int[] {1, 2},
                new int[] {R.layout.ds_clickable_title_view, R.layout.ds_clickable_title_view});
        // No extra views are mapped by id, so the bindings array holds only the three slots above.
        sViewsWithIds = null;
    }

    public DsAccountTotalHeaderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a three-entry array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DsAccountTotalHeaderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches ids 0 to 3 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evvetia.phenix.core.designsystem.databinding.DsClickableTitleViewBinding) bindings[1]
            , (com.evvetia.phenix.core.designsystem.databinding.DsClickableTitleViewBinding) bindings[2]
            );
        this.accountTotalHeaderHolder.setTag(null);
        // Registers each section as a child of this binding so its rebinds are driven from this
        // binding's executeBindings.
        setContainedBinding(this.leftSection);
        setContainedBinding(this.rightSection);
        setRootTag(root);
        // Sets flag 0x40, which is part of every mask tested in executeBindings, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x40 alone matches every mask (0x59, 0x51,
                // 0x50, 0x58, 0x60); the sections keep their own flags and are invalidated
                // separately.
                mDirtyFlags = 0x40L;
        }
        leftSection.invalidateAll();
        rightSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first, then each section in turn; any pending work
        // in any of the three returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftSection.hasPendingBindings()) {
            return true;
        }
        if (rightSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // Bit 0x10 is in the 0x51, 0x50 and 0x58 masks, so new view data re-reads the text,
            // both titles and visibility, and re-subscribes both LiveData slots.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    public void setLifecycle(@Nullable LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // Bit 0x20 only matches mask 0x60, so a new lifecycle is just forwarded to the two
            // sections.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the LiveData observed by the sections follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        leftSection.setLifecycleOwner(lifecycleOwner);
        rightSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 are the LiveData registered in executeBindings, and slots 1 and 2 are the
        // sections; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataTextAccessibility((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRightSection((com.evvetia.phenix.core.designsystem.databinding.DsClickableTitleViewBinding) object, fieldId);
            case 2 :
                return onChangeLeftSection((com.evvetia.phenix.core.designsystem.databinding.DsClickableTitleViewBinding) object, fieldId);
            case 3 :
                return onChangeViewDataVisibilityInt((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataTextAccessibility(MutableLiveData<java.lang.String> ViewDataTextAccessibility, int fieldId) {
        // Only BR._all changes set a bit; a single-field id returns false and leaves the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightSection(com.evvetia.phenix.core.designsystem.databinding.DsClickableTitleViewBinding RightSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftSection(com.evvetia.phenix.core.designsystem.databinding.DsClickableTitleViewBinding LeftSection, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset under the lock, so a change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evvetia.phenix.core.designsystem.accountTotalHeader.AccountTotalHeaderViewData viewData = mViewData;
        LifecycleOwner lifecycle = mLifecycle;
        java.lang.String viewDataTextAccessibility = null;
        int viewDataVisibilityInt = 0;
        java.lang.Integer viewDataVisibilityIntGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityIntGet = null;
        com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData viewDataRightTitle = null;
        com.evvetia.phenix.core.designsystem.accountTotalHeader.ClickableTitleViewData viewDataLeftTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> viewDataTextAccessibilityGet = null;

        // Example: if only textAccessibility changed, the flags are 0x1, which matches 0x59 and
        // 0x51 but not 0x50 or 0x58, so only the content description is refreshed.
        if ((dirtyFlags & 0x59L) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {

                    if (viewData != null) {
                        // read ViewData.textAccessibility
                        viewDataTextAccessibilityGet = viewData.getTextAccessibility();
                    }
                    // With null view data this passes null, which drops any earlier observer on
                    // slot 0; otherwise slot 0 observes the new LiveData.
                    updateLiveDataRegistration(0, viewDataTextAccessibilityGet);

                    if (viewDataTextAccessibilityGet != null) {
                        // read ViewData.textAccessibility.getValue()
                        viewDataTextAccessibility = viewDataTextAccessibilityGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x50L) != 0) {

                    if (viewData != null) {
                        // read ViewData.rightTitle
                        viewDataRightTitle = viewData.getRightTitle();
                        // read ViewData.leftTitle
                        viewDataLeftTitle = viewData.getLeftTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {

                if (viewData != null) {
                    // read ViewData.visibilityInt
                    viewDataVisibilityIntGet = viewData.getVisibilityInt();
                }
            updateLiveDataRegistration(3, viewDataVisibilityIntGet);

            if (viewDataVisibilityIntGet != null) {
                // read ViewData.visibilityInt.getValue()
                viewDataVisibilityIntGetValue = viewDataVisibilityIntGet.getValue();
            }

            // read safeUnbox(ViewData.visibilityInt.getValue())
            viewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntGetValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.accountTotalHeaderHolder.setVisibility(viewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.accountTotalHeaderHolder.setContentDescription(viewDataTextAccessibility);
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.leftSection.setLifecycle(lifecycle);
            this.rightSection.setLifecycle(lifecycle);
        }
        // Titles are pushed only when the view data is replaced or everything is invalidated;
        // nothing here observes changes inside a title object.
        if ((dirtyFlags & 0x50L) != 0) {

            this.leftSection.setViewData(viewDataLeftTitle);
            this.rightSection.setViewData(viewDataRightTitle);
        }
        // Sections run their pending bindings after their variables are set in this pass, so they
        // render in step with the holder.
        executeBindingsOn(leftSection);
        executeBindingsOn(rightSection);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.textAccessibility
        flag 1 (0x2L): rightSection
        flag 2 (0x4L): leftSection
        flag 3 (0x8L): viewData.visibilityInt
        flag 4 (0x10L): viewData
        flag 5 (0x20L): lifecycle
        flag 6 (0x40L): null
    flag mapping end*/
}
