/*
 * Binds a MenuSocialItemViewData to a tappable social icon. Three LiveData values of the view data
 * (clickable flag, tint colour, visibility) are observed in slots 0 to 2, and each change sets a
 * bit in mDirtyFlags (0x1, 0x2, 0x4); a new view data sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes the bits, re-reads only values whose masks match and applies them through
 * AccessibilityBindingAdapter, ImageBindingAdapter and setVisibility. Clicks on the container go
 * through mCallback55 to _internalCallbackOnClick, which forwards them to the view data current at
 * click time.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.menu.MenuSocialItemViewData;

public class DsMenuSocialItemBindingImpl extends DsMenuSocialItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created once in the constructor with source id 1 and reused; it calls back into
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback55;
    private long mDirtyFlags = -1L;

    public DsMenuSocialItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps two views: index 0 is the FrameLayout root, index 1 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DsMenuSocialItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            );
        this.menuSocialItem.setTag(null);
        this.menuSocialItemIcon.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first pass, which has bit 0x10 set, can attach it.
        mCallback55 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls in every mask in executeBindings, including the 0x10-only check that
                // attaches the click listener.
                mDirtyFlags = 0x10L;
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
        if (BR.viewData == variableId) {
            setViewData((MenuSocialItemViewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(MenuSocialItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a new view data re-reads all three
            // LiveData values, moves the observers and refreshes the icon's drawable and
            // description.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the indices given to updateLiveDataRegistration: 0 clickable, 1 tint,
        // 2 visibility.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataDrawableTint((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataDrawableTint(MutableLiveData<Integer> ViewDataDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a copy and clears the flags under the lock, so bits set by changes during
            // binding survive for the next pass.
            mDirtyFlags = 0;
        }
        MenuSocialItemViewData viewData = mViewData;
        LiveData viewDataClickable = null;
        Boolean viewDataClickableGet = null;
        LiveData viewDataDrawableTint = null;
        boolean viewDataClickableBoolean = false;
        LiveData<Integer> viewDataVisibilityInt = null;
        Integer viewDataDrawableTintGet = null;
        Integer viewDataVisibilityIntGet = null;
        int viewDataVisibilityIntInt = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1. Example: if only the clickable LiveData changes (0x1), this
            // block and the accessibility call run while tint, visibility and drawable are left
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewData != null) {
                    // read viewData.clickable
                    viewDataClickable = viewData.getClickable();
                }
                // Called even with null so a slot held for a previous view data is released.
                updateLiveDataRegistration(0, viewDataClickable);

                if (viewDataClickable != null) {
                    // read viewData.clickable.getValue()
                    viewDataClickableGet = (Boolean) viewDataClickable.getValue();
                }

                // read safeUnbox(viewData.clickable.getValue())
                viewDataClickableBoolean = ViewDataBinding.safeUnbox(viewDataClickableGet);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewData != null) {
                    // read viewData.drawableTint
                    viewDataDrawableTint = viewData.getDrawableTint();
                }
                updateLiveDataRegistration(1, viewDataDrawableTint);

                if (viewDataDrawableTint != null) {
                    // read viewData.drawableTint.getValue()
                    viewDataDrawableTintGet = (Integer) viewDataDrawableTint.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, viewDataVisibilityInt);

                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntGet = viewDataVisibilityInt.getValue();
                }

                // read safeUnbox(viewData.visibilityInt.getValue())
                viewDataVisibilityIntInt = ViewDataBinding.safeUnbox(viewDataVisibilityIntGet);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonType(this.menuSocialItem, viewDataClickableBoolean);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on full invalidation; the listener looks up mViewData on each click,
            // so replacing the view data needs no new listener.
            this.menuSocialItem.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.menuSocialItem.setVisibility(viewDataVisibilityIntInt);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Drawable and description are derived from the whole view data, so they refresh only
            // when it is replaced (0x8) or on invalidateAll, not when its LiveData values change.
            ImageBindingAdapter.setAccessibilityContentDescription(this.menuSocialItemIcon, viewData);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.menuSocialItemIcon, viewData);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The tint may be null when there is no view data or the LiveData holds no value.
            ImageBindingAdapter.setTintColorOnImageView(this.menuSocialItemIcon, viewDataDrawableTintGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        MenuSocialItemViewData viewData = mViewData;

        // mViewData is read at click time; a click with no view data set does nothing.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {
            viewData.performClick(callbackArg_0);
        }
    }
}
