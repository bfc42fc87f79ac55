/*
 * Declares the typed view holder for the credit beneficiary creation layout. Its final fields hold
 * the root and content layouts, a spinner button, three search views, a group, a progress view and
 * three included design-system bindings: a submit button, a number title and a check box. The view
 * model and the fragment manager are mutable and arrive through the two abstract setters.
 * mLifecycleOwner is a public mutable field with no setter declared here. The 4 passed to
 * ViewDataBinding is the number of local fields the binding may observe.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.createcreditbeneficiary.presentation.CreateCreditBeneficiaryViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;

public abstract class CreateCreditBeneficiaryBinding extends ViewDataBinding {

    public LifecycleOwner mLifecycleOwner;
    public CreateCreditBeneficiaryViewModel mViewModel;
    public FragmentManager mFragmentManager;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final DsButtonPrimaryBinding submitButton;
    public final SpinnerButtonView spinnerButton;
    public final DsNumberTitleBinding numberTitle;
    public final SearchView firstSearchView;
    public final SearchView secondSearchView;
    public final SearchView thirdSearchView;
    /**
     * A ConstraintLayout Group, so changing its visibility applies to every view it references.
     */
    public final Group group;
    public final DsCheckBoxBinding checkBox;
    public final ProgressView progressView;

    public CreateCreditBeneficiaryBinding(Object _bindingComponent, View _root, ConstraintLayout Root, ConstraintLayout ContentLayout, DsButtonPrimaryBinding SubmitButton, SpinnerButtonView SpinnerButton, DsNumberTitleBinding NumberTitle, SearchView FirstSearchView, SearchView SecondSearchView, SearchView ThirdSearchView, Group Group, DsCheckBoxBinding CheckBox, ProgressView ProgressView) {
        super(_bindingComponent, _root, 4);

        this.rootLayout = Root;
        this.contentLayout = ContentLayout;
        this.submitButton = SubmitButton;
        this.spinnerButton = SpinnerButton;
        this.numberTitle = NumberTitle;
        this.firstSearchView = FirstSearchView;
        this.secondSearchView = SecondSearchView;
        this.thirdSearchView = ThirdSearchView;
        this.group = Group;
        this.checkBox = CheckBox;
        this.progressView = ProgressView;
    }
    /**
     * Abstract here, so the concrete subclass decides how the new model reaches the views.
     */
    public abstract void setViewModel(CreateCreditBeneficiaryViewModel ViewModel);
    /**
     * A second bindable input, declared separately from the view model.
     */
    public abstract void setFragmentManager(FragmentManager FragmentManager);
}
