/*
 * Routes a click on a view to one of three focus requests on the view model held by a data
 * binding. The request is chosen by the integer action id the listener was built with. On every
 * click the host is cast to the concrete binding implementation and its mViewModel field is read
 * again. Nothing is invoked when that model is null.
 */
package com.evvetia.phenix.android.modules.fed.cardoverview.generated.callback;

import android.view.View;

import com.evvetia.phenix.android.modules.fed.cardoverview.card.detail.presentation.viewmodels.CardDetailFragmentViewModel;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.CardOverviewFragmentBindingImpl;
import com.evvetia.phenix.android.modules.fed.cardoverview.databinding.FragmentCardOverviewBinding;

public final class CardDetailClickListener implements View.OnClickListener {
  public final ClickCallbackHost binding;

  /**
   * Selects the branch in onClick: 1, 2 and 3 each call a different focus request, and any other
   * value makes the click do nothing.
   */
  public final int actionId;

  public CardDetailClickListener(ClickCallbackHost binding, int actionId) {
    this.binding = binding;
    this.actionId = actionId;
  }

  @Override
  public final void onClick(View view) {
        boolean viewModelBoolean1 = false;
        CardDetailFragmentViewModel viewModel = null;
        // the host is the generated binding implementation
        FragmentCardOverviewBinding binding = (CardOverviewFragmentBindingImpl) this.binding;
        boolean viewModelBoolean3 = false;
        boolean viewModelBoolean2 = false;

        switch(this.actionId) {
            case 1:
                viewModel = binding.mViewModel;
                // viewModel != null
                viewModelBoolean1 = (viewModel != null);
                if (viewModelBoolean1) {
                    viewModel.requestFocusInternetBlocking();
                }
                break;
            case 2:
                viewModel = binding.mViewModel;
                // viewModel != null
                viewModelBoolean2 = (viewModel != null);
                if (viewModelBoolean2) {
                    viewModel.requestFocusGeoBlocking();
                }
                break;
            case 3:
                viewModel = binding.mViewModel;
                // viewModel != null
                viewModelBoolean3 = (viewModel != null);
                if (viewModelBoolean3) {
                    viewModel.requestFocusGeoAlerting();
                }
                break;
        }
  }
  public interface ClickCallbackHost {
  }
}
