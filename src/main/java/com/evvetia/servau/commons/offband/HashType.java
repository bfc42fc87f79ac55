/*
 * Names hash kinds by integer code, with a reverse lookup from code to constant.
 */
package com.evvetia.servau.commons.offband;

import java.util.HashMap;
import java.util.Map;

public enum HashType {
	NONE(1), MCODE(2), FINGERPRINT(3);
	/**
	 * Built once from values(); findByValue gives null for codes outside 1 to 3.
	 */
	private static final Map<Integer, HashType> BY_VALUE = new HashMap<Integer, HashType>() {
		{
			for (HashType enumInstance : HashType.values()) {
				put(enumInstance.getValue(), enumInstance);
			}
		}
	};

	private final int value;

	private HashType(int value) {
		this.value = value;
	}

	public static HashType findByValue(int value) {
		return BY_VALUE.get(value);
	}

	public int getValue() {
		return value;
	}
}
