/*
 * Abstract data binding base for the password dialog. It holds final references to the root
 * layout, the description text, the search and password fields, and the included section-title and
 * primary-button bindings. PasswordDialogBindingImpl fills these from its mapped views and
 * implements setViewData. It also stores the lifecycle owner given as variable 7 in
 * lifecycleOwner, which it passes to the search and password fields during binding.
 */
package com.evvetia.phenix.android.modules.fed.authent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.authent.presentation.passsworddialog.PasswordDialogViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.password.PasswordView;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;

/**
 * {@link ViewDataBinding} dedicated to the dialog for the password.
 * This layout includes a section title, a description, a search field, the password field
 * and a confirmation button, all fed by a {@link PasswordDialogViewModel}.
 */
public abstract class PasswordDialogBaseBinding extends ViewDataBinding {

    // WIDGETS //
    @NonNull
    public final SearchView searchView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final PasswordView passwordView;

    @NonNull
    public final DsSectionTitleBinding sectionTitle;

    @NonNull
    public final DsButtonPrimaryBinding actionButton;

    // DATA OBJECTS //
    @Nullable
    public PasswordDialogViewModel viewData;

    // LIFE CYCLE //
    public LifecycleOwner lifecycleOwner;

    /**
     * Arguments are stored as given; PasswordDialogBindingImpl passes binding slots 2, 0, 1, 3, 4
     * and 5 in this order.
     */
    public PasswordDialogBaseBinding(@Nullable Object component,
                                     @NonNull View rootView,
                                     @NonNull SearchView searchView,
                                     @NonNull ConstraintLayout rootLayout,
                                     @NonNull AppCompatTextView descriptionText,
                                     @NonNull PasswordView passwordView,
                                     @NonNull DsSectionTitleBinding sectionTitle,
                                     @NonNull DsButtonPrimaryBinding actionButton) {
        // Declares 4 observable local fields; PasswordDialogBindingImpl.onFieldChange handles ids
        // 0 to 3 and uses ids 1 and 2 for the description's LiveData.
        super(component, rootView, 4);
        this.searchView = searchView;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.passwordView = passwordView;
        this.sectionTitle = sectionTitle;
        this.actionButton = actionButton;
    }

    /**
     * Setter for binding the {@link PasswordDialogViewModel}.
     */
    public abstract void setViewData(@Nullable PasswordDialogViewModel passwordViewData);
}
