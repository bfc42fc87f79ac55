/*
 * Binds a MenuListItemSimpleViewData to the layout's only bound view, an AppCompatTextView.
 * setViewData and changes in the three observed LiveData (clickable, visibility, text appearance)
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes the bits, re-reads the
 * values whose bits are set, re-registers observers and applies the values to the text view.
 * Observer callbacks return through onFieldChange by slot number, and clicks return through
 * _internalCallbackOnClick, which forwards them to the view data.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.menu.MenuListItemSimpleViewData;

public class DsMenuListItemSimpleBindingImpl extends DsMenuListItemSimpleBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once and attached to the text view only on a full invalidation, because it does not
     * depend on any data.
     */
    private final View.OnClickListener mCallback60;
    /**
     * Pending-work bits: 0x1 clickable, 0x2 visibility, 0x4 text appearance, 0x8 view data and
     * 0x20 everything. invalidateAll in the constructor replaces the initial -1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DsMenuListItemSimpleBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // One bound view, found at index 0 of the mapped array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, DsMenuListItemSimpleBindingImpl.sIncludes, DsMenuListItemSimpleBindingImpl.sViewsWithIds));
    }

    private DsMenuListItemSimpleBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Three LiveData slots, 0 to 2, matching the ids used in executeBindings and
        // onFieldChange.
        super(bindingComponent, view, 3, (AppCompatTextView)bindings[0]);
        this.menuListItemSimpleText.setTag((Object) null);
        this.setRootTag(view);
        this.mCallback60 = (View.OnClickListener) new OnClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Marks 0x1 only for whole-object changes (BR._all) and returns true so a rebind is scheduled;
     * any other field id is ignored.
     */
    private boolean onChangeViewDataClickable(final MutableLiveData<Boolean> clickable, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, text appearance, maps to bit 0x4.
     */
    private boolean onChangeViewDataTextAppearance(final MutableLiveData<Integer> textAppearance, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, visibility, maps to bit 0x2.
     */
    private boolean onChangeViewDataVisibilityInt(final LiveData<Integer> liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Read once into a local so the null check and the call see the same object. The source id
        // is ignored because there is only one callback.
        final MenuListItemSimpleViewData mViewData = this.mViewData;
        final boolean hasViewData = mViewData != null;
        if (hasViewData) {
            mViewData.performClick(view);
        }
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Clearing the bits under the lock keeps changes made during binding for the next
            // pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuListItemSimpleViewData mViewData = this.mViewData;
        int safeUnbox3;
        boolean safeUnbox;
        int safeUnbox2;
        // Dirty bits: 0 clickable, 1 visibility, 2 text appearance, 3 view data, 5 all
        if ((mDirtyFlags & 0x2FL) != 0L) {
            if ((mDirtyFlags & 0x29L) != 0x0L) {
                LiveData clickable;
                if (mViewData != null) {
                    clickable = mViewData.getClickable();
                } else {
                    clickable = null;
                }
                // Registering again moves the slot 0 observer to the current view data's LiveData,
                // or drops it when that is null.
                this.updateLiveDataRegistration(0, clickable);
                safeUnbox = ViewDataBinding.safeUnbox(clickable != null ? (Boolean) clickable.getValue() : null);
            } else {
                safeUnbox = false;
            }
            if ((mDirtyFlags & 0x2AL) != 0x0L) {
                LiveData<Integer> visibilityInt;
                if (mViewData != null) {
                    visibilityInt = mViewData.getVisibilityInt();
                } else {
                    visibilityInt = null;
                }
                this.updateLiveDataRegistration(1, visibilityInt);
                // A null value unboxes to 0, which is View.VISIBLE.
                safeUnbox2 = ViewDataBinding.safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
            } else {
                safeUnbox2 = 0;
            }
            if ((mDirtyFlags & 0x2CL) != 0x0L) {
                LiveData textAppearance;
                if (mViewData != null) {
                    textAppearance = mViewData.getTextAppearance();
                } else {
                    textAppearance = null;
                }
                this.updateLiveDataRegistration(2, textAppearance);
                safeUnbox3 = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
            } else {
                safeUnbox3 = 0;
            }
        } else {
            safeUnbox2 = 0;
            safeUnbox = false;
            safeUnbox3 = 0;
        }
        if ((mDirtyFlags & 0x29L) != 0x0L) {
            // Here the clickable flag drives only the accessibility role; the click listener is
            // attached whatever its value.
            AccessibilityBindingAdapter.setAccessibilityButtonType(this.menuListItemSimpleText, safeUnbox);
        }
        if ((mDirtyFlags & 0x28L) != 0x0L) {
            // The view data object itself is passed as the text source. Because the text is not
            // observed, this runs only on new view data or a full invalidation.
            TextBindingAdapter.setTextViewDataText(this.menuListItemSimpleText, mViewData);
        }
        if ((mDirtyFlags & 0x2CL) != 0x0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.menuListItemSimpleText, safeUnbox3);
        }
        if ((mDirtyFlags & 0x20L) != 0x0L) {
            // Only bit 0x20 sets the listener, so swapping the view data keeps the same listener,
            // which reads mViewData at click time.
            this.menuListItemSimpleText.setOnClickListener(this.mCallback60);
        }
        if ((mDirtyFlags & 0x2AL) != 0x0L) {
            this.menuListItemSimpleText.setVisibility(safeUnbox2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 0x20, which every mask in executeBindings contains, so all values are
            // recomputed and the listener is attached.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 2: {
                return this.onChangeViewDataTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            }
            case 0: {
                return this.onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object viewData) {
        // Unknown variable ids return false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.viewData == variableId) {
            this.setViewData((MenuListItemSimpleViewData) viewData);
        }
        else {
            if (BR.lifecycle != variableId) {
                return false;
            }
            this.setLifecycle((LifecycleOwner) viewData);
        }
        return true;
    }

    @Override
    public void setViewData(final MenuListItemSimpleViewData mViewData) {
        // Written before bit 0x8 is set so that the rebind reads the new object.
        this.mViewData = mViewData;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(final LifecycleOwner mLifecycle) {
        this.mLifecycle = mLifecycle;
    }
}
