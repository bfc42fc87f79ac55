/*
 * Keeps a bullet menu row, made of a constraint-layout holder, an icon image and a text view, in
 * step with a MenuBulletItemViewData and the LiveData values it exposes. Each source of change
 * sets its own bit in mDirtyFlags and then requests a rebind: setViewData, invalidateAll and the
 * LiveData callbacks routed through onFieldChange. executeBindings later takes a snapshot of those
 * bits and clears them. It re-reads only the LiveData values whose bits are set, moves the
 * observers onto them, and pushes the results into the views through the binding adapters. Clicks
 * on the holder reach whichever view data is current through the single listener built in the
 * constructor and _internalCallbackOnClick.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.menu.MenuBulletItemViewData;

public class DsMenuBulletItemBindingImpl extends DsMenuBulletItemBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings collects only this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the view with id menu_icon a fixed slot, 3, in the bindings array; the private
     * constructor reads that slot as the FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_icon, 3);
    }

    /**
     * Built once in the constructor with source id 1. It is attached to the holder only when bit
     * 0x40 is set, which happens on a full rebind.
     */
    @NonNull
    private final View.OnClickListener mCallback39;
    /**
     * Pending-change bits: 0x1 clickable, 0x2 visibility, 0x4 icon content description, 0x8 text
     * appearance, 0x10 view data replaced, 0x40 full rebind. Every read and write is under the
     * lock on this, so setting a bit never interleaves with the snapshot-and-clear in
     * executeBindings.
     */
    private long mDirtyFlags;

    public DsMenuBulletItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Asks for 4 slots, matching the four views that the private constructor casts out of the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DsMenuBulletItemBindingImpl(
        @NonNull final DataBindingComponent bindingComponent,
        @NonNull final View root,
        @NonNull final Object[] bindings
    ) {
        // The slot order fixes which view becomes which field: 0 is the holder, 3 the icon
        // container, 1 the icon image and 2 the text. The 4 passed on matches the observer ids 0
        // to 3 that onFieldChange handles.
        super(bindingComponent, root, 4,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[3],
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        // Starts with every bit set. invalidateAll at the end of the constructor then replaces
        // this with 0x40, which every mask in executeBindings contains.
        this.mDirtyFlags = -1;
        this.bulletItemHolder.setTag(null);
        this.menuIconImageView.setTag(null);
        this.menuText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x40 alone forces every step because each mask tested in
        // executeBindings (0x51, 0x52, 0x54, 0x58, 0x50, 0x40) includes it.
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored. A value of the wrong type for a known id fails at the cast.
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((MenuBulletItemViewData) variable);
        } else if (BR.lifecycle == variableId) {
            setLifecycle((LifecycleOwner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable final LifecycleOwner lifecycleOwner) {
        // Only stores the owner: no dirty bit is set and no rebind is requested.
        mLifecycle = lifecycleOwner;
    }

    @Override
    public void setViewData(@Nullable final MenuBulletItemViewData viewData) {
        // Sets 0x10, which every LiveData mask (0x51, 0x52, 0x54, 0x58) and the adapter mask 0x50
        // include. The next pass therefore re-reads and re-observes all four values from the new
        // view data.
        this.mViewData = viewData;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
        // Each observer id here must match the id given to updateLiveDataRegistration in
        // executeBindings. An unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewDataDrawableContentDescription((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewDataClickable(@NonNull final MutableLiveData<Boolean> viewDataClickable, final int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Any other field id returns false, so
        // no rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(@NonNull final LiveData<Integer> viewDataVisibilityInt, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataDrawableContentDescription(@NonNull final MutableLiveData<String> viewDataDrawableContentDescription, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(@NonNull final MutableLiveData<Integer> viewDataTextAppearance, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Locals keep their defaults (false, 0, null) when their branch is skipped. Each one is
        // written to a view only under the same mask that computes it, so a default never reaches
        // a view by accident.
        long dirtyFlags = 0;
        boolean viewDataClickable = false;
        int viewDataVisibilityInt = 0;
        String viewDataDrawableContentDescription = null;
        int viewDataTextAppearance = 0;
        // Snapshot and clear happen in one locked step, so a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MenuBulletItemViewData viewData = this.mViewData;
        // 0x5f is the union of the four read masks; when none of those bits is set, no LiveData is
        // touched.
        if ((dirtyFlags & 0x5fL) != 0) {
            // Example: after setViewData, dirtyFlags is 0x10. Since 0x10 & 0x51 is non-zero,
            // clickable is re-read from the new view data, and observer id 0 is moved to its
            // LiveData.
            if ((dirtyFlags & 0x51L) != 0) {
                final LiveData<Boolean> viewDataClickable2 = viewData != null ? viewData.getClickable() : null;
                updateLiveDataRegistration(0, viewDataClickable2);
                final Boolean viewDataClickable3 = (viewDataClickable2 != null) ? viewDataClickable2.getValue() : null;
                // A null view data, a null LiveData or an unset value all unbox to false here.
                viewDataClickable = ViewDataBinding.safeUnbox(viewDataClickable3);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                final LiveData<Integer> viewDataVisibilityInt2 = viewData != null ? viewData.getVisibilityInt() : null;
                updateLiveDataRegistration(1, viewDataVisibilityInt2);
                final Integer viewDataVisibilityInt3 = (viewDataVisibilityInt2 != null) ? viewDataVisibilityInt2.getValue() : null;
                // A missing value unboxes to 0, which setVisibility treats as View.VISIBLE.
                viewDataVisibilityInt = ViewDataBinding.safeUnbox(viewDataVisibilityInt3);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                final LiveData<String> viewDataDrawableContentDescription2 = (viewData != null) ? viewData.getDrawableContentDescription() : null;
                updateLiveDataRegistration(2, viewDataDrawableContentDescription2);
                // Stays null when there is no view data or no value, and that null is passed on to
                // setContentDescription as is.
                viewDataDrawableContentDescription = ((viewDataDrawableContentDescription2 != null) ? viewDataDrawableContentDescription2.getValue() : null);
            }
            if ((dirtyFlags & 0x58L) != 0) {
                final LiveData<Integer> viewDataTextAppearance2 = viewData != null ? viewData.getTextAppearance() : null;
                updateLiveDataRegistration(3, viewDataTextAppearance2);
                final Integer viewDataTextAppearance3 = (viewDataTextAppearance2 != null) ? viewDataTextAppearance2.getValue() : null;
                viewDataTextAppearance = ViewDataBinding.safeUnbox(viewDataTextAppearance3);
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonType(this.bulletItemHolder, viewDataClickable);
        }
        // Attached only on a full rebind. Its behaviour depends on mViewData read at click time,
        // so replacing the view data needs no re-attach.
        if ((dirtyFlags & 0x40L) != 0) {
            this.bulletItemHolder.setOnClickListener(this.mCallback39);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.bulletItemHolder.setVisibility(viewDataVisibilityInt);
        }
        if ((dirtyFlags & 0x54L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.menuIconImageView.setContentDescription(viewDataDrawableContentDescription);
        }
        // 0x50 means the view data was replaced or a full rebind is due. These adapters take the
        // whole view data object, so LiveData updates alone never rerun them.
        if ((dirtyFlags & 0x50L) != 0) {
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.menuIconImageView, viewData);
            TextBindingAdapter.setTextViewDataText(this.menuText, viewData);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.menuText, viewDataTextAppearance);
        }
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // mViewData is read when the click happens, so a click after setViewData(null) does
        // nothing.
        final MenuBulletItemViewData viewData = this.mViewData;
        final boolean hasViewModelClick = viewData != null;
        if (hasViewModelClick) {
            viewData.performClick(callbackArg_0);
        }
    }
}
