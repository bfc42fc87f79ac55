/*
 * Binds AlphabeticalSeparatorViewData to the separator layout with a four-bit dirty scheme.
 * setViewData, LiveData changes and invalidateAll set bits under the instance lock and request a
 * rebind; executeBindings then clears them and updates only the affected views. Two LiveData
 * values, visibility and text appearance, are observed through slots 0 and 1, and the view data
 * object itself is handed over for the letter text. The accessibility heading is applied only on
 * invalidate-all passes.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.alphabeticalseparator.AlphabeticalSeparatorViewData;

public class DsAlphabeticalSeparatorBindingImpl extends DsAlphabeticalSeparatorBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds just the two tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DsAlphabeticalSeparatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DsAlphabeticalSeparatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout and index 1 the letter; the count 2 reserves the
        // two observed slots.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.alphabeticalSeparator.setTag(null);
        this.letter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings contains 0x8, so this bit alone makes the next pass
            // update every view.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((AlphabeticalSeparatorViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable AlphabeticalSeparatorViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            // Bit 0x4 rereads both LiveData values and resets the letter text from the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is visibilityInt and slot 1 is textAppearance, as registered in executeBindings;
        // any other slot returns false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            }
            case 1: {
                return onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        // Only a whole-value change marks the bit. Returning true makes the base class schedule a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so changes made during the pass set new bits
        // for another rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlphabeticalSeparatorViewData viewData = mViewData;
        int viewDataVisibilityIntGet = 0;
        int viewDataTextAppearanceGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines the visibility, viewData and invalidate-all bits. Example: a visibility
            // LiveData change gives 0x1; since 0x1 & 0xd is non-zero and 0x1 & 0xe is zero, only
            // the visibility is reapplied.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Integer> viewDataVisibilityInt = null;
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                // Replaces any earlier registration in slot 0, so a LiveData from a previous view
                // data stops triggering rebinds. Registering null leaves the slot unobserved.
                updateLiveDataRegistration(0, viewDataVisibilityInt);
                // A missing LiveData or value unboxes to 0, which is View.VISIBLE, so the
                // separator is shown by default.
                viewDataVisibilityIntGet = ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Integer> viewDataTextAppearance = null;
                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(1, viewDataTextAppearance);
                viewDataTextAppearanceGet = ViewDataBinding.safeUnbox(viewDataTextAppearance != null ? viewDataTextAppearance.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The value is the constant true and is set only under the invalidate-all bit, so it
            // runs on the first pass and after invalidateAll, not on data changes.
            AccessibilityBindingAdapter.setAccessibilityHeading(this.alphabeticalSeparator, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.alphabeticalSeparator.setVisibility(viewDataVisibilityIntGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The whole view data object goes to the text adapter. Mask 0xc means this runs only
            // when the object is replaced or everything is invalidated, not on LiveData changes.
            TextBindingAdapter.setTextViewDataText(this.letter, viewData);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.letter, viewDataTextAppearanceGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.visibilityInt
        flag 1 (0x2L): viewData.textAppearance
        flag 2 (0x4L): viewData
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
