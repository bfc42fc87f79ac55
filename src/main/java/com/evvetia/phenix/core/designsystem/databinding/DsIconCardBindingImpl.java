/*
 * Binds the icon card label to an IconCardViewData whose four LiveData fields supply clickability,
 * drawable tint, visibility and text appearance; its text and end drawable come from the view data
 * object itself. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears the bits and updates only the affected label
 * properties. Local field ids 0 to 3 tie each registered LiveData to its bit through
 * onFieldChange.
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

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.card.iconcard.IconCardViewData;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;

public class DsIconCardBindingImpl extends DsIconCardBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The one click listener for the label, created once in the constructor and re-applied with
     * the current clickable flag whenever clickable is re-read.
     */
    private final View.OnClickListener mCallback52;
    private long mDirtyFlags;

    /**
     * Local field 0: on a whole-value change marks bit 0x01, which re-reads clickable for focus
     * and click handling; other field ids return false.
     */
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 1: marks bit 0x02, after which the tint is re-applied to the label's drawables.
     */
    private boolean onChangeViewDataDrawableTint(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 3: marks bit 0x08, although it is declared after the visibility handler.
     */
    private boolean onChangeViewDataTextAppearance(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Local field 2: marks bit 0x04, which drives the label's visibility.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Looks up mViewData at click time, so a click reaches whichever view data is current;
        // with none set, the click does nothing.
        IconCardViewData iconCardViewData = this.mViewData;
        if (iconCardViewData != null) {
            iconCardViewData.performClick(view);
        }
    }

    // Bits 0x01-0x08 mark the observed LiveData fields, 0x10 the view data and 0x20 a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        LiveData<Boolean> clickableData;
        LiveData<Integer> drawableTintData;
        LiveData<Integer> visibilityData;
        LiveData<Integer> textAppearanceData;
        Boolean clickableValue;
        Integer visibilityValue;
        Integer textAppearanceValue;
        boolean clickable;
        Integer drawableTint;
        int visibility;
        int textAppearance;
        // Takes and clears the pending bits under the lock, so changes made during this pass set
        // fresh bits and are not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IconCardViewData iconCardViewData = this.mViewData;
        if ((63 & dirtyFlags) != 0) {
            // 49 = 0x20 | 0x10 | 0x01: clickable is re-read on its own change, on a new view data
            // or on a full rebind; 50, 52 and 56 follow the same pattern for bits 0x02, 0x04 and
            // 0x08.
            if ((dirtyFlags & 49) != 0) {
                if (iconCardViewData != null) {
                    clickableData = iconCardViewData.getClickable();
                } else {
                    clickableData = null;
                }
                // Observes this LiveData under local field id 0 in place of any earlier one; null
                // drops the observation once there is no view data.
                updateLiveDataRegistration(0, clickableData);
                if (clickableData != null) {
                    clickableValue = clickableData.getValue();
                } else {
                    clickableValue = null;
                }
                clickable = ViewDataBinding.safeUnbox(clickableValue);
            } else {
                clickable = false;
            }
            if ((50 & dirtyFlags) != 0) {
                if (iconCardViewData != null) {
                    drawableTintData = iconCardViewData.getDrawableTint();
                } else {
                    drawableTintData = null;
                }
                updateLiveDataRegistration(1, drawableTintData);
                if (drawableTintData != null) {
                    drawableTint = drawableTintData.getValue();
                } else {
                    drawableTint = null;
                }
            } else {
                drawableTint = null;
            }
            if ((52 & dirtyFlags) != 0) {
                if (iconCardViewData != null) {
                    visibilityData = iconCardViewData.getVisibilityInt();
                } else {
                    visibilityData = null;
                }
                updateLiveDataRegistration(2, visibilityData);
                if (visibilityData != null) {
                    visibilityValue = visibilityData.getValue();
                } else {
                    visibilityValue = null;
                }
                // A null value unboxes to 0, so with no view data the label gets visibility 0,
                // which is View.VISIBLE.
                visibility = ViewDataBinding.safeUnbox(visibilityValue);
            } else {
                visibility = 0;
            }
            if ((dirtyFlags & 56) != 0) {
                if (iconCardViewData != null) {
                    textAppearanceData = iconCardViewData.getTextAppearance();
                } else {
                    textAppearanceData = null;
                }
                updateLiveDataRegistration(3, textAppearanceData);
                if (textAppearanceData != null) {
                    textAppearanceValue = textAppearanceData.getValue();
                } else {
                    textAppearanceValue = null;
                }
                textAppearance = ViewDataBinding.safeUnbox(textAppearanceValue);
            } else {
                textAppearance = 0;
            }
        } else {
            drawableTint = null;
            clickable = false;
            visibility = 0;
            textAppearance = 0;
        }
        // Text and end drawable depend only on the view data object (48 = 0x20 | 0x10), so a
        // change to one LiveData does not refresh them.
        if ((48 & dirtyFlags) != 0) {
            TextBindingAdapter.setTextViewDataText(this.iconCardLabel, iconCardViewData);
            TextBindingAdapter.textViewSetDrawableEnd(this.iconCardLabel, iconCardViewData);
        }
        if ((dirtyFlags & 50) != 0) {
            TextBindingAdapter.setDrawableTintColorOnTextView(this.iconCardLabel, drawableTint);
        }
        if ((dirtyFlags & 56) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.iconCardLabel, textAppearance);
        }
        if ((49 & dirtyFlags) != 0) {
            // Focusability and the clickable flag follow the same value, so a non-clickable label
            // can be neither focused nor clicked; setOnClick attaches mCallback52 in either case.
            this.iconCardLabel.setFocusable(clickable);
            ViewBindingAdapter.setOnClick(this.iconCardLabel, this.mCallback52, clickable);
        }
        if ((dirtyFlags & 52) != 0) {
            // The integer goes to setVisibility unchanged, so the LiveData has to hold one of the
            // View visibility constants.
            this.iconCardLabel.setVisibility(visibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x20, the bit shared by every mask, so the next pass re-applies every label
            // property.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onChangeViewDataTextAppearance((MutableLiveData) object, fieldId);
                }
                return onChangeViewDataVisibilityInt((LiveData) object, fieldId);
            }
            return onChangeViewDataDrawableTint((MutableLiveData) object, fieldId);
        }
        return onChangeViewDataClickable((MutableLiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewData != variableId) {
            return false;
        }
        setViewData((IconCardViewData) variable);
        return true;
    }

    @Override // com.evvetia.phenix.core.designsystem.databinding.DsIconCardBinding
    public void setViewData(IconCardViewData iconCardViewData) {
        this.mViewData = iconCardViewData;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    public DsIconCardBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps one view, the label, which is also the root of this layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private DsIconCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 LiveData slots, one for each local field id 0 to 3.
        super(bindingComponent, view, 4, (AppCompatTextView) bindings[0]);
        // Overwritten with 0x20 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        this.iconCardLabel.setTag(null);
        setRootTag(view);
        // Built before invalidateAll, so the first pass can pass it to setOnClick.
        this.mCallback52 = new OnClickListener(this, 1);
        invalidateAll();
    }
}
