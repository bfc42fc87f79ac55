/*
 * Abstract binding for a tabbed overview screen with a root layout, a progress view and a
 * TabPagerView. It holds the fragment manager, the lifecycle owner and the
 * DematerializationOverviewFragmentViewModel that it binds.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.overview.presentation.DematerializationOverviewFragmentViewModel;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

@SuppressWarnings("all")
public abstract class OverviewTabsBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final TabPagerView tabPager;

    public final ProgressView progress;

    /**
     * Set through setFragmentManager and handed to the tab pager on the next bind.
     */
    public FragmentManager mFragmentManager;

    public LifecycleOwner mLifecycleOwner;

    public DematerializationOverviewFragmentViewModel mViewModel;

    /**
     * Takes root, then progress, then the tab pager.
     */
    public OverviewTabsBinding(View _root, ConstraintLayout root, ProgressView progress, TabPagerView tabPager, Object _bindingComponent) {
        // One observed-field slot, used by the subclass for the view model's isLoading LiveData.
        super(_bindingComponent, _root, 1);
        this.root = root;
        this.tabPager = tabPager;
        this.progress = progress;
    }

    public abstract void setFragmentManager(FragmentManager fragmentManager);

    public abstract void setViewModel(DematerializationOverviewFragmentViewModel viewModel);

}
