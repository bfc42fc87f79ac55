/*
 * Lists enrollment kinds, each fixed to an integer code, with a reverse lookup from code to
 * constant.
 */
package com.evvetia.servau.commons.enrollment;

import java.util.HashMap;
import java.util.Map;

public enum TypeEnrollment {
	ENROLL_CB(1), ENROLL_CLASSIC(2), ENROLL_PUBLIC_KEY(3), ENROLL_UNKNOWN(4), ENROLL_CB_PUBLIC_KEY(5);
	/**
	 * Filled once at class initialisation, after all constants exist; findByValue returns null for
	 * an unmapped code such as 0 or 6.
	 */
	private static final Map<Integer, TypeEnrollment> BY_VALUE = new HashMap<Integer, TypeEnrollment>() {
		{
			for (TypeEnrollment enumInstance : TypeEnrollment.values()) {
				put(enumInstance.getTypeEnrollment(), enumInstance);
			}
		}
	};

	private final int value;

	private TypeEnrollment(int value) {
		this.value = value;
	}

	public static TypeEnrollment findByValue(int value) {
		return BY_VALUE.get(value);
	}

	public int getTypeEnrollment() {
		return value;
	}
}
