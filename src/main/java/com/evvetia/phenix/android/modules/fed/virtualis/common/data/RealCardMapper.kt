/*
 * Maps an API card record to the domain card model, copying the text fields and turning the
 * person, network and product type values into integer codes.
 */
package com.evvetia.phenix.android.modules.fed.virtualis.common.data

import com.evvetia.phenix.android.core.api.data.virtualis.model.RealCard
import com.evvetia.phenix.android.modules.fed.virtualis.common.domain.RealCardModel

fun toRealCardInfo(body: RealCard): RealCardModel {

    val realCardInfo = RealCardModel(
        complexLabel = body.libelleCarte,
        visualCode = body.codeVisuel,
        numberMasked = body.numeroMasque,
        personType = when (body.personneType?.value) {
            "PHYSIQUE" -> 1
            "MORALE" -> 2
            "NONE" -> 3
            else -> 0

        },
        cardType = when (body.cardType?.value) {
            "MASTERCARD" -> 1
            "VISA" -> 2
            else -> 0
        },
        realCardType = when (body.realCardType?.value) {
            "VIP_RECHARGEABLE" -> 1
            "VIP_JEUNES" -> 2
            "BEEMIX" -> 3
            "WORLDELITE_MASTERCARD" -> 4
            "VISA_PREMIER" -> 5
            "GOLD_MASTERCARD" -> 6
            "MASTERCARD" -> 7
            "ACCESS_MASTERCARD" -> 8
            "VISA_CLASSIC" -> 9
            "CIRRUS" -> 10
            "MAESTRO" -> 11
            "BUSINESS" -> 12
            "EUROCARD" -> 13
            "PREFERENCE" -> 14
            "GOLD_MASTERCARD_PASTEUR" -> 15
            "VISA_INFINITE" -> 16
            "PLATINUM" -> 17
            else -> 0
        },
        cardNumber = body.cardNumber,
        simpleLabel = body.libelleSimple,
        ownerName = body.nomTitulaire,
        contractNumber = body.numeroContratCarte
    )

    return realCardInfo
}
