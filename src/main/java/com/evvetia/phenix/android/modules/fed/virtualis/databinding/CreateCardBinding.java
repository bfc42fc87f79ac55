package com.evvetia.phenix.android.modules.fed.virtualis.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.virtualis.createcard.presentation.CreateCardViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.slider.SliderView;

/**
 * That Databinding provide ways of binding data using a specified Databinding component and its
 * view.
 *
 * @property lifecycleOwner The lifecycle owner of the data binding.
 * @property viewModel The view model associated with this data binding.
 * @property [bindingComponent] The data binding component.
 * @property [view] The view associated with this binding.
 * @property amountView The amount view data binding.
 * @property primaryButton The primary button data binding.
 * @property rootLayout The root layout view.
 * @property informationCard The information card data binding.
 * @property scrollView The scroll view component.
 * @property sliderView The slider view component.
 */
public abstract class CreateCardBinding extends ViewDataBinding {
    /**
     * lifecycleOwner has no abstract setter here. The implementation sets it only through
     * setVariable with id 7.
     */
    public LifecycleOwner lifecycleOwner;
    public CreateCardViewModel viewModel;
    public final AmountView amountView;
    public final DsButtonPrimaryBinding primaryButton;
    public final ConstraintLayout rootLayout;
    public final DsInformationCardViewBinding informationCard;
    public final ScrollView scrollView;
    public final SliderView sliderView;

    public CreateCardBinding(Object bindingComponent, View view, AmountView amountView,
                                DsButtonPrimaryBinding primaryButton, ConstraintLayout rootLayout,
                                DsInformationCardViewBinding informationCard,
                                ScrollView scrollView, SliderView sliderView) {
        // The 2 matches the local fields handled in onFieldChange: 0 for the information card, 1
        // for the primary button.
        super(bindingComponent, view, 2);
        this.amountView = amountView;
        this.primaryButton = primaryButton;
        this.rootLayout = rootLayout;
        this.informationCard = informationCard;
        this.scrollView = scrollView;
        this.sliderView = sliderView;
    }

    public abstract void setViewModel(CreateCardViewModel viewModel);

}
