/*
 * Abstract data binding base for the beneficiary overview header. It holds the root layout, the
 * section title and check box include bindings, the search view, and the view model and lifecycle
 * variables, which a concrete subclass stores through setViewModel and setLifecycle and pushes
 * into the views when it rebinds.
 */
package com.evvetia.phenix.android.modules.fed.transfer.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel;
import com.evvetia.phenix.core.designsystem.databinding.DsCheckBoxBinding;
import com.evvetia.phenix.core.designsystem.databinding.DsSectionTitleBinding;
import com.evvetia.phenix.core.designsystem.inputfields.search.SearchView;

/**
 * Base binding for the beneficiary overview header layout. The concrete binding supplies setViewModel and
 * setLifecycle.
 */
public abstract class BeneficiaryOverviewHeaderBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final LinearLayoutCompat rootLayout;
    public final DsCheckBoxBinding checkBox;
    public final DsSectionTitleBinding sectionTitle;
    public final SearchView searchView;
    public BeneficiaryOverviewViewModel mViewModel;
    /**
     * Set through setLifecycle, apart from the binding's own lifecycle owner; the Kotlin
     * implementation hands it to the search view.
     */
    public LifecycleOwner mLifecycle;

    /**
     * Section title comes before check box here, unlike the field order, so a subclass must pass
     * its casts in this parameter order.
     */
    public BeneficiaryOverviewHeaderBinding(Object _bindingComponent, View _root, LinearLayoutCompat Root, DsSectionTitleBinding SectionTitle, DsCheckBoxBinding CheckBox, SearchView SearchView) {
        // 4 is the number of local fields the binding can observe, so an implementation's
        // onFieldChange ids must be 0 to 3.
        super(_bindingComponent, _root, 4);

        this.rootLayout = Root;
        this.checkBox = CheckBox;
        this.sectionTitle = SectionTitle;
        this.searchView = SearchView;
    }
    public abstract void setViewModel(BeneficiaryOverviewViewModel ViewModel);
    public abstract void setLifecycle(LifecycleOwner Lifecycle);
}
