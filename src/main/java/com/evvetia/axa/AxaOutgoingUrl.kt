/*
 * Decides, for each outgoing URL string resource, whether the link opens in-app through an SSO
 * screen with its own title or through the default navigation path. Listed URL resources map to
 * SsoOpeningType with a title resource and true; every other id falls back to NavOpeningType.
 */
package com.evvetia.axa

import androidx.annotation.StringRes
import com.evvetia.phenix.android.core.functionalcatalog.models.OutgoingUrl
import com.axabanque.fr.R

class AxaOutgoingUrl : OutgoingUrl() {

    /**
     * Matching is on resource ids, not on the URL text; e.g. R.string.virtualis_url_faq yields
     * SsoOpeningType(R.string.sso_title_virtualis_faq, true).
     */
    override fun getUrlOpeningType(@StringRes url: Int): OutgoingUrl.OpeningType {
        return when (url) {
            // Advisor
            R.string.card_overview_url_advisor -> InApp(R.string.sso_title_card_overview_advisor)
            R.string.card_overview_url_discover_ogoon -> InApp(R.string.sso_title_card_overview_discover_ogoon)
            R.string.card_overview_url_secured_discover_our_range -> InApp(R.string.sso_title_card_overview_discover_our_range)
            R.string.card_overview_url_activation_card -> InApp(R.string.sso_title_card_overview_activation_card)
            R.string.card_overview_url_redirection_guarantee_and_help -> InApp(R.string.sso_title_card_overview_guarantee_and_help)
            R.string.card_overview_url_redirection_general_feature -> InApp(R.string.sso_title_card_overview_general_feature)
            R.string.transfer_trusted_beneficiary_url -> InApp(R.string.sso_title_trusted_beneficiary)
            R.string.virtualis_url_faq -> InApp(R.string.sso_title_virtualis_faq)
            R.string.menu_sso_url_contact -> InApp(R.string.menu_sso_contact_title)
            R.string.menu_sso_url_user_profile -> InApp(R.string.menu_sso_user_profile_title)
            R.string.iban_bic_url_saving_information -> InApp(R.string.sso_title_iban_bic_saving_information)
            else -> OutgoingUrl.OpeningType.NavOpeningType()
        }
    }

    /**
     * Helper that fixes the second SsoOpeningType argument to true for every in-app entry, so only
     * the title varies.
     */
    private fun InApp(titleResId: Int): OutgoingUrl.OpeningType.SsoOpeningType {
        return OutgoingUrl.OpeningType.SsoOpeningType(titleResId, true)
    }
}
