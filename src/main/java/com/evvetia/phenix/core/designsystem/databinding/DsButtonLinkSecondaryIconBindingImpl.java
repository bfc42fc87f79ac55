/*
 * Binds a ButtonViewData.Icon to a text view inside a frame layout. It keeps the view's click
 * handling, enabled state, visibility, text appearance, drawable tint, text and start drawable in
 * step with the view data and its five LiveData properties. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and reapplies only the view properties whose bits are set. A click goes through one callback
 * object to the view data bound at that moment.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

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

public class DsButtonLinkSecondaryIconBindingImpl extends DsButtonLinkSecondaryIconBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once and reused on every binding pass; it calls back into _internalCallbackOnClick
     * with source id 1.
     */
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Pending work as bits: 0x1 to 0x10 mark a change in the clickable, enabled, drawable tint,
     * visibility and text appearance LiveData (slots 0 to 4), 0x20 a new view data object, 0x40 a
     * full invalidation; the constructor replaces the all-ones start value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public DsButtonLinkSecondaryIconBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    private DsButtonLinkSecondaryIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData observation slots, matching local field ids 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
                , (AppCompatTextView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        this.buttonLinkSecondaryIcon.setTag(null);
        this.buttonLinkSecondaryIconLayout.setTag(null);
        setRootTag(root);
        mCallback35 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone forces a full pass because every mask tested in executeBindings includes
            // it, so any earlier bits this assignment drops are covered anyway.
            mDirtyFlags = 0x40L;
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
        // Any other id changes nothing and returns false; a value of the wrong type fails at the
        // cast with ClassCastException.
        if (BR.viewData == variableId) {
            setViewData((ButtonViewData.Icon) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(ButtonViewData.Icon ViewData) {
        // The 0x20 bit makes the next pass read every LiveData from this object again and move
        // each observer onto it.
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so this
        // numbering must match those calls; an unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataClickable((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewDataEnabled((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewDataDrawableTint((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 4:
                return onChangeViewDataTextAppearance((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        // Only a change reported for BR._all sets the bit and returns true to ask for a rebind;
        // any other field id returns false.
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

    private boolean onChangeViewDataDrawableTint(MutableLiveData<Integer> ViewDataDrawableTint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> ViewDataTextAppearance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets new bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewDataTextAppearanceGet = 0;
        boolean viewDataEnabledGet = false;
        int viewDataDrawableTintGet = 0;
        boolean viewDataClickableGet = false;
        java.lang.Integer viewDataTextAppearanceObservableField = null;
        int viewDataVisibilityIntGet = 0;
        ButtonViewData.Icon viewData = mViewData;
        java.lang.Boolean viewDataClickableObservableField = null;
        java.lang.Integer viewDataDrawableTintObservableField = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
        java.lang.Boolean viewDataEnabledObservableField = null;
        java.lang.Boolean viewDataEnabledObservableFieldGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTextAppearance = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataDrawableTint = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        java.lang.Boolean viewDataClickableObservableFieldGet = null;
        java.lang.Integer viewDataVisibilityIntObservableField = null;

        // 0x7f covers all seven bits; with none set, no LiveData is read and no view below is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is a clickable change, a new view data or a full invalidation; a lone enabled
            // change (0x2) skips this block and leaves click handling as it is.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewData != null) {
                    // read viewData.clickable
                    viewDataClickable = viewData.getClickable();
                }
                // Runs even when the LiveData is null, so observation follows the current object
                // and is dropped when the view data or its property is gone.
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
            if ((dirtyFlags & 0x62L) != 0) {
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
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewData != null) {
                    // read viewData.drawableTint
                    viewDataDrawableTint = viewData.getDrawableTint();
                }
                updateLiveDataRegistration(2, viewDataDrawableTint);


                if (viewDataDrawableTint != null) {
                    // read viewData.drawableTint.getValue()
                    viewDataDrawableTintObservableField = viewDataDrawableTint.getValue();
                }

                viewDataDrawableTintGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataDrawableTintObservableField);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewData != null) {
                    // read viewData.visibilityInt
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(3, viewDataVisibilityInt);


                if (viewDataVisibilityInt != null) {
                    // read viewData.visibilityInt.getValue()
                    viewDataVisibilityIntObservableField = viewDataVisibilityInt.getValue();
                }

                // A missing visibility unboxes to 0, which is View.VISIBLE.
                viewDataVisibilityIntGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityIntObservableField);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewData != null) {
                    // read viewData.textAppearance
                    viewDataTextAppearance = viewData.getTextAppearance();
                }
                updateLiveDataRegistration(4, viewDataTextAppearance);


                if (viewDataTextAppearance != null) {
                    // read viewData.textAppearance.getValue()
                    viewDataTextAppearanceObservableField = viewDataTextAppearance.getValue();
                }

                viewDataTextAppearanceGet = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearanceObservableField);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.buttonLinkSecondaryIcon, viewDataClickableGet);
            // setOnClick attaches the listener and sets the view's clickable state from the same
            // flag in one step.
            ViewBindingAdapter.setOnClick(this.buttonLinkSecondaryIcon, mCallback35, viewDataClickableGet);
        }
        // Text and start drawable come from the view data object itself, not a LiveData, so they
        // refresh only on 0x20 or 0x40 and never on a LiveData change.
        if ((dirtyFlags & 0x60L) != 0) {
            TextBindingAdapter.setTextViewDataText(this.buttonLinkSecondaryIcon, viewData);
            TextBindingAdapter.textViewSetDrawableStart(this.buttonLinkSecondaryIcon, viewData);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.buttonLinkSecondaryIcon, viewDataTextAppearanceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.buttonLinkSecondaryIcon.setEnabled(viewDataEnabledGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.buttonLinkSecondaryIcon.setVisibility(viewDataVisibilityIntGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ButtonBindingAdapter.setDrawableTintColorOnButton(this.buttonLinkSecondaryIcon, viewDataDrawableTintGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads mViewData when the click happens; with no view data bound, the click does nothing.
        ButtonViewData.Icon viewData = mViewData;
        boolean viewDataNotNull = (viewData != null);
        if (viewDataNotNull) {
            viewData.performClick(callbackArg_0);
        }
    }
}
