/*
 * Binds a MenuListItemViewData to a row of four views: a LinearLayout holder, a start icon, a
 * label text view and an end icon. Setting the view data, or a change in any observed LiveData,
 * only sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits, re-reads only the affected values, re-registers observers through
 * updateLiveDataRegistration and pushes the values to the views through binding adapters. LiveData
 * changes come back through onFieldChange, keyed by the slot number used at registration, and
 * clicks on the holder come back through _internalCallbackOnClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.menu.MenuListItemViewData;

public class DsMenuListItemSecondaryBindingImpl extends DsMenuListItemSecondaryBinding implements OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views mapped by plain id,
     * so mapBindings relies only on the layout's binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * One click listener that is shared by the holder; it routes clicks to
     * _internalCallbackOnClick with source id 1.
     */
    private final View.OnClickListener mCallback50;
    /**
     * Bit set of pending work, with the bits listed in executeBindings. The initial -1 is replaced
     * by invalidateAll in the constructor, and every read or write of it happens under the
     * instance lock.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DsMenuListItemSecondaryBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Maps the four tagged views of the layout into an array, which the private constructor
        // unpacks by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, DsMenuListItemSecondaryBindingImpl.sIncludes, DsMenuListItemSecondaryBindingImpl.sViewsWithIds));
    }

    private DsMenuListItemSecondaryBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Five LiveData slots, 0 to 4, match the local field ids used by
        // updateLiveDataRegistration and onFieldChange. In the array, index 0 is the holder, 1 the
        // start icon, 2 the label and 3 the end icon.
        super(bindingComponent, view, 5, (AppCompatImageView) bindings[1], (LinearLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2]);
        this.menuLeftIconSecondary.setTag((Object) null);
        this.menuListItemHolderSecondary.setTag((Object) null);
        this.menuRightIconSecondary.setTag((Object) null);
        this.menuTextSecondary.setTag((Object) null);
        // Stores this binding on the root view so that later bind calls on the same view can find
        // it.
        this.setRootTag(view);
        this.mCallback50 = (View.OnClickListener) new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, so the views get values
        // even before any view data is set; with null view data they receive the defaults.
        this.invalidateAll();
    }

    /**
     * Each onChange handler reacts only to whole-object changes (BR._all). It marks its own dirty
     * bit and returns true so that a rebind is scheduled; any other field id is ignored and
     * returns false. Slot 0, clickable, maps to bit 0x1.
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
     * Slot 4, the end icon tint, maps to bit 0x10.
     */
    private boolean onChangeViewDataEndIconDrawableTint(final MutableLiveData<Integer> drawableTint, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the label text appearance, maps to bit 0x2.
     */
    private boolean onChangeViewDataLabelTextAppearance(final MutableLiveData<Integer> textAppearance, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the start icon tint, maps to bit 0x8.
     */
    private boolean onChangeViewDataStartIconDrawableTint(final MutableLiveData<Integer> drawableTint, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, visibility, maps to bit 0x4.
     */
    private boolean onChangeViewDataVisibilityInt(final LiveData<Integer> liveData, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // The source id is not checked because this binding owns only one callback. The field is
        // read once into a local, so the null check and the call see the same object; a click with
        // no view data does nothing.
        final MenuListItemViewData mViewData = this.mViewData;
        final boolean hasViewData = mViewData != null;
        if (hasViewData) {
            mViewData.performClick(view);
        }
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means any change that arrives while
            // binding runs sets fresh bits and is handled by the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MenuListItemViewData mViewData = this.mViewData;
        ImageViewData startIcon;
        int labelTextAppearance;
        TextViewData label;
        int visibility;
        boolean clickable;
        ImageViewData endIcon;
        Integer startIconTint;
        Integer endIconTint;
        // Dirty bits: 0 clickable, 1 label text appearance, 2 visibility, 3 start tint, 4 end tint, 5 view data, 7 all
        if ((mDirtyFlags & 0xBFL) != 0L) {
            if ((mDirtyFlags & 0xA1L) != 0L) {
                LiveData clickableData;
                if (mViewData != null) {
                    clickableData = mViewData.getClickable();
                } else {
                    clickableData = null;
                }
                // Registering again on every read moves the slot 0 observer from an earlier view
                // data's LiveData to the current one, or drops it when the source is null.
                this.updateLiveDataRegistration(0, clickableData);
                // safeUnbox turns a null value into false, so a missing or empty clickable
                // LiveData leaves the row not clickable.
                clickable = ViewDataBinding.safeUnbox(clickableData != null ? (Boolean) clickableData.getValue() : null);
            } else {
                clickable = false;
            }
            if ((mDirtyFlags & 0xA4L) != 0L) {
                LiveData<Integer> visibilityInt;
                if (mViewData != null) {
                    visibilityInt = mViewData.getVisibilityInt();
                } else {
                    visibilityInt = null;
                }
                this.updateLiveDataRegistration(2, visibilityInt);
                // A null visibility unboxes to 0, which is View.VISIBLE, so the row stays shown
                // until the LiveData holds a value.
                visibility = ViewDataBinding.safeUnbox(visibilityInt != null ? visibilityInt.getValue() : null);
            } else {
                visibility = 0;
            }
            if ((mDirtyFlags & 0xB0L) != 0L) {
                if (mViewData != null) {
                    endIcon = mViewData.getEndIcon();
                } else {
                    endIcon = null;
                }
                LiveData drawableTint;
                if (endIcon != null) {
                    drawableTint = endIcon.getDrawableTint();
                } else {
                    drawableTint = null;
                }
                // Slot 4 follows the tint LiveData of the current end icon. The tint stays boxed,
                // so a null icon or an empty LiveData hands null to the tint adapter rather than
                // 0.
                this.updateLiveDataRegistration(4, drawableTint);
                if (drawableTint != null) {
                    endIconTint = (Integer) drawableTint.getValue();
                } else {
                    endIconTint = null;
                }
            } else {
                endIcon = null;
                endIconTint = null;
            }
            if ((mDirtyFlags & 0xA8L) != 0L) {
                if (mViewData != null) {
                    startIcon = mViewData.getStartIcon();
                } else {
                    startIcon = null;
                }
                LiveData drawableTint;
                if (startIcon != null) {
                    drawableTint = startIcon.getDrawableTint();
                } else {
                    drawableTint = null;
                }
                // Slot 3 does for the start icon what slot 4 does for the end icon.
                this.updateLiveDataRegistration(3, drawableTint);
                if (drawableTint != null) {
                    startIconTint = (Integer) drawableTint.getValue();
                } else {
                    startIconTint = null;
                }
            } else {
                startIcon = null;
                startIconTint = null;
            }
            if ((mDirtyFlags & 0xA2L) != 0L) {
                if (mViewData != null) {
                    label = mViewData.getLabel();
                } else {
                    label = null;
                }
                LiveData textAppearance;
                if (label != null) {
                    textAppearance = label.getTextAppearance();
                } else {
                    textAppearance = null;
                }
                this.updateLiveDataRegistration(1, textAppearance);
                // Slot 1 observes the label's text appearance; a null label or value unboxes to 0.
                labelTextAppearance = ViewDataBinding.safeUnbox(textAppearance != null ? (Integer) textAppearance.getValue() : null);
            } else {
                labelTextAppearance = 0;
                label = null;
            }
        } else {
            // Nothing relevant is dirty, so these defaults only give the locals a value. No view
            // update below runs in this branch, because every later mask is contained in 0xBF.
            visibility = 0;
            endIcon = null;
            clickable = false;
            startIconTint = null;
            label = null;
            startIcon = null;
            endIconTint = null;
            labelTextAppearance = 0;
        }
        // View updates use the same masks as the reads above, so a view is touched only when its
        // value was just computed; for example, the start tint is applied on 0x8, 0x20 or 0x80.
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            ImageBindingAdapter.setTintColorOnImageView(this.menuLeftIconSecondary, startIconTint);
        }
        if ((mDirtyFlags & 0xA0L) != 0x0L) {
            // Drawables and label text are not backed by observed LiveData. They refresh only on
            // new view data or a full invalidation, not when a tint or text appearance changes.
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.menuLeftIconSecondary, startIcon);
            ImageBindingAdapter.setDrawableOrHideOnImageView(this.menuRightIconSecondary, endIcon);
            TextBindingAdapter.setTextViewDataText(this.menuTextSecondary, label);
        }
        if ((mDirtyFlags & 0xA1L) != 0x0L) {
            AccessibilityBindingAdapter.setAccessibilityButtonOrTextType(this.menuListItemHolderSecondary, clickable);
            // The shared callback and the clickable flag both go to ViewBindingAdapter.setOnClick,
            // which sets the listener and the holder's clickable state.
            ViewBindingAdapter.setOnClick(this.menuListItemHolderSecondary, this.mCallback50, clickable);
        }
        if ((mDirtyFlags & 0xA4L) != 0x0L) {
            this.menuListItemHolderSecondary.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0xB0L) != 0x0L) {
            ImageBindingAdapter.setTintColorOnImageView(this.menuRightIconSecondary, endIconTint);
        }
        if ((mDirtyFlags & 0xA2L) != 0x0L) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.menuTextSecondary, labelTextAppearance);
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
            // 128 is bit 0x80, which every mask in executeBindings includes, so the next pass
            // recomputes and reapplies all values.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes a LiveData change by the slot it was registered under in executeBindings; unknown
        // slots report no change.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 4: {
                return this.onChangeViewDataEndIconDrawableTint((MutableLiveData<Integer>) object, fieldId);
            }
            case 3: {
                return this.onChangeViewDataStartIconDrawableTint((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewDataLabelTextAppearance((MutableLiveData<Integer>) object, fieldId);
            }
            case 0: {
                return this.onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object viewData) {
        // Accepts only the two layout variables, viewData and lifecycle. Any other id returns
        // false so the caller knows the value was not applied, and a value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.viewData == variableId) {
            this.setViewData((MenuListItemViewData) viewData);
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
    public void setViewData(final MenuListItemViewData mViewData) {
        // The field is written before the dirty bit is set, so the scheduled executeBindings sees
        // the new object; bit 0x20 makes every value be re-read from it.
        this.mViewData = mViewData;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void setLifecycle(final LifecycleOwner mLifecycle) {
        // Only stores the owner for getLifecycle; it neither sets dirty bits nor requests a
        // rebind.
        this.mLifecycle = mLifecycle;
    }
}
