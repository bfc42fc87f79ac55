/*
 * Binds a ShortcutsCardViewData and a LifecycleOwner to a card with a holder, a title text view
 * and a FastActionBarLayout. Four observed LiveData values (title text, action bar visibility,
 * title appearance, card visibility) and the two setters OR bits into mDirtyFlags and schedule a
 * rebind. executeBindings copies and clears the flags under lock, re-reads only the values those
 * bits cover and updates the views. The card's visibility picks a branch: only when it is true is
 * the action bar's visibility LiveData read, and the holder receives true only when both values
 * are true.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayoutData;
import com.evvetia.phenix.core.designsystem.shortcutscard.ShortcutsCardViewData;

public class DsShortcutsCardBindingImpl extends DsShortcutsCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // A null id map means every view of this layout is found through its tag.
        SparseIntArray sparseIntArray = null;
        sViewsWithIds = sparseIntArray;
    }

    // Bits 0x1-0x8: observed LiveData fields, 0x10: viewData, 0x20: lifecycle, 0x40: full rebind,
    // 0x80/0x100: viewData.isVisible false/true
    private long mDirtyFlags = -1L;

    public DsShortcutsCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three views are mapped into slots 0 holder, 1 title and 2 action bar, matching the casts
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DsShortcutsCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData fields, local ids 0 to 3, which differs from the
        // three mapped views.
        super(bindingComponent, root, 4
                , (FastActionBarLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        this.shortcutsCardActions.setTag(null);
        this.shortcutsCardHolder.setTag(null);
        this.shortcutsCardTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask in executeBindings, including the heading-only
                // check.
                mDirtyFlags = 0x40L;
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
        // Accepts BR.viewData and BR.lifecycle; any other id returns false.
        if (BR.viewData == variableId) {
            setViewData((ShortcutsCardViewData) variable);
        }
        else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(ShortcutsCardViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setLifecycle(LifecycleOwner Lifecycle) {
        this.mLifecycle = Lifecycle;
        synchronized(this) {
            // 0x20 is only in the 0x60 mask, so a new lifecycle owner re-applies just
            // shortcutsCardActions.setLifecycle.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.lifecycle);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n sets bit 1 << n: 0 title text, 1 action bar visibility, 2 title
        // appearance, 3 card visibility. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataTitleText((MutableLiveData<CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewDataActionBarIsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataTitleTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataIsVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataTitleText(MutableLiveData<CharSequence> ViewDataTitle, int fieldId) {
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataActionBarIsVisible(MutableLiveData<Boolean> ViewDataActionBarIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTitleTextAppearance(MutableLiveData<Integer> ViewDataTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes reported mid-pass set new bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShortcutsCardViewData viewData = mViewData;
        LifecycleOwner lifecycle = mLifecycle;
        FastActionBarLayoutData viewDataActionBar = null;
        TextViewData.Implementation viewDataTitle = null;
        CharSequence viewDataTitleTextGetText = null;
        int viewDataTitleTextAppearance = 0;
        boolean viewDataIsVisibleGetValue = false;
        boolean viewDataActionBarIsVisibleGetValue = false;

        // 0x5f covers the four field bits, new viewData and full rebind; a lifecycle change alone
        // (0x20) skips every read here.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Only a new viewData or a full rebind reads the action bar object at this point.
            if ((dirtyFlags & 0x50L) != 0 && viewData != null) {
                viewDataActionBar = viewData.getActionBar();
            }
            if ((dirtyFlags & 0x55L) != 0) {
                if (viewData != null) {
                    viewDataTitle = viewData.getTitle();
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    LiveData viewDataTitleText = null;
                    if (viewDataTitle != null) {
                        viewDataTitleText = viewDataTitle.getText();
                    }
                    updateLiveDataRegistration(0, viewDataTitleText);
                    if (viewDataTitleText != null) {
                        viewDataTitleTextGetText = (CharSequence) viewDataTitleText.getValue();
                    }
                }
                if ((dirtyFlags & 0x54L) != 0) {
                    LiveData titleTextAppearance = null;
                    if (viewDataTitle != null) {
                        titleTextAppearance = viewDataTitle.getTextAppearance();
                    }
                    updateLiveDataRegistration(2, titleTextAppearance);
                    viewDataTitleTextAppearance = ViewDataBinding.safeUnbox(
                            titleTextAppearance != null ? (Integer) titleTextAppearance.getValue() : null);
                }
            }
            // Example: the action bar visibility changes (0x2), 0x5a matches, so the card
            // visibility is read again; if it is true, 0x100 is set, the action bar value is read
            // and the holder is updated.
            if ((dirtyFlags & 0x5aL) != 0) {
                LiveData viewDataIsVisible = null;
                if (viewData != null) {
                    viewDataIsVisible = viewData.isVisible();
                }
                updateLiveDataRegistration(3, viewDataIsVisible);
                // safeUnbox turns a null source or null value into false, which takes the 0x80
                // branch.
                viewDataIsVisibleGetValue = ViewDataBinding.safeUnbox(
                        viewDataIsVisible != null ? (Boolean) viewDataIsVisible.getValue() : null);
                if ((dirtyFlags & 0x5aL) != 0) {
                    // 0x100 means the card is visible and 0x80 that it is not; only 0x100 is
                    // checked below, so with 0x80 field 1's registration is not updated in this
                    // pass.
                    if (viewDataIsVisibleGetValue) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // the action bar visibility is only observed while the card itself is visible
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewData != null) {
                // Reads the action bar again because viewDataActionBar is set above only for 0x50,
                // and a card-visibility change alone (0x8) must still reach it.
                viewDataActionBar = viewData.getActionBar();
            }
            LiveData viewDataActionBarIsVisible = null;
            if (viewDataActionBar != null) {
                viewDataActionBarIsVisible = viewDataActionBar.isVisible();
            }
            updateLiveDataRegistration(1, viewDataActionBarIsVisible);
            viewDataActionBarIsVisibleGetValue = ViewDataBinding.safeUnbox(
                    viewDataActionBarIsVisible != null ? (Boolean) viewDataActionBarIsVisible.getValue() : null);
        }

        // Example: card visible true and action bar visible false gives false; card visible false
        // gives false without reading the action bar. Outside 0x5a the value is unused, because
        // the holder call below needs the same mask.
        boolean holderVisible = ((dirtyFlags & 0x5aL) != 0 && viewDataIsVisibleGetValue)
                ? viewDataActionBarIsVisibleGetValue : false;
        if ((dirtyFlags & 0x60L) != 0) {
            // Applies on a new lifecycle owner (0x20) or a full rebind (0x40).
            this.shortcutsCardActions.setLifecycle(lifecycle);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Runs only for a new viewData or a full rebind; a title text change alone goes only
            // to setVisibilityByText below.
            this.shortcutsCardActions.setViewData(viewDataActionBar);
            TextBindingAdapter.setTextViewDataText(this.shortcutsCardTitle, viewDataTitle);
        }
        if ((dirtyFlags & 0x5aL) != 0) {
            VisibilityViewDataBinding.setVisibility(this.shortcutsCardHolder, holderVisible);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The heading flag is constant, so it is set only on a full rebind.
            AccessibilityBindingAdapter.setAccessibilityHeading(this.shortcutsCardTitle, true);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.shortcutsCardTitle, viewDataTitleTextAppearance);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Receives the raw CharSequence, null when the title, its LiveData or its value is
            // null.
            TextBindingAdapter.setVisibilityByText(this.shortcutsCardTitle, viewDataTitleTextGetText);
        }
    }
}
