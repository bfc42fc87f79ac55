package com.evvetia.phenix.android.modules.fed.authent.utils

import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogViewModel
import com.evvetia.phenix.android.modules.fed.authent.domain.AuthenticationResult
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

        // A new single-count latch per call; the emit below waits on it, and only the Failure,
        // Error, null and null-contract-space paths count it down here.
        viewModel.setAccessLatch( CountDownLatch(1))

        viewModel.getUserRepository().selectUser(userName)

        val endOfApplications: () -> Unit = {
            progressDialog.dismiss()
            viewModel.notifyAuthState(AuthenticationResult.SUCCESS)
        }

        // Runs outside the flow's collector, so the latch is what holds emission until a state
        // exists.
        GlobalScope.launch(viewModel.getDispatchers().io()) {

            val anrLibUserLocal = viewModel.getUserRepository().getLocalUser(userName)
            // Awaited straight away, so this is sequential with getLocalUser.
            val userInfos = async {
                viewModel.getUserRepository().getUserInfos().first()
            }.await()

            // The saved user is rebuilt only when both sources exist: names and profil from the
            // user infos, everything else from the local record.
            if (anrLibUserLocal != null && userInfos != null) {
                val userLocal: UserModel? = UserModel(
                    idKey = anrLibUserLocal.idKey,
                    accessCode = anrLibUserLocal.accessCode,
                    personNumber = anrLibUserLocal.personNumber,
                    codeSi = anrLibUserLocal.codeSi,
                    firstName = userInfos.firstName,
                    lastName = userInfos.lastName,
                    photo = anrLibUserLocal.photo,
                    profil = userInfos.profil,
                    savedConfidential = anrLibUserLocal.savedConfidential,
                    oauthToken = anrLibUserLocal.oauthToken,
                    oauthCreationDate = anrLibUserLocal.oauthCreationDate,
                    userDevice = anrLibUserLocal.userDevice,
                    biometricData = anrLibUserLocal.biometricData,
                )
                viewModel.getUserRepository().saveUser(userLocal!!)
            }

            viewModel.getSecurityRepository().getContractSpace(userName).collect {
                when (it) {
                    is ContractSpaceResult.Success -> {
                        val contractSpace = it.contractSpace
                        contractSpace?.let { cs ->
                            if (cs.hasSingleContract == true) {
                                // checkContractSpaces runs on the main dispatcher; the latch is
                                // not counted down on this path here.
                                GlobalScope.launch(viewModel.getDispatchers().main()) {
                                    viewModel.checkContractSpaces(
                                        listOf(cs),
                                        endOfApplications,
                                        progressDialog
                                    )
                                }
                                // Leaves this emission only, skipping the ERROR fallback below.
                                return@collect
                            } else {
                                viewModel.getSecurityRepository().getContractSpaces()
                                    .collect { listContractSpace ->
                                        GlobalScope.launch(viewModel.getDispatchers().main()) {
                                            if( listContractSpace != null)
                                                viewModel.checkContractSpaces(
                                                    listContractSpace,
                                                    endOfApplications,
                                                    progressDialog
                                                )
                                            else{
                                                progressDialog.dismiss()
                                                viewModel.notifyAuthState(AuthenticationResult.ACCESS_ERROR)
                                            }
                                        }
                                    }
                                return@collect
                            }
                        }
                    }
                    is ContractSpaceResult.Failure ->{
                        progressDialog.dismiss()
                        // State is set before countDown so the emit after await reads it.
                        viewModel.setAuthState(AuthenticationResult.ACCESS_ERROR)
                        viewModel.getAccessLatch().countDown()
                        return@collect
                    }
                    is ContractSpaceResult.Error, null -> { }
                    else -> return@collect
                }
                // Reached for Error or null results, and for a Success whose contractSpace is
                // null.
                progressDialog.dismiss()
                viewModel.setAuthState(AuthenticationResult.ERROR)
                viewModel.getAccessLatch().countDown()
            }
        }

        // Blocks until the background work has set the authentication state.
        viewModel.getAccessLatch().await()

        // Emits whatever state was set when the latch was released.
        emit(viewModel.getAuthState())

    }
}
