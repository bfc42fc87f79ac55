/*
 * Turns account-overview navigation requests into fragment router calls. The account detail screen
 * gets its arguments as a map, while the manage-expense dialog gets a Bundle and is shown as an
 * overlay. The other constructor dependencies are public properties, and callers such as the
 * module entry use the router directly.
 */
package com.evvetia.phenix.android.modules.fed.accountsoverview

import androidx.core.os.bundleOf
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.interfaces.Navigator
import com.evvetia.axolotl.android.common.technicalcatalog.AppLauncher
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.manageExpenseDialog.ManageExpenseDialogFragment
import com.evvetia.phenix.android.modules.fed.accountsoverview.detail.presentation.views.AccountDetailFragment

class AccountsOverviewCoordinator(
    val router: FragmentRouter,
    val navigator: Navigator,
    val monitor: TechnicalLogger,
    val outgoing: AppLauncher,
    val outgoingUrl: OutgoingUrl,
    val configurationRepository: FunctionalCatalogModule.ConfigurationRepository
) {
    /**
     * The detail fragment gets the account id under the catalog's ACCOUNT_ID key and the
     * upcoming-operations flag under ShowUpcomingTransactions. The module entry passes true only
     * for the upcoming transactions target.
     */
    fun showAccountDetail(accountId: String, showUpcomingOperations: Boolean) =
        router.show(
            AccountDetailFragment::class.java,
            mapOf(
                FunctionalCatalogModule.AccountsOverviewParams.ACCOUNT_ID to accountId,
                ShowUpcomingTransactions to showUpcomingOperations
            )
        )

    fun showManageExpenseDialog(
        isEditable: Boolean,
        idTransaction: String?,
        amountOperation: String?,
        labelOperation: String?,
        labelCheckOperation: String?,
        typeOperation: Int
    ) {
        // The dialog can only find these values under the same literal keys. Null strings are
        // stored as null entries rather than left out.
        val bundle = bundleOf(
            "isEditable" to isEditable,
            "idTransaction" to idTransaction,
            "amountOperation" to amountOperation,
            "labelOperation" to labelOperation,
            "labelCheckOperation" to labelCheckOperation,
            "typeOperation" to typeOperation
        )
        router.showOverlayDefault(ManageExpenseDialogFragment::class.java, bundle)
    }

    companion object {
        /**
         * The class-name prefix keeps this key apart from the ACCOUNT_ID key that shares the same
         * argument map.
         */
        const val ShowUpcomingTransactions = "AccountsOverviewCoordinator.ShowUpcomingTransactions"
    }
}
