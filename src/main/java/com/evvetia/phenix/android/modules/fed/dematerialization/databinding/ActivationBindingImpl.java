/*
 * Binds a DematerializationActivationViewModel to the activation screen by passing five of its
 * view-data objects to included design-system bindings. The constructor maps the inflated views
 * into a ten-slot array, hands them to ActivationBindingBase, registers the five includes as
 * children and marks everything dirty. A long bit mask, changed only while synchronized on this,
 * records what changed: 0x1 to 0x10 for the five children, 0x40 for a new model and 0x80 for a
 * full invalidation. executeBindings clears the mask and re-reads the model only when 0x40 or 0x80
 * is set. It then always lets each child run its own pending bindings.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationActivationViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardIconButtonViewV2Binding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.twolinesiconbutton.v2.TwoLinesCardIconButtonViewData;

public final class ActivationBindingImpl extends ActivationBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The includes sit inside the view at slot 1 (contentLayout), and the five layouts fill
        // slots 2 to 6 in order. The two ds_button_primary copies therefore land at 5 and 6, which
        // the constructor casts to primaryButton and secondaryButton.
        INCLUDES.setIncludes(
                1,
                new String[]{"ds_section_title", "ds_two_lines_card_icon_button_view_v2", "ds_information_card_view", "ds_button_primary", "ds_button_primary"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{
                        R.layout.ds_section_title,
                        R.layout.ds_two_lines_card_icon_button_view_v2,
                        R.layout.ds_information_card_view,
                        R.layout.ds_button_primary,
                        R.layout.ds_button_primary
                });
        // Views found by these IDs go into slots 7, 8 and 9, which the constructor casts to
        // spinner, scrollView and description.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.axabanque.fr.R.id.dematerialization_activation_spinner, 7);
        VIEW_IDS.put(com.axabanque.fr.R.id.dematerialization_activation_scrollview, 8);
        VIEW_IDS.put(com.axabanque.fr.R.id.dematerialization_activation_description_first, 9);
    }

    // Pending rebind flags; all bits are set until the first binding pass.
    public long dirtyFlags = -1L;

    public ActivationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots are used: 0 and 1 hold the two ConstraintLayouts, 2 to 6 the includes, and 7
        // to 9 the views found by ID.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private ActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (DsButtonPrimaryBinding) bindings[5],
                (DsButtonPrimaryBinding) bindings[6],
                (AppCompatTextView) bindings[9],
                (DsTwoLinesCardIconButtonViewV2Binding) bindings[3],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[8],
                (ProgressView) bindings[7],
                (DsSectionTitleBinding) bindings[2],
                (DsInformationCardViewBinding) bindings[4]
        );
        // Registering each include as a contained binding ties its rebind requests to this parent.
        // These are the same five children that invalidateAll, hasPendingBindings and
        // executeBindings walk.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.secondaryButton);
        setContainedBinding(this.twoLinesCard);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        setContainedBinding(this.sectionTitle);
        setContainedBinding(this.informationCard);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the -1 start value with 0x80
        // before construction ends. The first executeBindings therefore pushes view data into
        // every child, which is null while no model is set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is assigned rather than OR-ed, so any earlier bits are dropped. 0x80 alone
            // is enough because executeBindings treats it like a new model. The children are
            // invalidated after the lock is released.
            dirtyFlags = 0x80L;
        }
        this.sectionTitle.invalidateAll();
        this.twoLinesCard.invalidateAll();
        this.informationCard.invalidateAll();
        this.primaryButton.invalidateAll();
        this.secondaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent's own flags are checked first, under the lock, and then the children in a
        // fixed order; the first child with pending work returns true.
        if (this.sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (this.twoLinesCard.hasPendingBindings()) {
            return true;
        }
        if (this.informationCard.hasPendingBindings()) {
            return true;
        }
        if (this.primaryButton.hasPendingBindings()) {
            return true;
        }
        if (this.secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 7 and 14 are accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            // Id 7 only stores the owner in the field. It does not call setLifecycleOwner, set a
            // dirty bit or request a rebind.
            lifecycleOwner = (LifecycleOwner) variable;
        }
        else if (14 == variableId) {
            setActivationState((DematerializationActivationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.twoLinesCard.setLifecycleOwner(lifecycleOwner);
        this.informationCard.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
        this.secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setActivationState(DematerializationActivationViewModel ActivationState) {
        this.activationState = ActivationState;
        synchronized (this) {
            // Bit 0x40 marks a new model. The model itself is not observed, so changes made inside
            // it reach the views only after another setActivationState or invalidateAll.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 name the children in this order: informationCard, sectionTitle,
        // twoLinesCard, primaryButton, secondaryButton. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeInformationCard((DsInformationCardViewBinding) object, fieldId);
            case 1:
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            case 2:
                return onChangeTwoLinesCard((DsTwoLinesCardIconButtonViewV2Binding) object, fieldId);
            case 3:
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
            case 4:
                return onChangeSecondaryButton((DsButtonPrimaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSectionTitle(DsSectionTitleBinding SectionTitle, int fieldId) {
        // Only fieldId 0 counts as a change. It sets the child's bit (informationCard 0x1,
        // sectionTitle 0x2, twoLinesCard 0x4, primaryButton 0x8, secondaryButton 0x10) and returns
        // true. Any other id returns false and leaves the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTwoLinesCard(DsTwoLinesCardIconButtonViewV2Binding TwoLinesCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInformationCard(DsInformationCardViewBinding InformationCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePrimaryButton(DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryButton(DsButtonPrimaryBinding SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change that arrives while views
        // are being set raises new bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ButtonViewData.Basic activationStateSecondaryButton = null;
        TwoLinesCardIconButtonViewData activationStateEmailCard = null;
        SectionTitleViewData activationStateSectionTitle = null;
        DematerializationActivationViewModel activationState = this.activationState;
        ButtonViewData.Basic activationStateActivationButton = null;
        InformationCardViewData.Basic activationStateInformationCard = null;

        // 0xc0 is 0x40 | 0x80. For example, a mask of 0x8 from primaryButton gives 0x8 & 0xc0 = 0,
        // so no getter runs and the pass only executes the children's bindings.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (activationState != null) {
                activationStateSecondaryButton = activationState.getContactAdvisorButton();
                activationStateEmailCard = activationState.getEmailCard();
                activationStateSectionTitle = activationState.getSectionTitle();
                activationStateActivationButton = activationState.getActivationButton();
                activationStateInformationCard = activationState.getInformationCard();
            }
        }
        // With a null model, all five locals are still null here, so every child receives null
        // view data.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.primaryButton.setViewData(activationStateActivationButton);
            this.secondaryButton.setViewData(activationStateSecondaryButton);
            this.twoLinesCard.setViewData(activationStateEmailCard);
            this.sectionTitle.setViewData(activationStateSectionTitle);
            this.informationCard.setViewData(activationStateInformationCard);
        }
        // These calls run on every pass, whatever the mask holds, so a child whose own data
        // changed is refreshed even when this parent has nothing to set.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(twoLinesCard);
        executeBindingsOn(informationCard);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }
}
