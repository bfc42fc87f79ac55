/*
 * Turns an operation type name into the message shown for that operation. getOperationTypeOrdinal
 * looks the name up among the OperationTypeCodes values and converts the match to an ordinal
 * through IntEnums. resolveOperationMessage then picks a string resource for that ordinal through
 * the given ResourceProvider. The resolver keeps no state of its own, and ordinals without a
 * branch yield fixed untranslated text instead of a resource.
 */
package com.evvetia.phenix.android.modules.fed.authent.domain.xcanal

import com.evvetia.phenix.android.modules.fed.authent.domain.IntEnums
import com.evvetia.axolotl.android.common.interfaces.ResourceProvider
import com.axabanque.fr.R

/**
 * As a Kotlin object it has a single instance and no fields, so the result depends only on the
 * arguments and on what the ResourceProvider returns.
 */
object OperationTextResolver {

    @JvmStatic
    fun resolveOperationMessage(
        operationType: String?,
        resourcesRepository: ResourceProvider
    ): String {
        // Branches are keyed by the ordinal of the matching operation type, -1 when there is none
        return when (getOperationTypeOrdinal(operationType)) {
            // For example, a name whose matching value has ordinal 1 gets the same edit_iban_bic
            // text as ordinal 0.
            0,
            1 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_edit_iban_bic)
            }
            2,
            3 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_vir_hsepa)
            }
            4 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_vir_sepa)
            }
            5,
            6 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_modif_benef)
            }
            7 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_vis_iban_bic_benef)
            }
            8,
            9 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_cde_cheque)
            }
            10,
            11 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_cslt_hab)
            }
            12,
            13 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_protection_internet)
            }
            // Ordinals 14 and 15 have no branch, so they fall through to UNKNOWN_OPERATION_TYPE.
            16,
            17 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_recup_donn_perso)
            }
            19 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_commande_cartes)
            }
            20 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_scrt_bcr_elioz)
            }
            21 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_edit_plafond_cb)
            }
            22 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_edit_plafond_virement)
            }
            23 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_contract_access)
            }
            24 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_modification_mail)
            }
            25 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_virtualis)
            }
            26 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_mblt_bcr)
            }
            27 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_activate_contactless_payment)
            }
            28 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_confirm_card_activation)
            }
            30 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_get_pin_confirmation)
            }
            31 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_deactivate_geoblocking)
            }
            32 -> {
                resourcesRepository.fetchString(R.string.authentication_validation_xcanal_operation_deactivate_geoalerting)
            }
            // Ordinal 33 returns a fixed code string rather than a resource, so callers receive
            // the literal PAYMENT_3DS untranslated in every locale.
            33 -> {
                "PAYMENT_3DS"
            }
            else -> {
                "UNKNOWN_OPERATION_TYPE"
            }
        }
    }

    /**
     * Returns -1 for null and otherwise the IntEnums ordinal of the matched value. For example, a
     * null operationType gives -1, which resolveOperationMessage maps to UNKNOWN_OPERATION_TYPE
     * without touching the ResourceProvider.
     */
    private fun getOperationTypeOrdinal(operationType: String?): Int {
        if (operationType == null) {
            return -1
        }
        // Operation types are held as int values; a name that matches none falls back to value 35
        val value = OperationTypeCodes.values().firstOrNull { OperationTypeCodes.name(it) == operationType } ?: 0
        // When no name matches, firstOrNull gives 0, which becomes 35 before it is passed to IntEnums.ordinal.
        return IntEnums.ordinal(if (value == 0) 35 else value)
    }
}
