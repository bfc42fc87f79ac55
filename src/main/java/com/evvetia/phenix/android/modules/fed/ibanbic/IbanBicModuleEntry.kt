/*
 * Starts the module's RIB flow: it checks the target and account id, shows a progress overlay,
 * then runs the account summary fetch and the IBAN/BIC load in a coroutine on the default
 * dispatcher. The fixed scope id passed to the overlay is the one IbanBicCoordinator uses to close
 * it.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic

import com.evvetia.axolotl.android.common.navigation.NavigationTarget
import com.evvetia.axolotl.android.ui_common.component.progress.dialog.ProgressDialogFragment
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest
import com.evvetia.phenix.android.core.functionalcatalog.modules.IbanBicModule
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IbanBicModuleEntry(private val coordinator: IbanBicCoordinator) : IbanBicModule {
    override fun getSource(): String = "IbanBicModule"

    /**
     * Lists every IbanBicTarget value, although start accepts only RIB and throws for anything
     * else.
     */
    override fun getTargets(): List<NavigationTarget> = IbanBicModule.IbanBicTarget.values().toList()

    override fun getExternals(): List<NavigationTarget> = emptyList()


    override fun start(target: NavigationTarget, arguments: Map<String, *>) {
        when (target.target) {
            IbanBicModule.IbanBicTarget.RIB.targetName -> {
                // A missing or null id throws IllegalArgumentException; a present value that is
                // not a String fails the cast with ClassCastException instead.
                val accountId = (arguments.get(IbanBicModule.IbanBicKeys.accountIdKey)
                    ?: throw IllegalArgumentException(
                        "start must use a string accountId with IbanBicModule.Params.ACCOUNT_ID"
                    )) as String

                coordinator.monitor.logD("Display progress dialog")
                // Instantiate an overlay dialogFragment used as progress dialog
                coordinator.router.showOverlayDefault(
                    ProgressDialogFragment::class.java,
                    ProgressDialogFragment.ProgressDialogArgs.createArguments(
                        "PROGRESS_FETCH_RIB_SCOPE"
                    )
                )

                // Start the long treatment
                CoroutineScope(coordinator.dispatcher.getDefaultDispatcher()).launch {

                    // start returns before the fetch finishes, because the work runs in a new
                    // CoroutineScope created for this call. Each emitted result is handled in
                    // order, as it arrives.
                    coordinator.repository.fetchAccountSummary(
                        SyntheseCompteRequest("COMPTE_SOLDE_COMPTES_CHEQUES"),
                        accountId
                    ).collect {

                        when (it) {
                            is IbanBicResult.AccountSummarySuccess -> {
                                val summary = it.summaryAccount
                                coordinator.monitor.logD("Load rib")
                                // Chains the second request with the encrypted contract number and
                                // label from the summary, plus whether the sensitive operation
                                // feature is enabled. Its results go to IbanBicFlowCollector.
                                coordinator.repository.submitIbanBic(
                                    accountId,
                                    summary.contractNumberEncrypted,
                                    summary.label,
                                    coordinator.configuration.isFeatureEnabled(
                                        IbanBicModule.IbanBicSensitiveOperation.GET_RIB_SENSITIVE_OPERATION
                                    )
                                ).collect(IbanBicFlowCollector<IbanBicResult>(coordinator))
                            }
                            else -> {
                                // Any result other than a summary success just closes the overlay,
                                // so the flow ends without showing a RIB.
                                coordinator.closeProgressDialogFragment()
                            }
                        }
                    }

                }


            }
            else -> {
                throw IllegalArgumentException("IbanBicModuleEntry cannot be started to $target")
            }
        }
    }


}
