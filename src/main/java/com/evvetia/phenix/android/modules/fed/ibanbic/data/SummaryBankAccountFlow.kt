/*
 * Fetches the account summary once and turns it into a single IbanBicResult for one contract
 * number. The flow awaits the first API result, and resolveSummary maps it to a success, a
 * missing-body error or an API error. On success, findAccountHolder looks for the matching
 * subscribed contract number, and toIbanBicResult turns the hit into an AccountSummarySuccess. If
 * nothing matches, or the match is neither a holder nor a legal representative, the result is
 * EmptyState. Errors go through repository.handleError.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.ApiResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompte
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteLegalRep
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteTitulaire
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.IbanBicResult
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.SummaryAccountModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun summaryBankAccountFlow(
    repository: IbanBicRepositoryImpl,
    request: SyntheseCompteRequest,
    contractNumber: String
): Flow<IbanBicResult> =
    flow {
        repository.logger.logD("getSummaryBankAccount")

        // Only the first emission of the converted call is awaited, so each collection of this
        // flow emits one result and then completes.
        val flowResult = repository.accountsApi
            .getIban(request)
            .toFlow()
            .first()

        emit(resolveSummary(repository, flowResult, contractNumber))
    }

private fun resolveSummary(
    repository: IbanBicRepositoryImpl,
    flowResult: ApiCallResult<SyntheseCompte>,
    contractNumber: String
): IbanBicResult =
    when (flowResult) {
        is ApiCallResult.Success -> {
            // A successful call with no body is reported as an error, not as an empty state.
            val syntheseCompte = flowResult.body ?: return repository.handleError(
                "No response body provided"
            )
            repository.logger.logD("findSummaryBankAccountWithContractNumber - $contractNumber")
            // A null here means no list held the contract number, so the result is EmptyState and
            // the miss is logged.
            findAccountHolder(repository, syntheseCompte, contractNumber)?.toIbanBicResult(repository)
                ?: IbanBicResult.EmptyState.also { repository.logger.logE("No Account found") }
        }

        is ApiCallResult.Error -> {
            repository.logger.logE("ApiResult.Error - ${flowResult.error.message}")
            // The error text comes from the status code and error code when asResponse returns a
            // response. Otherwise it comes from an ApiErrorDetail's message and cause, and any
            // other error type gives an empty string.
            val message =
                flowResult.error.asResponse()?.let {
                    "code : ${it.statusCode}, body : ${it.errorCode.orEmpty()}"
                } ?: (flowResult.error as? ApiResult.ApiErrorDetail)?.let {
                    "message : ${it.message}, throwable : ${it.cause?.message} }"
                }.orEmpty()
            repository.handleError(message)
        }
    }

/**
 * The receiver is Any because findAccountHolder returns entries from lists of different types, and
 * only these two types become a summary.
 */
private fun Any.toIbanBicResult(repository: IbanBicRepositoryImpl): IbanBicResult =
    when (this) {
        is SyntheseCompteTitulaire ->
            accountSummary(
                libelle = this.lib,
                accountId = this.index,
                subscribedNumber = this.numeroContratSouscrit
            )

        is SyntheseCompteLegalRep ->
            accountSummary(
                libelle = this.lib,
                accountId = this.index,
                subscribedNumber = this.numeroContratSouscrit
            )

        else -> IbanBicResult.EmptyState.also {
            repository.logger.logE("This type of SyntheseCompte : javaClass is unknown")
        }
    }

/**
 * The account index becomes contractNumberEncrypted and each null becomes an empty string. For
 * example, lib null with index "7" gives label "" and contractNumberEncrypted "7".
 */
private fun accountSummary(libelle: String?, accountId: String?, subscribedNumber: String?): IbanBicResult =
    IbanBicResult.AccountSummarySuccess(
        SummaryAccountModel(
            label = libelle.orEmpty(),
            contractNumberEncrypted = accountId.orEmpty(),
            contractNumberSubscribed = subscribedNumber.orEmpty()
        )
    )

// Looks for the contract number among holders, then legal representatives, then mandataries.
private fun findAccountHolder(
    repository: IbanBicRepositoryImpl,
    compte: SyntheseCompte,
    contractNumber: String
): Any? {
    // The first entry whose subscribed contract number equals the argument is returned, so a
    // duplicate later in the search is never reached.
    compte.listCompteTitulaireCotitulaire
        .orEmpty()
        .forEach {
            repository.logger.logD("listCompteTitulaireCotitulaire - ${it.numeroContratSouscrit}")
            if (it.numeroContratSouscrit == contractNumber) return it
        }
    // These are maps whose values are lists. All values are flattened into one sequence, and a
    // null map counts as empty.
    compte.listCompteLegalRep
        ?.values
        ?.flatten()
        .orEmpty()
        .forEach {
            repository.logger.logD("listCompteLegalRep - ${it.numeroContratSouscrit}")
            if (it.numeroContratSouscrit == contractNumber) return it
        }

    compte.listCompteMandataire
        ?.values
        ?.flatten()
        .orEmpty()
        .forEach {
            repository.logger.logD("listCompteMandataire - ${it.numeroContratSouscrit}")
            if (it.numeroContratSouscrit == contractNumber) return it
        }

    // Reached only when no list, including absent ones, holds the contract number.
    return null
}
