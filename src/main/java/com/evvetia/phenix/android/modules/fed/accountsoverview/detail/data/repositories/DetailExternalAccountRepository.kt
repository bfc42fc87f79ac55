/*
 * Reads an external account and updates its label through the external account API, wrapping each
 * outcome in a Result instead of throwing. Both methods turn the API call into a flow and take
 * only its first value, then map the ApiCallResult to a Result. Any exception from the call, the
 * flow or the mapping code is caught and returned as a Failure carrying the exception and its
 * message.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview.detail.data.repositories

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.api.toFlow
import com.evvetia.axolotl.android.common.quick.QuickMonitorLogging
import com.evvetia.axolotl.android.common.utils.Result
import com.evvetia.phenix.android.core.api.data.externalaccount.api.ExternalAccountApi
import com.evvetia.phenix.android.core.api.data.externalaccount.model.UpdateCustomParameterRequest
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.data.ExternalAccountMapper
import com.evvetia.phenix.android.modules.fed.accountsoverview.accounts.domain.ExternalAccountModel
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.domain.repositories.AccountRepository
import kotlinx.coroutines.flow.first

internal class DetailExternalAccountRepository(
    private val externalAccountApi: ExternalAccountApi
) : AccountRepository {

    override suspend fun updateAccount(accountId: String, label: String): Result<Unit> {
        return try {
            QuickMonitorLogging.logD("DetailExternalAccountRepository.updateAccountLabel")
            val response = externalAccountApi.patchAccountWithCustomParametersUsingPATCH(
                accountId = accountId,
                request = UpdateCustomParameterRequest(label)
            ).toFlow().first()

            // An API error becomes a Failure with no message or throwable, unlike the catch
            // branch. A success ignores any response body and reports only Unit.
            when (response) {
                is ApiCallResult.Error -> Result.Failure()
                is ApiCallResult.Success -> Result.Success(data = Unit)
            }
        } catch (exception: Exception) {
            Result.Failure(message = exception.message, throwable = exception)
        }
    }

    override suspend fun fetchAccountDetails(accountId: String): Result<ExternalAccountModel> {
        return try {
            // There are three distinct failure paths here: an error result breaks the cast and is
            // caught, a null body returns early with a message-only Failure, and an exception from
            // the mapper is caught as well.
            QuickMonitorLogging.logD("DetailExternalAccountRepository.getAccount")
            // an error result fails the cast and is reported through the catch below
            val dto = (externalAccountApi.getAccountUsingGET(accountId)
                .toFlow()
                .first() as ApiCallResult.Success)
                .body
                ?: return Result.Failure(message = "Api returned null body")
            // The DTO is non-null at this point, because the elvis return above has already
            // handled the null body.
            Result.Success(data = ExternalAccountMapper.toDomainAccount(dto))
        } catch (exception: Exception) {
            Result.Failure(message = exception.message, throwable = exception)
        }
    }
}
