/*
 * Binds a card overview screen to a CardOverviewViewModel: the included primary button receives
 * the model's discover button data, and one LiveData flag switches between the progress view and
 * the list. setViewModel and invalidateAll set bits and request a rebind, and a change of that
 * LiveData arrives through onFieldChange as bit 0x2. executeBindings takes and clears the bits,
 * recomputes what their masks cover, applies it and then runs the button binding.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.card.overview.presentation.CardOverviewViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;

public final class CardOverviewBinding extends AbstractCardOverviewBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;

    static {
        // The root at index 0 includes the primary button layout in slot 3; 4 is the total slot
        // count, also passed to mapBindings.
        String[] includeLayouts = {"ds_button_primary"};
        int[] includeIds = {3};
        int[] includeLayoutIds = {R.layout.ds_button_primary};
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, includeLayouts, includeIds, includeLayoutIds);
    }

    /**
     * The -1 is replaced by invalidateAll at the end, leaving bit 0x10, which lies in both masks
     * executeBindings tests.
     */
    public CardOverviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, null));
        this.mDirtyFlags = -1L;
        setContainedBinding(this.primaryButton);
        this.recyclerView.setTag(null);
        this.constraintLayout.setTag(null);
        this.progressView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot indexes must match sIncludes: 3 is the included button, 0 the root layout, 1 the list
     * and 2 the progress view.
     */
    private CardOverviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DsButtonPrimaryBinding) bindings[3],
                (RecyclerView) bindings[1],
                (ConstraintLayout) bindings[0],
                (ProgressView) bindings[2]
        );
    }

    /**
     * Bit 0x8 lies in both 0x18 and 0x1a, so a new view model refreshes the button data and both
     * visibilities.
     */
    @Override
    public final void setViewModel(CardOverviewViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 14 is the id of the view model variable
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The flags are copied and cleared under the lock, so a change during this pass sets the field
     * again for the next one.
     */
    @Override
    public final void executeBindings() {
        CardOverviewViewModel vm = this.viewModel;
        ButtonViewData.Basic primaryButtonViewData = null;
        int progressViewVisibility = 0;
        int recyclerViewVisibility = 0;
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // 0x1a covers the LiveData change (0x2), setViewModel (0x8) and invalidateAll (0x10); 0x18
        // leaves out the LiveData bit, so the button data is re-fetched only for a new model or a
        // full refresh.
        if ((flags & 0x1aL) != 0L) {
            if ((flags & 0x18L) != 0L) {
                primaryButtonViewData = (vm != null) ? vm.getDiscoverButton() : null;
            }

            if ((flags & 0x1aL) != 0L) {
                LiveData<Boolean> viewDataVisible = vm != null ? vm.isVisibleLiveData() : null;
                // Local id 1 sends later changes of this LiveData to onFieldChange case 1, which
                // sets bit 0x2.
                updateLiveDataRegistration(1, viewDataVisible);
                // Example: true gives progress VISIBLE and list GONE; false, a null LiveData or no
                // view model gives progress GONE and list VISIBLE.
                boolean isViewDataVisibleValue = viewDataVisible != null && Boolean.TRUE.equals(viewDataVisible.getValue());
                if ((flags & 0x1aL) != 0L) {
                    if (isViewDataVisibleValue) {
                        flags |= 0x40L;
                    } else {
                        flags |= 0x20L;
                    }
                    if (isViewDataVisibleValue) {
                        flags |= 0x100L;
                    } else {
                        flags |= 0x80L;
                    }
                }
                // The progress view and the list are never shown together
                progressViewVisibility = isViewDataVisibleValue ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = isViewDataVisibleValue ? View.GONE : View.VISIBLE;
            }
        }
        // Values are applied only under the masks that computed them, so the null and 0 defaults
        // above never reach the views.
        if ((flags & 0x18L) != 0L) {
            this.primaryButton.setViewData(primaryButtonViewData);
        }
        if ((flags & 0x1aL) != 0L) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.progressView.setVisibility(progressViewVisibility);
        }
        // The button binding runs after receiving its data so the change shows in this pass.
        executeBindingsOn(this.primaryButton);
    }

    /**
     * Pending if this binding or the included button has dirty bits.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x10 instead of adding it; that bit is in both masks, so the next pass recomputes
     * everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        this.primaryButton.invalidateAll();
        requestRebind();
    }

    /**
     * Local id 0 belongs to the included button and 1 to the visibility LiveData; any other id
     * returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
            }
            case 1: {
                return onChangeIsVisibleLiveData((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is in neither 0x18 nor 0x1a, so a button change only leads to the button binding
     * being executed again.
     */
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the flags; any other fieldId returns false.
     */
    private boolean onChangeIsVisibleLiveData(MutableLiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * The owner is passed on so the included button observes with the same lifecycle.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Returns false for ids other than 7 and 14; an owner given through id 7 is only stored, not
     * passed to setLifecycleOwner.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the id of the lifecycle owner variable, 14 the one of the view model
        if (7 == variableId) {
            this.lifecycleOwner = (LifecycleOwner) variable;
        } else if (14 == variableId) {
            setViewModel((CardOverviewViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
