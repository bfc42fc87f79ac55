package com.evvetia.phenix.android.modules.fed.transfer.ceiling.data

import com.evvetia.axolotl.android.common.utils.extensions.equalsNumerically
import com.evvetia.phenix.android.core.api.data.virement.model.Montant
import com.evvetia.phenix.android.core.api.data.virement.model.Periode
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.domain.CeilingUpdateModel
import com.evvetia.phenix.android.modules.fed.transfer.ceiling.update.presentation.CeilingPeriod

import java.math.BigDecimal

/**
 * Gives null, so no Periode is built, unless the amount changed or eai is set, and updated is not
 * numerically zero.
 */
fun CeilingUpdateModel.Ceiling.toPeriode(
    id: Int,
    period: CeilingPeriod,
    beneficiaryId: Int,
    eai: Boolean
) = if ((eai || updated.equalsNumerically(current).not()) && updated.equalsNumerically(BigDecimal.ZERO).not()
) {
    // The when is exhaustive, so a new CeilingPeriod value will not compile until it is mapped
    // here.
    val durationValidity = when (period) {
        CeilingPeriod.WEEK -> Periode.DureeValidite.SEMAINE
        CeilingPeriod.MONTH -> Periode.DureeValidite.MOIS
        CeilingPeriod.TRIMESTER -> Periode.DureeValidite.TRIMESTRE
    }
    Periode(
        dureePeriode = id,
        dureeValidite = durationValidity,
        plafond = Montant(valeur = updated.toPlainString(), devise = "EUR"),
        // a zero beneficiary number is replaced by the given one
        idCP = if (idCP == 0) beneficiaryId else idCP
    )
} else {
    null
}
