/*
 * Binds a confirmation layout that holds four included design-system components to a
 * CardConfirmationViewModel. The constructor finds the views in the inflated layout, links each
 * included binding as a child and marks everything dirty. Setting the view model raises a dirty
 * bit and requests a rebind. executeBindings then reads four view-data values from the view model,
 * pushes them into the included bindings and runs each child's pending work. The mDirtyFlags bit
 * mask is shared by all these methods and is only written while holding the instance lock.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardConfirmationViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class CardConfirmationBinding extends CardConfirmationBaseBinding {
    /**
     * Seven binding slots: 0 is the root layout, 1 the content layout, 2 to 5 the four included
     * layouts placed inside the view in slot 1, and 6 a view found by id.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"ds_section_title", "ds_info_box", "ds_information_card_view",
                        "ds_button_primary"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.ds_section_title, R.layout.ds_info_box,
                        R.layout.ds_information_card_view, R.layout.ds_button_primary});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.axabanque.fr.R.id.confirmation, 6);
    }

    // bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root once and fills the seven-slot array that the private
     * constructor unpacks. Clearing the tags on the two plain layouts removes the markers used to
     * find them. setContainedBinding links each included binding to this one, so their rebind
     * requests go through it. invalidateAll comes last, so the first pass reads the view model, or
     * pushes nulls if none is set yet.
     */
    public CardConfirmationBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.informationCard);
        setContainedBinding(this.infoBox);
        this.rootLayout.setTag(null);
        setContainedBinding(this.sectionTitle);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slots are unpacked by index, and the order must match the slot numbers set in sIncludes,
     * e.g. slot 5 is the primary button and slot 0 the root layout.
     */
    private CardConfirmationBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (DsButtonPrimaryBinding) bindings[5],
                (DsInformationCardViewBinding) bindings[4],
                (DsInfoBoxBinding) bindings[3],
                (ConstraintLayout) bindings[0],
                (DsSectionTitleBinding) bindings[2],
                (LinearLayoutCompat) bindings[1]);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is the invalidate-all bit. It replaces the -1 left by the field initializer,
            // and together with the view-model bit 0x10 it forms the 0x30 mask that
            // executeBindings checks.
            mDirtyFlags = 0x20L;
        }
        this.sectionTitle.invalidateAll();
        this.infoBox.invalidateAll();
        this.informationCard.invalidateAll();
        this.primaryButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding has pending
     * work, checked in the same order executeBindings runs the children.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (this.infoBox.hasPendingBindings()) {
            return true;
        }
        if (this.informationCard.hasPendingBindings()) {
            return true;
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the only variable id this binding accepts, and any other id returns false so the
        // caller knows the variable was not consumed.
        if (14 == variableId) {
            setViewModel((CardConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.infoBox.setLifecycleOwner(lifecycleOwner);
        this.informationCard.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(CardConfirmationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 lies in the 0x30 mask, so the next executeBindings re-reads all four
            // view-data values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The base calls this when a value registered under a local field id reports a change. Ids 0
     * to 3 map to the primary button, section title, info box and information card, which set bits
     * 0x1, 0x2, 0x4 and 0x8. Returning true tells the base that a rebind is needed.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePrimaryButton(
                        (DsButtonPrimaryBinding) object, fieldId);
            case 1:
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            case 2:
                return onChangeInfoBox((DsInfoBoxBinding) object, fieldId);
            case 3:
                return onChangeInformationCard((DsInformationCardViewBinding) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangePrimaryButton(
            DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        // Only field id 0 counts as a change; any other id leaves the flags alone and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSectionTitle(DsSectionTitleBinding SectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoBox(DsInfoBoxBinding InfoBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInformationCard(DsInformationCardViewBinding InformationCard,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InformationCardViewData.Basic
                viewModelConfirmationCardViewData = null;
        InfoBoxViewData viewModelConfirmationInfoCardViewData = null;
        ButtonViewData.Basic viewModelPrimaryButton = null;
        CardConfirmationViewModel viewModel = this.viewModel;
        SectionTitleViewData viewModelConfirmationTitleViewData = null;

        // Only bit 0x10 or 0x20 causes a read. A change that sets only bits 0x1 to 0x8 skips
        // straight to running the children. With a null view model, all four values stay null and
        // are pushed as null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.infoCard
                    viewModelConfirmationCardViewData = viewModel.getInfoCard();
                    // read viewModel.infoBox
                    viewModelConfirmationInfoCardViewData = viewModel.getInfoBox();
                    // read viewModel.confirmButton
                    viewModelPrimaryButton = viewModel.getConfirmButton();
                    // read viewModel.sectionTitle
                    viewModelConfirmationTitleViewData = viewModel.getSectionTitle();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.primaryButton.setViewData(viewModelPrimaryButton);
            this.informationCard.setViewData(viewModelConfirmationCardViewData);
            this.infoBox.setViewData(viewModelConfirmationInfoCardViewData);
            this.sectionTitle.setViewData(viewModelConfirmationTitleViewData);
        }
        // Each included binding runs its pending work after its view data was set above, so the
        // children show the new values in this same pass.
        executeBindingsOn(this.sectionTitle);
        executeBindingsOn(this.infoBox);
        executeBindingsOn(this.informationCard);
        executeBindingsOn(this.primaryButton);
    }
}
