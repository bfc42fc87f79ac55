/*
 * Declares the abstract binding for the Virtualis home fragment layout. It holds final fields for
 * the layout's views and its two included design-system bindings, the information card and the
 * header info bullet. It also holds public lifecycle owner and view model fields that an
 * implementation reads when binding.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.homepage.presentation.VirtualisFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsCardHeaderInfoBulletBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;

public abstract class VirtualisFragmentBinding extends ViewDataBinding {

    public final DsInformationCardViewBinding infoCard;
    public final LinearLayoutCompat summaryLayout;
    public final DsCardHeaderInfoBulletBinding headerInfoBullet;
    public final LinearLayoutCompat cardsLayout;
    public final RecyclerView cardList;
    public final ProgressView progressView;
    public final NestedScrollView scrollContainer;
    public final FrameLayout fragmentContainer;
    /**
     * Unlike the view fields, these are not final, so they can change after construction when a
     * new owner or view model is set.
     */
    public LifecycleOwner lifecycleOwner;
    public VirtualisFragmentViewModel viewModel;

    public VirtualisFragmentBinding(Object localFieldId, View root, DsInformationCardViewBinding informationCardView, LinearLayoutCompat summaryLayout
            , DsCardHeaderInfoBulletBinding headerInfoBullet, LinearLayoutCompat cardsLayout, RecyclerView cardList, ProgressView progressView
            , NestedScrollView scrollContainer, FrameLayout fragmentContainer) {
        // The first argument reaches ViewDataBinding as its binding component, and 4 is the number
        // of observed-field slots an implementation can register LiveData or included bindings
        // into.
        super(localFieldId, root, 4);
        this.infoCard = informationCardView;
        this.summaryLayout = summaryLayout;
        this.headerInfoBullet = headerInfoBullet;
        this.cardsLayout = cardsLayout;
        this.cardList = cardList;
        this.progressView = progressView;
        this.scrollContainer = scrollContainer;
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setViewModel(VirtualisFragmentViewModel viewModel);
}
