package com.evvetia.axa

import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationHolder

/**
 * Runs the holder's action as read at call time; returns null when none is set. The SSO screen's arguments keep it
 * (a Bundle takes it as Serializable); the holder stays with the running app.
 */
class NavigationCallbackAction(@Transient private val holder: NavigationHolder) : () -> Unit?, java.io.Serializable {

    override fun invoke(): Unit? = (holder as NavigationHolder?)?.action?.invoke()

}
