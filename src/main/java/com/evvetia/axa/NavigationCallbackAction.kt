package com.evvetia.axa

import com.evvetia.phenix.android.modules.fed.navigation.domain.NavigationHolder

/**
 * Runs the holder's action as read at call time; returns null when none is set.
 */
class NavigationCallbackAction(private val holder: NavigationHolder) : () -> Unit? {

    override fun invoke(): Unit? = holder.action?.invoke()

}
