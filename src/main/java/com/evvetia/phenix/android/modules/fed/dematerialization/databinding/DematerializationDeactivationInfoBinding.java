/*
 * Binds the deactivation screen that shows a section title, an information card and one primary
 * button to its view model, on top of DematerializationDeactivationBaseBinding. The static tables
 * describe an 8-slot array that mapBindings fills and the constructor hands to the base class.
 * setState, or setVariable with id 14, stores the view model, sets bit 0x10 and requests a rebind.
 * executeBindings then reads the button, title and card view data, pushes them into the three
 * includes and runs them. dirtyFlags is changed only while synchronized on this binding and
 * carries pending work between those calls.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class DematerializationDeactivationInfoBinding extends DematerializationDeactivationBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots: 0 and 1 are constraint layouts, 2 the section title, 3 the information card, 4
        // the button and 5 to 7 the views found by id. All three includes sit in the view at slot
        // 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        String[] includedLayouts = { "ds_section_title",
                "ds_information_card_view",
                "ds_button_primary" };
        INCLUDES.setIncludes(1,
                includedLayouts,
                new int[]{ 2,
                        3,
                        4 },
                new int[]{ R.layout.ds_section_title,
                        R.layout.ds_information_card_view,
                        R.layout.ds_button_primary });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_deactivation_spinner,
                5);
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_deactivation_scrollview,
                6);
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_deactivation_description_first,
                7);
    }

    /**
     * Bits: 0x1 information card change, 0x2 section title change, 0x4 button change, 0x10 new
     * view model, 0x20 full invalidation. The initial -1 becomes 0x20 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DematerializationDeactivationInfoBinding(@NonNull DataBindingComponent bindingComponent,
                                                    @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root,
                8,
                INCLUDES,
                VIEWS_WITH_IDS));
    }

    private DematerializationDeactivationInfoBinding(DataBindingComponent bindingComponent,
                                                     View root,
                                                     Object[] bindings) {
        // These indexes must agree with the static tables. Slot 7, the view found by the first
        // description id, becomes the base class's description field.
        super(bindingComponent,
                root,
                (DsButtonPrimaryBinding) bindings[4],
                (AppCompatTextView) bindings[7],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[6],
                (ProgressView) bindings[5],
                (DsSectionTitleBinding) bindings[2],
                (DsInformationCardViewBinding) bindings[3]);
        // Linking the three includes routes their rebind requests through this binding; the
        // container tags used by mapBindings are then cleared.
        setContainedBinding(primaryButton);
        this.root.setTag(null);
        this.content.setTag(null);
        setContainedBinding(sectionTitle);
        setContainedBinding(infoCard);
        setRootTag(root);
        // Sets 0x20 and invalidates every include, so the first pass binds whatever view model is
        // present, even none.
        invalidateAll();
    }

    /**
     * Stores the view model, sets 0x10 under the lock and requests a rebind.
     * notifyPropertyChanged(14) reports the change to this binding's observers.
     */
    @Override
    public final void setState(DematerializationDeactivationFragmentViewModel state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the mask together means bits set during this pass cause another
        // pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DematerializationDeactivationFragmentViewModel state = this.state;
        ButtonViewData.Basic actionButtonViewData = null;
        SectionTitleViewData sectionTitleViewData = null;
        InformationCardViewData.Basic informationCardViewData = null;

        // 0x30 is 0x10 | 0x20. Example: after setState the mask is 0x10, and 0x10 & 0x30 = 0x10,
        // so all three getters run. A lone information card change gives 0x1 & 0x30 = 0, so the
        // view data is not re-read or re-pushed.
        if ((dirtyFlags & 0x30L) != 0) {
            // A null state leaves all three locals null, which the includes then receive.
            if (state != null) {
                // read state.actionButton
                actionButtonViewData = state.getActionButton();
                // read state.sectionTitle
                sectionTitleViewData = state.getSectionTitle();
                // read state.informationCard
                informationCardViewData = state.getInformationCard();
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.primaryButton.setViewData(actionButtonViewData);
            this.sectionTitle.setViewData(sectionTitleViewData);
            this.infoCard.setViewData(informationCardViewData);
        }
        // Each include executes only if it has pending bindings.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(infoCard);
        executeBindingsOn(primaryButton);
    }

    /**
     * Checks this binding's own mask first, then the section title, information card and button in
     * turn; the first with pending work answers true.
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
        if (infoCard.hasPendingBindings()) {
            return true;
        }
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x20 rather than OR-ing, discarding per-include bits. It then invalidates all three
     * includes and requests one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        sectionTitle.invalidateAll();
        infoCard.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    // fieldId 0 means the included binding changed as a whole
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the information card, 1 the section title and 2 the button. A true
        // result makes the library schedule a rebind; other ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeInfoCard((DsInformationCardViewBinding) object,
                        fieldId);
            }
            case 1: {
                return onChangeSectionTitle((DsSectionTitleBinding) object,
                        fieldId);
            }
            case 2: {
                return onChangePrimaryButton((DsButtonPrimaryBinding) object,
                        fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1 and returns true; other field ids are ignored.
     */
    private boolean onChangeInfoCard(DsInformationCardViewBinding infoCard, int fieldId) {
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
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding primaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Gives all three includes the same lifecycle owner.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        infoCard.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    // variable 7 holds the lifecycle owner, variable 14 the screen state
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than 7 and 14 return false, and a wrong-typed value fails its cast. Id 7 only
        // stores the field and, unlike setLifecycleOwner, does not reach the includes.
        boolean variableSet = true;
        if (7 == variableId) {
            lifecycleOwner = (LifecycleOwner) variable;
        } else if (14 == variableId) {
            setState((DematerializationDeactivationFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
