/*
 * Concrete binding for the iban_bic_fragment layout, driven by dirty bits kept in mDirtyFlags.
 * Setters and change callbacks set bits under the object lock and request a rebind;
 * executeBindings later takes and clears all bits in one locked step and updates only the views
 * whose bits are set. The progress view's visibility follows the view model's isLoading LiveData,
 * registered as observed field 0. The six included bindings get their view data from the view
 * model and are executed at the end of each pass, and invalidation and the lifecycle owner are
 * forwarded to every one of them.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.ibanbic.presentation.IbanBicFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoWithOptionalIconViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoWithOptionalIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public final class IbanBicFragmentBinding extends IbanBicFragmentBaseBinding {


    /**
     * Nine slots: index 0 is the root, whose includes fill slots 2 to 7, slot 1 is the progress
     * view, and slot 8 is the separator found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 to 0x40 for local fields 0 to 6, 0x80 for the lifecycle owner, 0x100 for the view
     * model, 0x200 for full invalidation; 0x400 and 0x800 are only set in the local copy during a
     * pass. Starting at -1 sets every bit.
     */
    public long mDirtyFlags = -1L;
    static {
        final String[] appendLayoutNames = new String[]{"ds_ceiling_info_with_optional_icon", "ds_ceiling_info_with_optional_icon", "ds_ceiling_info_with_optional_icon", "ds_ceiling_info_with_optional_icon", "ds_information_card_view", "ds_button_primary"};
        final int[] appendLayoutIds = new int[]{2, 3, 4, 5, 6, 7};
        final int[] appendLayouts = new int[]{R.layout.ds_ceiling_info_with_optional_icon, R.layout.ds_ceiling_info_with_optional_icon, R.layout.ds_ceiling_info_with_optional_icon, R.layout.ds_ceiling_info_with_optional_icon, R.layout.ds_information_card_view, R.layout.ds_button_primary};
        // Includes are declared on slot 0, the root: four ceiling rows, then the information card,
        // then the primary button, taking slots 2 to 7 in that order.
        sIncludes.setIncludes(0, appendLayoutNames, appendLayoutIds, appendLayouts);
        sViewsWithIds.put(com.axabanque.fr.R.id.iban_bic_separator_line, 8);
    }

    public IbanBicFragmentBinding(DataBindingComponent bindings, View root) {
        // Builds the nine-element array from the root's view tree using the includes and ids
        // above, then hands it to the private constructor.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
    }

    private IbanBicFragmentBinding(DataBindingComponent bindings,
                                   View root,
                                   Object[] items
    ) {
        // The base constructor's parameter order differs from slot order: the iban row takes slot
        // 5, while the bic, third and fourth rows take slots 2 to 4.
        super(
                bindings,
                root,
                (DsCeilingInfoWithOptionalIconBinding) items[5],
                (DsCeilingInfoWithOptionalIconBinding) items[2],
                (DsCeilingInfoWithOptionalIconBinding) items[3],
                (DsCeilingInfoWithOptionalIconBinding) items[4],
                (ProgressView) items[1],
                (ConstraintLayout) items[0],
                (DsInformationCardViewBinding) items[6],
                (DsButtonPrimaryBinding) items[7]
        );
        final View iBanLine = (View) items[8];
        // children
        this.setContainedBinding(ceilingIbanView);
        this.setContainedBinding(ceilingBicView);
        this.setContainedBinding(ceilingThirdView);
        this.setContainedBinding(ceilingFourthView);
        this.progressView.setTag(null);
        // views
        this.rootLayout.setTag(null);
        // children
        this.setContainedBinding(informationCardView);
        this.setContainedBinding(buttonPrimary);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last, so the first pass sees every view and child already in place.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask that executeBindings tests, so the next pass recomputes
            // everything.
            this.mDirtyFlags = 512;
        }
        // Children are invalidated too; being contained, their rebind requests route back to this
        // binding.
        this.ceilingBicView.invalidateAll();
        this.ceilingThirdView.invalidateAll();
        this.ceilingFourthView.invalidateAll();
        this.ceilingIbanView.invalidateAll();
        this.informationCardView.invalidateAll();
        this.buttonPrimary.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded to each included binding so their observers follow the same owner as this
        // layout's isLoading observer.
        this.ceilingBicView.setLifecycleOwner(lifecycleOwner);
        this.ceilingThirdView.setLifecycleOwner(lifecycleOwner);
        this.ceilingFourthView.setLifecycleOwner(lifecycleOwner);
        this.ceilingIbanView.setLifecycleOwner(lifecycleOwner);
        this.informationCardView.setLifecycleOwner(lifecycleOwner);
        this.buttonPrimary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each child in turn; the first one with pending work
            // answers true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.ceilingBicView.hasPendingBindings()) {
            return true;
        }
        if (this.ceilingThirdView.hasPendingBindings()) {
            return true;
        }
        if (this.ceilingFourthView.hasPendingBindings()) {
            return true;
        }
        if (this.ceilingIbanView.hasPendingBindings()) {
            return true;
        }
        if (this.informationCardView.hasPendingBindings()) {
            return true;
        }
        if (this.buttonPrimary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns whether this layout declares the given variable id; any unknown id leaves all
        // state untouched and returns false.
        boolean variableSet = true;
        // 7: lifecycle owner variable, 14: view model variable
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                // Bit 0x80 makes the next pass hand the new owner to the progress view.
                this.mDirtyFlags = this.mDirtyFlags | 0x80;
            }
            this.notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            // Delegates so that a setVariable call and a direct setViewModel call mark the same
            // bit.
            this.setViewModel((IbanBicFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(IbanBicFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Only bit 0x100 is set, but the next pass then re-reads every view model value and
            // re-registers the isLoading observer.
            this.mDirtyFlags = this.mDirtyFlags | 0x100;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observed object was registered under; in this class only
        // slot 0 is registered, by executeBindings for isLoading. Each case sets its own bit from
        // 0x1 to 0x40.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsLoading((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelBicLabel((DsCeilingInfoWithOptionalIconBinding) object, fieldId);
            case 2:
                return onChangeViewModelContractLabel((DsCeilingInfoWithOptionalIconBinding) object, fieldId);
            case 3:
                return onChangeViewModelHolderLabel((DsCeilingInfoWithOptionalIconBinding) object, fieldId);
            case 4:
                return onChangeViewModelIbanLabel((DsCeilingInfoWithOptionalIconBinding) object, fieldId);
            case 5:
                return onChangeViewModelShareButton((DsButtonPrimaryBinding) object, fieldId);
            case 6:
                return onChangeViewModelSavingInfoArrow((DsInformationCardViewBinding) object, fieldId);
        }
        return false;
    }

    // field id 0 stands for a change of the whole object
    private boolean onChangeViewModelIsLoading(LiveData ViewModelIsLoading, int fieldId) {
        // Any other field id is ignored and returns false, so no rebind is requested for it.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 alone reaches only the visibility branch of executeBindings.
                this.mDirtyFlags = this.mDirtyFlags | 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBicLabel(DsCeilingInfoWithOptionalIconBinding ViewModelBicLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2, set under the same whole-object rule as the isLoading handler.
                this.mDirtyFlags = this.mDirtyFlags | 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContractLabel(DsCeilingInfoWithOptionalIconBinding ViewModelContractLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHolderLabel(DsCeilingInfoWithOptionalIconBinding ViewModelHolderLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIbanLabel(DsCeilingInfoWithOptionalIconBinding ViewModelIbanLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x10;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShareButton(DsButtonPrimaryBinding ViewModelShareButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x20;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSavingInfoArrow(DsInformationCardViewBinding ViewModelSavingInfoArrow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 0x40;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a change arriving during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works with one view model and one
        // owner.
        LifecycleOwner lifecycleOwner = this.mLifecycleOwner;
        LiveData<Boolean> ViewModelIsLoadingGetValue = null;
        int ViewModelIsLoadingViewModelProgressViewGonePresentViewModelProgressViewVisiblePresent = 0;
        CeilingInfoWithOptionalIconViewData viewModelHolderLabel = null;
        ButtonViewData.Icon viewModelShareButton = null;
        CeilingInfoWithOptionalIconViewData viewModelIbanLabel = null;
        InformationCardViewData.Clickable.Arrow viewModelSavingInfoArrow = null;
        IbanBicFragmentViewModel viewModel = this.mViewModel;
        CeilingInfoWithOptionalIconViewData viewModelContractLabel = null;
        CeilingInfoWithOptionalIconViewData viewModelBicLabel = null;

        // 0x301 covers an isLoading change, a new view model, or full invalidation.
        if ((dirtyFlags & 0x301) != 0) {


            if (viewModel != null) {
                // read viewModel.isLoading
                ViewModelIsLoadingGetValue = viewModel.isLoading();
            }
            // Observes the current isLoading LiveData as local field 0, replacing any earlier
            // registration; with no view model the null drops it.
            this.updateLiveDataRegistration(0, ViewModelIsLoadingGetValue);


            // safeUnbox turns a null LiveData or a null value into false, so the progress view
            // stays hidden until loading is reported.
            boolean viewModelProgressViewGonePresentViewModelProgressViewVisiblePresent = ViewDataBinding.safeUnbox(ViewModelIsLoadingGetValue != null ? ViewModelIsLoadingGetValue.getValue() : null);
            if ((dirtyFlags & 0x301L) != 0) {
                if (viewModelProgressViewGonePresentViewModelProgressViewVisiblePresent) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }


            // visible while loading, gone otherwise
            ViewModelIsLoadingViewModelProgressViewGonePresentViewModelProgressViewVisiblePresent = viewModelProgressViewGonePresentViewModelProgressViewVisiblePresent ? View.VISIBLE : View.GONE;
        }
        // 0x300 covers a new view model or full invalidation, so an isLoading change alone skips
        // these reads. Example: isLoading goes from false to true, field 0 sets 0x1, and the pass
        // sees dirtyFlags 0x1; 0x1 & 0x301 is nonzero, so the view becomes VISIBLE, while 0x1 &
        // 0x300 and 0x1 & 0x280 are 0, so the view data and the lifecycle owner are left alone.
        if ((dirtyFlags & 0x300) != 0) {

            // With no view model, all six values stay null and are still passed on to the children
            // below.
            if (viewModel != null) {
                // read viewModel.holderLabel
                viewModelHolderLabel = viewModel.getHolderLabel();
                // read viewModel.contractLabel
                viewModelContractLabel = viewModel.getContractLabel();
                // read viewModel.ibanLabel
                viewModelIbanLabel = viewModel.getIbanLabel();
                // read viewModel.savingInfoArrow
                viewModelSavingInfoArrow = viewModel.getSavingInfoArrow();
                // read viewModel.bicLabel
                viewModelBicLabel = viewModel.getBicLabel();
                // read viewModel.shareButton
                viewModelShareButton = viewModel.getShareButton();
            }

        }
        if ((dirtyFlags & 0x300L) != 0) {

            this.ceilingIbanView.setViewData(viewModelBicLabel);
            this.ceilingBicView.setViewData(viewModelContractLabel);
            this.ceilingThirdView.setViewData(viewModelHolderLabel);
            this.ceilingFourthView.setViewData(viewModelIbanLabel);
            this.informationCardView.setViewData(viewModelSavingInfoArrow);
            this.buttonPrimary.setViewData(viewModelShareButton);
        }

        if ((dirtyFlags & 0x301L) != 0) {

            // Uses the value computed in the first branch; both branches test 0x301, so the 0
            // default, which equals View.VISIBLE, is never applied by itself.
            this.progressView.setVisibility(ViewModelIsLoadingViewModelProgressViewGonePresentViewModelProgressViewVisiblePresent);
        }
        // 0x280 covers a new lifecycle owner or full invalidation.
        if ((dirtyFlags & 0x280) != 0) {

            this.progressView.setLifecycle(lifecycleOwner);
        }
        // Each child runs its own pass here if it has pending work, after any new view data has
        // been set above.
        ViewDataBinding.executeBindingsOn(ceilingBicView);
        ViewDataBinding.executeBindingsOn(ceilingThirdView);
        ViewDataBinding.executeBindingsOn(ceilingFourthView);
        ViewDataBinding.executeBindingsOn(ceilingIbanView);
        ViewDataBinding.executeBindingsOn(informationCardView);
        ViewDataBinding.executeBindingsOn(buttonPrimary);
    }
}
