/*
 * Runs the steps after a login as a cold flow: it saves the user name, then on a background
 * coroutine merges the stored user with the first civility info and saves the result, and reacts
 * to the secret result by choosing which contract spaces to check. The flow waits on the view
 * model's shared accessLatch until the background work counts it down, then emits the view model's
 * authState. Results reach the caller through view model state, so each branch sets the state
 * before it releases the latch.
 */
package com.evvetia.phenix.android.modules.fed.authent.utils

import com.evvetia.axolotl.android.anrlib.domain.CheckUser
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationResult
import com.evvetia.phenix.android.modules.fed.authent.domain.CivilityInfoModel
import com.evvetia.phenix.android.modules.fed.authent.domain.ContractSpaceResult
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class CallAfterAuthentication (
    private val viewModel: AuthenticationCommon,
    private val userName: String,
    private val progressDialog: ProgressDialogViewModel
){
    internal fun authenticate() = flow {

        // A new latch is made on each collection so that an earlier count cannot release this run;
        // it is set before the background work starts, which reads the same field.
        viewModel.accessLatch = CountDownLatch(1)

        viewModel.userRepository.saveUser(userName)

        // Passed to checkContractSpaces as the completion callback; it closes the dialog and marks
        // SUCCESS.
        val endOfApplications: () -> Unit = {
            progressDialog.dismiss()
            viewModel.setAuthState(AuthenticationResult.SUCCESS)
        }

        // The work is launched outside the flow's own scope, so the flow body goes straight on to
        // the latch wait below.
        GlobalScope.launch(viewModel.dispatchers.getIoDispatcher()) {

            val anrLibUserLocal = viewModel.userRepository.findUser(userName)
            // The async block is awaited at once, so this just suspends for the first emission of
            // observeUsers, which the cast requires to be a CivilityInfoModel or null.
            val userInfos = async {
                viewModel.userRepository.observeUsers().first() as CivilityInfoModel?
            }.await()

            // The merged model is saved only when both the stored user and the civility info
            // exist; otherwise the save is skipped and the secret check still runs.
            if (anrLibUserLocal != null && userInfos != null) {
                // First name, last name and profile label come from the civility info, and every
                // other field comes from the stored user.
                val userLocal: UserModel? = UserModel(
                    codeEfs = anrLibUserLocal.codeEfs,
                    accessCode = anrLibUserLocal.accessCode,
                    numPersonne = anrLibUserLocal.numPersonne,
                    codeSi = anrLibUserLocal.codeSi,
                    firstName = userInfos.firstName,
                    lastName = userInfos.lastName,
                    profileImg = anrLibUserLocal.profileImg,
                    profileLabel = userInfos.profilLabel,
                    selected = anrLibUserLocal.selected,
                    oauthToken = anrLibUserLocal.oauthToken,
                    createdOn = anrLibUserLocal.createdOn,
                    userDevice = anrLibUserLocal.userDevice,
                    biometricData = anrLibUserLocal.biometricData,
                )
                viewModel.userRepository.saveUserModel(userLocal!!)
            }

            // Each emitted result is handled in turn, and return@collect ends the handling of that
            // one emission only, not the whole collection.
            viewModel.securityRepository.observeSecret(userName).collect {
                when (it) {
                    is ContractSpaceResult.Success -> {
                        val contractSpace = it.contractSpace
                        contractSpace?.let { cs ->
                            if (cs.hasSingleContract == true) {
                                GlobalScope.launch(viewModel.dispatchers.getMainDispatcher()) {
                                    viewModel.checkContractSpaces(
                                        listOf(cs),
                                        endOfApplications,
                                        progressDialog
                                    )
                                }
                                return@collect
                            } else {
                                // A nested collection: each emitted enrolment list is checked on
                                // the main dispatcher, and a null list is treated as an access
                                // error.
                                viewModel.securityRepository.observeEnrolmentStatus()
                                    .collect { listContractSpace ->
                                        listContractSpace as List<CheckUser>?
                                        GlobalScope.launch(viewModel.dispatchers.getMainDispatcher()) {
                                            if( listContractSpace != null)
                                                viewModel.checkContractSpaces(
                                                    listContractSpace,
                                                    endOfApplications,
                                                    progressDialog
                                                )
                                            else{
                                                progressDialog.dismiss()
                                                viewModel.setAuthState(AuthenticationResult.ACCESS_ERROR)
                                            }
                                        }
                                    }
                                return@collect
                            }
                        }
                    }
                    is ContractSpaceResult.Failure ->{
                        progressDialog.dismiss()
                        viewModel.setAuthState(AuthenticationResult.ACCESS_ERROR)
                        // Releasing the latch lets the waiting flow emit ACCESS_ERROR.
                        viewModel.accessLatch.countDown()
                        return@collect
                    }
                    ContractSpaceResult.Loading, null -> { }
                    else -> return@collect
                }
                // Reached for Loading (an error other than 109) or null results, and for a Success
                // whose contractSpace is null.
                progressDialog.dismiss()
                viewModel.setAuthState(AuthenticationResult.ERROR)
                viewModel.accessLatch.countDown()
            }
        }

        // Blocks until the background work has set the authentication state.
        viewModel.accessLatch.await()

        // Emits whatever state the view model holds when the latch opens, one value per
        // collection.
        emit(viewModel.authState)

    }
}
