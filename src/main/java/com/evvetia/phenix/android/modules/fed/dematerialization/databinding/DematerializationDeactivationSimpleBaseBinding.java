/*
 * Holds the views and the two included bindings, a section title and a button, of the simpler
 * deactivation layout, plus the view model and lifecycle owner fields a subclass fills in.
 * DematerializationDeactivationBinding passes its mapped slots to the constructor. It also
 * implements setState to store the view model, mark its dirty bit and request a rebind.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.axolotl.android.ui_common.component.progress.ProgressView;
import com.evvetia.phenix.android.modules.fed.dematerialization.state.presentation.DematerializationDigiposteDeactivationFragmentViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsButtonPrimaryBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;

public abstract class DematerializationDeactivationSimpleBaseBinding extends ViewDataBinding {

    @NonNull
    public final DsButtonPrimaryBinding primaryButton;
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

    /**
     * Written by the subclass's setState and read at each binding pass; may be null.
     */
    public DematerializationDigiposteDeactivationFragmentViewModel state;

    /**
     * Written by the subclass's setVariable with id 7; the subclass's setLifecycleOwner leaves
     * this field alone.
     */
    public LifecycleOwner lifecycleOwner;

    public DematerializationDeactivationSimpleBaseBinding(Object _bindingComponent,
                                                          View _root,
                                                          DsButtonPrimaryBinding primaryButton,
                                                          ConstraintLayout root,
                                                          ConstraintLayout content,
                                                          NestedScrollView scrollView,
                                                          ProgressView spinner,
                                                          DsSectionTitleBinding sectionTitle) {
        // 2 is the number of local field ids, matching onFieldChange cases 0 and 1 in the
        // subclass.
        super(_bindingComponent, _root, 2);
        this.primaryButton = primaryButton;
        this.root = root;
        this.content = content;
        this.scrollView = scrollView;
        this.spinner = spinner;
        this.sectionTitle = sectionTitle;
    }

    /**
     * Implementations store the view model, set their own dirty bit and request a rebind.
     */
    public abstract void setState(@Nullable DematerializationDigiposteDeactivationFragmentViewModel state);

}
