/*
 * Shows the authentication screen for a user who is not enrolled, with its layout bound to an
 * AuthenticationFragmentViewModel obtained from Koin. Once the view exists, it passes the access
 * code from the fragment arguments to the view model's load. When the mock boolean resource is
 * set, it instead posts a step to the main looper that starts tracking setup and navigates
 * straight to the success event. The navigation item is rebuilt on every read from a Koin-resolved
 * module and two string resources.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.viewModelScope
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationCoordinator
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentContentBinding
import com.axabanque.fr.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AuthenticationFragmentNoCarousel : BaseFragment<AuthentContentBinding>() {

    override fun getLayoutId() = R.layout.authentication_fragment_authentication_no_carousel
    override fun bindViewModels(binding: AuthentContentBinding) {
        binding.setViewModel(viewModel)
    }

    override val navigationItem: NavigationItem
        get() {
            val navigationModule: NavigationModule =
                getKoinScope().get(FunctionalCatalogModules::class)
            return NavigationItem(
                moduleName = navigationModule,
                screenName = getString(R.string.tracking_authent_not_enrolled_fragment_name),
                title = getString(R.string.authentication_navigation_fragment_name)
            )
        }

    /**
     * Created on first read only; NONE means no locking, so the first read must not race with
     * another thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AuthenticationFragmentViewModel>()
    }

    private val accessCode by lazy {
        // Null when the fragment has no arguments or the key is absent, in which case load
        // receives null.
        arguments?.getString("AuthenticationCommonCoordinator.AccessCode")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (resources.getBoolean(R.bool.mock)) {
            // Posting defers the mock navigation to a later main-thread message, so onViewCreated
            // finishes before navigating.
            Handler(Looper.getMainLooper()).post { runViewCreatedAction(this) }
        } else {
            viewModel.load(this.accessCode)
        }
    }

    companion object {
        // Mock mode: skips the access code step and reports a successful authentication
        @JvmStatic
        private fun runViewCreatedAction(carousel: AuthenticationFragmentNoCarousel) = with(carousel.viewModel) {
            // dispatchers and coordinator come from the view model through with; tracking setup
            // runs on the default dispatcher, and navigation below starts without waiting for it.
            viewModelScope.launch(dispatchers.getDefaultDispatcher()) {
                carousel.viewModel.manageTrackingInitialization()
            }
            AuthenticationCoordinator.navigateToModule(
                coordinator,
                FunctionalCatalogModules.AuthenticationFunctionalEvent.AUTHENT_SUCCESS
            )
        }
    }
}
