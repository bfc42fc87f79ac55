/*
 * Saves the user and connects with a password, passing each emitted authentication result to the
 * result handler on the main dispatcher. The username is cut to its first nine characters before
 * it is saved and used.
 */
package com.evvetia.phenix.android.modules.fed.authent.presentation

import androidx.lifecycle.viewModelScope
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationModel
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal object DoConnectPasswordCoroutine {
    class ConnectPasswordCollector(
        private val viewModel: AuthenticationEnrolledFragmentViewModel,
        private val username: String
    ) : FlowCollector<AuthenticationModel> {
        /**
         * Each value starts its own main-dispatcher coroutine, so collection does not wait for the
         * result to be handled.
         */
        override suspend fun emit(value: AuthenticationModel) {
            viewModel.viewModelScope.launch(viewModel.dispatchers.getMainDispatcher()) {
                connectPasswordResult(value, viewModel, username)
            }
        }

    }

    suspend fun connectPassword(
        viewModel: AuthenticationEnrolledFragmentViewModel,
        username: String,
        password: String
    ) {
        // For example, "abcdefghijk" becomes "abcdefghi"; names of nine characters or fewer stay
        // as they are.
        val currentUsername = username.take(9)
        viewModel.userRepository.saveUserModel(UserModel(accessCode = currentUsername))

        val authenticationFlow = viewModel.authenticationRepository.connectPassword(currentUsername, password)
        authenticationFlow.collect(ConnectPasswordCollector(viewModel, currentUsername))
    }

}
