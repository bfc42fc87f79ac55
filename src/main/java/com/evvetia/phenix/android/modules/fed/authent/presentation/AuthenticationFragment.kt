/*
 * Starts the authentication screen. On view creation it either asks the view model to load with
 * the optional access code from the arguments, or, when the mock boolean resource is true, reports
 * success at once through onAuthentSuccess.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.databinding.CarouselBaseBinding
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationFragment : BaseFragment<CarouselBaseBinding>() {

    private val viewModel: AuthenticationFragmentViewModel by viewModel()

    private val accessCode: String? by lazy {
        arguments?.getString("AuthenticationCommonCoordinator.AccessCode")
    }

    override fun getLayoutId(): Int = R.layout.authentication_fragment_authentication

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Mock builds skip the real authentication and report success right away
        if (resources.getBoolean(R.bool.mock)) {
            // Handler.post queues the call on the main thread, so onAuthentSuccess runs after
            // onViewCreated has returned rather than during it.
            Handler(Looper.getMainLooper()).post { onAuthenticationSuccess(this) }
        } else {
            // The access code may be null when the arguments or the key are missing.
            viewModel.load(accessCode)
        }
    }

    override fun bindViewModels(binding: CarouselBaseBinding) {
        binding.viewModel = viewModel
    }

    override val navigationItem: NavigationItem
        get() {
            val navigationModule = this.getKoinScope().get<FunctionalCatalogModules>() as NavigationModule
            val screenName = getString(R.string.tracking_authent_not_enrolled_fragment_name)
            val title = getString(R.string.authentication_navigation_fragment_name)

            // The cast above throws if the Koin module is not a NavigationModule.
            return NavigationItem(navigationModule, screenName, title = title)
        }

    companion object {
        /**
         * This static helper reaches the private view model through the instance it is given.
         */
        private fun onAuthenticationSuccess(authenticationFragment: AuthenticationFragment) {
            authenticationFragment.viewModel.onAuthentSuccess()
        }
    }
}
