/*
 * Reads a saving account's upcoming transactions, status, interest tiers, donation eligibility and
 * contract number from three remote APIs, and can rename the account. Each call is wrapped in a
 * Flow, and failures are logged through the monitor. A failed read emits null, and a failed rename
 * emits false. The overriding methods at the end expose these reads either directly or through
 * flow objects. Each flow object is built with this repository and the account id, then invoked
 * with the collector so that it emits into the returned flow.
 */
package com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.distriaccount.api.DistriAccountApi
import com.evvetia.phenix.android.core.api.data.distriaccount.model.AccountDetailResponseDto
import com.evvetia.phenix.android.core.api.data.distriaccount.model.ModifiyLabelRequest
import com.evvetia.phenix.android.core.api.data.distridonation.api.ContractsControllerApi
import com.evvetia.phenix.android.core.api.data.distridonation.model.Eligibility
import com.evvetia.phenix.android.core.api.data.distrisaving.api.DistriSavingApi
import com.evvetia.phenix.android.modules.fed.savingoverview.common.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.data.AmountConstants
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingAccountModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingDetailStatus
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingRateModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.models.SavingTransactionModel
import com.evvetia.phenix.android.modules.fed.savingoverview.detail.domain.repositories.SavingDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

internal class SavingDetailRepositoryImpl(
    internal val monitor: TechnicalLogger,
    internal val distriAccountApi: DistriAccountApi,
    internal val distriSavingApi: DistriSavingApi,
    internal val donationContractApi: ContractsControllerApi
) : SavingDetailRepository {

    override fun getSavingDetail(accountId: String): Flow<List<SavingTransactionModel>?> = flow {
        monitor.logD("getUpcomingTransactions")
        // The upper bound is today's date at midnight UTC plus five days. Today's date comes from
        // the device clock. For example, on the 10th it is the 15th at 00:00Z.
        val dateTo = OffsetDateTime.of(LocalDate.now(), LocalTime.MIDNIGHT, ZoneOffset.UTC).plusDays(5)
        val result = distriAccountApi.getCustomerUpcomingTransactionsUsingGET(
            accountId,
            dateTo
        ).quickCallApi(
            monitor,
            "getUpcomingTransactions"
        )
        // If the call yields no result or no body, the flow emits null rather than an empty list.
        // Each API label fills both the short and the long label.
        val transactions = result?.body?.map { transaction ->
            SavingTransactionModel(
                shortLabel = transaction.label,
                longLabel = transaction.label,
                currency = transaction.currency,
                amount = transaction.amount,
                date = transaction.expectedDate
            )
        }
        emit(transactions)
    }

    fun getAccountStatus(accountId: String): Flow<SavingDetailStatus?> {
        // transformLatest cancels work on an older result when a newer one arrives. A Success
        // whose body or nature is null emits nothing at all.
        return distriAccountApi.getAccountUsingGET(accountId).toFlow().transformLatest { value ->
            if (value is ApiCallResult.Error) {
                monitor.logE(value.describe("getAccount"))
                emit(null)
            } else if (value is ApiCallResult.Success) {
                value.body?.nature?.let { nature ->
                    if (nature == "LATENT") {
                        emit(SavingDetailStatus.LETTER)
                    } else {
                        when (value.body?.status) {
                            AccountDetailResponseDto.Status.BLOCKED -> emit(SavingDetailStatus.BLOCKED)
                            AccountDetailResponseDto.Status.FROZEN,
                            AccountDetailResponseDto.Status.ACTIVE -> emit(SavingDetailStatus.MAIN)
                            else -> emit(null)
                        }
                    }
                }
            }
        }
    }

    fun getInterestRates(accountId: String): Flow<List<SavingRateModel>?> {
        return distriSavingApi.getSavingAccountUsingGET(accountId).toFlow().transformLatest { value ->
            if (value is ApiCallResult.Error) {
                monitor.logE(value.describe("getSavingAccount"))
                emit(null)
            } else if (value is ApiCallResult.Success) {
                // A null body or a null rate list emits null.
                emit(
                    value.body?.interestRates?.map { rate ->
                        SavingRateModel(
                            minAmount = rate.minAmount ?: AmountConstants.MIN_AMOUNT,
                            maxAmount = rate.maxAmount ?: AmountConstants.MAX_AMOUNT,
                            rate = rate.rate
                        )
                    }
                )
            }
        }
    }

    fun updateAccountLabel(accountId: String, label: String): Flow<Boolean> = flow {
        val modifiyLabelRequest = ModifiyLabelRequest(label)
        // first() waits for one result and then stops collecting. Every result that is not an
        // Error counts as success, including a Success with a null body.
        val result = distriAccountApi.putAccountUsingPUT(accountId, modifiyLabelRequest).toFlow().first()
        if (result is ApiCallResult.Error) {
            monitor.logE(result.describe("updateAccountLabel"))
            emit(false)
        } else {
            emit(true)
        }
    }

    fun getEligibility(accountId: String): Flow<Boolean?> = flow {
        // Eligibility needs the contract number, so the account lookup has to run first.
        val accountResult = donationContractApi.getAccountUsingGET(accountId).toFlow().first()
        val contractNumber = when (accountResult) {
            is ApiCallResult.Error -> {
                monitor.logE(accountResult.describe("getUpcomingTransactions"))
                null
            }
            is ApiCallResult.Success -> {
                accountResult.body?.contractNumber
            }
        }
        if (contractNumber == null) {
            emit(null)
            // Without a contract number, the eligibility request is never sent.
            return@flow
        }
        val result = donationContractApi.getEligibilitiesUsingGET(contractNumber).toFlow().first()
        val eligibility = when (result) {
            is ApiCallResult.Error -> {
                monitor.logE(result.describe("getUpcomingTransactions"))
                null
            }
            is ApiCallResult.Success -> {
                // Eligible only when ownership, legal capability and contract type are all granted
                result.body?.let { eligibilities ->
                    eligibilities.any {
                        // eligible == true treats a null flag the same as false. An empty list
                        // therefore yields false, while a null body yields null.
                        it.eligibilityType == Eligibility.EligibilityType.OWNERSHIP && it.eligible == true
                    } &&
                        eligibilities.any {
                            it.eligibilityType == Eligibility.EligibilityType.LEGALCAPABILITY && it.eligible == true
                        } &&
                        eligibilities.any {
                            it.eligibilityType == Eligibility.EligibilityType.CONTRACTTYPE && it.eligible == true
                        }
                }
            }
        }
        // Suppose OWNERSHIP and LEGALCAPABILITY are eligible but CONTRACTTYPE is missing or false.
        // The value emitted here is then false.
        emit(eligibility)
    }

    /**
     * This runs the same account lookup as getEligibility but emits the contract number itself. An
     * error or a null body gives null.
     */
    fun getContractNumberByAccountId(accountId: String): Flow<String?> = flow {
        val result = donationContractApi.getAccountUsingGET(accountId).toFlow().first()
        val contractNumber = when (result) {
            is ApiCallResult.Success -> {
                result.body?.contractNumber
            }
            is ApiCallResult.Error -> {
                monitor.logE(result.describe("getUpcomingTransactions"))
                null
            }
            else -> null
        }
        emit(contractNumber)
    }

    override fun getSavingDetailStatus(accountId: String): Flow<SavingAccountModel?> = flow {
        // Passing this flow's collector lets GetSavingAccountFlow emit straight into the flow
        // returned here.
        GetSavingAccountFlow(this@SavingDetailRepositoryImpl, accountId).invoke(this)
    }

    override fun getSavingRates(accountId: String): Flow<AccountModel?> = flow {
        // GetAccountFlow is invoked with this flow's collector, so its emissions become this
        // AccountModel flow.
        GetAccountFlow(this@SavingDetailRepositoryImpl, accountId).invoke(this)
    }

    override fun getSavingSettings(accountId: String): Flow<List<SavingTransactionModel>?> = flow {
        // GetPastTransactionsFlow fills this flow of transaction models through the same
        // collector.
        GetPastTransactionsFlow(this@SavingDetailRepositoryImpl, accountId).invoke(this)
    }

    /**
     * This renames the account through updateAccountLabel, using value as the new label. It emits
     * true unless the PUT fails.
     */
    override fun getSavingBalanceHistory(accountId: String, value: String): Flow<Boolean> =
        updateAccountLabel(accountId, value)

    /**
     * Emits the combined donation eligibility, or null when the contract number or the
     * eligibilities cannot be read.
     */
    override fun getSavingTransactions(accountId: String): Flow<Boolean?> = getEligibility(accountId)

    override fun getSavingDocuments(accountId: String): Flow<String?> = flow {
        // GetContractNumberFlow supplies the String emitted by this flow through the collector
        // passed to it.
        GetContractNumberFlow(this@SavingDetailRepositoryImpl, accountId).invoke(this)
    }
}
