/*
 * Declares the views and variables of the select credit account screen: an included numbered title
 * binding, a relative root layout, a progress view and a tab pager, plus a lifecycle owner,
 * fragment manager and SelectCreditAccountViewModel. Concrete subclasses implement the setters
 * that store the view model and fragment manager and request a rebind.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectcreditaccount.presentation.SelectCreditAccountViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.tabpagerview.TabPagerView;

public abstract class AbstractSelectCreditAccountBinding extends ViewDataBinding {

    public final DsNumberTitleBinding numberTitle;
    public final RelativeLayout rootLayout;
    public final ProgressView progressView;
    public final TabPagerView tabPager;

    public LifecycleOwner cAsLifecycleOwner;

    public FragmentManager cAsFragmentManager;

    public SelectCreditAccountViewModel cViewModel;

    /**
     * The binding component comes first and the included title binding precedes the root layout;
     * callers must keep this order.
     */
    public AbstractSelectCreditAccountBinding(Object dataBindingComponent,
                                              View root,
                                              DsNumberTitleBinding numberTitle,
                                              RelativeLayout rootLayout,
                                              ProgressView progressView,
                                              TabPagerView tabPager) {
        // Reserves two observable local slots, so a subclass may register observed values under
        // slot ids 0 and 1.
        super(dataBindingComponent, root, 2);
        this.numberTitle = numberTitle;
        this.rootLayout = rootLayout;
        this.progressView = progressView;
        this.tabPager = tabPager;
    }

    public abstract void setCViewModel(SelectCreditAccountViewModel viewModel);

    public abstract void setFragmentManager(FragmentManager fragmentManager);
}
