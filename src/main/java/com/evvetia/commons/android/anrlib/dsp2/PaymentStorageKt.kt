/*
 * Query parameter keys that PaymentStorage.init reads from the incoming Uri; JvmName fixes the
 * Java facade class name.
 */
@file:JvmName("PaymentStorageKt")

package com.evvetia.commons.android.anrlib.dsp2

internal const val KEY_QUERY_PARAMETER_PRID = "PRid"
internal const val KEY_QUERY_PARAMETER_CLIENT_ID = "client_id"
internal const val KEY_QUERY_PARAMETER_REDIRECT_URI = "redirect_uri"
internal const val KEY_QUERY_PARAMETER_STATE = "state"
