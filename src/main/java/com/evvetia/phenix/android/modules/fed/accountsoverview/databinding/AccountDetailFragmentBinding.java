/*
 * Declares the view handles and bindable variables for the account detail screen: a scroll view
 * holding an account summary card, a fast action bar, a section title, a search field, a progress
 * view and a tab pager. The constructor receives every view already located and only stores it. A
 * concrete subclass supplies the setters and pushes view-model data into these views.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.viewmodels.AccountDetailFragmentViewModel;
import com.evvetia.phenix.core.designsystem.bar.fastaction.FastActionBarLayout;
import com.evvetia.phenix.core.designsystem.card.accountcardsummary.AccountCardSummaryView;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

public abstract class AccountDetailFragmentBinding extends ViewDataBinding {

  /**
   * Bindable lifecycle owner. It has no abstract setter here; the subclass assigns it through
   * setVariable with id 7.
   */
  public LifecycleOwner lifecycleOwner;

  /**
   * Handed to the tab pager when bindings run, and written by setFragmentManager.
   */
  public FragmentManager fragmentManager;

  /**
   * Source of all data shown on the screen, written by setViewModel.
   */
  public AccountDetailFragmentViewModel viewModel;


  public final NestedScrollView scrollView;
  public final AccountCardSummaryView accountCardSummary;
  public final ConstraintLayout rootLayout;
  public final FastActionBarLayout actionBar;
  public final LinearLayoutCompat linearLayout;
  /**
   * The binding of an included layout rather than a view, so it keeps its own pending bindings and
   * lifecycle owner, which the subclass forwards to.
   */
  public final DsSectionTitleBinding sectionTitle;
  public final SearchView searchView;
  public final ProgressView progressView;
  public final TabPagerView tabPagerView;

  public AccountDetailFragmentBinding(final Object bindingComponent, final View root,
      final NestedScrollView scrollView,
      final AccountCardSummaryView accountCardSummary,
      final ConstraintLayout rootLayout,
      final FastActionBarLayout actionBar,
      final LinearLayoutCompat linearLayout,
      final DsSectionTitleBinding sectionTitle,
      final SearchView searchView,
      final ProgressView progressView,
      final TabPagerView tabPagerView) {
    // The 3 is the number of observable slots the base class allocates. The subclass uses slots 0
    // and 1 for the tab and card LiveData and slot 2 for the included section title.
    super(bindingComponent, root, 3);
    this.scrollView = scrollView;
    this.accountCardSummary = accountCardSummary;
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.linearLayout = linearLayout;
    this.sectionTitle = sectionTitle;
    this.searchView = searchView;
    this.progressView = progressView;
    this.tabPagerView = tabPagerView;
  }

  public abstract void setFragmentManager(FragmentManager fragmentManager);

  public abstract void setViewModel(AccountDetailFragmentViewModel viewModel);
}
