/*
 * Exposes thirteen network helpers as read-only properties whose getters each resolve a Koin
 * definition by type through KoinComponent.get. Nothing is cached in the object: every read
 * performs a fresh lookup, so the instance returned follows the scope declared in the Koin module.
 * A read fails if no definition for that type is loaded, so Koin must be started first.
 */
package com.evvetia.axolotl.android.common.quick

import com.evvetia.axolotl.android.common.network.PairResultHandler
import com.evvetia.axolotl.android.common.network.HeadersHandler
import com.evvetia.axolotl.android.common.network.ObjectMapper
import com.evvetia.axolotl.android.common.network.ObjectTransformer
import com.evvetia.axolotl.android.common.network.ObjectConsumer
import com.evvetia.axolotl.android.common.network.ObjectSink
import com.evvetia.axolotl.android.common.network.ListMapper
import com.evvetia.axolotl.android.common.network.ObjectResultHandler
import com.evvetia.axolotl.android.common.network.ObjectConverter
import com.evvetia.axolotl.android.common.network.ObjectFilter
import com.evvetia.axolotl.android.common.network.ObjectSupplier
import com.evvetia.axolotl.android.common.network.ObjectProcessor
import com.evvetia.axolotl.android.common.network.StringMapper
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * QuickNetwork wrap to access on it without having to write too much code and pray for
 * under/over injections.
 *
 */
object QuickNetwork : KoinComponent {
    /**
     * Each getter is resolved by its type argument alone, so two properties with the same type
     * would share one binding; every type here is distinct.
     */
    val streamEncoder: ObjectFilter
        get() = get<ObjectFilter>()

    val textEncoder: ObjectProcessor
        get() = get<ObjectProcessor>()

    val jsonEncoder: ObjectTransformer
        get() = get<ObjectTransformer>()

    val formUrlEncodedEncoder: HeadersHandler
        get() = get<HeadersHandler>()

    val multipartFormDataEncoder: ListMapper
        get() = get<ListMapper>()

    val streamDecoder: ObjectConverter
        get() = get<ObjectConverter>()

    val textDecoder: ObjectSupplier
        get() = get<ObjectSupplier>()

    val jsonDecoder: ObjectMapper
        get() = get<ObjectMapper>()

    val bodyDecoder: PairResultHandler
        get() = get<PairResultHandler>()

    val urlBuilder: StringMapper
        get() = get<StringMapper>()

    /**
     * If the binding is a factory, two reads may return different objects, so keep the value in a
     * local when one instance must serve a whole request.
     */
    val requester: ObjectResultHandler
        get() = get<ObjectResultHandler>()

    /**
     * mockAdd and mockDelete resolve separate bindings, and nothing here links them, so pairing
     * adds with deletes is left to the caller.
     */
    val mockAdd: ObjectConsumer
        get() = get<ObjectConsumer>()

    val mockDelete: ObjectSink
        get() = get<ObjectSink>()
}
