/*
 * Binds the credit tab layout to a TabCreditFragmentViewModel. Title and description LiveData fill
 * two text views, and the model's no-credit and retry ButtonViewData go to the included primary
 * and secondary buttons. An image gets the no-credits-or-error drawable. The view model,
 * invalidateAll, six observed slots and the buttons set bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears those bits and updates only the affected
 * views. The list and four error views take their visibility from the no-credit button's visible
 * flag, falling back to the retry button's flag when no-credit is not visible.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.accessibility.AccessibilityOverlay;
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.credit.presentation.TabCreditFragmentViewModel;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public final class TabCreditFragmentBindingImpl extends TabCreditFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are nine slots. Slot 5 (contentLayout) contains the two included button layouts,
        // which land in slots 7 and 8, slot 0 is the root containerLayout and slot 6 is the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            5,
            new String[] {"ds_button_primary", "ds_button_secondary"},
            new int[] {7, 8},
            new int[] {R.layout.ds_button_primary,
                R.layout.ds_button_secondary});
    }

    public TabCreditFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills the nine-entry array from root before the private constructor unpacks
        // it by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, null));
    }

    private TabCreditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AccessibilityOverlay) bindings[1], (RecyclerView) bindings[6],
            (DsButtonPrimaryBinding) bindings[7], (AppCompatTextView) bindings[3],
            (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2],
            (ConstraintLayout) bindings[5], (DsButtonSecondaryBinding) bindings[8],
            (ConstraintLayout) bindings[0]);
        // Tags are cleared on each view now held in a field. Included buttons are instead linked
        // with setContainedBinding so that their rebind requests reach this binding.
        this.accessibilityOverlay.setTag(null);
        this.recyclerView.setTag(null);
        setContainedBinding(this.primaryButton);
        this.descriptionTextView.setTag(null);
        this.imageView.setTag(null);
        this.titleTextView.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.secondaryButton);
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every gate mask (0xf6, 0xc2, 0xd4, 0xe0, 0xc0), so assigning it
                // safely replaces any narrower pending bits.
                mDirtyFlags = 0x80L;
        }
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings in either included button count too, because executeBindings runs them
        // at its end.
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, routed to setViewModel. Other ids return false, and a
        // value of the wrong type fails the cast.
        if (14 == variableId) {
            setViewModel((TabCreditFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(TabCreditFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 opens every gate, so the new model's LiveData are fetched and re-registered.
            // With a null model both visibility flags read false, leaving the list visible and the
            // error views hidden.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 carry the included buttons, and slots 1, 2, 4 and 5 are the LiveData
        // registered in executeBindings. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRetryButtonVisible((LiveData) object, fieldId);
            case 3 :
                return onChangeSecondaryButton((DsButtonSecondaryBinding) object, fieldId);
            case 4 :
                return onChangeViewModelNoCreditButtonVisible((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelDescriptionText((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below ORs in bit 1<<slot under the lock for field id 0 only. Any other field id
     * returns false and marks nothing.
     */
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryButtonVisible(LiveData ViewModelRetryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButton(DsButtonSecondaryBinding SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoCreditButtonVisible(LiveData ViewModelNoCreditButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(LiveData ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Taking and zeroing the flags under the lock lets changes made during this pass set new
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits are 0x1 primary button, 0x2 title, 0x4 retry visible, 0x8 secondary button, 0x10
        // no-credit visible, 0x20 description, 0x40 view model and 0x80 invalidateAll. 0x100/0x200
        // (not shown/shown) and 0x400/0x800 (not hidden/hidden) are derived below.
        TabCreditFragmentViewModel viewModel = mViewModel;
        String viewModelTitleTextGet = null;
        boolean noCreditButtonShown = false;
        boolean noCreditButtonHidden = false;
        String viewModelDescriptionTextGet = null;
        ButtonViewData viewModelRetryButton = null;
        ImageViewData.Implementation viewModelNoCreditsOrErrorImage = null;
        ButtonViewData viewModelNoCreditButton = null;

        // 0xf6 leaves out only the included-button bits 0x1 and 0x8.
        if ((dirtyFlags & 0xf6L) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateLiveDataRegistration(1, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = (String) viewModelTitleText.getValue();
                }
            }
            // 0xd4 includes the retry bit 0x4, so a retry change re-derives the no-credit bits and
            // thereby reaches the retry block further down.
            if ((dirtyFlags & 0xd4L) != 0) {
                if (viewModel != null) {
                    viewModelNoCreditButton = viewModel.getNoCreditButton();
                }
                LiveData viewModelNoCreditButtonVisible = null;
                if (viewModelNoCreditButton != null) {
                    viewModelNoCreditButtonVisible = viewModelNoCreditButton.isVisible();
                }
                updateLiveDataRegistration(4, viewModelNoCreditButtonVisible);
                // safeUnbox maps a missing LiveData or a null value to false, which counts as the
                // no-credit button being hidden.
                boolean noCreditButtonVisible = ViewDataBinding.safeUnbox(viewModelNoCreditButtonVisible != null ? (Boolean) viewModelNoCreditButtonVisible.getValue() : null);
                noCreditButtonShown = noCreditButtonVisible;
                noCreditButtonHidden = !noCreditButtonVisible;
                // 0x100 and 0x800 mark the no-credit button as hidden, so the retry button state is needed
                if ((dirtyFlags & 0xd4L) != 0) {
                    if (noCreditButtonShown) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xd4L) != 0) {
                    if (noCreditButtonHidden) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData viewModelDescriptionText = null;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                updateLiveDataRegistration(5, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGet = (String) viewModelDescriptionText.getValue();
                }
            }
            // The retry button and image are plain getters, refreshed only when the model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xc0L) != 0 && viewModel != null) {
                viewModelRetryButton = viewModel.getRetryButton();
                viewModelNoCreditsOrErrorImage = viewModel.getNoCreditsOrErrorImage();
            }
        }

        boolean retryRecyclerViewVisible = false;
        boolean retryErrorViewsVisible = false;
        // 0x900 (not shown or hidden) is set only when the no-credit flag is false. For example,
        // retry true gives retryRecycler false and retryError true, while retry false gives the
        // reverse.
        if ((dirtyFlags & 0x900L) != 0) {
            if (viewModel != null) {
                // The retry button is fetched again because this block can run on a pass where the
                // 0xc0 block above did not.
                viewModelRetryButton = viewModel.getRetryButton();
            }
            LiveData viewModelRetryButtonVisible = null;
            if (viewModelRetryButton != null) {
                viewModelRetryButtonVisible = viewModelRetryButton.isVisible();
            }
            updateLiveDataRegistration(2, viewModelRetryButtonVisible);
            boolean retryButtonVisible = ViewDataBinding.safeUnbox(viewModelRetryButtonVisible != null ? (Boolean) viewModelRetryButtonVisible.getValue() : null);
            retryRecyclerViewVisible = (dirtyFlags & 0x800L) != 0 && !retryButtonVisible;
            retryErrorViewsVisible = (dirtyFlags & 0x100L) != 0 && retryButtonVisible;
        }
        boolean recyclerViewVisible;
        boolean errorViewsVisible;
        if ((dirtyFlags & 0xd4L) != 0) {
            // A visible no-credit button forces the list off and the error views on. Otherwise the
            // retry results pass through, so in every case the list is the opposite of the error
            // views.
            recyclerViewVisible = noCreditButtonHidden ? retryRecyclerViewVisible : false;
            errorViewsVisible = !noCreditButtonShown ? retryErrorViewsVisible : true;
        } else {
            // Without 0xd4 these values are not applied below, so the reset has no visible effect.
            errorViewsVisible = false;
            recyclerViewVisible = false;
        }

        if ((dirtyFlags & 0xd4L) != 0) {
            VisibilityViewDataBinding.setVisibility(this.accessibilityOverlay, errorViewsVisible);
            VisibilityViewDataBinding.setVisibility(this.recyclerView, recyclerViewVisible);
            VisibilityViewDataBinding.setVisibility(this.descriptionTextView, errorViewsVisible);
            VisibilityViewDataBinding.setVisibility(this.imageView, errorViewsVisible);
            VisibilityViewDataBinding.setVisibility(this.titleTextView, errorViewsVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // This block runs on 0xc0 only, because the ButtonViewData and the image change with
            // the model, not with visibility.
            this.primaryButton.setViewData(viewModelNoCreditButton);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.imageView, viewModelNoCreditsOrErrorImage);
            this.secondaryButton.setViewData(viewModelRetryButton);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTextView, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, viewModelTitleTextGet);
        }
        // Each included button's pending bindings run now, after its ButtonViewData was set above,
        // within this same pass.
        ViewDataBinding.executeBindingsOn(primaryButton);
        ViewDataBinding.executeBindingsOn(secondaryButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
