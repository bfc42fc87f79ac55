/*
 * Builds the espace array from customer segments, converting each segment with toEspaceEnum and
 * keeping the segment order.
 */
package com.evvetia.axolotl.android.anrlib.utils.anrlib.v2

import com.evvetia.axolotl.android.anrlib.domain.CustomerSegment
import com.evvetia.axolotl.android.anrlib.domain.toEspaceEnum
import com.evvetia.commons.android.anrlib.rest.domiapi.EspaceEnum

abstract class ProfilePresentationConfiguration : com.evvetia.commons.android.anrlib.configuration.ProfilePresentationConfiguration() {
    override fun getEspaces(): Array<EspaceEnum> {
        return getContractSpace().map { it.toEspaceEnum() }.toTypedArray()
    }

    /**
     * Subclasses can override this to narrow the segments. By default it returns every
     * CustomerSegment constant in declaration order, and an empty array gives no espaces.
     */
    open fun getContractSpace() : Array<CustomerSegment> {
        return CustomerSegment.values()
    }
}
