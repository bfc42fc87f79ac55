/*
 * Declares abstract launcher operations for apps, store pages, URLs, URIs, phone calls, web views,
 * rating and share choosers, each driven by an untyped parameter map that defaults to empty.
 */
package com.evvetia.axolotl.android.common.technicalcatalog

abstract class AppLauncher:CatalogBase<Any>(){

    abstract fun launchApplication(params:Map<String,Any?> = emptyMap())
    abstract fun startPlayStore(params:Map<String,Any?> = emptyMap())
    abstract fun startIntentOpenUrl(params:Map<String,Any?> = emptyMap())
    /**
     * Four of these operations return a Boolean result; the other six return nothing.
     */
    abstract fun startIntentOpenUri(params:Map<String,Any?> = emptyMap()):Boolean
    abstract fun startIntentCallPhoneNumber(params:Map<String,Any?> = emptyMap())
    abstract fun startBasicWebView(params:Map<String,Any?> = emptyMap())
    abstract fun startRatingApplication(params:Map<String,Any?> = emptyMap())
    abstract fun checkApplicationIsInstall(params:Map<String,Any?> = emptyMap()): Boolean
    abstract fun openLanguageAppSettings(params:Map<String,Any?> = emptyMap()):Boolean
    abstract fun startIntentChooseSendApp(params:Map<String,Any?> = emptyMap()):Boolean


}
