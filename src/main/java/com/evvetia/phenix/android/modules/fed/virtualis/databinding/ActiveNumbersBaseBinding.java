/*
 * Declares the abstract base binding for the active-numbers screen. It keeps the layout's views
 * and the included information card binding as final fields. It also holds public lifecycle owner
 * and view model fields that an implementation reads when it binds.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.activenumbers.presentation.ActiveNumbersViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class ActiveNumbersBaseBinding extends ViewDataBinding {

    public final DsInformationCardViewBinding infoCard;
    public final RecyclerView numberList;
    public final ProgressView loadingIndicator;
    public final LinearLayoutCompat loadingContainer;
    public final LinearLayoutCompat contentContainer;
    public LifecycleOwner lifecycleOwner;
    public ActiveNumbersViewModel viewModel;

    public ActiveNumbersBaseBinding(View root
            , LinearLayoutCompat loadingContainer, LinearLayoutCompat contentContainer, RecyclerView numberList, ProgressView loadingIndicator
            , DsInformationCardViewBinding informationCardView, Object localFieldId) {
        // The last constructor argument reaches ViewDataBinding as its binding component, and 2 is
        // the number of observed-field slots; ActiveNumbersBinding uses slot 0 for the loading
        // LiveData and slot 1 for the info card.
        super(localFieldId, root, 2);
        this.infoCard = informationCardView;
        this.numberList = numberList;
        this.loadingIndicator = loadingIndicator;
        this.loadingContainer = loadingContainer;
        this.contentContainer = contentContainer;
    }

    public abstract void setViewModel(ActiveNumbersViewModel viewModel);
}
