/*
 * Abstract binding for the saving detail layout. Its final fields hold the layout's views and
 * three included design-system bindings, and the constructor sets each of them once. It also holds
 * three bound variables: a fragment manager, a lifecycle owner and a SavingDetailViewModel.
 * Subclasses implement the setters and the logic that copies view model data into these views.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.presentation.viewmodels.SavingDetailViewModel;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationListCardBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

public abstract class SavingOverviewFragmentDetailBinding extends ViewDataBinding {
  public final AccountCardSummaryView accountCardSummary;

  /**
   * Included layouts are exposed as their own bindings rather than as views, so their data is set
   * through those bindings.
   */
  public final DsInformationListCardBinding informationListCard;

  public final NestedScrollView scrollView;

  public final ConstraintLayout rootLayout;

  public final DsButtonLinkSecondaryIconBinding displayAccountCharacteristicsButton;

  public final FastActionBarLayout savingActionBar;

  public final LinearLayoutCompat contentLayout;

  public final DsSectionTitleBinding titleSection;

  public final SearchView searchInput;

  public final ProgressView progressView;

  public final TabPagerView tabPager;

  /**
   * Set through setFragmentManager; the implementation passes it to the tab pager.
   */
  public FragmentManager mFragmentManager;

  /**
   * Assigned by the implementation's setVariable when variable id 7 is set; it drives the
   * setLifecycle calls on the child views.
   */
  public LifecycleOwner mLifecycleOwner;

  /**
   * Source of every value shown on this screen; when it is null, the views receive null data.
   */
  public SavingDetailViewModel mViewModel;

  public SavingOverviewFragmentDetailBinding(Object _bindingComponent, View _root,
      AccountCardSummaryView accountCardSummary,
      DsInformationListCardBinding informationListCard, NestedScrollView scrollView,
      ConstraintLayout rootLayout, DsButtonLinkSecondaryIconBinding displayAccountCharacteristicsButton,
      FastActionBarLayout savingActionBar, LinearLayoutCompat contentLayout,
      DsSectionTitleBinding titleSection, SearchView searchInput, ProgressView progressView,
      TabPagerView tabPager) {
    // 6 is the number of local observable fields, matching the six onFieldChange cases (ids 0 to
    // 5) in the implementation.
    super(_bindingComponent, _root, 6);
    this.accountCardSummary = accountCardSummary;
    this.informationListCard = informationListCard;
    this.scrollView = scrollView;
    this.rootLayout = rootLayout;
    this.displayAccountCharacteristicsButton = displayAccountCharacteristicsButton;
    this.savingActionBar = savingActionBar;
    this.contentLayout = contentLayout;
    this.titleSection = titleSection;
    this.searchInput = searchInput;
    this.progressView = progressView;
    this.tabPager = tabPager;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind.
   */
  public abstract void setFragmentManager(FragmentManager fragmentManager);

  public abstract void setViewModel(SavingDetailViewModel viewModel);
}
