/*
 * Pushes four view-data objects from ConfirmationFragmentViewModel into the included section
 * title, info box, secondary button and primary button bindings. Setters and child change
 * callbacks set bits in mDirtyFlags under a lock and then request a rebind. executeBindings takes
 * a snapshot of those bits and clears them, reads the view model only when its bit or the
 * invalidate-all bit is set, and then runs each child's pending bindings. The constructor calls
 * invalidateAll only after the superclass has filled the fields, because invalidateAll touches
 * every included binding.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.transfer.confirmation.presentation.ConfirmationFragmentViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class ConfirmationFragmentBindingImpl extends ConfirmationFragmentBinding {

    /**
     * There are six binding slots: 0 is the scroll view, 1 the inner layout, and 2 to 5 the
     * included layouts that mapBindings attaches under slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    static {
        // the section title, info box and both buttons are included layouts at binding indexes 2 to 5
        sIncludes.setIncludes(1,
            new String[] {"ds_section_title", "ds_info_box", "ds_button_secondary", "ds_button_primary"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.ds_section_title,
            R.layout.ds_info_box,
            R.layout.ds_button_secondary,
            R.layout.ds_button_primary});
    }
    // bits: 0 primaryButton, 1 secondaryButton, 2 infoBox, 3 sectionTitle, 4 viewModel, 5 invalidate all
    public long mDirtyFlags = -1L;

    public ConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns six entries, indexed as in
        // sIncludes, which the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, null));
    }
    private ConfirmationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match sIncludes: slot 5 is ds_button_primary, so it becomes
        // primaryButton, and slot 2 becomes sectionTitle.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[1]
            , (NestedScrollView) bindings[0]
            , (DsButtonPrimaryBinding) bindings[5]
            , (DsButtonSecondaryBinding) bindings[4]
            , (DsInfoBoxBinding) bindings[3]
            , (DsSectionTitleBinding) bindings[2]
            );
        // Removes the view tags once the views have been mapped into fields.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        // Registers each included binding as a child of this binding.
        setContainedBinding(this.primaryButton);
        setContainedBinding(this.secondaryButton);
        setContainedBinding(this.infoBox);
        setContainedBinding(this.sectionTitle);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings reads the view model even if
        // setViewModel is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 already triggers every group, because it is part
                // of each mask in executeBindings.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated as well, so a full refresh also reaches their own bindings
        // when executeBindingsOn runs them.
        sectionTitle.invalidateAll();
        infoBox.invalidateAll();
        secondaryButton.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first and asks the children only when nothing is pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        if (infoBox.hasPendingBindings()) {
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is known here; any other id changes nothing and returns false.
        if (14 == variableId) {
            setViewModel((ConfirmationFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ConfirmationFragmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is inside the 0x30 mask of executeBindings, so the next pass re-reads all
            // four view-data values.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to every included binding, so the children observe with the same
        // owner as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
        infoBox.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the bit position of that child's dirty flag, from 0 for the
        // primary button to 3 for the section title; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
            case 1 :
                return onChangeSecondaryButton((DsButtonSecondaryBinding) object, fieldId);
            case 2 :
                return onChangeInfoBox((DsInfoBoxBinding) object, fieldId);
            case 3 :
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryButton(DsButtonPrimaryBinding PrimaryButton, int fieldId) {
        // Only fieldId 0 marks the child dirty and returns true, which makes the base class
        // request a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryButton(DsButtonSecondaryBinding SecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfoBox(DsInfoBoxBinding InfoBox, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionTitle(DsSectionTitleBinding SectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the flags under the same lock the setters use, so a bit
        // set while this pass runs survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoBoxViewData viewModelInfoBoxViewData = null;
        ConfirmationFragmentViewModel viewModel = mViewModel;
        ButtonViewData.Basic viewModelGoToNewTransferButtonViewData = null;
        SectionTitleViewData viewModelTransferStatusTitleSectionTitleViewData = null;
        ButtonViewData.Basic viewModelGoToDashboardButtonViewData = null;

        // Example: after setViewModel the flags are 0x10, and 0x10 & 0x30 is nonzero, so the model
        // is read. If only the info box reported a change (0x4), 0x4 & 0x30 is zero, and only the
        // children's own bindings re-run below.
        if ((dirtyFlags & 0x30L) != 0) {
                // With a null view model, all four values stay null and null is handed to each
                // child.
                if (viewModel != null) {
                    // read viewModel.goToDashboardButtonViewData
                    viewModelGoToDashboardButtonViewData = viewModel.getGoToDashboardButtonViewData();
                    // read viewModel.goToNewTransferButtonViewData
                    viewModelGoToNewTransferButtonViewData = viewModel.getGoToNewTransferButtonViewData();
                    // read viewModel.transferStatusTitleSectionTitleViewData
                    viewModelTransferStatusTitleSectionTitleViewData = viewModel.getTransferStatusTitleSectionTitleViewData();
                    // read viewModel.infoBoxViewData
                    viewModelInfoBoxViewData = viewModel.getInfoBoxViewData();
                }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The dashboard data goes to the primary button, and the new-transfer data goes to the
            // secondary button.
            this.primaryButton.setViewData(viewModelGoToDashboardButtonViewData);
            this.secondaryButton.setViewData(viewModelGoToNewTransferButtonViewData);
            this.infoBox.setViewData(viewModelInfoBoxViewData);
            this.sectionTitle.setViewData(viewModelTransferStatusTitleSectionTitleViewData);
        }
        // Runs each child's pending bindings now, after its view data has been set.
        executeBindingsOn(sectionTitle);
        executeBindingsOn(infoBox);
        executeBindingsOn(secondaryButton);
        executeBindingsOn(primaryButton);
    }
}
