/*
 * Describes one account as read from JSON with Moshi: each field takes the key named in its @Json
 * annotation, is nullable and defaults to null, so a key missing from the payload leaves null.
 * Nested objects and lists map through Participant, TransferInfo, the status type and the
 * ContractHolder enum below.
 */
package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

data class Account(
  @Json(name ="accountId") val accountId: String? = null,
  @Json(name ="bic") val bic: String? = null,
  @Json(name ="contractHolder") val contractHolder: ContractHolder? = null,
  @Json(name ="currency") val currency: String? = null,
  @Json(name ="details") val details: String? = null,
  @Json(name ="effectDate") val effectDate: String? = null,
  @Json(name ="endDate") val endDate: String? = null,
  @Json(name ="iban") val iban: String? = null,
  @Json(name ="ibanEligible") val ibanEligible: Boolean? = null,
  @Json(name ="label") val label: String? = null,
  @Json(name ="nature") val nature: String? = null,
  @Json(name ="numberCatalogContract") val numberCatalogContract: String? = null,
  @Json(name ="offendedIBAN") val offendedIBAN: String? = null,
  @Json(name ="participants") val participants: List<Participant>? = null,
  @Json(name ="personRole") val personRole: String? = null,
  @Json(name ="s2pEligible") val s2pEligible: Boolean? = null,
  @Json(name ="savingsHorizon") val savingsHorizon: String? = null,
  @Json(name ="signatureDate") val signatureDate: String? = null,
  @Json(name ="sourceContractId") val sourceContractId: String? = null,
  @Json(name ="spaces") val spaces: List<String>? = null,
  @Json(name ="status") val status: AccountDetailResponseDto.Status? = null,
  @Json(name ="transferInfo") val transferInfo: TransferInfo? = null,
  @Json(name ="type") val type: String? = null,
  @Json(name ="usage") val usage: String? = null
) {

  /**
   * Values: INDIVIDUEL,JOINT,INDIVIS
   */

  enum class ContractHolder(val value: String) {

    @Json(name = "INDIVIDUEL") INDIVIDUEL("INDIVIDUEL"),
    @Json(name = "JOINT") JOINT("JOINT"),
    @Json(name = "INDIVIS") INDIVIS("INDIVIS");
  }
}
