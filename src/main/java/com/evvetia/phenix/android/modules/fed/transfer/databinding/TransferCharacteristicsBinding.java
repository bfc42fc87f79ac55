/*
 * Declares the typed view holder for a form screen with nineteen final references to views and
 * included bindings taken from the layout. Among them are a loading layout with a progress view,
 * calendar and search fields, an option selector, a switch card, and primary and secondary
 * buttons. It also holds public slots for a fragment manager, a lifecycle owner and a
 * CharacteristicsViewModel, which a concrete subclass fills and reads when binding. The
 * constructor only stores what it is given and reserves nine local observable slots.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.transfer.transfer.characteristics.presentation.CharacteristicsViewModel;
import com.evvetia.phenix.core.designsystem.bubble.BubbleLayout;
import com.evvetia.phenix.core.designsystem.calendar.CalendarView;
import com.evvetia.phenix.core.designsystem.card.option.CardSwitchOptionView;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonLinkSecondaryIconBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsNumberTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;
import com.evvetia.phenix.core.designsystem.optionselector.OptionSelectorView;
import com.evvetia.phenix.core.designsystem.spinner.button.SpinnerButtonView;

public abstract class TransferCharacteristicsBinding extends ViewDataBinding {

    /**
     * An included layout's binding, not a view. The same holds for the two button bindings below,
     * whose views are reached through their roots.
     */
    @NonNull
    public final DsNumberTitleBinding titleBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Comes from a separate UI library package, unlike the design-system views around it.
     */
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final SpinnerButtonView spinnerButton;
    @NonNull
    public final DsButtonLinkSecondaryIconBinding secondaryButtonBinding;
    @NonNull
    public final DsButtonPrimaryBinding primaryButtonBinding;
    @NonNull
    public final CardSwitchOptionView switchOptionView;
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final OptionSelectorView optionSelectorView;
    @NonNull
    public final BubbleLayout bubbleLayout;
    @NonNull
    public final LinearLayoutCompat buttonsContainer;
    /**
     * Two calendar views of the same type; only the field names tell them apart.
     */
    @NonNull
    public final CalendarView startCalendarView;
    @NonNull
    public final CalendarView endCalendarView;
    /**
     * Four search fields of the same type, assigned in constructor order, so swapping arguments at
     * a call site would silently swap the fields.
     */
    @NonNull
    public final SearchView firstSearchView;
    @NonNull
    public final SearchView secondSearchView;
    @NonNull
    public final SearchView thirdSearchView;
    @NonNull
    public final SearchView fourthSearchView;

    /**
     * Public and mutable, set through setFragmentManager by the subclass.
     */
    public androidx.fragment.app.FragmentManager mFragmentManager;
    /**
     * Public and mutable; no setter for it is declared in this class.
     */
    public androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    public CharacteristicsViewModel mViewModel;

    public TransferCharacteristicsBinding(Object _bindingComponent, View _root,
                                          DsNumberTitleBinding titleBinding, ConstraintLayout contentLayout,
                                          ProgressView progressView, ConstraintLayout loadingLayout,
                                          SpinnerButtonView spinnerButton,
                                          DsButtonLinkSecondaryIconBinding secondaryButtonBinding,
                                          DsButtonPrimaryBinding primaryButtonBinding,
                                          CardSwitchOptionView switchOptionView, ConstraintLayout formLayout,
                                          AppCompatTextView titleText,
                                          OptionSelectorView optionSelectorView, BubbleLayout bubbleLayout,
                                          LinearLayoutCompat buttonsContainer,
                                          CalendarView startCalendarView, CalendarView endCalendarView,
                                          SearchView firstSearchView, SearchView secondSearchView,
                                          SearchView thirdSearchView, SearchView fourthSearchView) {
        // 9 reserves that many local observable slots, numbered 0 to 8, for the subclass's
        // onFieldChange and its LiveData or child registrations.
        super(_bindingComponent, _root, 9);
        this.titleBinding = titleBinding;
        this.contentLayout = contentLayout;
        this.progressView = progressView;
        this.loadingLayout = loadingLayout;
        this.spinnerButton = spinnerButton;
        this.secondaryButtonBinding = secondaryButtonBinding;
        this.primaryButtonBinding = primaryButtonBinding;
        this.switchOptionView = switchOptionView;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.optionSelectorView = optionSelectorView;
        this.bubbleLayout = bubbleLayout;
        this.buttonsContainer = buttonsContainer;
        this.startCalendarView = startCalendarView;
        this.endCalendarView = endCalendarView;
        this.firstSearchView = firstSearchView;
        this.secondSearchView = secondSearchView;
        this.thirdSearchView = thirdSearchView;
        this.fourthSearchView = fourthSearchView;
    }

    /**
     * In the concrete bindings shown here, such setters store the value, set a dirty bit and
     * request a rebind rather than touching views at once.
     */
    public abstract void setViewModel(@Nullable CharacteristicsViewModel viewModel);

    public abstract void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager fragmentManager);
}
