package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.virtualis.detailrealcard.presentation.CardDetailViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsCardPreviewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

/**
 * That Databinding provide ways of binding data using a specified Databinding component and its
 * view.
 *
 * @property lifecycleOwner The lifecycle owner of the data binding.
 * @property fragmentManager The fragment manager associated for tab item data binding.
 * @property viewModel The view model associated with this data binding.
 * @property [bindingComponent] The data binding component.
 * @property [view] The view associated with this binding.
 * @property cardPreview The card preview data binding.
 * @property rootLayout The root layout view.
 * @property actionsLayout The actions layout view.
 * @property progressView The progress view.
 * @property tabPager The tab pager view.
 * @property sectionTitle The section title data binding.
 */
public abstract class CardDetailBinding extends ViewDataBinding {
    /**
     * These three fields stay mutable. Each setter below stores the value, sets its own dirty bit
     * and requests a rebind.
     */
    public LifecycleOwner lifecycleOwner;
    public CardDetailViewModel viewModel;
    public FragmentManager fragmentManager;
    public final DsCardPreviewBinding cardPreview;
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat actionsLayout;
    public final ProgressView progressView;
    public final TabPagerView tabPager;
    public final DsSectionTitleBinding sectionTitle;

    public CardDetailBinding(Object bindingComponent, View view, DsCardPreviewBinding cardPreview,
                             ConstraintLayout rootLayout, LinearLayoutCompat actionsLayout, ProgressView progressView,
                             TabPagerView tabPager, DsSectionTitleBinding sectionTitle) {
        // The 3 matches the local fields handled in onFieldChange: 0 for loading, 1 for the card
        // preview, 2 for the section title.
        super(bindingComponent, view, 3);
        this.cardPreview = cardPreview;
        this.rootLayout = rootLayout;
        this.actionsLayout = actionsLayout;
        this.progressView = progressView;
        this.tabPager = tabPager;
        this.sectionTitle = sectionTitle;
    }

    /**
     * This is distinct from setLifecycleOwner. The value goes to the progress view and the tab
     * pager, not to the binding itself.
     */
    public abstract void setLifecycle(LifecycleOwner lifecycleOwner);

    public abstract void setViewModel(CardDetailViewModel viewModel);

    public abstract void setFragmentManager(FragmentManager fragmentManager);

}
