/*
 * Holds the views and included bindings of the deactivation layout that has an information card,
 * together with the view model and lifecycle owner fields a concrete subclass fills in.
 * DematerializationDeactivationInfoBinding passes each mapped slot to the constructor. It also
 * implements setState to store the view model, mark its dirty bit and request a rebind.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDeactivationFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsInformationCardViewBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class DematerializationDeactivationBaseBinding extends ViewDataBinding {

    /**
     * All eight references are final and assigned once by the constructor from the subclass's slot
     * array.
     */
    @NonNull
    public final DsButtonPrimaryBinding primaryButton;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ProgressView spinner;
    @NonNull
    public final DsSectionTitleBinding sectionTitle;
    @NonNull
    public final DsInformationCardViewBinding infoCard;

    /**
     * Written by the subclass's setState and read at the start of each binding pass; null leads to
     * null view data in the includes.
     */
    public DematerializationDeactivationFragmentViewModel state;

    /**
     * Written by the subclass's setVariable with id 7; the subclass's setLifecycleOwner does not
     * touch this field.
     */
    public LifecycleOwner lifecycleOwner;

    public DematerializationDeactivationBaseBinding(Object _bindingComponent,
                                                    View _root,
                                                    DsButtonPrimaryBinding primaryButton,
                                                    AppCompatTextView description,
                                                    ConstraintLayout root,
                                                    ConstraintLayout content,
                                                    NestedScrollView scrollView,
                                                    ProgressView spinner,
                                                    DsSectionTitleBinding sectionTitle,
                                                    DsInformationCardViewBinding infoCard) {
        // 3 is the number of local field ids, matching onFieldChange cases 0 to 2 in the subclass.
        super(_bindingComponent, _root, 3);
        this.primaryButton = primaryButton;
        this.description = description;
        this.root = root;
        this.content = content;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.sectionTitle = sectionTitle;
        this.infoCard = infoCard;
    }

    public abstract void setState(@Nullable DematerializationDeactivationFragmentViewModel state);

}
