/*
 * Converts an API Rib into a RibModel, using the account id, saving flag, account type and
 * encrypted contract number the caller passes in, and turns every missing text value into an empty
 * string so RibModel never gets null.
 */
package com.evvetia.phenix.android.modules.fed.ibanbic.data

import com.evvetia.phenix.android.core.api.data.domi.model.Rib
import com.evvetia.phenix.android.modules.fed.ibanbic.domain.RibModel

@Suppress("CyclomaticComplexMethod")
internal fun Rib.toIbanBic(
    accountId: String,
    isSaving: Boolean,
    accountType: String?,
    contractNumberEncrypted: String
): RibModel =
    RibModel(
        accountId = accountId,
        iban = this.iban.orEmpty(),
        rib = this.rib.orEmpty(),
        bic = this.bic.orEmpty(),
        isSaving = isSaving,
        holder = this.libelleTitulaire.orEmpty(),
        accountType = accountType.orEmpty(),
        contractNumberEncrypted = contractNumberEncrypted
    )
