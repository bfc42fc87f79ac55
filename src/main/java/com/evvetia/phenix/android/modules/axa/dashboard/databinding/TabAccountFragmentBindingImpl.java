/*
 * Binds the account tab layout to a TabAccountFragmentViewModel. The loading flag drives the
 * progress bar, and the title, description and total-account LiveData fill the text views. The
 * view model's no-account and retry ButtonViewData go to the two included design-system buttons.
 * Each change source sets a bit in mDirtyFlags under the object lock and then asks for a rebind:
 * setting the view model, invalidateAll, a watched LiveData or either included button.
 * executeBindings later takes and clears those bits and updates only the views whose bits are set.
 * The visibility of the overlay, image, title, description and list comes from two LiveData flags,
 * the no-account button's and the retry button's, and the retry flag is read only when the
 * no-account button is not visible.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.databinding;

import android.view.View;
import android.widget.ProgressBar;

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
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.account.presentation.TabAccountFragmentViewModel;
import com.evvetia.phenix.core.designsystem.ImageBindingAdapter;
import com.evvetia.phenix.core.designsystem.ImageViewData;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.VisibilityViewDataBinding;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

/**
 * Local observable slots 0 to 7 are the ids that onFieldChange dispatches on, and slot n maps to
 * dirty bit 1<<n, so slot 0 is 0x1 and slot 7 is 0x80.
 */
public final class TabAccountFragmentBindingImpl extends TabAccountFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // There are eleven binding slots. Slot 5, the view cast to constraintLayoutTop, contains
        // the two included button layouts, which mapBindings places in slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            5,
            new String[] {"ds_button_primary", "ds_button_secondary"},
            new int[] {9, 10},
            new int[] {R.layout.ds_button_primary,
                R.layout.ds_button_secondary});
    }

    /**
     * mapBindings walks the view tree under root and fills an 11-entry array that the private
     * constructor then unpacks by index.
     */
    public TabAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, null));
    }

    private TabAccountFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes which array index feeds which field. For example, index 0 is the root
        // ConstraintLayout stored as constraintLayoutBottom, 7 is the list and 8 is the progress
        // bar.
        super(bindingComponent, root, (AccessibilityOverlay) bindings[1], (RecyclerView) bindings[7],
            (DsButtonPrimaryBinding) bindings[9], (AppCompatTextView) bindings[3],
            (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[2],
            (ConstraintLayout) bindings[5], (DsButtonSecondaryBinding) bindings[10],
            (ProgressBar) bindings[8], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[6]);
        // Once a view is held in a field, its tag is cleared so that no leftover binding marker
        // stays on it.
        this.accessibilityOverlay.setTag(null);
        this.recyclerView.setTag(null);
        // setContainedBinding links the included button binding to this one, so rebind requests
        // from the button reach this binding.
        setContainedBinding(this.primaryButton);
        this.descriptionText.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.constraintLayoutTop.setTag(null);
        setContainedBinding(this.secondaryButton);
        this.progressBar.setTag(null);
        this.constraintLayoutBottom.setTag(null);
        this.subtitleText.setTag(null);
        // setRootTag stores this binding on root so it can be looked up from the view.
        // invalidateAll then marks everything for the first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 is part of every gate mask in
                // executeBindings (0x3ed, 0x301, 0x304, 0x320, 0x300, 0x340, 0x388), so any
                // view-model bit it overwrites would be redundant.
                mDirtyFlags = 0x200L;
        }
        // The included buttons keep their own dirty flags, so they are invalidated separately
        // before the single rebind request.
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
        // Pending work in either included button also counts, because executeBindings runs their
        // bindings at its end.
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
        // Only variable id 14 is accepted and routed to setViewModel. Any other id returns false
        // so the caller knows it was not consumed, and a value of the wrong type fails the cast.
        if (14 == variableId) {
            setViewModel((TabAccountFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(TabAccountFragmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 marks the model as replaced and opens every gate, so all LiveData are fetched
            // and re-registered from the new model. With a null model, every text becomes null and
            // both visibility flags read false.
            mDirtyFlags |= 0x100L;
        }
        // Listeners on this binding are told about the new model before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included buttons get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 2, 3, 5, 6 and 7 are the LiveData registered in executeBindings, and slots 1
        // and 4 carry the included buttons. A handler returning true asks for a rebind, and an
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((LiveData) object, fieldId);
            case 1 :
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitleText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelRetryButtonVisible((LiveData) object, fieldId);
            case 4 :
                return onChangeSecondaryButton((DsButtonSecondaryBinding) object, fieldId);
            case 5 :
                return onChangeViewModelTotalAccount((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelDescriptionText((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelNoAccountButtonVisible((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below reacts only to field id 0, ORing in its slot's bit under the lock. Any
     * other field id returns false and marks nothing.
     */
    private boolean onChangeViewModelLoading(LiveData ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(LiveData ViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRetryButtonVisible(LiveData ViewModelRetryButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButton(DsButtonSecondaryBinding SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAccount(LiveData ViewModelTotalAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(LiveData ViewModelDescriptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoAccountButtonVisible(LiveData ViewModelNoAccountButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags inside the lock means changes that arrive while views are
        // updated set fresh bits for the next pass instead of being wiped with this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits are 0x1 loading, 0x4 title, 0x8 retry visible, 0x20 total account, 0x40
        // description, 0x80 no-account visible, 0x100 view model and 0x200 invalidateAll, with 0x2
        // and 0x10 for the included buttons. 0x400/0x800 (not shown/shown) and 0x1000/0x2000 (not
        // hidden/hidden) are derived below from the no-account flag.
        TabAccountFragmentViewModel viewModel = this.viewModel;
        Boolean viewModelLoadingGet = null;
        String viewModelTitleTextGet = null;
        String viewModelTotalAccountGet = null;
        boolean viewModelTotalAccountGetNotNull = false;
        String viewModelDescriptionTextGet = null;
        ButtonViewData viewModelNoAccountButton = null;
        boolean noAccountButtonHidden = false;
        boolean noAccountButtonShown = false;
        ImageViewData.Implementation viewModelNoAccountsOrErrorImage = null;
        ButtonViewData viewModelRetryButton = null;

        // 0x3ed holds every source bit except the two included-button bits, so a change made only
        // inside a button skips straight to running the child bindings.
        if ((dirtyFlags & 0x3edL) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                // Registering on every pass moves the slot-0 observer to whatever LiveData the
                // current model returns, or drops it when null. The value read may be null, and it
                // is handed unchanged to setVisibility.
                updateLiveDataRegistration(0, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingGet = (Boolean) viewModelLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getTitleText();
                }
                updateLiveDataRegistration(2, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = (String) viewModelTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData viewModelTotalAccount = null;
                if (viewModel != null) {
                    viewModelTotalAccount = viewModel.getTotalAccount();
                }
                updateLiveDataRegistration(5, viewModelTotalAccount);
                if (viewModelTotalAccount != null) {
                    viewModelTotalAccountGet = (String) viewModelTotalAccount.getValue();
                }
                // The subtitle is shown only when the total-account value is non-null.
                if (viewModelTotalAccountGet != null) {
                    viewModelTotalAccountGetNotNull = true;
                }
            }
            // The image and the retry ButtonViewData come from plain getters, not LiveData. They
            // are refreshed only when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                viewModelNoAccountsOrErrorImage = viewModel.getNoAccountsOrErrorImage();
                viewModelRetryButton = viewModel.getRetryButton();
            }
            if ((dirtyFlags & 0x340L) != 0) {
                LiveData viewModelDescriptionText = null;
                if (viewModel != null) {
                    viewModelDescriptionText = viewModel.getDescriptionText();
                }
                updateLiveDataRegistration(6, viewModelDescriptionText);
                if (viewModelDescriptionText != null) {
                    viewModelDescriptionTextGet = (String) viewModelDescriptionText.getValue();
                }
            }
            // 0x388 covers both visibility LiveData. A retry change (0x8) therefore also comes
            // through here, so the derived bits are rebuilt and the retry flag below is read
            // again.
            if ((dirtyFlags & 0x388L) != 0) {
                if (viewModel != null) {
                    viewModelNoAccountButton = viewModel.getNoAccountButton();
                }
                LiveData viewModelNoAccountButtonVisible = null;
                if (viewModelNoAccountButton != null) {
                    viewModelNoAccountButtonVisible = viewModelNoAccountButton.isVisible();
                }
                updateLiveDataRegistration(7, viewModelNoAccountButtonVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so a null model
                // counts as the no-account button not being visible.
                boolean noAccountButtonVisible = ViewDataBinding.safeUnbox(viewModelNoAccountButtonVisible != null ? (Boolean) viewModelNoAccountButtonVisible.getValue() : null);
                noAccountButtonHidden = !noAccountButtonVisible;
                noAccountButtonShown = noAccountButtonVisible;
                // 0x2000 and 0x400 mark the no-account button as hidden, so the retry button state is needed
                if ((dirtyFlags & 0x388L) != 0) {
                    if (noAccountButtonHidden) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x388L) != 0) {
                    if (noAccountButtonShown) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
        }

        boolean recyclerViewVisible = false;
        boolean errorViewsVisible = false;
        // This block is reached only when the no-account flag is false, which sets both 0x2000 and
        // 0x400. For example, retry true gives list false and error views true, while retry false
        // gives list true and error views false.
        if ((dirtyFlags & 0x2400L) != 0) {
            if (viewModel != null) {
                // The retry button is fetched again because this block can run on a pass where the
                // 0x300 block above did not.
                viewModelRetryButton = viewModel.getRetryButton();
            }
            LiveData viewModelRetryButtonVisible = null;
            if (viewModelRetryButton != null) {
                viewModelRetryButtonVisible = viewModelRetryButton.isVisible();
            }
            updateLiveDataRegistration(3, viewModelRetryButtonVisible);
            boolean retryButtonVisible = ViewDataBinding.safeUnbox(viewModelRetryButtonVisible != null ? (Boolean) viewModelRetryButtonVisible.getValue() : null);
            recyclerViewVisible = (dirtyFlags & 0x2000L) != 0 && !retryButtonVisible;
            errorViewsVisible = (dirtyFlags & 0x400L) != 0 && retryButtonVisible;
        }
        // A visible no-account button overrides the retry result. No-account true gives
        // errorViewsVisible true and recyclerViewVisible false, and the retry flag is not read on
        // that pass.
        if ((dirtyFlags & 0x388L) != 0) {
            if (noAccountButtonShown) {
                errorViewsVisible = true;
            }
            if (!noAccountButtonHidden) {
                recyclerViewVisible = false;
            }
        } else {
            errorViewsVisible = false;
            recyclerViewVisible = false;
        }

        if ((dirtyFlags & 0x388L) != 0) {
            // In each case traced above, the list's visibility is the opposite of the visibility
            // shared by the overlay, image, title and description.
            VisibilityViewDataBinding.setVisibility(this.accessibilityOverlay, errorViewsVisible);
            VisibilityViewDataBinding.setVisibility(this.recyclerView, recyclerViewVisible);
            VisibilityViewDataBinding.setVisibility(this.descriptionText, errorViewsVisible);
            VisibilityViewDataBinding.setVisibility(this.imageView, errorViewsVisible);
            VisibilityViewDataBinding.setVisibility(this.titleText, errorViewsVisible);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Buttons and image are rebound only on 0x300, so visibility-only changes leave the
            // ButtonViewData in place. viewModelNoAccountButton was fetched in the 0x388 block,
            // which 0x300 always enters as well.
            this.primaryButton.setViewData(viewModelNoAccountButton);
            ImageBindingAdapter.setDrawableForAppCompatImageView(this.imageView, viewModelNoAccountsOrErrorImage);
            this.secondaryButton.setViewData(viewModelRetryButton);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionTextGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            VisibilityViewDataBinding.setVisibility(this.progressBar, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The text and its visibility are set together from the same read, so the subtitle is
            // hidden whenever its text is null.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelTotalAccountGet);
            VisibilityViewDataBinding.setVisibility(this.subtitleText, viewModelTotalAccountGetNotNull);
        }
        // This runs any pending bindings of each included button now, after setViewData above,
        // within this same pass.
        ViewDataBinding.executeBindingsOn(primaryButton);
        ViewDataBinding.executeBindingsOn(secondaryButton);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
