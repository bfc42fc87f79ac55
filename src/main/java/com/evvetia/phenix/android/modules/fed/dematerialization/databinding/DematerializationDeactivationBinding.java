/*
 * Binds the simpler deactivation screen, one section title and one primary button, to its view
 * model on top of DematerializationDeactivationSimpleBaseBinding. mapBindings fills an 8-slot
 * array described by the static tables, and the constructor hands the slots to the base class.
 * setState, or setVariable with id 14, stores the view model, sets bit 0x8 and requests a rebind.
 * executeBindings then reads the button and title view data, pushes them into the two includes and
 * runs them. dirtyFlags is changed only while synchronized on this binding and carries pending
 * work between those calls.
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
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class DematerializationDeactivationBinding extends DematerializationDeactivationSimpleBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots: 0 and 1 are constraint layouts, 2 the section title, 3 the button and 4 to 7 the
        // views found by id, 8 in all. Both includes sit in the view at slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        String[] includedLayouts = { "ds_section_title",
                "ds_button_primary" };
        INCLUDES.setIncludes(1,
                includedLayouts,
                new int[]{ 2,
                        3 },
                new int[]{ R.layout.ds_section_title,
                        R.layout.ds_button_primary });
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_deactivation_spinner,
                4);
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_deactivation_scrollview,
                5);
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_deactivation_description_first,
                6);
        VIEWS_WITH_IDS.put(com.axabanque.fr.R.id.dematerialization_deactivation_description_second,
                7);
    }

    /**
     * Bits: 0x1 section title change, 0x2 button change, 0x8 new view model, 0x10 full
     * invalidation. The initial -1 becomes 0x10 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public DematerializationDeactivationBinding(@NonNull DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root,
                8,
                INCLUDES,
                VIEWS_WITH_IDS));
    }

    private DematerializationDeactivationBinding(DataBindingComponent bindingComponent,
                                                 View root,
                                                 Object[] bindings) {
        // These indexes must agree with the static tables, since each slot is cast to the
        // base-class parameter type.
        super(bindingComponent,
                root,
                (DsButtonPrimaryBinding) bindings[3],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0],
                (NestedScrollView) bindings[5],
                (ProgressView) bindings[4],
                (DsSectionTitleBinding) bindings[2]);
        AppCompatTextView descriptionFirst = (AppCompatTextView) bindings[6];
        AppCompatTextView descriptionSecond = (AppCompatTextView) bindings[7];
        // Linking both includes routes their rebind requests through this binding; the container
        // tags used by mapBindings are then cleared.
        setContainedBinding(primaryButton);
        this.root.setTag(null);
        this.content.setTag(null);
        setContainedBinding(sectionTitle);
        setRootTag(root);
        // Sets 0x10 and invalidates both includes, so the first pass binds whatever view model is
        // present, even none.
        invalidateAll();
    }

    /**
     * Stores the view model, sets 0x8 under the lock and requests a rebind.
     * notifyPropertyChanged(14) reports the change to this binding's observers.
     */
    @Override
    public final void setState(DematerializationDigiposteDeactivationFragmentViewModel state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 0x8L;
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
        DematerializationDigiposteDeactivationFragmentViewModel state = this.state;
        ButtonViewData.Basic buttonViewDataViewData = null;
        SectionTitleViewData titleViewDataViewData = null;

        // 0x18 is 0x8 | 0x10. Example: after setState the mask is 0x8, and 0x8 & 0x18 = 0x8, so
        // both getters run. A lone button change gives 0x2 & 0x18 = 0, leaving the view data as it
        // was.
        if ((dirtyFlags & 0x18L) != 0) {
            // A null state leaves both locals null, and null is what the includes then receive.
            if (state != null) {
                // read state.buttonViewData
                buttonViewDataViewData = state.getButtonViewData();
                // read state.titleViewData
                titleViewDataViewData = state.getTitleViewData();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            this.primaryButton.setViewData(buttonViewDataViewData);
            this.sectionTitle.setViewData(titleViewDataViewData);
        }
        // Each include executes only if it has pending bindings.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(primaryButton);
    }

    /**
     * Checks this binding's own mask first, then the section title, then the button; the first
     * with pending work answers true.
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
        if (primaryButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 0x10 rather than OR-ing, discarding per-include bits. It then invalidates both
     * includes and requests one rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        sectionTitle.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    // fieldId 0 means the included binding changed as a whole
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the section title and 1 the button. A true result makes the library
        // schedule a rebind; other ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeSectionTitle((DsSectionTitleBinding) object,
                        fieldId);
            }
            case 1: {
                return onChangePrimaryButton((DsButtonPrimaryBinding) object,
                        fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0 sets 0x1 and returns true; other field ids are ignored.
     */
    private boolean onChangeSectionTitle(DsSectionTitleBinding sectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for the button, bit 0x2.
     */
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding primaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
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
            setState((DematerializationDigiposteDeactivationFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
