/*
 * Moshi model of one borrower on a loan: names, two offer dates held as Long numbers, two nullable
 * flags and a medical selection state. Every field is nullable with a null default.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json

data class Borrower(
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "dateReceivedOffer")
    val dateReceivedOffer: Long? = null,
    @Json(name = "dateSignedOffer")
    val dateSignedOffer: Long? = null,
    @Json(name = "medicalSelectionInProgress")
    val medicalSelectionInProgress: Boolean? = null,
    @Json(name = "connectedUser")
    val connectedUser: Boolean? = null,
    @Json(name = "medicalSelectionState")
    val medicalSelectionState: MedicalSelectionState? = null
) {

    enum class MedicalSelectionState(val value: String) {
        @Json(name = "UNDIFINED")
        UNDIFINED("UNDIFINED"),
        @Json(name = "NO_MEDICAL_SELECTION_ONLIGNE")
        NO_MEDICAL_SELECTION_ONLIGNE("NO_MEDICAL_SELECTION_ONLIGNE"),
        @Json(name = "JI_TO_UPLOAD")
        JI_TO_UPLOAD("JI_TO_UPLOAD"),
        @Json(name = "HQ_TO_DO")
        HQ_TO_DO("HQ_TO_DO"),
        @Json(name = "HQ_TO_SIGN")
        HQ_TO_SIGN("HQ_TO_SIGN"),
        @Json(name = "ENE_2_TO_FEED")
        ENE_2_TO_FEED("ENE_2_TO_FEED"),
        @Json(name = "ENE_3_TO_FEED")
        ENE_3_TO_FEED("ENE_3_TO_FEED"),
        @Json(name = "WAITING_SURAVENIR")
        WAITING_SURAVENIR("WAITING_SURAVENIR"),
        @Json(name = "END_COURSE")
        END_COURSE("END_COURSE"),
        @Json(name = "ERROR")
        ERROR("ERROR")
    }
}
