/*
 * Picks the API, websocket and web base addresses for one of four environments, chosen by the
 * integer passed to the constructor. The value is stored once, and each getConfiguration call
 * builds a new CoreConfiguration from it.
 */
package com.evvetia.core.data.axa.core;

import com.evvetia.phenix.android.core.functionalcatalog.ConfigurationProvider;
import com.evvetia.phenix.android.core.functionalcatalog.models.configuration.CoreConfiguration;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class CoreConfigProvider implements ConfigurationProvider {
    /**
     * Expected to be 1 to 4, because getConfiguration subtracts one to pick a branch.
     */
    @NotNull
    public final int environment;

    public CoreConfigProvider(@NotNull int env) {
        this.environment = env;
    }

    @Override
    @NotNull
    public CoreConfiguration getConfiguration() {
        CoreConfiguration configuration;

        // ordinal of the environment value, which holds the ordinal plus one
        int ordinal = this.environment - 1;
        // Example: environment 3 gives ordinal 2 and the hml addresses, and environment 4 gives
        // ordinal 3 and the bank addresses.
        if (ordinal == 0) {
            configuration = new CoreConfiguration("https://api.rec.example",
                                     "wss://web.rec.example",
                                     "https://web.rec.example/");
        } else if (ordinal == 1) {
            // Uses the same API address as the first branch, but different socket and web
            // addresses.
            configuration = new CoreConfiguration("https://api.rec.example",
                                     "wss://web.nreg.example",
                                     "https://web.nreg.example/");
        } else if (ordinal == 2) {
            configuration = new CoreConfiguration("https://api.hml.example",
                                     "wss://web.hml.example",
                                     "https://web.hml.example/");
        } else if (ordinal != 3) {
            throw new NoWhenBranchMatchedException();
        } else {
            configuration = new CoreConfiguration("https://api.bank.example",
                                     "wss://bank.example/",
                                     "https://bank.example/");
        }
        return configuration;
    }
}
