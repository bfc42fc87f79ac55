/*
 * Abstracts access to the main, default and IO coroutine dispatchers. The two nested Koin
 * qualifiers let injection pick which registered implementation to use.
 */
package com.evvetia.axolotl.android.common.interfaces

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.QualifierValue

interface IDispatcherService {
    fun getMainDispatcher(): MainCoroutineDispatcher
    fun getDefaultDispatcher(): CoroutineDispatcher
    fun getIoDispatcher(): CoroutineDispatcher

    /**
     * Koin matches bindings by these fixed string values.
     */
    object Default : Qualifier {
        override val value: QualifierValue
            get() = "DispatcherService.Default"
    }

    object Test : Qualifier {
        override val value: QualifierValue
            get() = "DispatcherService.Test"
    }
}
