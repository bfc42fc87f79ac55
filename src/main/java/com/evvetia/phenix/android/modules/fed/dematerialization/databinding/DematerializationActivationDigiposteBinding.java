/*
 * Binds the Digipost activation screen's view model to a layout of seven included bindings: a
 * section title, a two-line card, an information card, two checkboxes and two buttons. The static
 * tables tell mapBindings where each view and include sits in a 13-slot array, and the constructor
 * hands those slots to the base class. setCheckState, or setVariable with id 14, stores the view
 * model, marks a dirty bit and requests a rebind. executeBindings then pushes each view data
 * object into its included binding and runs that child. The dirtyFlags mask is only changed while
 * synchronized on this binding, and it carries pending work between setters, change callbacks and
 * the binding pass.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DigipostActivationViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.checkbox.CheckboxViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsTwoLinesCardIconButtonViewV2Binding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.twolinesiconbutton.v2.TwoLinesCardIconButtonViewData;

public final class DematerializationActivationDigiposteBinding extends CheckBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot plan: 0 and 1 are constraint layouts, 2 is the LinearLayout holding the checkboxes,
        // 3 to 9 are the includes and 10 to 12 are the views found by id. That makes 13 slots in
        // all, matching the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        String[] includedLayouts = { "ds_section_title",
                "ds_two_lines_card_icon_button_view_v2",
                "ds_information_card_view",
                "ds_button_primary",
                "ds_button_primary" };
        // Includes nested in the view at slot 1 go to slots 3, 4, 5, 8 and 9, matched position by
        // position with the names and layout ids. Two buttons share ds_button_primary.
        INCLUDES.setIncludes(1,
                includedLayouts,
                new int[]{ 3,
                        4,
                        5,
                        8,
                        9 },
                new int[]{ R.layout.ds_section_title,
                        R.layout.ds_two_lines_card_icon_button_view_v2,
                        R.layout.ds_information_card_view,
                        R.layout.ds_button_primary,
                        R.layout.ds_button_primary });
        // The checkboxes sit inside the slot-2 container rather than slot 1, so they get their own
        // entry, filling slots 6 and 7.
        INCLUDES.setIncludes(2,
                new String[]{ "ds_check_box",
                        "ds_check_box" },
                new int[]{ 6,
                        7 },
                new int[]{ R.layout.ds_check_box,
                        R.layout.ds_check_box });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_activation_digiposte_spinner,
                10);
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_activation_digiposte_scrollview,
                11);
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_activation_digiposte_description,
                12);
    }

    /**
     * Bits 0x1 to 0x40 mark a change reported by one of the seven includes, 0x100 a new view model
     * and 0x200 a full invalidation. The initial -1 is overwritten with 0x200 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DematerializationActivationDigiposteBinding(@NonNull DataBindingComponent bindingComponent,
                                                       @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root,
                13,
                INCLUDES,
                VIEWS_WITH_IDS));
    }

    private DematerializationActivationDigiposteBinding(DataBindingComponent bindingComponent,
                                                        View root,
                                                        Object[] bindings) {
        // Each slot is cast to the type the base class takes, so these indexes must stay in step
        // with the static tables.
        super(bindingComponent,
                root,
                (DsButtonPrimaryBinding) bindings[8],
                (DsButtonPrimaryBinding) bindings[9],
                (AppCompatTextView) bindings[12],
                (DsTwoLinesCardIconButtonViewV2Binding) bindings[4],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[11],
                (ProgressView) bindings[10],
                (DsSectionTitleBinding) bindings[3],
                (DsCheckBoxBinding) bindings[6],
                (DsCheckBoxBinding) bindings[7],
                (DsInformationCardViewBinding) bindings[5],
                (LinearLayout) bindings[2]);
        // Linking each include to this binding routes its rebind requests through here, so one
        // pass refreshes the children too.
        setContainedBinding(primaryButton);
        setContainedBinding(secondaryButton);
        setContainedBinding(twoLinesCard);
        // Clears the tags mapBindings used to find these containers.
        contentLayout.setTag(null);
        footerLayout.setTag(null);
        setContainedBinding(sectionTitle);
        setContainedBinding(firstCheckBox);
        setContainedBinding(secondCheckBox);
        setContainedBinding(informationCard);
        checkBoxContainer.setTag(null);
        setRootTag(root);
        // Runs after every slot is stored. It sets 0x200 so the first pass binds whatever view
        // model is present, even none.
        invalidateAll();
    }

    /**
     * Sets 0x100 under the lock before requesting the rebind, so the scheduled pass sees it.
     * notifyPropertyChanged(14) tells observers of this binding that the screen state changed. A
     * null view model is accepted and leads to null view data in every child.
     */
    @Override
    public final void setCheckState(DigipostActivationViewModel formState) {
        this.formState = formState;
        synchronized (this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the mask in one locked step means bits set during this pass trigger
        // another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DigipostActivationViewModel formState = this.formState;
        SectionTitleViewData sectionTitleViewData = null;
        ButtonViewData.Basic secondaryButtonViewData = null;
        InformationCardViewData.Basic informationCardViewData = null;
        TwoLinesCardIconButtonViewData emailViewData = null;
        CheckboxViewData digiposteCheckBoxViewData = null;
        ButtonViewData.Basic primaryButtonViewData = null;
        CheckboxViewData dematerializationCheckBoxViewData = null;

        // 0x300 is 0x100 | 0x200. Example: after setCheckState the mask is 0x100, and 0x100 &
        // 0x300 is non-zero, so the getters run. A lone primary button change gives 0x1 & 0x300 =
        // 0, so this block and the next are skipped.
        if ((dirtyFlags & 0x300L) != 0) {
            if (formState != null) {
                // read formState.contactAdvisorButton
                secondaryButtonViewData = formState.getContactAdvisorButton();
                // read formState.dematerializationCheckbox
                dematerializationCheckBoxViewData = formState.getDematerializationCheckbox();
                // read formState.digiposteCheckbox
                digiposteCheckBoxViewData = formState.getDigiposteCheckbox();
                // read formState.sectionTitle
                sectionTitleViewData = formState.getSectionTitle();
                // read formState.activateButton
                primaryButtonViewData = formState.getActivationButton();
                // read formState.emailCard
                emailViewData = formState.getEmailCard();
                // read formState.informationCard
                informationCardViewData = formState.getInformationCard();
            }
        }

        // Same test, so view data is pushed only when it was just read. With a null view model
        // each child receives null.
        if ((dirtyFlags & 0x300L) != 0) {
            this.primaryButton.setViewData(primaryButtonViewData);
            this.secondaryButton.setViewData(secondaryButtonViewData);
            this.twoLinesCard.setViewData(emailViewData);
            this.sectionTitle.setViewData(sectionTitleViewData);
            this.firstCheckBox.setViewData(dematerializationCheckBoxViewData);
            this.secondCheckBox.setViewData(digiposteCheckBoxViewData);
            this.informationCard.setViewData(informationCardViewData);
        }
        // Runs regardless of the mask; each child executes only if it has pending bindings of its
        // own.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(twoLinesCard);
        executeBindingsOn(informationCard);
        executeBindingsOn(firstCheckBox);
        executeBindingsOn(secondCheckBox);
        executeBindingsOn(primaryButton);
        executeBindingsOn(secondaryButton);
    }

    /**
     * Checks this binding's own mask first, then each include in turn, stopping at the first with
     * pending work. It returns false only if all seven are idle.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (twoLinesCard.hasPendingBindings()) {
            return true;
        }
        if (informationCard.hasPendingBindings()) {
            return true;
        }
        if (firstCheckBox.hasPendingBindings()) {
            return true;
        }
        if (secondCheckBox.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        if (secondaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x200 instead of OR-ing, dropping any per-include bits. It then invalidates all
     * seven includes and requests one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x200L;
        }
        sectionTitle.invalidateAll();
        twoLinesCard.invalidateAll();
        informationCard.invalidateAll();
        firstCheckBox.invalidateAll();
        secondCheckBox.invalidateAll();
        primaryButton.invalidateAll();
        secondaryButton.invalidateAll();
        requestRebind();
    }

    // fieldId 0 means the included binding changed as a whole
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed include: 0 primary button, 1 section title, 2 first
        // checkbox, 3 information card, 4 two-line card, 5 second checkbox, 6 secondary button. A
        // true result makes the library schedule a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangePrimaryButton((DsButtonPrimaryBinding) object,
                        fieldId);
            }
            case 1: {
                return onChangeSectionTitle((DsSectionTitleBinding) object,
                        fieldId);
            }
            case 2: {
                return onChangeFirstCheckBox((DsCheckBoxBinding) object,
                        fieldId);
            }
            case 3: {
                return onChangeInformationCard((DsInformationCardViewBinding) object,
                        fieldId);
            }
            case 4: {
                return onChangeTwoLinesCard((DsTwoLinesCardIconButtonViewV2Binding) object,
                        fieldId);
            }
            case 5: {
                return onChangeSecondCheckBox((DsCheckBoxBinding) object,
                        fieldId);
            }
            case 6: {
                return onChangeSecondaryButton((DsButtonPrimaryBinding) object,
                        fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding primaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, bit 0x2.
     */
    private boolean onChangeSectionTitle(DsSectionTitleBinding sectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, bit 0x4.
     */
    private boolean onChangeFirstCheckBox(DsCheckBoxBinding firstCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, bit 0x8.
     */
    private boolean onChangeInformationCard(DsInformationCardViewBinding informationCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, bit 0x10.
     */
    private boolean onChangeTwoLinesCard(DsTwoLinesCardIconButtonViewV2Binding twoLinesCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, bit 0x20.
     */
    private boolean onChangeSecondCheckBox(DsCheckBoxBinding secondCheckBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule, bit 0x40.
     */
    private boolean onChangeSecondaryButton(DsButtonPrimaryBinding secondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gives every include the same lifecycle owner as this binding.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        twoLinesCard.setLifecycleOwner(lifecycleOwner);
        informationCard.setLifecycleOwner(lifecycleOwner);
        firstCheckBox.setLifecycleOwner(lifecycleOwner);
        secondCheckBox.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
    }

    // variable 7 holds the lifecycle owner, variable 14 the screen state
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 7 and 14. A value of the wrong type fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            // Only stores the field; unlike setLifecycleOwner, it does not pass the owner to the
            // includes.
            lifecycleOwner = (LifecycleOwner) variable;
        } else if (14 == variableId) {
            // Goes through setCheckState so the flag, the notification and the rebind all happen.
            setCheckState((DigipostActivationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
