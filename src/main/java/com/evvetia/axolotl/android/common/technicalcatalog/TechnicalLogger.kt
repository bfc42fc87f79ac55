/*
 * Declares a logger with a settable prefix and debug, error and verbose logging methods.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

abstract class TechnicalLogger: CatalogBase<Any>() {

    abstract fun setPrefix(prefix:String)
    abstract fun logD(message:String)
    abstract fun logE(message:String, throwable:Throwable?=null)
    abstract fun logV(message:String)

}
