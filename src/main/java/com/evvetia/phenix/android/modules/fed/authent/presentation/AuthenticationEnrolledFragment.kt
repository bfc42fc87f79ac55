/*
 * Shows the enrolled users in a one-column list and switches the screen between a header layout
 * for MCODE and a bottom sheet for BIOMETRY. onViewCreated installs the adapter, observes the view
 * model's user items, then calls loadUsers. bindViewModels binds the view model and observes
 * selectedMode. Both observers feed static companion helpers, which reach the fragment's binding
 * and view model through the fragment passed in.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evvetia.axolotl.android.common.interfaces.NavigationModule
import com.evvetia.axolotl.android.common.navigation.NavigationItem
import com.evvetia.axolotl.android.common.utils.extensions.showToastText
import com.evvetia.axolotl.android.ui_common.BaseFragment
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules
import com.evvetia.phenix.android.modules.fed.authent.databinding.AuthentMainBinding
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.axabanque.fr.R
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationEnrolledFragment : BaseFragment<AuthentMainBinding>() {

    private val viewModel: AuthenticationEnrolledFragmentViewModel by viewModel()

    /**
     * Bundle.getBoolean returns false for a missing key, so this throws only when the fragment has
     * no arguments at all.
     */
    private val allowChangeUser: Boolean by lazy {
        arguments?.getBoolean("AuthenticationCommonCoordinator.AllowChangeUser") ?: throw IllegalArgumentException(
            "Fragment should have AuthenticationCommonCoordinator.ALLOW_CHANGE_USER"
        )
    }

    /**
     * This is null when there are no arguments or the key is absent, and it is passed to loadUsers
     * as is.
     */
    private val accessCode: String? by lazy {
        arguments?.getString("AuthenticationCommonCoordinator.AccessCode")
    }

    override fun getLayoutId(): Int = R.layout.authentication_fragment_enrolled_authentication

    override val navigationItem: NavigationItem
        get() {
            // The cast throws ClassCastException if the module resolved from the Koin scope is not
            // a NavigationModule.
            val navigationModule = this.getKoinScope().get<FunctionalCatalogModules>() as NavigationModule
            val screenName = getString(R.string.tracking_authent_enrolled_fragment_name)
            val title = getString(R.string.authentication_navigation_fragment_name)

            return NavigationItem(moduleName = navigationModule, screenName = screenName, title = title)
        }

    override fun onBackPressed(): Boolean {
        // An open drawer is closed and the press is consumed by returning true.
        return if (viewModel.getBottomDrawerViewModel().bottomDrawerLayoutData.isOpen()) {
            viewModel.getBottomDrawerViewModel().bottomDrawerLayoutData.close()
            true
        } else {
            super.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.footerBinding.recyclerView.apply {
            // With a span count of 1, the grid behaves as a single-column list.
            layoutManager = GridLayoutManager(requireContext(), LAYOUT_MANAGER_SPAN_COUNT)
            // The adapter must be set here because updateEnrolledUsers later casts the recycler's
            // adapter to EnrolledUsersAdapter.
            adapter = EnrolledUsersAdapter(view.context, lifecycle)
        }

        setLiveDataObservers()
        // The lambda is given to the view model to show the biometric prompt error toast. If the
        // fragment is detached, context is null and no toast appears.
        viewModel.loadUsers(accessCode) {
            context?.showToastText(resources.getString(R.string.authentication_biometric_prompt_error))
        }
    }

    override fun bindViewModels(binding: AuthentMainBinding) {
        binding.viewModel = viewModel
        // The flag is read here first, so missing arguments make this line throw.
        viewModel.changeUserMenuItem.isVisible.setValue(allowChangeUser)
        viewModel.selectedMode.observe(viewLifecycleOwner) { state ->
            applyAuthenticationState(this, binding, state)
        }
    }

    private fun setLiveDataObservers() {
        viewModel.userMenuItems.observe(viewLifecycleOwner) { items ->
            updateEnrolledUsers(this, items)
        }
    }

    companion object {
        private const val LAYOUT_MANAGER_SPAN_COUNT = 1

        private fun updateEnrolledUsers(fragment: AuthenticationEnrolledFragment, items: List<EnrolledUsersAdapter.EnrolledUserAdapterItem>?) {
            // A null or empty list is ignored, so the users already shown stay on screen.
            // Otherwise the adapter's list is replaced in place and fully redrawn.
            if (items?.isNotEmpty() == true) {
                val adapter = fragment.binding.footerBinding.recyclerView.adapter as EnrolledUsersAdapter
                adapter.apply {
                    this.items.clear()
                    this.items.addAll(items)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * MCODE shows the header and BIOMETRY shows the bottom sheet, and each offers a switch to
         * the other mode. Any other value, including null, hides both layouts and both switch
         * items.
         */
        private fun applyAuthenticationState(
            fragment: AuthenticationEnrolledFragment,
            binding: AuthentMainBinding,
            state: AuthenticationEnrolledFragmentViewModel.UnlockMode?
        ) {
            val viewModel = fragment.viewModel
            when (state) {
                AuthenticationEnrolledFragmentViewModel.UnlockMode.MCODE -> {
                    viewModel.mcodeMenuItem.isVisible.setValue(false)
                    // Switching to biometry is only offered when the selected user has it enabled
                    viewModel.biometryMenuItem.isVisible.setValue(viewModel.selectedUser != null && viewModel.selectedUser!!.biometricData.biometryAuthActive)

                    binding.headerBinding.root.visibility = View.VISIBLE
                    binding.bottomSheet.root.visibility = View.GONE

                    // When the drawer closes, focus goes to the header title. The else branch
                    // leaves this target unchanged.
                    viewModel.getBottomDrawerViewModel().bottomDrawerLayoutData.accessibilityFocusViewOnClose.setValue(binding.headerBinding.titleText)
                }
                AuthenticationEnrolledFragmentViewModel.UnlockMode.BIOMETRY -> {
                    viewModel.mcodeMenuItem.isVisible.setValue(true)
                    viewModel.biometryMenuItem.isVisible.setValue(false)

                    binding.headerBinding.root.visibility = View.GONE
                    binding.bottomSheet.root.visibility = View.VISIBLE

                    viewModel.getBottomDrawerViewModel().bottomDrawerLayoutData.accessibilityFocusViewOnClose.setValue(binding.bottomSheet.primaryText)
                }
                else -> {
                    viewModel.mcodeMenuItem.isVisible.setValue(false)
                    viewModel.biometryMenuItem.isVisible.setValue(false)

                    binding.headerBinding.root.visibility = View.GONE
                    binding.bottomSheet.root.visibility = View.GONE
                }
            }
        }
    }
}
