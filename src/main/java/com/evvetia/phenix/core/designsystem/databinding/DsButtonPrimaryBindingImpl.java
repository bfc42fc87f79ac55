/*
 * Binds a ButtonViewData to a single text view. It keeps the view's click handling, enabled state,
 * visibility, text appearance, icon, text and accessibility traversal order in step with the view
 * data, its four LiveData properties and two plain Integer variables. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags. executeBindings takes and clears those bits and
 * reapplies only the affected view properties. A click is forwarded to the view data bound when it
 * happens.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.button.ButtonBindingAdapter;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

public class DsButtonPrimaryBindingImpl extends DsButtonPrimaryBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final android.view.View.OnClickListener mCallback24;
    /**
     * Bits: 0x1 clickable, 0x2 enabled, 0x4 visibility, 0x8 text appearance (LiveData slots 0 to
     * 3), 0x10 traversal-before, 0x20 view data, 0x40 traversal-after, 0x80 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public DsButtonPrimaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private DsButtonPrimaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 LiveData slots, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatTextView) bindings[0]
        );
        this.buttonPrimary.setTag(null);
        setRootTag(root);
        mCallback24 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 0x80, so this single bit rebinds everything.
            mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Three variable ids are accepted; any other returns false, and a value of the wrong type
        // fails at its cast.
        if (BR.accessibilityTraversalBefore == variableId) {
            setAccessibilityTraversalBefore((java.lang.Integer) variable);
        } else if (BR.viewData == variableId) {
            setViewData((ButtonViewData) variable);
        } else if (BR.accessibilityTraversalAfter == variableId) {
            setAccessibilityTraversalAfter((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAccessibilityTraversalBefore(java.lang.Integer AccessibilityTraversalBefore) {
        // The traversal values are plain fields and not observed, so only these setters mark them
        // dirty.
        this.mAccessibilityTraversalBefore = AccessibilityTraversalBefore;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.accessibilityTraversalBefore);
        super.requestRebind();
    }

    @Override
    public void setViewData(ButtonViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setAccessibilityTraversalAfter(java.lang.Integer AccessibilityTraversalAfter) {
        this.mAccessibilityTraversalAfter = AccessibilityTraversalAfter;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.accessibilityTraversalAfter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateLiveDataRegistration calls in executeBindings: 0
        // clickable, 1 enabled, 2 visibility, 3 text appearance.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataClickable((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewDataEnabled((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeViewDataTextAppearance((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        // Only a change reported for BR._all marks the bit and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataEnabled(MutableLiveData<Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes that arrive during the pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer accessibilityTraversalBefore = mAccessibilityTraversalBefore;
        int viewDataTextAppearanceGet = 0;
        boolean viewDataEnabledGet = false;
        int viewDataVisibilityIntGet = 0;
        boolean viewDataClickableGet = false;
        java.lang.Integer accessibilityTraversalAfter = mAccessibilityTraversalAfter;
        ButtonViewData viewData = mViewData;
        java.lang.Boolean viewDataClickableObservableField = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
        java.lang.Boolean viewDataEnabledObservableField = null;
        java.lang.Boolean viewDataEnabledObservableFieldGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTextAppearance = null;
        java.lang.Integer viewDataVisibilityIntObservableField = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Boolean viewDataClickableObservableFieldGet = null;
        java.lang.Integer viewDataTextAppearanceObservableField = null;

        // 0xaf is 0x80, 0x20 and the four LiveData bits; the traversal bits are left out because
        // they need no LiveData reads. A lone setAccessibilityTraversalAfter (0x40) skips this
        // block and all view updates except traversal order.
        if ((dirtyFlags & 0xafL) != 0) {

            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewData != null) {
                    // read viewData.clickable
                    viewDataClickable = viewData.getClickable();
                }
                // Runs even when the LiveData is null, so the observer moves to the current object
                // or is dropped.
                updateLiveDataRegistration(0, viewDataClickable);


                if (viewDataClickable != null) {
                    // read viewData.clickable.getValue()
                    viewDataClickableObservableField = viewDataClickable.getValue();
                }
                viewDataClickableObservableFieldGet = viewDataClickableObservableField;

                // A missing value unboxes to false, so with no view data the button is not
                // clickable.
                viewDataClickableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickableObservableFieldGet);
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (viewData != null) {
                    // read viewData.enabled
                    viewDataEnabled = viewData.getEnabled();
                }
                updateLiveDataRegistration(1, viewDataEnabled);


                if (viewDataEnabled != null) {
                    // read viewData.enabled.getValue()
                    viewDataEnabledObservableField = viewDataEnabled.getValue();
                }
                viewDataEnabledObservableFieldGet = viewDataEnabledObservableField;

                viewDataEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabledObservableFieldGet);
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(2, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntObservableField = viewDataVisibilityInt.getValue();
                }

                // A missing visibility unboxes to 0, which is View.VISIBLE.
                viewDataVisibilityIntGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntObservableField);
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(3, viewDataTextAppearance);


                if (viewDataTextAppearance != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceObservableField = viewDataTextAppearance.getValue();
                }

                viewDataTextAppearanceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceObservableField);
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.buttonPrimary, viewDataClickableGet);
            // setOnClick sets the listener and the clickable state from the same flag.
            ViewBindingAdapter.setOnClick(this.buttonPrimary, mCallback24, viewDataClickableGet);
        }
        // Icon and text are read from the view data object, not a LiveData, so they refresh only
        // on 0x20 or 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {
            ButtonBindingAdapter.setButtonIcon(this.buttonPrimary, viewData);
            TextBindingAdapter.setTextViewDataText(this.buttonPrimary, viewData);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.buttonPrimary, viewDataTextAppearanceGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.buttonPrimary.setEnabled(viewDataEnabledGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            this.buttonPrimary.setVisibility(viewDataVisibilityIntGet);
        }
        // 0xd0 is 0x80, 0x40 and 0x10; both traversal values are passed together, so changing
        // either one reapplies the pair, and a null value is passed on as null.
        if ((dirtyFlags & 0xd0L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityTraversalOrder(this.buttonPrimary, accessibilityTraversalAfter, accessibilityTraversalBefore);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Uses the view data bound when the click happens; with none bound, the click does
        // nothing.
        ButtonViewData viewData = mViewData;
        boolean viewDataNotNull = (viewData != null);
        if (viewDataNotNull) {
            viewData.performClick(callbackArg_0);
        }
    }
}
