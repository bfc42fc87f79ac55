/*
 * Binds a trusted beneficiary screen: a root constraint layout hosting four included design-system
 * layouts (a section title, a clickable card and two information cards) fed from a
 * TrustedBeneficiaryViewModel. Setting the view model or calling invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then copies and clears those bits, reads the
 * model's title and card data, observes its trusted beneficiary LiveData, pushes the results into
 * the included bindings and runs their pending bindings. A LiveData change comes back through
 * onFieldChange and sets a bit that refreshes just the clickable card.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.beneficiary.trusted.TrustedBeneficiaryViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.card.clickablecard.ClickableCardViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsClickableCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class BeneficiaryTrustedBinding extends TrustedBeneficiaryBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits 1, 2, 8 and 16 record changes reported for local slots 0, 1, 3 and 4; bit 4 is the
     * observed trusted beneficiary LiveData (slot 2); 32 is a new view model; 64 a full
     * invalidation. The masks below combine them: 100 = 64 + 32 + 4 and 96 = 64 + 32.
     */
    public long mDirtyFlags;

    static {
        // Five slots: index 0 is the root, which includes the layouts at indices 1 to 4, with
        // names and resource ids listed in the same order as those indices.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes = includes;
        includes.setIncludes(
                0,
                new String[]{"ds_section_title", "ds_clickable_card_view", "ds_information_card_view", "ds_information_card_view"},
                new int[]{1, 2, 3, 4},
                new int[]{R.layout.ds_section_title, R.layout.ds_clickable_card_view, R.layout.ds_information_card_view, R.layout.ds_information_card_view}
        );
    }

    public BeneficiaryTrustedBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and returns a five-element array matching the
        // include indices; no views-with-ids table is passed, so only the root and the includes
        // are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private BeneficiaryTrustedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices follow the includes: 0 root layout, 1 section title, 2 clickable card, 3
        // and 4 the information cards; the argument order is the parent constructor's, not the
        // index order.
        super(
                bindingComponent,
                root,
                (ConstraintLayout) bindings[0],
                (DsClickableCardViewBinding) bindings[2],
                (DsInformationCardViewBinding) bindings[3],
                (DsInformationCardViewBinding) bindings[4],
                (DsSectionTitleBinding) bindings[1]
        );
        // All bits set; invalidateAll at the end of the constructor replaces this with 64, so the
        // first pass treats the whole screen as new.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Marks each include as a child of this binding, so a rebind a child requests is routed up
        // and run in this binding's pass.
        setContainedBinding(this.clickableCard);
        setContainedBinding(this.information1);
        setContainedBinding(this.information2);
        setContainedBinding(this.sectionTitle);
        // Tags the root view with this binding so it can be looked up again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override // com.evvetia.phenix.android.modules.fed.transfer.databinding.TrustedBeneficiaryBinding
    public void setViewModel(TrustedBeneficiaryViewModel viewModel) {
        // The model is stored before the bit is set, so the pass that consumes bit 32 reads the
        // new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Id 14 is the variable id setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        InformationCardViewData.Clickable.Arrow informationCardData;
        SectionTitleViewData titleData;
        InformationCardViewData.Clickable.Arrow secondInformationCardData;
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving while bindings run set fresh
        // bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TrustedBeneficiaryViewModel viewModel = this.mViewModel;
        ClickableCardViewData.Arrow clickableCardData = null;
        // Example: the LiveData emits, onFieldChange sets 4, so dirtyFlags is 4; this block runs,
        // but 4 & 96 is 0, so only the clickable card is refreshed.
        if ((dirtyFlags & 100) != 0) {
            // Title and information card data are read only when the model changed or everything
            // was invalidated; a null model yields null for all three.
            if ((dirtyFlags & 96) == 0 || viewModel == null) {
                informationCardData = null;
                titleData = null;
                secondInformationCardData = null;
            } else {
                titleData = viewModel.getSectionTitle();
                informationCardData = viewModel.getInformationCard();
                secondInformationCardData = viewModel.getEmptyInformationCard();
            }
            // Re-registering on each such pass keeps slot 2 on the current model's LiveData, so
            // replacing the model also moves the observation; with no model the clickable card
            // receives null.
            LiveData trustedBeneficiaryCard = viewModel != null ? viewModel.getTrustedBeneficiaryCard() : null;
            updateLiveDataRegistration(2, trustedBeneficiaryCard);
            if (trustedBeneficiaryCard != null) {
                clickableCardData = (ClickableCardViewData.Arrow) trustedBeneficiaryCard.getValue();
            }
        } else {
            informationCardData = null;
            titleData = null;
            secondInformationCardData = null;
        }
        if ((dirtyFlags & 100) != 0) {
            this.clickableCard.setViewData(clickableCardData);
        }
        if ((dirtyFlags & 96) != 0) {
            this.information1.setViewData(informationCardData);
            this.information2.setViewData(secondInformationCardData);
            this.sectionTitle.setViewData(titleData);
        }
        // Included bindings run their pending work inside this pass so the data just set is
        // applied now rather than on a later pass.
        ViewDataBinding.executeBindingsOn(this.sectionTitle);
        ViewDataBinding.executeBindingsOn(this.clickableCard);
        ViewDataBinding.executeBindingsOn(this.information1);
        ViewDataBinding.executeBindingsOn(this.information2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, so the answer covers the whole screen.
        return this.sectionTitle.hasPendingBindings() || this.clickableCard.hasPendingBindings() || this.information1.hasPendingBindings() || this.information2.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: earlier bits are dropped, and 64 alone satisfies both masks in
            // executeBindings, refreshing every included view.
            this.mDirtyFlags = 64;
        }
        this.sectionTitle.invalidateAll();
        this.clickableCard.invalidateAll();
        this.information1.invalidateAll();
        this.information2.invalidateAll();
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 3 are the two information cards, 1 the section title, 2 the trusted
        // beneficiary LiveData and 4 the clickable card; any other slot reports no change.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            }
            if (localFieldId == 2) {
                return onChangeViewModelTrustedBeneficiaryCard((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            if (localFieldId == 3) {
                return onChangeSecondInformationCard((DsInformationCardViewBinding) object, fieldId);
            }
            if (localFieldId != 4) {
                return false;
            }
            return onChangeClickableCard((DsClickableCardViewBinding) object, fieldId);
        }
        return onChangeInformationCard((DsInformationCardViewBinding) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to each include so LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.clickableCard.setLifecycleOwner(lifecycleOwner);
        this.information1.setLifecycleOwner(lifecycleOwner);
        this.information2.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is accepted; false tells the caller this layout has no such variable.
        if (14 != variableId) {
            return false;
        }
        setViewModel((TrustedBeneficiaryViewModel) variable);
        return true;
    }

    private boolean onChangeInformationCard(DsInformationCardViewBinding informationCard, int fieldId) {
        // Each onChange handler accepts only field id 0, sets its own bit and returns true, which
        // makes the base class request a rebind; other field ids return false and schedule
        // nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSectionTitle(DsSectionTitleBinding sectionTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTrustedBeneficiaryCard(androidx.lifecycle.MutableLiveData viewModelTrustedBeneficiaryCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeSecondInformationCard(DsInformationCardViewBinding secondInformationCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeClickableCard(DsClickableCardViewBinding clickableCard, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }
}
