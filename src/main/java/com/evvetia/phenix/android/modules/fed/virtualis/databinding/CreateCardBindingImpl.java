/*
 * Binds the card-creation layout to a CreateCardViewModel and a LifecycleOwner. Setting either
 * stores it, ORs a bit into dirtyFlags (8 view model, 4 lifecycle) and requests a rebind;
 * executeBindings snapshots and clears the mask, reads four view data objects from the view model
 * and pushes them to the amount field, slider, information card and primary button. Bit 16 from
 * invalidateAll is in both masks, so a full invalidation rebinds everything. No LiveData is
 * registered, so view data is read once per pass rather than observed.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation.CreateCardViewModel;
import com.evvetia.phenix.core.designsystem.R;
import com.evvetia.phenix.core.designsystem.button.ButtonViewData;
import com.evvetia.phenix.core.designsystem.card.informationCard.InformationCardViewData;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;
import com.evvetia.phenix.core.designsystem.slider.SliderView;
import com.evvetia.phenix.core.designsystem.slider.SliderViewData;

/**
 * That Databinding provide ways of binding data using a specified Databinding component and its
 * view.
 *
 * @property dirtyFlags Bit mask of pending binding changes.
 * @property [bindingComponent] The data binding component.
 * @property [view] The view associated with this binding.
 */
public final class CreateCardBindingImpl extends CreateCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Bits: 1 information card, 2 primary button, 4 lifecycle, 8 view model, 16 full invalidation;
     * read and written under synchronized(this).
     */
    public long dirtyFlags;

    public CreateCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slots filled by mapBindings: 0 scroll view, 1 root layout, 2 amount field, 3 slider, 4
        // information card binding, 5 primary button binding.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, null));
    }

    private CreateCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (AmountView) bindings[2],
                (DsButtonPrimaryBinding) bindings[5],
                (ConstraintLayout) bindings[1],
                (DsInformationCardViewBinding) bindings[4],
                (ScrollView) bindings[0],
                (SliderView) bindings[3]);
        // Sets every bit, then invalidateAll at the end of the constructor replaces the mask with
        // 16.
        dirtyFlags = -1;

        this.amountView.setTag(null);
        this.setContainedBinding(primaryButton);
        this.rootLayout.setTag(null);
        this.setContainedBinding(informationCard);
        this.scrollView.setTag(null);
        this.sliderView.setTag(null);
        this.setRootTag(view);

        this.invalidateAll();
    }

    @Override
    public void setViewModel(CreateCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in mask 24, so the next pass re-reads and pushes all four view data
            // objects; property id 14 is also the view-model id in setVariable.
            dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        ButtonViewData.Basic createVirtualCardButton;
        InformationCardViewData infoCardViewData;
        long dirtyFlags;
        // Copy and clear under the lock so a setter running during binding leaves its bits for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AmountViewData amountViewData = null;
        SliderViewData sliderViewData = null;
        infoCardViewData = (InformationCardViewData) null;
        createVirtualCardButton = (ButtonViewData.Basic) null;

        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        CreateCardViewModel viewModel = this.viewModel;

        // 24 = 16|8: view data is fetched only for a new view model or full invalidation, and
        // stays null when the view model is null, so the views then receive null.
        if ((dirtyFlags & 24L) != 0L && viewModel != null) {
            amountViewData = viewModel.getMyAmountInputFieldViewData();
            createVirtualCardButton = viewModel.getCreateVirtualCardButton();
            sliderViewData = viewModel.getSliderViewData();
            infoCardViewData = viewModel.getMyInfoCardViewData();
        }

        if ((dirtyFlags & 20L) != 0L) {
            // 20 = 16|4: only a lifecycle change or full invalidation passes the owner to the
            // amount field and slider.
            this.amountView.setLifecycle(lifecycleOwner);
            this.sliderView.setLifecycle(lifecycleOwner);
        }

        if ((dirtyFlags & 24L) != 0L) {
            this.amountView.setViewData(amountViewData);
            this.primaryButton.setViewData(createVirtualCardButton);
            this.informationCard.setViewData(infoCardViewData);
            this.sliderView.setViewData(sliderViewData);
        }

        // Included bindings execute after receiving their view data above.
        executeBindingsOn(this.informationCard);
        executeBindingsOn(this.primaryButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set or either included binding has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.informationCard.hasPendingBindings()) {
            return true;
        } else if (this.primaryButton.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 replaces the mask; it lies in both masks 20 and 24, so the next pass rebinds
            // every view, and the included bindings are invalidated too.
            this.dirtyFlags = 16L;
        }

        this.informationCard.invalidateAll();
        this.primaryButton.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;

        switch(localFieldId) {
            case 0:
                DsInformationCardViewBinding informationCardBinding = (DsInformationCardViewBinding)observable;
                // Only a whole-object change (field id 0) marks the parent dirty and returns true.
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }


                return changed;
            case 1:
                DsButtonPrimaryBinding primaryButtonBinding = (DsButtonPrimaryBinding)observable;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }


                return changed;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included bindings; the lifecycleOwner field pushed to the
        // amount field and slider is set only through setVariable id 7.
        super.setLifecycleOwner(lifecycleOwner);
        this.informationCard.setLifecycleOwner(lifecycleOwner);
        this.primaryButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;

        if (7 == variableId) {
            // The lifecycle is stored inline with bit 4 because the parent class declares no
            // setter for it; an unknown id returns false.
            this.lifecycleOwner = (LifecycleOwner)value;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            this.notifyPropertyChanged(7);
            super.requestRebind();
        } else if (14 == variableId) {
            this.setViewModel((CreateCardViewModel)value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        // The view at slot 1, the root layout, holds the included information card and primary
        // button at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        String[] layoutNames = new String[]{"ds_information_card_view", "ds_button_primary"};
        sIncludes.setIncludes(1, layoutNames, new int[]{4, 5}, new int[]{R.layout.ds_information_card_view, R.layout.ds_button_primary});
    }
}
