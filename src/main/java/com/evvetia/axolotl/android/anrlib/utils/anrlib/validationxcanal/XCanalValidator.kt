/*
 * Checks a sensitive-operation response in two separate ways. One tries each stored user's private
 * key until one decrypts the access code to that same user's code. The other picks the OATH
 * security type to use when XCANAL validation is allowed. The two methods share only the injected
 * logger, key store and user service.
 */
package com.evvetia.axolotl.android.anrlib.utils.anrlib.validationxcanal

import com.evvetia.anrlib.core.services.user.impl.UserService
import com.evvetia.anrlib.core.utils.crypto.RSAOperationUtils
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.mobile.component.http.exceptions.TechnicalException
import com.evvetia.mobile.component.security.utils.keystore.ANRLibKeyStore
import com.evvetia.servau.commons.operations.OperationSecurityType
import com.evvetia.servau.securityapi.shared.rest.GetSensitiveOperationDataJsonResponse
import java.security.PrivateKey

class XCanalValidator(
    val monitor: TechnicalLogger,
    private val keyStore: ANRLibKeyStore,
    private val userService : UserService
) {
    fun findUserAndPrivateKey(validationBC2Response: GetSensitiveOperationDataJsonResponse): Pair<String?, PrivateKey?> {
        var matchingUser: String? = null
        var privateKey: PrivateKey? = null

        for (user in userService.getUsers()) {
            val userCode = user.accessCode
            // The key is fetched once per user, in the order the users come back from getUsers().
            privateKey = keyStore.getPrivateKeyWithoutRegeneration(userCode)
            try {
                // The decrypted bytes become a String using the platform default charset.
                matchingUser = String(
                    RSAOperationUtils.decrypt(
                        privateKey,
                        validationBC2Response.accessInfo.accessCode
                    )
                )
                // A match needs exactly nine characters equal to the user's own code. For example,
                // "123456789" matches only the user whose access code is "123456789".
                if (matchingUser.length == 9 && matchingUser == userCode) {
                    return Pair(matchingUser, privateKey)
                }
            } catch (e: TechnicalException) {
                // The key of this user cannot decrypt the access code, try the next user
            }
        }
        // With no match, both the user and the key are null.
        return Pair(null, null)
    }

    /**
     * XCANAL must be present, then OATH_B is preferred over OATH_S. For example, [XCANAL, OATH_S,
     * OATH_B] gives OATH_B, and [OATH_B] alone gives null.
     */
    fun resolveSecurityType(validationBC2Response: GetSensitiveOperationDataJsonResponse): OperationSecurityType? {
        if (validationBC2Response.allowedAuthentication == null ||
            !validationBC2Response.allowedAuthentication.contains(OperationSecurityType.XCANAL)
        ) {
            monitor.logE("Should never happen!")
            return null
        }

        if (validationBC2Response.allowedAuthentication.contains(OperationSecurityType.OATH_B)) {
            return OperationSecurityType.OATH_B
        }

        if (validationBC2Response.allowedAuthentication.contains(OperationSecurityType.OATH_S)) {
            return OperationSecurityType.OATH_S
        }

        // Reached when XCANAL is allowed but neither OATH type is.
        monitor.logE("Should never happen : missing validation allowed mode!")
        return null
    }
}
