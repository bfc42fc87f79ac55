/*
 * Produces mock payloads for a reflected response type. getSavedMock derives a raw resource name
 * from the type and returns that file's text, and createRandomMock builds an instance filled by
 * Podam. Both methods treat any ParameterizedType as a list of its first type argument, so the
 * resource name gets a list prefix and the random data becomes a two-element list. The logger is
 * injected through Koin, so a Koin context must be running before getSavedMock logs.
 */
package com.evvetia.phenix.android.core.api.module.mock

import android.content.Context
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import java.io.FileNotFoundException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import uk.co.jemos.podam.api.PodamFactoryImpl

/**
 * Mock generator that is able to create structured response from definition and respective mock file
 */
@Suppress("PMD.EmptyCatchBlock")
internal object MockGenerator : KoinComponent {

    private val monitor: TechnicalLogger by inject()

    // Constants
    private const val RAW_FOLDER: String = "raw"
    private const val LIST_PREFIX = "list_"
    private const val MOCK_PREFIX = "mock_"
    private const val DOT = "."
    private const val UNDERSCORE = "_"

    /**
     * Expects the type, or its first type argument, to be a plain Class, because the cast fails
     * for any other Type.
     */
    fun createRandomMock(classToMock: Type): Any {
        val factory = PodamFactoryImpl()
        return if (classToMock is ParameterizedType) {
            val list = mutableListOf(
                factory.manufacturePojo(classToMock.actualTypeArguments[0] as Class<out Any>),
                factory.manufacturePojo(classToMock.actualTypeArguments[0] as Class<out Any>)
            )
            list
        } else {
            factory.manufacturePojo(classToMock as Class<out Any>)
        }
    }

    fun getSavedMock(context: Context, classToMock: Type): String? {
        var result: String? = null

        // Example: for List<com.a.Foo> the name becomes list_com.a.foo and then
        // mock_list_com_a_foo, while a plain com.a.Foo gives mock_com_a_foo.
        val mockName = (if (classToMock is ParameterizedType) {
            (LIST_PREFIX + (classToMock.actualTypeArguments[0] as Class<*>).name)
        } else {
            (classToMock as Class<*>).name
        }).lowercase()
            .let {
                MOCK_PREFIX + it.replace(DOT, UNDERSCORE)
            }
        monitor.logD("Try to open $mockName")
        val resId = context.resources.getIdentifier(
            mockName,
            RAW_FOLDER,
            context.packageName
        )
        // getIdentifier returns 0 when no resource has that name, so only a positive id is opened.
        if (resId > 0) {
            try {
                result = context.resources.openRawResource(
                    resId
                ).bufferedReader().use {
                    it.readText()
                }.takeIf {
                    it.isNotEmpty()
                }
            } catch (error: FileNotFoundException) {
                monitor.logE("Unable to open res file : ${error.message}")
            }
        } else {
            monitor.logE("Can't find res mock file named $mockName")
        }
        return result
    }
}
