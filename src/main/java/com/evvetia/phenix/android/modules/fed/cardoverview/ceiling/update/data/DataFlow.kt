package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * Cold data source whose body is written as an extension of the collector; each collection of
 * [asFlow] runs it again.
 */
internal abstract class DataFlow<T> {

    abstract suspend fun FlowCollector<T>.collect()

    fun asFlow(): Flow<T> = flow { collect() }
}
