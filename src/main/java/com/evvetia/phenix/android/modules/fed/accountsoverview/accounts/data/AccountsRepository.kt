/*
 * Implements AccountsStreams as cold flows over four APIs, and each flow emits a single result per
 * collection. The four account-list streams go through the private fetchAccounts with the person
 * id "me" and a type and role filter pair from the companion object. observeExternalAccount hands
 * off to fetchBalance. The remaining streams call their API directly and map a Success body into
 * domain models, and a call that does not succeed leads to a null emission.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data

import com.evvetia.axolotl.android.common.api.ApiException
import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.Participant
import com.evvetia.phenix.android.core.api.data.domi.api.ComptesApi
import com.evvetia.phenix.android.core.api.data.domi.model.SyntheseCompteRequest
import com.evvetia.phenix.android.core.api.data.externalaccount.api.ExternalAccountApi
import com.evvetia.phenix.android.core.api.data.externalbank.api.ExternalBankApi
import com.evvetia.phenix.android.core.api.enums.AccountFilter
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.AccountsStreams
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.BankModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.SynchronizationModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * distriAccountApi and monitor are internal rather than private, so code outside the class in the
 * same module, such as functions given this repository, can use them.
 */
class AccountsRepository(
    internal val distriAccountApi: DistriAccountApi,
    private val comptesApi: ComptesApi,
    private val externalBankApi: ExternalBankApi,
    private val externalAccountApi: ExternalAccountApi,
    internal val monitor: TechnicalLogger
) : AccountsStreams {

    /**
     * Checking-type accounts, filtered to the TIT and COT roles.
     */
    override fun observeAlerts(): Flow<List<AccountModel>?> = flow {
        emitAll(fetchAccounts(personId = "me", types = CHECKING_TYPES, roles = TITULAR_ROLES))
    }

    override fun observeLoans(): Flow<List<AccountModel>?> = flow {
        emitAll(fetchAccounts(personId = "me", types = SAVING_TYPES, roles = SAVING_ROLES))
    }

    override fun observeCards(): Flow<List<AccountModel>?> = flow {
        emitAll(fetchAccounts(personId = "me", types = SLDPRF_TYPES, roles = EMPLOYEE_ROLES))
    }

    override fun observeAccounts(): Flow<List<AccountModel>?> = flow {
        emitAll(fetchAccounts(personId = "me", types = MANAGED_TYPES, roles = REPRESENTATIVE_ROLES))
    }

    /**
     * Finds the account's index: the SyntheseCompteRequest for COMPTE_SOLDE_COMPTES_CHEQUES
     * returns listComptePref, and the first entry whose numeroContratSouscrit equals accountId
     * supplies the index, so any later duplicates are ignored.
     */
    override fun observeAccount(accountId: String): Flow<String?> = flow {
        // Pas d'émission si aucun résultat n'est reçu
        val result = comptesApi.getIban(SyntheseCompteRequest(COMPTE_SOLDE_COMPTES_CHEQUES))
            .toFlow()
            .first() ?: return@flow
        // index is null when the body or the list is missing, when no entry matches, or when the
        // matched entry has no index, and that null is still emitted.
        val index = when (result) {
            is ApiCallResult.Success -> result.body
                ?.listComptePref
                ?.firstOrNull { it.numeroContratSouscrit == accountId }
                ?.index
            is ApiCallResult.Error -> {
                monitor.logE("fetchCryptContractNumber(accountId = $accountId)", ApiException(result.error))
                // Emitting null after logging lets collectors tell a failed lookup apart from a
                // missing response, which produces no emission at all.
                null
            }
        }
        emit(index)
    }

    /**
     * Emissions come only from fetchBalance, which is called with this repository and the id; the
     * builder itself emits nothing.
     */
    override fun observeExternalAccount(accountId: String): Flow<BigDecimal?> = flow {
        fetchBalance(
            repository = this@AccountsRepository,
            accountId = accountId
        )
    }

    /**
     * Maps each external bank to a BankModel whose lastSynchroSuccess is the latest parseable
     * success date among its synchronizations. Example: a bank has three synchronizations, one
     * with a valid timestamp, one unparseable and one with no date. Its lastSynchroSuccess is the
     * valid timestamp, while synchronizations holds three models, two of them with a null date.
     */
    override fun observeSummary(): Flow<List<BankModel>?> = flow {
        // Appeler l'API pour récupérer les banques externes
        val externalBanksResult = externalBankApi.getBanksUsingGET().quickCallApi(
            monitor,
            "Error in fetching the other banks for personId = me"
        )

        // Vérifier si l'appel a réussi et mapper vers le modèle de domaine
        val banks = (externalBanksResult as? ApiCallResult.Success)?.body?.map { apiBank ->
            val dateString = apiBank.synchronizations?.mapNotNull { synchronization ->
                synchronization.synchronizationLastSucessDate?.let { input ->
                    try {
                        // The quoted 'Z' is a literal, so the time zone is set to UTC explicitly
                        // rather than using the device's default time zone.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE)
                        // A new SimpleDateFormat for each input avoids sharing one instance across
                        // parses, since SimpleDateFormat is not thread-safe.
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        dateFormat.parse(input)
                    } catch (e: Exception) {
                        // mapNotNull drops this null, so maxOrNull ignores unparseable dates and
                        // yields null only when none of them parse.
                        null // Retourner null si une erreur se produit
                    }
                }
            }?.maxOrNull()
            // Mapper les synchronisations de l'API vers le modèle de domaine
            val domainSynchronizations = apiBank.synchronizations?.map { synchronization ->
                val synchronizationDate = synchronization.synchronizationLastSucessDate?.let { input ->
                    try {
                        // This uses the same pattern and UTC setting as the parse above, and both
                        // must change together or lastSynchroSuccess and the per-synchronization
                        // dates could disagree.
                        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.FRANCE)
                        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                        dateFormat.parse(input)
                    } catch (e: Exception) {
                        // Here the null is kept, so the synchronization still appears in the list,
                        // with no date.
                        null // Retourner null si une erreur se produit
                    }
                }
                SynchronizationModel(
                    lastSynchroSuccess = synchronizationDate,
                    channelId = synchronization.channelId,
                    synchroStatus = synchronization.synchronizationStatus
                )
            } ?: emptyList()

            // A null synchronizations list gives an empty list here but a null lastSynchroSuccess.
            BankModel(
                id = apiBank.bankId,
                name = apiBank.name,
                connectionId = apiBank.connectionId,
                lastSynchroSuccess = dateString,
                synchronizations = domainSynchronizations
            )
        }
        // banks is null when the call did not succeed or the body was null; an empty body gives an
        // empty list.
        emit(banks)
    }

    override fun observeTransactions(connectionId: String): Flow<List<ExternalAccountModel>?> = flow {

        val externalAccountsResult = externalAccountApi.getAccountsUsingGET(connectionId).quickCallApi(
            monitor,
            "Error in fetching external accounts"
        )
        // The steps run in order: map to domain models, keep displayed accounts of type "00400"
        // whose status is not in EXCLUDED_STATUSES, then sort them by label with
        // AccountOrderComparator.
        val externalAccounts = (externalAccountsResult as? ApiCallResult.Success)
            ?.body
            ?.map { apiAccount ->
                ExternalAccountMapper.toDomainAccount(apiAccount)
            }
            ?.filter { it.displayed && it.accountType == "00400" && it.status !in EXCLUDED_STATUSES }
            ?.sortedWith(AccountOrderComparator())
        // Emits null when the call did not succeed, and an empty list when every account is
        // filtered out.
        emit(externalAccounts)

    }

    /**
     * Fixes statuses and savingHorizons to empty lists. Because of its repository parameter, the
     * inner call resolves to the other fetchAccounts, not back to this one.
     */
    private fun fetchAccounts(
        personId: String,
        types: List<String>,
        roles: List<String>
    ) = flow<List<AccountModel>?> {
        fetchAccounts(
            repository = this@AccountsRepository,
            personId = personId,
            types = types,
            statuses = emptyList(),
            roles = roles,
            savingHorizons = emptyList()
        )
    }

    /**
     * TITULAR_ROLES and SAVING_ROLES hold the same two roles. The values are enum constant names,
     * so they change if those enums are renamed.
     */
    companion object {
        private val CHECKING_TYPES = listOf(AccountFilter.CHECKING.name)
        private val TITULAR_ROLES = listOf(Participant.Role.TIT.name, Participant.Role.COT.name)
        private val SAVING_TYPES = listOf(AccountFilter.SAVING.name)
        private val SAVING_ROLES = listOf(Participant.Role.TIT.name, Participant.Role.COT.name)
        private val SLDPRF_TYPES = listOf(AccountFilter.SLDPRF.name)
        private val EMPLOYEE_ROLES = listOf(Participant.Role.EMP.name, Participant.Role.COE.name)
        private val MANAGED_TYPES = listOf(AccountFilter.LSTMAN.name, AccountFilter.SAVING.name, AccountFilter.CHECKING.name)
        private val REPRESENTATIVE_ROLES = listOf(Participant.Role.REP.name, Participant.Role.MAN.name)
        private const val COMPTE_SOLDE_COMPTES_CHEQUES = "COMPTE_SOLDE_COMPTES_CHEQUES"

        /**
         * Statuses à exclure de la liste des comptes externes
         */
        private val EXCLUDED_STATUSES = listOf("ABS", "SUSP", "SUPP")
    }

}
