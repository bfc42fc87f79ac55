package com.evvetia.core.data.axa.authent

import com.evvetia.axolotl.android.anrlib.utils.anrlib.v2.ProfilePresentationConfiguration

/**
 * Profile page of the security library: the user may change the label and the avatar of the
 * enrolled device; every customer segment is shown. The app is not a legacy one: a security
 * push's notification opens PushActivity while a session is open.
 */
class ProfilConfiguration : ProfilePresentationConfiguration() {

    override fun useLibelle() = true

    override fun useAvatar() = true

    override fun isLegacyApp() = false
}
