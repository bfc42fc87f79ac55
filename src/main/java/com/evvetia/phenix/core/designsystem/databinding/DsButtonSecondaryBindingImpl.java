/*
 * Binds a single secondary button text view to a ButtonViewData and to two accessibility traversal
 * integers. The setters and the LiveData change callbacks only set bits in mDirtyFlags and ask for
 * a rebind. executeBindings later copies and clears those bits, re-reads only the sources whose
 * bits are set, re-registers LiveData observers in slots 0 to 3, and pushes the values into the
 * view. A click goes through one shared listener that forwards to viewData.performClick. Every
 * update mask includes bit 0x80, so invalidateAll refreshes every property in one pass.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

/**
 * The class also acts as the click callback target: the OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick on this instance.
 */
public class DsButtonSecondaryBindingImpl extends DsButtonSecondaryBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects just the tagged root view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once and reused on every rebind. Its id 1 is the sourceId that comes back in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback65;

    public DsButtonSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings looks for 1 bound view. The text view lands at index 0 of the array, which
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DsButtonSecondaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching the local field ids 0 to 3 that
        // onFieldChange handles.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // The layout tag used to find this view is cleared once mapping is done, and the root is
        // then tagged with this binding.
        this.buttonSecondary.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the listener already exists when the first executeBindings
        // attaches it.
        mCallback65 = new OnClickListener(this, 1);
        // The first pass runs with no variables set. A null viewData makes clickable and enabled
        // unbox to false, and visibility and text appearance unbox to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set. It is part of every mask tested in executeBindings (for
                // example 0x80 & 0xa1 is nonzero), so this one bit makes every branch run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false so the caller can tell that the variable does not belong to
        // this layout. A value of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.accessibilityTraversalBefore == variableId) {
            setAccessibilityTraversalBefore((java.lang.Integer) variable);
        }
        else if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.button.ButtonViewData) variable);
        }
        else if (BR.accessibilityTraversalAfter == variableId) {
            setAccessibilityTraversalAfter((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccessibilityTraversalBefore(java.lang.Integer accessibilityTraversalBefore) {
        // The field is written before the flag so the next executeBindings sees the new value. Bit
        // 0x10 selects only the traversal-order update.
        this.mAccessibilityTraversalBefore = accessibilityTraversalBefore;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row collapse into one pass.
        notifyPropertyChanged(BR.accessibilityTraversalBefore);
        super.requestRebind();
    }
    @Override
    public void setViewData(com.evvetia.phenix.core.designsystem.button.ButtonViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // Bit 0x20 is in every viewData mask (0xa1, 0xa2, 0xa4, 0xa8, 0xa0). A new viewData
            // therefore re-reads all four LiveData values and moves the observers onto the new
            // object's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }
    @Override
    public void setAccessibilityTraversalAfter(java.lang.Integer accessibilityTraversalAfter) {
        this.mAccessibilityTraversalAfter = accessibilityTraversalAfter;
        synchronized(this) {
            // Bit 0x40 shares the 0xd0 mask with 0x10, so either traversal setter reapplies both
            // directions together.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.accessibilityTraversalAfter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is clickable, 1
        // enabled, 2 visibilityInt and 3 textAppearance. Returning true tells the caller that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewDataClickable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewDataEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewDataTextAppearance((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataClickable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataClickable, int fieldId) {
        // LiveData changes arrive with fieldId BR._all. Any other id is ignored and returns false,
        // so no dirty bit is set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<java.lang.Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataTextAppearance(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewDataTextAppearance, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so that every branch works from one consistent
        // set.
        java.lang.Integer accessibilityTraversalBefore = mAccessibilityTraversalBefore;
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewData = mViewData;
        java.lang.Integer accessibilityTraversalAfter = mAccessibilityTraversalAfter;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataClickable = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataClickable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewDataEnabled = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewDataEnabled = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataTextAppearance = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataTextAppearance = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewDataVisibilityInt = null;
        // 0xd0 is 0x10 | 0x40 | 0x80, meaning either traversal setter or a full invalidate.
        long dirtyFlagsAndroidViewViewAccessibilityTraversalAfter = dirtyFlags & 0xd0L;

        // 0xaf joins the four LiveData bits with 0x20 (viewData) and 0x80. When none of them is
        // set, all LiveData reads are skipped.
        if ((dirtyFlags & 0xafL) != 0) {
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (viewData != null) {
                        // read viewData.clickable
                        viewDataClickable = viewData.getClickable();
                    }
                    // Registering in slot 0 also drops the observer on any earlier clickable
                    // LiveData. With viewData null the slot is cleared and clickable unboxes to
                    // false.
                    updateLiveDataRegistration(0, viewDataClickable);
                    // read viewData.clickable.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewDataClickable = androidx.databinding.ViewDataBinding.safeUnbox(viewDataClickable != null ? viewDataClickable.getValue() : null);
                }
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (viewData != null) {
                        // read viewData.enabled
                        viewDataEnabled = viewData.getEnabled();
                    }
                    // An enabled LiveData that is missing, or whose value is null, unboxes to
                    // false, which leaves the button disabled.
                    updateLiveDataRegistration(1, viewDataEnabled);
                    // read viewData.enabled.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewDataEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewDataEnabled != null ? viewDataEnabled.getValue() : null);
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (viewData != null) {
                        // read viewData.visibilityInt
                        viewDataVisibilityInt = viewData.getVisibilityInt();
                    }
                    // A missing visibilityInt unboxes to 0, which equals View.VISIBLE.
                    updateLiveDataRegistration(2, viewDataVisibilityInt);
                    // read viewData.visibilityInt.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
                }
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (viewData != null) {
                        // read viewData.textAppearance
                        viewDataTextAppearance = viewData.getTextAppearance();
                    }
                    updateLiveDataRegistration(3, viewDataTextAppearance);
                    // read viewData.textAppearance.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewDataTextAppearance = androidx.databinding.ViewDataBinding.safeUnbox(viewDataTextAppearance != null ? viewDataTextAppearance.getValue() : null);
                }
        }
        // The clickable value drives both the accessibility type and the setOnClick call, which
        // receives the shared listener together with that same flag.
        if ((dirtyFlags & 0xa1L) != 0) {

            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.buttonSecondary, androidxDatabindingViewDataBindingSafeUnboxViewDataClickable);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonSecondary, mCallback65, androidxDatabindingViewDataBindingSafeUnboxViewDataClickable);
        }
        // The icon and the text are taken from viewData itself rather than from a LiveData. They
        // refresh only when viewData is replaced or everything is invalidated.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.evvetia.phenix.core.designsystem.button.ButtonBindingAdapter.setButtonIcon(this.buttonSecondary, viewData);
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextViewDataText(this.buttonSecondary, viewData);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // A null or missing text appearance reaches the adapter as 0.
            com.evvetia.phenix.core.designsystem.TextBindingAdapter.setTextAppearanceOnTextView(this.buttonSecondary, androidxDatabindingViewDataBindingSafeUnboxViewDataTextAppearance);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.buttonSecondary.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewDataEnabled);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.buttonSecondary.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewDataVisibilityInt);
        }
        if (dirtyFlagsAndroidViewViewAccessibilityTraversalAfter != 0) {

            // Both neighbours are passed in one call, after first and then before, so changing one
            // always reapplies the other.
            com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter.setAccessibilityTraversalOrder(this.buttonSecondary, accessibilityTraversalAfter, accessibilityTraversalBefore);
        }
    }
    /**
     * Only one listener exists, so sourceId is not checked. mViewData is read at click time, so
     * clicks reach the current viewData without a rebind, and a null viewData turns the click into
     * a no-op.
     */
    @Override
    @SuppressWarnings({})
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;
        // viewData
        com.evvetia.phenix.core.designsystem.button.ButtonViewData viewData = mViewData;



        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {


            viewData.performClick(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.enabled
        flag 2 (0x4L): viewData.visibilityInt
        flag 3 (0x8L): viewData.textAppearance
        flag 4 (0x10L): accessibilityTraversalBefore
        flag 5 (0x20L): viewData
        flag 6 (0x40L): accessibilityTraversalAfter
        flag 7 (0x80L): null
    flag mapping end*/
}
