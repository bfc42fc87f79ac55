/*
 * Koin definition that ignores its scope and parameters and always returns the OkHttpClient it was
 * constructed with.
 */
package com.evvetia.phenix.android.core.api.data.virtualis

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class VisuelOkHttpClientDefinition(
  private val okHttpClient: OkHttpClient
) : Function2<Scope, ParametersHolder, OkHttpClient> {
  override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = okHttpClient
}
