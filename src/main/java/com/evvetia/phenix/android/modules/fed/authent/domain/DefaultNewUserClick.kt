/*
 * Provides a shared no-op click callback used as a default handler.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain

internal class DefaultNewUserClick : () -> Unit {

    override fun invoke() {
    }

    companion object {
        val instance = DefaultNewUserClick();
    }
}
