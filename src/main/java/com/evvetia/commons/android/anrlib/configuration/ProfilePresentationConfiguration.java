package com.evvetia.commons.android.anrlib.configuration;

import com.evvetia.commons.android.anrlib.rest.domiapi.EspaceEnum;

/**
 * User interface customisation for profile page.
 */
public abstract class ProfilePresentationConfiguration {

	/**
	 * Do the user can edit its label on his profile.
	 * @return true if the user can modify its label.
	 */
	public abstract boolean useLibelle();

	/**
	 * Do user can edit its avatar on its profile.
	 * @return true if the user can modify its avatar.
	 */
	public abstract boolean useAvatar();

	/**
	 * Do the Enrollment is mandatory?
	 * @return true if enrollment is mandatory.
	 */
	public boolean enrollmentObligatoire() {
		// Defaults below apply unless a subclass overrides them; only useLibelle and useAvatar
		// must be supplied.
		return false;
	}


	public boolean isLegacyApp() {
		return true;
	}

	public boolean doesVerifyEspaces() {
		return true;
	}

	public boolean useFingerprint() { return true;}

	/**
	 * Configure the espaces displayed on profile page.
	 * @return the espaces to be used.
	 */
	public EspaceEnum[] getEspaces() {
		// Every EspaceEnum constant in declaration order; values() builds a new array on each
		// call.
		return EspaceEnum.values();
	}

	/**
	 * Do user can enroll an other device.
	 * @return true if the user can enroll an other device.
	 */
	public boolean allowsMultiDevice() {
		return true;
	}

	public boolean isAbei() {
		return false;
	}

	public boolean allowsCodeSecret() { return true; }
}
