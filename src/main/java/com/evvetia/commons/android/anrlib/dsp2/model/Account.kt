/*
 * Models a bank account and builds a display string of its holder names from its participants.
 * getTitular calls getNameByRole once for the holder role and once for the co-holder role. Each
 * call stores its count of nameless participants in a mutable field, and getTitular reads both
 * fields after those calls, so the calls must run first. Private-usage accounts name participants
 * by first and last name, and organisation accounts by corporate name.
 */
package com.evvetia.commons.android.anrlib.dsp2.model

import android.content.Context
import com.evvetia.commons.android.anrlib.R

class Account(
    // Identifiant Compte
    var accountId: String,
    // Banque Identification Code
    var bic: String,
    // Devise
    var currency: String,
    // Détail
    var details: String?,
    // Date d'effet du compte
    var effectDate: String,
    // Date fin de relation
    var endDate: String?,
    // Numéro IBAN
    var iban: String,
    // Libellé commercial
    var label: String,
    // Numéro du contract
    var numberCatalogContract: String,
    // Liste des participants
    var participants: Array<Participant>,
    // Rôle de la personne
    var personRole: String,
    // Eligibilité S2P
    var s2pEligible: Boolean,
    // Horizon d’épargne du compte
    var savingsHorizon: String?,
    // The signature date
    var signatureDate: String,
    // Identifiant contract source
    var sourceContractId: String,
    // Liste des espaces de l'application
    var spaces: Array<String>,
    // Transfer info
    var transferInfo: TransferInfo,
    // Type de compte
    var type: String,
    // Usage compte privé ou professionnel
    var usage: String,
    // Compte Balance
    var accountBalance: AccountBalance?
) {

    var isSelected = false
    /**
     * These counts are set by getNameByRole only for the holder and co-holder role codes, and each
     * such call overwrites them.
     */
    var numberOfUnknownTitulaire = 0
    var numberOfUnknownCoTitulaire = 0

    fun getNameByRole(context: Context?, role: String): String? {
        // True when the account has more than one participant of any role, not just of the
        // requested one; getFullName then shows first-name initials.
        val nbParticipants = participants.size > 1
        var stringUnknownTitulaire = ""
        var nameAccount = ""
        var nbRole = 0
        var nbNameUnknown = 0

        // A participant of the requested role whose usage is neither code is counted in nbRole,
        // but it adds no name and no unknown.
        for (participant in participants) {
            if (role == participant.role) {
                nbRole++

				when (usage) {
                    PRIVEE -> {
                        if (participant.getFullName(nbParticipants) != null) {
                            nameAccount += participant.getFullName(nbParticipants) + ACCOUNT_NAME_SEPARATOR
                        } else {
                            nbNameUnknown++
                        }
                    }
                    ORGANISATION -> {
                        if (participant.corporateName != null) {
                            nameAccount += participant.corporateName + ACCOUNT_NAME_SEPARATOR
                        } else {
                            nbNameUnknown++
                        }
                    }
                }
            }
        }

        if (TITULAIRE == role) {
            numberOfUnknownTitulaire = nbNameUnknown
        } else if (COTITULAIRE == role) {
            numberOfUnknownCoTitulaire = nbNameUnknown
        }

        if (nbRole == 0) {
            return ""
        }

        // Drop the trailing separator
        if (nameAccount.isNotBlank()) {
            // Cuts at the last separator, which is the trailing one: "J Dupont / M Martin / "
            // becomes "J Dupont / M Martin".
            nameAccount = nameAccount.substring(0, nameAccount.lastIndexOf(ACCOUNT_NAME_SEPARATOR))
        }
        if (nbNameUnknown != 0) {
            if (nameAccount != "") {
                stringUnknownTitulaire += ACCOUNT_NAME_SEPARATOR
            }
            // With one known name "J Dupont" and one unknown, the result is the plural text for 1,
            // then " / ", then "J Dupont".
            stringUnknownTitulaire = context?.resources?.getQuantityString(R.plurals.consent_titulaire_indisponible, nbNameUnknown) + stringUnknownTitulaire
        }
        nameAccount = stringUnknownTitulaire + nameAccount
        return nameAccount
    }

    /**
     * getTitular function used to display account titulaires
     */
    fun getTitular(context: Context?): String? {
        val valTit = getNameByRole(context, TITULAIRE)
        val valCoTit = getNameByRole(context, COTITULAIRE)

        // If both roles have unknown names, only the plural text for the combined count is
        // returned and the known names are dropped; otherwise co-holders come first, e.g. "M
        // Martin / J Dupont".
        val valTiti = when {
            (numberOfUnknownTitulaire != 0) and (numberOfUnknownCoTitulaire != 0) -> {
                // There are unknown names for both Titulaire & CoTitulaire roles of customers
                return context?.resources?.getQuantityString(
                    R.plurals.consent_titulaire_indisponible,
                    numberOfUnknownTitulaire + numberOfUnknownCoTitulaire)
            }
            valCoTit.isNullOrBlank().not() -> valCoTit + ACCOUNT_NAME_SEPARATOR
            else -> ""
        }

        return valTiti + valTit
    }

	class TransferInfo(var debitAllowed: Boolean)

    /**
     * balance defaults to 0.0 when it is not given.
     */
    class AccountBalance(var balanceAvailable: Boolean, var balance: Double = 0.0)

    companion object {
        /**
         * Role codes are matched against Participant.role, and usage codes against usage.
         */
        const val COTITULAIRE = "COT"
        const val TITULAIRE = "TIT"
        const val PRIVEE = "PRIV"
        const val ORGANISATION = "ORGA"
        const val ACCOUNT_NAME_SEPARATOR = " / "
    }
}
