/*
 * Lets Moshi read and write BigDecimal values as JSON strings, keeping the exact decimal text.
 */
package com.evvetia.phenix.android.core.api.module.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

object BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toString()
}
