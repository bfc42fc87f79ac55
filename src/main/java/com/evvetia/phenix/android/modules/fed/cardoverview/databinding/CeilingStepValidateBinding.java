/*
 * Binds a ceiling-update validation step to a StepValidateViewModel and the shared model it
 * exposes. The shared model supplies the title, the stepper data and a loading LiveData, and the
 * view model supplies the info box and button data. While loading is true, the scroll view is
 * hidden and the progress view shown, and the reverse when it is false. Variable setters and
 * change callbacks record dirty bits in mDirtyFlags under the instance lock, and executeBindings
 * uses those bits to pick which values to re-read and which views to update.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.CeilingCardUpdateSharedModel;
import com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.presentation.viewmodels.StepValidateViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.infobox.InfoBoxViewData;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayout;
import com.evvetia.phenix.core.designsystem.roundstepper.RoundStepperLayoutViewData;
import com.evvetia.phenix.core.designsystem.sectiontitle.SectionTitleViewData;

public final class CeilingStepValidateBinding extends StepValidateBindingBase {
    /**
     * Eight slots: 0 is the root, 1 the progress view, 2 the scroll view, 3 the linear layout, 4
     * the round stepper, and 5 to 7 the section title, info box and button included inside slot 3.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(8);

    static {
        sIncludes.setIncludes(3, new String[]{"ds_section_title", "ds_info_box", "ds_button_primary"},
                new int[]{5, 6, 7},
                new int[]{R.layout.ds_section_title, R.layout.ds_info_box,
                        R.layout.ds_button_primary});
    }

    // bit flags of the bindings that still have to be evaluated
    public long mDirtyFlags = -1;

    /**
     * No views are looked up by id, hence the null map. After the slots are filled, the tags of
     * the plain views are cleared, the three included bindings are linked as children and
     * invalidateAll marks everything dirty.
     */
    public CeilingStepValidateBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, null));
        this.linearLayout.setTag(null);
        this.scrollView.setTag(null);
        this.progressView.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.sectionTitle);
        setContainedBinding(this.infoBox);
        this.roundStepper.setTag(null);
        setContainedBinding(this.validateButton);
        setRootTag(root);
        invalidateAll();
    }

    private CeilingStepValidateBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayoutCompat) bindings[3], (ScrollView) bindings[2],
                (ProgressView) bindings[1], (ConstraintLayout) bindings[0],
                (DsSectionTitleBinding) bindings[5], (DsInfoBoxBinding) bindings[6],
                (RoundStepperLayout) bindings[4], (DsButtonPrimaryBinding) bindings[7]);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x40 is the invalidate-all bit and lies in the 0x64, 0x60 and 0x50 masks, so the
            // first pass reads every value and sets every view.
            mDirtyFlags = 0x40L;
        }
        this.sectionTitle.invalidateAll();
        this.infoBox.invalidateAll();
        this.validateButton.invalidateAll();
        requestRebind();
    }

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
        if (this.validateButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 stores the lifecycle owner and sets bit 0x10, which feeds only the 0x50 mask that
        // hands the owner to the round stepper.
        if (7 == variableId) {
            this.mLifecycleOwner = (LifecycleOwner) variable;
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base owner decides whether the loading LiveData registered in executeBindings is
        // observed, and each included binding gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.sectionTitle.setLifecycleOwner(lifecycleOwner);
        this.infoBox.setLifecycleOwner(lifecycleOwner);
        this.validateButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(StepValidateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 makes the next pass re-read the shared model, the loading state and all
            // four view-data values.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 2 is the loading LiveData registered in executeBindings, and ids 0, 1 and 3 are
        // the button, section title and info box. The handlers set 0x1, 0x2, 0x4 and 0x8 in id
        // order, and only for field id 0.
        switch (localFieldId) {
            case 0:
                return onChangeValidateButton((com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding) object, fieldId);
            case 1:
                return onChangeSectionTitle((com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding) object, fieldId);
            case 2:
                return onChangeLifecycleOwnerIsLoading((MutableLiveData) object, fieldId);
            case 3:
                return onChangeInfoBox((com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeValidateButton(com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding ValidateButton, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSectionTitle(com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding SectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * A loading change sets 0x4, which lies only in the 0x64 mask, so only the scroll and progress
     * visibility are recomputed.
     */
    private boolean onChangeLifecycleOwnerIsLoading(MutableLiveData LifecycleOwnerIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfoBox(com.evvetia.phenix.core.designsystem.databinding.DsInfoBoxBinding InfoBox, int fieldId) {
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
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass is kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSharedModelIsLoadingViewGONEViewVISIBLE = 0;
        int viewModelSharedModelIsLoadingViewVISIBLEViewGONE = 0;
        InfoBoxViewData viewModelConfirmationInfoCardViewData = null;
        RoundStepperLayoutViewData viewModelSharedModelStepperViewData = null;
        ButtonViewData.Basic viewModelTerminateCeilingButtonViewData = null;
        LifecycleOwner lifecycleOwner = this.mLifecycleOwner;
        StepValidateViewModel viewModel = this.mViewModel;
        SectionTitleViewData viewModelSharedModelTitleViewData = null;

        // Entered for a new view model, an invalidate or a loading change. The shared model is
        // fetched in each case because the loading registration depends on it.
        if ((dirtyFlags & 0x64L) != 0) {
            CeilingCardUpdateSharedModel viewModelSharedModel = null;
            if (viewModel != null) {
                // read viewModel.sharedModel
                viewModelSharedModel = viewModel.getSharedModel();
            }
            // Title and stepper data are read only for 0x20 or 0x40. On a loading-only change they
            // stay null, but the writes below use the same 0x60 guard, so the views keep their
            // data.
            if ((dirtyFlags & 0x60L) != 0 && viewModelSharedModel != null) {
                viewModelSharedModelTitleViewData = viewModelSharedModel.getTitleData();
                viewModelSharedModelStepperViewData = viewModelSharedModel.getStepperData();
            }
            LiveData viewModelSharedModelIsLoading = null;
            if (viewModelSharedModel != null) {
                viewModelSharedModelIsLoading = viewModelSharedModel.getLoading();
            }
            // Registers the loading LiveData under local id 2, so its changes reach
            // onChangeLifecycleOwnerIsLoading, and passing null removes any earlier registration.
            updateLiveDataRegistration(2, viewModelSharedModelIsLoading);
            // safeUnbox turns a missing or null value into false, so with no shared model the
            // content is shown and the progress view hidden.
            boolean isLoading = ViewDataBinding.safeUnbox(
                    viewModelSharedModelIsLoading != null ? (Boolean) viewModelSharedModelIsLoading.getValue() : null);
            if ((dirtyFlags & 0x64L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }

            // while loading the content is hidden and the progress is shown
            viewModelSharedModelIsLoadingViewGONEViewVISIBLE = ((isLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // Example: when isLoading is true, the scroll view above gets GONE and the progress
            // view here gets VISIBLE.
            viewModelSharedModelIsLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // Info box and button data come from the view model itself, again only on 0x20 or
            // 0x40.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                viewModelConfirmationInfoCardViewData = viewModel.getConfirmationInfoCardViewData();
                viewModelTerminateCeilingButtonViewData = viewModel.getTerminateCeilingButtonViewData();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.scrollView.setVisibility(viewModelSharedModelIsLoadingViewGONEViewVISIBLE);
            this.progressView.setVisibility(viewModelSharedModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.sectionTitle.setViewData(viewModelSharedModelTitleViewData);
            this.infoBox.setViewData(viewModelConfirmationInfoCardViewData);
            this.roundStepper.setViewData(viewModelSharedModelStepperViewData);
            this.validateButton.setViewData(viewModelTerminateCeilingButtonViewData);
        }
        // The stepper gets the lifecycle owner when the owner was set (0x10) or on an invalidate
        // (0x40).
        if ((dirtyFlags & 0x50L) != 0) {
            this.roundStepper.setLifecycle(lifecycleOwner);
        }
        // The three included bindings run their pending work after their view data was set above.
        executeBindingsOn(this.sectionTitle);
        executeBindingsOn(this.infoBox);
        executeBindingsOn(this.validateButton);
    }
}
