package com.evvetia.commons.android.anrlib.dsp2.payment

const val ACCOUNT_USAGE_PART = "PRIV"
const val ACCOUNT_USAGE_PRO = "ORGA"
/**
 * The Z is quoted, so it is matched as a literal character and not parsed as a time zone.
 */
const val DATE_PATTERN_WITH_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val DUPLICATE_WARNING = "DUPLICATE_WARNING"
const val HEADER_DATE = "Date"
const val HEADER_LINK = "Link"
private const val HEADER_WARNING = "Warning"
const val KEY_CODE = "code"
const val KEY_HTTP_CODE = "httpcode"
const val KEY_MESSAGE = "message"
const val KEY_MESSAGES = "messages"
const val OUTPUT_DATE_FORMAT = "dd/MM/yyyy"
const val STANDARD_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"
private const val YUAN_CURRENCY = "CNY"
