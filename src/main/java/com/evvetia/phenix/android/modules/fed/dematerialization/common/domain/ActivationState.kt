/*
 * Closed set of activation outcomes: six stateless singletons plus Activated, which carries an
 * optional url, so a when over it can be exhaustive.
 */
package com.evvetia.phenix.android.modules.fed.dematerialization.common.domain

@Suppress("EmptyClassBlock")
sealed class ActivationState {
    object Pending : ActivationState()
    object Failed : ActivationState()
    object Locked : ActivationState()
    object Unavailable : ActivationState()
    object Ready : ActivationState()
    object Disabled : ActivationState()
    data class Activated(val url: String?) : ActivationState()

}
