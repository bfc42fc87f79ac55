/*
 * Binds an icon badge layout (a container, an image and a notification text view) to an
 * IconBadgeViewData whose six LiveData fields drive accessibility text, clickability, image tint,
 * text appearance, visibility and badge text. Setters and LiveData change callbacks only set bits
 * in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * same lock and pushes only the affected values into the views through the design-system binding
 * adapters. Each LiveData is registered under a fixed local field id, so onFieldChange can map a
 * change back to its bit.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.AccessibilityBindingAdapter;
import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener;
import com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeBindingAdapter;
import com.evvetia.phenix.core.designsystem.iconebadge.IconBadgeViewData;

public class DsIconBadgeBindingImpl extends DsIconBadgeBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The one click listener for the container, created once in the constructor. It is attached
     * only when bit 0x80 (a full rebind) is set, so a new view data keeps the same listener
     * instance.
     */
    private final View.OnClickListener mCallback6;
    /**
     * Set of pending-change bits, read and written only inside synchronized (this) blocks; 0 means
     * nothing is pending.
     */
    private long mDirtyFlags;

    /**
     * Reached through onFieldChange for local field 1. Only a whole-value change (BR._all) of the
     * clickable LiveData counts; it marks bit 0x02, so the next pass re-reads clickable and
     * updates the accessibility button type, while any other field id returns false and marks
     * nothing.
     */
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Local field 2: marks bit 0x04, after which the tint is re-read and re-applied to the image.
     */
    private boolean onChangeViewDataDrawableTint(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Local field 4: marks bit 0x10, which drives the container's visibility.
     */
    private boolean onChangeViewDataIsVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Local field 5: marks bit 0x20, which re-runs the badge value style change on the
     * notification text.
     */
    private boolean onChangeViewDataText(MutableLiveData<CharSequence> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Local field 0: marks bit 0x01, after which the accessibility text is re-read and set as the
     * container's content description.
     */
    private boolean onChangeViewDataTextAccessibilityDefaultToText(LiveData<String> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Local field 3: marks bit 0x08, after which the text appearance is re-applied to the
     * notification text.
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
     * Reads mViewData at click time, so a click after setViewData reaches the current view data;
     * with no view data the click is dropped. sourceId is not checked because this binding creates
     * a single callback.
     */
    @Override // com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        IconBadgeViewData iconBadgeViewData = this.mViewData;
        if (iconBadgeViewData != null) {
            iconBadgeViewData.performClick(view);
        }
    }

    // Bits 0x01-0x20 mark the observed LiveData fields, 0x40 the view data and 0x80 a full rebind.
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        LiveData<CharSequence> textData;
        LiveData<Boolean> visibleData;
        LiveData<Integer> textAppearanceData;
        LiveData<Integer> drawableTintData;
        LiveData<Boolean> clickableData;
        LiveData<String> accessibilityTextData;
        String accessibilityText;
        int textAppearance;
        boolean clickable;
        CharSequence text;
        Integer drawableTint;
        Boolean visible;
        Boolean clickableValue;
        Integer textAppearanceValue;
        // Takes the pending bits and clears them under the lock, so a change that arrives while
        // the views are being updated sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IconBadgeViewData iconBadgeViewData = this.mViewData;
        // 255 covers every bit; when none is set, the fallback branch below assigns defaults.
        if ((255 & dirtyFlags) != 0) {
            // Each mask is the field's own bit plus 0x40 (view data replaced) and 0x80 (full
            // rebind). For example 193 = 0x80 | 0x40 | 0x01, so the accessibility text is re-read
            // when it changed, when a new view data was set, or after invalidateAll.
            if ((193 & dirtyFlags) != 0) {
                if (iconBadgeViewData != null) {
                    accessibilityTextData = iconBadgeViewData.getTextAccessibilityDefaultToText();
                } else {
                    accessibilityTextData = null;
                }
                // Observes this LiveData under local field id 0, in place of whichever one that id
                // observed before; with no view data, null is passed and the old observation is
                // dropped.
                updateLiveDataRegistration(0, accessibilityTextData);
                if (accessibilityTextData != null) {
                    accessibilityText = accessibilityTextData.getValue();
                } else {
                    accessibilityText = null;
                }
            } else {
                accessibilityText = null;
            }
            if ((194 & dirtyFlags) != 0) {
                if (iconBadgeViewData != null) {
                    clickableData = iconBadgeViewData.getClickable();
                } else {
                    clickableData = null;
                }
                updateLiveDataRegistration(1, clickableData);
                if (clickableData != null) {
                    clickableValue = clickableData.getValue();
                } else {
                    clickableValue = null;
                }
                // safeUnbox turns a null Boolean into false, so a missing view data, a missing
                // LiveData or an unset value all yield a non-clickable container.
                clickable = ViewDataBinding.safeUnbox(clickableValue);
            } else {
                clickable = false;
            }
            if ((196 & dirtyFlags) != 0) {
                if (iconBadgeViewData != null) {
                    drawableTintData = iconBadgeViewData.getDrawableTint();
                } else {
                    drawableTintData = null;
                }
                updateLiveDataRegistration(2, drawableTintData);
                if (drawableTintData != null) {
                    drawableTint = drawableTintData.getValue();
                } else {
                    drawableTint = null;
                }
            } else {
                drawableTint = null;
            }
            if ((200 & dirtyFlags) != 0) {
                if (iconBadgeViewData != null) {
                    textAppearanceData = iconBadgeViewData.getTextAppearance();
                } else {
                    textAppearanceData = null;
                }
                updateLiveDataRegistration(3, textAppearanceData);
                if (textAppearanceData != null) {
                    textAppearanceValue = textAppearanceData.getValue();
                } else {
                    textAppearanceValue = null;
                }
                // A null appearance unboxes to 0, and that 0 is what setTextAppearanceOnTextView
                // then receives.
                textAppearance = ViewDataBinding.safeUnbox(textAppearanceValue);
            } else {
                textAppearance = 0;
            }
            if ((208 & dirtyFlags) != 0) {
                if (iconBadgeViewData != null) {
                    visibleData = iconBadgeViewData.isVisible();
                } else {
                    visibleData = null;
                }
                updateLiveDataRegistration(4, visibleData);
                if (visibleData != null) {
                    visible = visibleData.getValue();
                } else {
                    visible = null;
                }
            } else {
                visible = null;
            }
            if ((224 & dirtyFlags) != 0) {
                if (iconBadgeViewData != null) {
                    textData = iconBadgeViewData.getText();
                } else {
                    textData = null;
                }
                updateLiveDataRegistration(5, textData);
                if (textData != null) {
                    text = textData.getValue();
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
        } else {
            // Reached only when no bit is set; these defaults are never applied, because each mask
            // tested below lies within 255.
            textAppearance = 0;
            clickable = false;
            accessibilityText = null;
            drawableTint = null;
            text = null;
            visible = null;
        }
        // Uses the clickable value computed under the same mask above, so the accessibility button
        // type always follows the latest clickable value.
        if ((dirtyFlags & 194) != 0) {
            AccessibilityBindingAdapter.setAccessibilityButtonType(this.iconBadgeContainer, clickable);
        }
        // The content description is set only when ViewDataBinding reports a build SDK level of at
        // least 4; a null accessibility text is passed on as is.
        if ((193 & dirtyFlags) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.iconBadgeContainer.setContentDescription(accessibilityText);
        }
        // Attached only on a full rebind, such as the one invalidateAll in the constructor starts,
        // because the callback looks up mViewData itself and does not need rebinding when the view
        // data changes.
        if ((dirtyFlags & 128) != 0) {
            this.iconBadgeContainer.setOnClickListener(this.mCallback6);
        }
        if ((208 & dirtyFlags) != 0) {
            // The boxed Boolean is handed over unconverted, so a null visibility reaches the
            // adapter as null.
            VisibilityViewDataBinding.setVisibility(this.iconBadgeContainer, visible);
        }
        if ((196 & dirtyFlags) != 0) {
            ImageBindingAdapter.setTintColorOnImageView(this.iconBadgeImage, drawableTint);
        }
        // The drawable and the notification text are taken from the whole view data object, so
        // they refresh only on a new view data or a full rebind, not when a single LiveData
        // changes.
        if ((192 & dirtyFlags) != 0) {
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.iconBadgeImage, iconBadgeViewData);
            TextBindingAdapter.setTextViewDataText(this.iconBadgeNotificationText, iconBadgeViewData);
        }
        // 224 = 0x80 | 0x40 | 0x20, so the style follows both text changes and view data
        // replacement.
        if ((dirtyFlags & 224) != 0) {
            IconBadgeBindingAdapter.onIconBadgeValueStyleChange(this.iconBadgeNotificationText, text);
        }
        if ((dirtyFlags & 200) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.iconBadgeNotificationText, textAppearance);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the 0x80 that the constructor leaves before the
        // first pass.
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
            // Assigns 0x80 instead of adding it. Every mask tests that bit, so the next pass
            // re-reads every field and re-attaches the click listener.
            this.mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            if (localFieldId != 5) {
                                return false;
                            }
                            return onChangeViewDataText((MutableLiveData) object, fieldId);
                        }
                        return onChangeViewDataIsVisible((MutableLiveData) object, fieldId);
                    }
                    return onChangeViewDataTextAppearance((MutableLiveData) object, fieldId);
                }
                return onChangeViewDataDrawableTint((MutableLiveData) object, fieldId);
            }
            return onChangeViewDataClickable((MutableLiveData) object, fieldId);
        }
        return onChangeViewDataTextAccessibilityDefaultToText((LiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewData != variableId) {
            return false;
        }
        setViewData((IconBadgeViewData) variable);
        return true;
    }

    @Override // com.evvetia.phenix.core.designsystem.databinding.DsIconBadgeBinding
    public void setViewData(IconBadgeViewData iconBadgeViewData) {
        this.mViewData = iconBadgeViewData;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    public DsIconBadgeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Maps the three views of the layout into an array in the order container, image,
        // notification text, then hands it to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DsIconBadgeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 is the number of LiveData slots, one for each local field id 0 to 5 used in
        // updateLiveDataRegistration.
        super(bindingComponent, view, 6, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        // This -1 is overwritten with 0x80 by invalidateAll at the end of this constructor.
        this.mDirtyFlags = -1;
        this.iconBadgeContainer.setTag(null);
        this.iconBadgeImage.setTag(null);
        this.iconBadgeNotificationText.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first full rebind has a listener to attach; 1 is
        // the only source id this binding uses.
        this.mCallback6 = new OnClickListener(this, 1);
        invalidateAll();
    }
}
