/*
 * Delegates to the repository's intercepted quick call and returns its untyped result.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.data

class QuickCallWithInterceptorCoroutine<T> constructor(
    private val repository: DematerializationRepository
) {

    suspend operator fun invoke(): Any? {
        // Both arguments are passed as null.
        return repository.quickCallApiWithInterceptor<T>(null, null)
    }
}
