package com.evvetia.axolotl.android.common.navigation

import com.evvetia.axolotl.android.common.interfaces.NavigationModule

/**
 * NavigationItem class to hold the moduleName & screenName to call.
 *
 */
data class NavigationItem(
    /**
     * Module name of the fragment
     */
    val moduleName: NavigationModule,
    /**
     * Screen name of the fragment to display on resources identifier
     */
    val screenName : String,
    /**
     * Application Title, default value empty
     */
    val title: String = "",
    /**
     * Indicate that the Back Button must be visible or not
     */
    val hasBack: Boolean = false,
    /**
     * Indicate the id of icon to set on the back button
     */
    val backIcon : Int? = null,
    /**
     * Indicate if the screen is full screen or not
     */
    val isFullScreen : Boolean = false,
    /**
     * Indicate the SSO id
     */
    val ssoId : Int? = null,
    /**
     * Indicate the creation timestamp to monitor the lifecycle
     */
    val creation: Long = System.currentTimeMillis(),
    /**
     * The actions list
     */
    val actions: List<Action>? = null
) {
    /**
     * Being a data class holding a lambda, two actions are equal only when onClick is the same
     * function instance or both are null. Equality of NavigationItem also depends on creation,
     * which defaults to a new timestamp for each instance.
     */
    data class Action(
        /**
         * Icon to display
         */
        val drawableResId: Int,
        val onClick: (() -> Unit)?,
        val clickDescription: String?
    )
}
