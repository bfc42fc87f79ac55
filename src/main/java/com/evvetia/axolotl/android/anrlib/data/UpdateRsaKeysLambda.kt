/*
 * A function object that, when invoked with an activity, stores the RSA key string it was built
 * with through that activity's UserService.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.user.impl.UserService
import com.evvetia.axolotl.android.common.implementations.AxolotlActivity

class UpdateRsaKeysLambda(
    private val rsaKeys : String
) : (AxolotlActivity) -> Unit {
    override fun invoke(activity: AxolotlActivity) {
        UserService.getInstance(activity).updateRSAKeys(rsaKeys)
    }
}
