/*
 * Binds one spinner row to a SpinnerItemViewData. Four LiveData values are observed: clickable,
 * enabled, the SpinnerItem holding the label and the selected state, and an integer visibility.
 * Each observed change ORs its bit into mDirtyFlags. executeBindings then re-reads and applies
 * only the LiveData whose bit, a new viewData or invalidateAll is set. A single click listener
 * forwards row clicks to the current view data's performClick.
 */
package com.evvetia.phenix.core.designsystem.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.phenix.core.designsystem.BR;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem;
import com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData;

public class DsSpinnerItemBindingImpl extends DsSpinnerItemBinding implements com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Every bit starts set, so the first pass binds all four LiveData values.
     */
    private long mDirtyFlags = -1L;

    public DsSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DsSpinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed local fields: clickable, enabled, spinnerItem and visibilityInt, at the same
        // indices 0 to 3 used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.spinnerItem.setTag(null);
        this.spinnerItemLabel.setTag(null);
        this.spinnerItemSelectedIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.evvetia.phenix.core.designsystem.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough, because every apply mask below includes it.
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewData == variableId) {
            setViewData((com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData) variable);
        } else {
            // Unknown variable ids leave the binding unchanged and report false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewData(@Nullable com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData ViewData) {
        this.mViewData = ViewData;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewData);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps changes made during the pass for the next
            // rebind.
            mDirtyFlags = 0L;
        }
        SpinnerItemViewData viewData = mViewData;

        // read viewData.clickable.getValue()
        boolean viewDataClickableGet = false;
        // read viewData.enabled.getValue()
        boolean viewDataEnabledGet = false;
        // read viewData.visibilityInt.getValue()
        int viewDataVisibilityIntGet = 0;
        // read viewData.spinnerItem.getValue().getLabel()
        String spinnerItemLabel = null;
        // read viewData.spinnerItem.getValue().isSelected()
        boolean isSelected = false;

        // Each inner mask pairs one LiveData bit with 0x30 (new viewData or invalidateAll); an
        // enabled change sets 0x2, and 0x2 matches 0x32 but not 0x31, 0x34 or 0x38, so only
        // setEnabled runs.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                LiveData<Boolean> viewDataClickable = null;
                if (viewData != null) {
                    viewDataClickable = viewData.getClickable();
                }
                // Moves the observer at index 0 to the current LiveData, dropping the old one;
                // with a null viewData nothing is observed.
                updateLiveDataRegistration(0, viewDataClickable);

                // A missing LiveData or a null value unboxes to false, so the row is not
                // clickable.
                viewDataClickableGet = ViewDataBinding.safeUnbox(viewDataClickable != null ? viewDataClickable.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                LiveData<Boolean> viewDataEnabled = null;
                if (viewData != null) {
                    viewDataEnabled = viewData.getEnabled();
                }
                updateLiveDataRegistration(1, viewDataEnabled);

                viewDataEnabledGet = ViewDataBinding.safeUnbox(viewDataEnabled != null ? viewDataEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                LiveData<SpinnerItem> viewDataSpinnerItem = null;
                if (viewData != null) {
                    viewDataSpinnerItem = viewData.getSpinnerItem();
                }
                updateLiveDataRegistration(2, viewDataSpinnerItem);

                SpinnerItem viewDataSpinnerItemGet = null;
                if (viewDataSpinnerItem != null) {
                    viewDataSpinnerItemGet = viewDataSpinnerItem.getValue();
                }

                // When the LiveData holds null, the label stays null and isSelected stays false.
                if (viewDataSpinnerItemGet != null) {
                    spinnerItemLabel = viewDataSpinnerItemGet.getLabel();
                    isSelected = viewDataSpinnerItemGet.isSelected();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                LiveData<Integer> viewDataVisibilityInt = null;
                if (viewData != null) {
                    viewDataVisibilityInt = viewData.getVisibilityInt();
                }
                updateLiveDataRegistration(3, viewDataVisibilityInt);

                // A missing value unboxes to 0, which is View.VISIBLE.
                viewDataVisibilityIntGet = ViewDataBinding.safeUnbox(viewDataVisibilityInt != null ? viewDataVisibilityInt.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.spinnerItem.setEnabled(viewDataEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.spinnerItem.setVisibility(viewDataVisibilityIntGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The androidx adapter sets the listener and the clickable flag together, so
            // clickability follows the LiveData while the same listener stays attached.
            ViewBindingAdapter.setOnClick(this.spinnerItem, mCallback14, viewDataClickableGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.spinnerItemLabel, spinnerItemLabel);
            // The selected icon's visibility is driven by the SpinnerItem's isSelected.
            VisibilityViewDataBinding.setVisibility(this.spinnerItemSelectedIcon, isSelected);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration index; any other index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewDataClickable((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewDataEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewDataSpinnerItem((MutableLiveData<com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem>) object, fieldId);
            case 3:
                return onChangeViewDataVisibilityInt((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDataClickable(MutableLiveData<Boolean> ViewDataClickable, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
            return true;
        }
    }
    private boolean onChangeViewDataEnabled(MutableLiveData<Boolean> ViewDataEnabled, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
            return true;
        }
    }
    private boolean onChangeViewDataSpinnerItem(MutableLiveData<com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItem> ViewDataSpinnerItem, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
            return true;
        }
    }
    private boolean onChangeViewDataVisibilityInt(androidx.lifecycle.LiveData<Integer> ViewDataVisibilityInt, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x8L;
            return true;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.evvetia.phenix.core.designsystem.spinner.item.SpinnerItemViewData viewData = mViewData;
        // viewData != null
        boolean viewDataJavaLangObjectNull = false;



        // sourceId is not consulted because only one callback is created; a click that arrives
        // while no view data is set is dropped.
        viewDataJavaLangObjectNull = (viewData) != (null);
        if (viewDataJavaLangObjectNull) {


            viewData.performClick(callbackArg_0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewData.clickable
        flag 1 (0x2L): viewData.enabled
        flag 2 (0x4L): viewData.spinnerItem
        flag 3 (0x8L): viewData.visibilityInt
        flag 4 (0x10L): viewData
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
