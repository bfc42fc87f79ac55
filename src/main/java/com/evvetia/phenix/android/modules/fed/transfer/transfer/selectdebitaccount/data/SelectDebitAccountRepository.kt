/*
 * Loads the customer's accounts from the transfers API and turns them into the AccountModel list
 * used to choose a debit account. Each account is wrapped in a CatalogItem carrying a category
 * taken from its role code. The items are put through CatalogOrdering.sortItems, cast back to
 * Account and then mapped field by field. Accounts without a contractCatalogNumber are dropped
 * before ordering.
 */
package com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.data

import com.evvetia.axolotl.android.common.api.ApiCallResult
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.api.AccountControllerApi
import com.evvetia.phenix.android.core.api.data.transfersfedesv2.model.Account
import com.evvetia.phenix.android.core.api.enums.AccountTypeV2
import com.evvetia.phenix.android.core.functionalcatalog.models.CatalogItem
import com.evvetia.phenix.android.core.functionalcatalog.models.CatalogOrdering
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.ACCOUNT_CHECKING_TYPE
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.ACCOUNT_SAVING_TYPE
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.ACCOUNT_UNDEFINED_TYPE
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.AccountModel.AccountAvailability
import com.evvetia.phenix.android.modules.fed.transfer.transfer.selectdebitaccount.domain.DebitAccountRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Catalog categories derived from the account holder's role code.
private const val ACCOUNT_PRIMARY_CATEGORY = 1
private const val ACCOUNT_SECONDARY_CATEGORY = 2
private const val ACCOUNT_REPRESENTATIVE_CATEGORY = 3
private const val ACCOUNT_MANDATARY_CATEGORY = 4
/**
 * Any role string outside the four codes falls here; a null role prints as "null" and so also gets
 * 0.
 */
private const val ACCOUNT_REMOVED_CATEGORY = 0

/**
 * Implements DebitAccountRepository with no state of its own beyond the logger and the API client
 * it is given.
 */
internal class SelectDebitAccountRepository(
    private val monitor: TechnicalLogger,
    private val accountControllerApi: AccountControllerApi,
) : DebitAccountRepository {

    /**
     * Cold flow: the API call runs again each time the flow is collected, and it emits one value,
     * the mapped list or null.
     */
    override fun observeDebitAccounts(): Flow<List<AccountModel>?> = flow {
        monitor.logD("getAccounts")

        val request = accountControllerApi.getAccountsUsingGET()
        // A null result makes every safe call in the chain below yield null, and that null is
        // emitted as the list.
        val result = request.quickCallApi(monitor, "getAccounts") as ApiCallResult.Success<List<Account>>?
        val accounts = result?.body?.map {
            // Yields null for an account without contractCatalogNumber, and filterNotNull below
            // removes it.
            it.contractCatalogNumber?.let { number ->
                val category = when (it.role().toString()) {
                    "TIT" -> ACCOUNT_PRIMARY_CATEGORY
                    "COT" -> ACCOUNT_SECONDARY_CATEGORY
                    "REP" -> ACCOUNT_REPRESENTATIVE_CATEGORY
                    "MAN" -> ACCOUNT_MANDATARY_CATEGORY
                    else -> ACCOUNT_REMOVED_CATEGORY
                }

                // The Account itself is the item's last argument, and the elements of the sorted
                // list are cast back to Account two steps below.
                CatalogItem(
                    number,
                    null,
                    it.personName,
                    category,
                    it,
                )
            }
        }
            ?.filterNotNull()
            ?.let { CatalogOrdering.sortItems(ArrayList<CatalogItem<*>>(it)) }
            ?.map { it as Account }
            ?.map { account ->
                AccountModel(
                    label = account.label?.uppercase(),
                    personName = account.personName?.uppercase(),
                    balance = account.balance,
                    currencyCode = account.currencyCode,
                    negativeBalance = account.soldeNegatif,
                    availableFor = listOfNotNull(
                        AccountAvailability.DEBIT.takeIf { account.availableForDebit == true },
                        AccountAvailability.CREDIT.takeIf { account.availableForCredit == true },
                    ),
                    role = account.role(),
                    type = when (account.type) {
                        // Compared with the enum names as strings, so type "CHECKG" gives 1,
                        // "SAVING" gives 2, and null or any other value gives 3.
                        AccountTypeV2.CHECKG.name -> ACCOUNT_CHECKING_TYPE
                        AccountTypeV2.SAVING.name -> ACCOUNT_SAVING_TYPE
                        else -> ACCOUNT_UNDEFINED_TYPE
                    },
                    cypheredContractNumber = account.cipheredContractNumber,
                    cypheredIban = account.cipheredIban,
                    bic = account.bic,
                    personType = account.personType,
                )
            }
            ?.toList()
        emit(accounts)
    }
}
