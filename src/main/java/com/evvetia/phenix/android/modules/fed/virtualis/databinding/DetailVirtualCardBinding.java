package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.detailvirtualcard.presentation.DetailVirtualCardViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsVirtualCardBinding;

/**
 * That Databinding provide ways of binding data using a specified Databinding component and its
 * view.
 *
 * @property lifecycleOwner The lifecycle owner of the data binding.
 * @property viewModel The view model associated with this data binding.
 * @property [bindingComponent] The data binding component.
 * @property [view] The view associated with this binding.
 * @property primaryButton The primary button data binding.
 * @property secondaryButton The secondary button data binding.
 * @property rootLayout The root layout view.
 * @property sectionTitle The section title data binding.
 * @property titleText The title text view.
 * @property progressView The progress view.
 * @property subtitleText The subtitle text view.
 * @property cardList The card list view.
 * @property emptyText The empty text view.
 * @property contentLayout The content layout view.
 * @property virtualCard The virtual card data binding.
 */
public abstract class DetailVirtualCardBinding extends ViewDataBinding {
    /**
     * Only viewModel has an abstract setter here; lifecycleOwner is a plain public field.
     */
    public LifecycleOwner lifecycleOwner;
    public DetailVirtualCardViewModel viewModel;
    public final DsButtonPrimaryBinding primaryButton;
    public final DsButtonSecondaryBinding secondaryButton;
    public final ConstraintLayout rootLayout;
    public final DsSectionTitleBinding sectionTitle;
    public final AppCompatTextView titleText;
    public final ProgressView progressView;
    public final AppCompatTextView subtitleText;
    public final RecyclerView cardList;
    public final AppCompatTextView emptyText;
    public final ConstraintLayout contentLayout;
    public final DsVirtualCardBinding virtualCard;

    /**
     * The four Ds binding arguments are nested bindings; the other seven are views. Each is
     * assigned once to a final field.
     */
    public DetailVirtualCardBinding(Object bindingComponent, View view,
                                       DsButtonPrimaryBinding primaryButton,
                                       DsButtonSecondaryBinding secondaryButton,
                                       ConstraintLayout rootLayout,
                                       DsSectionTitleBinding sectionTitle,
                                       AppCompatTextView titleText, ProgressView progressView,
                                       AppCompatTextView subtitleText,
                                       RecyclerView cardList, AppCompatTextView emptyText,
                                       ConstraintLayout contentLayout,
                                       DsVirtualCardBinding virtualCard) {
        // Local field ids registered by a subclass must stay below 9, the count reserved here.
        super(bindingComponent, view, 9);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.rootLayout = rootLayout;
        this.sectionTitle = sectionTitle;
        this.titleText = titleText;
        this.progressView = progressView;
        this.subtitleText = subtitleText;
        this.cardList = cardList;
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.virtualCard = virtualCard;
    }

    public abstract void setViewModel(DetailVirtualCardViewModel viewModel);

}
