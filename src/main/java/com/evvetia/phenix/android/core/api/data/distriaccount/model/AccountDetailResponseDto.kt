package com.evvetia.phenix.android.core.api.data.distriaccount.model

import com.squareup.moshi.Json

/**
 * Values of the account detail response ([Account.status]).
 */
object AccountDetailResponseDto {

  /**
   * Values: ACTIVE,BLOCKED,FROZEN
   */
  enum class Status(val value: String) {

    @Json(name = "ACTIVE") ACTIVE("ACTIVE"),
    @Json(name = "BLOCKED") BLOCKED("BLOCKED"),
    @Json(name = "FROZEN") FROZEN("FROZEN");
  }
}
