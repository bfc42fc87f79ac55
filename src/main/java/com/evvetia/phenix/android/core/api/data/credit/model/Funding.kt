/*
 * Holds the JSON shape of a credit funding record as Moshi reads and writes it. It is one data
 * class of nullable amounts, flags, timestamps and nested models, plus nested enums for its coded
 * string fields. Each property and each enum constant has an explicit @Json name, so the wire key
 * or string comes from that annotation and not from the Kotlin identifier. Nothing here computes
 * or checks values. Totals such as totalCost arrive as given and are not derived from the other
 * amounts.
 */
package com.evvetia.phenix.android.core.api.data.credit.model

import com.squareup.moshi.Json
import java.math.BigDecimal

data class Funding(
    @Json(name = "operation") val operation: LoanOperation? = null,
    @Json(name = "loans") val loans: List<Loan>? = null,
    @Json(name = "totalInsuranceAmount") val totalInsuranceAmount: BigDecimal? = null,
    @Json(name = "totalInterestAmount") val totalInterestAmount: BigDecimal? = null,
    @Json(name = "feesAmount") val feesAmount: BigDecimal? = null,
    @Json(name = "garanteeFeesAmount") val garanteeFeesAmount: BigDecimal? = null,
    @Json(name = "totalCost") val totalCost: BigDecimal? = null,
    @Json(name = "borrowedAmount") val borrowedAmount: BigDecimal? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "status") val status: Status? = null,
    @Json(name = "personnalContributionAmount") val personnalContributionAmount: BigDecimal? = null,
    @Json(name = "rolePersonNumber") val rolePersonNumber: Map<String, String>? = null,
    @Json(name = "borrowers") val borrowers: Map<String, Borrower>? = null,
    @Json(name = "notaryFeesAmount") val notaryFeesAmount: BigDecimal? = null,
    @Json(name = "phase") val phase: Phase? = null,
    @Json(name = "project") val project: Project? = null,
    @Json(name = "projectTitle") val projectTitle: String? = null,
    @Json(name = "initialChannel") val initialChannel: String? = null,
    @Json(name = "noticeInfoUrl") val noticeInfoUrl: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "backOfficeCase") val backOfficeCase: Boolean? = null,
    @Json(name = "fullOnLine") val fullOnLine: Boolean? = null,
    @Json(name = "type") val type: Type? = null,
    @Json(name = "eneType") val eneType: EneType? = null,
    @Json(name = "exchangeNumber") val exchangeNumber: String? = null,
    @Json(name = "totalComputedAmount") val totalComputedAmount: BigDecimal? = null,
    @Json(name = "address") val address: Address? = null,
    @Json(name = "terms") val terms: List<Term>? = null,
    @Json(name = "nominalAmount") val nominalAmount: BigDecimal? = null,
    @Json(name = "events") val events: List<Event>? = null,
    @Json(name = "numberFolders") val numberFolders: Int? = null,
    @Json(name = "eligibleDashBoard") val eligibleDashBoard: Boolean? = null,
    @Json(name = "medicalSelectionInProgress") val medicalSelectionInProgress: Boolean? = null,
    @Json(name = "lastUpdateDate") val lastUpdateDate: Long? = null,
    @Json(name = "expirationDate") val expirationDate: Long? = null,
    @Json(name = "startSigningDate") val startSigningDate: Long? = null,
    @Json(name = "toValidateSimulation") val toValidateSimulation: Boolean? = null,
    @Json(name = "tedExternalReference") val tedExternalReference: String? = null,
    @Json(name = "medicalSelectionStateCourse") val medicalSelectionStateCourse: MedicalSelectionStateCourse? = null
) {

    /**
     * The enum Status.
     *
     * @property value the value
     */
    enum class Status(val value: kotlin.String) {

        /** Other */
        @Json(name = "OTHER") OTHER("OTHER"),

        /** Study in progress */
        @Json(name = "STUDY_IN_PROGRESS") STUDY_IN_PROGRESS("STUDY_IN_PROGRESS"),

        /** Study to complete */
        @Json(name = "STUDY_TO_COMPLETE") STUDY_TO_COMPLETE("STUDY_TO_COMPLETE"),

        /** Offer To edit */
        @Json(name = "OFFER_TO_EDIT") OFFER_TO_EDIT("OFFER_TO_EDIT"),

        /** Edited Offer */
        @Json(name = "EDITED_OFFER") EDITED_OFFER("EDITED_OFFER"),

        /** Waiting Acceptance */
        @Json(name = "WAITING_ACCEPTANCE") WAITING_ACCEPTANCE("WAITING_ACCEPTANCE"),

        /** Accepted Offer */
        @Json(name = "ACCEPTED_OFFER") ACCEPTED_OFFER("ACCEPTED_OFFER"),

        /** Unblocking in progress */
        @Json(name = "UNBLOCKING_IN_PROGRESS") UNBLOCKING_IN_PROGRESS("UNBLOCKING_IN_PROGRESS"),

        /** In management */
        @Json(name = "IN_MANAGEMENT") IN_MANAGEMENT("IN_MANAGEMENT"),

        /** Closed Refused Bank */
        @Json(name = "CLOSED_REFUSAL_BANK") CLOSED_REFUSAL_BANK("CLOSED_REFUSAL_BANK"),

        /** Closed Offert Expired */
        @Json(name = "CLOSED_EXPIRED_OFFERT") CLOSED_EXPIRED_OFFERT("CLOSED_EXPIRED_OFFERT"),

        /** Closed Refused Insurance */
        @Json(name = "CLOSED_REFUSAL_INSURANCE") CLOSED_REFUSAL_INSURANCE("CLOSED_REFUSAL_INSURANCE"),

        /** Closed Refused Borrower */
        @Json(name = "CLOSED_REFUSAL_BORROWER") CLOSED_REFUSAL_BORROWER("CLOSED_REFUSAL_BORROWER"),

        /** Closed Refused Deposit */
        @Json(name = "CLOSED_REFUSAL_DEPOSIT") CLOSED_REFUSAL_DEPOSIT("CLOSED_REFUSAL_DEPOSIT"),

        /** Closed Refused Insured */
        @Json(name = "CLOSED_REFUSAL_INSURED") CLOSED_REFUSAL_INSURED("CLOSED_REFUSAL_INSURED"),

        /** Edited Business Proposition */
        @Json(name = "EDITED_BUSINESS_PROPOSITION") EDITED_BUSINESS_PROPOSITION("EDITED_BUSINESS_PROPOSITION"),

        /** Opening */
        @Json(name = "OPENING") OPENING("OPENING"),

        /** Closed Manually */
        @Json(name = "CLOSED_MANUALY") CLOSED_MANUALY("CLOSED_MANUALY"),

        /** Closed Rocker */
        @Json(name = "CLOSED_ROCKER") CLOSED_ROCKER("CLOSED_ROCKER")
    }

    /**
     * The enum Phase.
     *
     * @property value the value
     */
    enum class Phase(val value: kotlin.String) {

        /** En att client ou mo */
        @Json(name = "EN_ATT_CLIENT_OU_MO") CLIENT_OU_MO("EN_ATT_CLIENT_OU_MO"),

        /** En ATT MO */
        @Json(name = "EN_ATT_MO") MO("EN_ATT_MO"),

        /** EN ATT SIGN CLIENT */
        @Json(name = "EN_ATT_SIGN_CLIENT") SIGN_CLIENT("EN_ATT_SIGN_CLIENT"),

        /** En Att Pass Gestion */
        @Json(name = "EN_ATT_PASS_GESTION") PASS_GESTION("EN_ATT_PASS_GESTION")
    }

    /**
     * The enum Type.
     *
     * @property value the value
     */
    enum class Type(val value: kotlin.String) {

        /** Real Estate */
        @Json(name = "REAL_ESTATE") REAL_ESTATE("REAL_ESTATE"),

        /** Consumer */
        @Json(name = "CONSUMER") CONSUMER("CONSUMER"),

        /** Revolving */
        @Json(name = "REVOLVING") REVOLVING("REVOLVING")
    }

    /**
     * The enum EneType.
     *
     * @property value the value
     */
    enum class EneType(val value: kotlin.String) {

        /** None */
        @Json(name = "NONE") NONE("NONE"),

        /** Pre contractuel */
        @Json(name = "PRE_CONTRACTUEL") PRE_CONTRACTUEL("PRE_CONTRACTUEL"),

        /** Credit Consommation */
        @Json(name = "CREDIT_CONSOMMATION") CREDIT_CONSOMMATION("CREDIT_CONSOMMATION"),

        /** Credit Immobilier */
        @Json(name = "CREDIT_IMMOBILIER") CREDIT_IMMOBILIER("CREDIT_IMMOBILIER")
    }

    /**
     * The enum Medical selection state course.
     *
     * @property value the value
     */
    enum class MedicalSelectionStateCourse(val value: kotlin.String) {

        /** Undifined */
        @Json(name = "UNDIFINED") UNDIFINED("UNDIFINED"),

        /** No Medical Selection onligne */
        @Json(name = "NO_MEDICAL_SELECTION_ONLIGNE") NO_MEDICAL_SELECTION_ONLIGNE("NO_MEDICAL_SELECTION_ONLIGNE"),

        /** Ji To Upload */
        @Json(name = "JI_TO_UPLOAD") JI_TO_UPLOAD("JI_TO_UPLOAD"),

        /** Hq To Do */
        @Json(name = "HQ_TO_DO") HQ_TO_DO("HQ_TO_DO"),

        /** Hq To sign */
        @Json(name = "HQ_TO_SIGN") HQ_TO_SIGN("HQ_TO_SIGN"),

        /** Ene2 to Feed */
        @Json(name = "ENE_2_TO_FEED") ENE_2_TO_FEED("ENE_2_TO_FEED"),

        /** Ene3 to Feed */
        @Json(name = "ENE_3_TO_FEED") ENE_3_TO_FEED("ENE_3_TO_FEED"),

        @Json(name = "WAITING_SURAVENIR") WAITING_SURAVENIR("WAITING_SURAVENIR"),

        /** End Course */
        @Json(name = "END_COURSE") END_COURSE("END_COURSE"),

        /** Error */
        @Json(name = "ERROR") ERROR("ERROR")
    }
}
