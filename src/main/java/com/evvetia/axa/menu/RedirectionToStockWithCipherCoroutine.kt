/*
 * Fetches a cipher token through the provider's stock cipher use case, then opens the stock
 * dashboard URL with that token or, if no data comes back, shows a toast with a resource message;
 * every collaborator comes from the single MainMenuProvider.
 */
package com.evvetia.axa.menu

import com.evvetia.axolotl.android.common.utils.getDataOrNull
import com.axabanque.fr.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RedirectionToStockWithCipherCoroutine(private val menuItems: MainMenuProvider) {

    suspend fun redirectionToStockWithCipher() {
        val cipherToken: String? = menuItems.getSsoStockCypherUseCase.produce().getDataOrNull()

        if (cipherToken != null) {
            // The token is passed with the URL resource to openUrl, which runs on the caller's
            // dispatcher, unlike the toast branch.
            menuItems.outgoingUrl.openUrl(R.string.dashboard_url_stock, cipherToken)
        } else {
            // No cipher token: inform the user on the main thread
            withContext(Dispatchers.Main) {
                menuItems.navigator.toast(menuItems.resourcesRepository.fetchString(R.string.menu_get_sso_stock_cipher_smi))
            }
        }
    }
}
