/*
 * Hash types carried as integer codes, and the code of the type used goes into the high 4 bits of
 * IDD byte 2. findByValue looks a code up in a map filled once; unknown codes return null.
 */
package com.evvetia.anrlib.core.services.hce.offband;

import java.util.HashMap;
import java.util.Map;

public enum HashType {

	/**
	 * For no hashing
	 */
	NONE(0x01),

	/**
	 * For hashing with mCode
	 */
	MCODE(0x02),
	
	/**
	 * For hashing with fingerprint
	 */
	FINGERPRINT(0x03);

	private final int value;

	private static final Map<Integer, HashType> BY_VALUE = new HashMap<Integer, HashType>() {
        {
			for (HashType type : HashType.values()) {
				put(type.getValue(), type);
			}
		}
	};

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
