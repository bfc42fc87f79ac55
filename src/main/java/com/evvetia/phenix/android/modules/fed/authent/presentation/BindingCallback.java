/*
 * One m0 implementation shared by several screens and widgets. The id given at construction picks
 * which static handler a calls. target and view are passed through as that handler's first two
 * arguments, and the observed value as its third. The casts in each case fix the types these three
 * must have. A mismatch throws ClassCastException only when a fires, not at construction.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.m0;

import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentMainBinding;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewFragment;
import com.evvetia.phenix.android.modules.fed.transfer.beneficiary.common.presentation.BeneficiaryOverviewViewModel;
import com.evvetia.phenix.core.designsystem.TextBindingAdapter;
import com.evvetia.phenix.core.designsystem.TextViewData;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountView;
import com.evvetia.phenix.core.designsystem.inputfields.amount.AmountViewData;
import com.evvetia.phenix.core.designsystem.slider.SliderView;
import com.evvetia.phenix.core.designsystem.slider.SliderViewData;

import java.util.List;

public final class BindingCallback implements m0 {
    public final int id;
    public final Object target;
    public final Object view;

    public BindingCallback(int id, Object target, Object view) {
        this.id = id;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void a(Object targetValue) {
        // Ids 0 to 4 each pick one handler. For example, id 3 calls
        // TextBindingAdapter.onTextChanged with target as the TextView, view as the TextViewData
        // and the value as the new String.
        switch (this.id) {
            case 0:
                AuthenticationEnrolledFragment.applyAuthenticationState((AuthenticationEnrolledFragment) this.target, (AuthentMainBinding) this.view, (AuthenticationEnrolledFragmentViewModel.UnlockMode) targetValue);
                return;
            case 1:
                // Here target holds the view model and view the fragment, the reverse of case 0,
                // where target is the fragment and view the binding.
                BeneficiaryOverviewFragment.onItemsChanged((BeneficiaryOverviewViewModel) this.target, (BeneficiaryOverviewFragment) this.view, (List) targetValue);
                return;
            case 2:
                TextBindingAdapter.onIntegerValueChanged((View) this.target, (TextViewData) this.view, (Integer) targetValue);
                return;
            case 3:
                TextBindingAdapter.onTextChanged((TextView) this.target, (TextViewData) this.view, (String) targetValue);
                return;
            case 4:
                AmountView.updateAccessibilityFromUnit((AmountView) this.target, (AmountViewData) this.view, (String) targetValue);
                return;
            // Any other id, negative ones included, lands on the slider handler, so the value must
            // then be a Float.
            default:
                SliderView.onProgressUpdated((SliderView) this.target, (SliderViewData) this.view, (Float) targetValue);
                return;
        }
    }
}
