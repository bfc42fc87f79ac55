/*
 * Holds the views of a card detail dialog layout, plus a lifecycle owner and a CardDialogButtons
 * view model, for a concrete subclass to bind. The views are an icon, a title, three description
 * texts, a close button and two included buttons. The constructor only stores the references that
 * the subclass found in the inflated layout.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDialogButtons;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonSecondaryBinding;

public abstract class CardDetailBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageButton close;
    public final AppCompatTextView firstDescription;
    public final AppCompatImageView icon;
    public final DsButtonPrimaryBinding primaryButton;
    public final AppCompatTextView secondDescription;
    public final DsButtonSecondaryBinding secondaryButton;
    public final AppCompatTextView thirdDescription;
    public final AppCompatTextView title;
    /**
     * The subclass assigns this when variable id 7 is set.
     */
    public LifecycleOwner lifecycleOwner;
    public CardDialogButtons viewModel;
    public CardDetailBaseBinding(Object bindingComponent, View _root, ConstraintLayout rootLayout,
        AppCompatImageButton close, AppCompatTextView firstDescription, AppCompatImageView icon,
        DsButtonPrimaryBinding primaryButton, AppCompatTextView secondDescription,
        DsButtonSecondaryBinding secondaryButton, AppCompatTextView thirdDescription,
        AppCompatTextView title) {
        // Reserves four local field ids, which the subclass uses for the two included buttons and
        // the two LiveData values of the view model.
        super(bindingComponent, _root, 4);
        this.rootLayout = rootLayout;
        this.close = close;
        this.firstDescription = firstDescription;
        this.icon = icon;
        this.primaryButton = primaryButton;
        this.secondDescription = secondDescription;
        this.secondaryButton = secondaryButton;
        this.thirdDescription = thirdDescription;
        this.title = title;
    }
    /**
     * Implemented by the subclass to store the view model and schedule a rebind.
     */
    public abstract void setViewModel(CardDialogButtons viewModel);
}
