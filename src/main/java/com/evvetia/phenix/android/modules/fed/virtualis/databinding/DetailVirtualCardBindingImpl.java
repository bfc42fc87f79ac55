/*
 * Binds DetailVirtualCardViewModel to the virtual card detail layout. Setters, observed LiveData
 * and the four included bindings (section title, virtual card, primary and secondary button) OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes the bits, rereads only the
 * view model values whose mask matches, and pushes them to the views and includes. Loading hides
 * rootLayout and shows the progress view; it also gates the purchases list and the two amount
 * texts, so a loading change refreshes all three groups. Values computed in one masked block feed
 * later ones, so the block order in executeBindings matters.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.DetailVirtualCardViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsVirtualCardBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.virtualCard.VirtualCardViewData;

import java.util.List;

public final class DetailVirtualCardBindingImpl extends DetailVirtualCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Stored bits: 1 primary button, 2 isLoading, 4 section title, 8 secondary button, 0x10
     * initial amount, 0x20 purchases, 0x40 remaining amount, 0x80 virtual card, 0x100
     * created-or-empty flag, 0x200 lifecycle owner, 0x400 view model, 0x800 all invalid.
     * executeBindings tests unions of these, e.g. 0xc22 = 0x800|0x400|0x20|0x2 for the purchase
     * views.
     */
    public long mDirtyFlags;

    static {
        // Twelve binding slots: the four design-system includes sit inside the view in slot 1 and
        // their bindings land in slots 7 to 10 in the listed order, while the view with the
        // detail_virtual_card id lands in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"ds_section_title", "ds_virtual_card", "ds_button_primary", "ds_button_secondary"}, new int[]{7, 8, 9, 10}, new int[]{R.layout.ds_section_title, R.layout.ds_virtual_card, R.layout.ds_button_primary, R.layout.ds_button_secondary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.detail_virtual_card, 11);
    }

    public DetailVirtualCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DetailVirtualCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow that order: 7 section title, 8 virtual card, 9 primary button, 10
        // secondary button; slots 0 to 6 are the layout's own views.
        super(bindingComponent, root
                , (DsButtonPrimaryBinding) bindings[9]
                , (DsButtonSecondaryBinding) bindings[10]
                , (ConstraintLayout) bindings[1]
                , (DsSectionTitleBinding) bindings[7]
                , (AppCompatTextView) bindings[3]
                , (ProgressView) bindings[6]
                , (AppCompatTextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (DsVirtualCardBinding) bindings[8]
                );
        // Replaced at once by invalidateAll at the end of the constructor, which also invalidates
        // the four includes.
        this.mDirtyFlags = -1L;
        // Each include is tied to this binding so executeBindingsOn at the end of executeBindings
        // runs its pending work.
        setContainedBinding(this.secondaryButton);
        setContainedBinding(this.primaryButton);
        // Clears the tags mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        setContainedBinding(this.sectionTitle);
        this.titleText.setTag(null);
        this.progressView.setTag(null);
        this.subtitleText.setTag(null);
        this.cardList.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.virtualCard);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 alone passes every mask in executeBindings except 0x820000, whose bits are set
            // later within the same pass.
            mDirtyFlags = 2048L;
        }
        sectionTitle.invalidateAll();
        virtualCard.invalidateAll();
        secondaryButton.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any stored bit is set or any include still has work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (virtualCard.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 fills the lifecycleOwner field handed to progressView and sets bit 0x200; the
        // includes get no owner from this path.
        if (7 == variableId) {
            lifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((DetailVirtualCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        virtualCard.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(DetailVirtualCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is part of every view model mask, so the next pass rereads and
            // re-registers every view model value.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMboundView10((DsButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeMboundView7((DsSectionTitleBinding) object, fieldId);
            case 3 :
                return onChangeMboundView9((DsButtonSecondaryBinding) object, fieldId);
            case 4 :
                return onChangeViewModelAmountInitialFormatted((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelPurchases((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelAmountRemainingFormatted((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeMboundView8((DsVirtualCardBinding) object, fieldId);
            case 8 :
                return onChangeViewModelIsCreatedOrEmptyBalance((MutableLiveData) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Include callbacks only set their bit: no mask in executeBindings tests 1, 4, 8 or 0x80, so
     * these bits keep hasPendingBindings true until the next pass clears them.
     */
    private boolean onChangeMboundView10(DsButtonPrimaryBinding mboundView10, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit; any other id leaves the flags as they are and returns false.
     */
    private boolean onChangeViewModelIsLoading(MutableLiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView7(DsSectionTitleBinding mboundView7, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView9(DsButtonSecondaryBinding mboundView9, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmountInitialFormatted(MutableLiveData viewModelAmountInitialFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPurchases(MutableLiveData viewModelPurchases, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAmountRemainingFormatted(MutableLiveData viewModelAmountRemainingFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMboundView8(DsVirtualCardBinding mboundView8, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsCreatedOrEmptyBalance(MutableLiveData viewModelIsCreatedOrEmptyBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means changes arriving during this pass set
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        DetailVirtualCardViewModel viewModel = this.viewModel;
        MutableLiveData<Boolean> viewModelIsLoading = null;
        Boolean viewModelIsLoadingGet = null;
        boolean viewModelIsLoadingBooleanUnbox = false;
        boolean viewModelIsLoadingBooleanUnbox1 = false;
        boolean viewModelIsLoadingBooleanUnbox3 = false;
        int viewModelIsLoadingDynamicVisibilityViewGone1View0Visible = 0;
        int viewModelIsLoadingDynamicVisibilityViewGone0Visible1 = 0;
        ButtonViewData.Basic viewModelDeleteVirtualCardButton = null;
        SectionTitleViewData viewModelHeader = null;
        VirtualCardViewData viewModelMyVirtualCard = null;
        ButtonViewData.Basic viewModelCopyVirtualNumberButton = null;
        LiveData viewModelAmountInitialFormatted = null;
        String viewModelAmountInitialFormattedGet = null;
        LiveData viewModelPurchases = null;
        List viewModelPurchasesGet = null;
        boolean viewModelPurchasesSizeInt0Int0 = false;
        int viewModelPurchasesSizeInt0DynamicVisibilityViewGone1View0Visible0 = 0;
        LiveData viewModelAmountRemainingFormatted = null;
        String viewModelAmountRemainingFormattedGet = null;
        LiveData viewModelIsCreatedOrEmptyBalance = null;
        Boolean viewModelIsCreatedOrEmptyBalanceGet = null;
        boolean viewModelIsCreatedOrEmptyBalanceBooleanUnbox = false;
        int viewModelIsCreatedOrEmptyBalanceDynamicVisibilityViewGone1View0Visible1 = 0;

        // 0xd72 is the union of the masks tested inside, so a pass marked only by include or
        // lifecycle bits skips every view model read.
        if ((dirtyFlags & 0xd72L) != 0) {
            if ((dirtyFlags & 0xc02L) != 0) {
                // read viewModel.isLoading()
                viewModelIsLoading = ((viewModel != null) ? (viewModel.isLoading()) : (null));
                // Slot 1 follows the current isLoading LiveData, replacing any earlier one; null
                // from a missing view model drops the observation.
                updateLiveDataRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }
                // A missing view model, LiveData or value unboxes to false, which shows
                // rootLayout and hides the progress view.
                viewModelIsLoadingBooleanUnbox = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                // Bits above 0x800 exist only in this local copy to record which side of a
                // condition was taken; mDirtyFlags never holds them.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelIsLoadingBooleanUnbox) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    // read ViewDataBinding.safeUnbox(viewModel.isLoading().get()) ? View.GONE : View.VISIBLE
                    viewModelIsLoadingDynamicVisibilityViewGone1View0Visible = ((viewModelIsLoadingBooleanUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewDataBinding.safeUnbox(viewModel.isLoading().get()) ? View.VISIBLE : View.GONE
                    viewModelIsLoadingDynamicVisibilityViewGone0Visible1 = ((viewModelIsLoadingBooleanUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Header, card and button data come from plain getters and are reread only when the
            // view model changes or all is invalid; with no view model they stay null, and null is
            // passed to the includes.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                viewModelDeleteVirtualCardButton = viewModel.getDeleteVirtualCardButton();
                viewModelHeader = viewModel.getHeader();
                viewModelMyVirtualCard = viewModel.getMyVirtualCard();
                viewModelCopyVirtualNumberButton = viewModel.getCopyVirtualNumberButton();
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                // read viewModel.getAmountInitialFormatted()
                viewModelAmountInitialFormatted = ((viewModel != null) ? (viewModel.getAmountInitialFormatted()) : (null));
                // Slot 4 observes the initial amount LiveData; its value feeds only titleText's
                // text.
                updateLiveDataRegistration(4, viewModelAmountInitialFormatted);
                if (viewModelAmountInitialFormatted != null) {
                    viewModelAmountInitialFormattedGet = (String) viewModelAmountInitialFormatted.getValue();
                }
            }

            // Also entered on bit 2, because whether purchases show depends on loading.
            if ((dirtyFlags & 0xc22L) != 0) {
                // read viewModel.getPurchases()
                viewModelPurchases = ((viewModel != null) ? (viewModel.getPurchases()) : (null));
                updateLiveDataRegistration(5, viewModelPurchases);
                if (viewModelPurchases != null) {
                    viewModelPurchasesGet = (List) viewModelPurchases.getValue();
                }

                // read viewModel.getPurchases().get().size() != 0
                viewModelPurchasesSizeInt0Int0 = ((viewModelPurchasesGet != null) ? (viewModelPurchasesGet.size()) : (0)) != (0);
                // A null list, or no LiveData, counts as size 0, so it hides the purchases just
                // like an empty list.
                if((dirtyFlags & 0xc22L) != 0) {
                    if(viewModelPurchasesSizeInt0Int0) {
                            // 0x20000 marks a non-empty list; through the 0x820000 test below it
                            // triggers the loading lookup that the purchase rule needs.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }

            if ((dirtyFlags & 0xc40L) != 0) {
                // read viewModel.getAmountRemainingFormatted()
                viewModelAmountRemainingFormatted = ((viewModel != null) ? (viewModel.getAmountRemainingFormatted()) : (null));
                updateLiveDataRegistration(6, viewModelAmountRemainingFormatted);
                if (viewModelAmountRemainingFormatted != null) {
                    viewModelAmountRemainingFormattedGet = (String) viewModelAmountRemainingFormatted.getValue();
                }
            }

            // Also entered on bit 2, because the amount visibility depends on loading.
            if ((dirtyFlags & 0xd02L) != 0) {
                // read viewModel.isCreatedOrEmptyBalance()
                viewModelIsCreatedOrEmptyBalance = ((viewModel != null) ? (viewModel.isCreatedOrEmptyBalance()) : (null));
                updateLiveDataRegistration(8, viewModelIsCreatedOrEmptyBalance);
                if (viewModelIsCreatedOrEmptyBalance != null) {
                    viewModelIsCreatedOrEmptyBalanceGet = (Boolean) viewModelIsCreatedOrEmptyBalance.getValue();
                }
                viewModelIsCreatedOrEmptyBalanceBooleanUnbox = ViewDataBinding.safeUnbox(viewModelIsCreatedOrEmptyBalanceGet);
                if((dirtyFlags & 0xd02L) != 0) {
                    if(viewModelIsCreatedOrEmptyBalanceBooleanUnbox) {
                            // 0x800000 marks created-or-empty as true and, like 0x20000, opens the
                            // 0x820000 block below.
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        }

        // the loading state is needed again when purchases exist or the card is created or empty
        if ((dirtyFlags & 0x820000L) != 0) {
            // Reads loading again because a pass marked only by purchases or created-or-empty
            // skipped the first isLoading block; slot 1 is then registered with the same or a
            // newer LiveData.
            viewModelIsLoading = ((viewModel != null) ? (viewModel.isLoading()) : (viewModelIsLoading));
            updateLiveDataRegistration(1, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                viewModelIsLoadingGet = viewModelIsLoading.getValue();
            }

            // read ViewDataBinding.safeUnbox(viewModel.isLoading().get())
            viewModelIsLoadingBooleanUnbox3 = ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
            // The two assignments after this leave unbox1 as the negation of loading: loading true
            // gives false, loading false or null gives true.
            if((dirtyFlags & 0xc02L) != 0) {
                if(viewModelIsLoadingBooleanUnbox3) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }

            // read ViewDataBinding.safeUnbox(viewModel.isLoading().get()) ? true : false
            viewModelIsLoadingBooleanUnbox1 = ((viewModelIsLoadingBooleanUnbox3) ? (true) : (false));

            // read ViewDataBinding.safeUnbox(viewModel.isLoading().get()) ? false : true
            viewModelIsLoadingBooleanUnbox1 = ((viewModelIsLoadingBooleanUnbox1) ? (false) : (true));
        }

        // Must come before the created-or-empty block, which can reset unbox1 to false. Example:
        // two purchases with loading false make the list non-empty and unbox1 true, so
        // subtitleText and cardList are VISIBLE; loading true or an empty list gives GONE.
        if ((dirtyFlags & 0xc22L) != 0) {
            // purchases are shown only when there are some and nothing is loading
            boolean viewModelPurchasesShown = ((viewModelPurchasesSizeInt0Int0) ? (viewModelIsLoadingBooleanUnbox1) : (false));
            if((dirtyFlags & 0xc22L) != 0) {
                if(viewModelPurchasesShown) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            viewModelPurchasesSizeInt0DynamicVisibilityViewGone1View0Visible0 = ((viewModelPurchasesShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xd02L) != 0) {
            // amounts are hidden when the card is created or empty and nothing is loading
            if (!viewModelIsCreatedOrEmptyBalanceBooleanUnbox) {
                // Example: created-or-empty true and loading false keep unbox1 true, so titleText
                // and emptyText become GONE; created-or-empty false forces false here, and both
                // stay VISIBLE whatever loading is.
                viewModelIsLoadingBooleanUnbox1 = false;
            }
            if((dirtyFlags & 0xd02L) != 0) {
                if(viewModelIsLoadingBooleanUnbox1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            viewModelIsCreatedOrEmptyBalanceDynamicVisibilityViewGone1View0Visible1 = ((viewModelIsLoadingBooleanUnbox1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0xc00L) != 0) {
            this.secondaryButton.setViewData(viewModelCopyVirtualNumberButton);
            this.primaryButton.setViewData(viewModelDeleteVirtualCardButton);
            this.sectionTitle.setViewData(viewModelHeader);
            this.virtualCard.setViewData(viewModelMyVirtualCard);
        }
        // While loading, rootLayout is GONE and progressView VISIBLE.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.rootLayout.setVisibility(viewModelIsLoadingDynamicVisibilityViewGone1View0Visible);
            this.progressView.setVisibility(viewModelIsLoadingDynamicVisibilityViewGone0Visible1);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelAmountInitialFormattedGet);
        }
        if ((dirtyFlags & 0xd02L) != 0) {
            // titleText's text and visibility use different masks, so each updates without the
            // other.
            this.titleText.setVisibility(viewModelIsCreatedOrEmptyBalanceDynamicVisibilityViewGone1View0Visible1);
            this.emptyText.setVisibility(viewModelIsCreatedOrEmptyBalanceDynamicVisibilityViewGone1View0Visible1);
        }
        // Runs on the lifecycle bit or full invalidation only, independent of the view model.
        if ((dirtyFlags & 0xa00L) != 0) {
            this.progressView.setLifecycle(lifecycleOwner);
        }
        if ((dirtyFlags & 0xc22L) != 0) {
            this.subtitleText.setVisibility(viewModelPurchasesSizeInt0DynamicVisibilityViewGone1View0Visible0);
            this.cardList.setVisibility(viewModelPurchasesSizeInt0DynamicVisibilityViewGone1View0Visible0);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, viewModelAmountRemainingFormattedGet);
        }
        // Each include then applies the view data set above together with its own pending changes.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(virtualCard);
        executeBindingsOn(secondaryButton);
        executeBindingsOn(primaryButton);
    }
}
