/*
 * Shows the insurance tab: it binds its view model to the layout, gives the view model a way to
 * show toasts, and keeps the contracts button's accessibility text matched to its label. The view
 * model posts its messages through the showToast callback set during binding. The label is watched
 * for changes after the view is created, and each new value is copied to the button.
 */
package com.evvetia.phenix.android.modules.axa.dashboard.tabs.insurance.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.phenix.android.modules.axa.dashboard.common.presentation.AccessibilityUtils
import com.evvetia.phenix.android.modules.axa.dashboard.databinding.TabInsuranceFragmentBinding
import com.evvetia.phenix.android.modules.axa.dashboard.tabs.common.presentation.TabBaseFragment
import com.axabanque.fr.R
import org.koin.core.component.inject

class TabInsuranceFragment(
    @StringRes override val screenName: Int = R.string.dashboard_tab_insurance_fragment_name
) : TabBaseFragment<TabInsuranceFragmentBinding>() {

    /**
     * The view model is resolved through Koin rather than through a ViewModelProvider.
     */
    private val viewModel: TabInsuranceFragmentViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        manageAccessibility(view)
    }

    override fun bindViewModels(binding: TabInsuranceFragmentBinding) {
        binding.setViewModel(viewModel)

        // When the fragment has no context, for example after it is detached, the message is
        // dropped with no toast.
        viewModel.showToast = { message ->
            context?.let { it.showToastText(message) }
        }
    }

    private fun manageAccessibility(view: View) {
        // Each time the label changes, it is copied again, so a later label update also updates
        // what accessibility services announce.
        viewModel.insuranceButton.text.observe(getLifecycleOwner()) { sequence: CharSequence? ->
            if (sequence == null) return@observe
            AccessibilityUtils.updateButtonAccessibility(view, R.id.insurance_contracts_button, sequence.toString())
        }
    }

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.tab_insurance_fragment

    companion object {
        // Copies a non-null button label to the contracts button's accessibility text.
        @JvmStatic
        fun setAccessibilityText(view: View, text: CharSequence?) {
            if (text == null) return
            AccessibilityUtils.updateButtonAccessibility(view, R.id.insurance_contracts_button, text.toString())
        }
    }
}
