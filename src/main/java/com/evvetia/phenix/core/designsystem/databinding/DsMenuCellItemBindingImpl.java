/*
 * Keeps a menu cell, made of a frame, a clickable constraint-layout holder, an icon, a label and a
 * badge text view, in step with a MenuCellItemViewData and its nested ItemBadgeViewData. Setters
 * and the LiveData callbacks routed through onFieldChange set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes a snapshot of those bits and clears them, re-reads the
 * LiveData values they select, moves the six observers onto them and applies the results through
 * the binding adapters. Badge values come through viewData.getBadge(), so they follow the badge of
 * whichever view data is current. Clicks pass through one listener that forwards them to that view
 * data.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.itembadge.ItemBadgeViewData;
import com.evvetia.phenix.core.designsystem.menu.MenuCellItemViewData;

public class DsMenuCellItemBindingImpl extends DsMenuCellItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Made once with source id 1. executeBindings hands it to the holder together with the
     * clickable flag each time that flag is re-read.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 badge text appearance, 0x2 clickable, 0x4 visibility, 0x8 accessibility text, 0x10
     * badge visibility, 0x20 text appearance, 0x40 view data replaced, 0x100 full rebind. All
     * access is under the lock on this.
     */
    private long mDirtyFlags;

    public DsMenuCellItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DsMenuCellItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot 0 is the FrameLayout and slot 1 the holder, while the label is slot 4 and the badge
        // slot 3, so the field order differs from the slot order. The 6 matches the observer ids 0
        // to 5 that onFieldChange handles.
        super(bindingComponent, root, 6,
                (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]
        );
        // Starts with every bit set; invalidateAll below replaces this with 0x100.
        this.mDirtyFlags = -1;
        this.menuCellItemHolder.setTag(null);
        this.menuCellItemRoot.setTag(null);
        this.menuIcon.setTag(null);
        this.menuText.setTag(null);
        this.navBarBadge.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 alone rebinds everything because every mask tested in executeBindings contains
            // it.
            this.mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for an undeclared variable id. A value of the wrong type for a known id
        // fails at the cast.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((MenuCellItemViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable final LifecycleOwner lifecycleOwner) {
        // Only stores the owner; nothing is marked dirty and no rebind is requested.
        mLifecycle = lifecycleOwner;
    }

    @Override
    public void setViewData(@Nullable final MenuCellItemViewData viewData) {
        this.mViewData = viewData;
        synchronized (this) {
            // 0x40 is in every field mask, so a new view data re-reads all six LiveData values and
            // reruns the icon and text adapters.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(
        final int localFieldId,
        @Nullable final Object object,
        final int fieldId
    ) {
        // Ids 0 and 4 observe LiveData on the badge object, and the others observe LiveData on the
        // view data itself. These ids must match the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataBadgeTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewDataTextAccessibility((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeViewDataBadgeVisibilityInt((LiveData<Integer>) object, fieldId);
            case 5:
                return onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewDataBadgeTextAppearance(@NonNull final MutableLiveData<Integer> viewDataBadgeTextAppearance, final int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Other field ids return false and
        // cause no rebind, and the five handlers below follow the same rule for their own bits.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataClickable(@NonNull final MutableLiveData<Boolean> viewDataClickable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(@NonNull final LiveData<Integer> viewDataVisibilityInt, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAccessibility(@NonNull final MutableLiveData<String> viewDataTextAccessibility, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataBadgeVisibilityInt(@NonNull final LiveData<Integer> viewDataBadgeVisibilityInt, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(@NonNull final MutableLiveData<Integer> viewDataTextAppearance, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Defaults (0, false, null) stay when a branch is skipped. Each value is applied only
        // under the mask that computes it, or a subset of that mask.
        int viewDataBadgeTextAppearance = 0;
        boolean viewDataClickable = false;
        int viewDataVisibilityInt = 0;
        String viewDataTextAccessibility = null;
        int viewDataBadgeVisibilityInt = 0;
        int viewDataTextAppearance = 0;
        ItemBadgeViewData badge = null;
        // Reading and clearing in one locked step means a change that arrives mid-pass sets bits
        // for the next pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MenuCellItemViewData viewData = this.mViewData;
        if ((dirtyFlags & 0x17fL) != 0) {
            // Example: a clickable LiveData update sets 0x2. Since 0x2 & 0x142 is non-zero, only
            // this read runs, and later both the accessibility role and the click wiring of the
            // holder are refreshed.
            if ((dirtyFlags & 0x142L) != 0) {
                final LiveData<Boolean> viewDataClickable2 = viewData != null ? viewData.getClickable() : null;
                updateLiveDataRegistration(1, viewDataClickable2);
                final Boolean viewDataClickable3 = (viewDataClickable2 != null) ? viewDataClickable2.getValue() : null;
                viewDataClickable = ViewDataBinding.safeUnbox(viewDataClickable3);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                final LiveData<Integer> viewDataVisibilityInt2 = viewData != null ? viewData.getVisibilityInt() : null;
                updateLiveDataRegistration(2, viewDataVisibilityInt2);
                final Integer viewDataVisibilityInt3 = (viewDataVisibilityInt2 != null) ? viewDataVisibilityInt2.getValue() : null;
                viewDataVisibilityInt = ViewDataBinding.safeUnbox(viewDataVisibilityInt3);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                final LiveData<String> viewDataTextAccessibility2 = (viewData != null) ? viewData.getTextAccessibility() : null;
                updateLiveDataRegistration(3, viewDataTextAccessibility2);
                viewDataTextAccessibility = ((viewDataTextAccessibility2 != null) ? viewDataTextAccessibility2.getValue() : null);
            }
            // 0x151 covers both badge bits plus view-data replacement and full rebind. The badge
            // is therefore fetched whenever either badge branch or the 0x140 text step needs it.
            if ((dirtyFlags & 0x151L) != 0) {
                badge = (viewData != null) ? viewData.getBadge() : null;
                if ((dirtyFlags & 0x141L) != 0) {
                    // With no badge, observer id 0 is given null and the appearance falls back to
                    // 0.
                    final LiveData<Integer> viewDataBadgeTextAppearance2 = (badge != null) ? badge.getTextAppearance() : null;
                    updateLiveDataRegistration(0, viewDataBadgeTextAppearance2);
                    final Integer viewDataBadgeTextAppearance3 = (viewDataBadgeTextAppearance2 != null) ? viewDataBadgeTextAppearance2.getValue() : null;
                    viewDataBadgeTextAppearance = ViewDataBinding.safeUnbox(viewDataBadgeTextAppearance3);
                }
                if ((dirtyFlags & 0x150L) != 0) {
                    final LiveData<Integer> viewDataBadgeVisibilityInt2 = (badge != null) ? badge.getVisibilityInt() : null;
                    updateLiveDataRegistration(4, viewDataBadgeVisibilityInt2);
                    // A missing badge visibility unboxes to 0, that is View.VISIBLE.
                    final Integer viewDataBadgeVisibilityInt3 = (viewDataBadgeVisibilityInt2 != null) ? viewDataBadgeVisibilityInt2.getValue() : null;
                    viewDataBadgeVisibilityInt = ViewDataBinding.safeUnbox(viewDataBadgeVisibilityInt3);
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                final LiveData<Integer> viewDataTextAppearance2 = viewData != null ? viewData.getTextAppearance() : null;
                updateLiveDataRegistration(5, viewDataTextAppearance2);
                final Integer viewDataTextAppearance3 = (viewDataTextAppearance2 != null) ? viewDataTextAppearance2.getValue() : null;
                viewDataTextAppearance = ViewDataBinding.safeUnbox(viewDataTextAppearance3);
            }
        }
        if ((dirtyFlags & 0x142L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonType(this.menuCellItemHolder, viewDataClickable);
            // ViewBindingAdapter.setOnClick sets the listener and makes the holder clickable or
            // not from the same flag that sets its accessibility role.
            ViewBindingAdapter.setOnClick(this.menuCellItemHolder, this.mCallback2, viewDataClickable);
        }
        if ((dirtyFlags & 0x148L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            // The accessibility text goes on the holder, not the label, and a null value is passed
            // through as is.
            this.menuCellItemHolder.setContentDescription(viewDataTextAccessibility);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // Visibility is applied to menuCellItemRoot rather than to the holder.
            this.menuCellItemRoot.setVisibility(viewDataVisibilityInt);
        }
        // Runs only when the view data is replaced or on a full rebind. badge is always filled in
        // here because 0x151 includes every bit of 0x140.
        if ((dirtyFlags & 0x140L) != 0) {
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.menuIcon, viewData);
            TextBindingAdapter.setTextViewDataText(this.menuText, viewData);
            TextBindingAdapter.setTextViewDataText(this.navBarBadge, badge);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.menuText, viewDataTextAppearance);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.navBarBadge, viewDataBadgeTextAppearance);
        }
        // Badge visibility is set on its own bit, independently of the cell's own visibility bit
        // 0x4.
        if ((dirtyFlags & 0x150L) != 0) {
            this.navBarBadge.setVisibility(viewDataBadgeVisibilityInt);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // mViewData is read at click time, so with no view data set the click is ignored.
        final MenuCellItemViewData viewData = this.mViewData;
        final boolean hasViewModelClick = viewData != null;
        if (hasViewModelClick) {
            viewData.performClick(callbackArg_0);
        }
    }
}
