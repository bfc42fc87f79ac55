package com.evvetia.phenix.android.modules.fed.cardoverview.ceiling.update.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow whose body is written as an extension of the collector; each collection runs it again.
 */
internal abstract class DataFlow<T> : Flow<T> {

    abstract suspend fun FlowCollector<T>.collect()

    override suspend fun collect(collector: FlowCollector<T>) {
        collector.collect()
    }
}
