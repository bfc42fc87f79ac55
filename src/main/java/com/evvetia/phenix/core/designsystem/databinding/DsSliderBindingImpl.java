/*
 * Keeps a slider layout in step with a SliderViewData by watching nine LiveData values nested
 * under it: the header text and its text appearance, the configuration's range, step size, tick
 * visibility and end-label text appearances, and the holder visibility. Each watched LiveData owns
 * one local field slot, and a change there reaches onFieldChange, which sets that slot's bit in
 * mDirtyFlags. executeBindings later snapshots and clears the flags, re-reads only the chains
 * whose bits are set, re-registers those LiveData in their slots and pushes the values to the
 * header, the min and max labels, the Slider and its holder. setViewData and invalidateAll set the
 * higher bits that make every chain re-read.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.slider.SliderViewData;
import com.google.android.material.slider.Slider;

public class DsSliderBindingImpl extends DsSliderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here so mapBindings puts them
        // at a fixed index; ds_thumb_slider lands at index 5, which the private constructor passes
        // as the last AppCompatTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ds_thumb_slider, 5);
    }
    // one bit per observed live data (0x1..0x100), 0x200 for viewData, 0x400 for a full rebind
    private  long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // so each case must stay paired with the same number there; for example slot 3 holds
        // configuration.valueTo and maps to bit 8. Unknown slots return false, meaning no change
        // was recorded.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataHeaderTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeViewDataConfigurationValueFrom((MutableLiveData<Float>) object, fieldId);
            case 2:
                return onChangeViewDataConfigurationStepSize((MutableLiveData<Float>) object, fieldId);
            case 3:
                return onChangeViewDataConfigurationValueTo((MutableLiveData<Float>) object, fieldId);
            case 4:
                return onChangeViewDataConfigurationTickVisible((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewDataVisibilityInt((LiveData<Integer>) object, fieldId);
            case 6:
                return onChangeViewDataConfigurationValueFromTextTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 7:
                return onChangeViewDataConfigurationValueToTextTextAppearance((MutableLiveData<Integer>) object, fieldId);
            case 8:
                return onChangeViewDataHeaderText((MutableLiveData<CharSequence>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // These defaults are used when viewData or any link in a chain is null: zero range, step
        // and appearances, no ticks, null header text, and visibility 0, which is View.VISIBLE.
        boolean valueToTickVisible = false;
        int valueFromTextTextAppearance = 0;
        int headerTextAppearance = 0;
        int valueToTextTextAppearance = 0;
        CharSequence valueHeaderText = null;
        int valueVisibilityInt = 0;
        long dirtyFlags;
        // The flags are copied and zeroed under the lock, so a LiveData change that arrives while
        // this method runs sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SliderViewData viewData = this.mViewData;
        float viewDataConfigurationValueFrom = 0.0f;
        TextViewData.Implementation viewDataConfigurationValueFromTextTextViewData = null;
        float viewDataConfigurationStepSize = 0.0f;
        float viewDataConfigurationValueTo = 0.0f;
        TextViewData.Implementation viewDataConfigurationValueToTextTextViewData = null;
        SliderViewData.Configuration viewDataConfiguration = null;
        MutableLiveData<Integer> viewDataConfigurationValueToTextTextAppearanceGet = null;
        MutableLiveData<Float> viewDataConfigurationValueToValueToGet = null;
        LiveData<Integer> viewDataVisibilityInt = null;
        MutableLiveData<Integer> viewDataConfigurationValueFromTextTextAppearanceGet = null;
        LiveData<Boolean> viewDataConfigurationTickVisibleGet = null;
        MutableLiveData<Float> viewDataConfigurationValueFromValueFromGet = null;
        MutableLiveData<Float> viewDataConfigurationStepSizeGet = null;
        MutableLiveData<Integer> viewDataHeaderTextAppearanceGet = null;
        LiveData<CharSequence> viewDataHeaderTextGet = null;
        TextViewData.Implementation headerText_TextViewData = null;
        // 2047 covers every bit from 0x1 to 0x400, so a pass with no bit set reads nothing and
        // touches no view.
        if ((dirtyFlags & 2047) != 0) {
            // 1758 joins the configuration slots 1, 2, 3, 4, 6 and 7 with 0x200 and 0x400, so the
            // configuration object is fetched only when one of those slots or viewData itself
            // changed, or on a full rebind.
            if ((dirtyFlags & 1758) != 0) {
                if (viewData != null) {
                    // read viewData.configuration
                    viewDataConfiguration = viewData.getConfiguration();
                }
                // Each inner mask is one slot bit plus 1536 (0x200 | 0x400); 1538 = 2 + 1536, so a
                // replaced viewData or a full rebind also re-reads valueFrom.
                if ((dirtyFlags & 1538) != 0) {
                    // read viewData.configuration.valueFrom
                    if (viewDataConfiguration != null) {
                        viewDataConfigurationValueFromValueFromGet = viewDataConfiguration.getValueFrom();
                    }
                    // Slot 1 is pointed at whatever valueFrom LiveData is current, null included,
                    // so later changes to it arrive through case 1 of onFieldChange.
                    updateLiveDataRegistration(1, viewDataConfigurationValueFromValueFromGet);
                    if (viewDataConfigurationValueFromValueFromGet != null) {
                        // safeUnbox turns a null value into 0.0f, so an empty LiveData puts 0 on
                        // the slider.
                        viewDataConfigurationValueFrom = ViewDataBinding.safeUnbox(viewDataConfigurationValueFromValueFromGet.getValue());
                    }
                }
                // 1600 = 64 + 1536, the valueFrom label's text appearance held in slot 6.
                if ((dirtyFlags & 1600) != 0) {
                    if (viewDataConfiguration != null) {
                        // read viewData.configuration.valueFromText
                        viewDataConfigurationValueFromTextTextViewData = viewDataConfiguration.getValueFromText();
                    }
                    // read viewData.configuration.valueFromText.textAppearance
                    if (viewDataConfigurationValueFromTextTextViewData != null) {
                        viewDataConfigurationValueFromTextTextAppearanceGet = viewDataConfigurationValueFromTextTextViewData.getTextAppearance();
                    }
                    updateLiveDataRegistration(6, viewDataConfigurationValueFromTextTextAppearanceGet);
                    if (viewDataConfigurationValueFromTextTextAppearanceGet != null) {
                        valueFromTextTextAppearance = ViewDataBinding.safeUnbox(viewDataConfigurationValueFromTextTextAppearanceGet.getValue());
                    }
                }
                if ((dirtyFlags & 1540) != 0) {
                    // read viewData.configuration.stepSize
                    if (viewDataConfiguration != null) {
                        viewDataConfigurationStepSizeGet = viewDataConfiguration.getStepSize();
                    }
                    updateLiveDataRegistration(2, viewDataConfigurationStepSizeGet);
                    if (viewDataConfigurationStepSizeGet != null) {
                        viewDataConfigurationStepSize = ViewDataBinding.safeUnbox(viewDataConfigurationStepSizeGet.getValue());
                    }
                }
                if ((dirtyFlags & 1544) != 0) {
                    // read viewData.configuration.valueTo
                    if (viewDataConfiguration != null) {
                        viewDataConfigurationValueToValueToGet = viewDataConfiguration.getValueTo();
                    }
                    updateLiveDataRegistration(3, viewDataConfigurationValueToValueToGet);
                    if (viewDataConfigurationValueToValueToGet != null) {
                        viewDataConfigurationValueTo = ViewDataBinding.safeUnbox(viewDataConfigurationValueToValueToGet.getValue());
                    }
                }
                if ((dirtyFlags & 1552) != 0) {
                    // read viewData.configuration.tickVisible
                    if (viewDataConfiguration != null) {
                        viewDataConfigurationTickVisibleGet = viewDataConfiguration.getTickVisible();
                    }
                    updateLiveDataRegistration(4, viewDataConfigurationTickVisibleGet);
                    if (viewDataConfigurationTickVisibleGet != null) {
                        valueToTickVisible = ViewDataBinding.safeUnbox(viewDataConfigurationTickVisibleGet.getValue());
                    }
                }
                // 1664 = 128 + 1536, the valueTo label's appearance in slot 7; because 1536 is
                // inside this mask, this branch always runs when the labels are re-sent below, so
                // the max label's TextViewData is filled in by then.
                if ((dirtyFlags & 1664) != 0) {
                    if (viewDataConfiguration != null) {
                        // read viewData.configuration.valueToText
                        viewDataConfigurationValueToTextTextViewData = viewDataConfiguration.getValueToText();
                    }
                    // read viewData.configuration.valueToText.textAppearance
                    if (viewDataConfigurationValueToTextTextViewData != null) {
                        viewDataConfigurationValueToTextTextAppearanceGet = viewDataConfigurationValueToTextTextViewData.getTextAppearance();
                    }
                    updateLiveDataRegistration(7, viewDataConfigurationValueToTextTextAppearanceGet);
                    if (viewDataConfigurationValueToTextTextAppearanceGet != null) {
                        valueToTextTextAppearance = ViewDataBinding.safeUnbox(viewDataConfigurationValueToTextTextAppearanceGet.getValue());
                    }
                }
            }
            // 1568 = 32 + 1536; visibilityInt is read from viewData directly, outside the
            // configuration branch, so it still updates when configuration is null.
            if ((dirtyFlags & 1568) != 0) {
                // read viewData.visibilityInt
                if (viewData != null) {
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(5, viewDataVisibilityInt);
                if (viewDataVisibilityInt != null) {
                    valueVisibilityInt = ViewDataBinding.safeUnbox(viewDataVisibilityInt.getValue());
                }
            }
            // 1793 = 1 + 256 + 1536: the header TextViewData is fetched when its appearance (slot
            // 0) or text (slot 8) changed, or when viewData did.
            if ((dirtyFlags & 1793) != 0) {
                if (viewData != null) {
                    // read viewData.header
                    headerText_TextViewData = viewData.getHeader();
                }
                if ((dirtyFlags & 1537) != 0) {
                    // read viewData.header.textAppearance
                    if (headerText_TextViewData != null) {
                        viewDataHeaderTextAppearanceGet = headerText_TextViewData.getTextAppearance();
                    }
                    updateLiveDataRegistration(0, viewDataHeaderTextAppearanceGet);
                    if (viewDataHeaderTextAppearanceGet != null) {
                        headerTextAppearance = ViewDataBinding.safeUnbox(viewDataHeaderTextAppearanceGet.getValue());
                    }
                }
                // Example: when only the header text changes, dirtyFlags is 256; the configuration
                // and visibility masks give 0, 1793 and 1792 give 256, 1537 gives 0, so only the
                // text is re-read and only setVisibilityByText runs below.
                if ((dirtyFlags & 1792) != 0) {
                    // read viewData.header.text
                    if (headerText_TextViewData != null) {
                        viewDataHeaderTextGet = headerText_TextViewData.getText();
                    }
                    updateLiveDataRegistration(8, viewDataHeaderTextGet);
                    if (viewDataHeaderTextGet != null) {
                        // The text is kept as is with no unboxing, so an empty LiveData yields
                        // null.
                        valueHeaderText = viewDataHeaderTextGet.getValue();
                    }
                }
            }
        }
        // 1536 matches only a new viewData or a full rebind, so a change inside one watched
        // LiveData does not re-send the whole TextViewData to the three labels.
        if ((dirtyFlags & 1536) != 0) {
            TextBindingAdapter.setTextViewDataText(this.dsHeaderSlider, headerText_TextViewData);
            TextBindingAdapter.setTextViewDataText(this.dsMaxProgressSlider, viewDataConfigurationValueToTextTextViewData);
            TextBindingAdapter.setTextViewDataText(this.dsMinProgressSlider, viewDataConfigurationValueFromTextTextViewData);
        }
        if ((dirtyFlags & 1537) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.dsHeaderSlider, headerTextAppearance);
        }
        if ((dirtyFlags & 1792) != 0) {
            // Header visibility follows the header text alone, through
            // TextBindingAdapter.setVisibilityByText.
            TextBindingAdapter.setVisibilityByText(this.dsHeaderSlider, valueHeaderText);
        }
        if ((dirtyFlags & 1664) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.dsMaxProgressSlider, valueToTextTextAppearance);
        }
        if ((dirtyFlags & 1600) != 0) {
            TextBindingAdapter.setTextAppearanceOnTextView(this.dsMinProgressSlider, valueFromTextTextAppearance);
        }
        // Each Slider setter runs only when its own slot or one of the two rebind bits is set, so
        // a step-size change leaves valueFrom, valueTo and ticks untouched.
        if ((dirtyFlags & 1540) != 0) {
            this.dsSlidersBar.setStepSize(viewDataConfigurationStepSize);
        }
        if ((dirtyFlags & 1538) != 0) {
            this.dsSlidersBar.setValueFrom(viewDataConfigurationValueFrom);
        }
        if ((dirtyFlags & 1544) != 0) {
            this.dsSlidersBar.setValueTo(viewDataConfigurationValueTo);
        }
        if ((dirtyFlags & 1552) != 0) {
            this.dsSlidersBar.setTickVisible(valueToTickVisible);
        }
        if ((dirtyFlags & 1568) != 0) {
            // Visibility is applied to the root layout at binding index 0, so every other view in
            // the layout shares it.
            this.dsSlidersHolder.setVisibility(valueVisibilityInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including the -1L start value, so a fresh binding reports pending
            // work until its first executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 1024 alone is enough because it is part of every mask in
            // executeBindings, so all values are reloaded and all views rewritten.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    private boolean onChangeViewDataHeaderTextAppearance(MutableLiveData<Integer> Observable, int fieldId) {
        // Only BR._all counts as a change; any other fieldId returns false and leaves the flags as
        // they are, while true reports the slot as dirty.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 matches slot 0, the header text appearance, which executeBindings re-reads
                // under masks 1537 and 1793.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataConfigurationValueFrom(MutableLiveData<Float> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataConfigurationStepSize(MutableLiveData<Float> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataConfigurationValueTo(MutableLiveData<Float> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataConfigurationTickVisible(MutableLiveData<Boolean> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a plain LiveData because getVisibilityInt returns LiveData rather than
     * MutableLiveData; bit 32 is the one tested by mask 1568.
     */
    private boolean onChangeViewDataVisibilityInt(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataConfigurationValueFromTextTextAppearance(MutableLiveData<Integer> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataConfigurationValueToTextTextAppearance(MutableLiveData<Integer> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewDataHeaderText(MutableLiveData<CharSequence> Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 256 (slot 8) is tested by both 1792 and 1793, so a text change also
                // re-fetches viewData.header before reading its text.
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewData id is accepted; any other id returns false, so the caller learns the
        // variable does not belong to this layout.
        if (BR.viewData == variableId) {
            setViewData((SliderViewData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(SliderViewData ViewData) {
        // The reference is stored before the 0x200 bit is set and a rebind requested, so the next
        // executeBindings reads from the new object; null is accepted and leads to the default
        // values there.
        this.mViewData = ViewData;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    public DsSliderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 6 views: the five bound ones at indices 0 to 4 and
        // ds_thumb_slider at index 5 through its id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DsSliderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData slots, matching cases 0 to 8 in onFieldChange; the array
        // order decides which view fills each view field of the base class.
        super(bindingComponent, root, 9, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3],
                (Slider) bindings[2], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[5]);
        // Tags are cleared on the five views that receive values here, and the root gets its
        // binding tag through setRootTag.
        this.dsHeaderSlider.setTag(null);
        this.dsMaxProgressSlider.setTag(null);
        this.dsMinProgressSlider.setTag(null);
        this.dsSlidersBar.setTag(null);
        this.dsSlidersHolder.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x400 and asks for a rebind, so the first executeBindings applies
        // every value, using the defaults while viewData is still null.
        invalidateAll();
    }

}
