/*
 * Defines a contract for supplying navigation entries, each pairing visible and accessibility text
 * with a drawable icon, a target and its arguments.
 */
package com.evvetia.phenix.android.core.functionalcatalog.modules

import androidx.annotation.DrawableRes
import com.evvetia.axolotl.android.common.navigation.NavigationTarget

interface LoginNavigationItems {
    fun items(): List<LoginNavigationItem>

    data class LoginNavigationItem(
        val text: String,
        val accessibilityText: String,
        @DrawableRes val icon: Int,
        val target: NavigationTarget,
        val targetArguments: Map<String, Any?>
    ) {
        // Prints the short label Item instead of the class name.
        override fun toString(): String =
            "Item(text=$text, accessibilityText=$accessibilityText, icon=$icon, target=$target, targetArguments=$targetArguments)"
    }
}
