/*
 * Declares catalog callbacks for a new push token and for received messages.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

abstract class PushListener :CatalogBase<Any>(){

    abstract fun onNewToken(data:Map<String,Any> = emptyMap())
    abstract fun onMessageReceived(data:Map<String,Any> = emptyMap())

}
