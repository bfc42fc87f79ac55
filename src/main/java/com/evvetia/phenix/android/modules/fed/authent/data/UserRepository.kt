/*
 * Keeps the signed-in user's data across three sources: a remote client API for civility details,
 * a user store reached through UserSource for enrolled users, and two SharedPreferences files for
 * enrolment state. Lookups and writes on the user store build criteria maps keyed by login or
 * users, and most run through runSafely, which logs and turns any throwable into null. The
 * seed_request file holds the access code and the saved enrollment step: getUserId and hasAccess
 * read them, and clear removes them. The unexpected_enrollment file holds the flag that reset sets
 * and isEnrolled reads. updateBiometry chains findUser and saveUserModel to change only the
 * biometric fields.
 */
package com.evvetia.phenix.android.modules.fed.authent.data

import com.evvetia.axolotl.android.anrlib.domain.BiometryModel
import android.content.Context
import com.evvetia.axolotl.android.anrlib.domain.UserSource
import com.evvetia.axolotl.android.common.api.quickCallApi
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.commons.android.anrlib.beans.EnrollmentStep
import com.evvetia.mobile.component.security.model.User
import com.evvetia.phenix.android.core.api.data.person.api.ClientsAPIPublicV2Api
import com.evvetia.phenix.android.modules.fed.authent.domain.CivilityInfoModel
import com.evvetia.phenix.android.modules.fed.authent.domain.UserModel
import com.evvetia.phenix.android.modules.fed.authent.domain.interfaces.UserStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserRepository(
    private val monitor: TechnicalLogger,
    private val userAction: UserSource,
    private val clientsApi: ClientsAPIPublicV2Api,
    private val context: Context
) : UserStorage {

    /**
     * Emits exactly one value. It is null when the call gives no result or no civility block.
     * profilLabel is prenom, a space, then nom, so "A" and "B" give "A B". A null part is
     * written as the text "null".
     */
    override fun observeUsers(): Flow<CivilityInfoModel?> =
        flow {
            // The flow is cold, so each collection logs and calls the API again with the "me"
            // identifier.
            monitor.logD("getClientInfos()")

            val clientInfosBody = clientsApi.getInfosClientUsingGET("me").quickCallApi(
                monitor = monitor,
                errorToLog = "getClientInfos"
            )?.body?.infoCivilite

            emit(
                clientInfosBody?.let {
                    CivilityInfoModel(
                        profilLabel = "${it.prenom} ${it.nom}",
                        firstName = it.prenom,
                        lastName = it.nom
                    )
                }
            )
        }

    /**
     * Reads false until reset has stored true under this key in the unexpected_enrollment file.
     */
    override fun isEnrolled(): Boolean = context.getSharedPreferences(
            "unexpected_enrollment", Context.MODE_PRIVATE
        ).getBoolean("unexpected_enrollment_checked", false)

    /**
     * Gives an empty string when no access code is saved; hasAccess checks the same key, and clear
     * removes it.
     */
    override fun getUserId(): String = context.getSharedPreferences(
            "seed_request", Context.MODE_PRIVATE
        ).getString(
            "bank_card_enrollment_accesscode", ""
        ).orEmpty()

    override fun getUsers(): List<UserModel> {
            monitor.logD("findAllEnrolledUser()")

            // No criteria are set for listUsers.
            val searchUsersCriteria: Map<String, Any?> = mapOf()

            // A failure inside listUsers or in the mapping yields an empty list rather than null.
            return runSafely("findAllEnrolledUser") {
                userAction.listUsers(searchUsersCriteria).map { it.toAuthenticationUser() }
            } ?: listOf()
        }

    /**
     * True only when an access code is saved and the saved step is one of the three bank card
     * steps. For example, a saved code with step BANK_CARD_OTP gives true, while an empty step
     * gives false. An unknown step name makes valueOf throw, and that exception is not caught
     * here.
     */
    override fun hasAccess(): Boolean =
            context.getSharedPreferences(
                "seed_request", Context.MODE_PRIVATE
            ).getString(
                "bank_card_enrollment_accesscode", ""
            )?.takeIf { it.isNotEmpty() }?.let { _ ->
                context.getSharedPreferences(
                    "seed_request", Context.MODE_PRIVATE
                ).getString(
                    "bank_card_enrollment_step", ""
                )?.takeIf { it.isNotEmpty() }?.let { currentSavedStep ->
                    EnrollmentStep.valueOf(currentSavedStep)
                        .let {
                            it == EnrollmentStep.BANK_CARD_INFORMATION ||
                                it == EnrollmentStep.BANK_CARD_OTP ||
                                it == EnrollmentStep.BANK_CARD_MCODE
                        }
                } ?: false
            } ?: false

    /**
     * Marks the unexpected enrollment check as done, so isEnrolled returns true afterwards.
     */
    override fun reset() {
        context.getSharedPreferences(
            "unexpected_enrollment",
            Context.MODE_PRIVATE
        ).edit().putBoolean("unexpected_enrollment_checked", true).apply()
    }

    override fun clear() {
        context.getSharedPreferences(
            "seed_request",
            Context.MODE_PRIVATE
        ).let {
            // Both keys go, so getUserId then gives an empty string and hasAccess gives false.
            it.edit().remove("bank_card_enrollment_accesscode").apply()
            it.edit().remove("bank_card_enrollment_step").apply()
        }
    }

    /**
     * Returns null both when userAction.findUser gives null and when the lookup throws.
     */
    override fun findUser(accessCode: String): UserModel? {
        monitor.logD("findUser($accessCode)")

        val searchUserCriteria: Map<String, Any?> = mapOf(
            "IAuthenticationTechnical.login" to accessCode
        )

        return runSafely("findUser") {
            userAction.findUser(searchUserCriteria)?.toAuthenticationUser()
        }
    }

    override fun saveUser(accessCode: String) {
        monitor.logD("updateLastConnection($accessCode)")

        val searchUserCriteria: Map<String, Any> = mapOf(
            "IAuthenticationTechnical.login" to accessCode
        )

        // The result of syncUsers is dropped; failures are only logged.
        runSafely("updateLastConnection") {
            userAction.syncUsers(searchUserCriteria)
        }
    }

    /**
     * Stores the biometry read from the secure storage on the saved user; an unknown user is left
     * as is.
     */
    override fun updateBiometry(accessCode: String, biometry: BiometryModel) {
        // A null from findUser, whether from no match or from a failure, stops here without
        // saving.
        val user = findUser(accessCode) ?: return
        saveUserModel(
            user.copy(
                biometricData = user.biometricData.copy(
                    biometryHash = biometry.biometricHash,
                    biometryHashCiphered = biometry.encryptionCiphered,
                    biometryIV = biometry.encryptionIV
                )
            )
        )
    }

    override fun saveUserModel(entity: UserModel) {
        monitor.logD("saveOrUpdate($entity)")

        // Copies each field onto a fresh User; selected becomes isSelected, and
        // userDevice.nConnections becomes connections.
        val user = User().apply {
            accessCode = entity.accessCode
            numPersonne = entity.numPersonne
            codeSi = entity.codeSi
            codeEfs = entity.codeEfs
            firstName = entity.firstName
            lastName = entity.lastName
            profileImg = entity.profileImg
            profileLabel = entity.profileLabel
            isSelected = entity.selected
            enrolmentSeedDevice = entity.userDevice.enrolmentSeedDevice
            oauthToken = entity.oauthToken
            lastConnection = entity.userDevice.lastConnection
            createdOn = entity.createdOn
            enrolledDeviceIndex = entity.userDevice.enrolledDeviceIndex
            connections = entity.userDevice.nConnections
            isBiometryAuthActive = entity.biometricData.biometryAuthActive
            biometryHash = entity.biometricData.biometryHash
            biometryHashCiphered = entity.biometricData.biometryHashCiphered
            biometryIV = entity.biometricData.biometryIV
        }

        // The whole User goes under the users key of the criteria map given to saveUser.
        val editUsersCriteria: Map<String, Any?> = mapOf(
            "IAuthenticationTechnical.users" to user
        )

        runSafely("saveOrUpdate") {
            userAction.saveUser(editUsersCriteria)
        }
    }

    override fun setHasAccess(
        accessCode: String,
        enabled: Boolean
    ) {
        monitor.logD("setBiometryStatus($accessCode,$enabled)")

        val editUsersCriteria: Map<String, Any> = mapOf(
            "IAuthenticationTechnical.login" to accessCode,
            "IAuthenticationTechnical.userBiometryActive" to enabled
        )

        // Passes the login and the flag to deleteUser outside runSafely, so any exception reaches
        // the caller.
        userAction.deleteUser(editUsersCriteria)
    }

    override fun removeUser(accessCode: String) {
        monitor.logD("deleteUserEverywhere($accessCode)")

        val editUsersCriteria: Map<String, Any> = mapOf(
            "IAuthenticationTechnical.login" to accessCode
        )
        runSafely("deleteUserEverywhere") {
            // Calls clearSession with the login; errors are logged and dropped.
            userAction.clearSession(editUsersCriteria)
        }
    }

    /**
     * Runs block and returns its value, or logs a message naming the operation and returns null on
     * any Throwable. The exception itself is not logged, and a block that returns null cannot be
     * told apart from a failure.
     */
    private fun <T> runSafely(name: String, block: () -> T): T? {
        return try {
            block()
        } catch (e: Throwable) {
            monitor.logE("An error occured while trying to $name")
            null
        }
    }
}
