/*
 * Binds the step-input screen: it maps the inflated layout into typed views and pushes the view
 * model's data, the lifecycle owner and the fragment manager into the design-system views. Each
 * setter ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose masks they hit. The bits are 0x1 for the included
 * section title, 0x2 fragment manager, 0x4 lifecycle owner, 0x8 view model and 0x10 full refresh.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.StepInputViewModel;
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.viewmodel.TransferCeilingUpdateSharedModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorViewData;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerViewData;

public final class CeilingUpdateStepInputBindingImpl extends CeilingUpdateStepInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Seven binding slots; the view at slot 1 (contentLayout) includes the ds_section_title
        // layout, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"ds_section_title"}, new int[]{6}, new int[]{R.layout.ds_section_title});
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = -1;

    public CeilingUpdateStepInputBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    // Receives the views mapped from the layout by index
    private CeilingUpdateStepInputBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order in the mapped array: 0 scrollView (root), 1 contentLayout, 2 stepper, 3
        // descriptionText, 4 durationSelector, 5 pager, 6 sectionTitle.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (OptionSelectorView) bindings[4],
                (DsSectionTitleBinding) bindings[6], (RoundStepperLayout) bindings[2], (ConstraintLayout) bindings[1],
                (TabPagerView) bindings[5], (NestedScrollView) bindings[0]);
        descriptionText.setTag(null);
        durationSelector.setTag(null);

        setContainedBinding(sectionTitle);
        stepper.setTag(null);

        contentLayout.setTag(null);
        pager.setTag(null);
        scrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void setViewModel(final StepInputViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next executeBindings re-read every view-model getter; id 14 in
            // notifyPropertyChanged matches the viewModel id that setVariable accepts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.fragment.app.FragmentManager fragmentManager = this.fragmentManager;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        StepInputViewModel viewmodel = this.viewModel;
        SectionTitleViewData viewModelSharedModelSectionTitle = null;
        String viewModelHeaderDescription = null;
        TabPagerViewData viewModelPager = null;
        OptionSelectorViewData viewModelDurationSelection = null;
        RoundStepperLayoutViewData viewModelSharedModelStepper = null;
        TransferCeilingUpdateSharedModel viewModelSharedModel = null;

        // Each mask pairs one variable's bit with the full-refresh bit 0x10. Example: after only
        // setFragmentManager the flags are 0x2, so only 0x12 & 0x2 is non-zero and the pass just
        // hands the pager its fragment manager. After invalidateAll (0x10) all three masks hit.
        // Bit 0x1 is in no mask, so a section-title change alone reaches only the included binding
        // below.
        long dirtyFlagsN4 = 0x12L & dirtyFlags;
        long dirtyFlagsN6 = 0x14L & dirtyFlags;
        long dirtyFlagsN8 = 0x18L & dirtyFlags;
        if (dirtyFlagsN8 != 0) {
            // With a null view model or a null shared model the locals stay null, and null view
            // data is passed to every view.
            if (viewmodel != null) {
                // read viewModel.sharedModel
                viewModelSharedModel = viewmodel.getSharedModel();
                viewModelPager = viewmodel.getPager();
                viewModelHeaderDescription = viewmodel.getHeaderDescription();
                viewModelDurationSelection = viewmodel.getDurationSelection();
            }


            if (viewModelSharedModel != null) {
                // read viewModel.sharedModel.sectionTitleViewData
                viewModelSharedModelSectionTitle = viewModelSharedModel.getSectionTitle();
                // read viewModel.sharedModel.stepperViewData
                viewModelSharedModelStepper = viewModelSharedModel.getStepper();
            }
        }
        if (dirtyFlagsN8 != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelHeaderDescription);
            this.durationSelector.setViewData(viewModelDurationSelection);
            this.sectionTitle.setViewData(viewModelSharedModelSectionTitle);
            this.stepper.setViewData(viewModelSharedModelStepper);
            this.pager.setViewData(viewModelPager);
        }
        if (dirtyFlagsN6 != 0) {

            this.durationSelector.setLifecycle(lifecycleOwner);
            this.stepper.setLifecycle(lifecycleOwner);
            this.pager.setLifecycle(lifecycleOwner);
        }
        if (dirtyFlagsN4 != 0) {

            this.pager.setFragmentManager(fragmentManager);
        }
        // Runs on every pass so the included section title flushes its own pending changes in the
        // same pass.
        ViewDataBinding.executeBindingsOn(sectionTitle);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone satisfies every mask, so older bits add nothing;
            // the included binding is invalidated too.
            mDirtyFlags = 0x10L;
        }
        sectionTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable ids: 4 fragment manager, 7 lifecycle owner, 14 view model; any other id returns
        // false and changes nothing.
        if (4 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        } else if (7 == variableId) {
            // Stored in the public field that executeBindings hands to the three views, and marked
            // with bit 0x4.
            lifecycleOwner = (androidx.lifecycle.LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            setViewModel((StepInputViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included binding. This path writes neither the lifecycleOwner
        // field nor bit 0x4; the views' setLifecycle calls follow only setVariable(7, ...).
        super.setLifecycleOwner(lifecycleOwner);
        sectionTitle.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeSectionTitle(final DsSectionTitleBinding binding, final int fieldId) {
        // Field id 0 means the included binding as a whole changed; marking bit 0x1 and returning
        // true reports the change as handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local slot 0, the section title, is dispatched; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionTitle((DsSectionTitleBinding) object, fieldId);
            default :
                return false;
        }
    }

    @Override
    public final void setFragmentManager(final androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
}
