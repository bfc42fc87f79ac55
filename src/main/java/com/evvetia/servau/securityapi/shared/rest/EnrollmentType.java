/*
 * Names the enrollment variants and resolves a string to one of them.
 */
package com.evvetia.servau.securityapi.shared.rest;

import java.util.Arrays;

public enum EnrollmentType {

	ENROLL_CB,
	ENROLL_CLASSIC,
	ENROLL_PUBLIC_KEY,
	ENROLL_CB_PUBLIC_KEY,
	ENROLL_UNKNOWN;

	/**
	 * Matches the exact, case-sensitive constant name. Null or unknown input, for example
	 * "enroll_cb", gives ENROLL_UNKNOWN.
	 */
	public static EnrollmentType fromValue(String eType) {

		return Arrays.stream(EnrollmentType.values())
				.filter(enrollmentType -> enrollmentType.name().equals(eType))
				.findFirst().orElse(ENROLL_UNKNOWN);
	}
}
