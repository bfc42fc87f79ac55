package com.evvetia.phenix.android.modules.fed.authent.data.xcanal

import com.evvetia.axolotl.android.common.utils.CurrencyFormatter
import com.evvetia.commons.android.anrlib.push.CrossCanalValidationNotificationData
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.OperationSecurityTypeCode
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.SummaryDomainModel
import com.evvetia.phenix.android.modules.fed.authent.domain.xcanal.ValidationNotificationDataModel
import com.evvetia.servau.commons.operations.OperationSecurityType
import com.evvetia.servau.securityapi.shared.rest.Summary as SummaryAPIModel
import com.evvetia.servau.securityapi.shared.rest.Title as TitleAPIModel
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.math.pow

/**
 * Copies the fields onto a fresh notification object, for the validation calls, which read only
 * the operation data, its id and the 3DS flag. The summary keeps its texts and type but no
 * details: the domain summary holds the amount already formatted, so the raw amount, exponent and
 * currency that toDomainModel reads can't be rebuilt from it. The security type and the summary
 * are matched rather than cast, so a value with no counterpart becomes null instead of throwing.
 */
fun ValidationNotificationDataModel.toNotificationData(): CrossCanalValidationNotificationData {
    val data = CrossCanalValidationNotificationData()
    data.efs = identifier
    data.si = secret
    data.accessCode = otp
    data.messagePurpose = deviceId
    data.tstamp = tstamp
    data.pathId = pathId
    data.operationTypeCode = operationTypeCode
    data.operationData = operationData
    data.operationId = operationId
    // Matched by comparing enum names instead of using valueOf, so a code unknown to
    // OperationSecurityType yields null.
    data.operationSecurityType = OperationSecurityTypeCode.values().getOrNull(operationSecurityType - 1)?.let { operationSecurityTypeCode ->
        OperationSecurityType.values().firstOrNull { it.name == operationSecurityTypeCode.toString() }
    }
    // Origin is assigned only when present, so otherwise the object keeps its own default.
    origin?.let { data.origin = it }
    data.summary = summary?.let {
        SummaryAPIModel().apply {
            description = it.description?.let { desc ->
                TitleAPIModel().apply {
                    title = desc.title
                    subtitle = desc.subTitle
                }
            }
            notification = it.notification?.let { desc ->
                TitleAPIModel().apply {
                    title = desc.title
                    subtitle = desc.subTitle
                }
            }
            type = it.type
        }
    }
    data.is3DS = is3DS

    return data
}

fun CrossCanalValidationNotificationData.toDomainModel(): ValidationNotificationDataModel {
    val model = ValidationNotificationDataModel(
        tstamp = tstamp,
        pathId = pathId,
        operationTypeCode = operationTypeCode,
        operationData = operationData,
        operationId = operationId,
        operationSecurityType = operationSecurityType?.run {
            // This is the reverse of the name match in toNotificationData, so an unmatched API
            // name gives no code (0).
            OperationSecurityTypeCode.values().firstOrNull { it.toString() == name }
        }?.let { it.ordinal + 1 } ?: 0,
        is3DS = is3DS,
        origin = origin,
        summary = summary?.toDomainModel()
    ).apply {
        identifier = this@toDomainModel.efs
        secret = this@toDomainModel.si
        otp = this@toDomainModel.accessCode
        deviceId = this@toDomainModel.messagePurpose
    }

    return model
}

/**
 * Returns null when details is absent, or when currency, merchant, date, card or a parsable amount
 * is missing. A partial summary is never built.
 */
private fun SummaryAPIModel.toDomainModel(): SummaryDomainModel? {
    val details = details ?: return null
    val currencyCode = details["currency"] as String? ?: return null
    val merchant = details["merchant"] as String? ?: return null
    val date = details["date"] as String? ?: return null
    val card = details["card"] as String? ?: return null

    return SummaryDomainModel(
        description = description?.toDomainModel(),
        notification = notification?.toDomainModel(),
        amount = run {
            // A missing or unparsable amount drops the whole summary
            val rawAmount = try {
                (details["amount"] as String?)?.toDouble() ?: return null
            } catch (e: NumberFormatException) {
                return null
            }
            // An unparsable exponent counts as absent, and the amount then goes through the
            // default format below.
            val exponent = try {
                (details["exponent"] as String?)?.toDouble()
            } catch (e: NumberFormatException) {
                null
            }
            if (exponent != null && exponent > 0) {
                // The amount is in minor units: rawAmount 12345 with exponent 2 gives 123.45.
                // Going through toString gives BigDecimal the short decimal form rather than the
                // double's full binary expansion.
                val value = BigDecimal((rawAmount / 10.0.pow(exponent)).toString())
                // Exponent 2 gives "#,###,##0.00", then a non-breaking space and a doubled
                // currency sign, which in DecimalFormat patterns stands for the international
                // currency code.
                val decimalPattern = buildString {
                    append("#,###,##0.")
                    // toInt truncates, so an exponent of 2.5 gives two fixed decimals.
                    repeat(exponent.toInt()) { append('0') }
                    append("\u00A0\u00A4\u00A4")
                }
                val decimalFormat = DecimalFormat(decimalPattern)
                    .also { CurrencyFormatter.applyFrenchSymbols(it, ',') }
                    .also { it.maximumFractionDigits = exponent.toInt() }
                CurrencyFormatter.formatCurrency(value, decimalFormat, currencyCode)
            } else {
                // A zero, negative or missing exponent formats the raw amount without scaling.
                CurrencyFormatter.formatCurrency(BigDecimal(rawAmount.toString()), code = currencyCode)
            }
        },
        merchant = merchant,
        card = card,
        date = date,
        type = type
    )
}

private fun TitleAPIModel.toDomainModel(): SummaryDomainModel.SummaryTitle =
    SummaryDomainModel.SummaryTitle(
        title = title,
        subTitle = subtitle
    )
