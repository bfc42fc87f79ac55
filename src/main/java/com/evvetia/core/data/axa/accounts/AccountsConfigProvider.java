/*
 * Supplies a fixed accounts-overview setup to the functional catalog. getConfiguration builds a
 * new AccountsOverviewConfiguration whose feature list holds seven modules in a set order.
 * findOutgoingUrl resolves outgoing-URL keys to a new default item. Nothing is cached, so each
 * call returns fresh objects.
 */
package com.evvetia.core.data.axa.accounts;

import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.AccountsOverviewConfiguration;
import com.evvetia.phenix.android.core.functionalcatalog.modules.FunctionalCatalogModule;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AccountsConfigProvider implements FunctionalCatalogModule.ConfigurationRepository {

    @Override
    @NotNull
    public AccountsOverviewConfiguration getConfiguration() {
        AccountsOverviewConfiguration accountsOverviewConfiguration = new AccountsOverviewConfiguration();
        // The features list keeps the order of this array, because listOf wraps it in order.
        FunctionalCatalogModule.FunctionalModule[] modulesList = {
                FunctionalCatalogModule.FunctionalModule.NOTIFICATION_LAYER_CAN_BE_LAUNCHED,
                FunctionalCatalogModule.FunctionalModule.LEFT_HEADER,
                FunctionalCatalogModule.FunctionalModule.RIGHT_HEADER,
                FunctionalCatalogModule.FunctionalModule.CHECKING,
                FunctionalCatalogModule.FunctionalModule.CREDIT,
                FunctionalCatalogModule.FunctionalModule.SAVING,
                FunctionalCatalogModule.FunctionalModule.OTHER
        };
        accountsOverviewConfiguration.setFeaturesList(CollectionsKt.listOf(modulesList));
        return accountsOverviewConfiguration;
    }

    @Override
    public OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem findOutgoingUrl(@NotNull FunctionalCatalogModule.OutgoingUrlKey action) {
        // Each of the four known actions maps to the default outgoing URL
        switch (action.ordinal()) {
            case 0:
                return new OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem();
            case 1:
                return new OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem();
            case 2:
                return new OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem();
            case 3:
                return new OutgoingUrl.OutgoingUrlItem.DefaultOutgoingUrlItem();
            // Any ordinal other than 0 to 3 throws NoWhenBranchMatchedException, so a new
            // OutgoingUrlKey constant needs its own case.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
