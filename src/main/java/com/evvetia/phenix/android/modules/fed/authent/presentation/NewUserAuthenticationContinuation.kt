/*
 * Runs the steps that follow a new user's authentication. It loads feature flags with the current
 * access token, waits for them, then runs the post-authentication call and takes its first result.
 * It then branches on that result on the main dispatcher in the view model's scope. A success
 * starts enrollment, an access error shows the no-contract screen, and an error or a missing
 * result sends a blocking event.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationFunctionalEvent
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModules.AuthenticationBlockingEvent
import com.evvetia.phenix.android.modules.fed.authent.AuthenticationCoordinator
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationResult
import com.evvetia.phenix.android.modules.fed.authent.presentation.nocontract.NoContractFragment
import com.evvetia.phenix.android.modules.fed.authent.utils.CallAfterAuthentication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class NewUserAuthenticationContinuation(
	private val viewModel: AuthenticationEnrolledFragmentViewModel,
	private val userId: String
) {
	suspend fun invoke(scope: CoroutineScope) {

		// The loaded flags are thrown away; awaiting this task only makes sure they are loaded
		// before the post-authentication call starts, so the async step runs one after the other
		// here.
		val asyncTasksResult: Deferred<Any?> = scope.async {
			// fetch feature flipping
			viewModel.featureFlippingRepository.load(
				viewModel.authenticationRepository.getAccessToken()
			).first<Any?>()
		}

		asyncTasksResult.await()

		// Only the first emitted result is used; an empty flow makes first() throw, and that
		// exception goes up to the caller of invoke.
		val processResult = CallAfterAuthentication(
			viewModel.authenticationCommon,
			userId,
			viewModel.getProgressDialogViewModel()
		).authenticate().first()

		// The UI branch is launched in viewModelScope on the main dispatcher, so it is not tied to
		// the scope passed in.
		viewModel.viewModelScope.launch(viewModel.dispatchers.getMainDispatcher()) {
			when (processResult) {
				AuthenticationResult.SUCCESS -> {
					// The first lambda saves the user before navigating, and the second revokes
					// the token and goes back to the first screen.
					viewModel.securityRepository.startEnrollmentProcess({
						viewModel.userRepository.saveUser(userId)
						// Tracking setup is launched on the IO dispatcher and is not awaited, so
						// navigation does not wait for it.
						viewModel.viewModelScope.launch(viewModel.dispatchers.getIoDispatcher()) {
							ManageTrackingInitialization(viewModel).invoke(this)
						}
						AuthenticationCoordinator.navigateToModule(
							viewModel.coordinator,
							AuthenticationFunctionalEvent.AUTHENT_SUCCESS
						)
					}, {
						// disconnect
						viewModel.authenticationRepository.revokeToken()
						// return on first page
						viewModel.coordinator.resolveAuthenticationScreen()
					})
				}
				AuthenticationResult.ACCESS_ERROR -> {
					viewModel.coordinator.router.show(NoContractFragment::class.java, emptyMap<String, Any>(), true)
				}
				// A null result is handled the same way as ERROR.
				AuthenticationResult.ERROR, null -> {
					AuthenticationCoordinator.navigateToModule(
						viewModel.coordinator,
						AuthenticationBlockingEvent.SMI_BLOCKING
					)
				}
			}
		}
	}
}
