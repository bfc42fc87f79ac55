/*
 * Declares the typed view holder for a beneficiary input layout with a single search field and a
 * bubble layout. It also holds public slots for a lifecycle owner and an input view model, filled
 * by the concrete subclass.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.create.presentation.viewmodels.TransferBeneficiaryCreateStepInputViewModel;
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;

public abstract class TransferBeneficiaryCreateStepInputRibBinding extends ViewDataBinding {

    @NonNull
    public final SearchView ribSearchView;
    @NonNull
    public final BubbleLayout bubbleLayout;

    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    public TransferBeneficiaryCreateStepInputViewModel mViewModel;

    public TransferBeneficiaryCreateStepInputRibBinding(Object _bindingComponent, View _root,
                                                         SearchView ribSearchView, BubbleLayout bubbleLayout) {
        // No local observable slots, matching a subclass whose onFieldChange always returns false.
        super(_bindingComponent, _root, 0);
        this.ribSearchView = ribSearchView;
        this.bubbleLayout = bubbleLayout;
    }

    public abstract void setViewModel(@Nullable TransferBeneficiaryCreateStepInputViewModel viewModel);

    /**
     * Implemented by the subclass to store the owner and hand it to the search view on the next
     * binding pass.
     */
    public abstract void setLifecycle(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner);
}
