/*
 * Copies the observable values of a TextProgressViewData onto a single TextProgressView: its
 * content description, maximum and integer progress, plus a percent text built from a float
 * progress and a text. Bits 1, 2, 4, 8 and 16 track the five observables in local field slots 0 to
 * 4; bit 32 marks new view data and bit 64 a full invalidation. onFieldChange only sets a bit. The
 * base class then runs executeBindings, which snapshots and clears the flags under the lock,
 * re-reads and re-registers the dirty observables, and writes the view.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.progress.TextProgressBindingAdapter;
import com.evvetia.phenix.core.designsystem.progress.TextProgressView;
import com.evvetia.phenix.core.designsystem.progress.TextProgressViewData;

public class DsTextProgressViewBindingImpl extends DsTextProgressViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * There are no included layouts and no id-only views; the single view is found by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Guarded by synchronized(this); starts fully set until the constructor's invalidateAll
     * assigns 64.
     */
    private long mDirtyFlags = -1L;

    public DsTextProgressViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the count of tagged views, here only the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 1, sIncludes, sViewsWithIds)
        );
    }

    private DsTextProgressViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observation slots; bindings[0] is the root TextProgressView.
        super(bindingComponent, root, 5, (TextProgressView) bindings[0]);

        this.textProgress.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 lies in every mask used by executeBindings, which forces a full pass.
            mDirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewDataTextAccessibilityDefaultToText((MutableLiveData<String>) observable, fieldId);
        }
        if (localFieldId == 1) {
            // Slot 1 holds an ObservableInt rather than a LiveData, so it is registered with
            // updateRegistration.
            return onChangeViewDataMax((ObservableInt) observable, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewDataProgress((MutableLiveData<Float>) observable, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewDataLiveProgressInt((LiveData<Integer>) observable, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeViewDataText((MutableLiveData<CharSequence>) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewDataMax(ObservableInt viewDataMax, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewDataProgress(MutableLiveData<Float> viewDataProgress, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Bit 4 falls in mask 116, a group the float progress shares with the text.
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeViewDataLiveProgressInt(LiveData<Integer> viewDataLiveProgressInt, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeViewDataText(MutableLiveData<CharSequence> viewDataText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeViewDataTextAccessibilityDefaultToText(MutableLiveData<String> viewDataTextAccessibilityDefaultToText, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setViewData(@Nullable TextProgressViewData viewData) {
        this.mViewData = viewData;
        synchronized(this) {
            // Bit 32 is in every group mask, so all observables are re-read and re-registered
            // against the new data.
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(BR.viewData);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((TextProgressViewData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock, so changes that arrive during the pass schedule another one.
            this.mDirtyFlags = 0L;
        }
        int viewDataLiveProgressIntGetInt = 0;
        String textAccessibilityDefaultToTextValue = null;
        Float viewDataProgressValue = null;
        CharSequence textValue = null;
        int viewDataMaxInt = 0;
        TextProgressViewData viewData = this.mViewData;
        LiveData<Float> viewDataProgress = null;
        LiveData<String> textAccessibilityDefaultToText = null;
        LiveData<Integer> liveProgressInt = null;
        ObservableInt max = null;
        LiveData<CharSequence> text = null;

        if ((dirtyFlags & 127L) != 0L) {
            // 97 is 64|32|1, so only new data, a full invalidation or an accessibility-text change
            // rebuilds the content description.
            if ((dirtyFlags & 97L) != 0L) {
                if (viewData != null) {
                    textAccessibilityDefaultToText = viewData.getTextAccessibilityDefaultToText();
                }
                // A null LiveData here unregisters whatever slot 0 observed before.
                updateLiveDataRegistration(0, textAccessibilityDefaultToText);
                if (textAccessibilityDefaultToText != null) {
                    textAccessibilityDefaultToTextValue = textAccessibilityDefaultToText.getValue();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                if (viewData != null) {
                    max = viewData.getMax();
                }
                // updateRegistration is the Observable counterpart of updateLiveDataRegistration;
                // with no view data the max written below stays 0.
                updateRegistration(1, max);
                if (max != null) {
                    viewDataMaxInt = max.get();
                }
            }

            // 116 is 64|32|16|4. A text change sets 16, and 16&116 is nonzero, so the float
            // progress is re-read too, because the adapter below takes both values together.
            if ((dirtyFlags & 116L) != 0L) {
                if (viewData != null) {
                    viewDataProgress = viewData.getProgress();
                    text = viewData.getText();
                }
                updateLiveDataRegistration(2, viewDataProgress);
                updateLiveDataRegistration(4, text);
                if (viewDataProgress != null) {
                    viewDataProgressValue = viewDataProgress.getValue();
                }
                if (text != null) {
                    textValue = text.getValue();
                }
            }

            if ((dirtyFlags & 104L) != 0L) {
                if (viewData != null) {
                    liveProgressInt = viewData.getLiveProgressInt();
                }
                updateLiveDataRegistration(3, liveProgressInt);
                // A null LiveData or a null value becomes progress 0.
                viewDataLiveProgressIntGetInt = ViewDataBinding.safeUnbox(liveProgressInt != null ? liveProgressInt.getValue() : null);
            }
        }
        if ((dirtyFlags & 97L) != 0) {
            // Written only when the SDK check passes; a null description is passed through.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.textProgress.setContentDescription(textAccessibilityDefaultToTextValue);
            }
        }
        if ((dirtyFlags & 98L) != 0) {

            // Within one pass the maximum is written before the integer progress.
            this.textProgress.setMax(viewDataMaxInt);
        }
        if ((dirtyFlags & 104L) != 0) {

            this.textProgress.setProgress(viewDataLiveProgressIntGetInt);
        }
        if ((dirtyFlags & 116L) != 0) {

            // Either argument may be null when the view data or its LiveData values are absent.
            TextProgressBindingAdapter.textProgressPercent(this.textProgress, viewDataProgressValue, textValue);
        }
    }

}
