/*
 * Turns an already built OkHttpClient into the function type Koin takes as a definition.
 */
package com.evvetia.phenix.android.core.api.b2b.data.professionv2

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public class SocioProfessionalCategoryOkHttpDefinition(public val okHttpClient: OkHttpClient) :
        Function2<Scope, ParametersHolder, OkHttpClient> {
    /**
     * Scope and parameters are ignored. Each call returns the client stored at construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val clientEffectif: OkHttpClient = okHttpClient
        return clientEffectif
    }
}
