/*
 * Binds a StepValidateViewModel and a lifecycle owner to a scroll view holding a round stepper and
 * four included design-system layouts. Setters and child-change callbacks set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits and reads the view model and its
 * shared model only when the model bit or the full-invalidation bit is set. It then hands each
 * piece to a child and gives the stepper the lifecycle owner. Every pass ends by running the four
 * child bindings' pending work.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepValidateViewModel;
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.TransferCeilingUpdateSharedModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class StepValidateBindingImpl extends StepValidateBinding {

    /**
     * Slot 1, the content layout, includes four layouts whose bindings land in slots 3 to 6 in the
     * listed order: section title, info box, secondary button, primary button.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // variables
    public long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"ds_section_title", "ds_info_box", "ds_button_secondary", "ds_button_primary"},
                new int[]{3, 4, 5, 6},
                new int[]{R.layout.ds_section_title, R.layout.ds_info_box, R.layout.ds_button_secondary,
                        R.layout.ds_button_primary});
    }

    public StepValidateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // Seven slots: 0 scroll view root, 1 content layout, 2 round stepper, 3 to 6 the included
        // bindings, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private StepValidateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, (DsSectionTitleBinding) bindings[3], (RoundStepperLayout) bindings[2],
                (DsButtonSecondaryBinding) bindings[5], (DsInfoBoxBinding) bindings[4], (LinearLayout) bindings[1],
                (NestedScrollView) bindings[0], (DsButtonPrimaryBinding) bindings[6]);
        mDirtyFlags = -1L;
        // Each included binding becomes a child of this one. Plain views only lose the tags
        // mapBindings used.
        setContainedBinding(titleSection);
        roundStepper.setTag(null);
        setContainedBinding(secondaryButton);
        setContainedBinding(infoBox);
        contentLayout.setTag(null);
        scrollView.setTag(null);
        setContainedBinding(primaryButton);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which both masks in executeBindings (0xc0 and 0xa0) contain, so the
            // next pass sets all view data and the stepper's lifecycle.
            mDirtyFlags = 128;
        }
        // Children are invalidated too, since their own flags decide what they rebind when
        // executeBindingsOn reaches them.
        titleSection.invalidateAll();
        infoBox.invalidateAll();
        secondaryButton.invalidateAll();
        primaryButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the four children has some, stopping at
        // the first hit.
        if (titleSection.hasPendingBindings()) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // the fragment manager is only type-checked, not kept
            androidx.fragment.app.FragmentManager fragmentManager = (androidx.fragment.app.FragmentManager) variable;
        } else if (7 == variableId) {
            // Id 7 stores the owner directly and sets only 0x20. The next pass therefore reaches
            // the stepper's setLifecycle but not the view-data block.
            mLifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((StepValidateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to the four included bindings. The stepper, a plain view, gets an owner
        // only through variable id 7 and executeBindings.
        super.setLifecycleOwner(lifecycleOwner);
        titleSection.setLifecycleOwner(lifecycleOwner);
        infoBox.setLifecycleOwner(lifecycleOwner);
        secondaryButton.setLifecycleOwner(lifecycleOwner);
        primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 map to the primary button, info box, title section and secondary button,
        // each setting its own bit below.
        switch (localFieldId) {
            case 0:
                return onChangePrimaryButton((DsButtonPrimaryBinding) object, fieldId);
            case 1:
                return onChangeInfoBox((DsInfoBoxBinding) object, fieldId);
            case 2:
                return onChangeTitleSection((DsSectionTitleBinding) object, fieldId);
            case 3:
                return onChangeSecondaryButton((DsButtonSecondaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePrimaryButton(DsButtonPrimaryBinding localPrimaryButton, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the child dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoBox(DsInfoBoxBinding localInfoBox, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleSection(DsSectionTitleBinding
                                                 localTitleSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondaryButton(DsButtonSecondaryBinding
                                                    localSecondaryButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy-and-clear under the lock, so a change during this pass sets new bits and
            // schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LifecycleOwner localLifecycleOwner = mLifecycleOwner;
        final StepValidateViewModel localViewModel = mViewModel;
        TransferCeilingUpdateSharedModel viewModelSharedModel = null;
        SectionTitleViewData viewModelSharedModelSectionTitle = null;
        RoundStepperLayoutViewData viewModelSharedModelStepper = null;
        ButtonViewData.Basic viewModelNext = null;
        InfoBoxViewData viewModelUpdateState = null;
        ButtonViewData.Basic viewModelBackOverview = null;

        // 0xc0 is view model or full invalidation. Example: after setViewModel alone, dirty is
        // 0x40. 0x40 & 0xc0 is nonzero, so the model is read, while 0x40 & 0xa0 is 0, so the
        // stepper's owner is not re-sent.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (localViewModel != null) {
                // read viewModel.sharedModel
                viewModelSharedModel = localViewModel.getSharedModel();
                // read viewModel.next
                viewModelNext = localViewModel.getNext();
                // read viewModel.updateState
                viewModelUpdateState = localViewModel.getUpdateState();
                // read viewModel.backOverview
                viewModelBackOverview = localViewModel.getBackOverview();
            }

            // Section title and stepper come from the shared model, so both stay null when the
            // view model or its shared model is null.
            if (viewModelSharedModel != null) {
                // read viewModel.sharedModel.sectionTitle
                viewModelSharedModelSectionTitle = viewModelSharedModel.getSectionTitle();
                // read viewModel.sharedModel.stepper
                viewModelSharedModelStepper = viewModelSharedModel.getStepper();
            }
        }
        // Every child gets its data in one block, nulls included, so replacing the view model with
        // null hands null to each child.
        if ((dirtyFlags & 0xc0L) != 0) {
            titleSection.setViewData(viewModelSharedModelSectionTitle);
            roundStepper.setViewData(viewModelSharedModelStepper);
            secondaryButton.setViewData(viewModelBackOverview);
            infoBox.setViewData(viewModelUpdateState);
            primaryButton.setViewData(viewModelNext);
        }
        // 0xa0 is lifecycle owner or full invalidation.
        if ((dirtyFlags & 0xa0L) != 0) {
            roundStepper.setLifecycle(localLifecycleOwner);
        }
        // Runs each child's pending bindings right away, after the view data above, in every pass
        // whatever the dirty bits.
        ViewDataBinding.executeBindingsOn(titleSection);
        ViewDataBinding.executeBindingsOn(infoBox);
        ViewDataBinding.executeBindingsOn(secondaryButton);
        ViewDataBinding.executeBindingsOn(primaryButton);
    }

    @Override
    public void setViewModel(@Nullable StepValidateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Marks the model bit, notifies listeners of id 14 and schedules a pass. The model's
            // getters are called later in executeBindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
}
