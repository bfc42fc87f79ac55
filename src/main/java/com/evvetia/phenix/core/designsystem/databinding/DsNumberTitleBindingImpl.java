/*
 * Binds a NumberedTitleViewData to a number-and-title layout. Its number LiveData fills one text
 * view, its visibility LiveData drives the container's visibility, and its text-appearance
 * LiveData styles the title. Setters and LiveData callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes those bits and refreshes just the views whose
 * inputs changed. The constructor maps five views from the root and calls invalidateAll, so the
 * first pass writes every view; LiveData slots 0 to 2 in executeBindings must match the cases in
 * onFieldChange.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData;

public class DsNumberTitleBindingImpl extends DsNumberTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the two views that carry ids but no binding expressions to their slots (3 and 4) in
        // the array that mapBindings fills; slots 0 to 2 hold the views found by their binding
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.number_title_content, 3);
        sViewsWithIds.put(R.id.numberBackground, 4);
    }

    /**
     * Bit set of pending work: 0x1 means the number LiveData changed, 0x2 the visibility LiveData,
     * 0x4 the text appearance, 0x8 a replaced viewData and 0x20 a full refresh; it starts at -1,
     * with every bit set, until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;

    public DsNumberTitleBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Allocates five slots, one for each view the private constructor reads by index.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }

    private DsNumberTitleBindingImpl(DataBindingComponent bindings, View root, Object[] objects) {
        // The 3 is the number of LiveData fields this binding observes, matching the three
        // onFieldChange cases; objects[0] is the root layout, [1] and [2] are the number and title
        // text views, and [3] and [4] are the id-mapped views.
        super(bindings, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) objects[1]
                , (androidx.appcompat.widget.AppCompatImageView) objects[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) objects[0]
                , (androidx.appcompat.widget.AppCompatTextView) objects[2]
        );
        // Clears the tags used to locate these views during mapping so they do not stay on the
        // views.
        this.number.setTag(null);
        this.numberTitleLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x20 alone is enough: every mask tested
            // in executeBindings includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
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
            setViewData((NumberedTitleViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((androidx.lifecycle.LifecycleOwner) variable);
        } else {
            // Returns false for unknown ids so a caller setting variables generically can tell
            // this layout does not declare them.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable NumberedTitleViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            // Marks viewData as replaced (0x8), which executeBindings treats as a change to every
            // LiveData read from it and to the title text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner Lifecycle) {
        // Only stores the owner; it sets no dirty bit and requests no rebind.
        this.mLifecycle = Lifecycle;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataNumber((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataNumber(MutableLiveData<String> ViewDataNumber, int fieldId) {
        // Only a whole-value change (BR._all) counts, because a LiveData reports just its value;
        // any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataNumberGet = null;
        com.evvetia.phenix.core.designsystem.numbertitle.NumberedTitleViewData viewData = mViewData;
        int viewDataVisibilityIntGetOrZero = 0;
        int viewDataTextAppearanceGetOrZero = 0;

        // 0x2f is the union of the three masks below, so the LiveData reads are skipped when none
        // of them is dirty.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 covers a full refresh, a replaced viewData or a changed number. Example: if
            // only the number LiveData fires, the flags are 0x1; 0x1 & 0x29 is nonzero, so the
            // number text is rewritten, while 0x1 & 0x2a and 0x1 & 0x2c are zero, so visibility
            // and text appearance are left alone.
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<String> viewDataNumber = null;
                if (viewData != null) {
                    // read viewData.number
                    viewDataNumber = viewData.getNumber();
                }
                // Re-registers slot 0 against the current LiveData even when it is null, so a
                // replaced viewData no longer feeds updates through its old LiveData.
                updateLiveDataRegistration(0, viewDataNumber);
                if (viewDataNumber != null) {
                    viewDataNumberGet = viewDataNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<Integer> viewDataVisibilityInt = null;
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(1, viewDataVisibilityInt);
                Integer viewDataVisibilityIntGet = null;
                if (viewDataVisibilityInt != null) {
                    viewDataVisibilityIntGet = viewDataVisibilityInt.getValue();
                }
                // safeUnbox turns a null value, or a missing LiveData, into 0, which is
                // View.VISIBLE, so the layout shows until a value arrives.
                viewDataVisibilityIntGetOrZero = ViewDataBinding.safeUnbox(viewDataVisibilityIntGet);
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Integer> viewDataTextAppearance = null;
                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(2, viewDataTextAppearance);
                Integer viewDataTextAppearanceGet = null;
                if (viewDataTextAppearance != null) {
                    viewDataTextAppearanceGet = viewDataTextAppearance.getValue();
                }
                // Same rule here: a null value gives 0 as the text appearance passed to the
                // adapter.
                viewDataTextAppearanceGetOrZero = ViewDataBinding.safeUnbox(viewDataTextAppearanceGet);
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // viewDataNumberGet stays null when viewData or its number LiveData is null, so the
            // text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.number, viewDataNumberGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on a full refresh, because the value is the constant true and never
            // depends on viewData.
            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityHeading(this.numberTitleLayout, true);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.numberTitleLayout.setVisibility(viewDataVisibilityIntGetOrZero);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Takes the whole viewData, so it runs only on a full refresh or a replaced viewData
            // (0x28), not when one of its LiveData fires.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.title, viewData);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.title, viewDataTextAppearanceGetOrZero);
        }
    }
}
