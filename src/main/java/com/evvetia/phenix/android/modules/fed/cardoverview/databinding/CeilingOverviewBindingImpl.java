/*
 * Binds a CeilingCardOverviewViewModel to the ceiling overview layout and its eight included
 * design-system views. Static tables tell mapBindings where each include and each view with an id
 * lands in a 12-slot array, which the constructor hands to the base class once. One long,
 * mDirtyFlags, guarded by synchronized(this), records what changed: 0x1 to 0x80 for the includes,
 * 0x100 for the view model and 0x200 for a full invalidate. setViewModel and invalidateAll set
 * bits and request a rebind. executeBindings takes and clears the mask, copies eight view-model
 * getters into the includes when a 0x300 bit is set, then lets every include run its own bindings.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.overview.presentation.CeilingCardOverviewViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.ceiling.CeilingInfoViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCeilingInfoBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class CeilingOverviewBindingImpl extends CeilingOverviewBinding {

    /**
     * Describes the eight includes placed inside the view at slot 1, each with its layout name,
     * its slot in the bindings array and its layout resource.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x200.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Slots follow the arrays in order: ds_section_title goes to slot 2, the three
        // ds_ceiling_info includes to slots 3, 4 and 5, the information cards to 6, 7 and 8, and
        // the button to 9.
        sIncludes.setIncludes(1, new String[]{ "ds_section_title", "ds_ceiling_info", "ds_ceiling_info", "ds_ceiling_info", "ds_information_card_view", "ds_information_card_view", "ds_information_card_view", "ds_button_primary" }, new int[]{ 2, 3, 4, 5, 6, 7, 8, 9 }, new int[]{
                R.layout.ds_section_title,
                R.layout.ds_ceiling_info,
                R.layout.ds_ceiling_info,
                R.layout.ds_ceiling_info,
                R.layout.ds_information_card_view,
                R.layout.ds_information_card_view,
                R.layout.ds_information_card_view,
                R.layout.ds_button_primary
        });
        // Views found by id rather than by include: the spinner goes to slot 10 and the main
        // scroll to slot 11, while slot 0 is the root and slot 1 the container, 12 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.didomi.sdk.R.id.spinner, 10);
        sViewsWithIds.put(com.axabanque.fr.R.id.main_scroll, 11);
    }

    public CeilingOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills the 12-slot array using the two
        // static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // The views are mapped once and shared by every field
    private CeilingOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: slot 3 becomes ceilingInfoThree and slot 5 becomes
        // ceilingInfoOne, so the first ds_ceiling_info registered is the one that shows the
        // withdrawal ceiling in executeBindings.
        super(bindingComponent, root, (DsCeilingInfoBinding) bindings[5], (DsSectionTitleBinding) bindings[2], (DsCeilingInfoBinding) bindings[4], (DsCeilingInfoBinding) bindings[3], (ConstraintLayout) bindings[0], (DsInformationCardViewBinding) bindings[6], (LinearLayoutCompat) bindings[1], (DsInformationCardViewBinding) bindings[7], (ScrollView) bindings[11], (DsInformationCardViewBinding) bindings[8], (ProgressView) bindings[10], (DsButtonPrimaryBinding) bindings[9]);
        // Makes this binding the include's container, so the include's rebind requests go through
        // this parent.
        setContainedBinding(this.ceilingInfoOne);
        setContainedBinding(this.sectionTitle);
        setContainedBinding(this.ceilingInfoTwo);
        setContainedBinding(this.ceilingInfoThree);
        // Clears the tag that layout mapping used to find the view.
        this.contentLayout.setTag(null);
        setContainedBinding(this.informationCardOne);
        this.container.setTag(null);
        setContainedBinding(this.informationCardTwo);
        setContainedBinding(this.informationCardThree);
        setContainedBinding(this.primaryButton);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Makes the first executeBindings push view data into every include; that data is null
        // until a view model is set.
        invalidateAll();
    }

    @Override
    public final void setViewModel(CeilingCardOverviewViewModel viewModel) {
        // The field is assigned before the lock; only the dirty bit is set under synchronization.
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x100 lies inside the 0x300 mask tested in executeBindings, so the next pass
            // re-reads all eight view-model getters.
            mDirtyFlags |= 0x100L;
        }
        // 14 is the same variable id that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CeilingCardOverviewViewModel viewModel = mViewModel;
        InformationCardViewData.Basic viewModelRemainingAttemptCard = null;
        InformationCardViewData.Clickable.Arrow viewModelContactAdvisorArrow = null;
        ButtonViewData.Basic viewModelUpdateButton = null;
        CeilingInfoViewData viewModelWithdrawalCeiling = null;
        CeilingInfoViewData viewModelInternetCeiling = null;
        SectionTitleViewData viewModelSectionTitle = null;
        InformationCardViewData.Basic viewModelEmptyCard = null;
        CeilingInfoViewData viewModelPaymentCeiling = null;
        // Only a view-model change (0x100) or a full invalidate (0x200) gets past this test; a
        // change from one include alone, such as 0x8, skips the getters entirely.
        if ((dirtyFlags & 0x300L) != 0) {
            // With no view model, all eight locals stay null, and null is passed to every include
            // below.
            if (viewModel != null) {
                // read viewModel.remainingAttemptCard
                viewModelRemainingAttemptCard = viewModel.getRemainingAttemptCard();
                // read viewModel.contactAdvisorArrow
                viewModelContactAdvisorArrow = viewModel.getContactAdvisorArrow();
                // read viewModel.updateButton
                viewModelUpdateButton = viewModel.getUpdateButton();
                // read viewModel.withdrawalCeiling
                viewModelWithdrawalCeiling = viewModel.getWithdrawalCeiling();
                // read viewModel.internetCeiling
                viewModelInternetCeiling = viewModel.getInternetCeiling();
                // read viewModel.sectionTitle
                viewModelSectionTitle = viewModel.getSectionTitle();
                // read viewModel.emptyCard
                viewModelEmptyCard = viewModel.getEmptyCard();
                // read viewModel.paymentCeiling
                viewModelPaymentCeiling = viewModel.getPaymentCeiling();
            }
        }

        // The mapping goes by field, not by layout slot: ceilingInfoOne shows the internet
        // ceiling, ceilingInfoTwo the payment ceiling and ceilingInfoThree the withdrawal ceiling.
        if ((dirtyFlags & 0x300L) != 0) {
            this.ceilingInfoOne.setViewData(viewModelInternetCeiling);
            this.sectionTitle.setViewData(viewModelSectionTitle);
            this.ceilingInfoTwo.setViewData(viewModelPaymentCeiling);
            this.ceilingInfoThree.setViewData(viewModelWithdrawalCeiling);
            this.informationCardOne.setViewData(viewModelContactAdvisorArrow);
            this.informationCardTwo.setViewData(viewModelEmptyCard);
            this.informationCardThree.setViewData(viewModelRemainingAttemptCard);
            this.primaryButton.setViewData(viewModelUpdateButton);
        }
        // Runs on every pass, even when only an include's bit was set, so each include applies its
        // own pending changes.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(ceilingInfoThree);
        executeBindingsOn(ceilingInfoTwo);
        executeBindingsOn(ceilingInfoOne);
        executeBindingsOn(informationCardOne);
        executeBindingsOn(informationCardTwo);
        executeBindingsOn(informationCardThree);
        executeBindingsOn(primaryButton);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock; the includes are then asked one by one,
            // stopping at the first that has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (ceilingInfoThree.hasPendingBindings()) {
            return true;
        }
        if (ceilingInfoTwo.hasPendingBindings()) {
            return true;
        }
        if (ceilingInfoOne.hasPendingBindings()) {
            return true;
        }
        if (informationCardOne.hasPendingBindings()) {
            return true;
        }
        if (informationCardTwo.hasPendingBindings()) {
            return true;
        }
        if (informationCardThree.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any include bits are dropped; 0x200 alone triggers
            // the full re-read, and each include is invalidated just below.
            mDirtyFlags = 0x200L;
        }
        sectionTitle.invalidateAll();
        ceilingInfoThree.invalidateAll();
        ceilingInfoTwo.invalidateAll();
        ceilingInfoOne.invalidateAll();
        informationCardOne.invalidateAll();
        informationCardTwo.invalidateAll();
        informationCardThree.invalidateAll();
        primaryButton.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one include, and its handler sets bit 1 << id: id 0 sets 0x1, id 3
        // sets 0x8 and id 7 sets 0x80.
        switch (localFieldId) {
            case 0:
                return onChangeCeilingInfoOne((DsCeilingInfoBinding) object, fieldId);
            case 1:
                return onChangeInformationCardThree((DsInformationCardViewBinding) object, fieldId);
            case 2:
                return onChangeInformationCardTwo((DsInformationCardViewBinding) object, fieldId);
            case 3:
                return onChangeCeilingInfoTwo((DsCeilingInfoBinding) object, fieldId);
            case 4:
                return onChangeCeilingInfoThree((DsCeilingInfoBinding) object, fieldId);
            case 5:
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            case 6:
                return onChangeInformationCardOne((DsInformationCardViewBinding) object, fieldId);
            case 7:
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
        }
        // An unknown id reports no change, so no rebind follows from it.
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each include so that all of them observe with this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        ceilingInfoThree.setLifecycleOwner(lifecycleOwner);
        ceilingInfoTwo.setLifecycleOwner(lifecycleOwner);
        ceilingInfoOne.setLifecycleOwner(lifecycleOwner);
        informationCardOne.setLifecycleOwner(lifecycleOwner);
        informationCardTwo.setLifecycleOwner(lifecycleOwner);
        informationCardThree.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 14 belongs to this layout; any other id returns false and leaves state
        // unchanged.
        if (14 == variableId) {
            setViewModel((CeilingCardOverviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeCeilingInfoOne(DsCeilingInfoBinding ViewBinding, int fieldId) {
        // Only fieldId 0 marks the include dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSectionTitle(DsSectionTitleBinding ViewBinding, int fieldId) {
        // Bit 0x20 for local id 5; like every include bit it lies outside 0x300, so the view-model
        // getters are not re-read.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCeilingInfoTwo(DsCeilingInfoBinding ViewBinding, int fieldId) {
        // Bit 0x8 for local id 3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCeilingInfoThree(DsCeilingInfoBinding ViewBinding, int fieldId) {
        // Bit 0x10 for local id 4.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInformationCardOne(DsInformationCardViewBinding ViewBinding, int fieldId) {
        // Bit 0x40 for local id 6.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInformationCardTwo(DsInformationCardViewBinding ViewBinding, int fieldId) {
        // Bit 0x4 for local id 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryButton(DsButtonPrimaryBinding ViewBinding, int fieldId) {
        // Bit 0x80 for local id 7, the highest include bit, just below the view-model bit 0x100.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInformationCardThree(DsInformationCardViewBinding ViewBinding, int fieldId) {
        // Bit 0x2 for local id 1, even though this is the third information card.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
