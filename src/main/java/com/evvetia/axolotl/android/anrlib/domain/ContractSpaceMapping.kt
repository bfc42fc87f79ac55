/*
 * Maps each CustomerSegment value onto the EspaceEnum constant of the same name.
 */
package com.evvetia.axolotl.android.anrlib.domain

import com.evvetia.commons.android.anrlib.rest.domiapi.EspaceEnum

/**
 * The when has no else branch, so adding a CustomerSegment value breaks compilation until a
 * matching branch is added.
 */
fun CustomerSegment.toEspaceEnum() = when(this){
    CustomerSegment.PART -> EspaceEnum.PART
    CustomerSegment.PRO -> EspaceEnum.PRO
    CustomerSegment.ASSO -> EspaceEnum.ASSO
    CustomerSegment.AGRI -> EspaceEnum.AGRI
    CustomerSegment.JEUNE -> EspaceEnum.JEUNE
}
