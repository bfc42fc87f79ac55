/*
 * Adapts user storage operations to UserSource. Each method reads its inputs from the arguments
 * map under IAuthenticationTechnical keys, and each obtains UserService using the activity of the
 * router's current fragment. Required keys that are missing or of the wrong type throw
 * IllegalArgumentException before any service call is made.
 */
package com.evvetia.axolotl.android.anrlib.data

import com.evvetia.anrlib.core.services.user.impl.UserService
import com.evvetia.axolotl.android.anrlib.domain.UserSource
import com.evvetia.axolotl.android.common.interfaces.FragmentRouter
import com.evvetia.axolotl.android.common.technicalcatalog.TechnicalLogger
import com.evvetia.mobile.component.security.model.User

class UserAction(
    internal val router: FragmentRouter,
    internal val monitor: TechnicalLogger
) : UserSource() {

    override fun clearSession(arguments: Map<String, Any>) {

        val login = arguments["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException()

        // requireActivity throws if the current fragment is not attached to an activity.
        UserService.getInstance(router.currentFragment?.requireActivity()).deleteUserEverywhere(login)

    }

    /**
     * Only users whose enrolmentSeedDevice is set are kept; for example, of three stored users
     * with one unset seed, two are returned.
     */
    override fun listUsers(arguments: Map<String, Any>): ArrayList<User> {

        monitor.logD("findAllEnrolledUser")
        val usersOrNull = UserService.getInstance(router.currentFragment?.requireActivity()).users
        // only users enrolled on a device are returned
        return usersOrNull.filter { user: User ->
            user.enrolmentSeedDevice != null
        } as ArrayList<User>

    }

    override fun findUser(arguments: Map<String, Any>): User? {

        val login = arguments["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException()

        // The login value is used as the access code for the lookup.
        return UserService.getInstance(router.currentFragment?.requireActivity())
            .getUserByAccessCode(login)

    }

    override fun saveUser(arguments: Map<String, Any>) {

        // This key holds a single User instance, not a list.
        val user = arguments["IAuthenticationTechnical.users"] as? User
            ?: throw IllegalArgumentException()

        UserService.getInstance(router.currentFragment?.requireActivity()).createOrUpdate(user)

    }

    /**
     * Despite its name, this method only sets the biometry flag for the login; both the login and
     * the flag keys are required.
     */
    override fun deleteUser(arguments: Map<String, Any>) {

        val login = arguments["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException()
        val biometryActive = arguments["IAuthenticationTechnical.userBiometryActive"] as? Boolean
            ?: throw IllegalArgumentException()

        UserService.getInstance(router.currentFragment?.requireActivity()).setBiometryActive(login, biometryActive)

    }

    override fun syncUsers(arguments: Map<String, Any>) {

        val login = arguments["IAuthenticationTechnical.login"] as? String
            ?: throw IllegalArgumentException()
        // If the key is missing or is not a Boolean, true is used.
        val isEnrolling = arguments["IAuthenticationTechnical.updateNbConnections"] as? Boolean ?: true

        UserService.getInstance(router.currentFragment?.requireActivity()).updateLastConnectionDate(login, isEnrolling)

    }

}
