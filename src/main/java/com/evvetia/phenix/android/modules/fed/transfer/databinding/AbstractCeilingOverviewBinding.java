/*
 * Declares the views and variables of a transfer ceiling overview layout on top of the data
 * binding base class: a root constraint layout, a progress view and a tab pager, plus a lifecycle
 * owner, fragment manager and view model. Concrete subclasses supply the setters that store the
 * view model and fragment manager and schedule a rebind.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.overview.presentation.TransferCeilingOverviewViewModel;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

public abstract class AbstractCeilingOverviewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ProgressView progressView;
    public final TabPagerView tabPager;

    public LifecycleOwner cAsLifecycleOwner;

    public FragmentManager cAsFragmentManager;

    public TransferCeilingOverviewViewModel cViewModel;

    /**
     * Here the root view comes first and the binding component last, which is the reverse of the
     * page binding in this package, so callers must match this exact order.
     */
    public AbstractCeilingOverviewBinding(View root,
                                          ConstraintLayout rootLayout,
                                          ProgressView progressView,
                                          TabPagerView tabPager,
                                          Object dataBindingComponent) {
        // The third argument sizes the table of observable local slots the base class can track;
        // this binding reserves one.
        super(dataBindingComponent, root, 1);

        this.progressView = progressView;
        this.tabPager = tabPager;
        this.rootLayout = rootLayout;
    }

    public abstract void setCViewModel(TransferCeilingOverviewViewModel viewModel);

    public abstract void setFragmentManager(FragmentManager fragmentManager);
}
