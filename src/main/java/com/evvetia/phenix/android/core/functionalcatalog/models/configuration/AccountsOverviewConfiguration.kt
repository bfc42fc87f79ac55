/*
 * Turns feature flags on for the accounts overview. isFeatureEnabled answers true only for the
 * modules listed here. With an empty securedFeaturesList, every isSecuredFeatureGranted call
 * returns true without asking RolesManager.
 */
package com.evvetia.phenix.android.core.functionalcatalog.models.configuration

import com.evvetia.phenix.android.core.functionalcatalog.models.SecuredFeature
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule

class AccountsOverviewConfiguration : Configuration<FunctionalCatalogModule.FunctionalModule>() {
    /**
     * This list holds twelve FunctionalModule values. Order does not matter, because
     * isFeatureEnabled only tests whether a value is in the list. Any FunctionalModule value left
     * out reads as disabled. The property is a var, so a caller can replace the whole list at
     * runtime.
     */
    override var featuresList =
        listOf(
            FunctionalCatalogModule.FunctionalModule.CATEGORIZATION,
            FunctionalCatalogModule.FunctionalModule.RECONCILIATION,
            FunctionalCatalogModule.FunctionalModule.ADD_EXPENSE_BUTTON,
            FunctionalCatalogModule.FunctionalModule.EDIT_EXPENSE_BUTTON,
            FunctionalCatalogModule.FunctionalModule.NOTIFICATION_LAYER_CAN_BE_LAUNCHED,
            FunctionalCatalogModule.FunctionalModule.LEFT_HEADER,
            FunctionalCatalogModule.FunctionalModule.RIGHT_HEADER,
            FunctionalCatalogModule.FunctionalModule.CHECKING,
            FunctionalCatalogModule.FunctionalModule.CREDIT,
            FunctionalCatalogModule.FunctionalModule.SAVING,
            FunctionalCatalogModule.FunctionalModule.AGGREGATE,
            FunctionalCatalogModule.FunctionalModule.OTHER
        )

    override var securedFeaturesList: List<SecuredFeature> = emptyList()
}
